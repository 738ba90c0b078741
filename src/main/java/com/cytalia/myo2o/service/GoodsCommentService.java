/*
 * Fetches a page of review data for one product. It packs the product id, page and page size into
 * GoodsCommentsParams and passes them to GoodsCommentsApi with the context held by BaseService.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.GoodsCommentsApi;
import com.cytalia.myo2o.api.params.GoodsCommentsParams;
import com.cytalia.myo2o.entity.goods.comments.GoodsCommentInfoEntity;

import org.json.JSONException;

/**
 * 商品详情的商品评价信息service层
 */
public class GoodsCommentService extends BaseService {

	public GoodsCommentService(Context context) {
		super(context);
	}

	/**
	 * 加载商品详情评论信息
	 * 
	 * @param productId
	 *            商品Id
	 * @param page
	 *            服务器页面索引
	 * @param pageSize
	 *            每页显示的条数
	 * @throws JSONException
	 */
	public GoodsCommentInfoEntity loadGoodsComments(Long productId,
			Integer page, Integer pageSize) throws JSONException {
		GoodsCommentsParams params = new GoodsCommentsParams();
		params.setProductId(productId);
		params.setPage(page);
		params.setPageSize(pageSize);
		ApiRequest api = new GoodsCommentsApi(context, params);
		// Only a successful request's result is cast to GoodsCommentInfoEntity; otherwise the
		// method returns null, which callers have to handle.
		if (api.isSuccess()) {
			return (GoodsCommentInfoEntity) api.getResult();
		}
		return null;
	}
}
