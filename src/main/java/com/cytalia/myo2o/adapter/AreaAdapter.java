/*
 * Adapter that shows one area name per row from the list passed in, keeping that list by reference
 * rather than copying it, so changes to it appear once the list view refreshes.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.area.data.DataEntity;

import java.util.List;

/**
 * 省市区选择列表：每行显示一个地区名称
 */
public class AreaAdapter extends BaseAdapter {
	private Context context;
	private List<DataEntity> list;

	public AreaAdapter(Context context, List<DataEntity> list) {
		this.context = context;
		this.list = list;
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
		// The row position serves as the item id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated once and its text view cached in the tag; a recycled row reuses
		// it, so only the text is set on each call.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_area, null);
			holder.tv_item_area_name = (TextView) convertView.findViewById(R.id.tv_item_area_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.tv_item_area_name.setText(list.get(position).getName());
		return convertView;
	}

	static class ViewHolder {
		TextView tv_item_area_name;
	}
}
