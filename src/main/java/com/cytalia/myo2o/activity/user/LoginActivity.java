/*
 * Signs a user in by phone number and password, then registers the device with the server.
 * setupView binds the widgets, setModel wires the listeners and loads the private "userInfo"
 * preferences, and onResume refills the phone field and the first-login checkbox from those
 * preferences. A valid login click starts UserLoginHandler. On success, its updateUI stores the
 * ticket, user id and alias, then starts UserCommitHandler, which closes the screen after its
 * result or an error. The two handlers share the activity fields phoneNumber, passWord, entity and
 * aliasName, which the click handler sets before the first task runs.
 */
package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.login.LoginInfoEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.LoginService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.SetAliasUtil;

import org.json.JSONException;

/**
 * 登录模块
 */
public class LoginActivity extends BaseNewActivity implements OnClickListener {

	private EditText activity_user_login_username;

	/**
	 * Holds the device value from getPhoneInfo selector 1; each successful login appends the user
	 * id to build the push alias, then trims the buffer back to the device part.
	 */
	StringBuffer sb_aliasName;

	EditText activity_user_login_pw;

	private TextView activity_user_login_fr;

	private TextView activity_user_login_fp;

	private TextView activity_user_login_login;

	private ImageView activity_user_login_pw_visible;

	private ImageView activity_user_login_title_back;

	SharedPreferences share;

	String phoneNumber;

	LoginService service;

	LoginInfoEntity entity;

	SharedPreferences.Editor edit;

	private String ticket;

	CheckBox cb_activity_user_login_isfirst_login;

	RelativeLayout rl_activity_user_login_pw;

	/**
	 * Mirrors the "is_first_login" preference, which reads as true until a login attempt has
	 * completed.
	 */
	boolean is_first_login;

