/*
 * Carries one phone number for a request, on top of whatever BaseHttpParam holds; it stays null
 * until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  发送短信验证码
 *  请求参数
 */
public class SMSParams extends BaseHttpParam {
    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
