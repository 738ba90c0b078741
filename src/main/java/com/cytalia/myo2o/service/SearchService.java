/*
 * Runs a keyword search with paging, sort order and shop and category filters. All six arguments
 * are copied into SearchParams, a SearchRequest runs, and the SearchKeyInfoEntity is returned, or
 * null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.SearchRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.SearchParams;
import com.cytalia.myo2o.entity.search.SearchKeyInfoEntity;

import org.json.JSONException;

/**
 * SearchService 关键字搜索 接口的处理
 * 
 */
public class SearchService extends BaseService {
	
	
	public SearchService(Context context) {
		super(context);

	}



	/**
	 * searchKeys()
	 *            @return SearchKeyInfoEntity
	 * @throws org.json.JSONException
	 */
	public SearchKeyInfoEntity searchKeys(String key,Integer page,Integer pageSize,String sort,String shop,String cat) throws JSONException {
		SearchKeyInfoEntity entity = null;
		SearchParams params = new SearchParams();
		// No argument is checked or trimmed here, so an empty key is sent as it is.
		params.setKey(key);
		params.setPage(page);
		params.setPageSize(pageSize);
		params.setSort(sort);
		params.setShop(shop);
		params.setCat(cat);
		final ApiRequest request = new SearchRequest(context,params);


		if (request.execute()) {
			entity = (SearchKeyInfoEntity) request.getResult();
		}
		return entity;
	}
}
