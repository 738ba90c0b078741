/*
 * A password change screen with an old-password field and a new-password field, each paired with a
 * visibility toggle image. setupView finds the four views in the activity_change_pass_word layout,
 * and setModel makes this activity the click listener of both toggles. Because onClick is empty,
 * tapping a toggle currently does nothing.
 */
package com.cytalia.myo2o.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

/**
 * 更改登录密码
 */
public class ChangePassWordActivity extends BaseNewActivity implements
		View.OnClickListener {
	// ----------------------控件-----------------------//
	private ImageView activity_change_pass_word_opw_visible,
			activity_change_pass_word_npw_visible;
	private EditText activity_change_pass_word_opw,
			activity_change_pass_word_npw;

	// ----------------------事件-----------------------//
	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_change_pass_word);
	}

	@Override
	public void setModel() {
		// setModel dereferences the toggle fields, so it relies on setupView having run first;
		// otherwise these calls throw NullPointerException.
		activity_change_pass_word_opw_visible.setOnClickListener(this);
		activity_change_pass_word_npw_visible.setOnClickListener(this);

	}

	@Override
	public void setupView() {
		activity_change_pass_word_opw_visible = getImageView(R.id.activity_change_pass_word_opw_visible);
		activity_change_pass_word_npw_visible = getImageView(R.id.activity_change_pass_word_npw_visible);
		activity_change_pass_word_opw = getEdit(R.id.activity_change_pass_word_opw);
		activity_change_pass_word_npw = getEdit(R.id.activity_change_pass_word_npw);
	}

}
