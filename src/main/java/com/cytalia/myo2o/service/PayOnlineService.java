/*
 * Submits an order payment by putting the order id, sub-order id and total fee in PayOnlineParams
 * and sending them through BalanceToPayApi. It returns the resulting GeneralEntity.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.BalanceToPayApi;
import com.cytalia.myo2o.api.params.PayOnlineParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONException;

/**
 * 在线支付service层
 */
public class PayOnlineService extends BaseService {

	public PayOnlineService(Context context) {
		super(context);
	}

	/**
	 * 订单支付
	 * 
	 * @param orderId
	 *            订单ID
	 * @param subOrderId
	 *            子订单Id
	 * @param totalFee
	 *            支付费用
	 * @throws JSONException
	 */
	public GeneralEntity payOnline(long orderId, String subOrderId,
			double totalFee) throws JSONException {
		PayOnlineParams params = new PayOnlineParams();
		params.setOrderId(orderId);
		params.setTotalFee(totalFee);
		params.setSubOrderId(subOrderId);
		ApiRequest api = new BalanceToPayApi(context, params);
		// Unlike the other services, this one gates the result on isAvailable rather than
		// isSuccess; when it is false the method returns null.
		if (api.isAvailable()) {
			return (GeneralEntity) api.getResult();
		}
		return null;
	}
}
