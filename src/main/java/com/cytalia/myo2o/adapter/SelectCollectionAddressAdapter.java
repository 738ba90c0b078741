/*
 * Lists pickup addresses, each with a selected-state check box, a map button and a distance. Each
 * Body's isSelecked flag drives the check icon and the name colour. The map button opens
 * SelCollAddrMapActivity with that Body, and the distance comes from CommonUtil.getLength.
 * setDouList has to be called with at least two values before any row is bound, because getView
 * reads douList entries 0 and 1 for every row.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.order.SelCollAddrMapActivity;
import com.cytalia.myo2o.entity.order.select_coll_addr.Body;
import com.cytalia.myo2o.util.CommonUtil;

import java.util.List;

public class SelectCollectionAddressAdapter extends BaseAdapter {
	private List<Body> mList;
	Context comtext;
	/**
	 * The other point for the distance; only its first two entries are read.
	 */
	private List<Double> douList;

	public SelectCollectionAddressAdapter(Context comtext, List<Body> mList) {
		super();
		this.comtext = comtext;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		SelectCollectionAddressViewHolder viewholder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(comtext).inflate(
					R.layout.item_select_collection_address, null);
			viewholder = new SelectCollectionAddressViewHolder();
			viewholder.tv_item_sel_coll_addr_name = (TextView) convertView
					.findViewById(R.id.tv_item_sel_coll_addr_name);
			viewholder.tv_item_sel_coll_addr_addrdetails = (TextView) convertView
					.findViewById(R.id.tv_item_sel_coll_addr_addrdetails);
			viewholder.tv_item_sel_coll_addr_tel = (TextView) convertView
					.findViewById(R.id.tv_item_sel_coll_addr_tel);
			viewholder.tv_item_sel_coll_addr_distance = (TextView) convertView
					.findViewById(R.id.tv_item_sel_coll_addr_distance);
			viewholder.iv_item_sel_coll_addr_check = (ImageView) convertView
					.findViewById(R.id.iv_item_sel_coll_addr_check);
			viewholder.iv_item_sel_coll_addr_map = (ImageView) convertView
					.findViewById(R.id.iv_item_sel_coll_addr_map);
			viewholder.v_item_sel_coll_addr_line = (View) convertView
					.findViewById(R.id.v_item_sel_coll_addr_line);
			convertView.setTag(viewholder);
		} else {
			viewholder = (SelectCollectionAddressViewHolder) convertView
					.getTag();
		}
		final Body body = mList.get(position);
		// Both branches set the icon and the colour, so a recycled row does not keep the previous
		// row's look. Selected rows get the checked box and a red name; others get the normal box
		// and a grey name.
		if (body.isSelecked()) {
			viewholder.iv_item_sel_coll_addr_check
					.setImageResource(R.drawable.activity_shopping_car_check_box_select);
			viewholder.tv_item_sel_coll_addr_name.setTextColor(comtext
					.getResources().getColor(R.color.red_title_bg));
		} else {
			viewholder.iv_item_sel_coll_addr_check
					.setImageResource(R.drawable.activity_shopping_car_check_box_normal);
			viewholder.tv_item_sel_coll_addr_name.setTextColor(comtext
					.getResources().getColor(R.color.grey333));
		}
		viewholder.tv_item_sel_coll_addr_name.setText(body.getName());
		viewholder.tv_item_sel_coll_addr_addrdetails.setText("地址:"
				+ body.getAddress());
		viewholder.tv_item_sel_coll_addr_tel.setText("电话:" + body.getPhone());
		// A fresh listener on each bind captures this row's Body, which goes into the intent as a
		// Serializable extra under "data".
		viewholder.iv_item_sel_coll_addr_map
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(comtext,
								SelCollAddrMapActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("data", body);
						intent.putExtras(bundle);
						comtext.startActivity(intent);
					}
				});
		// The row's lat and lng, then douList.get(0) and douList.get(1), are passed in that order
		// as getLength's four arguments, and the returned string is shown as is.
		viewholder.tv_item_sel_coll_addr_distance.setText(CommonUtil.getLength(
				body.getLat(), body.getLng(), douList.get(0), douList.get(1)));
		return convertView;
	}

	/**
	 * Replaces the list that getView reads for every row, so rows bound after this call measure
	 * against the new values.
	 */
	public void setDouList(List<Double> douList) {
		this.douList = douList;
	}
}
