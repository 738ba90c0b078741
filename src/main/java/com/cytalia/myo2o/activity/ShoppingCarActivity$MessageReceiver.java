package com.cytalia.myo2o.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 购物车刷新广播
 *
 */
public class ShoppingCarActivity$MessageReceiver extends BroadcastReceiver {
    final ShoppingCarActivity activity;

    public ShoppingCarActivity$MessageReceiver(final ShoppingCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Expects the "refresh" extra. "add" forces a full reload that drops selections, "refresh"
        // reloads with the current mode, and "adapter" only redraws.
        if (intent.getStringExtra("refresh").equals("add")) {
            activity.refresh = false;
            activity.refreshShoppingCar();
        } else if (intent.getStringExtra("refresh").equals("refresh")) {
            activity.refreshShoppingCar();
        } else if (intent.getStringExtra("refresh").equals("adapter")) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
