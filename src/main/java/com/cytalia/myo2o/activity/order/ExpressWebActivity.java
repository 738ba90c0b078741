/*
 * Shows tracking in a WebView by building a query URL from the intent's carrier type, tracking
 * number and current user id. The page runs with JavaScript on and can call the ShowToast bridge
 * under the name "Toast". In-page navigation and long presses are blocked, and a load error closes
 * the screen. setModel holds the whole setup and is rerun when the network recovers.
 */
package com.cytalia.myo2o.activity.order;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ExpressWebActivity extends BaseNewActivity {

	WebView activity_order_logistics_web;
	private String expressType;
	private String expressNo;

	/** WebView与js交互接口名称 **/
	public static final String JS_BIND_NAME_TOAST = "Toast";
	String mUrl;

	@Override
	public void setupView() {
		activity_order_logistics_web = (WebView) findViewById(R.id.activity_order_logistics_web);
	}

	@Override
	public void networkRecovery() {
		super.networkRecovery();
		setModel();
	}

	@Override
	public void setModel() {
		expressType = getIntent().getStringExtra("expressType");
		expressNo = getIntent().getStringExtra("expressNo");
		// Each parameter goes through encodeParam, so characters such as '&' or spaces in a
		// tracking number cannot break the query string.
		mUrl = "https://api.shop.example/logistics?localHtml=<style type=\"text/css\">@font-face{font-family: myFirstFont;src:url('file:///android_asset/" +
				"hyqihei-45s_0-webfont.ttf')," +
				"url('file:///android_asset/hyqihei-45s_0-webfont.eot');}</style>&expressType="
				+ encodeParam(expressType)
				+ "&expressNo="
				+ encodeParam(expressNo)
				+ "&userId="
				+ encodeParam(UserInfo.getInstance().getUserId());
		Log.e("URL", mUrl);
		activity_order_logistics_web.setVisibility(View.VISIBLE);
		// 初始缩放比例
		activity_order_logistics_web.setInitialScale(39);
		activity_order_logistics_web.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		activity_order_logistics_web.getSettings().setBuiltInZoomControls(
				false);
		activity_order_logistics_web.getSettings().setJavaScriptEnabled(true);
		// Script in the loaded page reaches ShowToast.show through the global name "Toast", which
		// needs JavaScript enabled on the line above.
		activity_order_logistics_web.addJavascriptInterface(new ShowToast(this),
				JS_BIND_NAME_TOAST);
		WebSettings wSet = activity_order_logistics_web.getSettings();
		wSet.setUseWideViewPort(true);
		wSet.setLoadWithOverviewMode(true);

		activity_order_logistics_web.loadUrl(mUrl);
		// 拦截页面内跳转，加载出错时关闭页面
		activity_order_logistics_web.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true tells the WebView not to follow any link, so the screen stays on
				// the tracking page.
				return true;
			}

			@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, mUrl);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Any load error hides the view, shows a "please connect to the network" toast and
				// closes the activity, without retrying.
				activity_order_logistics_web.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(), "请链接网络",
						Toast.LENGTH_SHORT).show();
				finish();
			}
		});
		activity_order_logistics_web
				.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// Consuming the long click prevents the WebView's default long-press
						// handling.
						return true;
					}
				});
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_order_logistics_web);

	}

	/**
	 * String.valueOf turns a null value into the text "null", so a missing extra is sent as
	 * expressNo=null rather than left empty. UTF-8 is always supported, so the empty-string
	 * fallback is not expected to be reached.
	 */
	private static String encodeParam(Object value) {
		try {
			return URLEncoder.encode(String.valueOf(value), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
