/*
 * Base for HTTP request tasks on the Apache HttpClient. The constructor builds a DefaultHttpClient
 * with connect and read timeouts, a subclass runs the request in perform, and handleResponse turns
 * the answer into a body string passed to setResponse of callRequest, while constructionRequest
 * only supplies the URL for the error text.
 */
package com.cytalia.myo2o.http;

import com.cytalia.myo2o.api.ApiRequest;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;

import java.io.IOException;

/**
 * 网络请求任务
 */
public abstract class HttpTask {

	protected ApiRequest apiRequest;
	protected HttpRequestBase httpRequest;
	protected HttpResponse httpResponse;
	protected HttpClient httpClient;

	public HttpTask(ApiRequest apiRequest) {
		this.apiRequest = apiRequest;
		this.httpClient = new DefaultHttpClient();
		// 10 * 1000 ms allows 10 s to open a connection; the socket timeout below allows 30 s of
		// silence while reading.
		HttpConnectionParams.setConnectionTimeout(httpClient.getParams(), 10 * 1000);
		HttpConnectionParams.setSoTimeout(httpClient.getParams(), 30 * 1000);
	}

	public abstract void perform(ApiRequest apiRequest) throws IOException;

	/**
	 * Hands the UTF-8 body of a 200 answer to the request that is run; any other status fails.
	 */
	protected void handleResponse(HttpResponse response, ApiRequest constructionRequest, ApiRequest callRequest)
			throws IOException {
		int status = response.getStatusLine().getStatusCode();
		// The body is read before the status check, so the entity stream is consumed in both
		// cases; a non-200 body is then dropped.
		String body = EntityUtils.toString(response.getEntity(), "UTF-8");
		if (status != HttpStatus.SC_OK) {
			throw new IOException("HTTP " + status + " " + constructionRequest.getUrl());
		}
		callRequest.setResponse(body);
	}
}
