/*
 * Pays an order from account balance to a fixed URL. The ticket, order id, optional sub-order id
 * and total fee travel as name/value pairs handed to setParams rather than in the URL, and the
 * reply becomes a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.PayOnlineParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

/**
 * 余额支付接口
 *
 */
public class BalanceToPayApi extends ApiRequest {

	public BalanceToPayApi(Context context,PayOnlineParams value) {
		super(context,value);
		setUrl("https://api.mall.example/pay/balanceToPay.user");
		// Chooses between paying the whole order and paying one sub-order: when CommonUtil.isEmpty
		// judges subOrderId empty, the subOrderId pair is left out entirely; otherwise it is sent
		// between orderId and totalFee.
		if(CommonUtil.isEmpty(value.getSubOrderId())){
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("ticket",UserInfo.getInstance().getTicket()));
			// Concatenating with an empty string turns the value into text; a null reference would
			// become the text null.
			list.add(new BasicNameValuePair("orderId",value.getOrderId()+""));
			list.add(new BasicNameValuePair("totalFee",value.getTotalFee()+""));
			setParams(list);			
		}else{
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			list.add(new BasicNameValuePair("ticket",UserInfo.getInstance().getTicket()));
			list.add(new BasicNameValuePair("orderId",value.getOrderId()+""));
			list.add(new BasicNameValuePair("subOrderId",value.getSubOrderId()+""));
			list.add(new BasicNameValuePair("totalFee",value.getTotalFee()+""));
			setParams(list);						
		}
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
