/*
 * Registers a JPush alias or a single tag for this device. setAlias and setTag post a message to
 * mHandler, whose handleMessage calls JPushInterface.setAliasAndTags with only the alias or only
 * the tag set. The matching callback posts the same request again after 60 seconds when the result
 * code is 6002 and takes no further action for other codes.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class SetAliasUtil {
	private static final int MSG_SET_ALIAS = 1001;
	private static final int MSG_SET_TAGS = 1002;
	Context context;

	/**
	 * new Handler() binds to the Looper of the thread that builds this object, so that thread must
	 * have a Looper.
	 */
	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_SET_ALIAS:
				// 调用 Handler 来异步设置别名
				JPushInterface.setAliasAndTags(context, (String) msg.obj, null,
						mAliasCallback);
				break;
			case MSG_SET_TAGS:
				// 调用 Handler 来异步设置标签
				JPushInterface.setAliasAndTags(context, null, (Set<String>) msg.obj,
						mTagsCallback);
				break;
			default:
			}
		}
	};
	final TagAliasCallback mTagsCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				break;
			// Every 6002 result schedules another try, so retries go on with no limit while that
			// code keeps coming back.
			case 6002:
				// 延迟 60 秒来调用 Handler 设置标签
				mHandler.sendMessageDelayed(
						mHandler.obtainMessage(MSG_SET_TAGS, tags), 1000 * 60);
				break;
			default:
				logs = "Failed with errorCode = " + code;
				break;
			}
		}
	};

	final TagAliasCallback mAliasCallback = new TagAliasCallback() {
		@Override
		public void gotResult(int code, String alias, Set<String> tags) {
			String logs;
			switch (code) {
			case 0:
				break;
			case 6002:
				// 延迟 60 秒来调用 Handler 设置别名
				mHandler.sendMessageDelayed(
						mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
				break;
			default:
				logs = "Failed with errorCode = " + code;
				break;
			}
		}
	};
	public SetAliasUtil(Context context) {
		super();
		this.context = context;
	}
	
	public void setAlias(String tmId){
		// Sends the alias to mHandler, which registers it through JPush and retries through
		// mAliasCallback.
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, tmId));
	}
	public void setTag(String tmId){
		// 标签消息需要 Set 类型
		Set<String> tags = new HashSet<String>();
		tags.add(tmId);
		mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_TAGS, tags));
	}
}
