/*
 * Loads the friends list for the account identified only by the session ticket from UserInfo, and
 * binds the JSON reply to FrinendsListCommonUserEntity through fastjson.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.friendlist.FrinendsListCommonUserEntity;

import org.json.JSONObject;

/**
 * 朋友列表接口
 *
 */
public class FriendsListApi extends ApiRequest {

	public FriendsListApi(Context context) {
		super(context);
		setUrl("https://api.mall.example/friend/normalUserFriendsList.user?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		FrinendsListCommonUserEntity result = JSON.parseObject(json.toString(),FrinendsListCommonUserEntity.class);
		return result;
	}

}
