/*
 * Splash screen that restores the saved login ticket into UserInfo, stores the device phone number
 * once, and after three seconds runs DbCheckTask. That task makes sure the address database exists
 * and opens the guide. dbpath is shared with DbCheckTask and DbCopyTask, and onCreate sets it
 * before they run. JPush is told of each pause and resume.
 */
package com.cytalia.myo2o;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;

import cn.jpush.android.api.JPushInterface;

import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.LoginStatus;
import com.cytalia.myo2o.util.LoginUtil;

/**
 * 启动页面
 * 
 */
public class StartActivity extends Activity {

	private SharedPreferences sp;

	private Handler handler;

	// 将地址库放在你程序的data目录下:com.cytalia.myo2o
	String dbpath = "/data" + Environment.getDataDirectory().getAbsolutePath() + "/" + "com.cytalia.myo2o" + "/databases";

	public void copydb() {

		new Thread(new DbCopyTask(this)).start();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		// Replaces the default path with the folder getDatabasePath gives for addr.db, before the
		// delayed check reads it.
		dbpath = getDatabasePath("addr.db").getParent();

		LoginStatus status = new NoOpLoginStatus(this);
		sp = getSharedPreferences("userInfo", MODE_PRIVATE);
		// A non-empty ticket marks the user logged in with the stored id, which is -1 if none is
		// saved, and starts LoginUtil with a callback that does nothing. An empty ticket resets
		// UserInfo to an empty ticket, id -1 and logged out.
		if (!ActivityUtil.isEmpty(sp.getString("ticket", ""))) {
			UserInfo.getInstance().setTicket(sp.getString("ticket", ""));
			UserInfo.getInstance().setLogin(true);
			UserInfo.getInstance().setUserId(sp.getLong("user_id", -1));
			new LoginUtil(status, getApplicationContext());
		} else {
			UserInfo.getInstance().setTicket("");
			UserInfo.getInstance().setUserId(-1);
			UserInfo.getInstance().setLogin(false);
		}

		if (ActivityUtil.isEmpty(sp.getString("phoneNumber", ""))) {
			try {
				// This runs only while no number is stored, and an empty result is not saved, so
				// the lookup repeats on the next launch.
				String phoneNumber = ActivityUtil.getPhoneInfo(this, 5);
				if (!ActivityUtil.isEmpty(phoneNumber)) {
					sp.edit().putString("phoneNumber", phoneNumber).commit();
				}
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}

		handler = new Handler();
		handler.postDelayed(new DbCheckTask(this), 3000);
	}

	@Override
	protected void onPause() {
		super.onPause();
		JPushInterface.onPause(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);

	}

	@Override
	protected void onDestroy() {
		if (handler != null) {
			// Removing pending callbacks stops DbCheckTask from opening the guide after the splash
			// has been destroyed.
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}
}
