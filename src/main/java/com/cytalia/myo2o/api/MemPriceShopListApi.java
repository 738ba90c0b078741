/*
 * Fetches one page of member-price shops, passing pageNum and pageSize from
 * MemPriceShopListParams, and returns the reply as MemPriceShopListInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.MemPriceShopListParams;
import com.cytalia.myo2o.entity.memprice.shoplist.MemPriceShopListInfoEntity;

import org.json.JSONObject;

/**
 * 会员价店铺列表接口
 *
 */
public class MemPriceShopListApi extends ApiRequest {

	public MemPriceShopListApi(Context context,MemPriceShopListParams value) {
		super(context,value);
		// No ticket is sent, so the list does not read UserInfo.
		setUrl("http://api.mall.example/flj/companyList?pageNum="+value.getPageNum()+"&pageSize="+value.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		MemPriceShopListInfoEntity result = JSON.parseObject(json.toString(),MemPriceShopListInfoEntity.class);
		return result;
	}

}
