/*
 * Request parameters carrying one id as a string, null until setId is called.
 */
package com.cytalia.myo2o.api.params;

/**
 *  删除收货地址
 *  请求参数
 */
public class DeleteAddressParams extends BaseHttpParam {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
