/*
 * Lists friends with their nickname and balance/total. Tapping a row's give CheckBox opens an
 * input popup, and confirming it stores the friend's id and the entered amount in the adapter
 * fields userId and num, then runs GiveFucoinHandler. doTask sends these values to
 * MallService.giveFucoin and keeps the reply in entity. updateUI then either sends the
 * "com.cytalia.myo2o.network" broadcast or shows the reply's message as a toast.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.statistics.data.FriendList;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.PopWindowChoose;
import com.cytalia.myo2o.util.PopWindowEditUtil;

import org.json.JSONException;

import java.util.List;

//好友适配器
public class MineFriendsListAdapter extends BaseAdapter {

	Context context;
	List<FriendList> mList;
	MallService service;
	String num;
	/**
	 * Written in the popup callback just before the handler runs; doTask reads this field together
	 * with num.
	 */
	String userId;// 受赠好友Id
	/**
	 * Holds the reply from the most recent giveFucoin call; updateUI reads it.
	 */
	GeneralEntity entity;

	public MineFriendsListAdapter(Context context, List<FriendList> mList) {
		this.context = context;
		this.mList = mList;
		// One MallService is created per adapter and used by every gift request.
		service = new MallService(context);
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
	public View getView(final int position, View convertView, final ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_friends_list, null);
			holder = new ViewHolder();
			/** 1.赠送，2.名字，3.余额/总额 */
			holder.item_mine_friends_list_imageview_give = (CheckBox) convertView.findViewById(R.id.item_mine_friends_list_imageview_give);
			holder.item_mine_friends_list_textview_name = (TextView) convertView.findViewById(R.id.item_mine_friends_list_textview_name);
			holder.item_mine_friends_list_textview_companyTicket = (TextView) convertView.findViewById(R.id.item_mine_friends_list_textview_companyTicket);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Shows balance and total balance joined by "/".
		holder.item_mine_friends_list_textview_companyTicket.setText(mList.get(position).getBalance() + "/" + mList.get(position).getTotalBalance());
		holder.item_mine_friends_list_textview_name.setText(mList.get(position).getNickname());
		// The listener is set again on each bind so that position refers to the friend now shown
		// in this recycled row.
		holder.item_mine_friends_list_imageview_give.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PopWindowEditUtil util = new PopWindowEditUtil(context,
						new PopWindowChoose() {

							@Override
							public void stutas(int type, String str) {
								// Only a callback with type 100 starts a gift; other types do
								// nothing.
								if (type == 100) {
									// Appending "" turns the user id into the String that
									// giveFucoin takes.
									userId = mList.get(position).getUserid() + "";
									num = str;
									// 赠送福利券
									new GiveFucoinHandler(context).execute();
							}}}, "赠福利券", "", "赠"+mList.get(position).getNickname());
				// The popup is shown against the list's parent view.
				util.logoutPop(parent);
			}
		});
		return convertView;
	}

	class ViewHolder {
		CheckBox item_mine_friends_list_imageview_give;
		TextView item_mine_friends_list_textview_name,
				item_mine_friends_list_textview_companyTicket;
	}

	/**
	 * 赠送福利券
	 *
	 */
	class GiveFucoinHandler extends HandlerHelp {

		public GiveFucoinHandler(Context context) {
			super(context);
		}

		@Override
		public void updateUI() {
			// On success the broadcast carries only the action string and no extras.
			if (entity.isSuccess()) {
				// 发送广播
				Intent intent = new Intent("com.cytalia.myo2o.network");
				context.sendBroadcast(intent);
			} else {
				ActivityUtil.showToast(context, entity.getMsg());
			}
		}

		@Override
		public void doTask(Message msg) throws JSONException {

			// Sends the userId and num stored by the latest confirmed popup.
			entity = service.giveFucoin(userId, num);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}

	}
}
