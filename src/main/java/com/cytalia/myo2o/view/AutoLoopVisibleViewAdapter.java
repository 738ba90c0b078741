package com.cytalia.myo2o.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.entity.home.HomeTitleLoopViewData;

import java.util.List;

/**
 * 标题轮播的数据：每条一行文字，使用各自的颜色
 */
public class AutoLoopVisibleViewAdapter {
	private List<HomeTitleLoopViewData> datas;

	public AutoLoopVisibleViewAdapter(List<HomeTitleLoopViewData> datas) {
		this.datas = datas;
	}

	public int getCount() {
		return datas.size();
	}

	public View getView(Context context, int position) {
		// A new view is created on every call, and the list is read live, so its contents at call
		// time decide the result.
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setSingleLine(true);
		tv.setTextSize(16);
		tv.setText(datas.get(position).getText());
		tv.setTextColor(datas.get(position).getColor());
		return tv;
	}
}
