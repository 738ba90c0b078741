/*
 * Loads home page data by passing the context and the isRefresh flag unchanged to HomePageApi,
 * then returns the parsed HomeInfoEntity.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.HomePageApi;
import com.cytalia.myo2o.entity.home.HomeInfoEntity;

import org.json.JSONException;

/**
 * 首页service层
 */
public class HomeService extends BaseService {

	public HomeService(Context context) {
		super(context);
	}

	/**
	 * 加载首页信息
	 * 
	 * @throws JSONException
	 */
	public HomeInfoEntity loadHomeInfo(int isRefresh) throws JSONException {
		ApiRequest api = new HomePageApi(context, isRefresh);
		// Returns null when the request is not successful.
		if (api.isSuccess()) {
			return (HomeInfoEntity) api.getResult();
		}
		return null;
	}

}
