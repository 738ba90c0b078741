package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * Requests an SMS code for the phone field. On success it starts the countdown on the code button.
 */
class RegisteredActivity$SMSHandler extends HandlerHelp {
    final RegisteredActivity activity;

    public RegisteredActivity$SMSHandler(RegisteredActivity activity,
            Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException {
        String phone = activity.activity_user_registration_phone.getText().toString();
        // Stored on the activity so error and updateUI can read the server message.
        activity.entity = activity.services.sendSms(phone);
    }

    @Override
    public void doTaskAsNoNetWork(Message msg) {
        ActivityUtil.showToast(RegisteredActivity.context, "请检查网络");
        activity.dismissProgressDialog();
    }

    @Override
    public void error() {
        super.error();

        // entity can still be null if the request failed before it was assigned.
        if (activity.entity != null && activity.entity.getMsg() != null) {
            ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
        }

        activity.dismissProgressDialog();
    }

    @Override
    public void updateUI() {
        if (activity.entity.isSuccess()) {
            activity.taskTime();
            // No delay and a one-second period, so 60 shows at once and 0 arrives about 60 seconds
            // later.
            activity.timer.schedule(activity.task, 0, 1000);
        } else {
            if (activity.entity != null && activity.entity.getMsg() != null) {
                ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
            }
        }

        activity.dismissProgressDialog();
    }

}
