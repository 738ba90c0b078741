/*
 * Hosts two friend fragments, an apply list and a management list, in one container and switches
 * between them with two radio buttons. setModel reads the employee type, registers a broadcast
 * receiver that re-initialises the management fragment, and adds the starting fragment chosen by
 * the "isHaveApply" extra. Later switches hide the current fragment and then add or show the
 * target, while mContent tracks which one is visible. addFriend opens an add screen chosen by
 * employee type, and a result code of 2000 re-initialises the visible fragment.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.fragment.friend.FriendsApplyFragment;
import com.cytalia.myo2o.fragment.friend.FriendsMangerFragment;
import com.cytalia.myo2o.util.ActivityUtil;

public class FriendsMangerActivity extends BaseNewActivity implements
		View.OnClickListener {
	public RadioButton activity_friends_manger_textview_apply;
	public RadioButton activity_friends_manger_textview_manger;
	private ImageView activity_add_receiving_address_title_back;

	private FragmentManager fm;
	private FriendsApplyFragment friends_apply;
	/**
	 * Package-private so MessageReceiver can call init on it.
	 */
	FriendsMangerFragment fragment_manger;
	/**
	 * The fragment now shown; switchContent hides it, and onActivityResult uses it to pick which
	 * fragment to reload.
	 */
	private Fragment mContent;

	private int employeeType;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	private ImageView iv_activity_friends_addfri;

	@Override
	public void setupView() {
		activity_friends_manger_textview_apply = getRadioButton(R.id.activity_friends_manger_textview_apply);
		activity_friends_manger_textview_manger = getRadioButton(R.id.activity_friends_manger_textview_manger);
		activity_add_receiving_address_title_back = getImageView(R.id.activity_add_receiving_address_title_back);
		iv_activity_friends_addfri = getImageView(R.id.iv_activity_friends_addfri);
	}

	@Override
	public void setModel() {
		registerMessageReceiver();
		SharedPreferences sp = this.getSharedPreferences("config",
				MODE_PRIVATE);
		// -1 marks a missing preference, and only then does the "employeeType" extra decide,
		// defaulting to 0. Any stored value other than -1 wins over the extra.
		employeeType = sp.getInt("tempEmployeeType", -1);
		if (employeeType == -1) {
			employeeType = getIntent().getIntExtra("employeeType", 0);
		}
		ActivityUtil.finshThis(this, activity_add_receiving_address_title_back);
		friends_apply = new FriendsApplyFragment();

		fragment_manger = new FriendsMangerFragment();
		fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		boolean isHaveApply = getIntent().getBooleanExtra("isHaveApply", false);
		if (isHaveApply) {
			mContent = friends_apply;
			activity_friends_manger_textview_apply.setChecked(true);
			transaction
					.add(R.id.activity_friends_manger_fragment, friends_apply)
					.commitAllowingStateLoss();
		} else {
			activity_friends_manger_textview_manger.setChecked(true);
			mContent = fragment_manger;
			transaction
					.add(R.id.activity_friends_manger_fragment,
							fragment_manger).commitAllowingStateLoss();
		}

		activity_friends_manger_textview_apply.setOnClickListener(this);
		activity_friends_manger_textview_manger.setOnClickListener(this);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_friends_manger);
	}

	public void addFriend(View v) {
		if (employeeType == 1) {
			// Reuses the launching intent with a new target class, so its extras travel on to the
			// next screen. Type 1 goes to EmployeeAddFriendActivity, and any other value goes to
			// AddEmployeeActivity.
			Intent intent = getIntent();
			intent.setClass(this, EmployeeAddFriendActivity.class);
			startActivityForResult(intent, 0);
		} else {
			Intent intent = getIntent();
			intent.setClass(this, AddEmployeeActivity.class);
			startActivityForResult(intent, 0);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_friends_manger_textview_manger:
			activity_friends_manger_textview_manger.setChecked(true);
			switchContent(mContent, fragment_manger);
			break;
		case R.id.activity_friends_manger_textview_apply:
			activity_friends_manger_textview_apply.setChecked(true);
			switchContent(mContent, friends_apply);
			break;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the receiver registered in setModel, which holds a reference to this activity.
		unregisterReceiver(mMessageReceiver);
	}

	public static final String MESSAGE_RECEIVED_ACTION = "com.cytalia.myo2o.mine.notifa";
	private MessageReceiver mMessageReceiver;

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	public void switchContent(Fragment from, Fragment to) {
		// Switching to the fragment already shown does nothing. Fragments are added once and
		// afterwards only hidden or shown, so each keeps its state between switches.
		if (from != to) {
			mContent = to;
			FragmentTransaction transaction = fm.beginTransaction();
			if (!to.isAdded()) { // 先判断是否被add过
				transaction.hide(from)
						.add(R.id.activity_friends_manger_fragment, to)
						.commit(); // 隐藏当前的fragment，add下一个到Activity中
			} else {
				transaction.hide(from).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
			}
		}
	}

	public int getEmployeeType() {
		return employeeType;
	}

	public void setVisibleAdd() {
		iv_activity_friends_addfri.setVisibility(View.VISIBLE);
	}

	public void setGoneAdd() {
		iv_activity_friends_addfri.setVisibility(View.GONE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			// Only result code 2000 triggers a reload. For example, returning with 2000 while the
			// apply tab is shown calls friends_apply.init().
			if (resultCode == 2000) {
				if (mContent == fragment_manger) {
					fragment_manger.init();
				} else {
					friends_apply.init();
				}
			}
		} catch (Exception e) {

		}

	}

}
