/*
 * Shows a static terms page from the activity_daishoutiaoli layout, where tapping the back image
 * closes the activity; it reads no intent extras, so getIntentValue returns true unconditionally.
 */
package com.cytalia.myo2o.activity.order;

import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;

// 代收条例
public class DaiShouTiaoLiActivity extends BaseNewActivity{
	private ImageView iv_select_collection_address_back;

	@Override
	public void setupView() {
		iv_select_collection_address_back = getImageView(R.id.iv_select_collection_address_back);
	}

	@Override
	public void setModel() {
		ActivityUtil.finshThis(this, iv_select_collection_address_back);
		
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_daishoutiaoli);				
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}
}
