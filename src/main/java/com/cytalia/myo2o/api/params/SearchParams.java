package com.cytalia.myo2o.api.params;

/**
 *  搜索商品
 *  请求参数
 */
public class SearchParams extends BaseHttpParam {
/*
* cat	String	类别id
type	Objec	类型，用于团购、促销Id
groupby	Integer	商品种类：1.普通商品2.组合商品
sort	String	排序 0: 默认 1:销量降序 2:销量升序 3:价格降序 4:价格升序 5:评价降序 6:评价升序
page	Integer	页码
pageSize	Integer	每页大小
key	String	关键字*/
    private String cat;//类别id
    /**
     * A primitive int defaults to 0, which is neither listed kind (1 or 2), so set it explicitly.
     */
    private int groupby;//商品种类：1.普通商品2.组合商品
    /**
     * Sort codes are held as text; for example, "3" means price descending. Unlisted values are
     * not rejected here.
     */
    private String sort;//排序 0: 默认 1:销量降序 2:销量升序 3:价格降序 4:价格升序 5:评价降序 6:评价升序
    /**
     * page and pageSize are boxed and stay null when unset.
     */
    private Integer page;//页码
    private Integer pageSize;//每页大小
    private String key;//关键字
    /**
     * type is stored as a Long, so only numeric ids fit.
     */
    private Long type;//类型，用于团购、促销Id
    private String shop;//商店id
    private String id;//根据二级类目ID查询

    public String getCat() {
        return cat;
    }

    public int getGroupby() {
        return groupby;
    }

    public String getId() {
        return id;
    }

    public String getKey() {
        return key;
    }

    public Integer getPage() {
        return page;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getShop() {
        return shop;
    }

    public String getSort() {
        return sort;
    }

    public Long getType() {
        return type;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setGroupby(int groupby) {
        this.groupby = groupby;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setType(Long type) {
        this.type = type;
    }
}
