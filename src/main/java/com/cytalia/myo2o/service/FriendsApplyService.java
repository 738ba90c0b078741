package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.FriendCheckListApi;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.entity.friendsapply.FriendsApplyEntity;

import org.json.JSONException;

/**
 * File：FriendsApplyService.java
 * Description：好友申请Android Service层
 */
public class FriendsApplyService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public FriendsApplyService(Context context) {
		super(context);
	}
	
	/**
	 * 获取当前用户的好友申请列表
	 * @param qnumpage 每页展示数量
	 * @param npage 第几页
	 * @return FriendsApplyEntity
	 * @throws JSONException 异常
	 */
	public FriendsApplyEntity getFriendsApplies(String qnumpage, String npage) throws JSONException {
		PageParams params = new PageParams();
		// The caller passes page size first and page number second. Both go through as strings
		// with no range check.
		params.setPage(npage);
		params.setPageSize(qnumpage);
		FriendCheckListApi api = new FriendCheckListApi(context, params);
		// Returns null when execute() fails.
		if (api.execute()) {
			return (FriendsApplyEntity) api.getResult();
		}
		return null;
	}

}
