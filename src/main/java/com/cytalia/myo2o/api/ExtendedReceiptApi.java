/*
 * Sends the ticket and a sub-order id to the extendedReceipt endpoint; parseResponse binds the
 * reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OrderDetailsParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 延长收货时间
 * 
 * */
public class ExtendedReceiptApi extends ApiRequest {

	public ExtendedReceiptApi(Context context, OrderDetailsParams params) {
		super(context, params);

		// The sub-order id is read from OrderDetailsParams and appended unencoded.
		setUrl("https://api.shop.example/order/extendedReceipt.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&subOrderId="
				+ params.getSubOrderId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
