/*
 * Pages through the user's Fucoin usage records: the ticket, page size and page number go into the
 * query, and the reply is bound to FucoinUseListEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.PageParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.fucoinuserlist.FucoinUseListEntity;

import org.json.JSONObject;

/**
 * 福币使用记录接口
 *
 */
public class FucoinUseListApi extends ApiRequest {

	public FucoinUseListApi(Context context,PageParams value) {
		super(context,value);
		// getPage supplies the value sent as pageNum, so page 3 with size 20 yields
		// pageSize=20&pageNum=3.
		setUrl("https://api.mall.example/friend/fuCoinUseList.user?ticket="+UserInfo.getInstance().getTicket()+"&pageSize="+value.getPageSize()+"&pageNum="+value.getPage());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		FucoinUseListEntity result = JSON.parseObject(json.toString(),FucoinUseListEntity.class);
		return result;
	}

}
