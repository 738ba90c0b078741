/*
 * Fetches a category's details by building a CategoryDetailsApi request from the caller's query
 * ID, running it once and casting its result to CategoryDetailsEntity. A request whose execute()
 * returns false yields null, and a JSONException goes to the caller.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.CategoryDetailsApi;
import com.cytalia.myo2o.entity.category.CategoryDetailsEntity;

import org.json.JSONException;

/**
 * File：CategoryService.java
 * Description：所有商品分类Android Service层
 */
public class CategoryService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public CategoryService(Context context) {
		super(context);
	}
	
	/**
	 * 获取分类详情请求
	 * @param queryID Query ID
	 */
	public CategoryDetailsEntity getCategoryDetails(String queryID) throws JSONException {
		CategoryDetailsApi api = new CategoryDetailsApi(context, queryID);
		if (api.execute()) {
			return (CategoryDetailsEntity) api.getResult();
		}
		return null;
	}

}
