/*
 * Adapter that always reports zero rows and ignores its context argument, so the list it backs
 * draws no rows and getView just returns the recycled view.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * 没有数据行的适配器：列表只显示其表头
 */
public class PopMemPriceAdapter extends BaseAdapter {

	public PopMemPriceAdapter(Context context) {
	}

	@Override
	public int getCount() {
		return 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return convertView;
	}
}
