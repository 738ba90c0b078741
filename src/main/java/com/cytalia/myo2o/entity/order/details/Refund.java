/*
 * Holds the refund section of an order-details reply: refund id and amount, the sub-order it
 * belongs to, courier number and type, goods and refund status codes, a note and reason, and
 * paired raw and formatted timestamps for creation, last change and update. Fastjson fills it
 * through the setters, with two fields renamed on the JSON side; nothing is computed or validated.
 */
package com.cytalia.myo2o.entity.order.details;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Refund implements Serializable {
	/**
	 * serialVersionUID is fixed at 1L, so Java deserialization accepts older streams only while
	 * this value stays the same.
	 */
	private static final long serialVersionUID = 1L;
	/**
     * createTime : 1525341818039
     * createTimeString : 2018-05-03 11:30:18
     * expressNo :
     * expressType : 0
     * goodsStatus : 0
     * lastTime : 1526339072854
     * lastTimeString : 2018-05-15 01:24:32
     * note : 更新退货说明,更新驳回理由
     * reason :
     * refundOrderId : 27675114588871424
     * refundPrice : 0.1
     * status : 500
     * subOrderId : 27675114571124992
     * updateTime : 1526339072966
     * updateTimeString : 2018-05-15 01:24:33
     * userId : 17776831854297089
     */

    Long createTime;
    String createTimeString;
    String expressNo;
    String expressType;
    /**
     * goodsStatus exists only in this class; the matching Return type has no such field.
     */
    Integer goodsStatus;
    /**
     * lastTime and updateTime are separate Longs, each with its own text copy, and neither is
     * derived from the other here.
     */
    Long lastTime;
    String lastTimeString;
    String note;
    String reason;
    /**
     * The JSON key refundOrderId is bound to returnOrderId, so Java callers use getReturnOrderId
     * while the serialized form keeps the refund name.
     */
    @JSONField(name = "refundOrderId")
    Long returnOrderId;
    /**
     * Likewise refundPrice maps to returnPrice, a Double, so an amount like the sample 0.1 is held
     * as its nearest binary value.
     */
    @JSONField(name = "refundPrice")
    Double returnPrice;
    Integer status;
    /**
     * subOrderId is a String even though the sample value is all digits, so compare it as text.
     */
    String subOrderId;
    Long updateTime;
    String updateTimeString;
    Long userId;

    public Long getCreateTime() {
        return createTime;
    }

    public String getCreateTimeString() {
        return createTimeString;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public String getLastTimeString() {
        return lastTimeString;
    }

    public String getNote() {
        return note;
    }

    public String getReason() {
        return reason;
    }

    public Long getReturnOrderId() {
        return returnOrderId;
    }

    public Double getReturnPrice() {
        return returnPrice;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeString() {
        return updateTimeString;
    }

    public Long getUserId() {
        return userId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setCreateTimeString(String createTimeString) {
        this.createTimeString = createTimeString;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setLastTimeString(String lastTimeString) {
        this.lastTimeString = lastTimeString;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnOrderId(Long returnOrderId) {
        this.returnOrderId = returnOrderId;
    }

    public void setReturnPrice(Double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeString(String updateTimeString) {
        this.updateTimeString = updateTimeString;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
