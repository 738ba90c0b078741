/*
 * Loads one page of recommended products. Type, page number and page size go into
 * RecommendProductParams, a RecommendProductApi request runs, and the RecommendProductInfoEntity
 * is returned, or null on failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.RecommendProductApi;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.RecommendProductParams;
import com.cytalia.myo2o.entity.home.recommendproduct.RecommendProductInfoEntity;

import org.json.JSONException;

/**
 * RecommendProductService 推荐商品 接口的处理
 * 
 */
public class RecommendProductService extends BaseService {
	
	
	public RecommendProductService(Context context) {
		super(context);

	}



	/**
	 * getRecommendProducts()
	 *            @return RecommendProductInfoEntity
	 * @throws org.json.JSONException
	 */
	public RecommendProductInfoEntity getRecommendProducts(Integer type,int pageNumber, int pageSize) throws JSONException {
		RecommendProductInfoEntity entity = null;
		RecommendProductParams params = new RecommendProductParams();
		// type is a boxed Integer and may be null. The page values are primitives, so they always
		// carry a number.
		params.setType(type);
		params.setPage(pageNumber);
		params.setPageSize(pageSize);
		final ApiRequest request = new RecommendProductApi(context,params);


		if (request.execute()) {
			entity = (RecommendProductInfoEntity) request.getResult();
		}
		return entity;
	}
}
