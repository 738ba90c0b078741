package com.cytalia.myo2o.activity.user;

import android.os.Handler;
import android.os.Message;

import com.cytalia.myo2o.R;

/**
 * Applies countdown ticks (what == 1, obj = seconds left) to the code button on the main thread.
 */
class RegisteredActivity$1 extends Handler {
    final RegisteredActivity activity;

    RegisteredActivity$1(RegisteredActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(android.os.Message msg) {
        if(msg.what == 1){
            int timess = (Integer) msg.obj;
            // Ticks 60 down to 1 show the number and keep the button disabled. At 0 the label
            // comes back, time returns to 60 and the timer is cancelled.
            if(timess > 0){
                activity.activity_user_registration_verification_btn.setText(timess + "");
                activity.activity_user_registration_verification_btn.setEnabled(false);
                activity.activity_user_registration_verification_btn.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image_wait);
            }else{
                activity.time = 60;
                activity.activity_user_registration_verification_btn.setText("获取验证码");
                activity.activity_user_registration_verification_btn.setEnabled(true);
                activity.activity_user_registration_verification_btn.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image);
                activity.timer.cancel();
            }
        }
    }
}
