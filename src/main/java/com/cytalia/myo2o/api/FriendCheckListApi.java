/*
 * Fetches one page of incoming friend requests: the constructor sends the ticket, page size and
 * page number, and parseResponse binds the reply to a FriendsApplyEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.friendsapply.FriendsApplyEntity;

import org.json.JSONObject;

/**
 * 好友请求列表
 * */
public class FriendCheckListApi extends ApiRequest {

	public FriendCheckListApi(Context context, PageParams params) {
		super(context, params);

		// The params' page value is sent under the name pageNum.
		setUrl("https://api.shop.example/friend/checkList.user?ticket="
				+ UserInfo.getInstance().getTicket() + "&pageSize="
				+ params.getPageSize()+"&pageNum="+params.getPage());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		return JSON.parseObject(response.toString(), FriendsApplyEntity.class);
	}
}
