/*
 * Holds the return section of an order-details reply, with the same fields as Refund except
 * goodsStatus: ids, amount, courier number and type, status, note, reason and raw plus formatted
 * timestamps. Fastjson fills it through the setters, and nothing is computed or checked.
 */
package com.cytalia.myo2o.entity.order.details;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Return implements Serializable {
    /**
     * The serialVersionUID is fixed at 1L; changing it makes existing serialized Return objects
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * createTime : 1525341819830
     * createTimeString : 2018-05-03 11:30:19
     * expressNo :
     * expressType : 0
     * lastTime : 1526339071939
     * lastTimeString : 2018-05-15 01:24:31
     * note :
     * reason : 不喜欢
     * refundOrderId : 27675124593496064
     * refundPrice : 0.1
     * status : 500
     * subOrderId : 27675124580913152
     * updateTime : 1526339072007
     * updateTimeString : 2018-05-15 01:24:32
     * userId : 17776831854297089
     */

    Long createTime;
    String createTimeString;
    String expressNo;
    String expressType;
    Long lastTime;
    String lastTimeString;
    String note;
    /**
     * reason and note are free text and may arrive empty, as note does in the sample.
     */
    String reason;
    /**
     * This class also reads the JSON key refundOrderId, not a return-named key, into
     * returnOrderId; Refund does the same, so both sections share one key set.
     */
    @JSONField(name = "refundOrderId")
    Long returnOrderId;
    /**
     * refundPrice is bound to returnPrice, a Double, so amounts such as 0.1 carry binary rounding.
     */
    @JSONField(name = "refundPrice")
    Double returnPrice;
    /**
     * status is a raw code, 500 in the sample; no meaning is defined here.
     */
    Integer status;
    String subOrderId;
    Long updateTime;
    String updateTimeString;
    /**
     * userId is a Long; the sample value matches the one in Refund, but no code links the two.
     */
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
