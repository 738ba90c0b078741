/*
 * Holds the main order section of an order-details reply: ids for order, sub-order, shop and
 * supplier, timestamps with formatted copies, courier data, price totals, status counters and the
 * item and logistics lists. Fastjson fills it through the public setters, and each getter hands
 * back the stored value or reference unchanged. No method computes or cross-checks anything, so
 * totals, status codes and the duplicated courier fields are only as consistent as the JSON that
 * supplied them. Every field uses a wrapper type, so any key missing from the input is left null.
 */
package com.cytalia.myo2o.entity.order.details;

import com.cytalia.myo2o.entity.express.ListlogInfo;
import com.cytalia.myo2o.entity.order.SubOrderItems;

import java.io.Serializable;
import java.util.List;

public class Order implements Serializable {
	/**
	 * A fixed serialVersionUID lets streams written before a field was added or removed still
	 * deserialize; changing it makes those streams fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -7472812907400160432L;
	/**
     * canUrgedDelivery : false
     * closeReason :
     * createTime : 1525341819793
     * createTimeString : 2018-05-03 11:30:19
     * deleteFlag : false
     * distanceAutomaticConfirm : 自动确认时间距离当前时间3天06小时
     * express : {"abbreviation":"FEDEX","id":"fvA4Y6wbStYrLk5bjyNF","janeSpell":"Fengnice Express","name":"Fengnice Express","pinYin":"Fengnice Express","status":1}
     * expressName : Fengnice Express
     * expressNo : 4654354324
     * expressType : 1
     * lasttakeTime : 1526339071743
     * listlogInfo : []
     * note :
     * orderId : 27675124580913152
     * payTime : 1525341835000
     * phone :
     * pointNum : 0
     * realPrice : 0.1
     * sendTime : 1525614802051
     * shopId : 17003218636005376
     * shopTel :
     * status : 110
     * subOrderId : 27675124608176128
     * subOrderItems : [{"discount":0,"productDescription":"","productId":17613065463914816,"productPackId":19802518454308352,"productPrice":0.1,"quantity":1,"skuId":17641254135439360,"skuInfo":"商品","subOrderId":27675124608176128,"subOrderItemId":27675124608176128}]
     * supplierId : 16801070105284608
     * supplierName : 易速配
     * totalAdjustment : 0
     * totalProduct : 0.1
     * totalShipping : 0
     * updateBy : 尊敬的用户：我们会在24小时内发货 (17003218636005376)
     * urgeNumber : 0
     * userExetendCount : 0
     */

    String address;
    /**
     * Fields carry no access modifier, so other classes in this package can read or write them
     * directly, bypassing the setters.
     */
    Boolean canUrgedDelivery;
    String closeReason;
    /**
     * createTime holds the raw Long and createTimeString a separately supplied text form; nothing
     * here derives one from the other, so setting one leaves the other unchanged.
     */
    Long createTime;
    String createTimeString;
    Boolean deleteFlag;
    /**
     * Ready-made display text taken from the input, not a duration this class calculates.
     */
    String distanceAutomaticConfirm;
    /**
     * express nests the full courier record while expressName, expressNo and expressType repeat
     * parts of it as flat fields; in the sample both name values match, but no code keeps them in
     * step.
     */
    ExpressCompany express;
    String expressName;
    String expressNo;
    /**
     * Declared as String although the sample value is numeric, so compare it as text.
     */
    String expressType;
    Long lasttakeTime;
    /**
     * May be null when the key is absent, or empty as in the sample, so both cases need handling
     * before iterating.
     */
    List<ListlogInfo> listlogInfo;
    String mobile;
    String name;
    String note;
    /**
     * orderId is a Long while subOrderId is a String; the sample ids have 17 digits, well inside
     * the Long range of about 9.2e18.
     */
    Long orderId;
    Long payTime;
    String phone;
    /**
     * Point and money amounts are Double, so a value like 0.1 is stored as the nearest binary
     * fraction and sums can differ slightly from decimal arithmetic.
     */
    Double pointNum;
    /**
     * In the sample realPrice 0.1 equals totalProduct 0.1 plus totalShipping 0 plus
     * totalAdjustment 0, but this class never computes or checks that sum.
     */
    Double realPrice;
    Long sendTime;
    Long shopId;
    String shopPhone;
    String shopTel;
    /**
     * status is a raw numeric code, such as 110 in the sample; no mapping to meanings is defined
     * in this class.
     */
    Integer status;
    String subOrderId;
    List<SubOrderItems> subOrderItems;
    Long supplierId;
    String supplierName;
    Double totalAdjustment;
    Double totalProduct;
    Double totalShipping;
    String updateBy;
    /**
     * urgeNumber and userExetendCount are plain counters set from input; nothing here increments
     * them or ties urgeNumber to canUrgedDelivery.
     */
    Integer urgeNumber;
    Integer userExetendCount;

