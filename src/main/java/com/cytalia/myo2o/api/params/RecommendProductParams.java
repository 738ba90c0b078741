/*
 * Request parameters for recommended products; type is a boxed Integer that stays null until set,
 * while page and pageSize are ints that default to 0.
 */
package com.cytalia.myo2o.api.params;

/**
 *  推荐商品
 *  请求参数
 */
public class RecommendProductParams extends BaseHttpParam {
    private Integer type;
    private int page;
    private int pageSize;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
