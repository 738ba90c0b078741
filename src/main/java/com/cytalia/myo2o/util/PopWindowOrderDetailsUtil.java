/*
 * Shows a centred, full-screen confirmation popup for order details, with a title and a read-only
 * message from pop_util. showPop inflates the layout, binds the texts, makes this object the
 * listener of both buttons and creates popLogout. The confirm button runs the OnClickYesListener
 * and then closes the popup, while the cancel button only closes it. dismissView may be called
 * from outside at any time, including before showPop has run.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalia.myo2o.R;

/***
 * 订单详情专用dialog
 */
public class PopWindowOrderDetailsUtil implements OnClickListener {


	private Context context;
	private View popLogoutView;
	private PopupWindow popLogout;
	private String title, msg;
	private int cursorPos;
	private String tmp;
	private TextView popwindow_warning_msg;
	private boolean resetText;
	private TextView popwindow_warning_title, popwindow_warning_yes, popwindow_warning_no;
	private OnClickYesListener onClickYesListener;

	public PopWindowOrderDetailsUtil(Context context, String title, String msg, OnClickYesListener onClickYesListener) {
		this.context = context;
		this.title = title;
		this.msg = msg;
		this.onClickYesListener = onClickYesListener;
	}

	/**
	 * 接口
	 */
	public interface OnClickYesListener {
		/**
		 * Runs on the confirm button's click while the popup is still showing. The popup is
		 * dismissed right after it returns.
		 */
		void onClickYes();
	}

	/**
	 * The null check makes this a no-op when showPop has not yet created the window.
	 */
	public void dismissView(){
		if (popLogout != null) {
			popLogout.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popwindow_warning_yes:
				onClickYesListener.onClickYes();
				dismissView();
				break;
			case R.id.popwindow_warning_no:
				// No null check is needed here, because the buttons only get this listener inside
				// showPop, after popLogout has been assigned.
				popLogout.dismiss();
				break;
			default:
				break;
		}

	}

	public void showPop(View v) {
		popLogoutView = LayoutInflater.from(context).inflate(R.layout.pop_util, null);
		popwindow_warning_yes = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_no);
		popwindow_warning_title = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_title);
		popwindow_warning_msg = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_msg);
		popwindow_warning_title.setText(title);
		popwindow_warning_msg.setText(msg);
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		// A new window is created on each showPop call and replaces the stored one, so dismissView
		// only closes the most recent window.
		popLogout = new PopupWindow(popLogoutView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popLogout.setOutsideTouchable(true);
		popLogout.setFocusable(true);
		popLogout.setWidth(LayoutParams.MATCH_PARENT);
		popLogout.setHeight(LayoutParams.MATCH_PARENT);
		popLogout.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popLogout.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

}
