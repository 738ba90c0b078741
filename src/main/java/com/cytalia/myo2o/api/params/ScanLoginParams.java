/*
 * Carries one uuid string for a request, beyond BaseHttpParam's fields; it stays null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  扫码登录
 *  请求参数
 */
public class ScanLoginParams extends BaseHttpParam {
    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
