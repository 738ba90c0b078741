package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.cytalia.myo2o.activity.order.PayOnlineActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

 class OrderListActivity$StatisticsHandler extends HandlerHelp
{
	final OrderListActivity activity;

	public OrderListActivity$StatisticsHandler(OrderListActivity activity,
			Context context) {
		super(context);
		this.activity = activity;
	}

	@Override
	public void doTask(Message msg) throws JSONException {
		activity.seentity = activity.seservice.getStatistics(UserInfo
				.getInstance().getTicket());
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {
		 ActivityUtil.showToast(OrderListActivity.context, "请检查网络连接");

	}

	@Override
	public void error() {
		if (null != activity.seentity) {
		ActivityUtil.showToast(OrderListActivity.context, activity.seentity.getMsg());
		}
		super.error();
	}

	@Override
	public void updateUI() {
		if (null != activity.seentity && activity.seentity.isSuccess()) {
			activity.balance = activity.seentity.getData().getBalance();
			Intent intent = new Intent(OrderListActivity.context, PayOnlineActivity.class);
			intent.putExtra("orderId", activity.order.getOrderId());
			intent.putExtra("realPrice", activity.order.getRealPrice());
			intent.putExtra("name", activity.order.getName());
			intent.putExtra("note", activity.order.getNote());
			intent.putExtra("subId", activity.order.getSubOrderId());
			intent.putExtra("balance", activity.balance);
			activity.startActivityForResult(intent, 1000);
		} else {
			if (null != activity.seentity) {
				 ActivityUtil.showToast(OrderListActivity.context, activity.seentity.getMsg());
			}
		}
		activity.dismissProgressDialog();

	}
}
