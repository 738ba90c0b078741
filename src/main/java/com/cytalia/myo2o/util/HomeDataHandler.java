/*
 * Loads the home page data for a HomeHeaderViewUtil and applies it to the header. doTask stores
 * the service result in the util's entity field, and updateUI and error read that field
 * afterwards. updateUI also starts the flash-sale (秒杀) handler and asks the activity for the first
 * recommended page before rendering through setHotMore. With no network, only the list's refresh
 * state is reset.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.entity.home.Data;
import com.cytalia.myo2o.net.HandlerHelp;

import java.util.List;

import org.json.JSONException;

class HomeDataHandler extends HandlerHelp{
	final HomeHeaderViewUtil util;
	public HomeDataHandler(HomeHeaderViewUtil util,Context context) {
		super(context);
		this.util = util;
	}
	@Override
	public void doTask(Message msg) throws JSONException {
		util.entity = util.homeDataService.loadHomeInfo(1);
	}
	@Override
	public void doTaskAsNoNetWork(Message msg) {
		util.context.lv_activity_home.stopRefresh();
		util.context.lv_activity_home.setPullLoadEnable(5);
	}
	@Override
	public void error() {
		super.error();
		if (util.entity != null) {
			ActivityUtil.showToast(util.context, util.entity.getMsg());
		}
		util.context.lv_activity_home.stopRefresh();
	}
	@Override
	public void updateUI() {
		// 获取服务器时间及秒杀数据
		 new HomeSecBuyHandler(util,util.context).execute();
		// 推荐商品第一页 (XListView loads more only on a scroll over rows; clearList below runs first)
		util.context.onLoadMore();
		// 加载首页数据
		if (util.entity != null) {
			// A response that loaded but reports failure only shows its message, so clearList and
			// setHotMore are skipped and the current header stays.
			if (util.entity.isSuccess()) {
				try {
					util.context.clearList();
					List<Data> datas = util.entity.getData();
					util.setHotMore(datas);
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			} else {
				ActivityUtil.showToast(util.context, util.entity.getMsg());
			}
		}
		
	}
}
