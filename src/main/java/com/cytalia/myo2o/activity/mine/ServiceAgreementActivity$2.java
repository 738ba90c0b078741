package com.cytalia.myo2o.activity.mine;

import android.view.View;

class ServiceAgreementActivity$2 implements View.OnLongClickListener
{
    final ServiceAgreementActivity activity;

    ServiceAgreementActivity$2(ServiceAgreementActivity activity)
    {
        this.activity = activity;
    }

    public boolean onLongClick(View v)
    {
        return true;
    }
}
