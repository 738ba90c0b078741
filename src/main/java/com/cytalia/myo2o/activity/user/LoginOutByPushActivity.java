/*
 * Shows a sign-out notice opened from a push message and clears the device's push alias, so no
 * further pushes reach that alias. The title and message come from the launching intent's "title"
 * and "msg" extras, and the confirm row closes the screen.
 */
package com.cytalia.myo2o.activity.user;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.SetAliasUtil;

public class LoginOutByPushActivity extends BaseNewActivity {

	private TextView tv_activity_loginout_msg;

	private TextView tv_activity_loginout_title;

	private LinearLayout ll_activity_loginout_sure;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.actvitiy_loginout);
	}

	@Override
	public void setModel() {

		// Clearing happens as soon as the notice is set up, before the user confirms.
		new SetAliasUtil(context).setAlias("");

		String msg = getIntent().getStringExtra("msg");
		// A missing extra is shown as empty text.
		msg = msg == null ? "" : msg;
		String title = getIntent().getStringExtra("title");
		title = title == null ? "" : title;

		tv_activity_loginout_msg.setText(msg);
		tv_activity_loginout_title.setText(title);
		ll_activity_loginout_sure.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});

	}

	@Override
	public void setupView() {
		tv_activity_loginout_msg = getTextView(R.id.tv_activity_loginout_msg);
		tv_activity_loginout_title = getTextView(R.id.tv_activity_loginout_title);
		ll_activity_loginout_sure = getLinearLayout(R.id.ll_activity_loginout_sure);

	}
}
