/*
 * Requests the area list for a code taken from the params and maps the JSON reply onto an
 * AreaEntity. The reply is turned back into text so fastjson can bind it to the class.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.AreaParams;
import com.cytalia.myo2o.entity.area.AreaEntity;

import org.json.JSONObject;

public class AreaRequest extends ApiRequest{

	public AreaRequest(Context context, AreaParams params) {
		super(context, params);
		setUrl("http://api.shop.example/address/area?code="+params.getCode());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		AreaEntity entity = JSON.parseObject(response.toString(), AreaEntity.class);
		return entity;
	}

}
