/*
 * Lists pending friend applications, each with refuse and accept buttons. A click stores the
 * decision ("false" or "true"), the row index and the application id in adapter fields, shows a
 * progress dialog and runs FriendCheckHandler. The handler's doTask sends these fields through
 * checkFriend when employeeType is 1 and through commonFriendApply otherwise. Its updateUI removes
 * the row on success and shows a toast, and after the last application is accepted it calls the
 * host FriendsMangerActivity's onClick with its activity_friends_manger_textview_manger view.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.entity.friendsapply.ApplyList;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

import java.util.List;

public class FriendsApplyListAdapter extends BaseAdapter { 
	List<ApplyList> list;
	Context context;
	/**
	 * Result of the last request, read by updateUI.
	 */
	GeneralEntity entity;
	MallService service;
	String id;
	/**
	 * Holds "true" for accept or "false" for refuse; the service call and the toast both use it.
	 */
	String result;
	/**
	 * Position of the row acted on, removed from the list on success.
	 */
	int index;
	/**
	 * 1 selects the memo as the display name and checkFriend as the request; any other value
	 * selects the nickname and commonFriendApply.
	 */
	int employeeType;
	public FriendsApplyListAdapter(Context context,List<ApplyList> list,int employeeType) {
		this.context = context;
		this.list = list;
		service=new MallService(context);
		this.employeeType = employeeType;
	}

	@Override
	public int getCount() {
		return list.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_friends_apply, null);
			holder = new ViewHolder();
			holder.item_friends_apply_textview_name = (TextView) convertView.findViewById(R.id.item_friends_apply_textview_name);
			holder.item_friends_apply_textview_memo = (TextView) convertView.findViewById(R.id.item_friends_apply_textview_memo);
			holder.item_friends_apply_button_refuse = (TextView) convertView.findViewById(R.id.item_friends_apply_button_refuse);
			holder.item_friends_apply_button_apply = (TextView) convertView.findViewById(R.id.item_friends_apply_button_apply);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		if (employeeType == 1) {
			holder.item_friends_apply_textview_name.setText(list.get(position).getMemo());
		}else {
			holder.item_friends_apply_textview_name.setText(list.get(position).getNickname());
		}
		// The second line shows the applicant's phone number.
		holder.item_friends_apply_textview_memo.setText(list.get(position).getPhoneNumber());
		
		// Listeners are reattached on every bind, so a recycled view acts on its current position
		// rather than the one it was first built for.
		holder.item_friends_apply_button_refuse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				result="false";
				index=position;
				// The id is turned into a String by appending "".
				id=list.get(position).getId()+"";
				ActivityUtil.showProgressDialog(context, "请稍等...");
				// Each click creates a new handler that reads the adapter's fields rather than
				// taking parameters.
				new FriendCheckHandler(FriendsApplyListAdapter.this, context).execute();
			}
		});
		holder.item_friends_apply_button_apply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				result="true";
				index=position;
				id=list.get(position).getId()+"";
				ActivityUtil.showProgressDialog(context, "请稍等...");
				new FriendCheckHandler(FriendsApplyListAdapter.this, context).execute();
			}
		});
		
		return convertView;
	}

	static class ViewHolder {
		TextView item_friends_apply_textview_name;

		TextView item_friends_apply_textview_memo;
		
		TextView item_friends_apply_button_refuse;

		TextView item_friends_apply_button_apply;
	}
	/**
	 * 处理好友申请（通过或拒绝）
	 */
	static class FriendCheckHandler extends HandlerHelp {
		/**
		 * The handler reads and writes the adapter's package-level fields directly.
		 */
		final FriendsApplyListAdapter adapter;
		public FriendCheckHandler(FriendsApplyListAdapter adapter, Context context) {
			super(context);
			this.adapter=adapter;
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			if (adapter.employeeType == 1) {
				adapter.entity=adapter.service.checkFriend(adapter.result,adapter.id);
			}else {
				adapter.entity=adapter.service.commonFriendApply(adapter.result,adapter.id);
			}
			
		}

		@Override
		public void updateUI() {
			if(adapter.entity.isSuccess()){
				// Removes by the stored index and then refreshes, so the list shrinks by one row.
				adapter.list.remove(adapter.index);
				adapter.notifyDataSetChanged();
				if("true".equals(adapter.result)){
					ActivityUtil.showToast(adapter.context, "已经通过申请");
					// Only an accept that empties the list triggers the host call; the cast
					// requires the context to be a FriendsMangerActivity.
					if (adapter.list.size() <= 0) {
						((FriendsMangerActivity)adapter.context).onClick(((FriendsMangerActivity)adapter.context).activity_friends_manger_textview_manger);
					}
				}else {
					ActivityUtil.showToast(adapter.context, "已拒绝申请");
				}
			}else {
				// On failure the row stays and the server's message is shown.
				ActivityUtil.showToast(adapter.context, adapter.entity.getMsg());
			}
			// The dialog opened by the click is dismissed in both success and failure branches.
			ActivityUtil.dismissProgressDialog();
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}
	}
 
}
