/*
 * Confirms a login request identified by the "uuid" extra. setModel disables and greys the confirm
 * button, then starts ScanLonginPostMsg, which calls scanLogin with the uuid and enables the
 * button on success. Pressing confirm starts ScanLonginSure, which calls confirmScanLogin and
 * closes the screen on success. Both handlers share uuid, scanLoginService and entity through this
 * activity, so the uuid and service must be set before either handler runs.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.service.ScanLoginService;

/**
 * @Description:扫码登录
 */
public class ScanLoginActivity extends BaseNewActivity implements View.OnClickListener
{
    /**
     * Package-visible so ScanLonginPostMsg can enable it once the first call succeeds.
     */
    TextView tv_activity_scan_login__sure;
    private TextView tv_activity_scan_login_cancel;
    String uuid;
    ScanLoginService scanLoginService;
    /**
     * Holds the latest response from either handler; the confirm call overwrites the first one.
     */
    GeneralEntity entity;

    @Override
    public boolean getIntentValue()
    {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.tv_activity_scan_login__sure:
            showProgressDialog("正在登录中...");
            new ScanLonginSure(this, context).execute();
            break;

        case R.id.tv_activity_scan_login_cancel:
            finish();
            break;
        }
    }

    @Override
    public void setContent()
    {
        this.setContentView(R.layout.activity_scan_login);
    }

    @Override
    public void setModel()
    {
    	// Kept disabled until the server accepts the uuid, so a confirmation cannot be sent before
    	// the first call succeeds.
    	tv_activity_scan_login__sure.setEnabled(false);
    	tv_activity_scan_login__sure.setBackgroundResource(R.drawable.shape_gray_all_gray);
        tv_activity_scan_login__sure.setOnClickListener(this);
        tv_activity_scan_login_cancel.setOnClickListener(this);
        // Read before the service and the first handler are created, since both handlers send this
        // value.
        uuid = getIntent().getStringExtra("uuid");
        scanLoginService = new ScanLoginService(context);
        showProgressDialog("正在加载中...");
        new ScanLonginPostMsg(this, context).execute();
    }

    @Override
    public void setupView()
    {
        tv_activity_scan_login__sure = getTextView(R.id.tv_activity_scan_login__sure);
        tv_activity_scan_login_cancel = getTextView(R.id.tv_activity_scan_login_cancel);
    }

    public void back(View view)
    {
        finish();
    }
}
