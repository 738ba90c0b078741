/*
 * Runs the flash-sale load in two passes, keyed on util.server_time. While that value is zero,
 * doTask fetches the server time, and updateUI stores it and starts a second handler. The second
 * handler fetches the sale list for the slot that CommonUtil.getIndexForSecBuy gives and fills the
 * shared secBuylist. It then shows or hides the strip, starts the countdown if none runs, and
 * rebuilds the horizontal list.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.os.Message;
import android.view.View;

import com.cytalia.myo2o.service.ServerTimeService;
import com.cytalia.myo2o.net.HandlerHelp;

import org.json.JSONException;

class HomeSecBuyHandler extends HandlerHelp{

	private final HomeHeaderViewUtil util;

	public HomeSecBuyHandler(HomeHeaderViewUtil util,Context context) {
		super(context);
		this.util = util;
	}
	@Override
	public void doTask(Message msg) throws JSONException {
		if (util.server_time == 0) {
			util.info = new ServerTimeService(util.context).getServerTime();
		}else{
			util.secBuyInfoEntity = util.secBuyService.getSecBuyList(1L, 25, 1, CommonUtil.getIndexForSecBuy(util.server_time));
		}
	}
	@Override
	public void doTaskAsNoNetWork(Message msg) {
		util.context.lv_activity_home.stopRefresh();
	}
	@Override
	public void error() {
		super.error();
		if (util.secBuyInfoEntity != null) {
			ActivityUtil.showToast(util.context, util.secBuyInfoEntity.getMsg());
		}
		util.context.lv_activity_home.stopRefresh();
	}
	@Override
	public void updateUI() {
		
		// The else branch also runs when the time request failed, and it then works from whatever
		// secBuyInfoEntity already holds.
		if (util.info != null && util.info.getSuccess()&& util.server_time == 0) {
			util.server_time = util.info.getData();
			new  HomeSecBuyHandler(util,util.context).execute();
		}else{
			if (util.secBuyInfoEntity != null) {
				
				if (util.secBuyInfoEntity.getSuccess()) {
					try {
						util.secBuylist.clear();
						util.secBuylist.addAll(util.secBuyInfoEntity.getData().getPage().getList());
						if (util.secBuylist.size()>0) {
							util.v_activity_home_secbuy.setVisibility(View.VISIBLE);
							util.ll_activity_home_secbuy.setVisibility(View.VISIBLE);
						}else{
							util.v_activity_home_secbuy.setVisibility(View.GONE);
							util.ll_activity_home_secbuy.setVisibility(View.GONE);
						}
						// Only one countdown runs at a time; TimeCount.onFinish sets time back to
						// null so the next cycle can start one.
						if (util.time ==null) {
							util.startTimeForSecBuy();
						}
						util.showHorListView();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					ActivityUtil.showToast(util.context, util.secBuyInfoEntity.getMsg());
				}
			}
			util.context.lv_activity_home.stopRefresh();
		}
	} 
}
