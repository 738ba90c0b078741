/*
 * Looks up area data for a code: it wraps the code in AreaParams, runs an AreaRequest and returns
 * the AreaEntity, or null if execute() fails.
 */
package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.AreaRequest;
import com.cytalia.myo2o.api.ApiRequest;
import com.cytalia.myo2o.api.params.AreaParams;
import com.cytalia.myo2o.entity.area.AreaEntity;

import org.json.JSONException;

/**
 * AreaService 地区信息接口的处理
 */
public class AreaService extends BaseService {
    public AreaService(Context context) {
        super(context);
    }

    /**
     * getArea()
     *  @return AreaEntity
     * @throws org.json.JSONException
     */
    public AreaEntity getArea(String code) throws JSONException {
        AreaEntity entity = null;
        AreaParams params = new AreaParams();
        // The code is passed through unchanged, and any JSONException from the request propagates
        // to the caller.
        params.setCode(code);
        final ApiRequest request = new AreaRequest(context,params);
        if (request.execute()) {
            entity = (AreaEntity) request.getResult();
        }
        return entity;
    }
}
