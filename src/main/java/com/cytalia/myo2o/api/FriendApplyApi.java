/*
 * Sends a friend request: the constructor adds the ticket, the encoded nickname and the encoded
 * phone number, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.FriendApplyParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 添加好友
 */
public class FriendApplyApi extends ApiRequest {
	public FriendApplyApi(Context context,
							FriendApplyParams params) {
		super(context, params);

		// The nickname comes from the params' memo field; unlike EmpUserToNormalUserApi, no note
		// is sent.
		setUrl("https://api.shop.example/friend/apply.user?ticket=" + UserInfo.getInstance().getTicket()
				+ "&nickname=" + Uri.encode(params.getMemo()) + "&phoneNumber=" + Uri.encode(params.getPhone()));
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
