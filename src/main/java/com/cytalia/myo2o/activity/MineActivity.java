/*
 * The account screen of the app: a header view inside a pull-to-refresh XListView shows nickname,
 * avatar, balance, company coupon, company name, order-count badges, a message badge and a
 * friend-status line, and each part opens another screen when tapped. setContent, setupView and
 * setModel fill it in that order of need: the layout must exist before setupView looks up views,
 * and setModel needs those views, builds mList and calls refresh(). A refresh runs onRefresh,
 * which recounts messages and runs a StatisticsHandler whose doTask stores the server result in
 * the shared field entity. Its updateUI then renders entity, picks the friend-row mode through
 * setFriendOnClickLisener, and stops the list's refresh animation.
 */
package com.cytalia.myo2o.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.activity.mine.AddEmployeeActivity;
import com.cytalia.myo2o.activity.mine.EmployeeAddFriendActivity;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.activity.mine.FucoinUserActivity;
import com.cytalia.myo2o.activity.mine.GoodsCollectionActivity;
import com.cytalia.myo2o.activity.mine.MyMoneyActivity;
import com.cytalia.myo2o.activity.mine.OnSaleActivity;
import com.cytalia.myo2o.activity.mine.OrderListActivity;
import com.cytalia.myo2o.activity.mine.ShopsCollectionActivity;
import com.cytalia.myo2o.activity.mine.UserInfoActivity;
import com.cytalia.myo2o.activity.setting.MessageActivity;
import com.cytalia.myo2o.activity.setting.ReceivingAddressActiviyt;
import com.cytalia.myo2o.activity.setting.SettingActivity;
import com.cytalia.myo2o.adapter.PopMemPriceAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.service.StatisticsService;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;
import com.cytalia.myo2o.entity.statistics.data.FriendList;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.view.CircleImageView;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

/**
 * Also serves as the click listener for every header entry and as the XListView listener, so
 * pull-to-refresh calls back into onRefresh here.
 */
public class MineActivity extends BaseNewActivity implements OnClickListener, OnXListViewListener {

	private LinearLayout activity_mine_linear_collect_shops;// 收藏的店铺
	private LinearLayout activity_mine_linear_collect_goods;// 收藏的商品
	CircleImageView activity_mine_imageview_headphoto;// 头像
	private CircleImageView iv_header_mine_new_msg;//头，新消息标记
	private RelativeLayout activity_mine_rl_setting;
	/** 待支付 */
	private RelativeLayout activity_mine_relative_to_be_paid;// 待支付
	/** 待发货 */
	private RelativeLayout activity_mine_relative_to_be_shipped;// 待发货
	/** 已发货 */
	private RelativeLayout activity_mine_relative_shipped;
	/** 待评价 */
	private RelativeLayout activity_mine_relative_to_be_evaluated;// 待评价
	/** 退款/售后 */
	private RelativeLayout activity_mine_relative_refund;// 退款/售后
	/** 我的消息 */
	private RelativeLayout ll_header_mine_msg;
	/** 全部订单 */
	private RelativeLayout activity_mine_relative_order_all;// 点击查看订单
	/** 账号昵称 */
	TextView activity_mine_textview_nikename;
	/** 收藏的商品数量 */
	TextView activity_mine_textview_collect_goods_num;
	/** 收藏的店铺数量 */

	TextView activity_mine_textview_collect_shops_num;
	/** 待支付订单数量 */
	TextView activity_mine_relative_to_be_paid_num;
	/** 待发货订单数量 */
	TextView activity_mine_relative_to_be_shipped_num;

	/**
	 * Status text of the friend row, rebuilt on every successful refresh from the employee type,
	 * friend list and pending-application count.
	 */
	TextView activity_mine_textview_add_employee_status;

	TextView activity_mine_relative_shipped_num;
	/** 待评价数量 */
	TextView activity_mine_relative_to_be_evaluated_num;
	/** 退款/售后 订单数量 */
	TextView activity_mine_relative_refund_num;
	/** 消息数量 */
	private TextView tv_header_mine_msg_num;
	/** 商家余额 */
	TextView activity_mine_textview_haveprice;
	/** 企业券 */
	TextView activity_mine_textview_haveticket;
	/** 企业名称*/
	TextView activity_mine_textview_companyName;
	/** 交易明细按钮*/	
	ImageView activity_mine_trade_detail_button;
	
