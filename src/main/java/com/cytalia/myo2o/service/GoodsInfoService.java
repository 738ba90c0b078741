/*
 * Loads a product's detail data. The product id, specification id, quantity and user id go into
 * GoodsDataParams, which GoodsDetailApi sends using the inherited context.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.GoodsDetailApi;
import com.cytalia.myo2o.api.params.GoodsDataParams;
import com.cytalia.myo2o.entity.goods.GoodsInfoEntity;

import org.json.JSONException;

/**
 * 商品详情service层
 */
public class GoodsInfoService extends BaseService {

	public GoodsInfoService(Context context) {
		super(context);
	}

	/**
	 * 加载商品的详细信息
	 * 
	 * @param productId
	 *            商品ID
	 * @param percificationId
	 *            商品规格ID
	 * @param quantity
	 *            商品数量
	 * @param userId
	 *            用户ID
	 * @throws JSONException
	 */
	public GoodsInfoEntity loadGoodsInfo(Long productId, Long percificationId,
			Integer quantity, Long userId) throws JSONException {
		GoodsDataParams params = new GoodsDataParams();
		params.setProductId(productId);
		// The percificationId argument becomes the specifications id of the request.
		params.setSpecificationsId(percificationId);
		params.setUserId(userId);
		params.setQuantity(quantity);
		ApiRequest api = new GoodsDetailApi(context, params);
		// A failed request returns null instead of throwing, so the caller decides how to react.
		if (api.isSuccess()) {
			return (GoodsInfoEntity) api.getResult();
		}
		return null;
	}
}
