/*
 * Answers a request to become a normal user: the constructor sends the ticket, a status and the
 * applicant id, and parseResponse binds the reply to a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.CommonFriendApplyParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/** 为申请普通用户的人赋予权限
 */
public class NormalUserCheckApi extends ApiRequest {
	public NormalUserCheckApi(Context context,
							 CommonFriendApplyParams params) {
		super(context, params);

		// The value sent as id is read through getEmpId.
		setUrl("https://api.shop.example/friend/normalUserCheck.user?ticket=" + UserInfo.getInstance().getTicket()
				+"&status="+params.getStatus()+"&id="+params.getEmpId());

	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), GeneralEntity.class);
	}

}