    public String getAddress() {
        return address;
    }

    /**
     * Returns a Boolean that can be null; unboxing it in a condition then throws
     * NullPointerException.
     */
    public Boolean getCanUrgedDelivery() {
        return canUrgedDelivery;
    }

    public String getCloseReason() {
        return closeReason;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public Boolean getDeleteFlag() {
        return deleteFlag;
    }

    public String getDistanceAutomaticConfirm() {
        return distanceAutomaticConfirm;
    }

    public ExpressCompany getExpress() {
        return express;
    }

    public String getExpressName() {
        return expressName;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public Long getLasttakeTime() {
        return lasttakeTime;
    }

    /**
     * Returns the stored list itself, so edits made by the caller change this object.
     */
    public List<ListlogInfo> getListlogInfo() {
        return listlogInfo;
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

    public Long getOrderId() {
        return orderId;
    }

    public Long getPayTime() {
        return payTime;
    }

    public String getPhone() {
        return phone;
    }

    public Double getPointNum() {
        return pointNum;
    }

    public Double getRealPrice() {
        return realPrice;
    }

    public Long getSendTime() {
        return sendTime;
    }

    public Long getShopId() {
        return shopId;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getShopTel() {
        return shopTel;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    /**
     * The same list reference is returned, not a copy, so items a caller adds or removes show up
     * in this order.
     */
    public List<SubOrderItems> getSubOrderItems() {
        return subOrderItems;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public Double getTotalAdjustment() {
        return totalAdjustment;
    }

    public Double getTotalProduct() {
        return totalProduct;
    }

    public Double getTotalShipping() {
        return totalShipping;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public Integer getUrgeNumber() {
        return urgeNumber;
    }

    public Integer getUserExetendCount() {
        return userExetendCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCanUrgedDelivery(Boolean canUrgedDelivery) {
        this.canUrgedDelivery = canUrgedDelivery;
    }

    public void setCloseReason(String closeReason) {
        this.closeReason = closeReason;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setDeleteFlag(Boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public void setDistanceAutomaticConfirm(String distanceAutomaticConfirm) {
        this.distanceAutomaticConfirm = distanceAutomaticConfirm;
    }

    public void setExpress(ExpressCompany express) {
        this.express = express;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setLasttakeTime(Long lasttakeTime) {
        this.lasttakeTime = lasttakeTime;
    }

    public void setListlogInfo(List<ListlogInfo> listlogInfo) {
        this.listlogInfo = listlogInfo;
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

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setPayTime(Long payTime) {
        this.payTime = payTime;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPointNum(Double pointNum) {
        this.pointNum = pointNum;
    }

    public void setRealPrice(Double realPrice) {
        this.realPrice = realPrice;
    }

    public void setSendTime(Long sendTime) {
        this.sendTime = sendTime;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public void setShopTel(String shopTel) {
        this.shopTel = shopTel;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setSubOrderItems(List<SubOrderItems> subOrderItems) {
        this.subOrderItems = subOrderItems;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setTotalAdjustment(Double totalAdjustment) {
        this.totalAdjustment = totalAdjustment;
    }

    public void setTotalProduct(Double totalProduct) {
        this.totalProduct = totalProduct;
    }

    public void setTotalShipping(Double totalShipping) {
        this.totalShipping = totalShipping;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public void setUrgeNumber(Integer urgeNumber) {
        this.urgeNumber = urgeNumber;
    }

    public void setUserExetendCount(Integer userExetendCount) {
        this.userExetendCount = userExetendCount;
    }
}
