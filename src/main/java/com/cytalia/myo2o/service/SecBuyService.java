/*
 * Wraps three SecBuy calls that all use SecBuyParams. getCrazyOrCancelLook sends a promotion id
 * through SecBuyCareRequest, and getCancelLook sends one through SecBuyCancelCareRequest.
 * getSecBuyList sends hour, page number, page size and promotion id through SecBuyPanicBuyRequest.
 * The two single-id calls share the SecBuyCrazyOrCancelLookEntity result type, each call returns
 * null when execute() fails, and JSONException propagates.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.SecBuyPanicBuyRequest;
import com.cytalia.myo2o.api.SecBuyCancelCareRequest;
import com.cytalia.myo2o.api.SecBuyCareRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.SecBuyParams;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyCrazyOrCancelLookEntity;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyInfoEntity;

import org.json.JSONException;

/**
 * SecBuyService 秒杀 接口的处理
 * 
 */
public class SecBuyService extends BaseService {
	
	
	public SecBuyService(Context context) {
		super(context);

	}



	/**
	 * getCrazyOrCancelLook()
	 *            @return SecBuyCrazyOrCancelLookEntity
	 * @throws org.json.JSONException
	 */
	public SecBuyCrazyOrCancelLookEntity getCrazyOrCancelLook(Long promotionId) throws JSONException {
		SecBuyCrazyOrCancelLookEntity entity = null;
		SecBuyParams params = new SecBuyParams();
		params.setPromotionId(promotionId);
		// Despite the method name, this always uses SecBuyCareRequest; the cancel request is used
		// only by getCancelLook.
		final ApiRequest request = new SecBuyCareRequest(context,params);


		if (request.execute()) {
			entity = (SecBuyCrazyOrCancelLookEntity) request.getResult();
		}
		return entity;
	}

	/**
	 * getSecBuyList()
	 *            @return SecBuyInfoEntity
	 * @throws org.json.JSONException
	 */
	public SecBuyInfoEntity getSecBuyList(Long promanid, Integer pageSize, Integer pageNum, Integer hourTh) throws JSONException {
		SecBuyInfoEntity entity = null;
		SecBuyParams params = new SecBuyParams();
		// The setter order differs from the argument order: hourTh goes to setHour and promanid to
		// setPromotionId. Each boxed value is passed through unchanged, null included.
		params.setHour(hourTh);
		params.setPageNum(pageNum);
		params.setPageSize(pageSize);
		params.setPromotionId(promanid);
		final ApiRequest request = new SecBuyPanicBuyRequest(context,params);


		if (request.execute()) {
			entity = (SecBuyInfoEntity) request.getResult();
		}
		return entity;
	}

	/**
	 * getCancelLook()
	 *            @return SecBuyCrazyOrCancelLookEntity
	 * @throws org.json.JSONException
	 */
	public SecBuyCrazyOrCancelLookEntity getCancelLook(Long promotionId) throws JSONException {
		SecBuyCrazyOrCancelLookEntity entity = null;
		SecBuyParams params = new SecBuyParams();
		params.setPromotionId(promotionId);
		// Same params shape as getCrazyOrCancelLook; only the request class differs.
		final ApiRequest request = new SecBuyCancelCareRequest(context,params);


		if (request.execute()) {
			entity = (SecBuyCrazyOrCancelLookEntity) request.getResult();
		}
		return entity;
	}


}
