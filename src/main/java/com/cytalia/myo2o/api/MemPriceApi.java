/*
 * Requests member price data from a fixed URL with no parameters or ticket, and binds the reply to
 * MemPriceInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.memprice.MemPriceInfoEntity;

import org.json.JSONObject;

/**
 * 会员价信息接口
 *
 */
public class MemPriceApi extends ApiRequest {

	public MemPriceApi(Context context) {
		super(context);
		setUrl("http://api.mall.example/flj/index?");
	}

	@Override
	public Object parseResponse(JSONObject json) {
		MemPriceInfoEntity result = JSON.parseObject(json.toString(),MemPriceInfoEntity.class);
		return result;
	}

}
