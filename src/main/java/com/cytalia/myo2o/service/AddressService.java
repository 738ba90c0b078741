/*
 * Fetches the address list. address() runs an AddressListApi request built from the context alone
 * and returns its AddressEntity, or null when the request reports failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.AddressListApi;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.entity.address.AddressEntity;

import org.json.JSONException;

/**
 * AddressService 接收地址列表 接口的处理
 * 
 */
public class AddressService extends BaseService {

	public AddressService(Context context) {
		super(context);
	}

	/**
	 * address()
	 * 
	 * @return AddressEntity
	 * @throws org.json.JSONException
	 */
	public AddressEntity address() throws JSONException {
		AddressEntity entity = null;
		// No parameters are sent. getResult() is read only after execute() succeeds.
		final ApiRequest request = new AddressListApi(context);

		if (request.execute()) {
			entity = (AddressEntity) request.getResult();
		}
		return entity;
	}

}
