/*
 * Registers a new account by sending name/value pairs built from a phone number, a password and a
 * code through setPostParams. The reply is bound to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserRegistrationParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;


public class RegistrationRequest extends ApiRequest{

	public RegistrationRequest(Context context, UserRegistrationParams params) {
		super(context, params);

		setUrl("https://user.shop.example/appRegist");
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// One phone number from params fills userName, userPhone and nickName, so the three values
		// are always identical at registration.
		list.add(new BasicNameValuePair("userName", params.getPhoneNumber()));
		list.add(new BasicNameValuePair("userPhone", params.getPhoneNumber()));
		list.add(new BasicNameValuePair("nickName", params.getPhoneNumber()));
		list.add(new BasicNameValuePair("password", params.getPassWord()));
		// enabled, usable and userType are fixed at "1". userCom uses the same literal that
		// LoginRequest sends.
		list.add(new BasicNameValuePair("enabled", "1"));
		list.add(new BasicNameValuePair("usable", "1"));
		list.add(new BasicNameValuePair("userType", "1"));
		list.add(new BasicNameValuePair("userCom", "myFactory"));
		// The code is passed through from params unchanged.
		list.add(new BasicNameValuePair("code", params.getCode()));
		setPostParams(list);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		
		GeneralEntity generalEntity = JSON.parseObject(response.toString(), GeneralEntity.class);
		return generalEntity;
		
	}

}
