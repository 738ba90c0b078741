/*
 * Lets the user edit a nickname: it pre-fills an EditText from the "nickName" intent extra. On
 * save it returns the trimmed text under the same key with RESULT_OK, or shows a toast and stays
 * open when the text is empty.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

public class EditUserInfoNickNameActivity extends BaseNewActivity {

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private EditText et_activity_user_info_naickname;
	private ImageView activity_user_info_imageview_title;

	@Override
	public void setupView() {
		et_activity_user_info_naickname = getEdit(R.id.et_activity_user_info_naickname);
		activity_user_info_imageview_title = getImageView(R.id.activity_user_info_imageview_title);
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, activity_user_info_imageview_title);
		// Only a non-empty extra is shown, and the cursor is placed after its last character so
		// typing appends to it.
		String nickname = getIntent().getStringExtra("nickName");
		if (!ActivityUtil.isEmpty(nickname)) {
			et_activity_user_info_naickname.setText(nickname);
			try {
				et_activity_user_info_naickname.setSelection(nickname.length());
			} catch (Exception e) {
			}

		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_edit_user_info_nickname);

	}

	public void save(View v) {
		// Trimming first means input of only spaces counts as empty, e.g. "  " becomes "" and
		// shows the prompt instead of returning a result.
		String nickname = et_activity_user_info_naickname.getText().toString()
				.trim();
		if (CommonUtil.isEmpty(nickname)) {
			ActivityUtil.showToast(context, "请输入昵称");
		} else {
			Intent intent = new Intent();
			intent.putExtra("nickName", nickname);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

}
