/*
 * Form for adding a receiving address, or editing one passed in as the "Receiving" serializable
 * extra. `setupView` binds the fields, and `setModel` wires the clicks, loads the extra and
 * creates `MallService`. Tapping the area opens `SelectProvinceActivity`, whose result fills the
 * province, city and area names and the ids. Submitting validates, in order, the name, detailed
 * address, phone, area and postcode. It then runs `AddAreaHandler` when there is no entity, or
 * `ModifyAreaHandler` when there is one; both read this activity's fields directly.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.selectaddr.SelectProvinceActivity;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.EditEmptyUtil;

// 添加或修改收货地址
public class AddReceivingAddressActivity extends BaseNewActivity implements
		View.OnClickListener {
	private EditText activity_add_receiving_address_name,
			activity_add_receiving_address_phone,
			activity_add_receiving_address_detailed,
			activity_add_receiving_address_zip;
	private TextView activity_add_receiving_address_area,
			activity_add_receiving_address_title_add;
	/**
	 * Holds the server reply, written by the add or modify handler.
	 */
	GeneralEntity mGeneralEntity;
	/**
	 * A non-null value means edit mode; this choice decides which handler a submit runs.
	 */
	DataEntity dataEntity;
	MallService mGeneralServices;
	/**
	 * Request code that links the area picker's result back in `onActivityResult`.
	 */
	public static final int SELECT_DISTRICT = 8;
	/**
	 * Package-private so the handlers can read the submitted values without copies.
	 */
	String provinceName, cityName, areaName, name, phone, aid, cityId, send, address,
			postcode;

	// 返回
	public void back(View v) {
		finish();
	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only `RESULT_OK` results are handled, and in that case `data` is expected to be
		// non-null.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case SELECT_DISTRICT:
				Bundle bundle = data.getExtras();
				String area = bundle.getString("district");
				if (area != null) {
					// For the district "A,B,C" the names become province A, city B and area C.
					// With fewer than three parts the old names stay, but the ids and the label
					// still update.
					String[] provinceStr = area.split(",");
					if (provinceStr.length > 2) {
						provinceName = provinceStr[0];
						cityName = provinceStr[1];
						areaName = provinceStr[2];
					}
					aid = bundle.getString("aid");
					cityId = bundle.getString("cityId");
					// In edit mode the new aid is written into the entity, because
					// `ModifyAreaHandler` sends the entity's aid and derives the city code from
					// it.
					if (dataEntity != null)
						dataEntity.setAid(aid);
					activity_add_receiving_address_area.setText(area);
				}
				break;
			default:
				break;
			}

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 选择所在地区
		case R.id.activity_add_receiving_address_area:
			Intent intent = new Intent();
			intent.setClass(this, SelectProvinceActivity.class);
			startActivityForResult(intent, SELECT_DISTRICT);
			break;
		// 添加或修改地址
		case R.id.activity_add_receiving_address_title_add:
			name = activity_add_receiving_address_name.getText().toString()
					.trim();
			address = activity_add_receiving_address_detailed.getText()
					.toString().trim();
			// The phone is not trimmed, so any surrounding spaces make it fail the pattern below.
			phone = activity_add_receiving_address_phone.getText().toString();
			postcode = activity_add_receiving_address_zip.getText().toString()
					.trim();
			// New addresses are sent with send "0"; edits send the entity's own value instead.
			send = "0";
			if(!"".equals(name)){
			if(!"".equals(address)){
			// Accepts exactly 11 digits starting with 1: "12345678901" passes, while "1234567890"
			// (10 digits) and "22345678901" fail.
			if(phone.matches("^1\\d{10}$")){
			// `areaName` stays empty until an area is picked, or until `setContents` seeds it for
			// an edit.
			if(!ActivityUtil.isEmpty(areaName)){
			if(!"".equals(postcode.trim())){
			if(dataEntity==null){
				showProgressDialog("正在加载");
				new AddAreaHandler(this, context).execute();
			}else{
				 showProgressDialog("正在加载"); new
				 ModifyAreaHandler(this,context).execute();
			 }
			}else{
				Toast.makeText(context, "邮编不能为空",Toast.LENGTH_LONG).show();
			}
			}else{
				Toast.makeText(context, "请选择所在地区",Toast.LENGTH_LONG).show();
			}
			}else{
				Toast.makeText(context, "手机号错误",Toast.LENGTH_LONG).show();
			}
			}else{
				Toast.makeText(context, "详细地址不能为空",Toast.LENGTH_LONG).show();
			}
			}else{
				Toast.makeText(context, "收件人姓名不能为空",Toast.LENGTH_LONG).show();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_add_receiving_address);
	}

	public void setContents() {
		activity_add_receiving_address_name.setText(dataEntity.getName() + "");
		activity_add_receiving_address_name.setSelection(dataEntity.getName().length());
		activity_add_receiving_address_phone.setText(dataEntity.getPhone() + "");
		// The label follows the same province,city,area comma order that the area picker returns.
		activity_add_receiving_address_area.setText(dataEntity.getCityName()
				+ "," + dataEntity.getProvinceName() + "," + dataEntity.getAreaName());
		activity_add_receiving_address_detailed.setText(dataEntity.getAddress()
				+ "");
		activity_add_receiving_address_zip.setText(dataEntity.getPostcode()
				+ "");
		// Seeding the names lets an edit pass the area check without picking the area again.
		// getCityName() holds the province and getProvinceName() the city (crossed JSON names).
		provinceName = dataEntity.getCityName();
		cityName = dataEntity.getProvinceName();
		areaName = dataEntity.getAreaName();
	}

	@Override
	public void setModel() {
		// 设置监听
		activity_add_receiving_address_area.setOnClickListener(this);
		activity_add_receiving_address_title_add.setOnClickListener(this);

		new EditEmptyUtil(
				activity_add_receiving_address_detailed).setTextWatcher();
		// A missing "Receiving" extra gives null, which leaves the screen in add mode.
		dataEntity = (DataEntity) getIntent().getSerializableExtra("Receiving");
		if (dataEntity != null) {
			setContents();
		}
		// 初始化>>>mGeneralServices
		mGeneralServices = new MallService(context);
	}

	@Override
	public void setupView() {
		activity_add_receiving_address_name = getEdit(R.id.
				activity_add_receiving_address_name);
		activity_add_receiving_address_phone = getEdit(R.id.
				activity_add_receiving_address_phone);
		activity_add_receiving_address_detailed = getEdit(R.id.
				activity_add_receiving_address_detailed);
		activity_add_receiving_address_zip = getEdit(R.id.
				activity_add_receiving_address_zip);
		activity_add_receiving_address_area = getTextView(R.id.
				activity_add_receiving_address_area);
		activity_add_receiving_address_title_add = getTextView(R.id.
				activity_add_receiving_address_title_add);
	}
}
