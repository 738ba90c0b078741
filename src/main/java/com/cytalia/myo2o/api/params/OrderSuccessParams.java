/*
 * Carries a payment outcome for one order: its id and a result string, whose accepted values are
 * not fixed by this class.
 */
package com.cytalia.myo2o.api.params;

/**
 * 付款成功
 *  请求参数
 */
public class OrderSuccessParams extends BaseHttpParam {
    private String orderId;//订单id
    private String result;//付款是否成功

    public String getOrderId() {
        return orderId;
    }

    public String getResult() {
        return result;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
