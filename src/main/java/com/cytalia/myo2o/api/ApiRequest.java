package com.cytalia.myo2o.api;

import android.content.Context;

import com.cytalia.myo2o.api.params.BaseHttpParam;
import com.cytalia.myo2o.http.HttpGetTask;
import com.cytalia.myo2o.http.HttpPostTask;
import com.cytalia.myo2o.http.HttpTask;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.List;

/**
 * 接口请求基类
 * A request with a form body is posted, one without is sent as GET. The body of the answer is
 * parsed by the subclass and kept for getResult().
 */
public abstract class ApiRequest implements ResponseParser {

	protected Context context;
	private String url;
	private List<NameValuePair> params;
	private String response;
	private Object result;

	public ApiRequest(Context context) {
		this.context = context;
	}

	public ApiRequest(Context context, BaseHttpParam param) {
		this(context);
	}

	public ApiRequest(Context context, List<NameValuePair> params) {
		this(context);
		this.params = params;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<NameValuePair> getParams() {
		return params;
	}

	public void setParams(List<NameValuePair> params) {
		this.params = params;
	}

	public void setPostParams(List<NameValuePair> params) {
		this.params = params;
	}

	public void setResponse(String response) {
		this.response = response;
	}

	public Object getResult() {
		return result;
	}

	public boolean execute() throws JSONException {
		return perform();
	}

	public boolean isSuccess() throws JSONException {
		return perform();
	}

	public boolean executePublic() throws JSONException {
		return perform();
	}

	public boolean executeLogin() throws JSONException {
		return perform();
	}

	public boolean isAvailable() throws JSONException {
		return perform();
	}

	/**
	 * Sends the request; false when it could not be sent or the server did not answer with 200.
	 */
	private boolean perform() throws JSONException {
		try {
			HttpTask task = params == null ? new HttpGetTask(this) : new HttpPostTask(this);
			task.perform(this);
		} catch (IOException | IllegalArgumentException e) {
			return false;
		}
		result = parseResponse(new JSONObject(response));
		return true;
	}
}
