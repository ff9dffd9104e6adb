/*
 * Base for fragments that inflate a fixed layout, bind it, and put off their set-up until the
 * first resume of each view. The order is getData right after the view exists, then lazyLoad once
 * per view on resume, then statusBar on every resume; the loaded flag links the last two.
 * Subclasses also get helpers that open and close pages on ActivityInterested's full-screen layer.
 * Under any other activity these helpers do nothing.
 */
package com.android.white.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.android.white.ActivityInterested;

public abstract class FragmentBase<B> extends Fragment {
    private final int layoutRes;
    private B bind;
    private boolean loaded;

    public FragmentBase(int layoutRes) {
        this.layoutRes = layoutRes;
    }

    public B getBind() {
        return bind;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(layoutRes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bind = createBinding(view);
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded) {
            loaded = true;
            lazyLoad();
        }
        statusBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The same instance may get a new view later; load again then.
        loaded = false;
    }

    public void showFullScreenFrag(Fragment fragment) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityInterested) {
            ((ActivityInterested) activity).showFullScreenFrag(fragment);
        }
    }

    public void removeFullScreenFrag(String className) {
        FragmentActivity activity = getActivity();
        if (activity instanceof ActivityInterested) {
            ((ActivityInterested) activity).removeFullScreenFrag(className);
        }
    }

    public abstract void lazyLoad();

    public abstract void getData();

    public abstract void statusBar();

    /**
     * Asked by ActivityInterested on back when this fragment is the top full-screen page. True
     * lets it be removed; false keeps it and passes the key on to the activity's default handling.
     */
    public abstract boolean onKeyCodeBack();

    public abstract B createBinding(View view);
}
