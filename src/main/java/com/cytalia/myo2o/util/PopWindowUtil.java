/*
 * Shows a centred, full-screen yes/no popup with a title and a fixed message, and reports the
 * choice to a PopWindowChoose. Yes sends code 100 and no sends code 200, each with an empty
 * string. The constructor only stores its arguments, and logoutPop inflates pop_util, binds the
 * texts, sets this object as the buttons' click listener and shows the window over v.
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

public class PopWindowUtil implements OnClickListener {

	/**
	 * 弹出框布局*/
	private Context context;
	private View popLogoutView;
	private PopWindowChoose pwc;
	private PopupWindow popLogout;
	private String title, msg;


	private TextView popwindow_warning_msg;
	private TextView popwindow_warning_title, popwindow_warning_yes, popwindow_warning_no;

	public PopWindowUtil(Context context, PopWindowChoose pwc, String title, String msg) {
		this.context = context;
		this.pwc = pwc;
		this.title = title;
		this.msg = msg;
	}

	public void logoutPop(View v) {
		popLogoutView = LayoutInflater.from(context).inflate(R.layout.pop_util, null);
		popwindow_warning_yes = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_no);
		popwindow_warning_title = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_title);
		popwindow_warning_msg = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_msg);
		popwindow_warning_title.setText(title);
		popwindow_warning_msg.setText(msg);
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		// Wrap-content is only the starting size, since the match-parent width and height set
		// below take over. The transparent background drawable lets PopupWindow process touches
		// and the back key for dismissal.
		popLogout = new PopupWindow(popLogoutView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popLogout.setOutsideTouchable(true);
		popLogout.setFocusable(true);
		popLogout.setWidth(LayoutParams.MATCH_PARENT);
		popLogout.setHeight(LayoutParams.MATCH_PARENT);
		popLogout.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popLogout.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.popwindow_warning_yes:
				// The callback runs before dismiss, so it executes while the popup is still on
				// screen.
				pwc.stutas(100, "");
				popLogout.dismiss();
				break;
			case R.id.popwindow_warning_no:
				pwc.stutas(200, "");
				popLogout.dismiss();
				break;
			default:
				break;
		}

	}

}
