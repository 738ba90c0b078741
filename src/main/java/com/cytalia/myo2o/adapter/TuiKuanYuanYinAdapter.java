/*
 * Shows a list of strings, one text row each, with an indicator image visible only on the row
 * whose position equals sel. Callers choose that row through setSel. They must refresh the list
 * themselves, since setSel does not trigger a redraw.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.R;

import java.util.List;

public class TuiKuanYuanYinAdapter extends BaseAdapter {
	private Context mContext;
	private List<String> mList;

	/**
	 * The value -1 matches no position, so no indicator shows until setSel is called.
	 */
	private int sel = -1;

	public TuiKuanYuanYinAdapter(Context mContext, List<String> mList) {
		this.mContext = mContext;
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
		TuiKuanYuanYinViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_tuikuanyuanyin, null);
			holder = new TuiKuanYuanYinViewHolder();
			holder.tv_item_tuikuanyuanyin = (TextView) convertView
					.findViewById(R.id.tv_item_tuikuanyuanyin);
			holder.iv_item_tuikuanyuan = (ImageView) convertView
					.findViewById(R.id.iv_item_tuikuanyuan);
			convertView.setTag(holder);
		} else {
			holder = (TuiKuanYuanYinViewHolder) convertView.getTag();
		}
		String str = mList.get(position);
		holder.tv_item_tuikuanyuanyin.setText(str);
		// Both branches set visibility because a recycled row may still show the indicator from
		// the row it held before.
		if (position == sel) {
			holder.iv_item_tuikuanyuan.setVisibility(View.VISIBLE);
		} else {
			holder.iv_item_tuikuanyuan.setVisibility(View.GONE);
		}
		return convertView;
	}

	/**
	 * This only stores the index, and any value outside 0 to size-1 hides every indicator.
	 */
	public void setSel(int sel) {
		this.sel = sel;
	}
}
