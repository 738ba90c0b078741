/*
 * Answers a pending friend request: the constructor sends the ticket, the result value and the
 * request id, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.FriendCheckParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 通过/withHold/忽略好友请求
 * */
public class FriendCheckApi extends ApiRequest {

	public FriendCheckApi(Context context, FriendCheckParams params) {
		// Only the context reaches the base constructor; the params are used just to build the
		// URL.
		super(context);

		setUrl("https://api.shop.example/friend/check.user?ticket="
				+ UserInfo.getInstance().getTicket() 
				+ "&result="+params.getResult()+"&id="+params.getId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
