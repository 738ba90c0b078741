/*
 * Handles QR-code login in two steps keyed by the same uuid: scanLogin sends it through
 * ScanLoginApi, and confirmScanLogin sends it through QrLoginApi. Both build the same
 * ScanLoginParams and return the GeneralEntity reply, or null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ScanLoginApi;
import com.cytalia.myo2o.api.QrLoginApi;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.ScanLoginParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONException;

/**
 * ScanLoginService 扫码登录 接口的处理
 * 
 */
public class ScanLoginService extends BaseService {

	public ScanLoginService(Context context) {
		super(context);

	}

	/**
	 * scanLogin
	 *
	 * @return GeneralEntity
	 * @throws org.json.JSONException
	 */
	public GeneralEntity scanLogin(String uuid) throws JSONException {
		GeneralEntity entity = null;
		ScanLoginParams params = new ScanLoginParams();
		params.setUuid(uuid);
		final ApiRequest request = new ScanLoginApi(context,params);

		if (request.execute()) {
			entity = (GeneralEntity) request.getResult();
		}
		return entity;
	}
	/**
	 * confirmScanLogin 确定扫码登录
	 *
	 * @return GeneralEntity
	 * @throws org.json.JSONException
	 */
	public GeneralEntity confirmScanLogin(String uuid) throws JSONException {
		GeneralEntity entity = null;
		ScanLoginParams params = new ScanLoginParams();
		params.setUuid(uuid);
		// Only the request class differs from scanLogin. Nothing in this class requires scanLogin
		// to run first.
		final ApiRequest request = new QrLoginApi(context,params);

		if (request.execute()) {
			entity = (GeneralEntity) request.getResult();
		}
		return entity;
	}

}
