/*
 * Carries the selected cart entries for an order as one packed string.
 */
package com.cytalia.myo2o.api.params;

/**
 * 购物车提交订单
 * 请求参数
 */
public class CartOrderParam extends BaseHttpParam {

    private String partNumbers;//购物车选中的商品id号（不超过50个）
//如"29295_1002856103_44751,29297_1002856107_44751"
//解释数据 29295 为购物车cartid,1002856103为商品id，44751为规格id

    public String getPartNumbers() {
        return partNumbers;
    }

    /**
     * Stores the string as given, without counting entries or checking the limit.
     */
    public void setPartNumbers(String partNumbers) {
        this.partNumbers = partNumbers;
    }
}
