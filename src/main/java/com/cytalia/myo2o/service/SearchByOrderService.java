/*
 * Runs a sorted, paged search for an id. The four arguments fill SearchByOrderParams, a
 * SearchByOrderApi request runs, and its SearchByOrderInfoEntity is returned, or null on failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.SearchByOrderApi;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.SearchByOrderParams;
import com.cytalia.myo2o.entity.search.byorder.SearchByOrderInfoEntity;

import org.json.JSONException;

/**
 * SearchByOrderService 按条件搜索 接口的处理
 * 
 */
public class SearchByOrderService extends BaseService {
	
	
	public SearchByOrderService(Context context) {
		super(context);

	}



	/**
	 * getSearchByOrder()
	 *            @return SearchByOrderInfoEntity
	 * @throws org.json.JSONException
	 */
	public SearchByOrderInfoEntity getSearchByOrder(String id, Integer page, Integer pageSize, String sort) throws JSONException {
		SearchByOrderInfoEntity entity = null;
		SearchByOrderParams params = new SearchByOrderParams();
		// page and pageSize are boxed Integers passed through as given, so null values reach the
		// params object unchanged.
		params.setId(id);
		params.setPage(page);
		params.setPageSize(pageSize);
		params.setSort(sort);
		final ApiRequest request = new SearchByOrderApi(context,params);


		if (request.execute()) {
			entity = (SearchByOrderInfoEntity) request.getResult();
		}
		return entity;
	}
}
