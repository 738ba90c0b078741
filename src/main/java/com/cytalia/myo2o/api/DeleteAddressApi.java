/*
 * Deletes a saved address by id: the constructor sends the ticket and the id, and parseResponse
 * binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.DeleteAddressParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 删除地址
 * 
 * */
public class DeleteAddressApi extends ApiRequest {

	public DeleteAddressApi(Context context, DeleteAddressParams params) {
		super(context, params);
		// The id is appended in its string form with no encoding.
		setUrl("https://api.shop.example/address/delete.user?ticket="
				+ UserInfo.getInstance().getTicket()+"&id="+params.getId());
	}

	@Override
	public Object parseResponse(JSONObject response) {

		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
