/*
 * Asks the server for the freight of the given SKUs shipped to a saved address: the constructor
 * fills the query string from the ticket and params, and parseResponse binds the reply to a
 * GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CalculateFreightParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

public class CalculateFreightApi extends ApiRequest {

	public CalculateFreightApi(Context context, CalculateFreightParams mCalculateFreightParams) {
		super(context, mCalculateFreightParams);
		// shippingAddressId and sku_nums are appended in their string form without encoding.
		setUrl("https://api.shop.example/order/calculateFreight.user?ticket="
				+ UserInfo.getInstance().getTicket()+"&shippingAddressId="+mCalculateFreightParams.getShippingAddressId()+"&sku_nums="+mCalculateFreightParams.getSku_nums());

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
