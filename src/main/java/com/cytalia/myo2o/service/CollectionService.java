/*
 * Wraps the add, remove and check collection calls for goods and for shops. Each method builds a
 * new CollectionParams holding only the IDs it needs, gives it with the inherited context to one
 * request object, runs execute() once and casts getResult() to CollectionEntity. It returns null
 * when execute() reports false. Goods calls use the *CollectionApi classes and shop calls use the
 * Collection*Request classes, so the two groups never share a request type.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.AddCollectionApi;
import com.cytalia.myo2o.api.CheckCollectionApi;
import com.cytalia.myo2o.api.CollectionAddRequest;
import com.cytalia.myo2o.api.CollectionCheckRequest;
import com.cytalia.myo2o.api.CollectionDeleteRequest;
import com.cytalia.myo2o.api.DeleteCollectionApi;
import com.cytalia.myo2o.api.params.CollectionParams;
import com.cytalia.myo2o.entity.collection.CollectionEntity;

import org.json.JSONException;

/**
 * 收藏领域服务
 *
 */
public class CollectionService extends BaseService {
    /**
     * 构造方法
     * @param context 上下文
     */
	public CollectionService(Context context) {
		super(context);
	}
	
	/**
     * 添加收藏
     * @param goodId 商品ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
	public CollectionEntity addCollection(String goodId) throws JSONException {
		// Only the goods ID is set here; the ticket and shop ID stay unset for this call.
		CollectionParams params = new CollectionParams();
		params.setGoodId(goodId);
		AddCollectionApi api = new AddCollectionApi(context, params);
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}

	/**
     * 删除收藏
     * @param goodId 商品ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
	public CollectionEntity removeCollection(String goodId) throws JSONException {
		// Removal builds the same params as adding, so the two calls differ only in the request
		// class they use.
		CollectionParams params = new CollectionParams();
		params.setGoodId(goodId);
		DeleteCollectionApi api = new DeleteCollectionApi(context, params);
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}

	/**
     * 判断商品是否已收藏（携带Ticket）
     * @param ticket Ticket
     * @param goodId 商品ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
    public CollectionEntity checkCollection(String ticket, String goodId) throws JSONException {
    	// Unlike the other goods calls, this check also sends the ticket the caller supplies along
    	// with the goods ID.
    	CollectionParams params = new CollectionParams();
		params.setTicket(ticket);
		params.setGoodId(goodId);
		CheckCollectionApi api = new CheckCollectionApi(context, params);
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}

	/**
     * 判断当前店铺是否已收藏
     * @param shopId 店铺ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
	public CollectionEntity checkShopCollection(String shopId) throws JSONException {
		CollectionParams params = new CollectionParams();
		params.setShopId(shopId);
		// A shop check goes through CollectionCheckRequest rather than CheckCollectionApi, and it
		// sends no ticket.
		CollectionCheckRequest api = new CollectionCheckRequest(context, params);
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}

	/**
     * 添加店铺收藏
     * @param shopId 店铺ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
    public CollectionEntity addShopCollection(String shopId) throws JSONException {
    	CollectionParams params = new CollectionParams();
		params.setShopId(shopId);
		CollectionAddRequest api = new CollectionAddRequest(context, params);
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}

	/**
     * 去除指定店铺
     * @param shopId 店铺ID
     * @return CollectionEntity
     * @throws JSONException 异常
     */
    public CollectionEntity removeShopCollection(String shopId) throws JSONException {
    	CollectionParams params = new CollectionParams();
		params.setShopId(shopId);
		CollectionDeleteRequest api = new CollectionDeleteRequest(context, params);
		// When execute() returns false the method falls through to null, so callers must check for
		// null before reading the entity.
		if (api.execute()) {
			return (CollectionEntity) api.getResult();
		}
		return null;
	}
}
