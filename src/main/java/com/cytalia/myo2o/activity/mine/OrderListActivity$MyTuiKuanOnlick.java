package com.cytalia.myo2o.activity.mine;

import com.cytalia.myo2o.adapter.ListOrderListAdapter.TuiKuanOnlick;
import com.cytalia.myo2o.entity.order.OrderList;

class OrderListActivity$MyTuiKuanOnlick
    implements TuiKuanOnlick
{
    final OrderListActivity activity;

    
    OrderListActivity$MyTuiKuanOnlick(OrderListActivity activity)
    {
        this.activity = activity;
    }

    public void tuiKuan(OrderList order)
    {
        activity.order = order;
        activity.showProgressDialog("\u6B63\u5728\u52A0\u8F7D");
        (new OrderListActivity$StatisticsHandler(activity, OrderListActivity.context)).execute();
    }
}
