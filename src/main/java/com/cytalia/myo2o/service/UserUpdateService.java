/*
 * Updates the user profile. Gender, nickname and cover go into UserUpdateParams, a
 * UserUpdateRequest runs, and the UserInfoEntity result is returned, or null on failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.UserUpdateRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.UserUpdateParams;
import com.cytalia.myo2o.entity.userIfo.UserInfoEntity;

import org.json.JSONException;

/**
 * UserUpdateService 修改用户信息 接口的处理
 * 
 */
public class UserUpdateService extends BaseService {
	
	
	public UserUpdateService(Context context) {
		super(context);

	}


	/**
	 * updateUser()
	 *            @return UserInfoEntity
	 * @throws org.json.JSONException
	 */
	public UserInfoEntity updateUser(String gender, String nickName, String cover) throws JSONException {
		UserInfoEntity entity = null;
		UserUpdateParams params = new UserUpdateParams();
		params.setGender(gender);
		params.setNickName(nickName);
		// The cover argument is sent as the avatar field. All three values pass through unchanged,
		// null included.
		params.setAvatar(cover);

		final ApiRequest request = new UserUpdateRequest(context,params);
		if (request.execute()) {
			entity = (UserInfoEntity) request.getResult();
		}
		return entity;
	}
}
