/*
 * Ends the session named by the ticket in UserInfo and returns the server's reply parsed as a
 * GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 注销接口
 *
 */
public class LogoutApi extends ApiRequest {

	public LogoutApi(Context context) {
		super(context);
		setUrl("https://api.mall.example/user/logout?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		// The caller receives the GeneralEntity typed as Object and must cast it.
		return JSON.parseObject(json.toString(),GeneralEntity.class);
	}
}
