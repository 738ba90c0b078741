/*
 * Stores the chosen tab's index in MainActivity.num, except when tab "3" is chosen while UserInfo
 * reports no login. Ids come from MainActivity.tab as "0" to "3", so parseInt succeeds.
 */
package com.cytalia.myo2o;

import android.widget.TabHost;

import com.cytalia.myo2o.api.params.UserInfo;

/**
 * TabHost监听器，当点击到渲染序号为3的Tab标签时(
 * id == 3)进行用户登录态验证.<br>
 * 未登录时不记录该标签序号<br>
 * 
 * 
 */
class TabChangeListener implements TabHost.OnTabChangeListener {

	final MainActivity tabActivity;

	TabChangeListener(MainActivity tabActivity) {
		this.tabActivity = tabActivity;
	}

	/**
	 * 回调方法<br>
	 * 根据tabId判断当前切换的是哪一个Tab并进行登录态验证。
	 */
	@Override
	public void onTabChanged(String arg0) {
		if (!arg0.equals("3") || UserInfo.getInstance().isLogin()) {
			tabActivity.num = Integer.parseInt(arg0);
		}
	}

}
