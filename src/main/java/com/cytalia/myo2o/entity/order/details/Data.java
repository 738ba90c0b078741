/*
 * Groups the order, refund and return sections of one order-details reply into a serializable
 * value, which fastjson fills from JSON through the setters below.
 */
package com.cytalia.myo2o.entity.order.details;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Data implements Serializable {
	private static final long serialVersionUID = -8274652001022247401L;
	/**
     * order : {}
     * refund : {}
     * return : {}
     */

    private Order order;
    private Refund refund;
    /**
     * return is a Java keyword, so the JSON key "return" is bound to the field return1 instead.
     */
    @JSONField(name = "return")
    private Return return1;

    public Order getOrder() {
        return order;
    }

    public Refund getRefund() {
        return refund;
    }

    public Return getReturn1() {
        return return1;
    }

    public void setOrder(Order order) {
        this.order = order;
    }

    public void setRefund(Refund refund) {
        this.refund = refund;
    }

    public void setReturn1(Return return1) {
        this.return1 = return1;
    }
}
