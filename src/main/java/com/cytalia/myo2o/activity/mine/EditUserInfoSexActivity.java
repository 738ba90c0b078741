/*
 * Lets the user pick one of three sex values, 男, 女 or 保密, each marked by its own check image. The
 * "sex" intent extra preselects a mark. The boy, gril and no handlers swap the visible mark and
 * the stored value, and save returns that value under "sex" with RESULT_OK.
 */
package com.cytalia.myo2o.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

public class EditUserInfoSexActivity extends BaseNewActivity {

	@Override
	public boolean getIntentValue() {
		return true;
	}

	/**
	 * Holds the current choice; it stays null when the extra is absent and nothing has been
	 * tapped, a case save rejects with a toast.
	 */
	private String sex;
	private ImageView iv_activity_user_info_boy;
	private ImageView iv_activity_user_info_gril;
	private ImageView iv_activity_user_info_no;
	private ImageView activity_user_info_imageview_title;

	@Override
	public void setupView() {
		iv_activity_user_info_boy = getImageView(R.id.iv_activity_user_info_boy);
		iv_activity_user_info_gril = getImageView(R.id.iv_activity_user_info_gril);
		iv_activity_user_info_no = getImageView(R.id.iv_activity_user_info_no);
		activity_user_info_imageview_title = getImageView(R.id.activity_user_info_imageview_title);

	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, activity_user_info_imageview_title);
		sex = getIntent().getStringExtra("sex");
		// An extra matching none of the three labels changes no mark's visibility but stays in
		// sex, so save can return it unchanged.
		if ("男".equals(sex)) {
			iv_activity_user_info_boy.setVisibility(View.VISIBLE);
		} else if ("女".equals(sex)) {
			iv_activity_user_info_gril.setVisibility(View.VISIBLE);
		} else if ("保密".equals(sex)) {
			iv_activity_user_info_no.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_edit_user_info_sex);

	}

	public void boy(View view) {
		setGone();
		iv_activity_user_info_boy.setVisibility(View.VISIBLE);
		sex = "男";
	}

	public void gril(View view) {
		setGone();
		iv_activity_user_info_gril.setVisibility(View.VISIBLE);
		sex = "女";
	}

	public void no(View view) {
		setGone();
		iv_activity_user_info_no.setVisibility(View.VISIBLE);
		sex = "保密";
	}

	/**
	 * Hides all three marks, so that after each handler shows its own mark exactly one is visible.
	 */
	public void setGone() {
		iv_activity_user_info_boy.setVisibility(View.GONE);
		iv_activity_user_info_gril.setVisibility(View.GONE);
		iv_activity_user_info_no.setVisibility(View.GONE);
	}

	public void save(View view) {
		if (CommonUtil.isEmpty(sex)) {
			ActivityUtil.showToast(context, "请选择性别");
		} else {
			Intent intent = new Intent();
			intent.putExtra("sex", sex);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

}
