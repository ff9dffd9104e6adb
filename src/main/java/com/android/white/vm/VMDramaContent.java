/*
 * View model that fetches dramas and category names from the drama SDK and hands them to fragments
 * as LiveData. Recommended dramas and per-category dramas both land in allTagDrama, wrapped with
 * the tag they were asked for, so observers filter by tag. Category names go to
 * dramaCategoryListLiveData. A request does nothing while the SDK has no factory, and an error
 * leaves the LiveData unchanged.
 */
package com.android.white.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.bytedance.sdk.dp.DPDrama;
import com.bytedance.sdk.dp.DPSdk;
import com.bytedance.sdk.dp.IDPCallback;
import com.bytedance.sdk.dp.IDPWidgetFactory;

import java.util.List;

public class VMDramaContent extends ViewModel {

    public static class TagDrama {
        public String tag;
        public List<DPDrama> drama;

        public TagDrama(String tag, List<DPDrama> drama) {
            this.tag = tag;
            this.drama = drama;
        }
    }

    public final MutableLiveData<TagDrama> allTagDrama = new MutableLiveData<>();
    public final MutableLiveData<List<String>> dramaCategoryListLiveData = new MutableLiveData<>();

    /**
     * Set once the category list has been requested, so a recommendation request fetches the list
     * only if no one has asked for it yet.
     */
    private boolean categoryListRequested;

    // Callbacks come on the main thread; setValue keeps every result (postValue would merge them).
    public LiveData<TagDrama> getDramaByRecommend() {
        IDPWidgetFactory factory = DPSdk.factory();
        if (factory == null) {
            return allTagDrama;
        }
        if (!categoryListRequested) {
            getDramaCategoryList();
        }
        // Page 1 with a page size of 20; the result is tagged 推荐, which is the tag an observer
        // checks.
        factory.requestAllDrama(1, 20, new TagCallback("推荐"));
        return allTagDrama;
    }

    public void getDramaCategoryList() {
        IDPWidgetFactory factory = DPSdk.factory();
        if (factory == null) {
            return;
        }
        categoryListRequested = true;
        factory.requestDramaCategoryList(new IDPCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                dramaCategoryListLiveData.setValue(data);
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    public void retrieveDramaByCategory(String category) {
        IDPWidgetFactory factory = DPSdk.factory();
        if (factory == null) {
            return;
        }
        factory.requestDramaByCategory(category, 1, 20, new TagCallback(category));
    }

    /**
     * Shared by the recommendation and category requests; the tag captured here tells which
     * request a result answers.
     */
    private class TagCallback implements IDPCallback<List<DPDrama>> {
        private final String tag;

        TagCallback(String tag) {
            this.tag = tag;
        }

        @Override
        public void onSuccess(List<DPDrama> data) {
            allTagDrama.setValue(new TagDrama(tag, data));
        }

        @Override
        public void onError(int code, String msg) {
        }
    }
}
