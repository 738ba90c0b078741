/*
 * Prepares payment for an order by sending the ticket, order id and sub-order id, and binds the
 * reply to OrderIdEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OrderIdParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.orderId.OrderIdEntity;

import org.json.JSONObject;

/**
 * 支付准备接口
 *
 */
public class PayReadyApi extends ApiRequest {

	public PayReadyApi(Context context,OrderIdParams value) {
		super(context,value);
		// Unlike the balance payment request, subOrderId is appended unconditionally, whatever
		// getSubOederid returns.
		setUrl("https://api.mall.example/pay/ready.user?ticket="+UserInfo.getInstance().getTicket()+"&orderId="+value.getOrderId()+"&subOrderId="+value.getSubOederid());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		OrderIdEntity result = JSON.parseObject(json.toString(),OrderIdEntity.class);
		return result;
	}

}
