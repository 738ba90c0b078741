/*
 * Fetches the details of a category: the constructor appends the given id as pid, and
 * parseResponse binds the reply to a CategoryDetailsEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.category.CategoryDetailsEntity;

import org.json.JSONObject;

/**
 * 分类详情
 * 
 * */
public class CategoryDetailsApi extends ApiRequest {

	public CategoryDetailsApi(Context context,String cid) {
		// Only the context reaches the base constructor; the id travels in the URL alone.
		super(context);
		setUrl("http://api.shop.example/category/categoryInfo.json?pid="+cid);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), CategoryDetailsEntity.class);
	}

}
