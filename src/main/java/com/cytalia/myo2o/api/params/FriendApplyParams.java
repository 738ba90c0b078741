/*
 * Carries a friend request addressed by phone number, with a message for the other user and a
 * display name to save for them; all three are plain strings, null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  申请成为好友
 *  请求参数
 */
public class FriendApplyParams extends BaseHttpParam{

    private String memo;//请求说明
    private String note;//备注姓名
    private String phone;//电话号码

    public String getMemo() {
        return memo;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
