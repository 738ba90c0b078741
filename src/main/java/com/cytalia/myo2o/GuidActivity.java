/*
 * Shows a swipeable guide on first launch, then moves to MainActivity. setModel reads a stored
 * guide version from the config preferences and goes straight to MainActivity when one is found;
 * otherwise it fills the pager with four pages. enter records the current app version, which later
 * launches find. setModel uses the pager that setupView looks up, so setupView must run first.
 */
package com.cytalia.myo2o;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cytalia.myo2o.adapter.GuidPageAdapter;

import java.util.ArrayList;

public class GuidActivity extends BaseNewActivity {

	GuidPageAdapter adapter;
	ViewPager viewPager;
	boolean flag=false;

	@Override
	public boolean getIntentValue() {
		return true;
	}
	
	@Override
	public void setContent() {
		setContentView(R.layout.welcome_guider);
	}

	/**
	 * Stores the installed version name under firstcome_version, then replaces this screen with
	 * MainActivity. If the package lookup fails, the error is only printed and the screen stays.
	 */
	public void enter(View view) {
		try {
			String versionname=getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			SharedPreferences shared = getSharedPreferences("config", MODE_PRIVATE);
			SharedPreferences.Editor edi = shared.edit();
			edi.putString("firstcome_version", versionname);
			edi.commit();
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setModel() {
		SharedPreferences shared = getSharedPreferences("config", MODE_PRIVATE);
		
		String version = shared.getString("firstcome_version", "");
		
		if(version!=""){
				Intent intent = new Intent(this,MainActivity.class);
				startActivity(intent);
				finish();
		}
		
		// The list holds four null entries, which GuidPageAdapter receives as its page list.
		ArrayList<View> view = new ArrayList<View>();
		view.add(null);
		view.add(null);
		view.add(null);
		view.add(null);
		adapter = new GuidPageAdapter(this, view);
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}
	
	@Override
	public void setupView() {
		viewPager = (ViewPager) findViewById(R.id.my_viewpager);

	}

}
