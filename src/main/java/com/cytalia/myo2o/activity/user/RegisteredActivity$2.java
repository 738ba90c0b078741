package com.cytalia.myo2o.activity.user;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rejects any inserted text containing characters outside 0x21–0x7E, which includes space, by
 * restoring the text saved before the edit.
 */
class RegisteredActivity$2 implements TextWatcher {
    final RegisteredActivity activity;

    RegisteredActivity$2(RegisteredActivity activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before,
            int count) {
        try {
            // 过滤掉汉字的动作
            if (!activity.resetText) {
                // count 0 is a pure deletion and is always accepted.
                if (count != 0) {
                    // The inserted range is read from start, where the edit begins.
                    char[] strChar = s.subSequence(start,
                            start + count).toString().toCharArray();

                    for (int i = 0; i < count; i++) {
                        String charStr = String.valueOf(strChar[i]);
                        // trim() drops spaces at the edges of the inserted run, so each character
                        // is also checked for whitespace on its own.
                        if (s.subSequence(start, start + count)
                                .toString().trim().matches("^[\\x21-\\x7e]*$")) {
                            if (charStr.toString().trim()
                                    .matches("^[^\\s]$")) {
                                activity.resetText = false;
                            } else {
                                // Set before setText so the nested callbacks neither save nor
                                // check the restored text. The next onTextChanged clears it.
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
                activity.resetText = false;
            }
        } catch (Exception e) {
            // Any exception is only printed, and the edit stays as typed.
            e.printStackTrace();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        // 在text改变之前保存光标位置
        if (!activity.resetText) {
            // Skipped during a reset so tmp keeps the last accepted text.
            activity.cursorPos = activity.activity_user_registration_pw.getSelectionEnd();
            // 记录修改前的内容，如果text改变后新内容不合法，则保留原来。
            activity.tmp = s.toString();
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
