/*
 * Fetches attribute data for a goods SKU. The skuId goes straight into SelectGoodsAttrRequest, and
 * the SelectGoodsAttrEntity is returned, or null if execute() reports failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.SelectGoodsAttrRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.entity.goods.selectgoods.SelectGoodsAttrEntity;

import org.json.JSONException;

/**
 * SelectGoodsAttrService 商品属性 接口的处理
 * 
 */
public class SelectGoodsAttrService extends BaseService {
	
	
	public SelectGoodsAttrService(Context context) {
		super(context);

	}



	/**
	 * getSelectGoodsAttr()
	 *            @return SelectGoodsAttrEntity
	 * @throws org.json.JSONException
	 */
	public SelectGoodsAttrEntity getSelectGoodsAttr(Long skuId) throws JSONException {
		SelectGoodsAttrEntity entity = null;
		// skuId is a boxed Long handed over unchanged, so a null id reaches the request.
		final ApiRequest request = new SelectGoodsAttrRequest(context,skuId);
		if (request.execute()) {
			entity = (SelectGoodsAttrEntity) request.getResult();
		}
		return entity;
	}
}
