/*
 * Lists logistics tracking entries. Each row shows an entry's description and its dealDate
 * formatted as "yyyy-MM-dd HH:mm:ss". The first row shows the "now" layout and hides the "history"
 * one, and every later row does the reverse, so index 0 of the list is drawn as the current step.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.express.ListlogInfo;
import com.cytalia.myo2o.util.VeDate;

import java.util.List;

public class ExpressAdapter extends BaseAdapter {
	private Context context;
	private List<ListlogInfo> list;

	public ExpressAdapter(Context context, List<ListlogInfo> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() { 
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or distinct id is exposed; rows are read directly from the list in
		// getView.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_order_logistics_list_logistics_listview,null);
			holder.item_order_logistics_list_logistics_listview_tiem = (TextView) convertView.findViewById(R.id.item_order_logistics_list_logistics_listview_tiem);
			holder.item_order_logistics_list_logistics_listview_trip = (TextView) convertView.findViewById(R.id.item_order_logistics_list_logistics_listview_trip);
			holder.item_order_logistics_list_logistics_listview_now = (RelativeLayout) convertView.findViewById(R.id.item_order_logistics_list_logistics_listview_now);
			holder.item_order_logistics_list_logistics_listview_history = (RelativeLayout) convertView.findViewById(R.id.item_order_logistics_list_logistics_listview_history);

			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.item_order_logistics_list_logistics_listview_trip.setText(list.get(position).getDes());
		// dealDate is parsed with Long.valueOf, so a null or non-numeric value throws
		// NumberFormatException before anything is shown.
		holder.item_order_logistics_list_logistics_listview_tiem.setText(VeDate.transferLongToDate("yyyy-MM-dd HH:mm:ss",Long.valueOf(list.get(position).getDealDate())));

		// Both visibilities are set in each branch, because a recycled view may come from the
		// first row or from a later one.
		if (position == 0) {
			holder.item_order_logistics_list_logistics_listview_now.setVisibility(View.VISIBLE);
			holder.item_order_logistics_list_logistics_listview_history.setVisibility(View.GONE);
		}else {
			holder.item_order_logistics_list_logistics_listview_now.setVisibility(View.GONE);
			holder.item_order_logistics_list_logistics_listview_history.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	static class ViewHolder {
		TextView item_order_logistics_list_logistics_listview_tiem;
		TextView item_order_logistics_list_logistics_listview_trip;
		RelativeLayout item_order_logistics_list_logistics_listview_now;
		RelativeLayout item_order_logistics_list_logistics_listview_history;
	}

}
