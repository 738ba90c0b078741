/*
 * Carries a session ticket and a device id, both plain strings, null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  退出登录
 *  请求参数
 */
public class TicketParams extends BaseHttpParam {
    private String ticket;
    private String mobileId;
    public String getMobileId() {
        return mobileId;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
