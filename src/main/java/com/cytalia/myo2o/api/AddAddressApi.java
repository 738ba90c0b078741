/*
 * Builds the add-address request as a URL query that carries the session ticket and every field
 * from AddAddressParams, then turns the JSON reply into a GeneralEntity through fastjson. Name,
 * city, province, area and street text pass through DecodeUtil.EncodeU8 first; phone, send, aid,
 * postcode and cityId are appended as their plain string forms.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.AddAddressParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.DecodeUtil;

import org.json.JSONObject;

/**
 * 新增地址接口
 *
 */
public class AddAddressApi extends ApiRequest {

	public AddAddressApi(Context context,AddAddressParams value) {
		super(context,value);
		
		// The ticket is read from the UserInfo singleton when this object is built, so a ticket
		// set later is not used by this request.
		setUrl("https://api.mall.example/address/add.user?ticket="+UserInfo.getInstance().getTicket()+"&name=" 
				+DecodeUtil.EncodeU8(value.getName())+"&cityName="+DecodeUtil.EncodeU8(value.getCityName())+"&provinceName="+DecodeUtil.EncodeU8(value.getProvinceName())+"&areaName="
		         +DecodeUtil.EncodeU8(value.getAreaName())+"&address="+DecodeUtil.EncodeU8(value.getAddress())+"&phone="+value.getPhone()+"&send="
		         +value.getSend()+"&aid="+value.getAid()+"&postcode="+value.getPostcode()+"&cityId="+value.getCityId());
		
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result =JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}
	
}
