/*
 * Fetches one page of comments for a product and binds the reply to GoodsCommentInfoEntity; no
 * ticket is sent, so it does not read UserInfo.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.GoodsCommentsParams;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;

import org.json.JSONObject;

/**
 * 获取商品评论信息接口
 *
 */
public class GoodsCommentsApi extends ApiRequest {

	public GoodsCommentsApi(Context context,GoodsCommentsParams value) {
		super(context,value);
		// Product id, page and page size all come from GoodsCommentsParams.
		setUrl("http://api.mall.example/product/comments?productId="+value.getProductId()+"&page="+value.getPage()+"&pageSize="+value.getPageSize());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GoodsCommentInfoEntity result = JSON.parseObject(json.toString(),GoodsCommentInfoEntity.class);
		return result;
	}
}
