/*
 * Fetches a page of promotion items for a promotion and hour, sending the session ticket with
 * paging values. The reply is bound to a SecBuyInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SecBuyParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyInfoEntity;

import org.json.JSONObject;

public class SecBuyPanicBuyRequest extends ApiRequest{

	public SecBuyPanicBuyRequest(Context context, SecBuyParams params) {
		super(context);
		// Here the promotion id is sent as promotionId, not promotionProductId as in the care
		// requests. Paging uses pageNum rather than page.
		setUrl("https://api.shop.example/promotion/panicBuy?ticket="+UserInfo.getInstance().getTicket()
				+"&promotionId="+params.getPromotionId()+"&pageSize="+params.getPageSize()
				+"&pageNum="+params.getPageNum()+"&hour="+params.getHour());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		SecBuyInfoEntity entity = JSON.parseObject(response.toString(), SecBuyInfoEntity.class);
		return entity;
	}

}
