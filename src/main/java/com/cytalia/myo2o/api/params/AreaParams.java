/*
 * Request parameters carrying a single code string, null until setCode is called.
 */
package com.cytalia.myo2o.api.params;

/**
 *  地区列表
 *  请求参数
 */
public class AreaParams extends BaseHttpParam {
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
