/*
 * Carries the flash-sale form of an order confirmation request: the same ticket, specification id
 * and quantity strings as FirmOrderParam, plus a promotion id.
 */
package com.cytalia.myo2o.api.params;

/**
 *  秒杀商品下单提交订单
 *  请求参数
 */
public class SecBuyFirmOrderParam extends BaseHttpParam {
    /**
     * quantity : 3
     * specificationId : 1007103
     * ticket : YOUR_TICKET
     */

    private String quantity;
    private String specificationId;
    private String ticket;
    /**
     * Stored as a String like the other three fields, so the Long id held by SecBuyParams must be
     * converted before it is set here.
     */
    private String promotionId;//活动id

    public String getPromotionId() {
        return promotionId;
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

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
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
