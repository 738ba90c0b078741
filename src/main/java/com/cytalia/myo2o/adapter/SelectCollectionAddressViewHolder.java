/*
 * Caches the name, address, phone, distance, check, map and divider views of one pickup row, so
 * SelectCollectionAddressAdapter finds them once per inflated view.
 */
package com.cytalia.myo2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class SelectCollectionAddressViewHolder {
    TextView tv_item_sel_coll_addr_name;
    TextView tv_item_sel_coll_addr_addrdetails;
    TextView tv_item_sel_coll_addr_tel;
    TextView tv_item_sel_coll_addr_distance;
    ImageView iv_item_sel_coll_addr_check;
    ImageView iv_item_sel_coll_addr_map;
    View v_item_sel_coll_addr_line;
}
