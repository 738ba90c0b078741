package com.cytalia.myo2o.activity.user;

import android.os.Message;

import java.util.TimerTask;

class RegisteredActivity$3 extends TimerTask {
    final RegisteredActivity activity;

    RegisteredActivity$3(RegisteredActivity activity) {
        this.activity = activity;
    }

    public void run() {
        // Sends the current value and then lowers it, so the first tick carries 60.
        Message msg = activity.handler.obtainMessage(1, activity.time--);
        activity.handler.sendMessage(msg);
    }
}
