/*
 * Request parameters pairing an id with a result value, both kept as strings and null until set.
 */
package com.cytalia.myo2o.api.params;

/**
 *  同意/拒绝好友开通
 *  请求参数
 */
public class FriendCheckParams extends BaseHttpParam {
    private String id;
    private String result;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
