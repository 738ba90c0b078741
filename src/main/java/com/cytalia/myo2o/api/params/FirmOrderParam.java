/*
 * Carries the three inputs of an order confirmation request: the session ticket, a specification
 * id and a quantity, all strings with no checks.
 */
package com.cytalia.myo2o.api.params;

/**
 * 提交订单 新
 *  请求参数
 */
public class FirmOrderParam extends BaseHttpParam {

    private String ticket;
    private String specificationId;
    /**
     * A String, so the quantity is neither parsed nor bounded here.
     */
    private String quantity;

    public String getQuantity() {
        return quantity;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
