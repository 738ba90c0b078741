/*
 * First step of the scan login: doTask sends the activity's uuid through scanLogin and stores the
 * response in the activity's entity. On success updateUI enables the confirm button and gives it
 * its active background; otherwise it shows the server's message when there is one. Every path
 * shown dismisses the progress dialog that setModel opened.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * @Description:扫码登录
 */
class ScanLonginPostMsg extends HandlerHelp
{
    final ScanLoginActivity activity;

    public ScanLonginPostMsg(ScanLoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException
    {
		activity.entity = activity.scanLoginService.scanLogin(activity.uuid);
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
		// Checks both the entity and its message, so an error before any response arrives shows no
		// toast.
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
			activity.tv_activity_scan_login__sure.setEnabled(true);
			// Swaps the grey background set in setModel for the active one at the same moment the
			// button becomes clickable.
			activity.tv_activity_scan_login__sure.setBackgroundResource(R.drawable.selector_btn_red_goods_attr);
		}
		else if (activity.entity != null && activity.entity.getMsg() != null)
		{
			ActivityUtil.showToast(activity.context, activity.entity.getMsg());
		}
		activity.dismissProgressDialog();
    }

}