	/** 我的积分、现金劵、公费充值**/
	private TextView activity_mine_textview_my_money_integral;
	private TextView activity_mine_textview_my_money_coupon;
	private TextView activity_mine_textview_my_money_enterprise;
	
	private TextView tv_activity_mine_friend;
	
	/**
	 * Set up in setModel; the avatar is loaded with these options only when the server returns a
	 * non-null avatar.
	 */
	ImageLoader imageLoder;
	DisplayImageOptions displayOptions;
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	XListView lv_activity_mine;
	/**
	 * Last statistics result, written by StatisticsHandler.doTask and read by updateUI and by the
	 * friend-row click handler; it stays null until the first fetch finishes.
	 */
	StatisticsEntity entity;

	/**
	 * Created empty in setModel and refilled from entity's friend list on each successful refresh,
	 * so updateUI must not run before setModel.
	 */
	List<FriendList> mList;

	/**
	 * Created lazily in onRefresh, before the handler that calls it runs.
	 */
	StatisticsService service;

	LinearLayout ll_activity_mine_companyName;// 公司名称
	LinearLayout activity_mine_linear_employee;// 员工信息
	private RelativeLayout activity_mine_textview_friend_see;// 员工信息

	private Button btn_activity_mine_set;//设置
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result code of 2000 reloads the statistics; any other result, including a cancelled
		// login started from onResume, asks the hosting MainActivity to change tab.
		if (resultCode == 2000) {
			refresh();
		} else {
			// Only acts when this activity is embedded in a MainActivity parent; as a standalone
			// activity nothing happens.
			if (getParent() instanceof MainActivity) {
				((MainActivity) getParent()).setCurrentTab(false);
			}
		}
	}

	/**
	 * 员工信息栏点击事件
	 * 
	 * @param type
	 */
	final void setFriendOnClickLisener(final int type) {
		// Each call replaces the previous listener, so the row always follows the mode from the
		// latest updateUI; type is captured final inside the anonymous listener.
		activity_mine_textview_friend_see.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Modes 1 and 4 open FriendsMangerActivity without the application list, and 3 and
				// 5 open it with isHaveApply true; 2 opens the application form and 0 the
				// add-friend screen.
				switch (type) {
				case 1:// 商家已经有员工 //员工身份//点击进去查看该商家所有的员工简要信息
					Intent intent = new Intent(MineActivity.this, FriendsMangerActivity.class);
					// The employeeType extra is added only when statistics data has already
					// loaded; otherwise the screen starts without it.
					if (entity != null && entity.getData() != null) {
						intent.putExtra("employeeType", entity.getData().getEmployeeType());
					}
					// False here hides the pending-application view in the friends screen, unlike
					// modes 3 and 5.
					intent.putExtra("isHaveApply", false);
					startActivity(intent);
					break;
				case 2:// 跳去申请表
					Intent intent2 = new Intent(MineActivity.this, AddEmployeeActivity.class);
					startActivity(intent2);
					break;
				case 3:// 显示审核表栏
					Intent intent3 = new Intent(MineActivity.this, FriendsMangerActivity.class);
					if (entity != null && entity.getData() != null) {
						intent3.putExtra("employeeType", entity.getData().getEmployeeType());
					}
					intent3.putExtra("isHaveApply", true);
					startActivity(intent3);
					break;
				case 4:
					Intent intent4 = new Intent(MineActivity.this, FriendsMangerActivity.class);
					if (entity != null && entity.getData() != null) {
						intent4.putExtra("employeeType", entity.getData().getEmployeeType());
					}
					intent4.putExtra("isHaveApply", false);
					startActivity(intent4);
					break;
				case 5:// 显示审核表栏
					Intent intent5 = new Intent(MineActivity.this, FriendsMangerActivity.class);
					if (entity != null && entity.getData() != null) {
						intent5.putExtra("employeeType", entity.getData().getEmployeeType());
					}
					intent5.putExtra("isHaveApply", true);
					startActivity(intent5);
					break;
				// Mode 0 is also what an employee type of 2 ends up with, because updateUI leaves
				// mType at its initial 0 for that type.
				case 0:
					Intent intent0 = new Intent(MineActivity.this, EmployeeAddFriendActivity.class);
					startActivity(intent0);
					break;
				}

			}
		});
	}

	private Intent intentSale;
	private MessageReceiver mMessageReceiver;

	/**
	 * Listens for the app's own message-notification action; the receiver is unregistered in
	 * onDestroy, so this must be called once, from setModel.
	 */
	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver();
		IntentFilter mFilter = new IntentFilter();
		mFilter.addAction("com.cytalia.myo2o.msg.notifa");
		registerReceiver(mMessageReceiver, mFilter);
	}

	public class MessageReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Each matching broadcast only reruns the message count and new-message badge; the
			// statistics are not reloaded.
			setIsHaveNewMsg();
		}
	}

	/**
	 * Pull-to-refresh callback: updates the message badge at once, then starts a fresh statistics
	 * fetch.
	 */
	@Override
	public void onRefresh() {
		setIsHaveNewMsg();
		// The service is needed by StatisticsHandler.doTask, so it is created here before the
		// handler is executed.
		if (service == null) {
			service = new StatisticsService(context);
		}
		new StatisticsHandler(context).execute();
	}

	/**
	 * Nothing is appended to the list, so loading more has no effect.
	 */
	@Override
	public void onLoadMore() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// 未登录时去登录, 登录页的结果回到 onActivityResult
		if (!UserInfo.getInstance().isLogin()) {
			ActivityUtil.goLogin(this);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * Bridges the fetch and the UI through HandlerHelp: doTask stores the result in entity,
	 * updateUI renders it, and the no-network path only ends the refresh.
	 */
	class StatisticsHandler extends HandlerHelp {

		public StatisticsHandler(Context context) {
			super(context);

		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// The request is authenticated with the logged-in user's ticket; the whole response
			// replaces the previous entity.
			entity = service.getStatistics(UserInfo.getInstance().getTicket());

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// Without a network the old entity and all shown values remain; only the
			// pull-to-refresh spinner is stopped.
			lv_activity_mine.stopRefresh();
		}

		@Override
		public void updateUI() {
			// Mode of the friend row, handed to setFriendOnClickLisener at the end; it stays 0
			// when no branch below sets it.
			int mType = 0;
			// On success every part of the header is rebuilt from entity's data; on failure only a
			// toast is shown and the views keep their earlier values.
			if (entity.isSuccess()) {

				activity_mine_textview_add_employee_status.setText("");
				// Balance and company coupon are converted to Double and formatted by
				// CommonUtil.getTwoF before display.
				activity_mine_textview_haveprice.setText(CommonUtil.getTwoF(Double.valueOf(entity.getData().getBalance())));
				activity_mine_textview_haveticket.setText(CommonUtil.getTwoF(Double.valueOf(entity.getData().getCompanyTicket())));

				String mCompanyName = entity.getData().getCompanyName();
				// The company-name row is hidden when the name is empty and shown with the name
				// otherwise.
				if (ActivityUtil.isEmpty(mCompanyName)) {
					ll_activity_mine_companyName.setVisibility(View.GONE);
				} else {
					ll_activity_mine_companyName.setVisibility(View.VISIBLE);
					activity_mine_textview_companyName.setText(mCompanyName);
				}

				if (entity.getData() != null) {
					// The employee type is saved under tempEmployeeType in the private config
					// preferences; commit writes it synchronously.
					SharedPreferences shareP = getSharedPreferences("config", MODE_PRIVATE);
					Editor edit = shareP.edit();
					edit.putInt("tempEmployeeType", entity.getData().getEmployeeType()).commit();
				}
				// Employee type 1 describes the friends of an employee, 0 an ordinary user's
				// applications; type 2 leaves the status text empty and mType at 0.
				if (entity.getData().getEmployeeType() == 1) {

					mList.clear();
					if (entity.getData().getFriendList() != null) {
						mList.addAll(entity.getData().getFriendList());
					}
					activity_mine_linear_employee.setVisibility(View.VISIBLE);

					// 有需要审核的信息
					if (entity.getData().getFriendApplySize() > 0) {
						// Pending applications take precedence: with, say, 3 waiting, the text
						// reads that 3 friend applications await review and the row opens the
						// review list (mode 5).
						activity_mine_textview_add_employee_status.setText("(" + entity.getData().getFriendApplySize()
								+ "名亲友申请等待审核)");
						mType = 5;
					}else{
					// 有亲友开始验证
					if (mList.size() != 0) {
						// Counts only friends whose state is 1; for states [1, -1, 1] the text
						// shows 2 friends and mType becomes 1, even though the list has 3 entries.
						Iterator<FriendList> it = mList.iterator();
						int count = 0;
						while (it.hasNext()) {
							FriendList friendListHome = it.next();
							if (friendListHome.getState() == 1) {
								count = count + 1;
							}
						}
						activity_mine_textview_add_employee_status.setText("(" + count + "名亲友)");
						mType = 1;

					} else {
						// 商家员工信息栏
						activity_mine_textview_add_employee_status.setText("(+添加亲友)");
						// An empty friend list with no pending applications offers to add friends,
						// and the row opens EmployeeAddFriendActivity.
						mType = 0;
					}
					}
				} else if (entity.getData().getEmployeeType() == 2) {
					// 商家员工信息栏
				} else if (entity.getData().getEmployeeType() == 0) {

					// For an ordinary user the trade-detail button is shown here and hidden again
					// at the end of this branch.
					activity_mine_trade_detail_button.setVisibility(View.VISIBLE);// 交易明细按钮

					// 用户信息栏
					mList.clear();
					if (entity.getData().getFriendList() != null) {
						mList.addAll(entity.getData().getFriendList());
					}
					// One pass counts accepted (state 1) and refused (state -1) applications and
					// keeps the first of each; other states count toward neither.
					int agreeCount = 0;// 同意申请个数
					int refuseCount = 0;// 拒绝申请个数
					FriendList agreeFriend = null;// 第一个同意的亲友
					FriendList refuseFriend = null;// 第一个拒绝的亲友
					// For states [-1, 1, 1] this gives agreeCount 2, refuseCount 1, and
					// agreeFriend is the second entry; acceptance wins over refusal below.
					Iterator<FriendList> it2 = mList.iterator();
					while (it2.hasNext()) {
						FriendList friendListHome = it2.next();
						if (friendListHome.getState() == 1) {
							agreeCount = agreeCount + 1;
							if (agreeFriend == null) {
								agreeFriend = friendListHome;
							}
						} else if (friendListHome.getState() == -1) {
							refuseCount = refuseCount + 1;
							if (refuseFriend == null) {
								refuseFriend = friendListHome;
							}
						}
					}
					// With any acceptance the first accepting friend is named, by nickname when
					// non-empty or else by phone number, and mode 4 is used.
					if (agreeCount > 0) {
						// 同意申请
						String userName = agreeFriend.getNickname();
						String mPhone = agreeFriend.getPhoneNumber();
						if (!ActivityUtil.isEmpty(userName)) {
							activity_mine_textview_add_employee_status.setText("(您已成为   " + userName + "  的亲友)");
						} else {
							activity_mine_textview_add_employee_status.setText("(您已成为   " + mPhone + "  的亲友)");
						}
						mType = 4;
					} else if (refuseCount > 0) {
						// Reached only when no application was accepted; the first refusing friend
						// is named, and the phone number is used only when the nickname is null.
						String userName = refuseFriend.getNickname();
						String mPhone = refuseFriend.getPhoneNumber();
						if (userName != null) {
							activity_mine_textview_add_employee_status.setText("(" + userName + "已拒绝了您的的亲友申请)");
							mType = 4;
						} else {
							activity_mine_textview_add_employee_status
									.setText("(   " + mPhone + "已拒绝了您的的亲友申请)");
							mType = 4;

						}
					} else if (entity.getData().getFriendApplySize() > 0) {
						// Neither accepted nor refused, but applications are pending: the text
						// shows how many, and mode 3 opens the list with applications.
						activity_mine_textview_add_employee_status.setText("(有"
								+ entity.getData().getFriendApplySize() + "个申请等待审核)");
						mType = 3;

					} else {
						// 用户信息栏
						activity_mine_textview_add_employee_status.setText("(+申请成为员工亲友)");
						// No friend relationship at all: the row invites the user to apply, and
						// mode 2 opens AddEmployeeActivity.
						mType = 2;

					}
					activity_mine_trade_detail_button.setVisibility(View.GONE);// 交易明细按钮
				}
				// 员工信息栏点击事件

				setFriendOnClickLisener(mType);
				// Collection counts and nickname are set as returned; a non-empty nickname is also
				// saved in the userInfo preferences.
				activity_mine_textview_collect_goods_num.setText(entity.getData().getWishlistCount());
				activity_mine_textview_collect_shops_num.setText(entity.getData().getShopCollectCount());
				activity_mine_textview_nikename.setText(entity.getData().getNickName());
				if (!ActivityUtil.isEmpty(entity.getData().getNickName())) {
					SharedPreferences shost = getSharedPreferences("userInfo", MODE_PRIVATE);
					Editor edit = shost.edit();
					edit.putString("nickName", entity.getData().getNickName()).commit();
				}
				// A null avatar leaves whatever image the view already shows.
				if (entity.getData().getAvatar() != null) {
					imageLoder.displayImage(entity.getData().getAvatar(), activity_mine_imageview_headphoto,
							displayOptions);
				}
				// Each order badge is visible only when its count string differs from "0"; a count
				// of "0" hides the badge.
				if (!entity.getData().getNonPaymentCount().equals("0")) {
					activity_mine_relative_to_be_paid_num.setVisibility(View.VISIBLE);
					activity_mine_relative_to_be_paid_num.setText(entity.getData().getNonPaymentCount());
				} else {
					activity_mine_relative_to_be_paid_num.setVisibility(View.GONE);
					activity_mine_relative_to_be_paid_num.setText(entity.getData().getNonPaymentCount());
				}
				if (!entity.getData().getNotReceivingCount().equals("0")) {
					activity_mine_relative_shipped_num.setVisibility(View.VISIBLE);
					activity_mine_relative_shipped_num.setText(entity.getData().getNotReceivingCount());
				} else {
					activity_mine_relative_shipped_num.setVisibility(View.GONE);
					activity_mine_relative_shipped_num.setText(entity.getData().getNonPaymentCount());
				}
				if (!entity.getData().getRefundCount().equals("0")) {
					activity_mine_relative_refund_num.setVisibility(View.VISIBLE);
					activity_mine_relative_refund_num.setText(entity.getData().getRefundCount());
				} else {
					activity_mine_relative_refund_num.setVisibility(View.GONE);
					activity_mine_relative_refund_num.setText(entity.getData().getNonPaymentCount());
				}
				if (!entity.getData().getUnfilledCount().equals("0")) {
					activity_mine_relative_to_be_shipped_num.setVisibility(View.VISIBLE);
					activity_mine_relative_to_be_shipped_num.setText(entity.getData().getUnfilledCount());
				} else {
					activity_mine_relative_to_be_shipped_num.setVisibility(View.GONE);
					activity_mine_relative_to_be_shipped_num.setText(entity.getData().getNonPaymentCount());
				}
				if (!entity.getData().getUnvaluedCount().equals("0")) {
					activity_mine_relative_to_be_evaluated_num.setVisibility(View.VISIBLE);
					activity_mine_relative_to_be_evaluated_num.setText(entity.getData().getUnvaluedCount());
				} else {
					activity_mine_relative_to_be_evaluated_num.setVisibility(View.GONE);
					activity_mine_relative_to_be_evaluated_num.setText(entity.getData().getNonPaymentCount());
				}

			} else {
				// The failure branch checks entity for null and shows the server message only when
				// there is one.
				if (entity != null) {
					if (entity.getMsg() != null) {
						ActivityUtil.showToast(MineActivity.context, entity.getMsg());
					}
				}
			}
			// Runs after both success and failure, so the refresh header always stops after a
			// response.
			lv_activity_mine.stopRefresh();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerMessageReceiver in setModel.
		unregisterReceiver(mMessageReceiver);
	}

	@Override
	public void setupView() {

		// Only the list comes from the activity layout; every other view is looked up in the
		// inflated header below.
		lv_activity_mine = (XListView) findViewById(R.id.lv_activity_mine);

		// The header is inflated without a parent and then added to the list, so the whole account
		// screen scrolls as one list header.
		View view = View.inflate(context, R.layout.header_mine, null);
		activity_mine_textview_collect_goods_num = (TextView) view
				.findViewById(R.id.activity_mine_textview_collect_goods_num);
		activity_mine_textview_collect_shops_num = (TextView) view
				.findViewById(R.id.activity_mine_textview_collect_shops_num);
		activity_mine_textview_nikename = (TextView) view.findViewById(R.id.activity_mine_textview_nikename);
		/**设置**/
		activity_mine_rl_setting = (RelativeLayout) view.findViewById(R.id.activity_mine_rl_setting);
		
		activity_mine_linear_collect_goods = (LinearLayout) view
				.findViewById(R.id.activity_mine_linear_collect_goods);
		activity_mine_linear_collect_shops = (LinearLayout) view
				.findViewById(R.id.activity_mine_linear_collect_shops);
		activity_mine_imageview_headphoto = (CircleImageView) view
				.findViewById(R.id.activity_mine_imageview_headphoto);
		iv_header_mine_new_msg = (CircleImageView) view.findViewById(R.id.iv_header_mine_new_msg);
		activity_mine_relative_to_be_paid = (RelativeLayout) view
				.findViewById(R.id.activity_mine_relative_to_be_paid);
		activity_mine_relative_to_be_shipped = (RelativeLayout) view
				.findViewById(R.id.activity_mine_relative_to_be_shipped);
		activity_mine_relative_shipped = (RelativeLayout) view.findViewById(R.id.activity_mine_relative_shipped);
		activity_mine_relative_to_be_evaluated = (RelativeLayout) view
				.findViewById(R.id.activity_mine_relative_to_be_evaluated);
		activity_mine_relative_refund = (RelativeLayout) view.findViewById(R.id.activity_mine_relative_refund);
		
		/**我的积分、现金劵、公费充值**/
		activity_mine_textview_my_money_integral = (TextView) view
				.findViewById(R.id.activity_mine_textview_my_money_integral);
		activity_mine_textview_my_money_coupon = (TextView) view
				.findViewById(R.id.activity_mine_textview_my_money_coupon);
		activity_mine_textview_my_money_enterprise = (TextView) view
				.findViewById(R.id.activity_mine_textview_my_money_enterprise);
		
		activity_mine_relative_to_be_paid_num = (TextView) view
				.findViewById(R.id.activity_mine_relative_to_be_paid_num);
		activity_mine_relative_to_be_shipped_num = (TextView) view
				.findViewById(R.id.activity_mine_relative_to_be_shipped_num);
		activity_mine_relative_shipped_num = (TextView) view.findViewById(R.id.activity_mine_relative_shipped_num);
		activity_mine_textview_add_employee_status = (TextView) view
				.findViewById(R.id.activity_mine_textview_add_employee_status);
		activity_mine_relative_to_be_evaluated_num = (TextView) view
				.findViewById(R.id.activity_mine_relative_to_be_evaluated_num);
		activity_mine_relative_refund_num = (TextView) view.findViewById(R.id.activity_mine_relative_refund_num);
		tv_header_mine_msg_num = (TextView) view.findViewById(R.id.tv_header_mine_msg_num);
		activity_mine_textview_haveticket = (TextView) view.findViewById(R.id.activity_mine_textview_haveticket);
		activity_mine_textview_haveprice = (TextView) view.findViewById(R.id.activity_mine_textview_haveprice);
		activity_mine_textview_companyName = (TextView) view.findViewById(R.id.activity_mine_textview_companyName);
		activity_mine_textview_friend_see = (RelativeLayout) view.findViewById(R.id.activity_mine_textview_friend_see);
		activity_mine_relative_order_all = (RelativeLayout) view.findViewById(R.id.activity_mine_relative_order_all);
		activity_mine_linear_employee = (LinearLayout) view.findViewById(R.id.activity_mine_linear_employee);
		ll_header_mine_msg = (RelativeLayout) view.findViewById(R.id.ll_header_mine_msg);
		ll_activity_mine_companyName = (LinearLayout) view.findViewById(R.id.ll_activity_mine_companyName);
		tv_activity_mine_friend = (TextView) view.findViewById(R.id.tv_activity_mine_friend);
		activity_mine_trade_detail_button = (ImageView) view.findViewById(R.id.activity_mine_trade_detail_button);
		btn_activity_mine_set= (Button) view.findViewById(R.id.btn_activity_mine_set);//设置按钮

		// The header is added before the adapter is set.
		lv_activity_mine.addHeaderView(view);
		lv_activity_mine.setAdapter(new PopMemPriceAdapter(context));

	}

	@Override
	public boolean getIntentValue() {
		return true;

	}

	/**
	 * Updates the message count and the new-message dot from PushMsgDao for the current user id;
	 * two separate try blocks let one part still update when the other throws.
	 */
	public void setIsHaveNewMsg() {
		// Any failure while counting shows 0 instead of leaving a stale count.
		try {
			PushMsgDao dao = new PushMsgDao(context);
			int countMessages = dao.countMessages(UserInfo.getInstance().getUserId());
			tv_header_mine_msg_num.setText(countMessages + "");
		} catch (Exception e) {
			e.printStackTrace();
			tv_header_mine_msg_num.setText("0");
		}
		// The dot is shown only for a logged-in user with new messages, and any error hides it.
		try {
			if (UserInfo.getInstance().isLogin()) {
				PushMsgDao dao = new PushMsgDao(context);
				boolean hasNewMessages = dao.hasNewMessages(UserInfo.getInstance().getUserId());
				if (hasNewMessages) {
					iv_header_mine_new_msg.setVisibility(View.VISIBLE);
				} else {
					iv_header_mine_new_msg.setVisibility(View.GONE);
				}
			} else {
				iv_header_mine_new_msg.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
			iv_header_mine_new_msg.setVisibility(View.GONE);
		}
	}

	@Override
	public void setModel() {

		// Every listener here routes into onClick below, which dispatches on the view id.
		activity_mine_rl_setting.setOnClickListener(this);//设置
		activity_mine_linear_collect_goods.setOnClickListener(this);// 收藏的商品
		activity_mine_linear_collect_shops.setOnClickListener(this);// 收藏的店铺
		activity_mine_relative_to_be_paid.setOnClickListener(this);// 待支付订单
		activity_mine_relative_to_be_shipped.setOnClickListener(this);// 待发货订单
		activity_mine_relative_shipped.setOnClickListener(this);// 待收货订单
		activity_mine_relative_to_be_evaluated.setOnClickListener(this);// 待评价订单
		activity_mine_relative_refund.setOnClickListener(this);// 退款/售后
		activity_mine_textview_my_money_integral.setOnClickListener(this);//我的积分
		activity_mine_textview_my_money_coupon.setOnClickListener(this);//现金劵
		activity_mine_textview_my_money_enterprise.setOnClickListener(this);//公费充值
		
		activity_mine_relative_order_all.setOnClickListener(this);//全部订单
		activity_mine_imageview_headphoto.setOnClickListener(this);// 头像
		activity_mine_trade_detail_button.setOnClickListener(this);// 交易明细按钮监听
		
		ll_header_mine_msg.setOnClickListener(this);// 我的消息
		btn_activity_mine_set.setOnClickListener(this);//设置按钮

		intentSale = new Intent();
		intentSale.setClass(context, OnSaleActivity.class);
		// The avatar options use the default head-photo drawable.
		imageLoder = ImageLoader.getInstance();
		displayOptions = ImageDisplayOptions.imageOptions(R.drawable.activity_mine_imageview_headphoto_image_c);

		// The list must exist before refresh() below can lead to updateUI, which clears and
		// refills it.
		mList = new ArrayList<FriendList>();

		// Pull-to-refresh is enabled and pointed at this activity, so pulling the list calls
		// onRefresh.
		lv_activity_mine.setPullRefreshEnable(true);// 可以刷新
		lv_activity_mine.setXListViewListener(this);
		// Registered before the first refresh so message broadcasts update the badge from the
		// start.
		registerMessageReceiver();
		refresh();
	}

	@Override
	public void onClick(View view) {

		// Each header entry opens its own screen; order entries share OrderListActivity and differ
		// only in the type title and status string extras.
		switch (view.getId()) {
		
		case R.id.btn_activity_mine_set:
			ActivityUtil.IntentClass(MineActivity.this, SettingActivity.class,false);
			break;
		case R.id.activity_mine_imageview_headphoto:
			ActivityUtil.IntentClass(MineActivity.this, UserInfoActivity.class, false);
			break;
		case R.id.activity_mine_trade_detail_button:// 交易明细按钮监听
			ActivityUtil.IntentClass(MineActivity.this, FucoinUserActivity.class, false);
			break;
		case R.id.activity_mine_linear_collect_goods:
			ActivityUtil.IntentClass(MineActivity.this, GoodsCollectionActivity.class, false);
			break;
		case R.id.activity_mine_linear_collect_shops:
			ActivityUtil.IntentClass(MineActivity.this, ShopsCollectionActivity.class, false);
			break;
		case R.id.ll_header_mine_msg:
			ActivityUtil.IntentClass(MineActivity.this, MessageActivity.class, false);
			break;
		// All orders passes an empty status string, unlike the filtered entries below.
		case R.id.activity_mine_relative_order_all:// 全部订单
			Intent intent = new Intent(context, OrderListActivity.class);
			intent.putExtra("type", "全部订单");
			intent.putExtra("status", "");
			startActivity(intent);
			break;
		case R.id.activity_mine_relative_to_be_paid:// 待支付
			Intent payIntent = new Intent(context, OrderListActivity.class);
			payIntent.putExtra("type", "待支付");
			payIntent.putExtra("status", "0");
			startActivity(payIntent);
			break;
		case R.id.activity_mine_relative_to_be_shipped:// 待发货
			Intent shippedIntent = new Intent(context, OrderListActivity.class);
			shippedIntent.putExtra("type", "待发货");
			shippedIntent.putExtra("status", "1");
			startActivity(shippedIntent);
			break;
		case R.id.activity_mine_relative_shipped:// 待收货
			Intent unpaidintent = new Intent(context, OrderListActivity.class);
			unpaidintent.putExtra("type", "待收货");
			unpaidintent.putExtra("status", "2");
			startActivity(unpaidintent);
			break;
		case R.id.activity_mine_relative_to_be_evaluated:// 待评价
			Intent noIntent = new Intent(context, OrderListActivity.class);
			noIntent.putExtra("type", "待评价");
			noIntent.putExtra("status", "4");
			startActivity(noIntent);
			break;
		case R.id.activity_mine_relative_refund:// 退款/售后
			Intent refundintent = new Intent(context, OrderListActivity.class);
			refundintent.putExtra("type", "退款/售后");
			refundintent.putExtra("status", "311");
			startActivity(refundintent);
			break;
			/**我的积分、现金劵、公费充值**/
		case R.id.activity_mine_textview_my_money_enterprise://公费充值
			// The money entries share MyMoneyActivity and differ only in the cId extra.
			Intent enterpriseIntent = new Intent(context, MyMoneyActivity.class);
			enterpriseIntent.putExtra("cId", "0");//公费充值
			startActivity(enterpriseIntent);
			break;
		case R.id.activity_mine_textview_my_money_coupon://现金劵
			Intent couponIntent = new Intent(context, MyMoneyActivity.class);
			couponIntent.putExtra("cId", "1");//现金劵
			startActivity(couponIntent);
			break;
		case R.id.activity_mine_textview_my_money_integral://我的积分
			Intent integralIntent = new Intent(context, MyMoneyActivity.class);
			integralIntent.putExtra("cId", "2");//我的积分
			startActivity(integralIntent);
			break;
		// The settings row opens ReceivingAddressActiviyt, while the separate settings button
		// opens SettingActivity.
		case R.id.activity_mine_rl_setting:// 收货地址
			ActivityUtil.IntentClass(MineActivity.this, ReceivingAddressActiviyt.class, false);
			break;
		default:
			break;
		}

	}

	public void refresh() {
		// Guards against a refresh before setupView has found the list, for example from an early
		// onActivityResult.
		if (lv_activity_mine != null) {
			lv_activity_mine.refresh(this);
		}
	}

	@Override
	public void setContent() {
		// Must run before setupView, which looks up lv_activity_mine in this layout.
		setContentView(R.layout.activity_mine);

	}
}
