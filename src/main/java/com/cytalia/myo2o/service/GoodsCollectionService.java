/*
 * Loads one page of goods collections. It wraps the page index and page size in PageParams, hands
 * them with the inherited context to CollectionListApi, and returns the parsed
 * GoodsCollectionEntity.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.CollectionListApi;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.entity.collection.GoodsCollectionEntity;

import org.json.JSONException;

/**
 * 商品收藏service层
 */
public class GoodsCollectionService extends BaseService {

	public GoodsCollectionService(Context context) {
		super(context);
	}

	/**
	 * 加载商品收藏信息
	 * 
	 * @param pag
	 *            服务器页面索引
	 * @param cnt
	 *            每页显示的条数
	 * @throws JSONException
	 */
	public GoodsCollectionEntity loadCollection(String pag, String cnt)
			throws JSONException {
		PageParams params = new PageParams();
		params.setPage(pag);
		params.setPageSize(cnt);
		ApiRequest api = new CollectionListApi(context, params);
		// An unsuccessful request yields null rather than an exception, so callers must check the
		// return value.
		if (api.isSuccess()) {
			return (GoodsCollectionEntity) api.getResult();
		}
		return null;
	}

}
