/*
 * Fetches one page of the user's collected goods: the page number and page size from PageParams go
 * into the query next to the ticket, and the reply binds to GoodsCollectionEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.GoodsCollectionEntity;

import org.json.JSONObject;

/**
 * 收藏列表接口
 *
 */
public class CollectionListApi extends ApiRequest {

	public CollectionListApi(Context context,PageParams value) {
		super(context,value);
		// The query names here are page and pageSize, unlike the pageNum used by the Fucoin usage
		// request.
		setUrl("https://api.mall.example/collectProduct/list.user?ticket="+UserInfo.getInstance().getTicket()+"&page="+value.getPage()+"&pageSize="+value.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GoodsCollectionEntity result = JSON.parseObject(json.toString(),GoodsCollectionEntity.class);
		return result;
	}

}
