/*
 * Opens a server page for the current user and the "cId" passed in the intent, in a WebView scaled
 * to fit. The URL carries inline font-face style markup, the user id from UserInfo and cId.
 * JavaScript can call show on the object bound as "Toast", and only the value "exit" has an
 * effect. Link navigation and long clicks are consumed, so the user stays on the loaded page.
 * networkRecovery runs setModel again to rebuild and reload it.
 */
package com.cytalia.myo2o.activity.mine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.util.ActivityUtil;

public class MyMoneyActivity extends BaseNewActivity {

	WebView activity_mine_my_money_webview;

	String mUrl;

	private String cId;
	public static final String JS_BIND_NAME_TOAST = "Toast";

	@Override
	public void setupView() {
		activity_mine_my_money_webview = (WebView) findViewById(R.id.activity_mine_my_money_webview);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_mine_my_money_webview);
	}



    @SuppressLint("SetJavaScriptEnabled")

	@SuppressWarnings("deprecation")
	@Override
	public void setModel() {
		// If the extra is absent, cId is null and the string concatenation below appends "null".
		cId = getIntent().getStringExtra("cId");

		mUrl = "http://api.shop.example"
				+ "/bargainFlow?localHtml=<style type=\"text/css\">@font-face{font-family: myFirstFont;src:url('file:///android_asset/hyqihei-45s_0-webfont.ttf'),url('file:///android_asset/hyqihei-45s_0-webfont.eot');}"
				+ "</style>&empId=" + UserInfo.getInstance().getUserId()
				+ "&cId=" + cId;
		Log.e("URL", mUrl);
		activity_mine_my_money_webview.setVisibility(View.VISIBLE);
		// Starts the page at 39 percent, and wide viewport with overview mode fits the layout to
		// the screen.
		activity_mine_my_money_webview.setInitialScale(39);
		activity_mine_my_money_webview.getSettings().setRenderPriority(
				WebSettings.RenderPriority.HIGH);
		activity_mine_my_money_webview.getSettings().setBuiltInZoomControls(
				false);
		activity_mine_my_money_webview.getSettings().setJavaScriptEnabled(true);// 设置支持Js
		activity_mine_my_money_webview.addJavascriptInterface(
				new ShowToast(), JS_BIND_NAME_TOAST);
		WebSettings settings = activity_mine_my_money_webview.getSettings();
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		activity_mine_my_money_webview.loadUrl(mUrl);
		// Shown once per setModel, and dismissed only when the WebChromeClient reports progress
		// 100.
		ActivityUtil.showProgressDialog(context, "正在加载中...");
		activity_mine_my_money_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if (newProgress == 100) {
					ActivityUtil.dismissProgressDialog();
				}
			}
		});
		activity_mine_my_money_webview
				.setWebViewClient(new WebViewClient() {
					@Override
					public void onLoadResource(WebView view, String url) {
						super.onLoadResource(view, mUrl);
					}

					@Override
					public void onReceivedError(WebView view, int errorCode,
							String description, String failingUrl) {
						activity_mine_my_money_webview.setVisibility(View.GONE);
						Toast.makeText(getApplicationContext(), "请链接网络",
								Toast.LENGTH_SHORT).show();
						super.onReceivedError(view, errorCode, description,
								failingUrl);
						finish();

					}

					// Returning true tells the WebView not to load the link, so taps on links
					// inside the page do nothing.
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						return true;
					}
				});

		activity_mine_my_money_webview
				.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						// Consuming the long click stops the WebView's default long-press
						// handling, such as text selection.
						return true;
					}
				});
	}

	/**
	 * 创建JS监听器
	 */
	class ShowToast {
		@SuppressWarnings("null")
		@JavascriptInterface
		public String show(final String value) {
			// Posted to the main looper because JavaScript interface calls arrive on a WebView
			// background thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// Values other than "exit" are only echoed back to the script.
					if ("exit".equals(value)) {
						finish();
					}
				}
			});
			return value;
		}
	}

	@Override
	public void networkRecovery() {
		super.networkRecovery();
		setModel();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
