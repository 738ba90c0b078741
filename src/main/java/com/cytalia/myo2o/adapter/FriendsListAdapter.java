/*
 * Binds a list of friend records to rows that show a name, a state label and a coupon balance, and
 * lets the user open popups to give coupons to a friend or edit a friend's note. getView recycles
 * row views through ViewHolder and hands each row to setBy, which picks the display name and the
 * visible widgets from the record's state and from whether the hosting FriendsMangerActivity
 * reports employee type 1. Popup callbacks write the target user and the entered value into shared
 * fields, then start ChangeNickHandler or GiveFucoinHandler, whose doTask reads those fields. On
 * success each handler sends the same refresh broadcast.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.friendlist.Data;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.PopWindowChoose;
import com.cytalia.myo2o.util.PopWindowEditNumberUtil;
import com.cytalia.myo2o.util.PopWindowEditUtil;

import org.json.JSONException;

import java.util.List;

public class FriendsListAdapter extends BaseAdapter {

	/**
	 * Must be a FriendsMangerActivity, because getView, setNoteOnClick and GiveFucoinHandler cast
	 * it to one; any other Context throws ClassCastException.
	 */
	Context context;
	List<Data> mList;
	MallService service;
	GeneralEntity entity;
	/**
	 * Written by a popup callback just before a handler is executed and read later in that
	 * handler's doTask, so they must be set before execute() is called.
	 */
	String userId, num, nickeName;
	int po;
	/**
	 * Holds the note-change result between ChangeNickHandler.doTask and updateUI; coupon-gift
	 * results go into entity instead.
	 */
	GeneralEntity generaEntity;

	public FriendsListAdapter(Context context, List<Data> mList) {
		super();
		this.context = context;
		this.mList = mList;
		// The service is created once per adapter and shared by both handlers.
		service = new MallService(context);
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	/**
	 * @param id
	 *            对方的id
	 * @param state
	 *            状态
	 * @param by
	 *            （true 显示备注）（false 显示昵称）
	 */
	private void setBy(final long id, ViewHolder holder, int state, boolean by, final ViewGroup parent, final int index) {

		// Remark mode uses the memo and falls back to the phone number when the memo is empty, so
		// a friend with no memo shows their phone number.
		if (by) {
			String pName = "";
			if (ActivityUtil.isEmpty(mList.get(index).getMemo()))
				pName = mList.get(index).getPhoneNumber();
			else
				pName = mList.get(index).getMemo();
			// Rows are recycled, so the -1, 0 and 1 branches each set the visibility of all five
			// views to clear what a previous row left behind.
			switch (state) {
			// 对方已拒绝
			case -1:
				holder.item_mine_friends_list_textview_addname.setText(pName);
				holder.item_mine_friends_list_textview_name.setVisibility(View.GONE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setText("邀请已发送");
				holder.item_mine_friends_list_textview_companyTicket.setText("对方已拒绝(滑动可删除)");
				break;
			// 等待同意
			case 0:
				holder.item_mine_friends_list_textview_addname.setText(pName);
				holder.item_mine_friends_list_textview_name.setVisibility(View.GONE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setText("邀请已发送");
				holder.item_mine_friends_list_textview_companyTicket.setText("等待同意");
				break;
			// 已成为亲友
			case 1:
				holder.item_mine_friends_list_textview_name.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setText("是您的亲友");
				// Balance is shown only in remark mode with state 1, together with the give
				// button.
				holder.item_mine_friends_list_textview_companyTicket.setText("券:" + mList.get(index).getBalance());
				holder.item_mine_friends_list_textview_name.setText(pName);
				// The row position is stored on the button so the click listener can read it back
				// through getIndex.
				holder.item_mine_friends_list_imageview_give.setTag(index);
				holder.item_mine_friends_list_imageview_give.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// The popup label comes from the tag's index, but the recipient id is the
						// one captured when the row was bound.
						int index = getIndex(v);
						String uu = "";
						if (ActivityUtil.isEmpty(mList.get(index).getMemo()))
							uu = mList.get(index).getPhoneNumber();
						else
							uu = mList.get(index).getMemo();
						new PopWindowEditNumberUtil(context, new PopWindowChoose() {

							@Override
							public void stutas(int yse, String value) {
								// The gift is sent only when the popup reports 100; any other
								// result is ignored.
								if (yse == 100) {
									userId = id + "";
									num = value;
									new GiveFucoinHandler(context).execute();
									ActivityUtil.showProgressDialog(context, "请稍等");
								}

							}
						}, "赠福利券", "", "赠送给" + uu).logoutPop(parent);
					}
				});

				break;

			default:
				break;
			}
		} else {
			// Non-remark mode shows the nickname, with the same fallback to the phone number when
			// it is empty.
			String uu = "";
			if (ActivityUtil.isEmpty(mList.get(index).getNickname()))
				uu = mList.get(index).getPhoneNumber();
			else
				uu = mList.get(index).getNickname();
			switch (state) {
			// 对方已拒绝
			case -1:
				holder.item_mine_friends_list_textview_addname.setText(uu);
				holder.item_mine_friends_list_textview_name.setVisibility(View.GONE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setText("申请已发送");
				holder.item_mine_friends_list_textview_companyTicket.setText("对方已拒绝(滑动可删除)");
				break;
			// 等待同意
			case 0:
				holder.item_mine_friends_list_textview_addname.setText(uu);
				holder.item_mine_friends_list_textview_name.setVisibility(View.GONE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setText("申请已发送");
				holder.item_mine_friends_list_textview_companyTicket.setText("等待同意");
				break;
			// 已成为亲友
			case 1:
				// In this mode a state-1 row has no balance and no give button, so both views are
				// hidden.
				holder.item_mine_friends_list_textview_name.setText(uu);
				holder.item_mine_friends_list_textview_is.setText("您已成为他的亲友");
				holder.item_mine_friends_list_textview_companyTicket.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_addname.setVisibility(View.GONE);
				holder.item_mine_friends_list_imageview_give.setVisibility(View.GONE);
				holder.item_mine_friends_list_textview_name.setVisibility(View.VISIBLE);
				holder.item_mine_friends_list_textview_is.setVisibility(View.VISIBLE);
				break;

			default:
				break;
			}
		}

	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	/**
	 * @return 返回点击的哪一个
	 */
	public int getIndex(View v) {
		// Returns 0 when the tag is null or not a number, because any parse error is swallowed and
		// the default is kept.
		int index = 0;
		try {
			index = Integer.parseInt(v.getTag().toString());
		} catch (Exception e) {
		}
		return index;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		ViewHolder holder;
		if (convertView == null) {
			// Inflating with a null parent keeps the view unattached; the ListView attaches it
			// itself.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_mine_friends_list, null);
			holder = new ViewHolder();
			holder.item_mine_friends_list_imageview_give = (TextView) convertView
					.findViewById(R.id.item_mine_friends_list_imageview_give);
			holder.item_mine_friends_list_textview_name = (TextView) convertView
					.findViewById(R.id.item_mine_friends_list_textview_name);
			holder.item_mine_friends_list_textview_companyTicket = (TextView) convertView
					.findViewById(R.id.item_mine_friends_list_textview_companyTicket);
			holder.item_mine_friends_list_textview_is = (TextView) convertView
					.findViewById(R.id.item_mine_friends_list_textview_is);
			holder.item_mine_friends_list_textview_addname = (TextView) convertView
					.findViewById(R.id.item_mine_friends_list_textview_addname);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Data data = mList.get(position);
		final int state = data.getState();
		// Employee type 1 selects remark mode in setBy; every other type selects nickname mode.
		if (((FriendsMangerActivity) context).getEmployeeType() == 1) {
			setBy(data.getUserid(), holder, state, true, parent, position);
		} else {
			setBy(data.getUserid(), holder, state, false, parent, position);
		}
		// The position tag on the name view lets setNoteOnClick and its popup callback find the
		// record through getIndex.
		holder.item_mine_friends_list_textview_name.setTag(position);
		holder.item_mine_friends_list_textview_name.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setNoteOnClick(position, v, state);
			}
		});

		return convertView;
	}

	/**
	 * The popup is prefilled with the current memo in remark mode or the nickname otherwise, with
	 * null turned into an empty string. Only state 1 opens it.
	 */
	final void setNoteOnClick(final int position, final View v, int state) {

		int index = getIndex(v);
		String phoneName = "";
		if (((FriendsMangerActivity) context).getEmployeeType() == 1) {
			phoneName = mList.get(index).getMemo() == null ? "" : mList.get(index).getMemo();
		} else {
			phoneName = mList.get(index).getNickname() == null ? "" : mList.get(index).getNickname();
		}

		switch (state) {
		case 0:
		case -1:
			break;
		// 只有已成为亲友时才能添加备注
		case 1:
			new PopWindowEditUtil(context, new PopWindowChoose() {

				@Override
				public void stutas(int yse, String value) {
					int index = getIndex(v);
					if (yse == 100) {
						if (((FriendsMangerActivity) context).getEmployeeType() == 1) {
							// Remark mode sends the friend's user id; other modes send the
							// employee id. Both are turned into strings for the service call.
							userId = mList.get(index).getUserid() + "";
						} else {
							userId = mList.get(index).getEmployeeid() + "";
						}
						nickeName = value;
						// The clicked position is saved together with the target id and new name
						// before the request starts.
						po = position;
						new ChangeNickHandler(context).execute();
						ActivityUtil.showProgressDialog(context, "请稍等");
					}

				}
			}, "添加备注", phoneName, "备注姓名").logoutPop(v);
			break;

		default:
			break;
		}
	}

	/**
	 * Caches the five views of one row so recycled rows skip findViewById.
	 */
	class ViewHolder {
		// 转赠按钮
		TextView item_mine_friends_list_imageview_give;
		// 姓名
		TextView item_mine_friends_list_textview_name;
		// 有多少钱券
		TextView item_mine_friends_list_textview_companyTicket;
		// 显示状态
		TextView item_mine_friends_list_textview_is;
		// 未成为亲友时显示的名称
		TextView item_mine_friends_list_textview_addname;
	}

	/**
	 * Sends the note change for userId and nickeName. On success it broadcasts
	 * com.cytalia.myo2o.mine.notifa so listeners can reload.
	 */
	class ChangeNickHandler extends HandlerHelp {

		/**
		 * Each note change creates a new handler that reads userId and nickeName from the adapter
		 * when its task runs.
		 */
		public ChangeNickHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			generaEntity = service.changeFriendNick(userId, nickeName);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}

		@Override
		public void updateUI() {
			// The result is read only here, after doTask has filled generaEntity; the progress
			// dialog is closed in both branches.
			if (generaEntity.isSuccess()) {
				ActivityUtil.showToast(context, "修改成功");
				Intent i = new Intent("com.cytalia.myo2o.mine.notifa");
				context.sendBroadcast(i);
			} else
				ActivityUtil.showToast(context, generaEntity.getMsg());
			ActivityUtil.dismissProgressDialog();
			
		}

	}

	/**
	 * Sends num coupons to userId through giveFucoin. On success it broadcasts the same
	 * refresh action as the note change.
	 */
	class GiveFucoinHandler extends HandlerHelp {

		public GiveFucoinHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {

			// Sends the userId and num strings that the give popup stored.
			entity = service.giveFucoin(userId, num);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			((FriendsMangerActivity) context).dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			// A refresh broadcast is sent only on success; on failure the server message is shown.
			// The dialog is closed either way.
			if (entity.isSuccess()) {
				Intent i = new Intent("com.cytalia.myo2o.mine.notifa");
				context.sendBroadcast(i);
				ActivityUtil.showToast(context, "赠送成功");
			} else {
				ActivityUtil.showToast(context, entity.getMsg());
			}
			ActivityUtil.dismissProgressDialog();
		}
	}

}
