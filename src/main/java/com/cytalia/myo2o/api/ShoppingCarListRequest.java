/*
 * Lists the shopping cart contents for the current session and device, and binds the JSON reply to
 * a ShoppingCarEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.TicketParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.shoppingcar.ShoppingCarEntity;

import org.json.JSONObject;

public class ShoppingCarListRequest extends ApiRequest{

	public ShoppingCarListRequest(Context context, TicketParams params) {
		super(context, params);

		// The ticket comes from the UserInfo singleton but mobileId comes from params. Both are
		// read once, at construction.
		setUrl("https://api.shop.example/cart/list?ticket="+UserInfo.getInstance().getTicket()
				+"&mobileId="+params.getMobileId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		ShoppingCarEntity entity = JSON.parseObject(response.toString(), ShoppingCarEntity.class);
		return entity;
	}

}
