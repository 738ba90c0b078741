/*
 * Submits a refund or return request. The nine arguments go in order into the
 * TuiKuanShenQingParams constructor, a ReturnApplyRequest runs, and the CommonEntity reply is
 * returned, or null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ReturnApplyRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.TuiKuanShenQingParams;
import com.cytalia.myo2o.entity.order.CommonEntity;

import org.json.JSONException;

/**
 * RefundService 接收申请退款 接口的处理
 * 
 */
public class RefundService extends BaseService {
	
	
	public RefundService(Context context) {
		super(context);

	}



	/**
	 * applyRefund 申请退款退货
	 *            @return CommonEntity
	 * @throws org.json.JSONException
	 */
	public CommonEntity applyRefund(Integer billId, String subBillId, Double returnPrice, String returnNote, String content, Integer refundType, String bank, String user, String bankId) throws JSONException {
		CommonEntity entity = null;
		// The argument order must match the constructor's parameter order. Several neighbouring
		// parameters are Strings, so a swap would still compile.
		TuiKuanShenQingParams params = new TuiKuanShenQingParams(billId,subBillId,returnPrice,returnNote,content,refundType,bank,user,bankId);
		final ApiRequest request = new ReturnApplyRequest(context,params);
		if (request.execute()) {
			entity = (CommonEntity) request.getResult();
		}
		return entity;
	}
}
