/*
 * Loads one shop's details. The shop id goes into ShopDetailParam, a ShopDetailRequest runs, and
 * its ShopEntity result is returned, or null when execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ShopDetailRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.ShopDetailParam;
import com.cytalia.myo2o.entity.shop.ShopEntity;

import org.json.JSONException;

/**
 * ShopDetailService  获取店铺详情信息
 *
 */
public class ShopDetailService extends BaseService {
    public ShopDetailService(Context context) {
        super(context);
    }


    /**
     * getShopDetail()
     *  @return ShopEntity
     * @throws org.json.JSONException
     */
    public ShopEntity getShopDetail(String shopId) throws JSONException {
        ShopEntity entity = null;
        ShopDetailParam params = new ShopDetailParam();
        // The id stays a String throughout and is not parsed or checked here, so an empty id is
        // sent as it is.
        params.setShopId(shopId);
        final ApiRequest request = new ShopDetailRequest(context,params);
        if (request.execute()) {
            entity = (ShopEntity) request.getResult();
        }
        return entity;
    }
}
