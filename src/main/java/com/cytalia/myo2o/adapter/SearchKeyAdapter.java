/*
 * Shows saved search keywords, one plain TextView per row, parsed from a single "##"-separated
 * record string passed to the constructor.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchKeyAdapter extends BaseAdapter {

	private Context mContext;
	private List<String> recordList = new ArrayList<String>();

	public SearchKeyAdapter(Context mContext, String keyRecord) {
		this.mContext = mContext;
		try {
			// "a##b##c" yields three entries, and text without "##" is one entry (an empty string
			// gives one empty row). String.split drops trailing empty pieces, so "a##b##" gives
			// two entries, while a leading "##" leaves an empty first entry. A null record throws
			// in contains, and the catch leaves the list empty.
			if (keyRecord.contains("##")) {
				String[] recordArr = keyRecord.split("##");
				for (String s : recordArr) {
					recordList.add(s);
				}
			} else {
				recordList.add(keyRecord);
			}
		} catch (Exception e) {
			recordList = new ArrayList<String>();
		}
	}

	@Override
	public int getCount() {
		return recordList.size();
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

		TextView tv = null;
		if (convertView == null) {
			// Rows are built in code: 10dp side padding, full width, 36dp tall, text centred
			// vertically.
			tv = new TextView(mContext);

			tv.setPadding(ActivityUtil.dip2px(mContext, 10), 0,
					ActivityUtil.dip2px(mContext, 10), 0);
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT,
					ActivityUtil.dip2px(mContext, 36));
			tv.setGravity(Gravity.CENTER_VERTICAL);
			tv.setLayoutParams(params);
			convertView = tv;
		} else {
			tv = (TextView) convertView;
		}
		tv.setText(recordList.get(position));
		// The keyword is also stored as the view's tag so it can be read back from the row view.
		tv.setTag(recordList.get(position));

		return convertView;
	}

}
