/*
 * Carries a flash-sale listing query: an hour slot, a page number, a page size and a promotion id,
 * all boxed so each reads null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  秒杀商品列表
 *  请求参数
 */
public class SecBuyParams extends BaseHttpParam{
    /**
     * These fields have no access modifier, so other classes in this package can read and write
     * them without the getters and setters.
     */
    Integer hour;//	Int	频道时间小时.如10,14...
    Integer pageNum;//	Int	页号
    Integer pageSize;//	Int	每页大小
    Long promotionId;//	Long	促销活动id

    public Integer getHour() {
        return hour;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setHour(Integer hour) {
        this.hour = hour;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }
}
