/*
 * Updates the user's gender, nickname and avatar through one query URL carrying the session
 * ticket. The reply is bound to a UserInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.api.params.UserUpdateParams;
import com.cytalia.myo2o.entity.userIfo.UserInfoEntity;

import org.json.JSONObject;

public class UserUpdateRequest extends ApiRequest{
	
	public UserUpdateRequest(Context context, UserUpdateParams params) {
		super(context, params);

		// Only the nickname is encoded, e.g. "Tom Li" becomes Tom%20Li through Uri.encode. Gender
		// and avatar are appended as their plain string form.
		setUrl("https://api.shop.example/user/update.user?ticket="+UserInfo.getInstance().getTicket()
				+"&gender="+ params.getGender()+"&nickName="+Uri.encode(params.getNickName())+"&avatar="+params.getAvatar());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		
		UserInfoEntity userInfoEntity = JSON.parseObject(response.toString(), UserInfoEntity.class);
		return userInfoEntity;
		
	}

}
