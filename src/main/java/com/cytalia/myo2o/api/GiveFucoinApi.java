/*
 * Sends Fucoin to a friend and reports the outcome as a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ForbiddenFriendParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 给朋友送福币接口
 *
 */
public class GiveFucoinApi extends ApiRequest {

	public GiveFucoinApi(Context context,ForbiddenFriendParams value) {
		super(context,value);
		setUrl("https://api.mall.example/friend/giveFucoin.user?ticket="+UserInfo.getInstance().getTicket()+"&userId="+value.getUserId()+"&num="+value.getTodo());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
