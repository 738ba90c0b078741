/*
 * Sends HTTP requests with the Apache HttpClient and hands the results back. doHttpPostWithToken
 * posts a form and getHttp sends a JSON object as one "content" query parameter. Both go through
 * execute, which returns the body of a 200 response or the string "error". getPart checks
 * connectivity and runs getHttp on a new thread. It then posts the outcome to OnResultListener on
 * the UI thread of the Context, which must be an Activity.
 */
package com.cytalia.myo2o.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class HttpHelper {
	Context mContext;
	OnResultListener mListener;

	public HttpHelper(Context context) {
		mContext = context;
	}

	public HttpHelper(Context context, OnResultListener listener) {
		mContext = context;
		this.mListener = listener;
	}

	/**
	 * Turns every map entry into a form pair and sends the body URL-encoded in UTF-8, waiting up
	 * to 10 s to connect and 30 s for data; the call blocks the calling thread.
	 */
	public String doHttpPostWithToken(String url, Map<String, String> params)
			throws UnsupportedEncodingException,
			ClientProtocolException, IOException,
			URISyntaxException {

		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		boolean isFirst = true;
		String firstValue = "";
		for (String name : params.keySet()) {

			if (isFirst) {
				firstValue = params.get(name);
				isFirst = false;
			}
			nvps.add(new BasicNameValuePair(name, params.get(name)));
		}
		HttpPost post = new HttpPost(url);
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps, "UTF-8");
		post.setEntity(entity);
		// Each call creates its own client and shuts it down before returning.
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 10000);
		httpClient.getParams().setParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30000);
		return execute(httpClient, post);
	}

	/**
	 * The whole JSON text, URL-encoded, becomes the value of the "content" query parameter of a
	 * GET to a fixed endpoint; both timeouts are 30 s.
	 */
	public String getHttp(JSONObject jsonObject)
			throws UnsupportedEncodingException,
			ClientProtocolException, IOException,
			URISyntaxException {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();

		String phoneMac = jsonObject.optString("mac", "");

		nvps.add(new BasicNameValuePair("content", jsonObject.toString()));

		String params = URLEncodedUtils.format(nvps, HTTP.UTF_8);

		HttpGet get = new HttpGet("http://service.example/SimpleJsonApi/bus.do?" + params);
		HttpClient httpClient = new DefaultHttpClient();
		httpClient.getParams().setParameter(
				CoreConnectionPNames.CONNECTION_TIMEOUT, 30000);
		httpClient.getParams().setParameter(
				CoreConnectionPNames.SO_TIMEOUT, 30000);
		return execute(httpClient, get);
	}

	/**
	 * Runs the request, returns the body of a 200 answer or "error", and shuts the client down
	 * either way.
	 */
	private static String execute(HttpClient httpClient, HttpUriRequest request)
			throws IOException {
		try {
			HttpResponse response = httpClient.execute(request);
			StatusLine status = response.getStatusLine();
			// Any other status, such as 404 or 500, yields "error" rather than an exception, while
			// network failures still throw.
			if (status.getStatusCode() == HttpStatus.SC_OK) {
				String entityStr = EntityUtils.toString(response.getEntity(),
						HTTP.UTF_8);

				return entityStr;
			}

			return "error";
		} finally {
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * With no network it fails at once on the calling thread; the toast and onFail happen only
	 * when a listener is set.
	 */
	public void getPart(final JSONObject jsonPart) {
		if (!CommonUtil.isNetworkConnected(mContext)) {
			if (mListener != null) {
				ActivityUtil.showToast(mContext, "网络连接不上,要不您等会再试试!");
				mListener.onFail();
			}
			return;
		}

		new Thread(new Runnable() {

			@Override
			public void run() {

				try {
					// name joins the "sname" value with the optional "action" value and is handed
					// to onSuccess with the body; a missing "sname" throws and ends in the catch
					// branch below.
					final String name = jsonPart.getString("sname")
							+ jsonPart.optString("action", "");
					final String result = getHttp(jsonPart);

					((Activity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {

							if (result.equals("error")) {
								if (mListener != null) {
									ActivityUtil.showToast(mContext, "连接失败");
									mListener.onFail();
								}

							} else {

								if (null == mListener)
									Log.i("iii", "result:" + result);

								if (mListener != null)
									mListener.onSuccess(result, name);
							}

						}
					});

				} catch (Exception e) {

					((Activity) mContext).runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Log.i("iii", "timeout");

							if (mListener != null) {
								ActivityUtil.showToast(mContext, "连接超时");
								mListener.onFail();
							}

						}
					});
				}
			}
		}).start();
	}

	/**
	 * Callback for getPart, run on the UI thread: onSuccess gets the response body and the request
	 * name, and onFail is called for every failure.
	 */
	public static interface OnResultListener {
		public void onSuccess(String result, String name);

		public void onFail();
	}
}
