/*
 * Adds a shop to the signed-in user's collection by sending the session ticket and shop id as
 * query parameters, then binds the JSON reply to a CollectionEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CollectionParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.CollectionEntity;

import org.json.JSONObject;

public class CollectionAddRequest extends ApiRequest{

	public CollectionAddRequest(Context context, CollectionParams params) {
		super(context, params);

		// The ticket is read from UserInfo when the request is built, so a request created before
		// the ticket changes still carries the old one.
		setUrl("https://api.shop.example/collectShop/add.user?ticket="+UserInfo.getInstance().getTicket()+"&shopId="+params.getShopId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		CollectionEntity entity = JSON.parseObject(response.toString(), CollectionEntity.class);
		return entity;
	}
	
}
