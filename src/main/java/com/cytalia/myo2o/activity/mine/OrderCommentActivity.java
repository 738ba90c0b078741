/*
 * Shows the comment page for one sub-order in a WebView and closes the screen according to strings
 * that the page sends back. setModel builds the request URL from the "subOrderId" extra and the
 * user's ticket, turns on JavaScript, registers ShowToast for page script and loads the page.
 * ShowToast.show posts a ShowTask to the main thread. That task finishes silently on "exit",
 * reports success with result code 1000 on "true", and otherwise shows a failure toast.
 * CommentWebViewClient closes the screen on a load error and stops the page from navigating to any
 * link.
 */
package com.cytalia.myo2o.activity.mine;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.util.ActivityUtil;

public class OrderCommentActivity extends BaseNewActivity
{

    String mUrl;
    WebView activity_order_comment_webview;
    private String subOrderId;
    public static final String JS_BIND_NAME_TOAST = "Toast";

    public boolean getIntentValue()
    {
        // No extra is checked here. A missing subOrderId only shows up in setModel, where string
        // concatenation turns it into the text "null" inside the URL.
        return true;
    }

    public void networkRecovery()
    {
        super.networkRecovery();
        // The whole page is set up and loaded again from scratch when the network comes back.
        setModel();
    }

    public void setContent()
    {
        setContentView(R.layout.activity_order_comment);
    }

    public void setModel()
    {
        subOrderId= getIntent().getStringExtra("subOrderId");
        // The query carries a local style block whose font comes from the app's assets, followed
        // by the sub-order id and the current ticket read from UserInfo.
        mUrl = "https://api.mall.example/order/comments/getSubOrderInfo?localHtml=<style type=\"text/css\">@font-face{font-family: myFirstFont;src:url('file:///android_asset/hyqihei-45s_0-webfont.ttf'),url('file:///android_asset/hyqihei-45s_0-webfont.eot');}</style>&subOrderId="+subOrderId+"&ticket="+UserInfo.getInstance().getTicket();
        activity_order_comment_webview.setVisibility(View.VISIBLE);
        // An initial scale of 39 percent, together with the wide viewport and overview mode set
        // below, fits a wide page onto the screen.
        activity_order_comment_webview.setInitialScale(39);
        activity_order_comment_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity_order_comment_webview.getSettings().setBuiltInZoomControls(false);
        activity_order_comment_webview.getSettings().setJavaScriptEnabled(true);
        // Page script calls ShowToast.show through the global object named "Toast". JavaScript
        // must be enabled, as on the line above, for that call to work.
        activity_order_comment_webview.addJavascriptInterface(new ShowToast(this), "Toast");
        WebSettings ws = activity_order_comment_webview.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);//图片可以同比例缩放
        Log.i("URL", "load subOrderId=" + subOrderId);
        activity_order_comment_webview.loadUrl(mUrl);
        activity_order_comment_webview.setWebViewClient(new CommentWebViewClient(this));
        // NoLongClick consumes every long press, so the WebView's own long-press handling does not
        // start.
        activity_order_comment_webview.setOnLongClickListener(new NoLongClick(this));
    }

	@Override
	public void setupView() {
        activity_order_comment_webview=(WebView)findViewById(R.id.activity_order_comment_webview);

	}

	static class CommentWebViewClient extends WebViewClient
	{
	    final OrderCommentActivity activity;

	    CommentWebViewClient(OrderCommentActivity activity)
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
	        // On any load error the view is hidden and a toast is shown. The activity is then
	        // finished, so the user leaves this screen instead of seeing a blank page.
	        activity.activity_order_comment_webview.setVisibility(View.GONE);
	        Toast.makeText(activity.getApplicationContext(), "\u8BF7\u94FE\u63A5\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
	        super.onReceivedError(view, errorCode, description, failingUrl);
	        activity.finish();
	    }

	    public boolean shouldOverrideUrlLoading(WebView view, String url)
	    {
	        // Returning true means the WebView does not load the link itself. Nothing else loads
	        // it either, so the page can never navigate away.
	        return true;
	    }
	}

	static class NoLongClick implements View.OnLongClickListener
	{
	    final OrderCommentActivity activity;

	    NoLongClick(OrderCommentActivity activity)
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
	     * Calls from page script do not arrive on the main thread, so the work is posted to the
	     * main looper, where finishing the activity and showing toasts can happen. The string is
	     * returned to the script unchanged.
	     */
	    @JavascriptInterface
	    public String show(String str)
	    {
	        (new Handler(Looper.getMainLooper())).post(new ShowTask(this, str));
	        return str;
	    }

	    final OrderCommentActivity activity;

    
	    ShowToast(OrderCommentActivity activity)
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
	            // "exit" closes the screen without a message and "true" counts as a posted
	            // comment. Every other value, including null, ends up in the failure toast and
	            // leaves the page open.
	            if("exit".equals(str)){
	    			showToast.activity.finish();
	    		}
	            else if("true".equals(str))
	            {
	                ActivityUtil.showToast(OrderCommentActivity.context, "评论成功");
	                // The caller receives result code 1000 when the comment succeeds.
	                showToast.activity.setResult(1000);
	                showToast.activity.finish();

	            }
	            else
	            {
	                ActivityUtil.showToast(OrderCommentActivity.context, "评论失败");
	            }
	        }


	    }
	}
}
