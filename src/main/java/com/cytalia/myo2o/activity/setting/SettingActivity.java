/*
 * Settings screen that routes taps to the personal data, address, help and about screens, and runs
 * logout behind a confirmation popup. setupView binds the views. setModel then attaches this
 * activity as click listener, opens the editor on the userInfo preferences and builds the popup,
 * so both must run before any tap. Tapping logout creates the MallService and shows the popup.
 * Confirming starts LogoutHandler, which uses service, edit, entity and popLogout from this
 * activity.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.HelpCenterActivity;
import com.cytalia.myo2o.activity.mine.UserInfoActivity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;

/**
 * 设置
 */
public class SettingActivity extends BaseNewActivity implements OnClickListener {

	private RelativeLayout activity_setting_to_personal_data,activity_setting_to_address;
	private TextView activity_setting_to_personal_data_text, activity_setting_to_address_text; 
	private RelativeLayout activity_setting_to_help,activity_settiong_relative_title;
	private TextView activity_setting_to_help_text;
	private Button activity_setting_to_logout;
	private View popLogoutView;
	private TextView popwindow_warning_yes, popwindow_warning_no;
	/**
	 * LogoutHandler reads and writes this package-visible field directly, as it does entity,
	 * service and edit.
	 */
	PopupWindow popLogout;
	GeneralEntity entity;
	private RelativeLayout rl_activity_setting_aboutus;//关于我们

	private ImageView activity_setting_to_address_image, activity_setting_to_help_image,
			activity_setting_to_personal_data_image;
	MallService service;

	private SharedPreferences share;
	SharedPreferences.Editor edit;

	@Override
	public boolean getIntentValue() {
		return true;
	}

	

	public void back(View view) {
		finish();
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_setting);
	}

	@Override
	public void setModel() {

		activity_setting_to_address.setOnClickListener(this);
		activity_setting_to_logout.setOnClickListener(this);
		activity_setting_to_personal_data.setOnClickListener(this);
		activity_setting_to_help.setOnClickListener(this);
		rl_activity_setting_aboutus.setOnClickListener(this);

		// The "userInfo" file holds the ticket and aliasName that LogoutHandler
		// clears through this editor.
		share = BaseNewActivity.context.getSharedPreferences("userInfo", MODE_PRIVATE);
		edit = share.edit();

		// The popup is built once here and reused for every logout tap.
		logoutPop();
	}

	@Override
	public void setupView() {
		activity_setting_to_address = getRelativeLayout(R.id.activity_setting_to_address);
		activity_setting_to_address_text = getTextView(R.id.activity_setting_to_address_text);
		activity_setting_to_address_image = getImageView(R.id.activity_setting_to_address_image);
		activity_settiong_relative_title=getRelativeLayout(R.id.activity_settiong_relative_title);
		rl_activity_setting_aboutus=getRelativeLayout(R.id.rl_activity_setting_aboutus);
		activity_setting_to_logout = getButton(R.id.activity_setting_to_logout);
		activity_setting_to_personal_data = getRelativeLayout(R.id.activity_setting_to_personal_data);
		activity_setting_to_personal_data_text = getTextView(R.id.activity_setting_to_personal_data_text);
		activity_setting_to_personal_data_image = getImageView(R.id.activity_setting_to_personal_data_image);
		activity_setting_to_help = getRelativeLayout(R.id.activity_setting_to_help);
		activity_setting_to_help_text = getTextView(R.id.activity_setting_to_help_text);
		activity_setting_to_help_image = getImageView(R.id.activity_setting_to_help_image);
	}

	/**
	 * 退出登录Pop
	 */
	public void logoutPop() {
		// Inflated with a null parent, so the popup view gets no layout parameters from a
		// container.
		popLogoutView = LayoutInflater.from(context).inflate(R.layout.popwindow_warning, null);
		popwindow_warning_yes = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no = (TextView) popLogoutView.findViewById(R.id.popwindow_warning_no);
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);

		// The size given here is replaced right after by MATCH_PARENT, so the popup covers the
		// whole window.
		popLogout = new PopupWindow(popLogoutView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Outside-touchable and focusable with a fully transparent background (alpha 0), the
		// full-window popup takes the taps while it is open.
		popLogout.setOutsideTouchable(true);
		popLogout.setFocusable(true);
		popLogout.setWidth(LayoutParams.MATCH_PARENT);
		popLogout.setHeight(LayoutParams.MATCH_PARENT);
		popLogout.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}

	/*
	 * 
	 * (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) {

		// One handler serves all seven clickable views; the popup's yes and no views are
		// registered in logoutPop, the other five in setModel.
		switch (v.getId()) {
		case R.id.activity_setting_to_personal_data:// 个人资料
			ActivityUtil.IntentClass(this, UserInfoActivity.class, false);
			break;
		case R.id.activity_setting_to_address:// 收货地址
			ActivityUtil.IntentClass(this, ReceivingAddressActiviyt.class, false);
			break;
		case R.id.activity_setting_to_help:// 帮助中心
			ActivityUtil.IntentClass(this, HelpCenterActivity.class, false);
			break;
		case R.id.rl_activity_setting_aboutus://关于我们
			ActivityUtil.IntentClass(this, AboutUsActivity.class, false);
			break;
		case R.id.activity_setting_to_logout:// 退出登录
			// service is created only here, and the yes button lives in this popup, so
			// LogoutHandler finds service set.
			service = new MallService(context);
			popLogout.showAtLocation(activity_settiong_relative_title, Gravity.CENTER, 0, 0);
			break;
		case R.id.popwindow_warning_no:// 退出登录No
			// Dismissing is all the no choice does; nothing is sent.
			popLogout.dismiss();
			break;
		case R.id.popwindow_warning_yes:// 退出登录Yes
			showProgressDialog("正在退出登录");
            // The handler dismisses the progress dialog shown above; on success it also dismisses
            // the popup and starts MainActivity.
            new LogoutHandler(this, context).execute();
			break;
		}
	}

}
