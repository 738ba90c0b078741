/*
 * Requests the confirmation data for an order built from cart items: the constructor sends the
 * ticket and the part numbers, and parseResponse binds the reply to a FirmShoppingCarEntity rather
 * than a generic result.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CartOrderParam;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.firm.carfirm.FirmShoppingCarEntity;

import org.json.JSONObject;

public class ConfirmCartOrderApi extends ApiRequest {

	public ConfirmCartOrderApi(Context context,
			CartOrderParam mConfirmCartOrderParam) {
		super(context, mConfirmCartOrderParam);
		// partNumbers is sent unencoded, in whatever string form the params hold.
		setUrl("https://api.shop.example/order/confirmCart.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&partNumbers="
				+ mConfirmCartOrderParam.getPartNumbers());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), FirmShoppingCarEntity.class);
	}

}
