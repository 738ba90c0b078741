/*
 * Fetches the user's wealth data of the requested type: OnSaleParams is read only for getType,
 * which is appended after the session ticket, and the reply binds to SaleEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.OnSaleParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.sale.SaleEntity;

import org.json.JSONObject;

/**
 * 财富接口
 *
 */
public class WealthApi extends ApiRequest {

	public WealthApi(Context context,OnSaleParams value) {
		super(context,value);
		setUrl("https://api.mall.example/user/wealth.user?ticket="+UserInfo.getInstance().getTicket()+"&type="+value.getType());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		SaleEntity result = JSON.parseObject(json.toString(),SaleEntity.class);
		return result;
	}

}
