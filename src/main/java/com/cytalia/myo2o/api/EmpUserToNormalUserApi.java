/*
 * Sends the ticket with the encoded nickname, phone number and note to the employee-to-normal-user
 * endpoint; parseResponse binds the reply to a GeneralEntity.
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
 * 员工用户转化成普通用户
 */
public class EmpUserToNormalUserApi extends ApiRequest {
	public EmpUserToNormalUserApi(Context context,
							FriendApplyParams params) {
		super(context, params);

		// The nickname is taken from the params' memo field, and all three text values are
		// percent-encoded.
		setUrl("https://api.shop.example/friend/empUserToNormalUser.user?ticket=" + UserInfo.getInstance().getTicket()
				+ "&nickname=" + Uri.encode(params.getMemo()) + "&phoneNumber=" + Uri.encode(params.getPhone())+"&note="+Uri.encode(params.getNote()));
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
