package com.cytalia.myo2o.entity.home.recommendproduct;

/**
 * 推荐商品的属性（页面未读取其字段）
 */
public class productAttributelist {
}
