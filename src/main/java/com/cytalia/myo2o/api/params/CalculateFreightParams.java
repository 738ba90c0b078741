/*
 * Carries the two inputs for a freight price request: a shipping address id and a packed string of
 * SKU and quantity pairs.
 */
package com.cytalia.myo2o.api.params;

/**
 * 根据商品ID、收货地址ID计算物流价
 * 请求参数
 */
public class CalculateFreightParams extends BaseHttpParam {
    /**
     * A primitive long, so it reads 0 until set.
     */
    private long shippingAddressId;//收货地址ID
    private String sku_nums;//商品SKU以及数量对应信息,用逗号分割,SKU编号_数量,SKU编号_数量 比如: 1001013_5,121221_2

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public String getSku_nums() {
        return sku_nums;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setSku_nums(String sku_nums) {
        this.sku_nums = sku_nums;
    }
}
