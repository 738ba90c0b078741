/*
 * Runs the delete-friend request for FriendsMangerFragment. doTask sends the fragment's empId
 * through its MallService and stores the reply in generaEntity, which updateUI then reads. On
 * success, the list reload it starts closes the progress dialog; on failure, this handler shows
 * any server message and closes the dialog itself.
 */
package com.cytalia.myo2o.fragment.friend;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 删除好友
 */
class DeleteFriendHandler extends HandlerHelp{

	public DeleteFriendHandler(FriendsMangerFragment fragment,Context context) {
		super(context);
		this.fragment = fragment;
	}

	final FriendsMangerFragment fragment;
	@Override
	public void doTask(Message msg) throws JSONException {
		fragment.generaEntity =  fragment.generalService.deleteFriend(fragment. empId);
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.dismissProgressDialog();
	}
	
	@Override
	public void updateUI() {
		if(fragment.generaEntity.isSuccess()){
			FriendsListHandler entityHandler = new FriendsListHandler(fragment, fragment.getActivity());
			entityHandler.execute();
		}else{
			if(fragment.generaEntity.getMsg() != null){
				ActivityUtil.showToast(fragment.getActivity(), fragment.generaEntity.getMsg());
			}
			ActivityUtil.dismissProgressDialog();
		}
	}
}
