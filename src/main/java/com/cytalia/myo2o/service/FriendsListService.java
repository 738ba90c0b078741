/*
 * Loads the current user's friend lists through two requests that take no parameters.
 * getFriendsList uses FriendListApi and returns a FriendsListEntity, while getCommonFriendsList
 * uses FriendsListApi and returns a FrinendsListCommonUserEntity.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.FriendListApi;
import com.cytalia.myo2o.api.FriendsListApi;
import com.cytalia.myo2o.entity.friendlist.FriendsListEntity;
import com.cytalia.myo2o.entity.friendlist.FrinendsListCommonUserEntity;

import org.json.JSONException;

/**
 * File：FriendsListService.java
 * Description：好友列表Android Service层
 */
public class FriendsListService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public FriendsListService(Context context) {
		super(context);
	}
	
	/**
	 * 获取当前用户的好友列表
	 * @return FriendsListEntity
	 * @throws JSONException 异常
	 */
	public FriendsListEntity getFriendsList() throws JSONException {
		FriendListApi api = new FriendListApi(context);
		if (api.execute()) {
			return (FriendsListEntity) api.getResult();
		}
		// Null means execute() reported failure; a JSONException goes to the caller instead.
		return null;
	}
	
	/**
	 * 获取当前用户的普通用户好友列表
	 * @return FrinendsListCommonUserEntity
	 * @throws JSONException 异常
	 */
	public FrinendsListCommonUserEntity getCommonFriendsList() throws JSONException {
		// This is FriendsListApi, not the FriendListApi used above; each method casts to the
		// entity type that goes with its own request.
		FriendsListApi api = new FriendsListApi(context);
		if (api.execute()) {
			return (FrinendsListCommonUserEntity) api.getResult();
		}
		return null;
	}
}
