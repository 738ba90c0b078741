/*
 * Second step of a three-level area picker. It lists the sub-areas of the area id passed in the
 * "aid" extra, three per row, and opens SelectDistrictActivity for the tapped one with request
 * code 8. When that screen returns RESULT_OK, its result intent is passed back unchanged and this
 * screen finishes, so the chosen district reaches whoever started the chain. setData runs after
 * getControl because it writes to the title and list views found there.
 */
package com.cytalia.myo2o.activity.selectaddr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.SelectProvinceAdapter;
import com.cytalia.myo2o.database.dao.AreaDao;

import java.util.ArrayList;
import java.util.List;

public class SelectCityActivity extends BaseNewActivity{
	private SelectProvinceAdapter adapter = null;
	/**
	 * Row labels. Index 0 is the header text taken from the incoming district, so this list ends
	 * up one entry longer than listKey.
	 */
	private List<String> list = new ArrayList<String>();
	private List<String> listKey = new ArrayList<String>();
	private ListView listView = null;
	private TextView name;
	private String district;
	
	/**
	 * The tapped view's tag holds the area id and its text holds the area name; both are forwarded
	 * as "aid" and "district".
	 */
	View.OnClickListener clickL = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			String areaId = (String) v.getTag();
			intent.putExtra("aid", areaId);
			String district = (String) ((TextView)v).getText();
			intent.putExtra("district", district);
			intent.setClass(SelectCityActivity.this, SelectDistrictActivity.class);
			startActivityForResult(intent, 8);
		}
	};
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_province);
		getControl();
		setData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 8 with RESULT_OK is handled; a cancelled child screen leaves this one open.
		if(resultCode==Activity.RESULT_OK){
			switch (requestCode) {
			case 8:
				setResult(Activity.RESULT_OK, data);
				this.finish();
				break;
			default:
				break;
			}
		}
	}
	
	public void back(View v){
		this.finish();
	}

	public void getControl() {
		listView = (ListView) findViewById(R.id.lv_list);
		name = (TextView) findViewById(R.id.title_name);
	}

	@Override
	public boolean getIntentValue() {
		return false;
	}

	@Override
	public void setupView() {
	}

	public void setData() {
		district = getIntent().getStringExtra("district");
		String aid = getIntent().getStringExtra("aid");
		name.setText("选择区域");
		
		 list.add(this.district);
		
		AreaDao db = new AreaDao(this);
		// Without an "aid" extra no adapter is set and the list shows nothing.
		if(aid != null){
			List<String[]> areas = db.getSubAreas(aid);
			// Packs the areas three per row as comma-joined ids and names, padding a short last
			// row with blank fields. With seven areas the rows hold items 0-2, then 3-5, then item
			// 6 followed by two blank fields.
			for (int i = 0; i < areas.size(); i+=3) {
				String id = areas.get(i)[0];
				String ad = areas.get(i)[1];
				if((i+1) < areas.size()){
					id = id + "," + areas.get(i+1)[0];
					ad = ad + "," + areas.get(i+1)[1];
					if((i+2) < areas.size()){
						id = id + "," + areas.get(i+2)[0];
						ad = ad + "," + areas.get(i+2)[1];
					}else{
						id = id + ", ";
						ad = ad + ", ";
					}
				}else{
					id = id + ", , ";
					ad = ad + ", , ";
				}
				list.add(ad);
				listKey.add(id);
			}
			adapter = new SelectProvinceAdapter(this, list, listKey, clickL);
			listView.setAdapter(adapter);
		}
	}

	@Override
	public void setModel() {
		
	}

	@Override
	public void setContent() {
		
		
	}
}
