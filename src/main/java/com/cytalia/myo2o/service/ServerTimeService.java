/*
 * Asks the server for its current time through a ServerTimeRequest with no parameters. It returns
 * the TimeAtServerInfo result, or null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ServerTimeRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;

import org.json.JSONException;

/**
 * ServerTimeService 接收获取服务器时间 接口的处理
 * 
 */
public class ServerTimeService extends BaseService {
	
	
	public ServerTimeService(Context context) {
		super(context);

	}



	/**
	 * getServerTime()
	 *            @return TimeAtServerInfo
	 * @throws org.json.JSONException
	 */
	public TimeAtServerInfo getServerTime() throws JSONException {
		TimeAtServerInfo entity = null;
		// Nothing is cached, so every call builds and runs a new request.
		final ApiRequest request = new ServerTimeRequest(context);
		if (request.execute()) {
			entity = (TimeAtServerInfo) request.getResult();
		}


		return entity;
	}
}
