/*
 * Deletes a sub-order: the constructor sends the ticket and the sub-order id taken from
 * CancelOrderParams, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CancelOrderParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 删除订单
 * 
 * */
public class DeleteOrderApi extends ApiRequest {

	public DeleteOrderApi(Context context, CancelOrderParams params) {
		// Only the context reaches the base constructor, and any close reason held in the params
		// is not sent.
		super(context);
		setUrl("https://api.shop.example/order/deleteOrder.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&subOrderId="
				+ params.getSubOrderId());

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
