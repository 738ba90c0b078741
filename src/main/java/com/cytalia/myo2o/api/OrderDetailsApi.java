/*
 * Loads the details of a single sub-order for the holder of the current ticket and binds the reply
 * to OrderDetailsEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OrderDetailsParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.order.details.OrderDetailsEntity;

import org.json.JSONObject;

/**
 * 订单详情接口
 *
 */
public class OrderDetailsApi extends ApiRequest {

	public OrderDetailsApi(Context context,OrderDetailsParams value) {
		super(context,value);
		// The order is looked up by subOrderId alone; no parent order id is sent.
		setUrl("https://api.mall.example/order/detail.user?ticket="+UserInfo.getInstance().getTicket()+"&subOrderId="+value.getSubOrderId());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		OrderDetailsEntity result = JSON.parseObject(json.toString(),OrderDetailsEntity.class);
		return result;
	}

}
