/*
 * Fetches user statistics for a session ticket. Only the ticket goes into TicketParams, a
 * UserStatisticsRequest runs, and the StatisticsEntity is returned, or null if execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.UserStatisticsRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.TicketParams;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;

import org.json.JSONException;

/**
 * StatisticsService 用户统计 接口的处理
 * 
 */
public class StatisticsService extends BaseService {
	
	
	public StatisticsService(Context context) {
		super(context);

	}



	/**
	 * getStatistics()
	 *            @return StatisticsEntity
	 * @throws org.json.JSONException
	 */
	public StatisticsEntity getStatistics(String ticket) throws JSONException {
		StatisticsEntity entity = null;
		TicketParams params = new TicketParams();
		// Only the ticket is set. Unlike the cart call, no mobile id is sent.
		params.setTicket(ticket);
		final ApiRequest request = new UserStatisticsRequest(context,params);


		if (request.execute()) {
			entity = (StatisticsEntity) request.getResult();
		}
		return entity;
	}
}
