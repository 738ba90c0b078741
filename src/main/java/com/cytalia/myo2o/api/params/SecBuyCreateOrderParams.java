/*
 * Collects the fields sent when a flash-sale order is submitted: the recipient, invoice, quantity,
 * address, specification, freight and points fields of CreateOrderParams except sku_freights, plus
 * a promotion id. It is a flat bean, so each getter returns what its setter stored; strings read
 * null until set, shippingAddressId reads 0 and totalFreight 0.0.
 */
package com.cytalia.myo2o.api.params;

/**
 *  提交订单
 *  请求参数
 */
public class SecBuyCreateOrderParams  extends BaseHttpParam {
    private String address; //收货人地址
    private String invoiceTitle;//发票抬头 非必填
    /**
     * The codes here run opposite to CreateOrderParams, where 1 means an invoice is wanted, so a
     * value cannot be copied between the two classes unchanged.
     */
    private String isInvoice;//是否开发票1:不开发票 2 开发票
    private String mobile;//手机号  非必填
    private String name;//收货人姓名
    private String note;// 　订单备注信息  非必填
    private String phone;//固定电话
    private String quantity;//数量
    /**
     * A primitive long, so a missing address id is sent as 0, not null.
     */
    private long shippingAddressId;//地址id
    private String specificationAndComtic;//商品id以及复赛规格和商品id

    private String specificationId;//商品规格
    /**
     * A double with no rounding; an amount such as 0.1 is held as the nearest binary fraction.
     */
    private double totalFreight;//总的邮费
    private String usePoint;//克多币支付个数
    /**
     * Kept as a String here, while SecBuyParams holds the promotion id as a Long, so converting
     * between them is left to the caller.
     */
    private String promotionId;//活动id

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

    public String getPromotionId() {
        return promotionId;
    }

    public String getQuantity() {
        return quantity;
    }

    public long getShippingAddressId() {
        return shippingAddressId;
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

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setShippingAddressId(long shippingAddressId) {
        this.shippingAddressId = shippingAddressId;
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
