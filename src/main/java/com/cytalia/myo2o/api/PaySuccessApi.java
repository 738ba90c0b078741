/*
 * Reports a completed payment. The caller supplies ready-made name/value pairs, which go to the
 * base constructor, only the ticket is added to the URL, and the reply becomes a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import java.util.List;

import org.apache.http.NameValuePair;
import org.json.JSONObject;

/**
 * 支付完成接口
 *
 */
public class PaySuccessApi extends ApiRequest {

	public PaySuccessApi(Context context,List<NameValuePair> list) {
		// The list is passed on unchanged; this class adds no pairs of its own.
		super(context, list);
		setUrl("https://api.mall.example/pay/success.user?ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
