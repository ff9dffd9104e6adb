/*
 * The application keeps itself in a static field for global access. At launch it starts the drama
 * SDK and posts the result to LiveData, next to a shared tab-switch request.
 */
package com.android.white;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.dp.DPSdk;

public class AppBase extends Application {
    public static AppBase instance;

    public final MutableLiveData<Boolean> dramaInitLiveData = new MutableLiveData<>();
    public final MutableLiveData<Integer> switchTab = new MutableLiveData<>();

    public static AppBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        DPSdk.init(this, (ok, msg) -> dramaInitLiveData.postValue(ok));
    }
}
