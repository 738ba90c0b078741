/*
 * Runs the phone-number registration screen: it looks up its views, wires their clicks, requests
 * an SMS code and submits phone, password and code through MallService. Each network call goes
 * through a HandlerHelp subclass whose doTask stores the reply in the shared entity field, which
 * updateUI or error then reads to toast a message and close the progress dialog. A successful code
 * request starts a Timer whose task posts the remaining seconds to CountdownHandler, which keeps
 * the code button disabled until the count reaches zero. A password TextWatcher reverts edits that
 * insert disallowed characters, and a successful registration saves the phone number to the
 * userInfo preferences that onResume reads back.
 */
package com.cytalia.myo2o.activity.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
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
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;

public class RegisteredActivity extends BaseNewActivity implements View.OnClickListener {
    Timer timer;
    /**
     * Seconds left in the code countdown; CountdownTask posts the value and then decrements it,
     * and CountdownHandler sets it back to 60 when the posted value reaches zero.
     */
    int time = 60;
    TimerTask task;
    private TextView activity_user_registration_title_already, activity_user_registration_agreement, activity_user_registration_btn;
    private ImageView activity_user_registration_title_back, activity_user_registration_visible;
    EditText activity_user_registration_phone, activity_register_verification, activity_user_registration_pw;
    Button activity_user_registration_verification_btn;
    private CheckBox cb_activity_user_registration_agree;
    /**
     * Last reply from sendSms or register, written by whichever handler ran doTask last and read
     * by that handler's updateUI or error.
     */
    GeneralEntity entity;
    MallService services;
    private SharedPreferences share;
    /**
     * Built while the activity is constructed, so it handles messages on that thread, and counts
     * posted from the Timer thread are applied to the views there.
     */
    Handler handler = new CountdownHandler(this);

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

