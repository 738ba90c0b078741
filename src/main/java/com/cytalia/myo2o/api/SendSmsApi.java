/*
 * Requests a verification code for checking a phone number, sending the phone and a fixed userFrom
 * tag through setParams, and parses the reply as a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SMSParams;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 发送验证码（验证手机号码）接口
 *
 */
public class SendSmsApi extends ApiRequest {

	public SendSmsApi(Context context,SMSParams value) {
		super(context,value);
		// Differs from the password recovery SMS request only in the endpoint path; the pair list
		// is built the same way.
		setUrl("http://user.mall.example/sms/sendForApp");
		
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair("phone",value.getPhoneNumber()));
		list.add(new BasicNameValuePair("userFrom","myFactory"));
		setParams(list);
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
