/*
 * Search screen that inflates the activity_commodity_search layout and keeps four of its views in
 * fields: the edit box, the voice icon, the search text and the result list. No listeners, adapter
 * or data are attached to these views here, and setModel leaves the screen as laid out.
 */
package com.cytalia.myo2o.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;

/**
 * 商品搜索界面
 */
public class CommoditySearchActivity extends BaseNewActivity{

	private ImageView activity_commodity_search_search_voice_search;
	private TextView activity_commodity_search_search_searchtextview;
	private EditText activity_commodity_search_search_edittext;
	private ListView activity_commodity_search_listview;
	@Override
	public boolean getIntentValue() {
		return false;
	}
	@Override
	public void setContent() {
		setContentView(R.layout.activity_commodity_search);
	}

	@Override
	public void setModel() {

	}

	/**
	 * The ids looked up below belong to the layout set in setContent, so that layout must already
	 * be in place when this runs; otherwise the lookups find no views.
	 */
	@Override
	public void setupView() {
		activity_commodity_search_search_edittext=getEdit(R.id.activity_commodity_search_search_edittext);
		activity_commodity_search_search_voice_search=getImageView(R.id.activity_commodity_search_search_voice_search);
		activity_commodity_search_search_searchtextview=getTextView(R.id.activity_commodity_search_search_searchtextview);
		activity_commodity_search_listview=getListView(R.id.activity_commodity_search_listview);
	}

}
