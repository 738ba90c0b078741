/*
 * Retrieves the shopping cart for a session. The ticket and mobile id go into TicketParams, a
 * ShoppingCarListRequest runs, and the ShoppingCarEntity result is returned, or null when
 * execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ShoppingCarListRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.TicketParams;
import com.cytalia.myo2o.entity.shoppingcar.ShoppingCarEntity;

import org.json.JSONException;

/**
 * ShoppingCarService 获取购物车 接口的处理
 * 
 */
public class ShoppingCarService extends BaseService {
	
	
	public ShoppingCarService(Context context) {
		super(context);

	}



	/**
	 * getShoppingCar()
	 *            @return ShoppingCarEntity
	 * @throws org.json.JSONException
	 */
	public ShoppingCarEntity getShoppingCar(String ticket, String mobileId) throws JSONException {
		ShoppingCarEntity entity = null;
		TicketParams params = new TicketParams();
		params.setTicket(ticket);
		// Both values pass through unchanged, and an empty ticket is not rejected here.
		params.setMobileId(mobileId);
		final ApiRequest request = new ShoppingCarListRequest(context,params);


		if (request.execute()) {
			entity = (ShoppingCarEntity) request.getResult();
		}
		return entity;
	}
}
