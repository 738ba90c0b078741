/*
 * Caches one row's text and indicator views in the row's tag.
 */
package com.cytalia.myo2o.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TuiKuanYuanYinViewHolder {
	TextView tv_item_tuikuanyuanyin;
	ImageView iv_item_tuikuanyuan;
}
