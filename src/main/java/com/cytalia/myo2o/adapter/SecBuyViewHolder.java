/*
 * Caches the view lookups of one flash-sale row, so SecBuyListAdapter.getView does them once per
 * inflated view and then reuses them through the view's tag.
 */
package com.cytalia.myo2o.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

class SecBuyViewHolder {
    ImageView iv_item_sec_buy_goodpic;
    ImageView iv_item_sec_buy_goodpic_finish;
    TextView tv_item_sec_buy_data;
    TextView tv_item_sec_buy_price;
    TextView tv_item_sec_buy_oldprice;
    Button btn_item_sec_buy_buyorcore;
    TextView tv_item_sec_buy_stock;
    TextView tv_item_sec_buy_sellnum;
    TextView tv_item_sec_buy_finish;
}
