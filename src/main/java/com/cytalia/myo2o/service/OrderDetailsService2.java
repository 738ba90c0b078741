/*
 * Loads the details of one sub-order by placing its id in OrderDetailsParams and calling
 * OrderDetailsApi with the context from BaseService.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.OrderDetailsApi;
import com.cytalia.myo2o.api.params.OrderDetailsParams;
import com.cytalia.myo2o.entity.order.details.OrderDetailsEntity;

import org.json.JSONException;

/**
 * 订单详情service层
 */
public class OrderDetailsService2 extends BaseService {

	public OrderDetailsService2(Context context) {
		super(context);
	}

	/**
	 * 加载订单详情
	 * 
	 * @param subOrderId
	 *            子订单ID
	 * @throws JSONException
	 */
	public OrderDetailsEntity loadOrderDetails(String subOrderId)
			throws JSONException {
		OrderDetailsParams params = new OrderDetailsParams();
		params.setSubOrderId(subOrderId);
		ApiRequest api = new OrderDetailsApi(context, params);
		// The result is cast to OrderDetailsEntity only on success; a failed request returns null.
		if (api.isSuccess()) {
			return (OrderDetailsEntity) api.getResult();
		}
		return null;
	}
}
