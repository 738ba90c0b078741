/*
 * Sends the ticket and a sub-order id to the order confirmation endpoint; parseResponse binds the
 * reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OrderIdParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 确认收货
 * 
 * */
public class ConfirmOrderApi extends ApiRequest {

	public ConfirmOrderApi(Context context,OrderIdParams params) {
		super(context, params);
		// The sub-order id is read through getSubOederid and appended unencoded.
		setUrl("https://api.shop.example/order/confirmOrder.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&subOrderId="
				+ params.getSubOederid());
		
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
