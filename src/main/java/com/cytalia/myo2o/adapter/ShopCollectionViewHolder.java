/*
 * Holds the four views of one shop collection row, kept in the row's tag so recycled rows skip
 * lookups.
 */
package com.cytalia.myo2o.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ShopCollectionViewHolder {
	ImageView item_shop_collection_imageview_photo;
	TextView item_shop_collection_textview_name;
	TextView item_shop_collection_textview_people_num;
	CheckBox item_shop_collection_checkbox;
}
