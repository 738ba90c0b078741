/*
 * Requests the user's full address list using only the session ticket from UserInfo, and maps the
 * JSON reply onto an AddressEntity through fastjson.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.address.AddressEntity;

import org.json.JSONObject;

/**
 * 地址列表接口
 *
 */
public class AddressListApi extends ApiRequest {

	public AddressListApi(Context context) {
		super(context);
		setUrl("https://api.mall.example/address/all.user?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		AddressEntity result = JSON.parseObject(json.toString(),AddressEntity.class);
		return result;
	}
}
