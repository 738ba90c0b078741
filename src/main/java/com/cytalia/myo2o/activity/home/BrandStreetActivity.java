/*
 * Shows the brand street layout and registers itself as a click listener, but its switch has only
 * a default branch, so every click falls through without effect.
 */
package com.cytalia.myo2o.activity.home;

import android.view.View;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

public class BrandStreetActivity extends BaseNewActivity implements View.OnClickListener{

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_brand_street);
	}

	@Override
	public void setModel() {
		
	}

	@Override
	public void setupView() {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		default:
			break;
		}
	}
}
