/*
 * Shows a centred, full-screen popup with a title, an editable text field prefilled from msg and a
 * confirm and a cancel button, and reports the result to a PopWindowChoose. The constructor only
 * stores its arguments. logoutPop must run before any click, because it inflates
 * pop_edit_number_util, makes this object the listener of both buttons and creates popLogout,
 * which onClick later dismisses. Confirming sends code 100 with the field's text unless that text
 * holds an emoji character. Cancelling sends code 200 with an empty string.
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

public class PopWindowEditNumberUtil implements OnClickListener {

	/**
	 * 弹出框布局
	 */
	private Context context;
	private View popLogoutView;
	private PopWindowChoose pwc;
	private PopupWindow popLogout;
	private String title, msg, tmp, hint;;
	private int cursorPos;
	private EditText popwindow_warning_msg;
	private boolean resetText;
	private TextView popwindow_warning_title, popwindow_warning_yes,
			popwindow_warning_no;

	public PopWindowEditNumberUtil(Context context, PopWindowChoose pwc, String title, String msg, String hint) {
		this.context = context;
		this.pwc = pwc;
		this.title = title;
		this.msg = msg;
		this.hint = hint;
	}

	public void logoutPop(View v) {
		popLogoutView = LayoutInflater.from(context).inflate(
				R.layout.pop_edit_number_util, null);
		popwindow_warning_yes = (TextView) popLogoutView
				.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popLogoutView
				.findViewById(R.id.popwindow_warning_no);
		popwindow_warning_title = (TextView) popLogoutView
				.findViewById(R.id.popwindow_warning_title);
		popwindow_warning_msg = (EditText) popLogoutView
				.findViewById(R.id.popwindow_warning_msg);
		popwindow_warning_title.setText(title);
		// msg must be non-null. A message shorter than ten characters is shown as given, spaces
		// included. A longer one is cut to its first ten characters and then loses its spaces, so
		// "ab cd efghijk" becomes "abcdefgh" with the cursor placed after its 8th character.
		if (msg.length() < 10) {
			popwindow_warning_msg.setText(msg);
			popwindow_warning_msg.setSelection(msg.length());
		} else {
			popwindow_warning_msg.setText(msg.substring(0, 10).replaceAll(
					" ", ""));
			popwindow_warning_msg.setSelection(msg.substring(0, 10)
					.replaceAll(" ", "").length());
		}
		new EditEmptyUtil(popwindow_warning_msg).setTextWatcher();
		popwindow_warning_msg.setHint(hint);
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		popLogout = new PopupWindow(popLogoutView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popLogout.setOutsideTouchable(true);
		// Focusable lets the EditText receive keyboard input. The transparent background drawable
		// set below lets PopupWindow handle touches and the back key for dismissal.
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
			// Stays true only when the scan finds no character that ActivityUtil.isEmojiCharacter
			// flags. On the first flagged character a toast is shown and the popup stays open so
			// the text can be edited.
			boolean isEmoji = true;
			for (char c : popwindow_warning_msg.getText().toString()
					.toCharArray()) {
				if (ActivityUtil.isEmojiCharacter(c)) {
					ActivityUtil.showToast(context, "暂不支持表情");
					isEmoji = false;
					break;
				}
			}
			if (isEmoji) {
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
