/*
 * Declares four page setup hooks: read intent values, set content, find views and fill the model.
 */
package com.cytalia.myo2o;

/**
 * 页面装载接口
 *
 */
public interface ActivityPageSetting {

	boolean getIntentValue();

	void setContent();
	
	void setupView();

	void setModel();

}
