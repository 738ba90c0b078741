/*
 * Loads one page of friend applications for FriendsApplyFragment. doTask requests pageSize rows of
 * page pageNum and stores the reply in the fragment's entity. updateUI replaces the rows for page
 * 1 or appends them for later pages, refreshes the adapter, sets the load-more state from
 * hasNextPage, and shows any server message on failure.
 */
package com.cytalia.myo2o.fragment.friend;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取我的申请好友列表
 */
class FriendsApplyListHandler extends HandlerHelp{

	public FriendsApplyListHandler(FriendsApplyFragment fragment,Context context) {
		super(context);
		this.fragment = fragment;
	}

	final FriendsApplyFragment fragment;
	@Override
	public void doTask(Message msg) throws JSONException {
		fragment.entity = fragment.service.getFriendsApplies(fragment.pageSize+"",fragment.pageNum+"");
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.dismissProgressDialog();
	}
	
	@Override
	public void updateUI() {
		// A null entity is treated as a failure and leaves the rows untouched.
		if(fragment.entity != null && fragment.entity.isSuccess()){
			// 只有第一页时清空，加载更多时追加
			if(fragment.pageNum == 1){
				fragment.list.clear();
			}
			fragment.list.addAll(fragment.entity.getData().getList());
			fragment.adapter.notifyDataSetChanged();
			//设置下一页
			if(fragment.entity.getData().isHasNextPage()){
				fragment.fragment_friends_apply_listview.setPullLoadEnable(1);
			}else{
				fragment.fragment_friends_apply_listview.setPullLoadEnable(2);
			}
		}else{
			if(fragment.entity != null && fragment.entity.getMsg()!= null){
				ActivityUtil.showToast(fragment.getActivity(), fragment.entity.getMsg());
			}
		}
		// Reached on both success and failure, so the dialog opened by init closes either way.
		ActivityUtil.dismissProgressDialog();
	}
}
