/*
 * Shows the about screen: a title, a back button that finishes the activity, and the installed
 * version name. In test builds it also shows a build label. `loadweb` opens a fixed web address in
 * the browser, but only when an active network is reported available. `onCreate` binds the views
 * before filling them, and `onPause`/`onResume` only delegate to the superclass.
 */
package com.cytalia.myo2o.activity.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

/**
 * 
 * 关于我们Activity
 *
 */
public class AboutUsActivity extends Activity {
	
	private TextView tv_top_title;
	private ImageView iv_title_mem_price_back;
	private TextView tv_build;
	
	public void loadweb(View v){
		//检测网络是否连接
		ConnectivityManager manager = (ConnectivityManager)
				this.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		
		// Stops with a toast when there is no active network or it is not available, so no browser
		// is launched offline.
		if(manager == null || info == null || !info.isAvailable()) {
			ActivityUtil.showToast(this, "请连接网络");
			return;
		}
		
		Intent myIntent = new Intent();
		// A VIEW action with an http URI lets the system choose an app that can show the page.
		myIntent.setAction("android.intent.action.VIEW");
		myIntent.setData(Uri.parse("http://www.company.example"));
		startActivity(myIntent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_us);
		
		tv_top_title = (TextView) this.findViewById(R.id.tv_top_title);
		iv_title_mem_price_back = (ImageView) this.findViewById(R.id.iv_title_mem_price_back);
		tv_build = (TextView) this.findViewById(R.id.tv_build);
		
		iv_title_mem_price_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		tv_top_title.setText("关于我们");
		
		TextView tv_version = (TextView) findViewById(R.id.tv_version);
		try {
			// The version name comes from this app's own package info with flags 0; if the lookup
			// throws, the label keeps its layout text.
			tv_version.setText("版本号: " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		//显示build号
		if (CommonUtil.isTestVersion()) {
			try {
				String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
				String build = versionName;
				build = "V" + build + " build version ";
				build = build + versionName + "." + getResources().getString(R.string.svn_version);
				// For versionName "1.2" and a local test, the label reads "V1.2 build version
				// 1.2.<svn_version string>（内网）"; non-local tests end in （外网）.
				build = build + "（"+ (CommonUtil.isLocalTest() ? "内网" : "外网") +"）";
				tv_build.setText(build);
				tv_build.setVisibility(View.VISIBLE);
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
