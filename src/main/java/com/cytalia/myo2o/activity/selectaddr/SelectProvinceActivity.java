/*
 * First step of the area picker. It lists the top-level areas from AreaDao, three per row under a
 * fixed header, and opens SelectCityActivity for the tapped one with request code 8. A RESULT_OK
 * returned under that code is passed on unchanged as this activity's own result and the screen
 * finishes, so the district chosen two screens later reaches the original caller. Pause and resume
 * are also reported to the Umeng analytics agent in the matching lifecycle callbacks.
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

public class SelectProvinceActivity extends BaseNewActivity{
	private SelectProvinceAdapter adapter = null;
	private List<String> list = new ArrayList<String>();
	private List<String> listKey = new ArrayList<String>();
	private ListView listView = null;
	private TextView name;
	
	View.OnClickListener clickL = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			String district = (String) ((TextView)v).getText();
			Intent intent = new Intent();
			intent.putExtra("district", district);
			// The "aid" extra is only added when the view has a tag; without it SelectCityActivity
			// shows no sub-areas.
			if(v.getTag()!=null){
				intent.putExtra("aid", v.getTag().toString());
			}
			intent.setClass(SelectProvinceActivity.this,SelectCityActivity.class);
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
		// Cancelled results and other request codes are ignored, leaving the picker open at this
		// level.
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
		name.setText("选择区域");
		// Fixed header at index 0, so list has one more entry than listKey.
		list.add("选择省份");
		AreaDao db = new AreaDao(this);
		List<String[]> areas =db.getTopLevelAreas();
		// Groups the areas in threes. For example, five areas give two rows: the second row holds
		// items 3 and 4 and a blank third field.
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

	@Override
	public void setModel() {
	}

	@Override
	public void setContent() {
	}
}
