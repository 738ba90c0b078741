/*
 * Fetches a shop's product listing by shop id, without a session ticket, and binds the reply to a
 * ShopHomeEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CollectionParams;
import com.cytalia.myo2o.entity.shop.ShopHomeEntity;

import org.json.JSONObject;

public class ShopHomeRequest extends ApiRequest{

	public ShopHomeRequest(Context context, CollectionParams params) {
		super(context, params);
		// CollectionParams is reused here only for its shop id.
		setUrl("http://api.shop.example/shop/shopProduct?shopId="+params.getShopId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		ShopHomeEntity entity = JSON.parseObject(response.toString(), ShopHomeEntity.class);
		return entity;
	}
	
}
