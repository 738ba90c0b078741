/*
 * Carries the single sub-order id whose details are requested; it is null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 * 订单详情
 * 请求参数
 */
public class OrderDetailsParams  extends BaseHttpParam{

    private String subOrderId;//子订单

    public String getSubOrderId() {
        return subOrderId;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }
}
