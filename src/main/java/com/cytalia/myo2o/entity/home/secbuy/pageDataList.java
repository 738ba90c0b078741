/*
 * Inherits every field from the home package's pageDataList and adds none.
 */
package com.cytalia.myo2o.entity.home.secbuy;

/**
 * 秒杀区块中的一项，与首页区块项的字段相同
 */
public class pageDataList extends com.cytalia.myo2o.entity.home.pageDataList {

	private static final long serialVersionUID = 1L;
}
