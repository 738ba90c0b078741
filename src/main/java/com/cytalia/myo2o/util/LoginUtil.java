/*
 * Re-checks a saved login as soon as it is constructed. It reads the ticket and alias from the
 * "userInfo" preferences and sends them with phone details through LoginService.commitUser on a
 * HandlerHelp task. It then reports the outcome to LoginStatus. A rejected login clears the stored
 * ticket, alias and user id in both the preferences and UserInfo.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Message;

import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.LoginService;

import org.json.JSONException;

public class LoginUtil {
    Context mContext;
    private LoginStatus loginStatus;
    LoginService service;
    SharedPreferences share;
    SharedPreferences.Editor edit;
    private String phoneNumber;
    private LoginInfoEntity entity;
    private String ticket;
    LoginInfoEntity entityCommit;

    public LoginUtil(LoginStatus loginStatus, Context context) {
        this.loginStatus = loginStatus;
        this.mContext = context;
        service = new LoginService(context);
        share = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        edit = share.edit();
        phoneNumber = share.getString("phoneNumber", "");
        // The check starts in the constructor, so creating a LoginUtil is enough to run it;
        // loginStatus must not be null, because every outcome calls it.
        new UserCommitHandler(LoginUtil.this, context).execute();
    }

    static class UserCommitHandler extends HandlerHelp {
        final LoginUtil owner;

        public UserCommitHandler(LoginUtil activity, Context context) {
            super(context);
            this.owner = activity;
        }

        @Override
        public void doTask(Message msg) throws PackageManager.NameNotFoundException, JSONException {
            // Stores the reply in entityCommit for updateUI to read; a null entityCommit is
            // treated there as no answer from the server.
            owner.entityCommit = owner.service.commitUser(owner.share.getString("ticket", ""),
                    ActivityUtil.getPhoneInfo(owner.mContext,1), owner.share.getString("aliasName", ""),
                    ActivityUtil.getPhoneInfo(owner.mContext,3));
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            // Without a network the caller gets login(false, false), the same as after an error.
            owner.loginStatus.login(false, false);
        }

        @Override
        public void updateUI() {
            if (owner.entityCommit != null) {
                if (!owner.entityCommit.isSuccess()) {
                    // Stored login is no longer valid: clear it
                    owner.edit.putString("ticket", "");
                    owner.edit.putString("aliasName", "");
                    // The user id is reset to -1 in the preferences and in UserInfo alike, so both
                    // stores agree after a rejected login.
                    owner.edit.putLong("user_id", -1);
                    owner.edit.commit();
                    UserInfo.getInstance().setTicket("");
                    UserInfo.getInstance().setLogin(false);
                    UserInfo.getInstance().setUserId(-1);
                }
            }
            // Tells the caller whether the server answered and whether it took the stored login.
            owner.loginStatus.login(owner.entityCommit != null, owner.entityCommit != null && owner.entityCommit.isSuccess());
        }

        @Override
        public void error() {
            super.error();
            owner.loginStatus.login(false, false);
        }
    }
}
