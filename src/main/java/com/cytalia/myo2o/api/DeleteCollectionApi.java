/*
 * Removes a product from the user's collection and parses the reply as a CollectionEntity, the
 * same entity the add and check requests return.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CollectionParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.CollectionEntity;

import org.json.JSONObject;

/**
 * 取消收藏接口
 *
 */
public class DeleteCollectionApi extends ApiRequest {

	public DeleteCollectionApi(Context context,CollectionParams value) {
		super(context,value);
		// The single id from getGoodId is sent under the name productIdList.
		setUrl("https://api.mall.example/collectProduct/delete.user?ticket="+UserInfo.getInstance().getTicket()+"&productIdList="+value.getGoodId());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		CollectionEntity result = JSON.parseObject(json.toString(),CollectionEntity.class);
		return result;
	}

}
