/*
 * Fetches one page of the user's collected shops, using the session ticket and the paging values
 * from PageParams, and binds the reply to ShopsColleciotnListEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.ShopsColleciotnListEntity;

import org.json.JSONObject;

public class CollectionListRequest extends ApiRequest{

	public CollectionListRequest(Context context, PageParams params) {
		super(context, params);

		// Paging values are appended as given, e.g. page 2 with pageSize 10 gives
		// page=2&pageSize=10.
		setUrl("https://api.shop.example/collectShop/list.user?ticket="+UserInfo.getInstance().getTicket()
				+"&page="+params.getPage()+"&pageSize="+params.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		ShopsColleciotnListEntity entity = JSON.parseObject(response.toString(), ShopsColleciotnListEntity.class);
		return entity;
	}
	
}
