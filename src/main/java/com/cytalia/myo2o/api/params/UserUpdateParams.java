/*
 * Carries a gender, a nickname and an avatar for a profile change request, beyond BaseHttpParam's
 * fields. All three are Strings that stay null until set, and the class adds no checks.
 */
package com.cytalia.myo2o.api.params;

/**
 *  修改用户信息
 *  请求参数
 */
public class UserUpdateParams extends BaseHttpParam {
    private String gender;
    private String nickName;
    private String avatar;

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
