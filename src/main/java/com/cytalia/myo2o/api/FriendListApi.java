/*
 * Fetches the friend list: the constructor needs only the context and sends just the ticket, and
 * parseResponse binds the reply to a FriendsListEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.friendlist.FriendsListEntity;

import org.json.JSONObject;

/**
 * 获得好友列表
 * */
public class FriendListApi extends ApiRequest {

	public FriendListApi(Context context) {
		super(context);

		// No paging parameters are sent.
		setUrl("https://api.shop.example/friend/list.user?ticket="
				+ UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), FriendsListEntity.class);
	}

}
