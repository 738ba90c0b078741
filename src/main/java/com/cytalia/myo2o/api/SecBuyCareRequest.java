/*
 * Registers the user's interest in a promotion product, sending the session ticket and promotion
 * id. The reply type is the same one the cancel request uses.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SecBuyParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyCrazyOrCancelLookEntity;

import org.json.JSONObject;

public class SecBuyCareRequest extends ApiRequest{

	public SecBuyCareRequest(Context context, SecBuyParams params) {
		// params is not passed to the base class. Its promotion id is read once, here, into the
		// URL.
		super(context);
		setUrl("https://api.shop.example/promotion/care.user?ticket="+UserInfo.getInstance().getTicket()
				+"&promotionProductId="+params.getPromotionId());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		SecBuyCrazyOrCancelLookEntity certEntity = JSON.parseObject(response.toString(), SecBuyCrazyOrCancelLookEntity.class);
		return certEntity;
	}

}
