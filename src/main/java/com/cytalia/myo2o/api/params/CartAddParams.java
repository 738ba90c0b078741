/*
 * Carries an add-to-cart request: the session ticket, a device id, the item id and the quantity,
 * each stored as given with no checks.
 */
package com.cytalia.myo2o.api.params;

/**
 *  购物车添加商品
 *  请求参数
 */
public class CartAddParams extends BaseHttpParam{

    private String ticket;
    private String mobileId;
    private String specificationId;//商品id
    /**
     * Held as a String, so a value such as "3" or even non-numeric text is stored unchanged; this
     * class does not parse it.
     */
    private String quantity;//商品数量

    public String getMobileId() {
        return mobileId;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecificationId() {
        return specificationId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setMobileId(String mobileId) {
        this.mobileId = mobileId;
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