                // Puts the cursor after the prefilled digits; any failure is swallowed so the
                // screen still opens.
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
                // Only an entry of exactly 11 characters sends a request; any other length does
                // nothing and shows no message.
                if (phone.length() == 11) {
                    showProgressDialog("正在发送验证码");
                    new SMSHandler(RegisteredActivity.this, context).execute();
                }
                break;
            case R.id.activity_user_registration_visible:
                String pw = activity_user_registration_pw.getText().toString();
                // The field counts as hidden only when its input type is exactly text plus
                // password; then it switches to plain text and the visible icon, otherwise back to
                // password and the gone icon.
                if (activity_user_registration_pw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                    // The text is cleared before the input type changes and put back afterwards,
                    // with the cursor moved to the end, so the typed password survives the switch
                    // in both directions.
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
                // The box is pre-checked in setModel, and no other field is validated here, so an
                // empty phone, code or password is passed to register as typed.
                if (cb_activity_user_registration_agree.isChecked()) {
                    showProgressDialog("正在提交注册信息");
                    UserRegistertionHander register = new UserRegistertionHander(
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
        // Needs setupView to have run first, because the checkbox and every view given a listener
        // here are looked up there; this is also the preferences file the registration handler
        // writes the phone number to.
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
        // Each countdown needs a new Timer and task: a TimerTask cannot be scheduled twice and a
        // cancelled Timer accepts no new tasks, and CountdownHandler cancels this timer when the
        // count ends.
        timer = new Timer();
        task = new CountdownTask(this);
    }

    /**
     * State shared with the password watcher. tmp holds the text before an edit, and resetText
     * marks the watcher's own setText so that text is not checked again.
     */
    String tmp;
    boolean resetText;

    /**
     * 密码监听器
     */
    private TextWatcher watcher = new PasswordWatcher(this);

    static class CountdownHandler extends Handler {
        final RegisteredActivity activity;

        CountdownHandler(RegisteredActivity activity) {
            this.activity = activity;
        }

        public void handleMessage(android.os.Message msg) {
            if(msg.what == 1){
                // The value is the count before CountdownTask decremented it: the first tick shows
                // 60, then 59, down to 1, and the tick carrying 0 about a minute after the start
                // resets the button.
                int timess = (Integer) msg.obj;
                if(timess > 0){
                    activity.activity_user_registration_verification_btn.setText(timess + "");
                    activity.activity_user_registration_verification_btn.setEnabled(false);
                    activity.activity_user_registration_verification_btn.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image_wait);
                }else{
                    // Reset here so the next countdown starts again from 60.
                    activity.time = 60;
                    activity.activity_user_registration_verification_btn.setText("获取验证码");
                    activity.activity_user_registration_verification_btn.setEnabled(true);
                    activity.activity_user_registration_verification_btn.setBackgroundResource(R.drawable.activity_user_registration_verification_btn_image);
                    // Stops the ticks; the next successful code request builds a new Timer in
                    // taskTime.
                    activity.timer.cancel();
                }
            }
        }
    }

    /**
     * Rejects a password edit whose inserted text holds a character outside printable ASCII or any
     * whitespace, by restoring the text saved in beforeTextChanged.
     */
    static class PasswordWatcher implements TextWatcher {
        final RegisteredActivity activity;

        PasswordWatcher(RegisteredActivity activity) {
            this.activity = activity;
        }

        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            try {
                // 过滤掉汉字的动作
                if (!activity.resetText) {
                    // A pure deletion inserts nothing, so it is accepted without a check.
                    if (count != 0) {
                        // The inserted range is read from start, where the edit begins.
                        char[] strChar = s.subSequence(start,
                                start + count).toString().toCharArray();

                        for (int i = 0; i < count; i++) {
                            String charStr = String.valueOf(strChar[i]);
                            // First test: the trimmed insertion must consist only of printable
                            // ASCII other than space, so a Chinese character or an inner space
                            // fails; pasting "ab c" is rejected here.
                            if (s.subSequence(start, start + count)
                                    .toString().trim().matches("^[\\x21-\\x7e]*$")) {
                                // Second test, per character: a trimmed space becomes an empty
                                // string, which fails the single non-whitespace pattern, so
                                // pasting " ab" passes the first test but is rejected at its first
                                // character.
                                if (charStr.toString().trim()
                                        .matches("^[^\\s]$")) {
                                    activity.resetText = false;
                                } else {
                                    // Set before setText so the onTextChanged fired by that
                                    // setText falls into the else branch, which only clears the
                                    // flag instead of checking the restored text.
                                    activity.resetText = true;
                                    activity.activity_user_registration_pw.setText(activity.tmp);
                                    activity.activity_user_registration_pw.invalidate();
                                    activity.activity_user_registration_pw.setSelection(activity.tmp.length());
                                }
                            } else {
                                activity.resetText = true;
                                activity.activity_user_registration_pw.setText(activity.tmp);
                                activity.activity_user_registration_pw.invalidate();
                                activity.activity_user_registration_pw.setSelection(activity.tmp
                                        .length());
                            }
                        }
                    }
                } else {
                    // Reached from the watcher's own setText; clearing the flag lets the next user
                    // edit be checked again.
                    activity.resetText = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {
            if (!activity.resetText) {
                // Skipped during a reset so tmp keeps the last accepted text.
                // 记录修改前的内容，如果text改变后新内容不合法，则保留原来。
                activity.tmp = s.toString();
            }
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Runs on the Timer thread, so it only posts the count to the handler and leaves the views
     * alone.
     */
    static class CountdownTask extends TimerTask {
        final RegisteredActivity activity;

        CountdownTask(RegisteredActivity activity) {
            this.activity = activity;
        }

        public void run() {
            // Post-decrement: the message carries the current value and the field then drops by
            // one for the next tick.
            Message msg = activity.handler.obtainMessage(1, activity.time--);
            activity.handler.sendMessage(msg);
        }
    }

    /**
     * Requests an SMS code for the number currently in the phone field; a successful reply starts
     * the countdown.
     */
    static class SMSHandler extends HandlerHelp {
        final RegisteredActivity activity;

        public SMSHandler(RegisteredActivity activity,
                Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            String phone = activity.activity_user_registration_phone.getText().toString();
            // Overwrites the shared entity, which updateUI or error reads afterwards.
            activity.entity = activity.services.sendSms(phone);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(RegisteredActivity.context, "请检查网络");
            activity.dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();

            // The server message is shown only when a reply with a message was stored; the
            // progress dialog opened in onClick is dismissed in this method, in updateUI and in
            // doTaskAsNoNetWork.
            if (activity.entity != null && activity.entity.getMsg() != null) {
                ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
            }

            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (activity.entity.isSuccess()) {
                // The new task starts at once and then repeats every 1000 ms, one tick per second.
                activity.taskTime();
                activity.timer.schedule(activity.task, 0, 1000);
            } else {
                if (activity.entity != null && activity.entity.getMsg() != null) {
                    ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
                }
            }

            activity.dismissProgressDialog();
        }

    }

    /**
     * Submits phone, password and code; on success it saves the phone number for the next prefill
     * and closes the screen.
     */
    static class UserRegistertionHander extends HandlerHelp {
        final RegisteredActivity activity;

        public UserRegistertionHander(RegisteredActivity activity,
                Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            String phone = activity.activity_user_registration_phone.getText().toString();
            String verify = activity.activity_register_verification.getText().toString();
            String pw = activity.activity_user_registration_pw.getText().toString();
            // Argument order is phone, then password, then verification code.
            activity.entity = activity.services.register(phone, pw, verify);

        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(RegisteredActivity.context, "请检查网络");

            activity.dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();

            if (activity.entity != null && activity.entity.getMsg() != null) {
                ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
            }

            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (activity.entity.isSuccess()) {
                ActivityUtil.showToast(RegisteredActivity.context, "注册成功");

                // Stored under phoneNumber in userInfo, the key onResume reads when the phone
                // field is empty.
                String phone = activity.activity_user_registration_phone.getText().toString();
                if (phone != null) {
                    activity.getSharedPreferences("userInfo",
                            activity.MODE_PRIVATE).edit().putString("phoneNumber", phone).commit();
                }
                // Finishing closes the screen, and the progress dialog is still dismissed below.
                activity.finish();

            } else {
                if (activity.entity != null && activity.entity.getMsg() != null) {
                    ActivityUtil.showToast(RegisteredActivity.context, activity.entity.getMsg());
                }
            }
            activity.dismissProgressDialog();
        }

    }
}
