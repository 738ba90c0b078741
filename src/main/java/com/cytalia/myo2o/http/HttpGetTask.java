/*
 * Sends a GET to the request URL with caching disabled, then passes the response to the inherited
 * handler.
 */
package com.cytalia.myo2o.http;

import com.cytalia.myo2o.api.ApiRequest;

import org.apache.http.client.methods.HttpGet;

import java.io.IOException;

public class HttpGetTask extends HttpTask {

	public HttpGetTask(ApiRequest apiRequest) {
		super(apiRequest);
		this.httpRequest = new HttpGet(apiRequest.getUrl());
		this.httpRequest.addHeader("Pragma", "no-cache");
		this.httpRequest.addHeader("Cache-Control", "no-cache");
	}

	/**
	 * The URL was fixed by the constructor's request; the argument here only reaches
	 * handleResponse alongside it.
	 */
	@Override
	public void perform(ApiRequest apiRequest) throws IOException {
		this.httpResponse = httpClient.execute(this.httpRequest);
		handleResponse(this.httpResponse, this.apiRequest, apiRequest);
	}

}
