package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.FucoinUseListApi;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.entity.fucoinuserlist.FucoinUseListEntity;

import org.json.JSONException;

/**
 * File：FucoinUseListService.java
 * Description：富币使用列表Android Service层
 */
public class FucoinUseListService extends BaseService {
	
	/**
	 * 构造方法
	 * @param context Context
	 */
	public FucoinUseListService(Context context) {
		super(context);
	}
	
	/**
	 * 分页查询富币使用列表
	 * @param qnumpage 每页展示数量
	 * @param npage 第几页
	 * @return  FucoinUseListEntity
	 * @throws JSONException 异常
	 */
	public FucoinUseListEntity getFucoinUseList(String qnumpage, String npage) throws JSONException {
		PageParams params = new PageParams();
		// The caller passes page size first and page number second. Both go through as strings
		// with no range check.
		params.setPage(npage);
		params.setPageSize(qnumpage);
		FucoinUseListApi api = new FucoinUseListApi(context, params);
		// Returns null when execute() fails.
		if (api.execute()) {
			return (FucoinUseListEntity) api.getResult();
		}
		return null;
	}
	
	
}
