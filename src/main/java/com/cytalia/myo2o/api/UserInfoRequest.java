/*
 * Fetches the signed-in user's profile using the session ticket and binds the reply to a
 * UserInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.userIfo.UserInfoEntity;

import org.json.JSONObject;

public class UserInfoRequest extends ApiRequest{
	
	public UserInfoRequest(Context context) {
		super(context);

		// The ticket is read from UserInfo when the request is built, so build the request after
		// the ticket is set.
		setUrl("https://api.shop.example/user/info.user?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		
		UserInfoEntity userInfoEntity = JSON.parseObject(response.toString(), UserInfoEntity.class);
		return userInfoEntity;
		
	}

}
