/*
 * Request parameters carrying a single type string, null until setType is called.
 */
package com.cytalia.myo2o.api.params;

/**
 *  促销信息
 *  请求参数
 */
public class OnSaleParams extends BaseHttpParam {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
