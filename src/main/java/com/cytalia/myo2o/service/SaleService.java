/*
 * Loads promotion data of one type. The type string goes into OnSaleParams, WealthApi performs the
 * request with the inherited context, and the parsed SaleEntity is returned.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.WealthApi;
import com.cytalia.myo2o.api.params.OnSaleParams;
import com.cytalia.myo2o.entity.sale.SaleEntity;

import org.json.JSONException;

/**
 * 促销信息service层
 */
public class SaleService extends BaseService {

	public SaleService(Context context) {
		super(context);
	}

	/**
	 * 按类型加载促销信息
	 * 
	 * @throws JSONException
	 */
	public SaleEntity loadSale(String type) throws JSONException {
		OnSaleParams params = new OnSaleParams();
		params.setType(type);
		ApiRequest api = new WealthApi(context, params);
		// Null comes back when the request fails.
		if (api.isSuccess()) {
			return (SaleEntity) api.getResult();
		}
		return null;
	}

}
