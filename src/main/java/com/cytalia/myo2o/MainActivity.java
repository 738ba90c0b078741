/*
 * Hosts four tabs (home, categories, cart and mine), each an embedded activity built from matching
 * arrays of classes, icons and labels. onCreate adds the tabs in order and attaches
 * TabChangeListener. That listener stores the last tab index in num unless tab 3 is chosen while
 * logged out, and setCurrentTab(false) returns to that tab. onResume reads a tab_index flag from
 * the config preferences to jump to the mine tab and refresh it. Two back presses within two
 * seconds exit the process.
 */
package com.cytalia.myo2o;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.update.c;
import com.cytalia.myo2o.activity.HomeActivity;
import com.cytalia.myo2o.activity.MineActivity;
import com.cytalia.myo2o.activity.ShoppingCarActivity;
import com.cytalia.myo2o.activity.SortActivity;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.general.GeneralEntity;

/**
 * 标签视图类<br>
 * 包含四个窗口:首页、分类、购物车、我的网<br>
 * 
 *
 */
@SuppressWarnings("deprecation")
public class MainActivity extends TabActivity {

	// 首页，分类，购物车，我的网
	private Object[] objects = { HomeActivity.class, SortActivity.class, ShoppingCarActivity.class, MineActivity.class};
	/**
	 * The class, icon and label arrays are indexed together by tab number 0 to 3, so they must
	 * keep the same order and length.
	 */
	private int tupian[] = { R.drawable.home_selector, R.drawable.sort_selector,
			R.drawable.shopping_car_selector, R.drawable.mine_selector};
	private String wenzi[] = { "首页", "分类", "购物车", "我的网" };
	private TabHost tab;
	private MallService services;
	private GeneralEntity entity;
	/**
	 * Index of the last tab TabChangeListener accepted; it starts at 0, so a logged-out bounce
	 * from tab 3 before any other choice returns to home.
	 */
	int num;
	/**
	 * Time of the last back press that showed the exit hint; at 0 the first press always shows it.
	 */
	private long exitTime = 0;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean flag;
		if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			// Example: a hint shown at t=10000 and a press at t=11500 differ by 1500 ms, so the
			// process exits; a press at t=13000 instead differs by 3000 ms, so the hint shows
			// again and the time resets.
			if (System.currentTimeMillis() - exitTime > 2000) {
				Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// A back key-down is consumed either way, so the default back handling never runs for
			// it.
			flag = true;
		} else {
			flag = super.dispatchKeyEvent(event);
		}
		return flag;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Umeng 更新组件
		c.b(false);
		c.a(this);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);

		// 获取TabHost对象
		tab = getTabHost();
		
		// 创建服务
		this.services = new MallService(this.getApplicationContext());
		
		// 设置选项卡切换监听
		tab.setOnTabChangedListener(new TabChangeListener(this));

		// Tabs are added in index order, so each tab's string id equals its array index, which
		// TabChangeListener parses back.
		for (int i = 0; i < 4; i++) {
			tab(i);
		}
	}

	@Override
	protected void onResume() {
		SharedPreferences sp = getSharedPreferences("config", MODE_PRIVATE);
		int index = sp.getInt("tab_index", 0);
		// Only the value 3 acts, and it is reset to 0 afterwards, so each stored flag causes one
		// jump.
		if (index == 3) {
			if (tab != null) {
				tab.setCurrentTab(3);
			}
			// getCurrentActivity gives the embedded activity of the shown tab, so the refresh runs
			// only when that is the MineActivity.
			Activity activity = getCurrentActivity();
			if (activity instanceof MineActivity) {
				MineActivity act = (MineActivity) activity;
				act.refresh();
			}
			sp.edit().putInt("tab_index", 0).commit();
		}
		super.onResume();
	}

	/**
	 * 未登录时切回记录的标签<br>
	 * 
	 * @param isLogin
	 *            是否登录
	 */
	public void setCurrentTab(boolean isLogin) {
		// Does nothing when logged in; otherwise it goes back to tab num, the last tab the
		// listener accepted.
		if (!isLogin){
			if (tab != null){
				tab.setCurrentTab(num);
			}
		}
	}

	/**
	 * 添加Tab窗口<br>
	 * 
	 * @param num
	 *            窗口ID和Item下标
	 */
	public void tab(int num) {
		// 创建新窗口
		TabSpec tbs = tab.newTabSpec("" + num);
		// 设置窗口图标和标题
		View v = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
		ImageView gImageView = (ImageView) v.findViewById(R.id.tab_itam_image);
		TextView textView = (TextView) v.findViewById(R.id.tab_itam_textView);
		textView.setText(this.wenzi[num]);
		gImageView.setImageResource(this.tupian[num]);
		// 设置指示器和内容
		tbs.setIndicator(v);
		// The class array is typed as Object, so each entry is cast back to Class to build the
		// tab's intent.
		Intent myintent = new Intent(this, (Class<?>) this.objects[num]);
		// 关联新窗口和Activity
		tbs.setContent(myintent);

		tab.addTab(tbs);
	}
}
