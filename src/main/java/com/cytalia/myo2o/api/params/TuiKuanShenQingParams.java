/*
 * Carries a refund or return request for one sub-order: goods status, refund type, amount, reason,
 * note and three image path fields. Values arrive either through the nine-argument constructor or
 * through setters; nothing is validated, and because every field is a boxed type or String,
 * anything not supplied reads null.
 */
package com.cytalia.myo2o.api.params;

/**
 *  退款申请接口
 *  请求参数
 */
public class TuiKuanShenQingParams extends BaseHttpParam {

    private Integer goodsStatus;//货物状态 1:未收到货,2：已收到货
    private String subOrderId;//子订单号
    /**
     * A Double, so null means no amount was given; when set, no rounding to cents is done here.
     */
    private Double returnPrice;//退货金额
    private String reason;//退货原因
    private String note;//备注
    private Integer type;//退款类型 1:退款 2:退款退货
    /*imagePath1 255 退款退货的图片1.逗号分隔多个图片
            imagePath2 255 退款退货的图片2
    imagePath3 255 退款退货的图片3*/
    private String imagePath1;
    private String imagePath2;
    private String imagePath3;

    /**
     * Leaves every field null, for callers that fill the object through setters.
     */
    public TuiKuanShenQingParams() {

    }

    /**
     * Arguments are assigned by position; reason and note, or the three image paths, share a type,
     * so swapping them compiles and stores each in the wrong field.
     */
    public TuiKuanShenQingParams(Integer goodsStatus, String subOrderId, Double returnPrice, String reason, String note, Integer type, String imagePath1, String imagePath2, String imagePath3) {
        this.goodsStatus = goodsStatus;
        this.subOrderId = subOrderId;
        this.returnPrice = returnPrice;
        this.reason = reason;
        this.note = note;
        this.type = type;
        this.imagePath1 = imagePath1;
        this.imagePath2 = imagePath2;
        this.imagePath3 = imagePath3;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public String getImagePath1() {
        return imagePath1;
    }

    public String getImagePath2() {
        return imagePath2;
    }

    public String getImagePath3() {
        return imagePath3;
    }

    public String getNote() {
        return note;
    }

    public String getReason() {
        return reason;
    }

    public Double getReturnPrice() {
        return returnPrice;
    }

    public String getSubOrderId() {
        return subOrderId;
    }

    public Integer getType() {
        return type;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public void setImagePath1(String imagePath1) {
        this.imagePath1 = imagePath1;
    }

    public void setImagePath2(String imagePath2) {
        this.imagePath2 = imagePath2;
    }

    public void setImagePath3(String imagePath3) {
        this.imagePath3 = imagePath3;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setReturnPrice(Double returnPrice) {
        this.returnPrice = returnPrice;
    }

    public void setSubOrderId(String subOrderId) {
        this.subOrderId = subOrderId;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
