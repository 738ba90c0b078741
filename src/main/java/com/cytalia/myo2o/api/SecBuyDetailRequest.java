/*
 * Fetches promotion product details for one id and binds the reply to a SecBuyGoodsInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.goods.secbuy.SecBuyGoodsInfoEntity;

import org.json.JSONObject;

public class SecBuyDetailRequest extends ApiRequest{

	/**
	 * The id is a primitive long, so the query always carries a number, e.g. 15 gives
	 * promotionProductId=15.
	 */
	public SecBuyDetailRequest(Context context, long promotionProductId) {
		super(context);
		setUrl("http://api.shop.example/promotion/detail?promotionProductId="+promotionProductId);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		SecBuyGoodsInfoEntity entity = JSON.parseObject(response.toString(), SecBuyGoodsInfoEntity.class);
		return entity;
	}

}
