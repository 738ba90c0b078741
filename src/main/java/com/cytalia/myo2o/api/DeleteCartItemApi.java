/*
 * Removes a specification from the cart using the same CartAddParams type that adding uses; only
 * the specification and mobile ids are sent with the ticket, and parseResponse binds the reply to
 * a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CartAddParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

public class DeleteCartItemApi extends ApiRequest {

	public DeleteCartItemApi(Context context, CartAddParams mCartAddParams) {
		super(context, mCartAddParams);
		// Any quantity set on the params is not sent here.
		setUrl("https://api.shop.example/cart/delete?ticket="
				+ UserInfo.getInstance().getTicket() + "&specificationId="
				+ mCartAddParams.getSpecificationId() +"&mobileId="+mCartAddParams.getMobileId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
