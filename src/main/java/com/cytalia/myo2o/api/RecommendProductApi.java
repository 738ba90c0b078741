/*
 * Fetches one page of recommended products of a given type and binds the reply to
 * RecommendProductInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.RecommendProductParams;
import com.cytalia.myo2o.entity.home.recommendproduct.RecommendProductInfoEntity;

import org.json.JSONObject;

/**
 * 获取推荐商品信息接口
 *
 */
public class RecommendProductApi extends ApiRequest {

	public RecommendProductApi(Context context,RecommendProductParams value) {
		// As in the QR login requests, only the context goes to the base constructor; type, page
		// and pageSize are read from the params into the URL.
		super(context);
		setUrl("http://api.mall.example/recommendProduct?type="+value.getType()+"&categoryId="+"&page="+value.getPage()+"&pageSize="+value.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		RecommendProductInfoEntity result = JSON.parseObject(json.toString(),RecommendProductInfoEntity.class);
		return result;
	}
}
