/*
 * Requests the pre-order summary for buying a promotion product directly. It sends the session
 * ticket, specification id, quantity and promotion id, and binds the reply to a FirmEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SecBuyFirmOrderParam;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.firm.FirmEntity;

import org.json.JSONObject;

public class SecBuyFirmOrderRequest extends ApiRequest{

	public SecBuyFirmOrderRequest(Context context, SecBuyFirmOrderParam params) {
		super(context, params);
		// The promotion id is sent as promotionProductId. Quantity and ids are appended by string
		// concatenation without encoding.
		setUrl("https://api.shop.example/order/directBuyInfo.user?ticket="+UserInfo.getInstance().getTicket()
				+"&specificationId="+params.getSpecificationId()
				+"&quantity="+params.getQuantity()
				+"&promotionProductId="+params.getPromotionId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		FirmEntity entity = JSON.parseObject(response.toString(), FirmEntity.class);
		return entity;
	}

}
