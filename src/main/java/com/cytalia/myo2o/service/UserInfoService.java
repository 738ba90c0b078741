/*
 * Fetches the user profile through a UserInfoRequest built from the context alone. It returns the
 * UserInfoEntity, or null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.UserInfoRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.entity.userIfo.UserInfoEntity;

import org.json.JSONException;

/**
 * UserInfoService 获取用户信息 接口的处理
 * 
 */
public class UserInfoService extends BaseService {
	
	
	public UserInfoService(Context context) {
		super(context);

	}



	/**
	 * getUserInfo()
	 *            @return UserInfoEntity
	 * @throws org.json.JSONException
	 */
	public UserInfoEntity getUserInfo() throws JSONException {
		UserInfoEntity entity = null;

		// Every call creates a new request, and nothing is cached between calls.
		final ApiRequest request = new UserInfoRequest(context);


		if (request.execute()) {
			entity = (UserInfoEntity) request.getResult();
		}
		return entity;
	}
}
