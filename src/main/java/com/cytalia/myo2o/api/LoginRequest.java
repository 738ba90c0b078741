/*
 * Logs a user in by sending the user name, the password and two fixed fields as name/value pairs
 * through setPostParams. The reply is bound to a LoginInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserLoginParams;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class LoginRequest extends ApiRequest{
	
	public LoginRequest(Context context, UserLoginParams params) {
		super(context, params);

		setUrl("https://user.shop.example/appLogin");
		
		// Only userName and password come from params. userCom and loginType are fixed literals,
		// and every login sends the same values for them.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("userName", params.getUserName()));
		list.add(new BasicNameValuePair("password", params.getPassword()));
		list.add(new BasicNameValuePair("userCom", "myFactory"));
		list.add(new BasicNameValuePair("loginType", "appLogin"));
		setPostParams(list);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		
		// The reply uses the same entity type that DeviceCommitRequest returns.
		LoginInfoEntity loginInfoEntity = JSON.parseObject(response.toString(), LoginInfoEntity.class);
		return loginInfoEntity;
		
	}

}
