/*
 * Submits a new receiving address in the background for `AddReceivingAddressActivity`, reading the
 * form values straight from that activity's package-private fields. The server reply is stored
 * back into `activity.mGeneralEntity`. On success the activity is finished with `UPDATA_SUCCESS`;
 * otherwise the server message, if any, is toasted. Every outcome dismisses the progress dialog
 * the activity opened before calling `execute()`.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 添加地址显示
 * 
 *
 */
class AddAreaHandler extends HandlerHelp {
	final AddReceivingAddressActivity activity;
	public AddAreaHandler(AddReceivingAddressActivity activity,Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		// String concatenation turns a null `aid` or `cityId` into the text "null", so the call
		// always receives non-null strings for those two arguments.
		activity.mGeneralEntity = activity.mGeneralServices.addAddress(activity.name, activity.cityName, activity.provinceName, activity.areaName, activity.address,
				activity.phone, activity.send, ""+activity.aid, activity.postcode, ""+activity.cityId);
		
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.showToast(AddReceivingAddressActivity.context, "请检查网络连接");
		activity.dismissProgressDialog();
	}

	@Override
	public void error() {
		super.error();
		// The reply may still be null if the request failed before it was assigned, so the message
		// is shown only when both the reply and its text exist.
		if (activity.mGeneralEntity != null && activity.mGeneralEntity.getMsg() != null) {
			ActivityUtil.showToast(AddReceivingAddressActivity.context, activity.mGeneralEntity.getMsg());
		}
		activity.dismissProgressDialog();
	}

	@Override
	public void updateUI() {
		if (activity.mGeneralEntity != null && activity.mGeneralEntity.isSuccess()) {
			activity.dismissProgressDialog();
			// The result code is `UPDATA_SUCCESS` rather than `RESULT_OK`, so the calling screen
			// must compare against that constant.
			activity.setResult(ReceivingAddressActiviyt.UPDATA_SUCCESS);
			activity.finish();
		}else{
			if (activity.mGeneralEntity != null && activity.mGeneralEntity.getMsg() != null) {
				ActivityUtil.showToast(AddReceivingAddressActivity.context, activity.mGeneralEntity.getMsg());
			}
			activity.dismissProgressDialog();
		}
	}
}
