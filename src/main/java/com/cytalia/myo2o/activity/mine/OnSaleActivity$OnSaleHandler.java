package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;

import org.json.JSONException;

class OnSaleActivity$OnSaleHandler extends HandlerHelp
{
    final OnSaleActivity activity;

    
    public OnSaleActivity$OnSaleHandler(OnSaleActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void doTask(Message msg)
        throws JSONException
    {
        activity.entity = activity.service.loadSale(activity.type);
    }

    public void doTaskAsNoNetWork(Message message)
    {
    }

    public void updateUI()
    {
        if(activity.entity.isSuccess())
            activity.activity_on_sale_num_text_num.setText((new StringBuilder(String.valueOf(activity.entity.getData().getBalance()))).toString());
    }
}
