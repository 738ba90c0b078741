/*
 * Shows a fixed service agreement page in a WebView and lets script on the page close the screen.
 * setModel turns on JavaScript, applies the viewport and zoom settings, registers ShowToast as
 * "Toast" and loads the page. ShowToast.show posts a ShowTask to the main thread, and that task
 * finishes the activity only when it receives the string "exit". On a load error,
 * AgreementWebViewClient hides the view and shows a toast but leaves the screen open. It also
 * blocks navigation to any link, so the page stays put.
 */
package com.cytalia.myo2o.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

public class ServiceAgreementActivity extends BaseNewActivity
{

    String mUrl;
    WebView activity_mine_my_money_webview;
    public static final String JS_BIND_NAME_TOAST = "Toast";

    public boolean getIntentValue()
    {
        // No extras are checked, and this always returns true.
        return true;
    }

    public void networkRecovery()
    {
        super.networkRecovery();
        // setModel makes the WebView visible again before reloading. Because of this, a page
        // hidden by onReceivedError comes back once the network recovers.
        setModel();
    }

    public void setContent()
    {
        setContentView(R.layout.activity_mine_my_money_webview);
    }

    public void setModel()
    {
        mUrl = "https://api.mall.example/agreement.htm";
        activity_mine_my_money_webview.setVisibility(View.VISIBLE);
        activity_mine_my_money_webview.setInitialScale(39);
        activity_mine_my_money_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity_mine_my_money_webview.getSettings().setBuiltInZoomControls(false);
        // JavaScript has to be on for the page to reach ShowToast through the "Toast" object
        // registered below.
        activity_mine_my_money_webview.getSettings().setJavaScriptEnabled(true);
        activity_mine_my_money_webview.addJavascriptInterface(new ShowToast(this), "Toast");
        WebSettings ws = activity_mine_my_money_webview.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        activity_mine_my_money_webview.loadUrl(mUrl);
        activity_mine_my_money_webview.setWebViewClient(new AgreementWebViewClient(this));
        // Long presses are consumed, so the WebView's own long-press handling does not start.
        activity_mine_my_money_webview.setOnLongClickListener(new NoLongClick(this));
    }

	@Override
	public void setupView() {

        activity_mine_my_money_webview=(WebView)findViewById(R.id.activity_mine_my_money_webview);

	}

	static class AgreementWebViewClient extends WebViewClient
	{
	    final ServiceAgreementActivity activity;

	    AgreementWebViewClient(ServiceAgreementActivity activity)
	    {
	        super();
	        this.activity = activity;
	    }

	    public void onLoadResource(WebView view, String url)
	    {
	        super.onLoadResource(view, activity.mUrl);
	    }

	    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	    {
	        // Only the view is hidden; the activity stays open. networkRecovery can later show the
	        // view again and reload the page.
	        activity.activity_mine_my_money_webview.setVisibility(View.GONE);
	        Toast.makeText(activity.getApplicationContext(), "\u8BF7\u94FE\u63A5\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
	        super.onReceivedError(view, errorCode, description, failingUrl);
	    }

	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
	        // Returning true cancels every link navigation, so the agreement page stays loaded.
	        return true;
	    }
	}

	static class NoLongClick implements View.OnLongClickListener
	{
	    final ServiceAgreementActivity activity;

	    NoLongClick(ServiceAgreementActivity activity)
	    {
	        this.activity = activity;
	    }

	    public boolean onLongClick(View v)
	    {
	        return true;
	    }
	}

	static class ShowToast
	{
	    /**
	     * Calls from page script do not arrive on the main thread, so finishing is posted to the
	     * main looper. The string is handed back to the script as it came in.
	     */
	    @JavascriptInterface
	    public String show(String str)
	    {
	        (new Handler(Looper.getMainLooper())).post(new ShowTask(this, str));
	        return str;
	    }

	    final ServiceAgreementActivity activity;

    
	    ShowToast(ServiceAgreementActivity activity)
	    {
	        this.activity = activity;
	    }

	    static class ShowTask
	        implements Runnable
	    {
	        final ShowToast showToast;
	        private final String str;


	        ShowTask(ShowToast showToast, String str)
	        {
	            this.showToast = showToast;
	            this.str = str;
	        }

	        public void run()
	        {
	            // Any other value, including null, is ignored and the screen stays open.
	            if("exit".equals(str))
	                showToast.activity.finish();
	        }

	    }
	}
}
