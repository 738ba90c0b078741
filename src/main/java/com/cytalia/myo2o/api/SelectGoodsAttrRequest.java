/*
 * Fetches image and attribute data for one product specification and binds the reply to a
 * SelectGoodsAttrEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.goods.selectgoods.SelectGoodsAttrEntity;

import org.json.JSONObject;

public class SelectGoodsAttrRequest extends ApiRequest{

	public SelectGoodsAttrRequest(Context context, Long specificationsId) {
		super(context);
		// The id goes in by string concatenation, e.g. 42 gives specificationsId=42.
		setUrl("http://api.shop.example/product/image?specificationsId="+specificationsId);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		SelectGoodsAttrEntity entity = JSON.parseObject(response.toString(), SelectGoodsAttrEntity.class);
		return entity;
	}

}
