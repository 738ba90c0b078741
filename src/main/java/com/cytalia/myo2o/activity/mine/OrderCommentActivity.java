package com.cytalia.myo2o.activity.mine;

import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.api.params.UserInfo;

public class OrderCommentActivity extends BaseNewActivity
{

    String mUrl;
    WebView activity_order_comment_webview;
    private String subOrderId;
    public static final String JS_BIND_NAME_TOAST = "Toast";

    public boolean getIntentValue()
    {
        return true;
    }

    public void networkRecovery()
    {
        super.networkRecovery();
        setModel();
    }

    public void setContent()
    {
        setContentView(R.layout.activity_order_comment);
    }

    public void setModel()
    {
        subOrderId= getIntent().getStringExtra("subOrderId");
        mUrl = "https://api.mall.example/order/comments/getSubOrderInfo?localHtml=<style type=\"text/css\">@font-face{font-family: myFirstFont;src:url('file:///android_asset/hyqihei-45s_0-webfont.ttf'),url('file:///android_asset/hyqihei-45s_0-webfont.eot');}</style>&subOrderId="+subOrderId+"&ticket="+UserInfo.getInstance().getTicket();
        activity_order_comment_webview.setVisibility(View.VISIBLE);
        activity_order_comment_webview.setInitialScale(39);
        activity_order_comment_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity_order_comment_webview.getSettings().setBuiltInZoomControls(false);
        activity_order_comment_webview.getSettings().setJavaScriptEnabled(true);
        activity_order_comment_webview.addJavascriptInterface(new OrderCommentActivity$ShowToast(this), "Toast");
        WebSettings ws = activity_order_comment_webview.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);//图片可以同比例缩放
        Log.i("URL", "load subOrderId=" + subOrderId);
        activity_order_comment_webview.loadUrl(mUrl);
        activity_order_comment_webview.setWebViewClient(new OrderCommentActivity$1(this));
        activity_order_comment_webview.setOnLongClickListener(new OrderCommentActivity$2(this));
    }

	@Override
	public void setupView() {
        activity_order_comment_webview=(WebView)findViewById(R.id.activity_order_comment_webview);

	}

}
