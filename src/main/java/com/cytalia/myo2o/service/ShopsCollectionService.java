/*
 * Loads a page of the shop collection list. Two string arguments fill a PageParams, a
 * CollectionListRequest runs, and the ShopsColleciotnListEntity result is returned, or null on
 * failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.CollectionListRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.entity.collection.ShopsColleciotnListEntity;

import org.json.JSONException;

/**
 * ShopsCollectionService 店铺收藏列表 接口的处理
 * 
 */
public class ShopsCollectionService extends BaseService {
	
	
	public ShopsCollectionService(Context context) {
		super(context);

	}



	/**
	 * getShopsCollectionList()
	 *            @return ShopsColleciotnListEntity
	 * @throws org.json.JSONException
	 */
	public ShopsColleciotnListEntity getShopsCollectionList(String userMobile, String adCode) throws JSONException {
		ShopsColleciotnListEntity entity = null;
		PageParams params = new PageParams();
		// The arguments are copied in order: userMobile into the page field and adCode into the
		// page-size field.
		params.setPage(userMobile);
		params.setPageSize(adCode);
		final ApiRequest request = new CollectionListRequest(context,params);

		if (request.execute()) {
			entity = (ShopsColleciotnListEntity) request.getResult();
		}
		return entity;
	}
}
