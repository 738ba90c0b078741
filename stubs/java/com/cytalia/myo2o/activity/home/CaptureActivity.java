// Stand-in for the camera barcode scanner screen (the scanner can't be had here): the user types
// the scanned text and the button returns it as the "result" extra with RESULT_OK.
package com.cytalia.myo2o.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * 扫描界面的替身：手动输入扫描内容
 */
public class CaptureActivity extends Activity {

	private EditText et_capture_result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		et_capture_result = new EditText(this);
		et_capture_result.setHint("扫描内容");
		Button bt_capture_ok = new Button(this);
		bt_capture_ok.setText("确定");
		bt_capture_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent data = new Intent();
				data.putExtra("result", et_capture_result.getText().toString());
				setResult(RESULT_OK, data);
				finish();
			}
		});
		layout.addView(et_capture_result);
		layout.addView(bt_capture_ok);
		setContentView(layout);
	}

}
