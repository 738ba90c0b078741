/*
 * Looks up shipment tracking: the constructor sends the ticket, the express type and the express
 * number, and parseResponse binds the reply to an ExpressEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ExpressParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.express.ExpressEntity;

import org.json.JSONObject;

/**
 *  快递查询
 * 
 * */
public class ExpressLogisticsApi extends ApiRequest {

	public ExpressLogisticsApi(Context context,ExpressParams mExpressParams) {
		super(context, mExpressParams);

		// Neither value is encoded, so both are appended in their string form.
		setUrl("https://api.shop.example/order/getTogistics.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&expressType="
				+ mExpressParams.getExpressType() + "&expressNo="
				+ mExpressParams.getExpressNo());

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), ExpressEntity.class);
	}

}
