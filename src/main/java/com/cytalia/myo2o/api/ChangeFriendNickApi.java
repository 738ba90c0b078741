/*
 * Sends a new memo for a friend: the constructor adds the ticket, the friend's user id and the
 * encoded memo, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ForbiddenFriendParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

public class ChangeFriendNickApi extends ApiRequest {

	public ChangeFriendNickApi(Context context, ForbiddenFriendParams params) {
		super(context, params);
		// The memo value comes from the params' getTodo and is percent-encoded because it is free
		// text.
		setUrl("https://api.shop.example/friend/changeNick.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&userId="
				+ params.getUserId() + "&memo="
				+ Uri.encode(params.getTodo()));
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
