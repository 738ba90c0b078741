/*
 * Carries a product, its specification, a quantity and a user id as boxed numbers, so each field
 * reads null until set instead of 0.
 */
package com.cytalia.myo2o.api.params;

/**
 * 商品参数
 *  请求参数
 */
public class GoodsDataParams extends BaseHttpParam {
    private Long productId;//	商品ID
    private Integer quantity;//	数量
    private Long specificationsId;//	产品规则ID
    private Long userId;//	用户ID

    public Long getProductId() {
        return productId;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public Long getSpecificationsId() {
        return specificationsId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    /**
     * Accepts null or any int, including zero or negative counts; no range is enforced here.
     */
    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setSpecificationsId(Long specificationsId) {
        this.specificationsId = specificationsId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
