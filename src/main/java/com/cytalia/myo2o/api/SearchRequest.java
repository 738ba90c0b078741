/*
 * Runs a product search using the key, paging, sort, shop and category values from SearchParams,
 * and binds the reply to a SearchKeyInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SearchParams;
import com.cytalia.myo2o.entity.search.SearchKeyInfoEntity;

import org.json.JSONObject;

public class SearchRequest extends ApiRequest{

	public SearchRequest(Context context, SearchParams params) {
		super(context, params);

		// Only the key is encoded, e.g. "red shoe" becomes red%20shoe through Uri.encode. The
		// other values are appended as their string form.
		setUrl("http://api.shop.example/pSearch?key="+Uri.encode(params.getKey())+"&page="+params.getPage()
			+"&pageSize="+params.getPageSize()+"&sort="+params.getSort()
			+"&shop="+params.getShop()+"&cat="+params.getCat());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		SearchKeyInfoEntity entity = JSON.parseObject(response.toString(), SearchKeyInfoEntity.class);
		return entity;
	}

}
