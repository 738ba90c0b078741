/*
 * Lets the user pay an order either from their account balance or through a third-party platform.
 * setModel reads the balance, price, order ids, name and note from the intent and preselects a
 * method. onClick then handles method switching, the confirm button and the exit-confirmation
 * popup. Balance payment runs through PayHandler, which reads this activity's package-private
 * fields. Third-party payment goes through OrderIdUtil with a callback. Both methods set result
 * 9000 and finish on success. The back key and back(View) open a popup instead of leaving.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.OrderListActivity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.service.PayCallback;
import com.cytalia.myo2o.service.PayOnlineService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.OrderIdUtil;
import com.cytalia.mypaymodule.PayConstants;

public class PayOnlineActivity extends BaseNewActivity implements
		View.OnClickListener {
	private RelativeLayout rl_pay_online_zhifubao, rl_pay_online_yue;// 支付宝，余额布局区域
	private ImageView iv_pay_online_zhifubao1, iv_pay_online_yue1;// 支付宝，余额图标
	private TextView tv_pay_online_price1, tv_pay_online_pingtai, tv_pay_online_price2, tv_pay_online_surepay,tv_pay_online_yue;// 支付价格，使用支付宝支付，支付价格，确定支付

	/**
	 * Defaults to -1 when the extra is missing.
	 */
	private double balance;// 用户的余额
	/**
	 * Also defaults to -1. If both extras are missing, balance < realPrice is false, so the
	 * balance method is preselected.
	 */
	double realPrice;// 商品的实际价格
	/**
	 * Package-private, together with subOrderId, entity and service, so PayHandler can read and
	 * write them.
	 */
	long orderId;// 商品的订单号
	String subOrderId;
	private String note, name;

	// 显示popwindow
	private PopupWindow popLogout;
	private TextView popwindow_warning_yes;
	private TextView popwindow_warning_no;
	GeneralEntity entity;
	PayOnlineService service;

	/**
	 * 显示pop
	 */
	private void showPop() {
		LayoutInflater li = LayoutInflater.from(context);
		View popView = li.inflate(R.layout.popwindow_warning, null);
		popwindow_warning_yes = (TextView) popView
				.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popView
				.findViewById(R.id.popwindow_warning_no);
		TextView tv_title = (TextView) popView
				.findViewById(R.id.popwindow_warning_title);
		tv_title.setText("放弃支付！确定吗？");
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		popLogout = new PopupWindow(popView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		// Focusable plus a non-null background lets a back press or an outside touch dismiss the
		// popup.
		popLogout.setOutsideTouchable(true);
		popLogout.setFocusable(true);
		// Stretching to the full window makes the popup cover the whole screen behind its dialog
		// content.
		popLogout.setWidth(LayoutParams.MATCH_PARENT);
		popLogout.setHeight(LayoutParams.MATCH_PARENT);
		// 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
		popLogout.setBackgroundDrawable(new ColorDrawable(0));
		// The layout is used only as an anchor for the window token; Gravity.CENTER with zero
		// offsets centres the popup on screen.
		popLogout.showAtLocation(rl_pay_online_zhifubao, Gravity.CENTER, 0, 0);
	}

	public void back(View v) {
		showPop();
	}

	@Override
	public void setupView() {
		rl_pay_online_zhifubao = getRelativeLayout(R.id.rl_pay_online_zhifubao);
		rl_pay_online_yue = getRelativeLayout(R.id.rl_pay_online_yue);
		iv_pay_online_zhifubao1 = getImageView(R.id.iv_pay_online_zhifubao1);
		iv_pay_online_yue1 = getImageView(R.id.iv_pay_online_yue1);
		tv_pay_online_price1 = getTextView(R.id.tv_pay_online_price1);
		tv_pay_online_pingtai = getTextView(R.id.tv_pay_online_pingtai);
		tv_pay_online_price2 = getTextView(R.id.tv_pay_online_price2);
		tv_pay_online_surepay = getTextView(R.id.tv_pay_online_surepay);
		tv_pay_online_yue = getTextView(R.id.tv_pay_online_yue);

	}

	@Override
	public void setModel() {
		rl_pay_online_zhifubao.setOnClickListener(this);
		rl_pay_online_yue.setOnClickListener(this);
		tv_pay_online_surepay.setOnClickListener(this);
		// 获取intent对象
		Intent intent = getIntent();
		// 得到余额
		balance = intent.getDoubleExtra("balance", -1);
		// 得到实际支付金额
		realPrice = intent.getDoubleExtra("realPrice", -1);
		// 得到订单号
		orderId = intent.getLongExtra("orderId", -1);
		name = intent.getStringExtra("name");
		note = intent.getStringExtra("note");
		subOrderId = intent.getStringExtra("subId");
		// 商品余额不足
		if (balance < realPrice) {
			tv_pay_online_pingtai.setText("使用第三方平台支付");
			// These onClick calls run before service is created below; that is fine because the
			// selection cases never touch service.
			onClick(rl_pay_online_zhifubao);
			tv_pay_online_yue.setText("余额：￥"+CommonUtil.getTwoF(balance)+" 不足以支付此订单");
		} else {
			tv_pay_online_pingtai.setText("使用余额支付");
			onClick(rl_pay_online_yue);
			tv_pay_online_yue.setText("余额：￥"+CommonUtil.getTwoF(balance));
		}
		tv_pay_online_price1.setText("￥" + CommonUtil.getTwoF(realPrice));
		tv_pay_online_price2.setText("￥" + CommonUtil.getTwoF(realPrice));
		service = new PayOnlineService(context);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_pay_online);
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {

		// The chosen method lives in two different views: the third-party choice in
		// rl_pay_online_zhifubao.isSelected() and the balance choice in
		// iv_pay_online_yue1.isSelected(). The confirm case checks only the first.
		switch (v.getId()) {
		case R.id.rl_pay_online_zhifubao:// 支付宝支付
			// The guard skips redundant work when the third-party method is already selected.
			if (!rl_pay_online_zhifubao.isSelected()) {
				tv_pay_online_pingtai.setText("使用第三方平台支付");
				rl_pay_online_zhifubao.setSelected(true);
				iv_pay_online_yue1.setSelected(false);
				iv_pay_online_zhifubao1
						.setImageResource(R.drawable.activity_shopping_car_check_box_select);
				iv_pay_online_yue1
						.setImageResource(R.drawable.activity_shopping_car_check_box_normal);
	
			}
			break;
		case R.id.rl_pay_online_yue:// 余额支付
			// 商品余额不足
			if (balance < realPrice) {
				ActivityUtil.showToast(context, "余额不足以支付此订单");
			} else {
				tv_pay_online_pingtai.setText("使用余额支付");
				if (!iv_pay_online_yue1.isSelected()) {
					iv_pay_online_yue1.setSelected(true);
					rl_pay_online_zhifubao.setSelected(false);
					iv_pay_online_zhifubao1
							.setImageResource(R.drawable.activity_shopping_car_check_box_normal);
					iv_pay_online_yue1
							.setImageResource(R.drawable.activity_shopping_car_check_box_select);
					
				}

			}
			break;
		case R.id.tv_pay_online_surepay:// 确定支付
			// 支付宝支付
			if(rl_pay_online_zhifubao.isSelected()){
				showProgressDialog("正在支付...");
				new OrderIdUtil(context, orderId + "", subOrderId,realPrice + "",name,note,new PayCallback() {
					@Override
					public void pay(int typeOfPay) {
						// Callback codes: the success constant sets result 9000 and finishes, 1000
						// only closes the dialog, and any other code shows a failure toast. The
						// dialog is closed after every branch.
						if (typeOfPay == PayConstants.SUCCESS_CODE) {
							ActivityUtil.showToast(context, "支付成功");
						
							setResult(9000);
							finish();
						}else if (typeOfPay == 1000) {
							dismissProgressDialog();
					
						}else{
							ActivityUtil.showToast(context, "支付失败");
						}
						dismissProgressDialog();

					}
				});	
			}else{
				//余额支付
				showProgressDialog("正在支付...");
				new PayHandler(this, context).execute();	
			}
			
			
			break;
		case R.id.popwindow_warning_no:// 取消
			popLogout.dismiss();
			break;
		case R.id.popwindow_warning_yes:// 确定
			popLogout.dismiss();
			// Abandoning payment opens the order list filtered to unpaid orders (status "0") and
			// closes this screen.
			Intent intent = new Intent(context, OrderListActivity.class);
			intent.putExtra("type", "待支付");
			intent.putExtra("status", "0");
			startActivity(intent);
			finish();
			break;
		}

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// 点击退出按钮,弹出推出pop
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			showPop();
			// Returning true consumes the back key, so the activity stays open until the user
			// confirms in the popup.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
