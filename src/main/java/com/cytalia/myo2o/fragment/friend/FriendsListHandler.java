/*
 * Loads the friend list for FriendsMangerFragment and chooses the request by the activity's
 * employee type. Type 1 fills entity via getFriendsList; any other type fills commonUserEntity via
 * getCommonFriendsList. updateUI copies whichever reply succeeded into mList and refreshes the
 * adapter. It then shows or hides the activity's add button by comparing the number of rows with
 * state 1 against a limit of 50 or 1.
 */
package com.cytalia.myo2o.fragment.friend;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.entity.friendlist.Data;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取亲友列表
 */
class FriendsListHandler extends HandlerHelp{

	public FriendsListHandler(FriendsMangerFragment fragment,Context context) {
		super(context);
		this.fragment = fragment;
	}

	final FriendsMangerFragment fragment;
	@Override
	public void doTask(Message msg) throws JSONException {
		if(((FriendsMangerActivity)fragment.getActivity()).getEmployeeType() == 1){
			fragment.entity = fragment.service.getFriendsList();
		}else{
			fragment.commonUserEntity = fragment.service.getCommonFriendsList();
		}
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.dismissProgressDialog();
	}
	
	/**
	 * Counts rows with state 1 against the limit; for example, with a limit of 1 and one such row,
	 * 1 is not below 1, so add is hidden, while with none it is shown.
	 */
	private void updateAddVisible(int maxsize){
		int num = 0;
		for (Data data : fragment.mList) {
			if(data.getState()==1){
				num++;
			}
		}
		if(num<maxsize){
			((FriendsMangerActivity)fragment.getActivity()).setVisibleAdd();
		}else{
			((FriendsMangerActivity)fragment.getActivity()).setGoneAdd();
		}
	}
	/**
	 * Both replies are checked because either field may hold a failed reply; the dialog is closed
	 * in every case.
	 */
	public void errorSet(){
		if(fragment.entity != null && !fragment.entity.isSuccess()){
			if(fragment.entity.getMsg()!= null){
				ActivityUtil.showToast(fragment.getActivity(), fragment.entity.getMsg());
			}
		}
		if(fragment.commonUserEntity != null && !fragment.commonUserEntity .isSuccess()){
			if(fragment.commonUserEntity.getMsg()!= null){
				ActivityUtil.showToast(fragment.getActivity(), fragment.commonUserEntity.getMsg());
			}
		}
		ActivityUtil.dismissProgressDialog();
	}
	
	@Override
	public void updateUI() {
		try {
			// entity is tested first, and doTask writes only one of the two fields, so the other
			// keeps whatever an earlier load left in it.
			if(fragment.entity != null && fragment.entity.isSuccess()){
				fragment.mList.clear();
				if(fragment.entity.getData() != null){
					fragment.mList.addAll(fragment.entity.getData());
				}
				fragment.adapter.notifyDataSetChanged();
				//更新Add 按钮的状态
				updateAddVisible(50);
			}else if(fragment.commonUserEntity != null && fragment.commonUserEntity .isSuccess()){
				fragment.mList.clear();
				// A null payload leaves mList empty, so the count below also finds 0 rows and
				// keeps add visible.
				if(fragment.commonUserEntity.getData()!= null){
					fragment.mList.addAll(fragment.commonUserEntity.getData());
				}else{
					((FriendsMangerActivity)fragment.getActivity()).setVisibleAdd();
				}
				fragment.adapter.notifyDataSetChanged();
				//更新Add 按钮的状态
				updateAddVisible(1);
			}else{
				errorSet();
			}
			ActivityUtil.dismissProgressDialog();
		} catch (Exception e) {
			// Any exception during the update, such as a failed activity cast, is logged and
			// passed to errorSet so the dialog still closes.
			Log.e("FriendsListHandler", "updateUI failed", e);
			errorSet();
		}
	}
}
