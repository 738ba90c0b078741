// Stand-in for the Umeng analytics SDK (the real SDK can't be had here): page visits are not sent anywhere.
package com.umeng.analytics;

import android.content.Context;

/**
 * 统计接口的替身，不做任何统计
 */
public class MobclickAgent {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

}
