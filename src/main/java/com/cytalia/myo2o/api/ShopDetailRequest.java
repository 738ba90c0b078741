/*
 * Fetches the detail of one shop by id, without a session ticket, and binds the JSON reply to a
 * ShopEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ShopDetailParam;
import com.cytalia.myo2o.entity.shop.ShopEntity;

import org.json.JSONObject;

public class ShopDetailRequest extends ApiRequest{

	public ShopDetailRequest(Context context, ShopDetailParam params) {
		super(context, params);
		// The shop id is the only value read from params and is appended as its string form.
		setUrl("http://api.shop.example/shop/detail?shopId="+params.getShopId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		ShopEntity entity = JSON.parseObject(response.toString(), ShopEntity.class);
		return entity;
	}
}
