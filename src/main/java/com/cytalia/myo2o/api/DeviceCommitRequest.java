/*
 * Sends device details for a session as name/value pairs passed through setPostParams instead of
 * in the URL query, and binds the reply to a LoginInfoEntity. The URL has no query string. All
 * five values come from UserCommitParams.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserCommitParams;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DeviceCommitRequest extends ApiRequest{
	
	

	public DeviceCommitRequest(Context context, UserCommitParams params) {
		super(context, params);

		setUrl("https://api.shop.example/user/commit");
		
		// The ticket comes from params here, not from the UserInfo singleton that the query-string
		// requests read. So the caller decides which session the device is tied to.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("ticket", params.getTicket()));
		list.add(new BasicNameValuePair("mobileId", params.getMobileId()));
		list.add(new BasicNameValuePair("deviceType", params.getDeviceType()));
		list.add(new BasicNameValuePair("aliasName", params.getAliasName()));
		list.add(new BasicNameValuePair("deviceName", params.getDeviceName()));
		// The list is handed to the base class through setPostParams after the URL is set.
		setPostParams(list);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		LoginInfoEntity entity = JSON.parseObject(response.toString(), LoginInfoEntity.class);
		return entity;
	}

}
