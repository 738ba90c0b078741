/*
 * Sends an update for the address being edited in `AddReceivingAddressActivity`. It combines the
 * form fields with the send flag, id and aid of the activity's `dataEntity`, and stores the reply
 * in `activity.mGeneralEntity`. Success finishes the activity with `UPDATA_SUCCESS`; failure or no
 * network shows a toast. Every path dismisses the progress dialog opened before `execute()`.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 添加地址显示 修改
 * 
 * 
 */
class ModifyAreaHandler extends HandlerHelp {
	final AddReceivingAddressActivity activity;
	public ModifyAreaHandler(AddReceivingAddressActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		
		// The city id is not taken from the picker's `cityId`; it is built from the first four
		// characters of the aid plus "00", so aid "123456" gives "123400". The aid must therefore
		// have at least four characters.
		activity.mGeneralEntity = activity.mGeneralServices.updateAddress(activity.name, activity.cityName, activity.provinceName,
				activity.areaName, activity.address, activity.phone, activity.dataEntity.getSend()+"",
				activity.dataEntity.getId()+"", activity.dataEntity.getAid()+"", activity.postcode, activity.dataEntity.getAid().substring(0, 4) + 
				"00");
		
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.showToast(AddReceivingAddressActivity.context, "请检查网络连接");
		activity.dismissProgressDialog();
	}

	@Override
	public void error() {
		super.error();
		// The reply may be null when the request failed early, so the message is shown only if it
		// exists.
		if (activity.mGeneralEntity != null && activity.mGeneralEntity.getMsg() != null) {
			ActivityUtil.showToast(AddReceivingAddressActivity.context, activity.mGeneralEntity.getMsg());
		}
		activity.dismissProgressDialog();
	}

	@Override
	public void updateUI() {
		// A successful reply closes the form with `UPDATA_SUCCESS`, so the address list can tell
		// that it should reload.
		if (activity.mGeneralEntity.isSuccess()) {
			activity.dismissProgressDialog();
			activity.setResult(ReceivingAddressActiviyt.UPDATA_SUCCESS);
			activity.finish();
		} else {
			if (activity.mGeneralEntity != null && activity.mGeneralEntity.getMsg() != null) {
				ActivityUtil.showToast(AddReceivingAddressActivity.context, activity.mGeneralEntity.getMsg());
			}
			activity.dismissProgressDialog();
		}
	}
}
