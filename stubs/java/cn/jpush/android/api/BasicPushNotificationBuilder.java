// Stand-in for the JPush SDK's notification style builder: it only holds the icon the app sets.
package cn.jpush.android.api;

import android.content.Context;

/**
 * 通知栏样式，只保存状态栏图标
 */
public class BasicPushNotificationBuilder {

	public int statusBarDrawable;

	public BasicPushNotificationBuilder(Context context) {
	}

}
