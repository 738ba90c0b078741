/*
 * Runs after the splash delay. If addr.db is missing from the activity's database folder it starts
 * a copy, then opens the guide screen without waiting for that copy.
 */
package com.cytalia.myo2o;

import com.cytalia.myo2o.util.ActivityUtil;

import java.io.File;

class DbCheckTask implements Runnable {

	final StartActivity startActivity;

	DbCheckTask(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public void run() {

		File f = new File(startActivity.dbpath + "/addr.db");

		if (!f.exists()) {
			startActivity.copydb();
		}

		ActivityUtil.IntentClass(startActivity, GuidActivity.class, true);
	}
}
