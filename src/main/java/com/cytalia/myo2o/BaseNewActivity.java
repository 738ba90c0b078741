/*
 * Base screen for the app's activities. onCreate registers a network receiver, which onDestroy
 * unregisters, and then asks getIntentValue whether to build the page. It then calls setContent,
 * setupView and setModel in that order, so the layout exists before views are looked up and views
 * exist before data is wired. It also owns one reusable progress dialog and typed findViewById
 * shortcuts.
 */
package com.cytalia.myo2o;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 页面基类
 * Sets the shared context, listens for the network recovery broadcast, joins the list that
 * closeAllActivity finishes, and runs the page hooks when getIntentValue() accepts the intent.
 */
public abstract class BaseNewActivity extends FragmentActivity implements ActivityPageSetting {

	/**
	 * The screen created last.
	 */
	public static Context context;

	/**
	 * Created on first show and reused, so a repeated call only changes its message.
	 */
	private ProgressDialog progressDialog;
	private NetworkRecoveryReceiver networkRecoveryReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		networkRecoveryReceiver = new NetworkRecoveryReceiver(this);
		// Registered on every create; the matching unregister in onDestroy has to stay, or the
		// receiver outlives the screen.
		registerReceiver(networkRecoveryReceiver, new IntentFilter("com.cytalia.myo2o.network"));
		BaseApplication.getInstance().addActivity(this);
		// When this returns false, no content view is set and none of the three hooks run, which
		// leaves the page blank.
		if (getIntentValue()) {
			setContent();
			setupView();
			setModel();
		}
	}

	@Override
	protected void onDestroy() {
		// Dismissed first so that a dialog still showing is not left on a destroyed window.
		dismissProgressDialog();
		unregisterReceiver(networkRecoveryReceiver);
		super.onDestroy();
	}

	public void showProgressDialog(String msg) {
		// A finishing screen gets no dialog, since its window may already be going away.
		if (isFinishing()) {
			return;
		}
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(msg);
		// An already visible dialog is not shown again, but the new message still applies.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public boolean progressDialogIsShow() {
		return progressDialog != null && progressDialog.isShowing();
	}

	/**
	 * Called when the network comes back; screens that load data override it.
	 */
	public void networkRecovery() {
	}

	/**
	 * Each getter casts the view with the given id: an id of another view type throws
	 * ClassCastException, and a missing id gives null.
	 */
	public TextView getTextView(int id) {
		return (TextView) findViewById(id);
	}

	public ImageView getImageView(int id) {
		return (ImageView) findViewById(id);
	}

	public RelativeLayout getRelativeLayout(int id) {
		return (RelativeLayout) findViewById(id);
	}

	public LinearLayout getLinearLayout(int id) {
		return (LinearLayout) findViewById(id);
	}

	public EditText getEdit(int id) {
		return (EditText) findViewById(id);
	}

	public ListView getListView(int id) {
		return (ListView) findViewById(id);
	}

	public CheckBox getCheckBox(int id) {
		return (CheckBox) findViewById(id);
	}

	public Button getButton(int id) {
		return (Button) findViewById(id);
	}

	public RadioButton getRadioButton(int id) {
		return (RadioButton) findViewById(id);
	}

	public GridView getGridView(int id) {
		return (GridView) findViewById(id);
	}
}
