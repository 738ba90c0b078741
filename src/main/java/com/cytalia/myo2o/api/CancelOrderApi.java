/*
 * Cancels a sub-order with a reason: the constructor builds the query from the ticket, sub-order
 * id and close reason, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CancelOrderParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 取消订单
 * 
 * */
public class CancelOrderApi extends ApiRequest {

	public CancelOrderApi(Context context, CancelOrderParams params) {
		super(context, params);
		// The close reason is free text, so Uri.encode percent-encodes it; an unencoded '&' in it
		// would start a new query parameter.
		setUrl("https://api.shop.example/order/cancelOrder.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&subOrderId="
				+ params.getSubOrderId() + "&closeReason="
				+ Uri.encode(params.getCloseReason()));

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
