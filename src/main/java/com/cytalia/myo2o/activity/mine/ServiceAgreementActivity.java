package com.cytalia.myo2o.activity.mine;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

public class ServiceAgreementActivity extends BaseNewActivity
{

    String mUrl;
    WebView activity_mine_my_money_webview;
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
        setContentView(R.layout.activity_mine_my_money_webview);
    }

    public void setModel()
    {
        mUrl = "https://api.mall.example/agreement.htm";
        activity_mine_my_money_webview.setVisibility(View.VISIBLE);
        activity_mine_my_money_webview.setInitialScale(39);
        activity_mine_my_money_webview.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        activity_mine_my_money_webview.getSettings().setBuiltInZoomControls(false);
        activity_mine_my_money_webview.getSettings().setJavaScriptEnabled(true);
        activity_mine_my_money_webview.addJavascriptInterface(new ServiceAgreementActivity$ShowToast(this), "Toast");
        WebSettings ws = activity_mine_my_money_webview.getSettings();
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        activity_mine_my_money_webview.loadUrl(mUrl);
        activity_mine_my_money_webview.setWebViewClient(new ServiceAgreementActivity$1(this));
        activity_mine_my_money_webview.setOnLongClickListener(new ServiceAgreementActivity$2(this));
    }

	@Override
	public void setupView() {

        activity_mine_my_money_webview=(WebView)findViewById(R.id.activity_mine_my_money_webview);

	}

}
