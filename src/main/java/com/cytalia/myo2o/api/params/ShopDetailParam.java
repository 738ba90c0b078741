/*
 * Carries one shop id string for a request, beyond BaseHttpParam's fields; it stays null until
 * set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  店铺详情
 *  请求参数
 */
public class ShopDetailParam extends BaseHttpParam {
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
