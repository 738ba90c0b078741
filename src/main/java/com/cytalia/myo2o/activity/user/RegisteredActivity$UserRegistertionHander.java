package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * Submits phone, password and code. On success it saves the phone for autofill and closes the
 * screen.
 */
class RegisteredActivity$UserRegistertionHander extends HandlerHelp {
    final RegisteredActivity activity;

    public RegisteredActivity$UserRegistertionHander(RegisteredActivity activity,
            Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException {
        String phone = activity.activity_user_registration_phone.getText().toString();
        String verify = activity.activity_register_verification.getText().toString();
        String pw = activity.activity_user_registration_pw.getText().toString();
        // The arguments are passed as phone, password, code, which is not the order the fields are
        // read above.
        activity.entity = activity.services.register(phone, pw, verify);

    }

    @Override
    public void doTaskAsNoNetWork(Message msg) {
        ActivityUtil.showToast(RegisteredActivity.context, "请检查网络");

        activity.dismissProgressDialog();
    }

    @Override
    public void error() {
        super.error();

        if (activity.entity != null && activity.entity.getMsg() != null) {
            ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
        }

        activity.dismissProgressDialog();
    }

    @Override
    public void updateUI() {
        if (activity.entity.isSuccess()) {
            ActivityUtil.showToast(RegisteredActivity.context, "注册成功");

            String phone = activity.activity_user_registration_phone.getText().toString();
            if (phone != null) {
                // commit writes synchronously to the same "userInfo" file that onResume reads, so
                // the number is prefilled the next time this screen opens.
                activity.getSharedPreferences("userInfo",
                        activity.MODE_PRIVATE).edit().putString("phoneNumber", phone).commit();
            }
            activity.finish();

        } else {
            if (activity.entity != null && activity.entity.getMsg() != null) {
                ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
            }
        }
        // The progress dialog is dismissed on every path, including after finish().
        activity.dismissProgressDialog();
    }

}
