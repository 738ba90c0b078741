/*
 * Fetches SecBuy goods details for a promotion id. SecBuyDetailRequest takes the id directly,
 * without a params object, and the result comes back as SecBuyGoodsInfoEntity, or null on failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.SecBuyDetailRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.entity.goods.secbuy.SecBuyGoodsInfoEntity;

import org.json.JSONException;

/**
 * SecBuyGoodsService 接收秒杀商品详情 接口的处理
 * 
 */
public class SecBuyGoodsService extends BaseService {
	
	
	public SecBuyGoodsService(Context context) {
		super(context);

	}



	/**
	 * getSecBuyGoodsInfo()
	 *            @return SecBuyGoodsInfoEntity
	 * @throws org.json.JSONException
	 */
	public SecBuyGoodsInfoEntity getSecBuyGoodsInfo(long promotionId) throws JSONException {
		SecBuyGoodsInfoEntity entity = null;
		// promotionId is a primitive long, so unlike the boxed ids in SecBuyService, no null id
		// can be passed.
		final ApiRequest request = new SecBuyDetailRequest(context,promotionId);


		if (request.execute()) {
			entity = (SecBuyGoodsInfoEntity) request.getResult();
		}
		return entity;
	}
}
