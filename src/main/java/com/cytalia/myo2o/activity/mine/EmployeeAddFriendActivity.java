/*
 * Form screen that checks one field and sends a single invitation. apply reads the phone, note and
 * memo trimmed and refuses an empty phone with a toast. Otherwise it shows the progress dialog and
 * runs AddFriendHandler, whose outcome callbacks each dismiss that dialog.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONException;

/**
 * 员工添加亲友
 * An employee invites an ordinary user by phone number, with a remark name for the friend and a
 * note (prefilled with the saved nickname) that the invited user sees. Sent through
 * MallService.applyFriendWithNote; on success the screen closes with result 2000.
 */
public class EmployeeAddFriendActivity extends BaseNewActivity {

	private ImageView iv_activity_employee_add_friend_back;
	private EditText et_activity_employee_add_friend_phone;
	private EditText et_activity_employee_add_friend_note;
	private EditText et_activity_employee_add_friend_memo;
	MallService services;
	/**
	 * Set in doTask and read in updateUI; a null answer produces the generic failure toast.
	 */
	GeneralEntity entity;
	/**
	 * Copied from the fields in apply, so the handler sends the trimmed text as it was at the tap.
	 */
	String phone;
	String note;
	String memo;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_employee_add_friend);
	}

	@Override
	public void setupView() {
		iv_activity_employee_add_friend_back = getImageView(R.id.iv_activity_employee_add_friend_back);
		et_activity_employee_add_friend_phone = getEdit(R.id.et_activity_employee_add_friend_phone);
		et_activity_employee_add_friend_note = getEdit(R.id.et_activity_employee_add_friend_note);
		et_activity_employee_add_friend_memo = getEdit(R.id.et_activity_employee_add_friend_memo);
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, iv_activity_employee_add_friend_back);
		services = new MallService(this);
		// The field is left empty when no nickname was saved.
		et_activity_employee_add_friend_memo.setText(getSharedPreferences("userInfo", MODE_PRIVATE).getString("nickName", ""));
	}

	/**
	 * 发送邀请
	 */
	public void apply(View v) {
		phone = et_activity_employee_add_friend_phone.getText().toString().trim();
		note = et_activity_employee_add_friend_note.getText().toString().trim();
		memo = et_activity_employee_add_friend_memo.getText().toString().trim();
		// Only the phone is required; an empty note or memo is still sent.
		if (CommonUtil.isEmpty(phone)) {
			ActivityUtil.showToast(this, "请输入亲友手机号");
			return;
		}
		showProgressDialog("请稍等...");
		new AddFriendHandler(this).execute();
	}

	class AddFriendHandler extends HandlerHelp {

		public AddFriendHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// The argument order is memo, phone, note, which differs from the order of the fields
			// on screen.
			entity = services.applyFriendWithNote(memo, phone, note);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			dismissProgressDialog();
			ActivityUtil.showToast(EmployeeAddFriendActivity.this, "请检查网络连接");
		}

		@Override
		public void updateUI() {
			dismissProgressDialog();
			if (entity == null) {
				ActivityUtil.showToast(EmployeeAddFriendActivity.this, "添加失败");
				return;
			}
			// The server message is shown whether or not the invitation succeeded; on failure the
			// screen stays open for another try.
			ActivityUtil.showToast(EmployeeAddFriendActivity.this, entity.getMsg());
			if (entity.isSuccess()) {
				setResult(2000);
				finish();
			}
		}

		@Override
		public void error() {
			super.error();
			dismissProgressDialog();
		}
	}
}
