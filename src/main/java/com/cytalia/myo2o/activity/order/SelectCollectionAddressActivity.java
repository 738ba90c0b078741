/*
 * Lets the user pick a pickup station and returns it, with a contact name and phone, to the screen
 * that opened this one. On setup it geocodes the location saved in the "config" preferences.
 * handler_latlng receives the coordinates and passes them to MallService.startLocationUpdate,
 * whose replies reach handler_coll as a list of stations for the list view. A three-level area
 * popup, driven by AreaHandler and the shared counters num and code, changes the region shown in
 * three text views, and the search panel geocodes that region plus typed text to reload stations.
 * Tapping a station sets address and the selection flags, and the confirm button returns result
 * 202 only when the agreement box is checked and a station is selected.
 */
package com.cytalia.myo2o.activity.order;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.setting.EditGetExpNameTelActivity;
import com.cytalia.myo2o.adapter.AreaAdapter;
import com.cytalia.myo2o.adapter.SelectCollectionAddressAdapter;
import com.cytalia.myo2o.service.AreaService;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.entity.area.AreaEntity;
import com.cytalia.myo2o.entity.order.select_coll_addr.Body;
import com.cytalia.myo2o.entity.order.select_coll_addr.SeleckCollAddrEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectCollectionAddressActivity extends BaseNewActivity implements
		OnClickListener {

	private TextView tv_select_collection_address_name;
	private TextView tv_select_collection_address_tel;
	private TextView tv_select_collection_address_search;
	private TextView tv_select_collection_address_daishou;
	private TextView iv_select_collection_address_cancel;
	TextView tv_select_collection_address_province;
	TextView tv_select_collection_address_city;
	TextView tv_select_collection_address_county;
	TextView tv_select_collection_address_sure;
    private EditText et_select_collection_address_addrname;

	private ImageView iv_select_collection_address_back;
	private ImageView iv_select_collection_address_search;
	SelectCollectionAddressAdapter adapter;
	/**
	 * Station rows behind adapter; the same instance is cleared and refilled so the adapter keeps
	 * seeing the current data.
	 */
	ArrayList<Body> mData;
	ListView lv_select_collection_address;
	private RelativeLayout rl_select_collection_address_province;
	private RelativeLayout rl_select_collection_address_city;
	private RelativeLayout rl_select_collection_address_county;
	private RelativeLayout rl_select_collection_address_search;
	private RelativeLayout rl_select_collection_address_editnameandtel;
	private SeleckCollAddrEntity entity;
	private SharedPreferences sp;
	/**
	 * Area rows shown in the popup; AreaAdapter holds this same list, so it is cleared and
	 * refilled in place rather than replaced.
	 */
	List<com.cytalia.myo2o.entity.area.data.DataEntity> mList;
	private DataEntity dataEntity;
	AreaEntity areaEntity;
	String cityId;
	String cityName;
	String provinceName;
	String areaName;
	PopupWindow popAddReceivingAddress;
	private View popAddReceivingAddressView;
	private ListView pop_area_list;
	private TextView pop_area_title;
	private TextView pop_area_cancel;
	private TextView pop_area_determine;
	AreaService areaService;
	private CheckBox cb_select_collection_address_agree;

	/**
	 * Number of area levels loaded into the popup so far: 1 after the top level, 2 after the
	 * second, 3 after the third; a pick made while it is 3 finishes the selection.
	 */
	int num;// 初始为0
	/**
	 * Area code whose children AreaHandler fetches next; 0 means the top level, which is fetched
	 * with an empty code string.
	 */
	int code;
	int aid;// 初始为0
	AreaAdapter areaAdapter;
	
	
	// 创建popWindow
	@SuppressLint("NewApi")
	public void addTabPop() {

		popAddReceivingAddressView = LayoutInflater
				.from(getApplicationContext()).inflate(R.layout.pop_area, null);
		pop_area_list = (ListView) popAddReceivingAddressView
				.findViewById(R.id.pop_area_list);

		pop_area_title = (TextView) popAddReceivingAddressView
				.findViewById(R.id.pop_area_title);
		pop_area_cancel = (TextView) popAddReceivingAddressView
				.findViewById(R.id.pop_area_cancel);
		pop_area_determine = (TextView) popAddReceivingAddressView
				.findViewById(R.id.pop_area_determine);
		pop_area_title.setText("请选择收货省份");

		// Full-screen and focusable with a background drawable set, so a touch outside the content
		// dismisses it and runs the dismiss listener installed in setModel.
		popAddReceivingAddress = new PopupWindow(popAddReceivingAddressView,
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		popAddReceivingAddress.setOutsideTouchable(true);
		popAddReceivingAddress.setFocusable(true);
		popAddReceivingAddress.setWidth(LayoutParams.FILL_PARENT);
		popAddReceivingAddress.setHeight(LayoutParams.FILL_PARENT);
		popAddReceivingAddress.setBackgroundDrawable(new ColorDrawable(0));

		pop_area_title.setOnClickListener(this);
		pop_area_cancel.setOnClickListener(this);

		// Keeps the confirm button's background in step with the checkbox: unchecking switches to
		// the same background used when no station is selected, and checking turns it red again
		// only if a station is already selected (falg_sel).
		cb_select_collection_address_agree
				.setOnCheckedChangeListener(new OnCheckedChangeListener() {

					@SuppressLint("NewApi")
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (!isChecked) {
							tv_select_collection_address_sure
									.setBackgroundDrawable(getResources()
											.getDrawable(
													R.drawable.shape_activity_search_tv_bg_click));
						}
						if(isChecked&&falg_sel){
							tv_select_collection_address_sure
							.setBackgroundDrawable(getResources()
									.getDrawable(
											R.drawable.shape_gray_all_red));
						}
					}
				});
	}

	/**
	 * Holds two entries, latitude then longitude, refilled on each geocode result and handed to
	 * the station adapter.
	 */
	List<Double> latLngList = new ArrayList<Double>();
	Map<String, Double> mapLatLng;
	private Handler handler_latlng = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// 701 carries a map with "lat" and "lng"; startLocationUpdate takes longitude before
			// latitude, the reverse of the order in latLngList.
			case 701:
				mapLatLng = (Map<String, Double>) msg.obj;
				if (mapLatLng != null) {
					Double lat = mapLatLng.get("lat");
					Double lng = mapLatLng.get("lng");
					latLngList.clear();
					latLngList.add(lat);
					latLngList.add(lng);
					adapter.setDouList(latLngList);
					new MallService(context).startLocationUpdate(lng, lat,
							handler_coll);// 传入用户经纬度
				}
				break;
			// 702 means the geocode found no match; the progress dialog opened before the lookup
			// is closed here.
			case 702:
				ActivityUtil.showToast(context, "抱歉，暂无匹配的服务站");
				dismissProgressDialog();
				break;
			default:
				break;
			}
		}

	};
	Handler handler_coll = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 2001 reports a network failure and 2003 shows the server's message as-is; both close
			// the progress dialog.
			case 2001:
				ActivityUtil.showToast(context, "请检查网络连接");
				dismissProgressDialog();
				break;
			case 2002:
				ArrayList<com.cytalia.myo2o.entity.order.select_coll_addr.Body> temp = (ArrayList<Body>) msg.obj;
				// An empty list keeps the stations and selection already on screen; only a
				// non-empty list replaces them.
				if(temp!=null){
					if (temp.size() == 0) {
						ActivityUtil.showToast(context, "抱歉，暂无匹配的服务站");
						dismissProgressDialog();
						
					} else {
						// Results replace the stations already shown, and any earlier selection is
						// cleared.
						mData.clear();
						address = null;
						sel_coll_flag = false;
						falg_sel = false;
						tv_select_collection_address_sure.setBackgroundDrawable(getResources()
								.getDrawable(
										R.drawable.shape_activity_search_tv_bg_click));
						mData.addAll(temp);
						adapter.notifyDataSetChanged();
						// The list may have been hidden by the search panel; new results make it
						// visible again, while the search panel keeps its own visibility.
						if(lv_select_collection_address.getVisibility()==View.GONE){
							lv_select_collection_address.setVisibility(View.VISIBLE);
						}
						dismissProgressDialog();
					}
				}
				break;
			case 2003:
				ActivityUtil.showToast(context, msg.obj.toString());
				dismissProgressDialog();
				break;
			}
		}

	};
	private String getexp_name;
	private String getexp_tel;
	/**
	 * True once a station row has been tapped; until then the confirm button does nothing after
	 * the agreement check.
	 */
	boolean sel_coll_flag = false;
	
	@Override
	public boolean getIntentValue() {
		return true;
	}

	@SuppressLint("NewApi")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the edit screen's UPDATE_NAMEANDTEL result code is handled; requestCode is not
		// checked, and any other result leaves the name and phone unchanged.
		if (resultCode == EditGetExpNameTelActivity.UPDATE_NAMEANDTEL) {
			tv_select_collection_address_name.setText(data
					.getStringExtra("name"));
			tv_select_collection_address_tel
					.setText(data.getStringExtra("tel"));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_select_collection_address_province:
			showProgressDialog("正在加载");
			// code is 0 here initially and after every dismissal or completed pick, so each
			// opening restarts at the top level.
			new AreaHandler(context).execute();
			// 点击弹出省份列表
			popAddReceivingAddress.showAsDropDown(rl_select_collection_address_province);
			break;
		case R.id.iv_select_collection_address_search:
			if(rl_select_collection_address_search.getVisibility()==View.GONE){
				lv_select_collection_address.setVisibility(View.GONE);
				rl_select_collection_address_search.setVisibility(View.VISIBLE);
			}
			break;
		case R.id.tv_select_collection_address_search:
			// The query is the province text, plus the county text followed by the trimmed typed
			// address; the city text is not used.
			String province = tv_select_collection_address_province.getText()
					.toString();
			String city = tv_select_collection_address_county.getText().toString() + et_select_collection_address_addrname.getText().toString().trim();
            CommonUtil.getLatAndLng(handler_latlng, context, city, province);
			break;
		case R.id.iv_select_collection_address_cancel:
			lv_select_collection_address.setVisibility(View.VISIBLE);
			rl_select_collection_address_search.setVisibility(View.GONE);
			break;
		case R.id.rl_select_collection_address_editnameandtel:
			// Reuses the Intent that started this screen, retargeted to the edit screen, so its
			// name and tel extras go along; the reply comes back through onActivityResult.
			Intent intent3 = this.getIntent();
			intent3.setClass(context, EditGetExpNameTelActivity.class);
			this.startActivityForResult(intent3, 100);
			break;
		case R.id.tv_select_collection_address_sure:
			// The agreement check comes first: while it is unchecked a toast is shown even if a
			// station is selected.
			if(!cb_select_collection_address_agree.isChecked()){
				ActivityUtil.showToast(context, "请阅读并同意代收相关条例");
				return;
			}
			if (sel_coll_flag) {
				Intent intent = new Intent();
				intent.putExtra("name", tv_select_collection_address_name
						.getText().toString().trim());
				intent.putExtra("tel", tv_select_collection_address_tel
						.getText().toString().trim());
				intent.putExtra("address", address);
				// The caller receives name, tel and the chosen station's address under result code
				// 202.
				setResult(202, intent);

				finish();
			}
			break;
		// pop 点击取消
		case R.id.pop_area_cancel:
			// dismiss() also runs the dismiss listener set in setModel, which performs the same
			// reset.
			popAddReceivingAddress.dismiss();
			// 做一个表示
			code = 0;
			num = 0;
			mList.clear();
			break;
		// pop 点击确定
		case R.id.pop_area_determine:
			popAddReceivingAddress.dismiss();
			// 做一个表示
			code = 0;
			num = 0;
			mList.clear();
			break;
		default:
			break;
		}
	}

	/**
	 * Gate for popup item clicks: set true when a level finishes loading in updateUI and false
	 * once a pick starts the next load, so taps made while a load is running are ignored.
	 */
	boolean select = false;

	protected void onStart() {
		super.onStart();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_select_collection_address_order);
	}

	@Override
	public void setModel() {
		iv_select_collection_address_search.setOnClickListener(this);
		tv_select_collection_address_search.setOnClickListener(this);
		this.iv_select_collection_address_cancel.setOnClickListener(this);
		this.getexp_name = getIntent().getStringExtra("name");
		this.getexp_tel = getIntent().getStringExtra("tel");
		this.tv_select_collection_address_name.setText(getexp_name);
		this.tv_select_collection_address_tel.setText(getexp_tel);
		rl_select_collection_address_editnameandtel.setOnClickListener(this);

		num = 0;
		mList = new ArrayList<com.cytalia.myo2o.entity.area.data.DataEntity>();
		areaAdapter = new AreaAdapter(context, mList);
		// The province, city and county text views are filled from the keys cityName, provinceName
		// and areaName respectively, matching how the area popup fills them later.
		sp = this.getSharedPreferences("config", Context.MODE_PRIVATE);
		tv_select_collection_address_province.setText(sp.getString("cityName",
				""));
		tv_select_collection_address_city.setText(sp.getString("provinceName",
				""));
		tv_select_collection_address_county.setText(sp.getString("areaName", ""));
		rl_select_collection_address_province.setOnClickListener(this);
		rl_select_collection_address_city.setOnClickListener(this);
		rl_select_collection_address_county.setOnClickListener(this);
		ActivityUtil.finshThis(SelectCollectionAddressActivity.this,
				iv_select_collection_address_back);
		mData = new ArrayList<Body>();
		adapter = new SelectCollectionAddressAdapter(context, mData);
		lv_select_collection_address.setAdapter(adapter);
		areaService = new AreaService(context);
		addTabPop();
		// 填充popwindow数据
		pop_area_list.setAdapter(areaAdapter);
		pop_area_list.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				if (select) {
					showProgressDialog("请稍等...");

					code = mList.get(position).getCode();
					// Example of a full pick: after the top level loads, num is 1, so the tapped
					// name goes to cityName; the next load makes num 2, and that pick fills cityId
					// and provinceName; after the third load num is 3, and the pick fills areaName
					// and aid. Each pick stores its code so AreaHandler fetches that item's
					// children, and the load after the third pick ends in updateUI's num > 2
					// branch.
					if (num < 3) {
						if (num == 1) {
							cityName = mList.get(position).getName();
						} else {
							cityId = mList.get(position).getCode() + "";
							provinceName = mList.get(position).getName();
						}
					} else {
						areaName = mList.get(position).getName();
						aid = code;
					}

					// The dialog opened here is closed at the end of updateUI.
					showProgressDialog("正在加载");
					new AreaHandler(context).execute();
					select = false;
				}
			}
		});

		pop_area_cancel.setOnClickListener(this);
		pop_area_determine.setOnClickListener(this);

		// 做一个popwindow关闭监听，监听关闭以后把选的省市区值从新清0，
		popAddReceivingAddress.setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {
				code = 0;
				num = 0;
				mList.clear();
			}
		});

		lv_select_collection_address.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				address = mData.get(position).getAddress();
				// Marks only the tapped row as selected so the adapter can show a single choice,
				// and keeps its address for the result.
				mData.get(position).setSelecked(true);
				for (int i = 0; i < mData.size(); i++) {
					if (i!=position) {
						mData.get(i).setSelecked(false);
					}
				}
				adapter.notifyDataSetChanged();
				falg_sel = true;
				tv_select_collection_address_sure.setBackgroundDrawable(getResources()
						.getDrawable(
								R.drawable.shape_gray_all_red));
				sel_coll_flag = true;
			}
		});
		// Starts checked, so only a station selection is needed unless the user unchecks it.
		cb_select_collection_address_agree.setChecked(true);
		tv_select_collection_address_daishou.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_select_collection_address_daishou.getPaint().setAntiAlias(true);
		tv_select_collection_address_daishou.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context,DaiShouTiaoLiActivity.class);
				startActivity(intent);
			}
		});
		tv_select_collection_address_sure.setOnClickListener(this);
		// The first search uses the saved preferences rather than the text views: province from
		// cityName, and the query from areaName followed by the saved address.
		String province = sp.getString("cityName","");
		String city = sp.getString("areaName", "")+sp.getString("address", "");
		showProgressDialog("正在加载");
        CommonUtil.getLatAndLng(handler_latlng, context, city, province);
	}

	String address;
	boolean falg_sel = false;

	@Override
	public void setupView() {
		// setModel and addTabPop use the views looked up here, so this must run before them or
		// those calls dereference null fields.
		lv_select_collection_address = getListView(R.id.lv_select_collection_address);
		iv_select_collection_address_search = getImageView(R.id.iv_select_collection_address_search);
		iv_select_collection_address_back = getImageView(R.id.iv_select_collection_address_back);
		this.rl_select_collection_address_province = getRelativeLayout(R.id.rl_select_collection_address_province);
		this.rl_select_collection_address_city = getRelativeLayout(R.id.rl_select_collection_address_city);
		this.rl_select_collection_address_county = getRelativeLayout(R.id.rl_select_collection_address_county);
		this.tv_select_collection_address_province = getTextView(R.id.tv_select_collection_address_province);
		this.tv_select_collection_address_city = getTextView(R.id.tv_select_collection_address_city);
		this.tv_select_collection_address_county = getTextView(R.id.tv_select_collection_address_county);
		this.tv_select_collection_address_search = getTextView(R.id.tv_select_collection_address_search);
		this.iv_select_collection_address_cancel = getTextView(R.id.iv_select_collection_address_cancel);
		this.tv_select_collection_address_name = getTextView(R.id.tv_select_collection_address_name);
		this.tv_select_collection_address_tel = getTextView(R.id.tv_select_collection_address_tel);
		this.tv_select_collection_address_sure = getTextView(R.id.tv_select_collection_address_sure);
		this.tv_select_collection_address_daishou = getTextView(R.id.tv_select_collection_address_daishou);
		et_select_collection_address_addrname = getEdit(R.id.et_select_collection_address_addrname);
		rl_select_collection_address_search = getRelativeLayout(R.id.rl_select_collection_address_search);
		rl_select_collection_address_editnameandtel = getRelativeLayout(R.id.rl_select_collection_address_editnameandtel);
		this.cb_select_collection_address_agree = getCheckBox(R.id.cb_select_collection_address_agree);
	}

	/**
	 * Loads one level of areas: doTask fetches the children of code through AreaService, and
	 * updateUI applies them to the popup list.
	 */
	class AreaHandler extends HandlerHelp {

		public AreaHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			if (code == 0) {
				// Code 0 asks AreaService for the top level with an empty string.
				areaEntity = areaService.getArea("");
			} else {
				areaEntity = areaService.getArea(code + "");
			}
		}

		@Override
		public void updateUI() {
			select = true;
			// After the third pick num is 3, so the just-fetched entity is ignored: the popup
			// closes, the three picked names are shown, and code returns to 0 for the next
			// opening.
			if (num > 2) {
				num = 0;
				popAddReceivingAddress.dismiss();
				mList.clear();
				tv_select_collection_address_province.setText(cityName);
				tv_select_collection_address_city.setText(provinceName);
				tv_select_collection_address_county.setText(areaName);
				code = 0;
			} else {
				// A failed fetch leaves the previous list and num unchanged, while select was
				// already set true so the user can tap again.
				if (areaEntity.isSuccess()) {
					mList.clear();
					mList.addAll(areaEntity.getData());

					areaAdapter.notifyDataSetChanged();
					num = num + 1;
				}
			}
			dismissProgressDialog();

		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}
	}
}
