/*
 * Makes the two account calls that use executeLogin() rather than execute(): a credential login
 * and a device registration. Each packs its arguments into a params object, runs the request and
 * returns the LoginInfoEntity, or null when executeLogin() reports failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.DeviceCommitRequest;
import com.cytalia.myo2o.api.LoginRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.UserCommitParams;
import com.cytalia.myo2o.api.params.UserLoginParams;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;

import org.json.JSONException;

/**
 * LoginService 接收登录 接口的处理
 * 
 */
public class LoginService extends BaseService {
	
	
	public LoginService(Context context) {
		super(context);

	}



	/**
	 * login()
	 *            @return LoginInfoEntity
	 * @throws org.json.JSONException
	 */
	public LoginInfoEntity login(String mobileNum, String code, String map) throws JSONException {
		LoginInfoEntity entity = null;
		UserLoginParams params = new UserLoginParams();
		params.setUserName(mobileNum);
		// The code argument is sent as the password field, and map is sent as the mobile id.
		params.setPassword(code);
		params.setMobileId(map);
		final ApiRequest request = new LoginRequest(context,params);


		if (request.executeLogin()) {
			entity = (LoginInfoEntity) request.getResult();
		}
		return entity;
	}

	public LoginInfoEntity commitUser(String ticket, String mobileId, String aliasName, String deviceNo) throws JSONException {
		LoginInfoEntity entity = null;
		UserCommitParams params = new UserCommitParams();
		params.setTicket(ticket);
		params.setMobileId(mobileId);
		// The device type is fixed to "android", and deviceNo is sent as the device name.
		params.setDeviceType("android");
		params.setAliasName(aliasName);
		params.setDeviceName(deviceNo);

		final ApiRequest request = new DeviceCommitRequest(context,params);


		if (request.executeLogin()) {
			entity = (LoginInfoEntity) request.getResult();
		}
		return entity;
	}
}
