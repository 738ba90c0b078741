/*
 * Second step of the scan login, started from the confirm button: doTask sends the same uuid
 * through confirmScanLogin and stores the result in the activity's entity, replacing the first
 * response. On success updateUI shows a success toast and finishes the activity; otherwise it
 * shows the server message if present. Each path shown dismisses the dialog opened by onClick.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * @Description:扫码登录
 */
class ScanLonginSure extends HandlerHelp
{
    final ScanLoginActivity activity;

    public ScanLonginSure(ScanLoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException
    {
		activity.entity = activity.scanLoginService.confirmScanLogin(activity.uuid);
    }

    @Override
    public void doTaskAsNoNetWork(Message msg)
    {
		ActivityUtil.showToast(activity.context, "请连接网络");
		activity.dismissProgressDialog();
    }

    @Override
    public void error()
    {
        super.error();
		if (activity.entity != null && activity.entity.getMsg() != null)
		{
			ActivityUtil.showToast(activity.context, activity.entity.getMsg());
		}
		activity.dismissProgressDialog();
    }

    @Override
    public void updateUI()
    {
		if (activity.entity != null && activity.entity.isSuccess())
		{
			ActivityUtil.showToast(activity.context, "扫码登录成功！");
			activity.finish();
		}
		else if (activity.entity != null && activity.entity.getMsg() != null)
		{
			ActivityUtil.showToast(activity.context, activity.entity.getMsg());
		}
		// Also runs after finish on success, so the dialog opened in onClick is closed whatever
		// the result.
		activity.dismissProgressDialog();
    }

}
