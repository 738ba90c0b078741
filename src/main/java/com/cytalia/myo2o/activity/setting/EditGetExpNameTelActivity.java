/*
 * Lets the user edit a consignee name and phone, which arrive as the "name" and "tel" extras. When
 * both fields are non-empty after trimming, it returns the trimmed values under the same keys with
 * result code `UPDATE_NAMEANDTEL` and finishes. `setModel` uses the views bound in `setupView`, so
 * they must be bound first.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

public class EditGetExpNameTelActivity extends BaseNewActivity {

	EditText et_edit_nameandtel_name;
	EditText et_edit_nameandtel_tel;
	private ImageView activity_add_receiving_address_title_back;
	private TextView tv_edit_nameandtel_sure;
	/**
	 * The result code the caller must check for, since `RESULT_OK` is never set here.
	 */
	public final static int UPDATE_NAMEANDTEL = 204;
	@Override
	public boolean getIntentValue() {
		return true;
	}
	@Override
	public void setContent() {
		setContentView(R.layout.activity_edit_name_tel);
	}
	@Override
	public void setModel() {
		ActivityUtil.finshThis(this,activity_add_receiving_address_title_back);	
		String name=getIntent().getStringExtra("name");
		String tel=getIntent().getStringExtra("tel");
		et_edit_nameandtel_name.setText(name);
        et_edit_nameandtel_tel.setText(tel);
        // Both extras must be present, because their lengths are read to put the cursor at the end
        // of each field.
        et_edit_nameandtel_name.setSelection(name.length());
        et_edit_nameandtel_tel.setSelection(tel.length());
        tv_edit_nameandtel_sure.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only emptiness after trimming is checked; unlike the address form, the phone is
				// not matched against a pattern here.
				if(CommonUtil.isEmpty(et_edit_nameandtel_name.getText().toString().trim())){
					ActivityUtil.showToast(context, "请正确输入收货人姓名");
				}else if(CommonUtil.isEmpty(et_edit_nameandtel_tel.getText().toString().trim())){
					ActivityUtil.showToast(context, "请正确输入收货人手机");
				}else{
					Intent intent =new Intent();
					intent.putExtra("name", et_edit_nameandtel_name.getText().toString().trim());
					intent.putExtra("tel", et_edit_nameandtel_tel.getText().toString().trim());
					// The intent carries the trimmed values, so the caller never receives leading
					// or trailing spaces.
					setResult(UPDATE_NAMEANDTEL, intent);
					finish();
				}
			}
		});
	}

	@Override
	public void setupView() {
		activity_add_receiving_address_title_back=getImageView(R.id.activity_add_receiving_address_title_back);
		et_edit_nameandtel_name=getEdit(R.id.et_edit_nameandtel_name);
		et_edit_nameandtel_tel=getEdit(R.id.et_edit_nameandtel_tel);
		tv_edit_nameandtel_sure=getTextView(R.id.tv_edit_nameandtel_sure);
		
	}

}
