/*
 * Loads one page of orders filtered by status. The type argument becomes the params' status, page
 * and size set the paging, and OrderListApi sends them with the inherited context.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.OrderListApi;
import com.cytalia.myo2o.api.params.OrderListParams;
import com.cytalia.myo2o.entity.order.OrderListEntity;

import org.json.JSONException;

/**
 * 订单列表service层
 */
public class OrderListService extends BaseService {

	public OrderListService(Context context) {
		super(context);
	}

	/**
	 * 加载订单列表信息
	 * 
	 * @param type
	 *            订单状态
	 * @param page
	 *            服务器页码
	 * @param size
	 *            每页显示的条数
	 * @throws JSONException
	 */
	public OrderListEntity loadOrderList(String type, String page, String size)
			throws JSONException {
		OrderListParams params = new OrderListParams();
		params.setStatus(type);
		params.setPage(page);
		params.setPageSize(size);
		ApiRequest api = new OrderListApi(context, params);
		// Any unsuccessful call returns null instead of an OrderListEntity.
		if (api.isSuccess()) {
			return (OrderListEntity) api.getResult();
		}
		return null;
	}

}
