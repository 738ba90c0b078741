package com.cytalia.myo2o.activity.mine;

class ServiceAgreementActivity$ShowToast$1
    implements Runnable
{
    final ServiceAgreementActivity$ShowToast showToast;
    private final String str;


    ServiceAgreementActivity$ShowToast$1(ServiceAgreementActivity$ShowToast showToast, String str)
    {
        this.showToast = showToast;
        this.str = str;
    }

    public void run()
    {
        if("exit".equals(str))
            showToast.activity.finish();
    }

}
