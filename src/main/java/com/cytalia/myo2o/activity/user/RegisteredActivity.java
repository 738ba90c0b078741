package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.ServiceAgreementActivity;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Registration screen with phone, SMS code and password fields. On success the phone number is
 * saved under "userInfo"/"phoneNumber" and the screen closes.
 */
public class RegisteredActivity extends BaseNewActivity implements View.OnClickListener {
    Timer timer;
    /**
     * Seconds left on the code button countdown. Each timer tick lowers it by one, and the handler
     * resets it to 60 when the countdown ends.
     */
    int time = 60;
    TimerTask task;
    private TextView activity_user_registration_title_already, activity_user_registration_agreement, activity_user_registration_btn;
    private ImageView activity_user_registration_title_back, activity_user_registration_visible;
    EditText activity_user_registration_phone, activity_register_verification, activity_user_registration_pw;
    Button activity_user_registration_verification_btn;
    private CheckBox cb_activity_user_registration_agree;
    GeneralEntity entity;
    MallService services;
    private SharedPreferences share;
    /**
     * Created with the activity, so it runs on the main thread and lets the timer thread's ticks
     * update the button safely.
     */
    Handler handler = new RegisteredActivity$1(this);

    @Override
    protected void onResume() {
        super.onResume();

        // 判断是否自动填充电话号码
        if (share != null
                && activity_user_registration_phone.getText().length() == 0) {
            // Fills only an empty field, so a number typed before leaving stays. A missing key
            // gives "", which leaves the field empty. The value is written only after a
            // successful registration.
            String phoneNumber = share.getString("phoneNumber", "");
            if (phoneNumber != null) {
                activity_user_registration_phone.setText(phoneNumber);

                // Moves the cursor after the filled number; any exception from this is ignored.
                try {
                    activity_user_registration_phone.setSelection(phoneNumber
                            .length());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public boolean getIntentValue() {

        // Always returns true; this screen reads nothing from its intent.
        return true;
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.activity_user_registration_title_back:// 返回键
                finish();
                break;
            case R.id.activity_user_registration_title_already:// 已有账号 直接登录
                finish();
                break;
            case R.id.activity_user_registration_verification_btn:// 获取验证码
                String phone = activity_user_registration_phone.getText().toString();
                // Only exactly 11 characters start a request. Any other length does nothing and
                // shows no message.
                if (phone.length() == 11) {
                    showProgressDialog("正在发送验证码");
                    new RegisteredActivity$SMSHandler(RegisteredActivity.this, context).execute();
                }
                break;
            case R.id.activity_user_registration_visible:
                String pw = activity_user_registration_pw.getText().toString();
                // The toggle depends on this exact flag combination; any other input type falls
                // into the masking branch.
                if (activity_user_registration_pw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // Clears the text, switches the type, then restores the text and puts the
                    // cursor at the end. The restored text passes through the password watcher
                    // again and is kept only if every character is allowed.
                    activity_user_registration_pw.setText("");
                    activity_user_registration_pw.setInputType(InputType.TYPE_CLASS_TEXT);
                    activity_user_registration_pw.setText(pw);
                    activity_user_registration_pw.setSelection(pw.length());
                    activity_user_registration_visible.setImageResource(R.drawable.visible);
                } else {
                    activity_user_registration_pw.setText("");
                    activity_user_registration_pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    activity_user_registration_pw.setText(pw);
                    activity_user_registration_pw.setSelection(pw.length());
                    activity_user_registration_visible.setImageResource(R.drawable.gone);
                }
                break;
            case R.id.activity_user_registration_agreement:// 《服务协议》
                ActivityUtil.IntentClass(RegisteredActivity.this, ServiceAgreementActivity.class, false);
                break;
            case R.id.activity_user_registration_btn:// 同意
                // The box is checked in setModel, so an unchecked box means the user cleared it.
                // In that case only a toast is shown.
                if (cb_activity_user_registration_agree.isChecked()) {
                    showProgressDialog("正在提交注册信息");
                    RegisteredActivity$UserRegistertionHander register = new RegisteredActivity$UserRegistertionHander(
                            RegisteredActivity.this, context);
                    register.execute();
                } else {
                    ActivityUtil.showToast(context, "请阅读并同意示例商城《服务协议》");
                }
                break;
        }

    }

    @Override
    public void setContent() {
        setContentView(R.layout.activity_user_registered);
    }

    @Override
    public void setModel() {
        // share stays null until this runs, and onResume skips autofill while it is null.
        share = getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        cb_activity_user_registration_agree.setChecked(true);
        services = new MallService(context);
        activity_user_registration_title_already.setOnClickListener(this);
        activity_user_registration_title_back.setOnClickListener(this);
        activity_user_registration_verification_btn.setOnClickListener(this);
        activity_user_registration_btn.setOnClickListener(this);
        activity_user_registration_visible.setOnClickListener(this);
        activity_user_registration_agreement.setOnClickListener(this);

        // 密码中不能有中文和空格
        activity_user_registration_pw.addTextChangedListener(watcher);
    }

    @Override
    public void setupView() {
        activity_user_registration_title_already = getTextView(R.id.activity_user_registration_title_already);
        activity_user_registration_agreement = getTextView(R.id.activity_user_registration_agreement);
        activity_user_registration_btn = getTextView(R.id.activity_user_registration_btn);
        activity_user_registration_title_back = getImageView(R.id.activity_user_registration_title_back);
        activity_user_registration_phone = getEdit(R.id.activity_user_registration_phone);
        activity_register_verification = getEdit(R.id.activity_register_verification);
        activity_user_registration_pw = getEdit(R.id.activity_user_registration_pw);
        activity_user_registration_verification_btn = getButton(R.id.activity_user_registration_verification_btn);
        activity_user_registration_visible = getImageView(R.id.activity_user_registration_visible);
        cb_activity_user_registration_agree = getCheckBox(R.id.cb_activity_user_registration_agree);
    }

    /**
     * 获取验证码定时任务
     */
    public void taskTime() {
        // A fresh Timer and TimerTask are needed for every countdown. A TimerTask can be scheduled
        // only once, and a cancelled Timer accepts no new tasks.
        timer = new Timer();
        task = new RegisteredActivity$3(this);
    }

    /**
     * State shared with the password watcher. tmp holds the text before an edit, cursorPos the
     * selection end before it, and resetText marks the watcher's own setText so that text is not
     * checked again.
     */
    String tmp;
    int cursorPos;
    boolean resetText;

    /**
     * 密码监听器
     */
    private TextWatcher watcher = new RegisteredActivity$2(this);
}
