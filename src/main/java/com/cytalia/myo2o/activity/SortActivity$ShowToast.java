package com.cytalia.myo2o.activity;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * 由js调用的toast方法
 */
class SortActivity$ShowToast {
    final SortActivity activity;

    SortActivity$ShowToast(final SortActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String show(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

            }
        });
        return msg;
    }
}
