/*
 * Lists the user's orders filtered by status, one page at a time, and returns the parsed
 * OrderListEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OrderListParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.order.OrderListEntity;

import org.json.JSONObject;

/**
 * 订单列表接口
 *
 */
public class OrderListApi extends ApiRequest {

	public OrderListApi(Context context,OrderListParams value) {
		super(context,value);
		// Status, page and pageSize come straight from OrderListParams as string forms, so status
		// 2, page 1 and size 10 give status=2&page=1&pageSize=10.
		setUrl("https://api.mall.example/order/query.user?ticket="+UserInfo.getInstance().getTicket()+"&status="+value.getStatus()+"&page="+value.getPage()+"&pageSize="+value.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		OrderListEntity result = JSON.parseObject(json.toString(),OrderListEntity.class);
		return result;
	}

}
