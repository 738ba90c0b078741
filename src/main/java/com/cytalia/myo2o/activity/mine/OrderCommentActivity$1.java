package com.cytalia.myo2o.activity.mine;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

class OrderCommentActivity$1 extends WebViewClient
{
    final OrderCommentActivity activity;

    OrderCommentActivity$1(OrderCommentActivity activity)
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
        activity.activity_order_comment_webview.setVisibility(View.GONE);
        Toast.makeText(activity.getApplicationContext(), "\u8BF7\u94FE\u63A5\u7F51\u7EDC", Toast.LENGTH_SHORT).show();
        super.onReceivedError(view, errorCode, description, failingUrl);
        activity.finish();
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        return true;
    }
}
