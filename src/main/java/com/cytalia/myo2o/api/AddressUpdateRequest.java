/*
 * Builds an address-update call as one query URL, with the session ticket and every address field
 * in the query, and binds the JSON reply to a GeneralEntity through fastjson.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UpdataAddressParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.DecodeUtil;

import org.json.JSONObject;

public class AddressUpdateRequest extends ApiRequest{

	public AddressUpdateRequest(Context context, UpdataAddressParams params ) {
		super(context, params);
		// The ticket is read from the UserInfo singleton here in the constructor, so the URL keeps
		// that value afterwards. Name, city, province, area and address text go through
		// DecodeUtil.EncodeU8. Phone, send, ids and postcode are appended as their plain string
		// form.
		setUrl("https://api.shop.example/address/update.user?ticket="+UserInfo.getInstance().getTicket()
				+"&name="+DecodeUtil.EncodeU8(params.getName())+"&cityName="+DecodeUtil.EncodeU8(params.getCityName())
				+"&provinceName="+DecodeUtil.EncodeU8(params.getProvinceName())+"&areaName="+DecodeUtil.EncodeU8(params.getAreaName())
				+"&address="+DecodeUtil.EncodeU8(params.getAddress())
				+"&phone="+params.getPhone()+"&send="+params.getSend()
				+"&id="+params.getId()+"&aid="+params.getAid()+"&postcode="+params.getPostcode()
				+"&cityId="+params.getCityId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		GeneralEntity entity=JSON.parseObject(response.toString(),GeneralEntity.class);
		return entity;
	}

}
