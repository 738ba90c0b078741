/*
 * Searches one category page by page, optionally sorted, and binds the reply to
 * SearchByOrderInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SearchByOrderParams;
import com.cytalia.myo2o.entity.search.byorder.SearchByOrderInfoEntity;

import org.json.JSONObject;

/**
 * 排序搜索接口
 * 
 */
public class SearchByOrderApi extends ApiRequest {

	public SearchByOrderApi(Context context, SearchByOrderParams value) {
		super(context,value);
		// The sort key is appended only when getSort is non-null and non-empty, so a blank sort
		// sends the query without it. For example, id 5, page 1, size 20 and sort price give
		// id=5&page=1&pageSize=20&sort=price.
		if(value.getSort()!=null&&!TextUtils.isEmpty(value.getSort())){
			setUrl("http://api.mall.example/pSearch/category?id="
					+ value.getId() + "&page=" + value.getPage() + "&pageSize="
					+ value.getPageSize()+"&sort="+value.getSort());
		}else{
			setUrl("http://api.mall.example/pSearch/category?id="
					+ value.getId() + "&page=" + value.getPage() + "&pageSize="
					+ value.getPageSize());
		}		
	}

	@Override
	public Object parseResponse(JSONObject json) {
		SearchByOrderInfoEntity result = JSON.parseObject(json.toString(),
				SearchByOrderInfoEntity.class);
		return result;
	}
}
