/*
 * Fetches checkout information for buying one specification directly, without the cart: the
 * constructor sends the ticket, specification id and quantity, and parseResponse binds the reply
 * to a FirmEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.FirmOrderParam;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.firm.FirmEntity;

import org.json.JSONObject;

public class DirectBuyInfoApi extends ApiRequest {

	public DirectBuyInfoApi(Context context, FirmOrderParam params) {
		super(context, params);
		// Both values are appended unencoded, in their string form.
		setUrl("https://api.shop.example/order/directBuyInfo.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&specificationId="
				+ params.getSpecificationId() + "&quantity="
				+ params.getQuantity());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), FirmEntity.class);
	}
}
