package com.cytalia.myo2o.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

class OrderCommentActivity$ShowToast
{
    @JavascriptInterface
    public String show(String str)
    {
        (new Handler(Looper.getMainLooper())).post(new OrderCommentActivity$ShowToast$1(this, str));
        return str;
    }

    final OrderCommentActivity activity;

    
    OrderCommentActivity$ShowToast(OrderCommentActivity activity)
    {
        this.activity = activity;
    }
}
