/*
 * Adapter that shows one string per row, taken from a list kept by reference. Each row's text view
 * is looked up once and cached in a ViewHolder tag, so a recycled row only has its text replaced.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;

import java.util.List;

/**
 * 弹出列表：每行显示一条文字
 */
public class PopWindowListUtilAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;

	public PopWindowListUtilAdapter(List<String> list, Context context) {
		this.list = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a newly inflated row looks up its text view; a recycled row takes it from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_pop_util, null);
			holder.tv_item_pop_util = (TextView) convertView.findViewById(R.id.tv_item_pop_util);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_pop_util.setText(list.get(position));
		return convertView;
	}

	static class ViewHolder {
		TextView tv_item_pop_util;
	}
}
