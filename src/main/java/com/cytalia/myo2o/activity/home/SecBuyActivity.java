/*
 * Shows the flash-sale page: four time-slot tabs, a countdown, and a list of sale items for the
 * chosen slot, with a popup that switches between all items and only the ones the user follows.
 * setModel starts the load. HomeSecBuyHandler works in two passes: while server_time is 0 it asks
 * the server for its time, and then it fetches the list for the slot computed from that time plus
 * timeOffset. The tabs, the popup options and the end of the countdown all reload through this
 * same handler. These paths share state in the activity's fields: server_time, index, timeOffset,
 * all_falg and both lists. When the countdown ends, server_time goes back to 0, so the next load
 * fetches the server time again.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.SecBuyListAdapter;
import com.cytalia.myo2o.service.SecBuyService;
import com.cytalia.myo2o.service.ServerTimeService;
import com.cytalia.myo2o.entity.goods.secbuy.TimeAtServerInfo;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyInfoEntity;
import com.cytalia.myo2o.entity.home.secbuy.list;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * 限时购
 */
public class SecBuyActivity extends BaseNewActivity implements OnClickListener {

	/**
	 * Created when the menu icon is tapped and set back to null each time it is dismissed, so null
	 * means no popup is showing.
	 */
	PopupWindow popupWindow;// 菜单弹框
	private Intent beforeIntent;
	private SecBuyListAdapter buyListAdapter;
	private int initialPosition;
	/**
	 * Filled from the latest list response. secBuylist_care holds the subset whose getIsAttention
	 * is true and is rebuilt on every response.
	 */
	List<list> secBuylist = new ArrayList<list>();
	List<list> secBuylist_care = new ArrayList<list>();
	SecBuyService secBuyService;
	/**
	 * Starts as the entity passed in the intent and is replaced only when the list request runs,
	 * so error() and updateUI may still see that intent entity.
	 */
	SecBuyInfoEntity secBuyInfoEntity;

	private ListView lv_activity_sec_buy;// 限时购ListView
	ImageView iv_activity_sec_buy_menu;// 限时购menu
	private ImageView iv_activity_sec_buy_back;// 返回

	TextView tv_activity_home_timehour;
	TextView tv_activity_home_timemin;
	TextView tv_activity_home_timesec;
	private TextView tv_activity_sec_buy_time1;
	private TextView tv_activity_sec_buy_sta_or_fin1;
	private ImageView iv_activity_sec_buy_line1;

	private TextView tv_activity_sec_buy_time2;
	private TextView tv_activity_sec_buy_sta_or_fin2;
	private ImageView iv_activity_sec_buy_line2;

	private TextView tv_activity_sec_buy_time3;
	private TextView tv_activity_sec_buy_sta_or_fin3;
	private ImageView iv_activity_sec_buy_line3;

	private TextView tv_activity_sec_buy_time4;
	private TextView tv_activity_sec_buy_sta_or_fin4;
	private ImageView iv_activity_sec_buy_line4;
	RelativeLayout rl_time_1;
	private RelativeLayout rl_time_2;
	private RelativeLayout rl_time_3;
	private RelativeLayout rl_time_4;
	private LinearLayout ll_time;
	/**
	 * Slot being viewed, -1 until first computed as (getIndexForSecBuy(server_time) + timeOffset)
	 * % 24.
	 */
	int index = -1;
	/**
	 * 0 means the server time is not known yet, which makes the handler fetch the time instead of
	 * the list.
	 */
	long server_time = 0;
	/**
	 * Hours ahead of the current slot: 0, 2, 4 or 6 for tabs 1 to 4.
	 */
	int timeOffset = 0;
	View pop_view;
	TextView pop_menu_sec_buy_all, pop_menu_sec_buy_crazylook;
	/**
	 * true shows secBuylist and false shows secBuylist_care.
	 */
	boolean all_falg = true;
	TimeAtServerInfo server_time_info;
	private int position;

	/**
	 * 设置弹框按钮点击事件
	 */
	final void setOnClickPop() {
		// Each option records the filter, reloads from the server and closes the popup. The
		// pop_menu fields are set only after the popup is built, so this must run after those
		// findViewById calls.
		pop_menu_sec_buy_all.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				all_falg = true;
				new HomeSecBuyHandler(SecBuyActivity.this, context).execute();
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
		pop_menu_sec_buy_crazylook.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				all_falg = false;
				new HomeSecBuyHandler(SecBuyActivity.this, context).execute();
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}

