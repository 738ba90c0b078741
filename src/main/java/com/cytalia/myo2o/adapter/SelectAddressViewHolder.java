/*
 * Holds the person, default-label, address and marker views of one address row, so
 * SelectAddressAdapter looks them up only once.
 */
package com.cytalia.myo2o.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class SelectAddressViewHolder {
	TextView item_select_address_order_textview_person;
	TextView item_select_address_order_textview_detail;
	TextView item_select_address_order_textview_address;
	ImageView item_select_address_order_imageview;
}
