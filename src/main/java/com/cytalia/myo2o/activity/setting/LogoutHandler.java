/*
 * Performs logout for SettingActivity: doTask stores the result of the activity's service logout
 * call in activity.entity, and updateUI acts on it. On success it blanks the stored ticket and
 * alias, resets the shared UserInfo login state, closes the open activities and starts
 * MainActivity. It dismisses the progress dialog whether or not logout succeeded.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;

import com.cytalia.myo2o.BaseApplication;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.SetAliasUtil;

import org.json.JSONException;

/**
 * 退出登录↓
 */
class LogoutHandler extends HandlerHelp {
	final SettingActivity activity;

	public LogoutHandler(SettingActivity context, Context context2) {
		super(context2);
		this.activity = context;
	}

	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#doTask(android.os.Message)
	 */
	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity=activity.service.logout();
	}

	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#doTaskAsNoNetWork(android.os.Message)
	 */
	@Override
	public void doTaskAsNoNetWork(Message msg) {
	}

	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#updateUI()
	 */
	@Override
	public void updateUI() {
		// On failure nothing is reset and the confirmation popup stays open; only the progress
		// dialog is dismissed.
		if (activity.entity.isSuccess()) {
			activity.popLogout.dismiss();

			SharedPreferences.Editor editor = activity.edit;
			editor.putString("ticket", "");
			editor.putString("aliasName", "");
			// commit writes synchronously, so the blanked values are saved before the activities
			// close.
			editor.commit();

			SetAliasUtil setAlias = new SetAliasUtil(BaseNewActivity.context);
			setAlias.setAlias("");

			UserInfo.getInstance().setLogin(false);
			UserInfo.getInstance().setTicket("");

			BaseApplication.getInstance().closeAllActivity();
			ActivityUtil.IntentClass(activity, MainActivity.class, true);
		}
		activity.dismissProgressDialog();

	}

}
