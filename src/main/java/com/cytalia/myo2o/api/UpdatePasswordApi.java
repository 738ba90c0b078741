/*
 * Resets a password with an SMS code: the phone number, the new password, a fixed userCom tag and
 * the verification code are sent as name/value pairs, and the reply is parsed as a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserRegistrationParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 忘记密码接口
 *
 */
public class UpdatePasswordApi extends ApiRequest {

	public UpdatePasswordApi(Context context,UserRegistrationParams value) {
		super(context,value);
		setUrl("https://user.mall.example/updatePasswordByApp");
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The phone number doubles as userName, and the tag key here is userCom rather than the
		// userFrom used by the SMS requests.
		list.add(new BasicNameValuePair("userName",value.getPhoneNumber()));
		list.add(new BasicNameValuePair("password",value.getPassWord()));
		list.add(new BasicNameValuePair("userCom","myFactory"));
		list.add(new BasicNameValuePair("code",value.getCode()));
		setParams(list);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
