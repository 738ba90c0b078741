/*
 * Request parameters for one page of comments on a product; all three fields are boxed, so any
 * field left unset stays null rather than 0.
 */
package com.cytalia.myo2o.api.params;

/**
 *  商品评论列表
 *  请求参数
 */
public class GoodsCommentsParams extends BaseHttpParam {
    private Long productId;
    private Integer page;
    private Integer pageSize;

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
