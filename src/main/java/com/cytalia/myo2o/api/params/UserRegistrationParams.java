/*
 * Carries a phone number, a password and a code for one request, beyond BaseHttpParam's fields;
 * each stays null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  注册/找回密码
 *  请求参数
 */
public class UserRegistrationParams extends BaseHttpParam {
    private String phoneNumber;
    /**
     * The password is stored exactly as the String it was given; this class neither hashes nor
     * checks it.
     */
    private String passWord;
    private String code;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getPassWord() {
        return passWord;
    }

    public void setPassWord(String passWord) {
        this.passWord = passWord;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
