/*
 * Request parameters for an order list filtered by status, with page and page size kept as
 * strings; all three stay null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  订单列表
 *  请求参数
 */
public class OrderListParams extends BaseHttpParam {
    private String status;
    private String page;
    private String pageSize;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }
}
