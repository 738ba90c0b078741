/*
 * Carries the sub-order to cancel and the reason given for it; both are strings with no checks,
 * null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  app取消订单
 *  请求参数
 */
public class CancelOrderParams  extends BaseHttpParam{
    private String closeReason;//合理理由
    private String subOrderId;//子订单号

    public String getCloseReason() {
        return closeReason;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
