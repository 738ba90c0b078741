/*
 * Loads the receiving-address list for ReceivingAddressActiviyt through the HandlerHelp callbacks.
 * doTask stores the service result in the activity's entity field. updateUI, error and the
 * no-network callback then read that shared field together with the activity's list, adapter and
 * progress dialog, so doTask has to have run before updateUI can show fresh data. Each callback
 * ends by dismissing the dialog shown before execute.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取收货地址↓
 */
 class AddressHandler extends HandlerHelp {
	final ReceivingAddressActiviyt activity;

	/**
	 * The first argument is the screen whose fields are read and written; the second goes only to
	 * HandlerHelp.
	 */
	public AddressHandler(ReceivingAddressActiviyt context, Context context2) {
		super(context2);
		this.activity = context;
	}

	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#doTaskAsNoNetWork(android.os.Message)
	 */
	@Override
	public void doTaskAsNoNetWork(Message msg) {

		ActivityUtil.showToast(ReceivingAddressActiviyt.context, "请连接网络");
		activity.dismissProgressDialog();

	}

	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#error()
	 */
	@Override
	public void error() {
		super.error();
		if (activity.entity != null && activity.entity.getMsg() != null) {
			ActivityUtil.showToast(ReceivingAddressActiviyt.context, activity.entity.getMsg());
		}
		activity.dismissProgressDialog();
	}

	

	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#doTask(android.os.Message)
	 */
	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity=activity.service.address();
		

	}

	
	/*
	 * 
	 * (non-Javadoc)
	 * @see com.cytalia.myo2o.net.HandlerHelp#updateUI()
	 */
	@Override
	public void updateUI() {

		if (activity.entity != null && activity.entity.isSuccess()) {

			// Clearing and refilling mData, rather than replacing it, keeps the list object the
			// adapter was built with.
			activity.mData.clear();
			activity.mData.addAll(activity.entity.getData());
			activity.adapter.notifyDataSetChanged();
		} else {
			if (activity.entity != null && activity.entity.getMsg() != null) {
				ActivityUtil.showToast(ReceivingAddressActiviyt.context, activity.entity.getMsg());
			}
		}
		activity.dismissProgressDialog();
	}

}
