/*
 * Shows a fixed help page in a WebView with JavaScript enabled. A ShowToast object is exposed to
 * the page under the name "Toast". The page's call to show(value) decides how the activity closes
 * and what result it reports. The WebChromeClient ties the progress dialog to page load progress,
 * and a load error hides the view and finishes. networkRecovery runs setModel again, which
 * rebuilds the settings and reloads the page.
 */
package com.cytalia.myo2o.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;

public class HelpCenterActivity extends BaseNewActivity {

	WebView activity_mine_my_money_webview;

	public static final String JS_BIND_NAME_TOAST = "Toast";
	private String mUrl;

	@Override
	public void setupView() {
		activity_mine_my_money_webview = (WebView) findViewById(R.id.activity_mine_my_money_webview);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_mine_my_money_webview);
	}

	@Override
	public void setModel() {
		mUrl = "https://api.shop.example/help_center.htm";
		activity_mine_my_money_webview.setVisibility(View.VISIBLE);
		WebSettings settings = activity_mine_my_money_webview.getSettings();
		settings.setSavePassword(false);
		settings.setSaveFormData(false);
		settings.setJavaScriptEnabled(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		activity_mine_my_money_webview.addJavascriptInterface(
				new ShowToast(), JS_BIND_NAME_TOAST);
		activity_mine_my_money_webview
				.setWebViewClient(new HelloWebViewClient());
		activity_mine_my_money_webview.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				// Each progress report below 100 calls showProgressDialog again, and reaching 100
				// dismisses it.
				if (newProgress == 100) {
					ActivityUtil.dismissProgressDialog();
				} else {
					ActivityUtil.showProgressDialog(context, "正在加载中...");

				}
			}
		});
		activity_mine_my_money_webview.loadUrl(mUrl);
	}

	class ShowToast {
		@SuppressWarnings("null")
		@JavascriptInterface
		public String show(final String value) {
			// Methods marked @JavascriptInterface are called on a WebView background thread, so
			// the UI work is posted to the main looper.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					// Every value ends the activity. "exit" closes silently, "true" shows success
					// and sets result code 1000, and any other value shows failure.
					if ("exit".equals(value)) {
						finish();
					} else if ("true".equals(value)) {
						ActivityUtil.showToast(context, "提交成功");
						setResult(1000);
						finish();
					} else {
						ActivityUtil.showToast(context, "提交失败");
						finish();
					}

				}
			});
			// The value is returned to the script at once, before the posted runnable has run.
			return value;
		}
	}

	/**
	 * 加载出错时隐藏网页、提示并关闭页面
	 */
	class HelloWebViewClient extends WebViewClient {

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// The page is hidden and a toast is shown before finishing, so the user does not see
			// the WebView's error page.
			activity_mine_my_money_webview.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "请链接网络", Toast.LENGTH_SHORT)
					.show();
			super.onReceivedError(view, errorCode, description, failingUrl);
			finish();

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
