/*
 * Requests an SMS verification code for FindPassWordActivity through HandlerHelp. On success,
 * updateUI starts the activity's 60-second countdown, which keeps the code button disabled.
 */
package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取验证码请求
 */
class SMSFPHandler extends HandlerHelp {
	private final FindPassWordActivity activity;

	public SMSFPHandler(FindPassWordActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		// The number is read straight from the field without trimming, unlike the trimmed
		// phoneNumber that onClick validated.
		activity.entity = activity.services
				.sendVerifyCode(activity.activity_find_pass_word_edit_phone_number
						.getText().toString());
	}

	@Override
	public void updateUI() {
		if (activity.entity.isSuccess()) {
			// The countdown runs only on success. taskTime must build the timer before schedule;
			// the first tick comes at once and the rest follow every 1000 ms.
			activity.taskTime();
			activity.timer.schedule(activity.task, 0, 1000);
		}
		activity.dismissProgressDialog();
		ActivityUtil.showToast(FindPassWordActivity.context, activity.entity.getMsg());
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		// With no network the dialog closes and the code button stays enabled.
		activity.dismissProgressDialog();
	}

}
