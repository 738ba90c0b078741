/*
 * Form screen that checks one field and sends a single request. apply reads both fields trimmed
 * and refuses an empty phone with a toast. Otherwise it shows the progress dialog and runs
 * ApplyFriendHandler, whose outcome callbacks each dismiss that dialog.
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
 * 申请成为员工亲友
 * An ordinary user enters an employee's phone number and a note (prefilled with the saved
 * nickname), which the employee sees as the applicant's name. Sent through
 * MallService.applyFriend; on success the screen closes with result 2000.
 */
public class AddEmployeeActivity extends BaseNewActivity {

	private ImageView iv_activity_add_employee_back;
	private EditText et_activity_add_employee_phone;
	private EditText et_activity_add_employee_memo;
	MallService services;
	/**
	 * Set in doTask and read in updateUI; a null answer produces the generic failure toast.
	 */
	GeneralEntity entity;
	/**
	 * Copied from the fields in apply, so the handler sends the trimmed text as it was at the tap.
	 */
	String phone;
	String memo;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_add_employee);
	}

	@Override
	public void setupView() {
		iv_activity_add_employee_back = getImageView(R.id.iv_activity_add_employee_back);
		et_activity_add_employee_phone = getEdit(R.id.et_activity_add_employee_phone);
		et_activity_add_employee_memo = getEdit(R.id.et_activity_add_employee_memo);
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, iv_activity_add_employee_back);
		services = new MallService(this);
		// The field is left empty when no nickname was saved.
		et_activity_add_employee_memo.setText(getSharedPreferences("userInfo", MODE_PRIVATE).getString("nickName", ""));
	}

	/**
	 * 提交申请
	 */
	public void apply(View v) {
		phone = et_activity_add_employee_phone.getText().toString().trim();
		memo = et_activity_add_employee_memo.getText().toString().trim();
		// Only the phone is required; an empty memo is still sent.
		if (CommonUtil.isEmpty(phone)) {
			ActivityUtil.showToast(this, "请输入员工手机号");
			return;
		}
		showProgressDialog("请稍等...");
		new ApplyFriendHandler(this).execute();
	}

	class ApplyFriendHandler extends HandlerHelp {

		public ApplyFriendHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// The memo comes first, then the phone.
			entity = services.applyFriend(memo, phone);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			dismissProgressDialog();
			ActivityUtil.showToast(AddEmployeeActivity.this, "请检查网络连接");
		}

		@Override
		public void updateUI() {
			dismissProgressDialog();
			if (entity == null) {
				ActivityUtil.showToast(AddEmployeeActivity.this, "申请失败");
				return;
			}
			// The server message is shown whether or not the request succeeded; on failure the
			// screen stays open for another try.
			ActivityUtil.showToast(AddEmployeeActivity.this, entity.getMsg());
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
