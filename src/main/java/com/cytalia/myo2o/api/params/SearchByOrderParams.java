/*
 * Carries the inputs of a sorted, paged search: an id, a page number, a page size and a sort
 * string, added to BaseHttpParam's fields. The page fields are boxed Integers, so they stay null
 * until set rather than reading 0.
 */
package com.cytalia.myo2o.api.params;

/**
 *  排序搜索
 *  请求参数
 */
public class SearchByOrderParams extends BaseHttpParam {
    private String id;
    private Integer page;
    private Integer pageSize;
    private String sort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
