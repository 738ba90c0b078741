/*
 * Asks the server for its current time, with no parameters, and binds the reply to a
 * TimeAtServerInfo object.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;

import org.json.JSONObject;

public class ServerTimeRequest extends ApiRequest{

	public ServerTimeRequest(Context context) {
		// Only the context is needed because the URL is fixed.
		super(context);
		setUrl("http://api.shop.example/sys/getTime");
	}

	@Override
	public Object parseResponse(JSONObject response) {
		TimeAtServerInfo infoEntity = JSON.parseObject(response.toString(), TimeAtServerInfo.class);
		return infoEntity;
	}

}
