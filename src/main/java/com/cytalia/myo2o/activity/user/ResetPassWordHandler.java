/*
 * Sends the password reset request for FindPassWordActivity through HandlerHelp. doTask passes the
 * activity's fields to resetPassword, and updateUI reports the reply. The activity must fill
 * phoneNumber, new_psd and code before execute, as its onClick does.
 */
package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 重置密码请求
 */
class ResetPassWordHandler extends HandlerHelp {
	private final FindPassWordActivity activity;

	public ResetPassWordHandler(FindPassWordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		// Sends the phone number, the new password and the SMS code. The result is stored for
		// updateUI to read.
		activity.entity_setpsd = activity.services_setpsd.resetPassword(
				activity.phoneNumber, activity.new_psd, activity.code);
	}

	@Override
	public void updateUI() {
		// The server message is shown whether or not the reset succeeded.
		ActivityUtil.showToast(FindPassWordActivity.context, activity.entity_setpsd.getMsg());
		activity.dismissProgressDialog();
		if (activity.entity_setpsd.isSuccess()) {
			// On success, is_first_login is stored as false and the screen closes. On failure the
			// user stays on the screen to retry.
			activity.share.edit().putBoolean("is_first_login", false).commit();
			activity.finish();
		}
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		// With no network, only the progress dialog is closed and no message is shown.
		activity.dismissProgressDialog();
	}
}
