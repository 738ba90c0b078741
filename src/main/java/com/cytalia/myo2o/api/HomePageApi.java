/*
 * Requests one page of home screen data by page number and maps the JSON reply onto
 * HomeInfoEntity; no ticket or params object is involved.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.home.HomeInfoEntity;

import org.json.JSONObject;

/**
 * 首页数据接口
 * 
 */
public class HomePageApi extends ApiRequest {

	public HomePageApi(Context context, int value) {
		super(context);
		setUrl("http://api.mall.example/pageData/index?page=" + value);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		HomeInfoEntity result = JSON.parseObject(json.toString(),
				HomeInfoEntity.class);
		return result;
	}
}
