/*
 * Request parameters for one page of the shop list, with page number and page size as boxed
 * Integers that stay null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  会员价店铺列表
 *  请求参数
 */
public class MemPriceShopListParams extends BaseHttpParam {
    private Integer pageNum;
    private Integer pageSize;

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
