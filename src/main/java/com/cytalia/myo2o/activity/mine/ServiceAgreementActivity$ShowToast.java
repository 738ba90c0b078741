package com.cytalia.myo2o.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

class ServiceAgreementActivity$ShowToast
{
    @JavascriptInterface
    public String show(String str)
    {
        (new Handler(Looper.getMainLooper())).post(new ServiceAgreementActivity$ShowToast$1(this, str));
        return str;
    }

    final ServiceAgreementActivity activity;

    
    ServiceAgreementActivity$ShowToast(ServiceAgreementActivity activity)
    {
        this.activity = activity;
    }
}
