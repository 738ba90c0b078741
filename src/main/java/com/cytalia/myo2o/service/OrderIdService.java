/*
 * Fetches order id information by sending an order id and a sub-order id through PayReadyApi with
 * the inherited context, then returns the parsed OrderIdEntity.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.PayReadyApi;
import com.cytalia.myo2o.api.params.OrderIdParams;
import com.cytalia.myo2o.entity.orderId.OrderIdEntity;

import org.json.JSONException;

/**
 * 获取订单Id信息的service层
 */
public class OrderIdService extends BaseService {

	public OrderIdService(Context context) {
		super(context);
	}

	/**
	 * 加载订单Id信息
	 * 
	 * @param orderId
	 *            订单id
	 * @param subOrderId
	 *            子订单Id
	 * @throws JSONException
	 */
	public OrderIdEntity loadOrderId(String orderId, String subOrderId)
			throws JSONException {
		OrderIdParams params = new OrderIdParams();
		params.setOrderId(orderId);
		// The sub-order id goes in through setSubOederid; a failed request makes the method return
		// null.
		params.setSubOederid(subOrderId);
		ApiRequest api = new PayReadyApi(context, params);
		if (api.isSuccess()) {
			return (OrderIdEntity) api.getResult();
		}
		return null;
	}
}
