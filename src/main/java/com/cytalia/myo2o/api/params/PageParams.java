/*
 * Paging request parameters with page and page size held as strings, both null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  分页
 *  请求参数
 */
public class PageParams extends BaseHttpParam {
    private String page;
    private String pageSize;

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
