/*
 * Adds a product specification to the cart: the constructor puts the current ticket and the params
 * into the query string, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CartAddParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 添加到购物车
 * 
 * */
public class AddToCartApi extends ApiRequest {

	public AddToCartApi(Context context, CartAddParams mCartAddParams) {
		super(context, mCartAddParams);

		// The ticket is read from UserInfo at this point, so the URL keeps the value that was
		// current when the request was built.
		setUrl("https://api.shop.example/cart/add?ticket="
				+ UserInfo.getInstance().getTicket() + "&specificationId="
				+ mCartAddParams.getSpecificationId() + "&quantity="
				+ mCartAddParams.getQuantity() +"&mobileId="+mCartAddParams.getMobileId());

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
