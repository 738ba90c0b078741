/*
 * Receives broadcasts for one page activity and calls its networkRecovery method only when the
 * intent carries refresh set to true; any other intent is ignored.
 */
package com.cytalia.myo2o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 自定义广播接收器用于网络恢复的定义<br>
 *
 */
public class NetworkRecoveryReceiver extends BroadcastReceiver {

	/**
	 * 父容器对象
	 */
	final BaseNewActivity activity;
	
	/**
	 * 构造方法
	 * @param activity 父级容器对象
	 */
	public NetworkRecoveryReceiver(BaseNewActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * 回调方法<br>
	 * 	根据Intent中的参数<="refresh" default=false>判断是否执行处理方法
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent.getBooleanExtra("refresh", false)){
			this.activity.networkRecovery();
		}
	}

}
