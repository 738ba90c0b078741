/*
 * Pays an order from the user's balance for PayOnlineActivity. doTask sends orderId, subOrderId
 * and realPrice to PayOnlineService and stores the reply in activity.entity. updateUI and error
 * then turn that reply into a toast, and every path closes the progress dialog that the activity
 * opened.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

class PayHandler extends HandlerHelp {
	final PayOnlineActivity activity;

	public PayHandler(PayOnlineActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity = activity.service.payOnline(activity.orderId,
				activity.subOrderId, activity.realPrice);

	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		ActivityUtil.showToast(PayOnlineActivity.context, "请检查网络连接");
		activity.dismissProgressDialog();
	}

	@Override
	public void updateUI() {
		// A null entity means no reply was parsed, so a generic "payment failed" toast is shown.
		if (activity.entity != null) {
			if (activity.entity.isSuccess()) {
				ActivityUtil.showToast(PayOnlineActivity.context, "支付成功");
				// Result code 9000 is also what the third-party payment callback in
				// PayOnlineActivity sets, so the caller sees one success code for both methods.
				activity.setResult(9000);
				activity.finish();
			} else {
				ActivityUtil.showToast(PayOnlineActivity.context, activity.entity.getMsg());
			}
		} else {
			ActivityUtil.showToast(PayOnlineActivity.context, "支付失败");
		}
		activity.dismissProgressDialog();

	}

	@Override
	public void error() {
		// The server's message is shown only when a reply was stored before the error.
		if (activity.entity != null) {
			ActivityUtil.showToast(PayOnlineActivity.context, activity.entity.getMsg());
		}
		super.error();
		activity.dismissProgressDialog();

	}
}
