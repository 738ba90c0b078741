/*
 * Carries a payment info request for one order: a numeric order id, a sub-order id string and the
 * amount to pay.
 */
package com.cytalia.myo2o.api.params;

/**
 * 获取易生支付信息
 * 请求参数
 */
public class PayOnlineParams extends BaseHttpParam{

    private long orderId;//订单ID
    private String subOrderId;//子订单号
    /**
     * A double that reads 0.0 until set; no rounding to cents is done here.
     */
    private double totalFee;//支付金额

    public long getOrderId() {
        return orderId;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public double getTotalFee() {
        return totalFee;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setTotalFee(double totalFee) {
        this.totalFee = totalFee;
    }
}
