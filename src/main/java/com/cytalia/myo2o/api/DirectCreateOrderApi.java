/*
 * Places an order for one specification directly: the constructor defaults two optional fields,
 * then sends the ticket, specification, quantity, encoded recipient details and note, options,
 * address id and total freight; parseResponse binds the reply to a CreateOrderEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CreateOrderParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.createorder.CreateOrderEntity;

import org.json.JSONObject;

public class DirectCreateOrderApi extends ApiRequest {

	public DirectCreateOrderApi(Context context,
			CreateOrderParams mCreateOrderParams) {
		super(context, mCreateOrderParams);
		// A null usePoint would appear as the text "null" in the query, so it is replaced with an
		// empty string; the change is written back into the caller's params.
		if (mCreateOrderParams.getUsePoint() == null) {
			mCreateOrderParams.setUsePoint("");
		}
		// The company-ticket choice gets the same treatment before it is sent as useCompanyTicket.
		if(mCreateOrderParams.getSpecificationAndComtic() == null){
			mCreateOrderParams.setSpecificationAndComtic("");
		}
		// Unlike CreateOrderApi, this sends a single totalFreight instead of per-SKU freights.
		setUrl("https://api.shop.example/order/directCreate.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&specificationId="
				+ mCreateOrderParams.getSpecificationId() + "&quantity="
				+ mCreateOrderParams.getQuantity() + "&name="
				+ Uri.encode(mCreateOrderParams.getName()) + "&phone="
				+ Uri.encode(mCreateOrderParams.getPhone()) + "&mobile="
				+ Uri.encode(mCreateOrderParams.getMobile()) + "&address="
				+ Uri.encode(mCreateOrderParams.getAddress()) + "&note="
				+ Uri.encode(mCreateOrderParams.getNote()) + "&useCompanyTicket="
				+ mCreateOrderParams.getSpecificationAndComtic() + "&usePoint="
				+ mCreateOrderParams.getUsePoint()+"&shippingAddressId="+mCreateOrderParams.getShippingAddressId()+"&totalFreight="+mCreateOrderParams.getTotalFreight());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), CreateOrderEntity.class);
	}

}
