/*
 * Carries a tracking lookup: a tracking number and a type string that picks between a parcel query
 * and a goods-source query.
 */
package com.cytalia.myo2o.api.params;

/**
 *  获取物流跟踪
 *  请求参数
 */
public class ExpressParams extends BaseHttpParam{
    private String expressNo;//快递单号
    private String expressType;//快递查询类型 express查快递，source查货源

    public String getExpressNo() {
        return expressNo;
    }

    public String getExpressType() {
        return expressType;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setExpressType(String expressType) {
        this.expressType = expressType;
    }
}
