package com.cytalia.myo2o.activity.mine;

import android.view.View;

class OrderCommentActivity$2 implements View.OnLongClickListener
{
    final OrderCommentActivity activity;

    OrderCommentActivity$2(OrderCommentActivity activity)
    {
        this.activity = activity;
    }

    public boolean onLongClick(View v)
    {
        return true;
    }
}
