/*
 * Carries the answer to a friend request: the id it concerns and a status flag.
 */
package com.cytalia.myo2o.api.params;

/**
 * 同意/拒绝添加好友
 * 请求参数
 */
public class CommonFriendApplyParams  extends BaseHttpParam{

    private String empId;
    private String status;//1：同意 0：拒绝

    public String getEmpId() {
        return empId;
    }

    public String getStatus() {
        return status;
    }

    public void setEmpId(String empId) {
        this.empId = empId;
    }

    /**
     * Any string is accepted; nothing here limits it to the two documented codes.
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
