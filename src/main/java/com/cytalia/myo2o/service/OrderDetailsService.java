/*
 * Sends one sub-order ID through ExtendedReceiptApi and returns the resulting GeneralEntity, or
 * null when execute() reports failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ExtendedReceiptApi;
import com.cytalia.myo2o.api.params.OrderDetailsParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONException;

/**
 * File：OrderDetailsService.java
 * Description：获取小票详情Android Service层
 */
public class OrderDetailsService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public OrderDetailsService(Context context) {
		super(context);
	}

	/**
	 * 根据子订单ID发送请求
	 * @param suborderid 子订单ID
	 * @return GeneralEntity
	 * @throws JSONException 异常
	 */
	public GeneralEntity extendReceipt(String suborderid) throws JSONException {
		OrderDetailsParams params = new OrderDetailsParams();
		// The sub-order ID is the only field this method sets on the params.
		params.setSubOrderId(suborderid);
		ExtendedReceiptApi api = new ExtendedReceiptApi(context, params);
		if (api.execute()) {
			// The cast expects ExtendedReceiptApi's result to be a GeneralEntity; JSONException is
			// declared, not caught here.
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
}