	String aliasName;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_user_login);
	}

	/**
	 * Uses the views bound in setupView, so it relies on that having run first; phoneNumber starts
	 * as the last saved number, or "" when none is stored.
	 */
	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, activity_user_login_title_back);
		activity_user_login_pw.addTextChangedListener(watcher);
		service = new LoginService(context);
		share = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		edit = share.edit();
		phoneNumber = share.getString("phoneNumber", "");

		activity_user_login_fr.setOnClickListener(this);
		activity_user_login_login.setOnClickListener(this);
		activity_user_login_fp.setOnClickListener(this);
		activity_user_login_pw_visible.setOnClickListener(this);

		sb_aliasName = new StringBuffer();

		// While checked, the password row is hidden because the login click then submits the phone
		// number itself as the password.
		cb_activity_user_login_isfirst_login.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					rl_activity_user_login_pw.setVisibility(View.GONE);
				} else {
					rl_activity_user_login_pw.setVisibility(View.VISIBLE);
				}
			}
		});

		// The device value is captured once here and reused as the alias prefix for every later
		// login on this screen.
		try {
			sb_aliasName.append((ActivityUtil.getPhoneInfo(context, 1)));
		} catch (NameNotFoundException e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void setupView() {
		activity_user_login_username = getEdit(R.id.activity_user_login_username);
		activity_user_login_pw = getEdit(R.id.activity_user_login_pw);
		activity_user_login_fr = getTextView(R.id.activity_user_login_fr);
		activity_user_login_fp = getTextView(R.id.activity_user_login_fp);
		activity_user_login_login = getTextView(R.id.activity_user_login_login);
		activity_user_login_pw_visible = getImageView(R.id.activity_user_login_pw_visible);
		activity_user_login_title_back = getImageView(R.id.activity_user_login_title_back);
		cb_activity_user_login_isfirst_login = getCheckBox(R.id.cb_activity_user_login_isfirst_login);
		rl_activity_user_login_pw = getRelativeLayout(R.id.rl_activity_user_login_pw);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_user_login_fr:
			// 跳转到注册页面
			ActivityUtil.IntentClass(this, RegisteredActivity.class, false);
			break;
		case R.id.activity_user_login_fp:
			// 跳转到忘记密码页面
			ActivityUtil.IntentClass(this, FindPassWordActivity.class, false);
			break;
		case R.id.activity_user_login_login:
			phoneNumber = activity_user_login_username.getText().toString()
					.trim();

			
			// The checked box means a first login, whose password is taken to be the phone number.
			if (cb_activity_user_login_isfirst_login.isChecked()) {
				passWord = phoneNumber;
			} else {
			
				passWord = activity_user_login_pw.getText().toString().trim();
			}

			// For example, "13800000000" with the box checked gives an 11-character password and
			// passes. A 10-digit number, or a typed password of 3 or 26 characters, only shows the
			// error toast.
			if (phoneNumber.length() != 11 || passWord.length() > 25
					|| passWord.length() < 4) {
				ActivityUtil.showToast(context, "账号或密码错误");

			} else {
				// Both the failure branch of updateUI and error() dismiss this dialog; a
				// successful login leaves it open for UserCommitHandler to close.
				new UserLoginHandler(context).execute();
				showProgressDialog("正在登录");

			}
			break;
		case R.id.activity_user_login_pw_visible:
			String s = activity_user_login_pw.getText().toString();
			// The current text is saved in s and restored after the input type changes, with the
			// caret moved to the end so typing continues after the last character.
			if (activity_user_login_pw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
				// 设置EditText文本为可见的
				activity_user_login_pw.setText("");
				activity_user_login_pw.setInputType(InputType.TYPE_CLASS_TEXT);
				activity_user_login_pw.setText(s);
				activity_user_login_pw.setSelection(s.length());
				activity_user_login_pw_visible
						.setImageResource(R.drawable.visible);
			} else {
				// 设置EditText文本为隐藏的
				activity_user_login_pw.setText("");
				activity_user_login_pw.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				activity_user_login_pw.setText(s);
				activity_user_login_pw.setSelection(s.length());
				activity_user_login_pw_visible
						.setImageResource(R.drawable.gone);

			}
			break;
		}
		}

	/**
	 * Runs service.login off the click with the phone number, password and device value, and keeps
	 * the result in the shared entity field for updateUI.
	 */
	class UserLoginHandler extends HandlerHelp {

		public UserLoginHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws NameNotFoundException,
				JSONException {
			entity = service
					.login(phoneNumber, passWord, ActivityUtil.getPhoneInfo(
							LoginActivity.context, 1));
		}

		@Override
		public void updateUI() {
			if (entity.isSuccess()) {
				edit.putString("phoneNumber", phoneNumber).commit();
				// A successful login whose password equals the phone number opens
				// FindPassWordActivity titled for a password change, and stores no ticket or user
				// id.
				if (phoneNumber.equals(passWord)) {
					Intent intent = new Intent(LoginActivity.this,
							FindPassWordActivity.class);
					intent.putExtra("title_text", "修改密码");
					startActivity(intent);
					ActivityUtil.showToast(LoginActivity.context, "请修改密码");
					dismissProgressDialog();
				} else {
					UserInfo.getInstance().setTicket(entity.getData());
					UserInfo.getInstance().setLogin(true);
					// entity.getMsg() carries the numeric user id on success and the error text on
					// failure, so it is parsed as a long only in this branch.
					UserInfo.getInstance().setUserId(
							Long.parseLong(entity.getMsg()));

					// With device value "D1" and user id "42", the alias becomes "D142". Cutting
					// the length by 2 leaves "D1" for the next attempt, so ids never pile up.
					sb_aliasName.append(entity.getMsg());
					aliasName = sb_aliasName.toString();
					sb_aliasName.setLength(sb_aliasName.length() - entity.getMsg().length());
					edit.putString("ticket", entity.getData());
					edit.putLong("user_id",
							Long.parseLong(entity.getMsg()));
					edit.putBoolean("is_first_login", false);

					edit.putString("aliasName", aliasName);
					// Must commit before UserCommitHandler starts, because its doTask reads
					// "ticket" back from the preferences.
					edit.commit();
					new UserCommitHandler(LoginActivity.context.getApplicationContext())
							.execute();

					new SetAliasUtil(LoginActivity.context).setAlias(aliasName);
					// 发送广播通知刷新
					Intent tent = new Intent("com.cytalia.myo2o.shopping.notifa");
					tent.putExtra("refresh", "add");
					sendBroadcast(tent);
					// Result code 2000 tells the caller that a full login happened; onKeyDown sets
					// 100 instead.
					setResult(2000);
				}
			} else {
				// A rejected login clears the first-login flag and unchecks the box, which shows
				// the password row again for a typed password.
				edit.putBoolean("is_first_login", false).commit();
				is_first_login=false;
				cb_activity_user_login_isfirst_login.setChecked(false);
				ActivityUtil.showToast(LoginActivity.context, entity.getMsg());
				dismissProgressDialog();
			}
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void error() {
			super.error();
			dismissProgressDialog();
		}
	}

	/**
	 * share is null until setModel has run, so the refill is skipped then. The saved flag decides
	 * the checkbox, and the listener shows or hides the password row to match.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (share != null) {
			phoneNumber = share.getString("phoneNumber", "");
			if (phoneNumber != null) {
				activity_user_login_username.setText(phoneNumber);
				try {
					activity_user_login_username.setSelection(phoneNumber
							.length());
				} catch (Exception e) {
				}

			}
			is_first_login = share.getBoolean("is_first_login", true);
			if (is_first_login) {
				cb_activity_user_login_isfirst_login.setChecked(true);
			} else {
				cb_activity_user_login_isfirst_login.setChecked(false);
			}
		}

	}

	/**
	 * Sends the stored ticket, the device values for selectors 1 and 3 and the alias to
	 * service.commitUser, then ends the login screen.
	 */
	class UserCommitHandler extends HandlerHelp {

		public UserCommitHandler(Context context) {
			super(context);
		}

		LoginInfoEntity entityCommit;

		@Override
		public void doTask(Message msg) throws NameNotFoundException,
				JSONException {
			entityCommit = service.commitUser(
					share.getString("ticket", ""),
					ActivityUtil.getPhoneInfo(LoginActivity.context, 1), aliasName,
					ActivityUtil.getPhoneInfo(LoginActivity.context, 3));
		}

		/**
		 * Any failure message is only shown as a toast; the screen is dismissed and finished
		 * whether or not the commit succeeded.
		 */
		@Override
		public void updateUI() {
			if (!entityCommit.isSuccess()) {
				ActivityUtil.showToast(LoginActivity.context, entityCommit.getMsg());
			}
			dismissProgressDialog();
			finish();
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			dismissProgressDialog();
		}

		@Override
		public void error() {
			super.error();
			finish();
		}
	}

	// 对exittext监听
	private TextWatcher watcher = new TextWatcher() {
		// Set while the watcher restores the previous text, so the callbacks fired by that setText
		// neither record tmp again nor re-check the restored text.
		boolean resetText;
		String tmp;

		@Override
		public void afterTextChanged(Editable s) {

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			// Records the text before the change, so the edit can be undone.
			if (resetText != true) {
				tmp = s.toString();
			}
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			try {

				// Checks only the newly inserted characters, from start to start + count;
				// deletions have count 0 and are always kept.
				if (resetText != true) {
					if (count != 0) {
						CharSequence c = s.subSequence(start, start
								+ count);
						char chars[] = c.toString().toCharArray();
						for (int i = 0; i < count; i++) {
							String charSign = String.valueOf(chars[i]);// 输入字符
							// 正则表达ASCII码键值对需要的字符
							boolean matches2 = c.toString().trim()
									.matches("^[\\x21-\\x7e]*$");// 正则表达式
							// The whole inserted chunk must be printable ASCII from '!' to '~',
							// and each character must not be whitespace. Typing "a" is kept, while
							// a non-ASCII character or a pasted "ab cd" puts back tmp.
							if (matches2) {
								boolean spacesign = charSign.toString().trim()
										.matches("^[^\\s]$");
								if (spacesign) {
									resetText = false;
								} else {
									resetText = true;
									activity_user_login_pw.setText(tmp);
									activity_user_login_pw.invalidate();
									activity_user_login_pw.setSelection(tmp
											.length());
								}
							} else {
								resetText = true;

								activity_user_login_pw.setText(tmp);
								activity_user_login_pw.invalidate();
								activity_user_login_pw.setSelection(tmp
										.length());
							}

						}

					}

				} else {
					// This branch is the callback caused by the restoring setText; it clears the
					// flag so the next real edit is checked again.
					resetText = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
	String passWord;

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press reaches here, so leaving with back reports result 100 unless a later
		// setResult replaces it.
		this.setResult(100);
		return super.onKeyDown(keyCode, event);
	}

	

}
