/*
 * Builds a centred, full-screen popup from pop_edit_util with a title, an EditText preset from msg
 * and showing hint when empty, and confirm and cancel buttons. Results go to the PopWindowChoose
 * passed in: code 100 with the typed text on confirm, or code 200 with an empty string on cancel.
 * logoutPop has to be called before any click can arrive, since it wires this object as both
 * buttons' listener and creates the popLogout window that onClick dismisses.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalia.myo2o.R;

public class PopWindowEditUtil implements OnClickListener {

	/**
	 * 弹出框布局
	 */
	private Context context;
	private View popLogoutView;
	private PopWindowChoose pwc;
	private PopupWindow popLogout;
	private String title, msg, hint;
	private int cursorPos;
	private String tmp;
	private EditText popwindow_warning_msg;
	private boolean resetText;
	private TextView popwindow_warning_title, popwindow_warning_yes, popwindow_warning_no;

	public PopWindowEditUtil(Context context, PopWindowChoose pwc, String title, String msg, String hint) {
		this.context = context;
		this.pwc = pwc;
		this.title = title;
		this.msg = msg;
		this.hint = hint;
	}

	public void logoutPop(View v) {
		popLogoutView = LayoutInflater.from(context).inflate(R.layout.pop_edit_util, null);
		popwindow_warning_yes = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_no);
		popwindow_warning_title = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_title);
		popwindow_warning_msg = (EditText) popLogoutView.findViewById(R.id.popwindow_warning_msg);
		popwindow_warning_title.setText(title);
		// Throws if msg is null. From ten characters up, only the first ten are kept and their
		// spaces stripped, so "12 34 56 7890" becomes "1234567" and the cursor lands at 7. Shorter
		// text keeps its spaces.
		if(msg.length()<10){
			popwindow_warning_msg.setText(msg);
			popwindow_warning_msg.setSelection(msg.length());
		}else{
			popwindow_warning_msg.setText(msg.substring(0, 10).replaceAll(" ", ""));
			popwindow_warning_msg.setSelection(msg.substring(0, 10).replaceAll(" ", "").length());
		}
		new EditEmptyUtil(popwindow_warning_msg).setTextWatcher();
		popwindow_warning_msg.setHint(hint);
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		popLogout = new PopupWindow(popLogoutView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popLogout.setOutsideTouchable(true);
		// Focus is needed for the EditText to get the soft keyboard. The match-parent size below
		// replaces the wrap-content size given to the constructor.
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
			// Set to false at the first character ActivityUtil.isEmojiCharacter accepts. A toast
			// then replaces the callback and the popup is left open.
			boolean isEmoji=true;
			for (char c : popwindow_warning_msg.getText().toString().toCharArray()) {
				if(ActivityUtil.isEmojiCharacter(c)){
					ActivityUtil.showToast(context, "暂不支持表情");
					isEmoji=false;
					break;
				}
			}
			if(isEmoji){
				pwc.stutas(100, popwindow_warning_msg.getText().toString());
				popLogout.dismiss();
			}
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
