/*
 * A password reset screen driven by SMS, with fields for a phone number, a verification code and a
 * new password. The code button checks the phone number and runs SMSFPHandler. The confirm button
 * checks all three inputs and runs ResetPassWordHandler. Both handlers read this activity's
 * package-private fields (phoneNumber, code, new_psd, the MallService instances, share) and write
 * the server reply into entity or entity_setpsd. A TextWatcher rolls back any edit to the password
 * field that inserts spaces or characters outside visible ASCII. A Timer posting to a Handler
 * counts the code button down from 60.
 */
package com.cytalia.myo2o.activity.user;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */
public class FindPassWordActivity extends BaseNewActivity implements
		View.OnClickListener {
	// ----------------------控件-----------------------//
	private ImageView activity_find_pass_word_imageview_title,// 标题栏左图片
			activity_user_registration_visible;// 显示密码按钮
	EditText activity_find_pass_word_edit_phone_number, // 手机号 编辑框
			activity_resset_pass_word_pw;// 输入密码 编辑框
	private TextView activity_resset_pass_word_btn;// 确认 按钮
	Button activity_find_pass_word_verification_btn;// 获取验证码
	private EditText activity_find_pass_word_edit_verification;// 验证码编辑框
	private TextView activity_find_pass_word_text_title;// 标题栏标题

	// -----------------数据------------------------//
	MallService services, services_setpsd; // 接口实体
	String phoneNumber, code, new_psd; // 变量
	Timer timer;
	TimerTask task;
	/**
	 * The timer task posts this value and then decrements it once per tick; handleMessage sets it
	 * back to 60 when the countdown reaches zero.
	 */
	int time = 60;// 发送短信时间
	GeneralEntity entity, entity_setpsd; // 实体
	SharedPreferences share; // 用户信息
	/**
	 * tmp is caught before each edit so a rejected edit can be rolled back. resetText marks the
	 * change made by that rollback, so the watcher skips it.
	 */
	String tmp;
	boolean resetText;

	// ----------------------事件------------------//
	// 只允许输入可见的ASCII字符，否则恢复修改前的内容
	private TextWatcher watcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {
				// While resetText is set, this call comes from the rollback's own setText, so the
				// else branch only clears the flag, leaving the next user edit to be checked.
				if (!resetText) {
					if (count != 0) {
						// The inserted characters are taken from the start of the edit.
						// For example, pasting "ab" at position 3 checks s[3..5].
						CharSequence temp = s.subSequence(start, start
								+ count);
						char[] tempc = temp.toString().toCharArray();
						for (int i = 0; i < count; i++) {
							String te = String.valueOf(tempc[i]);
							// The range 0x21-0x7e is visible ASCII without space. Non-ASCII input
							// such as "é" fails here and the text reverts to tmp.
							if (temp.toString().trim()
									.matches("^[\\x21-\\x7e]*$")) {
								// trim turns a single space into "", which fails this
								// one-character check. So a typed space is rejected even though it
								// passed the range test above.
								if (te.toString().trim()
										.matches("^[^\\s]$")) {
									resetText = false;
								} else {
									resetText = true;
									activity_resset_pass_word_pw.setText(tmp);
									activity_resset_pass_word_pw.invalidate();
									// After restoring the last accepted text, the cursor moves to
									// the end so typing continues after it.
									activity_resset_pass_word_pw
											.setSelection(tmp.length());
								}
							} else {
								resetText = true;
								activity_resset_pass_word_pw.setText(tmp);
								activity_resset_pass_word_pw.invalidate();
								activity_resset_pass_word_pw.setSelection(tmp
										.length());
							}
						}
					}
				} else {
					resetText = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// tmp is skipped during a rollback so that it keeps the last accepted text rather than
			// the rejected one.
			if (!resetText) {
				tmp = s.toString();
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	// Handler事件
	Handler handler = new Handler() {
		@SuppressWarnings("deprecation")
		public void handleMessage(Message msg) {
			// Messages with what == 1 come from taskTime's task; obj is the boxed number of
			// seconds left.
			if (msg.what == 1) {

				int t = (Integer) msg.obj;
				// The first tick sends 60, so the button shows 60 down to 1. The tick carrying 0
				// re-enables the button.
				if (t > 0) {
					activity_find_pass_word_verification_btn.setText(t + "");
					activity_find_pass_word_verification_btn.setEnabled(false);
					activity_find_pass_word_verification_btn
							.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image_wait);
				} else {
					time = 60;
					activity_find_pass_word_verification_btn.setText("获取验证码");
					activity_find_pass_word_verification_btn.setEnabled(true);
					activity_find_pass_word_verification_btn
							.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image);
					// A cancelled java.util.Timer cannot be scheduled again, which is why taskTime
					// builds a new Timer for each countdown.
					timer.cancel();
				}
			}
		};
	};

	// ----------------------事件------------------//

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_resset_pass_word_title_back:// 标题栏返回点击事件
			finish();
			break;
		case R.id.activity_find_pass_word_imageview_title:// 标题栏返回按钮点击事件
			finish();
			break;
		case R.id.activity_find_pass_word_verification_btn:// 获取验证按钮点击事件
			phoneNumber = activity_find_pass_word_edit_phone_number.getText()
					.toString().trim();
			code = activity_find_pass_word_edit_verification.getText()
					.toString().trim();
			// In isUpdatePWD mode the typed number must equal the phoneNumber stored in userInfo,
			// so a code can be sent only to the current user's phone.
			if (getIntent().getBooleanExtra("isUpdatePWD", false)) {
				if (!share
						.getString("phoneNumber", "")
						.equals(activity_find_pass_word_edit_phone_number
								.getText().toString())) {
					ActivityUtil.showToast(context, "输入手机号码与当前用户不匹配");
					return;
				}
			}
			if (ActivityUtil.isEmpty(phoneNumber)) {
				ActivityUtil.showToast(context, "请输入手机号码");
				return;
			}
			showProgressDialog("正在发送验证码");
			new SMSFPHandler(this, context).execute();
			break;
		case R.id.activity_resset_pass_word_btn:// 重置密码按钮点击事件
			phoneNumber = activity_find_pass_word_edit_phone_number.getText()
					.toString().trim();
			code = activity_find_pass_word_edit_verification.getText()
					.toString().trim();
			new_psd = activity_resset_pass_word_pw.getText().toString();
			if (ActivityUtil.isEmpty(phoneNumber)) {
				ActivityUtil.showToast(context, "请输入手机号码");
				return;
			}
			// The number must be a 1 followed by exactly ten digits, 11 characters in all. Ten
			// digits, or a leading 2, is rejected.
			if (!phoneNumber.matches("^1\\d{10}$")) {
				ActivityUtil.showToast(context, "请输入正确的手机号码");
				return;
			}
			if (getIntent().getBooleanExtra("isUpdatePWD", false)) {
				if (!share.getString("phoneNumber", "").equals(phoneNumber)) {
					ActivityUtil.showToast(context, "输入手机号码与当前用户不匹配");
					return;
				}
			}
			if (ActivityUtil.isEmpty(code)) {
				ActivityUtil.showToast(context, "请输入验证码");
				return;
			}
			// Passwords of one to three characters are rejected and four pass. The text is not
			// trimmed, though the watcher already blocks spaces.
			if (ActivityUtil.isEmpty(new_psd) || new_psd == null
					|| new_psd.length() < 4) {
				ActivityUtil.showToast(context, "请输入正确的密码");
				return;
			}
			showProgressDialog("正在设置，请稍候...");
			// The phoneNumber, code and new_psd values set above are what
			// ResetPassWordHandler.doTask sends.
			new ResetPassWordHandler(this, context).execute();
			break;
		case R.id.activity_user_registration_visible:// 显示密码点击事件
			String psw = activity_resset_pass_word_pw.getText().toString();
			// The text is cleared first and then set again, so the watcher sees cursor 0 and
			// rechecks the whole password from the start.
			if (activity_resset_pass_word_pw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
				activity_resset_pass_word_pw.setText("");
				activity_resset_pass_word_pw.setInputType(InputType.TYPE_CLASS_TEXT);
				activity_resset_pass_word_pw.setText(psw);
				activity_resset_pass_word_pw.setSelection(psw.length());
				activity_user_registration_visible
						.setImageResource(R.drawable.visible);
			} else {
				activity_resset_pass_word_pw.setText("");
				activity_resset_pass_word_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				activity_resset_pass_word_pw.setText(psw);
				activity_resset_pass_word_pw.setSelection(psw.length());
				activity_user_registration_visible
						.setImageResource(R.drawable.gone);
			}
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The field is filled only while it is empty, so text the user typed is not overwritten on
		// return to this screen.
		if (share != null
				&& activity_find_pass_word_edit_phone_number.getText().length() == 0) {
			// Pre-fills an empty phone field with the stored number, or with an empty string when
			// none is saved.
			phoneNumber = share.getString("phoneNumber", "");
			if (phoneNumber != null) {
				activity_find_pass_word_edit_phone_number.setText(phoneNumber);
				try {
					activity_find_pass_word_edit_phone_number
							.setSelection(phoneNumber.length());
				} catch (Exception e) {
				}

			}
		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_find_pass_word);
	}

	@Override
	public void setModel() {
		// Separate MallService instances serve the SMS request (services) and the reset request
		// (services_setpsd).
		services = new MallService(context);
		activity_find_pass_word_imageview_title.setOnClickListener(this);
		activity_find_pass_word_verification_btn.setOnClickListener(this);
		// An optional title_text extra replaces the layout's default title.
		if (getIntent().getStringExtra("title_text") != null) {
			activity_find_pass_word_text_title.setText(getIntent()
					.getStringExtra("title_text"));
		}
		activity_resset_pass_word_pw.addTextChangedListener(watcher);
		activity_resset_pass_word_btn.setOnClickListener(this);
		activity_user_registration_visible.setOnClickListener(this);
		services_setpsd = new MallService(context);
	}

	@Override
	public void setupView() {
		activity_find_pass_word_imageview_title = getImageView(R.id.activity_find_pass_word_imageview_title);
		activity_find_pass_word_edit_phone_number = getEdit(R.id.activity_find_pass_word_edit_phone_number);
		activity_find_pass_word_edit_verification = getEdit(R.id.activity_find_pass_word_edit_verification);
		activity_find_pass_word_verification_btn = getButton(R.id.activity_find_pass_word_verification_btn);
		activity_resset_pass_word_pw = getEdit(R.id.activity_resset_pass_word_pw);
		activity_resset_pass_word_btn = getTextView(R.id.activity_resset_pass_word_btn);
		activity_user_registration_visible = getImageView(R.id.activity_user_registration_visible);
		activity_find_pass_word_text_title = getTextView(R.id.activity_find_pass_word_text_title);
		// The userInfo preferences supply the stored phone number, and ResetPassWordHandler writes
		// is_first_login into them.
		share = context.getSharedPreferences("userInfo", MODE_PRIVATE);
	}

	// --------------------------------非UI---------------------------------//
	public void taskTime() {

		// taskTime only builds the timer and task; SMSFPHandler.updateUI schedules them. The task
		// runs on the Timer thread, so it posts to handler to change the button on the main
		// thread.
		timer = new Timer();
		task = new TimerTask() {
			@Override
			public void run() {
				Message msg = handler.obtainMessage(1, time--);
				handler.sendMessage(msg);
			}
		};

	}
}
