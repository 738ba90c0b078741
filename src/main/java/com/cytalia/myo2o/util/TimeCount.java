/*
 * Drives the flash-sale countdown shown in the header. Each tick writes the slot label and the
 * hours, minutes and seconds. When time runs out it clears the timer, zeroes server_time and
 * starts HomeSecBuyHandler, which fetches the server time again and then the next sale list.
 */
package com.cytalia.myo2o.util;

import android.os.CountDownTimer;

class TimeCount extends CountDownTimer {

	private final HomeHeaderViewUtil util;

	public TimeCount(HomeHeaderViewUtil util, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.util = util;
	}

	@Override
	public void onFinish() {
		util.time.cancel();
		util.time = null;
		util.server_time = 0;
		
		new HomeSecBuyHandler(util,util.context).execute();
		
	}

	@Override
	public void onTick(long millisUntilFinished) {
		try {
			util.tv_activity_home_sitetime.setText(CommonUtil.getIndexForSecBuy(util.server_time)+"点场");
			String[] split = CommonUtil.getHourMinSec(millisUntilFinished).split("#");
			util.tv_activity_home_timehour.setText("0"+split[0]);
			// Minutes and seconds get a leading zero only below 10, so 7 shows "07" and 15 shows
			// "15"; the hour always gets one.
			if (Integer.parseInt(split[1]) < 10) {
				util.tv_activity_home_timemin.setText("0"+split[1]);
			}else{
				util.tv_activity_home_timemin.setText(split[1]+"");
			}
			
			if (Integer.parseInt(split[2]) < 10) {
				util.tv_activity_home_timesec.setText("0"+split[2]);
			}else{
				util.tv_activity_home_timesec.setText(split[2]+"");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