	/**
	 * Rebuilds the adapter from the list that all_falg selects. The adapter's last argument is
	 * true only when index equals the current slot, meaning the sale in progress. Exceptions are
	 * printed and otherwise ignored.
	 */
	final void showListView() {
		try {
			if (all_falg) {// 显示全部列表
				// 进行中的秒杀列表，秒杀后不可点击否则点击进入详情画面查看
				if (CommonUtil.getIndexForSecBuy(server_time) == index) {
					buyListAdapter = new SecBuyListAdapter(server_time,
							this, index, secBuylist, true);
				} else {
					buyListAdapter = new SecBuyListAdapter(server_time,
							this, index, secBuylist, false);
				}
			} else {
				// 进行中的秒杀列表，秒杀后不可点击否则点击进入详情画面查看
				if (CommonUtil.getIndexForSecBuy(server_time) == index) {
					buyListAdapter = new SecBuyListAdapter(server_time,
							this, index, secBuylist_care, true);
				} else {
					buyListAdapter = new SecBuyListAdapter(server_time,
							this, index, secBuylist_care, false);
				}
			}
			lv_activity_sec_buy
					.setOnItemClickListener(new OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long id) {
							// 进入详情画面
							if (CommonUtil.getIndexForSecBuy(server_time) == index) {
								// 与当前显示的列表对应
								List<list> shown = all_falg ? secBuylist
										: secBuylist_care;
								// Rows open the detail screen only for the slot in progress, and
								// taps on upcoming slots do nothing. The list is picked by
								// all_falg just as the adapter's was, so position indexes the row
								// on screen.
								Long _id = shown.get(position).getId();
								long productid = shown.get(position)
										.getProductId();
								Intent intent = new Intent(
										SecBuyActivity.this,
										SecBuyGoodsActivity.class);
								intent.putExtra("_id", _id);
								intent.putExtra("productId", productid);
								startActivity(intent);
							}
						}
					});
			lv_activity_sec_buy.setAdapter(buyListAdapter);
			// position and initialPosition are both read from the "position" extra, so they match
			// only on the first showListView; incrementing position afterwards keeps later reloads from
			// scrolling again. With the default -1 the list is scrolled to row 0.
			if (position == initialPosition) {
				lv_activity_sec_buy.setSelection(position + 1);
				position++;
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Labels the four tabs two hours apart and wraps past 24: with a base of 20 they read 20:00,
	 * 22:00, 0:00 and 2:00. It then starts a one-second countdown of getTimeForSecBuy(server_time)
	 * milliseconds. updateUI calls this only while time is null, so one timer runs at a time.
	 */
	final void startTimeForSecBuy() {
		tv_activity_sec_buy_time1.setText(CommonUtil
				.getIndexForSecBuy(server_time) + ":00");
		tv_activity_sec_buy_time2.setText(((CommonUtil
				.getIndexForSecBuy(server_time) + 2) % 24)
				+ ":00");
		tv_activity_sec_buy_time3.setText(((CommonUtil
				.getIndexForSecBuy(server_time) + 4) % 24)
				+ ":00");
		tv_activity_sec_buy_time4.setText(((CommonUtil
				.getIndexForSecBuy(server_time) + 6) % 24)
				+ ":00");
		time = new TimeCount(SecBuyActivity.this,
				CommonUtil.getTimeForSecBuy(server_time), 1000);
		time.start(); // 开始计时
	}

	/**
	 * Static class that holds the activity in a field. Each instance does one load, and every
	 * reload builds a new instance.
	 */
	public static class HomeSecBuyHandler extends HandlerHelp {
		public HomeSecBuyHandler(SecBuyActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}

		SecBuyActivity activity;

		@Override
		public void doTask(Message message) throws JSONException {
			// First pass: only the server time is fetched, and updateUI then starts the second
			// pass.
			if (activity.server_time == 0) {
				activity.server_time_info = new ServerTimeService(context)
						.getServerTime();
			} else {
				// Same formula as in onClick, recomputed here because onClick may have run while
				// server_time was reset to 0. For example, a base of 22 with timeOffset 4 gives 26
				// % 24 = 2.
				activity.index = (CommonUtil
						.getIndexForSecBuy(activity.server_time) + activity.timeOffset) % 24;
				// Requests the list for the slot in index; the other arguments are fixed.
				activity.secBuyInfoEntity = activity.secBuyService
						.getSecBuyList(1L, 25, 1, activity.index);
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message message) {
			// 没有网络
			ActivityUtil.showToast(activity.getApplicationContext(), "请检查网络连接");
			activity.dismissProgressDialog();
		}

		@Override
		public void error() {
			// Shows the message of whatever entity is held, which may come from the intent or an
			// earlier load; nothing is shown if it is null.
			super.error();
			// 异常处理
			if (null != activity.secBuyInfoEntity) {
				ActivityUtil.showToast(context,
						activity.secBuyInfoEntity.getMsg());
			}
			activity.dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			// 成功后的画面处理
			if (activity.server_time == 0 && activity.server_time_info != null
					&& activity.server_time_info.getSuccess()
					&& (activity.server_time_info.getData() != 0L)) {
				// Pass one succeeded with a nonzero time, so the time is stored and pass two
				// starts with a new handler while the progress dialog stays up.
				activity.server_time = activity.server_time_info.getData();
				activity.showProgressDialog("正在加载中...");
				new HomeSecBuyHandler(activity, context).execute();
			} else {
				// This branch also runs when the time lookup fails, in which case it applies
				// whatever list entity is already held.
				if (null != activity.secBuyInfoEntity) {
					if (activity.secBuyInfoEntity.getSuccess()) {
						try {
							// Both lists are cleared first so a reload replaces them rather than
							// appending. Any exception here is swallowed, and the dialog is still
							// dismissed below.
							activity.secBuylist.clear();
							activity.secBuylist_care.clear();
							activity.secBuylist
									.addAll(activity.secBuyInfoEntity.getData()
											.getPage().getList());
							for (list ls : activity.secBuylist) {
								if (ls.getIsAttention()) {
									activity.secBuylist_care.add(ls);
								}
							}
							// Starting the timer only when none exists keeps tab switches from
							// restarting the countdown. onFinish nulls it so the next load starts
							// a fresh one.
							if (activity.time == null) {
								activity.startTimeForSecBuy();
							}
							activity.showListView();
						} catch (Exception ex) {
						}
					} else {
						ActivityUtil.showToast(context,
								activity.secBuyInfoEntity.getMsg());
					}
				}
				activity.dismissProgressDialog();
			}

		}
	}

	@Override
	public void setupView() {
		lv_activity_sec_buy = getListView(R.id.lv_activity_sec_buy);
		// 设置菜单
		iv_activity_sec_buy_menu = getImageView(R.id.iv_activity_sec_buy_menu);
		// 返回按钮
		iv_activity_sec_buy_back = getImageView(R.id.iv_activity_sec_buy_back);
		ActivityUtil.finshThis(this, iv_activity_sec_buy_back);
		tv_activity_home_timehour = getTextView(R.id.tv_activity_home_timehour);
		tv_activity_home_timemin = getTextView(R.id.tv_activity_home_timemin);
		tv_activity_home_timesec = getTextView(R.id.tv_activity_home_timesec);
		tv_activity_sec_buy_time1 = getTextView(R.id.tv_activity_sec_buy_time1);
		tv_activity_sec_buy_sta_or_fin1 = getTextView(R.id.tv_activity_sec_buy_sta_or_fin1);
		iv_activity_sec_buy_line1 = getImageView(R.id.iv_activity_sec_buy_line1);
		tv_activity_sec_buy_time2 = getTextView(R.id.tv_activity_sec_buy_time2);
		tv_activity_sec_buy_sta_or_fin2 = getTextView(R.id.tv_activity_sec_buy_sta_or_fin2);
		iv_activity_sec_buy_line2 = getImageView(R.id.iv_activity_sec_buy_line2);
		tv_activity_sec_buy_time3 = getTextView(R.id.tv_activity_sec_buy_time3);
		tv_activity_sec_buy_sta_or_fin3 = getTextView(R.id.tv_activity_sec_buy_sta_or_fin3);
		iv_activity_sec_buy_line3 = getImageView(R.id.iv_activity_sec_buy_line3);
		tv_activity_sec_buy_time4 = getTextView(R.id.tv_activity_sec_buy_time4);
		tv_activity_sec_buy_sta_or_fin4 = getTextView(R.id.tv_activity_sec_buy_sta_or_fin4);
		iv_activity_sec_buy_line4 = getImageView(R.id.iv_activity_sec_buy_line4);
		rl_time_1 = getRelativeLayout(R.id.rl_time_1);
		rl_time_2 = getRelativeLayout(R.id.rl_time_2);
		rl_time_3 = getRelativeLayout(R.id.rl_time_3);
		rl_time_4 = getRelativeLayout(R.id.rl_time_4);
		ll_time = getLinearLayout(R.id.ll_time);
		// The popup content is inflated once and reused each time the popup is rebuilt.
		pop_view = View.inflate(context, R.layout.pop_menu_sec_buy, null);
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_sec_buy);
		// Kept for setModel, which reads the extras from it.
		beforeIntent = getIntent();
	}

	/**
	 * 事件
	 */
	@Override
	public void setModel() {
		// 点击选取不同时段监听事件
		rl_time_1.setOnClickListener(this);
		rl_time_2.setOnClickListener(this);
		rl_time_3.setOnClickListener(this);
		rl_time_4.setOnClickListener(this);

		// 设置菜单
		iv_activity_sec_buy_menu.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The icon toggles the popup: one tap builds and shows it, the next dismisses it.
				if (null == popupWindow) {
					// The popup is not focusable and is shifted 40dp left and 10dp up from the menu
					// icon.
					popupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT, false);
					popupWindow.showAsDropDown(
							iv_activity_sec_buy_menu,
							CommonUtil.dip2px(context, -40.0F),
							CommonUtil.dip2px(context, -10.0F));
					// The option views are looked up after each build, before setOnClickPop uses
					// them.
					pop_menu_sec_buy_all = (TextView) pop_view
							.findViewById(R.id.pop_menu_sec_buy_all);
					pop_menu_sec_buy_crazylook = (TextView) pop_view
							.findViewById(R.id.pop_menu_sec_buy_crazylook);
					// 添加点击事件
					setOnClickPop();
				} else {
					popupWindow.dismiss();
					popupWindow = null;
				}

			}
		});
		secBuyService = new SecBuyService(context);
		secBuyInfoEntity = (SecBuyInfoEntity) beforeIntent
				.getSerializableExtra("secBuyInfoEntity");

		// Both fields read the same extra. showListView compares them and then advances position,
		// so the first scroll happens only once.
		position = beforeIntent.getIntExtra("position", -1);
		initialPosition = beforeIntent.getIntExtra("position", -1);

		// 弹出进度条框
		showProgressDialog("正在加载中...");
		// server_time is still 0 here, so this first run fetches the server time.
		new HomeSecBuyHandler(SecBuyActivity.this, context).execute();
	}

	@Override
	public void onClick(View v) {
		// Every tab is reset to white with its underline hidden before the tapped tab is
		// highlighted, so only one tab appears selected.
		tv_activity_sec_buy_time1.setTextColor(getResources().getColor(
				R.color.white));
		tv_activity_sec_buy_sta_or_fin1.setTextColor(getResources().getColor(
				R.color.white));
		iv_activity_sec_buy_line1.setVisibility(View.INVISIBLE);
		tv_activity_sec_buy_time2.setTextColor(getResources().getColor(
				R.color.white));
		tv_activity_sec_buy_sta_or_fin2.setTextColor(getResources().getColor(
				R.color.white));
		iv_activity_sec_buy_line2.setVisibility(View.INVISIBLE);
		tv_activity_sec_buy_time3.setTextColor(getResources().getColor(
				R.color.white));
		tv_activity_sec_buy_sta_or_fin3.setTextColor(getResources().getColor(
				R.color.white));
		iv_activity_sec_buy_line3.setVisibility(View.INVISIBLE);
		tv_activity_sec_buy_time4.setTextColor(getResources().getColor(
				R.color.white));
		tv_activity_sec_buy_sta_or_fin4.setTextColor(getResources().getColor(
				R.color.white));
		iv_activity_sec_buy_line4.setVisibility(View.INVISIBLE);
		showProgressDialog("正在加载中...");
		switch (v.getId()) {
		case R.id.rl_time_1:
			tv_activity_sec_buy_time1.setTextColor(getResources().getColor(
					R.color.redfe4142));
			tv_activity_sec_buy_sta_or_fin1.setTextColor(getResources()
					.getColor(R.color.redfe4142));
			iv_activity_sec_buy_line1.setVisibility(View.VISIBLE);
			// Only the current slot shows the countdown row ll_time.
			timeOffset = 0;
			ll_time.setVisibility(View.VISIBLE);
			break;
		case R.id.rl_time_2:
			tv_activity_sec_buy_time2.setTextColor(getResources().getColor(
					R.color.redfe4142));
			tv_activity_sec_buy_sta_or_fin2.setTextColor(getResources()
					.getColor(R.color.redfe4142));
			iv_activity_sec_buy_line2.setVisibility(View.VISIBLE);
			timeOffset = 2;
			ll_time.setVisibility(View.GONE);
			break;
		case R.id.rl_time_3:
			tv_activity_sec_buy_time3.setTextColor(getResources().getColor(
					R.color.redfe4142));
			tv_activity_sec_buy_sta_or_fin3.setTextColor(getResources()
					.getColor(R.color.redfe4142));
			iv_activity_sec_buy_line3.setVisibility(View.VISIBLE);
			timeOffset = 4;
			ll_time.setVisibility(View.GONE);
			break;
		case R.id.rl_time_4:
			tv_activity_sec_buy_time4.setTextColor(getResources().getColor(
					R.color.redfe4142));
			tv_activity_sec_buy_sta_or_fin4.setTextColor(getResources()
					.getColor(R.color.redfe4142));
			iv_activity_sec_buy_line4.setVisibility(View.VISIBLE);
			timeOffset = 6;
			ll_time.setVisibility(View.GONE);
			break;
		}
		// 此处无论原先选中的是第几个，当前所需要查看的秒杀时间都由此来决定
		index = (CommonUtil.getIndexForSecBuy(server_time) + timeOffset) % 24;
		// 根据选取有同原先计算的值相同则判断为当前为进行中的秒杀，反之则判断为预告
		if (CommonUtil.getIndexForSecBuy(server_time) == index) {
			// The filter menu is hidden for the slot in progress and offered only for upcoming
			// slots.
			iv_activity_sec_buy_menu.setVisibility(View.GONE);
		} else {
			iv_activity_sec_buy_menu.setVisibility(View.VISIBLE);
		}
		// Closing the popup here leaves popupWindow null, so the next menu tap builds a fresh one.
		if (null != popupWindow) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		// The reload uses the timeOffset just set, and doTask recomputes index once server_time is
		// known.
		new HomeSecBuyHandler(SecBuyActivity.this, context).execute();
	}

	/**
	 * 定时器
	 */
	TimeCount time;

	/**
	 * Being an inner class, onTick writes the outer activity's countdown views directly, while
	 * onFinish goes through the activity field.
	 */
	class TimeCount extends CountDownTimer {
		SecBuyActivity activity;

		/**
		 * 
		 * @param activity
		 * @param millisInFuture
		 *            剩余时间
		 * @param countDownInterval
		 *            间隔时间
		 */
		public TimeCount(SecBuyActivity activity, long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
			this.activity = activity;
		}

		@Override
		public void onFinish() {
			// When a slot ends, the page returns to tab 1 and clears server_time. onClick's reload
			// therefore fetches the server time again, and because time is null, the next response
			// starts a new timer.
			activity.timeOffset = 0;
			activity.server_time = 0;
			activity.time.cancel();
			activity.time = null;
			activity.onClick(activity.rl_time_1);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			try {
				// getHourMinSec returns fields joined by "#". Minutes and seconds under 10 get a
				// leading zero, and the hour always gets one. A parse or index error is printed,
				// and the rest of that tick's updates are skipped.
				String[] times = CommonUtil.getHourMinSec(millisUntilFinished)
						.split("#");
				tv_activity_home_timehour.setText("0" + times[0]);
				if (Integer.parseInt(times[1]) < 10) {
					tv_activity_home_timemin.setText("0" + times[1]);
				} else {
					tv_activity_home_timemin.setText(times[1] + "");
				}

				if (Integer.parseInt(times[2]) < 10) {
					tv_activity_home_timesec.setText("0" + times[2]);
				} else {
					tv_activity_home_timesec.setText(times[2] + "");
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}
	}

	@Override
	protected void onDestroy() {
		// Closing the popup and cancelling the timer here stop onTick from writing views and
		// onFinish from calling onClick after the activity is gone.
		if (null != popupWindow) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		if (null != time) {
			time.cancel();
			time = null;
		}
		super.onDestroy();
	}

}
