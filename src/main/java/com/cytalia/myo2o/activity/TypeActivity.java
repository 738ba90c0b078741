/*
 * Inflates the type layout and keeps a JSON-shaped category string plus an empty content string as
 * fields. The model, view and show methods have no body, so the layout is all this activity
 * displays.
 */
package com.cytalia.myo2o.activity;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

public class TypeActivity extends BaseNewActivity {

	/**
	 * JSON-shaped text with status 1 and a data array whose entries each carry a "tyep" key,
	 * spelled as the code has it, and an empty "url".
	 */
	private String type= "{\"status\":1,\"data\":[{\"tyep\":\"服装鞋帽\",\"url\":\"\"}"
	+ ",{\"tyep\":\"生活电器\",\"url\":\"\"}"
	+ ",{\"tyep\":\"母婴玩具\",\"url\":\"\"}"
	+ ",{\"tyep\":\"美妆洗护\",\"url\":\"\"}"
	+ ",{\"tyep\":\"粮油调味\",\"url\":\"\"}"
	+ ",{\"tyep\":\"家居生活\",\"url\":\"\"}"
	+ ",{\"tyep\":\"电脑办公\",\"url\":\"\"}"
	+ ",{\"tyep\":\"箱包皮具\",\"url\":\"\"}"
	+ ",{\"tyep\":\"休闲食品\",\"url\":\"\"}"
	+ ",{\"tyep\":\"服装鞋帽\",\"url\":\"\"}"
	+ ",{\"tyep\":\"生活电器\",\"url\":\"\"}"
	+ ",{\"tyep\":\"母婴玩具\",\"url\":\"\"}"
	+ ",{\"tyep\":\"美妆洗护\",\"url\":\"\"}"
	+ ",{\"tyep\":\"粮油调味\",\"url\":\"\"}"
	+ ",{\"tyep\":\"家居生活\",\"url\":\"\"}"
	+ ",{\"tyep\":\"电脑办公\",\"url\":\"\"}"
	+ ",{\"tyep\":\"箱包皮具\",\"url\":\"\"}"
	+ ",{\"tyep\":\"休闲食品\",\"url\":\"\"}]}";
	private String content= "";
	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_type);
	}

	@Override
	public void setModel() {

	}

	@Override
	public void setupView() {

	}
	
	
	public void showtype(){

		
	
	}
	
	
	public void showcontent(){
		
		
	}
	

}
