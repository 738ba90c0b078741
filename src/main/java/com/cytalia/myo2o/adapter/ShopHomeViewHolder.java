/*
 * Caches the two cells of one recommended-product row: each cell's container, image, name and
 * price. Suffix 2 marks the right cell.
 */
package com.cytalia.myo2o.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class ShopHomeViewHolder {
	LinearLayout ll_1, ll_2;
	ImageView iv_item_home_gridview_pic, iv_item_home_gridview_pic2;
	TextView tv_item_home_listview_data, tv_item_home_gridview_price,
			tv_item_home_listview_data2, tv_item_home_gridview_price2;
}
