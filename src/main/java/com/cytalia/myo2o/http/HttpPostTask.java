/*
 * Sends a UTF-8 form POST whose URL comes from the constructor's request and whose body is built
 * at perform time.
 */
package com.cytalia.myo2o.http;

import com.cytalia.myo2o.api.ApiRequest;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;

import java.io.IOException;

public class HttpPostTask extends HttpTask {

	public HttpPostTask(ApiRequest apiRequest) {
		super(apiRequest);
		this.httpRequest = new HttpPost(apiRequest.getUrl());
		this.httpRequest.addHeader("Pragma", "no-cache");
		this.httpRequest.addHeader("Cache-Control", "no-cache");
		this.httpRequest.addHeader("charset", "UTF-8");
	}

	/**
	 * The body comes from the argument's getParams, not the constructor's request; each call
	 * replaces the entity, and the cast holds because the constructor stored an HttpPost.
	 */
	@Override
	public void perform(ApiRequest apiRequest) throws IOException {
		UrlEncodedFormEntity reqEntity = new UrlEncodedFormEntity(
				apiRequest.getParams(), "UTF-8");
		((HttpPost) this.httpRequest).setEntity(reqEntity);
		this.httpResponse = httpClient.execute(this.httpRequest);
		handleResponse(this.httpResponse, this.apiRequest, apiRequest);
	}

}
