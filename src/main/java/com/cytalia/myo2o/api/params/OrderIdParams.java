/*
 * Carries an order number and a sub-order number, both as strings.
 */
package com.cytalia.myo2o.api.params;

/**
 *  app快递100变更推送接口
 *  请求参数
 */
public class OrderIdParams extends BaseHttpParam{
    private String orderId;//订单号
    private String subOederid;//子订单号

    public String getOrderId() {
        return orderId;
    }

    /**
     * The getter and setter keep the field's spelling, so renaming it means changing all three
     * together.
     */
    public String getSubOederid() {
        return subOederid;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setSubOederid(String subOederid) {
        this.subOederid = subOederid;
    }
}
