/*
 * Loads tracking data for ExpressActivity and renders it into that activity. doTask stores the
 * service result in activity.entity. updateUI then reads it to fill the status, carrier name and
 * tracking number, so updateUI depends on doTask having run first.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;

import org.json.JSONException;

class ExpressHandler extends HandlerHelp {
	final ExpressActivity activity;

	public ExpressHandler(ExpressActivity activity, Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {

	}

	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity = activity.service.getExpressInfo(activity.expressType,
				activity.expressNo);

	}

	@Override
	public void updateUI() {
		// When the response is not successful, every field is left as it was and only the dialog
		// is closed.
		if (activity.entity.isSuccess()) {
			// A null or empty log list shows a "no tracking info" message. Otherwise the entries
			// are appended, and the first entry's status becomes the headline status.
			if (activity.entity.getData().getListlogInfo() == null
					|| activity.entity.getData().getListlogInfo().isEmpty()) {
				activity.activity_order_logistics_list_state.setText("暂无物流信息");
			} else {
				activity.mlist.addAll(activity.entity.getData()
						.getListlogInfo());
				activity.activity_order_logistics_list_state.setText(activity.entity
						.getData().getListlogInfo().get(0).getStatus());
			}
			activity.adapter.notifyDataSetChanged();

			activity.activity_order_logistics_list_name_text
					.setText(activity.entity.getData().getCompInfo().getBody()
							.getName());
			activity.activity_order_logistics_list_num
					.setText(activity.expressNo);
		}
		activity.dismissProgressDialog();
	}

}
