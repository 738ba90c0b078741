/*
 * Base class for the service classes. It holds the Context that each request is built with and the
 * app's default SharedPreferences, both set once in the constructor.
 */
package com.cytalia.myo2o.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 公用父类
 */
public class BaseService {
	protected Context context;
	SharedPreferences preferences;

	protected BaseService(Context context) {
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * Builds an Apache HTTP name-value pair for form parameters.
	 */
	public NameValuePair toNameValuePair(String name, String value) {
		return new BasicNameValuePair(name, value);
	}
}
