/*
 * Collects every field sent when an order is submitted: recipient and contact details, invoice
 * choice, quantity, the address id, packed SKU strings for freight and specifications, the total
 * freight and the number of points to spend. It is a flat bean with no logic, so each getter
 * returns exactly what the matching setter stored; unset strings read null, while
 * shippingAddressId reads 0 and totalFreight reads 0.0.
 */
package com.cytalia.myo2o.api.params;

/**
 *  提交订单
 *  请求参数
 */
public class CreateOrderParams extends BaseHttpParam {
    private String address; //详细地址
    private String invoiceTitle;//发票抬头
    /**
     * Kept as a String, so "1" and "2" are only conventions; no other value is rejected here.
     */
    private String isInvoice;//是否开发票1:表示开发票 2 不开发票
    private String mobile;//手机号
    private String name;//收货人姓名
    private String note;//订单备注信息
    private String phone;//固定电话
    private String quantity;//数量
    /**
     * A primitive long, so an order built without an address id still carries 0 rather than null.
     */
    private long shippingAddressId;//地址id
    /**
     * Each comma-separated entry pairs a SKU number with its freight, joined by an underscore;
     * nothing here checks that the entries add up to totalFreight.
     */
    private String sku_freights;//商品SKU以及邮费详情,用逗号分割,SKU编号_邮费详情
    private String specificationAndComtic;//商品id以及复赛规格和商品id,用逗号分割,商品的规格id_商品的id
    private String specificationId;//商品规格
    /**
     * A double, so an amount such as 0.1 is held as the nearest binary fraction; this class does
     * no rounding.
     */
    private double totalFreight;//总的邮费
    private String usePoint;//克多币支付个数

    public String getAddress() {
        return address;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public String getPhone() {
        return phone;
    }

    public String getQuantity() {
        return quantity;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
    }

    public String getSku_freights() {
        return sku_freights;
    }

    public String getSpecificationAndComtic() {
        return specificationAndComtic;
    }


    public String getSpecificationId() {
        return specificationId;
    }

    public double getTotalFreight() {
        return totalFreight;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }


    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
    }

    public void setSku_freights(String sku_freights) {
        this.sku_freights = sku_freights;
    }

    public void setSpecificationAndComtic(String specificationAndComtic) {
        this.specificationAndComtic = specificationAndComtic;
    }

    public void setSpecificationId(String specificationId) {
        this.specificationId = specificationId;
    }

    public void setTotalFreight(double totalFreight) {
        this.totalFreight = totalFreight;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }
}
