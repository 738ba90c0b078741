/*
 * Declares the single hook that turns a parsed JSON reply into a result object.
 */
package com.cytalia.myo2o.api;

import org.json.JSONObject;

/**
 * 接口响应解析
 */
public interface ResponseParser {

    Object parseResponse(JSONObject json);
}
