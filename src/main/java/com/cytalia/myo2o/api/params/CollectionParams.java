/*
 * Carries a request to favourite a product: the session ticket, the shop id and the product id,
 * all plain strings, null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  收藏商品
 *  请求参数
 */
public class CollectionParams extends BaseHttpParam{

    private String ticket;//票据
    private String shopId;//店铺id
    private String goodId;//商品id

    public String getGoodId() {
        return goodId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getTicket() {
        return ticket;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
