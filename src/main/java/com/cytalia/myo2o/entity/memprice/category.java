package com.cytalia.myo2o.entity.memprice;

/**
 * 商品所属分类（页面未读取其字段）
 */
public class category {
}
