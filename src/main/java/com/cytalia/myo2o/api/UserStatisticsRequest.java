/*
 * Fetches the signed-in user's statistics and binds the JSON reply to a StatisticsEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.TicketParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;

import org.json.JSONObject;

public class UserStatisticsRequest extends ApiRequest{

	public UserStatisticsRequest(Context context, TicketParams params) {
		super(context, params);

		// params goes to the base class but is not read here. The ticket comes from the UserInfo
		// singleton instead.
		setUrl("https://api.shop.example/user/statistic.user?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		StatisticsEntity entity = JSON.parseObject(response.toString(), StatisticsEntity.class);
		return entity;
	}

}
