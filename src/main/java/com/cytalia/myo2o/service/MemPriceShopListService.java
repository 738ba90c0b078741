/*
 * Loads one page of the member price shop list. Page number and page size are set on
 * MemPriceShopListParams, MemPriceShopListApi performs the request with the inherited context, and
 * the parsed entity is returned.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.MemPriceShopListApi;
import com.cytalia.myo2o.api.params.MemPriceShopListParams;
import com.cytalia.myo2o.entity.memprice.shoplist.MemPriceShopListInfoEntity;

import org.json.JSONException;

/**
 * 会员价商铺列表service层
 */
public class MemPriceShopListService extends BaseService {

	public MemPriceShopListService(Context context) {
		super(context);
	}

	/**
	 * 加载会员价商铺列表信息
	 * 
	 * @param pageNum
	 *            服务器页面索引
	 * @param pageSize
	 *            每页显示的条数
	 * @throws JSONException
	 */
	public MemPriceShopListInfoEntity loadMemPriceShopList(Integer pageNum,
			Integer pageSize) throws JSONException {
		MemPriceShopListParams params = new MemPriceShopListParams();
		params.setPageSize(pageSize);
		params.setPageNum(pageNum);
		ApiRequest api = new MemPriceShopListApi(context, params);
		// An unsuccessful request yields null, so every caller needs a null check before using the
		// list.
		if (api.isSuccess()) {
			return (MemPriceShopListInfoEntity) api.getResult();
		}
		return null;
	}

}
