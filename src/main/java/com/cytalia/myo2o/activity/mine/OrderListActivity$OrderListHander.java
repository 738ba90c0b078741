package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

class OrderListActivity$OrderListHander extends HandlerHelp
{
    final OrderListActivity activity;

    
    public OrderListActivity$OrderListHander(OrderListActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    public void doTask(Message msg)
        throws JSONException
    {
        activity.entity = activity.service.loadOrderList(activity.getIntent().getStringExtra("status"), String.valueOf(activity.page), "10");
    }

    public void doTaskAsNoNetWork(Message message)
    {
        activity.activity_order_list_listview.setPullLoadEnable(1);
        activity.activity_order_list_listview.stopRefresh();
    }

    public void updateUI()
    {
        if(activity.entity != null && activity.entity.isSuccess())
        {
            if(activity.page == 1)
                activity.mList.clear();
            activity.mList.addAll(activity.entity.getData().getList());
            activity.adapter.notifyDataSetChanged();
            if(activity.entity.getData().isHasNextPage())
                activity.activity_order_list_listview.setPullLoadEnable(1);
            else
                activity.activity_order_list_listview.setPullLoadEnable(3);
            activity.activity_order_list_listview.stopRefresh();
        } else
        {
            if(activity.entity != null && activity.entity.getMsg() != null)
                ActivityUtil.showToast(OrderListActivity.context, activity.entity.getMsg());
            activity.activity_order_list_listview.stopRefresh();
        }
    }
}
