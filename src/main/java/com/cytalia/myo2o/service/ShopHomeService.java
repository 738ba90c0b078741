/*
 * Loads a shop's home page data by id. The id is set on a CollectionParams object, a
 * ShopHomeRequest runs, and the ShopHomeEntity result is returned, or null on failure.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ShopHomeRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.CollectionParams;
import com.cytalia.myo2o.entity.shop.ShopHomeEntity;

import org.json.JSONException;

/**
 * ShopHomeService  店铺首页 接口的处理
 *
 */
public class ShopHomeService extends BaseService {
    public ShopHomeService(Context context) {
        super(context);
    }


    /**
     * getShopHome()
     *            @return ShopHomeEntity
     * @throws org.json.JSONException
     */
    public ShopHomeEntity getShopHome(String shopId) throws JSONException {
        ShopHomeEntity entity = null;
        // CollectionParams serves only to hold the shop id. No other field is set before the
        // request is built.
        CollectionParams params = new CollectionParams();
        params.setShopId(shopId);
        final ApiRequest request = new ShopHomeRequest(context,params);
        if (request.execute()) {
            entity = (ShopHomeEntity) request.getResult();
        }
        return entity;
    }
}
