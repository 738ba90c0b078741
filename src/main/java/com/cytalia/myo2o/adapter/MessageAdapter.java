/*
 * Adapter over a list of push messages kept by reference. Each row is inflated once with its views
 * cached in a ViewHolder tag. It is then rebound with the content, the time and the new-message
 * mark of whatever position it shows.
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
import com.cytalia.myo2o.entity.msg.PushMsgInfo;

import java.util.List;

/**
 * 推送消息列表：内容、时间，未读消息前显示红点
 */
public class MessageAdapter extends BaseAdapter {
	private Context context;
	private List<PushMsgInfo> list;

	public MessageAdapter(Context context, List<PushMsgInfo> list) {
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
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
			holder.iv_item_message_new = (ImageView) convertView.findViewById(R.id.iv_item_message_new);
			holder.tv_item_message_content = (TextView) convertView.findViewById(R.id.tv_item_message_content);
			holder.tv_item_message_time = (TextView) convertView.findViewById(R.id.tv_item_message_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		PushMsgInfo info = list.get(position);
		holder.tv_item_message_content.setText(info.getContent());
		holder.tv_item_message_time.setText(info.getTime());
		// Both states are set every time because a recycled row keeps its last visibility;
		// INVISIBLE rather than GONE keeps the mark's space reserved.
		holder.iv_item_message_new.setVisibility(info.isIs_new_msg() ? View.VISIBLE : View.INVISIBLE);
		return convertView;
	}

	static class ViewHolder {
		ImageView iv_item_message_new;
		TextView tv_item_message_content;
		TextView tv_item_message_time;
	}
}
