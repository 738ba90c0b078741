/*
 * Last step of the area picker. It lists the children of the area id in the "aid" extra, three per
 * row, and returns the tapped one to the caller instead of opening another screen. The result
 * carries "aid", the name looked up through AreaDao as "district", and, for ids longer than four
 * characters, a derived "cityId". The db field is set in setData and read again in the click
 * listener, so onCreate runs setData before any tap can arrive.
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
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectDistrictActivity extends BaseNewActivity{
	private SelectProvinceAdapter adapter = null;
	private List<String> list = new ArrayList<String>();
	private List<String> listKey = new ArrayList<String>();
	private ListView listView = null;
	private TextView name;
	private String district;
	AreaDao db;
	
	View.OnClickListener clickL = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			Bundle bundle = new Bundle();
			
			// The tag holds the district id; its name is read back from the database rather than
			// from the view text.
			String districtId = (String) v.getTag();
			
			bundle.putString("aid", districtId);
			bundle.putString("district", db.getAreaNameById(districtId));
			if(!ActivityUtil.isEmpty(districtId)){
				// The city id is the first four characters plus "00", so "110105" gives "110100".
				// Empty ids, or ids of four characters or fewer, get no cityId.
				if(districtId.length()>4){
					String cityId = districtId.substring(0,4)+"00";//截取市的id
					bundle.putString("cityId", cityId);
				}
			}
			
			intent.putExtras(bundle);
			SelectDistrictActivity.this.setResult(Activity.RESULT_OK, intent);
			SelectDistrictActivity.this.finish();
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
		district = getIntent().getStringExtra("district");
		
		 // Header row at index 0, so list ends up one entry longer than listKey.
		 list.add(this.district);
		 
		 /**
		  * 从数据库获取
		  */
		db = new AreaDao(this);
		String cityid = getIntent().getStringExtra("aid");
		List<String[]> areas =db.getAreaNamesByParent(cityid);
		
		// Same three-per-row packing as the other picker screens: a final row with only one or two
		// areas is padded with blank comma-separated fields, keeping three fields in every row.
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
