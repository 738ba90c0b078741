/*
 * Removes a friend: the constructor sends the ticket and the friend's user id, and parseResponse
 * binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ForbiddenFriendParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

public class DeleteFriendApi extends ApiRequest {

	public DeleteFriendApi(Context context,
								  ForbiddenFriendParams params) {
		super(context, params);
		// The user id from the params goes out under the parameter name id.
		setUrl("https://api.shop.example/friend/deleteUserFriend.user?ticket=" + UserInfo.getInstance().getTicket()
				+"&id="+params.getUserId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
