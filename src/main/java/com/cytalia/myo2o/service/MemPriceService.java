/*
 * Loads the member price home page data through MemPriceApi, which takes only the context, so no
 * request parameters are built.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.MemPriceApi;
import com.cytalia.myo2o.entity.memprice.MemPriceInfoEntity;

import org.json.JSONException;

/**
 * 会员价首页service层
 */
public class MemPriceService extends BaseService {

	public MemPriceService(Context context) {
		super(context);
	}

	/**
	 * 加载会员价首页信息
	 * 
	 * @throws JSONException
	 */
	public MemPriceInfoEntity loadMemPriceInfo() throws JSONException {
		ApiRequest api = new MemPriceApi(context);
		// Callers get null rather than an exception when the request fails.
		if (api.isSuccess()) {
			return (MemPriceInfoEntity) api.getResult();
		}
		return null;
	}

}
