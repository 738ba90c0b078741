/*
 * Shows the signed-in user's profile (avatar, nickname, gender) and lets the user change each
 * part, sending every change back through an update request. setupView binds the views and
 * setModel wires the listeners and starts UserInfoHandler to load the profile; setModel
 * dereferences those views, so setupView must have run first. Results from the child screens
 * arrive in onActivityResult, which fills the shared nickName, gender or avatar field and runs
 * UserUpdateHandler. A new avatar goes camera (1) or gallery (2), then crop (4), then upload
 * through UploadPhotoUtil, whose callback posts message 1 to handler to start the update. After a
 * successful load or update the three fields are reset to empty strings, so the next update
 * carries only the newly changed value and the other two go out empty.
 */
package com.cytalia.myo2o.activity.mine;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.user.FindPassWordActivity;
import com.cytalia.myo2o.entity.userIfo.UserInfoEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.UserInfoService;
import com.cytalia.myo2o.service.UserUpdateService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.util.ImageUriUtils;
import com.cytalia.myo2o.util.UploadPhotoInterFace;
import com.cytalia.myo2o.util.UploadPhotoUtil;
import com.cytalia.myo2o.view.CircleImageView;

import org.json.JSONException;

import java.io.File;

/**
 * 个人信息
 * 
 */
public class UserInfoActivity extends BaseNewActivity implements OnClickListener
{
	private ImageView activity_user_info_imageview_title;
	private RelativeLayout activity_user_info_relative_nickname,activity_user_info_head_photo,activity_user_info_relative_title,activity_user_info_relative_sex,
		activity_user_info_relative_pass_word;
	/**
	 * Bottom panel holding the take-photo, choose-picture and cancel options; the avatar row
	 * toggles its visibility.
	 */
	private LinearLayout ll_activity_user_info_bottom;
	CircleImageView activity_user_info_image_view_head_photo;
	TextView activity_user_info_text_view_nick_name,activity_user_info_text_view_sex;
	DisplayImageOptions dio;
	ImageLoader imageLoder;
	UserInfoService service;
	/**
	 * Result of the last profile load, read by UserInfoHandler and by the crop branch of
	 * onActivityResult.
	 */
	UserInfoEntity entity;
	UserUpdateService userUpdateService;
	/**
	 * Result of the last update request, read by UserUpdateHandler.
	 */
	UserInfoEntity userInfoEntity;
	/**
	 * Pending edit values passed to updateUser; each is emptied again after every successful load
	 * or update.
	 */
	String nickName="",gender="",avatar="";
	/**
	 * Request codes for the nickname and gender screens, kept apart from 1, 2 and 4, which are
	 * used for camera, gallery and crop.
	 */
	private final int  selSex = 12, upDateName = 14;
	@SuppressLint("HandlerLeak")
	Handler  handler=new Handler(){
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				userUpdateService = new UserUpdateService(context);
				new UserUpdateHandler(context).execute();
			}
		};
	};
	private UploadPhotoUtil uploadPhotoUtil;
	private Uri imgUri;
	/**
	 * Camera output file in the external storage root; the gallery branch overwrites this field
	 * with the picked file's path.
	 */
	String path = Environment.getExternalStorageDirectory() + "/pintuhead.jpg";
	
	private TextView tv_activity_user_info_tack,tv_activity_user_info_selpic,tv_activity_user_info_cancel;
		
	@Override
	public boolean getIntentValue()
	{
		return true;
	}
	
	@Override
	public void setContent()
	{
		setContentView(R.layout.activity_user_info);
	}
	
	@Override
	public void setModel()
	{
		ActivityUtil.finshThis(this, activity_user_info_imageview_title);
		imageLoder = ImageLoader.getInstance();
		dio = ImageDisplayOptions.imageOptions(R.drawable.activity_mine_imageview_headphoto_image);
		service = new UserInfoService(context);
		new UserInfoHandler(context).execute();
		activity_user_info_head_photo.setOnClickListener(this);
		tv_activity_user_info_tack.setOnClickListener(this);
		tv_activity_user_info_selpic.setOnClickListener(this);
		tv_activity_user_info_cancel.setOnClickListener(this);
		// Of the callback methods, only requestHandler does anything: status 1 stores the returned
		// URL in avatar before posting the message, so the update task sends it.
		UploadPhotoInterFace callBack = new UploadPhotoInterFace() {
			
			@Override
			public void requestImagePath(String url) {
				
			}
			
			@Override
			public void requestBitmap(Bitmap bitmap) {
			}

			@Override
			public void requestHandlerStatus(int statusCode) {
				
			}
			
			@Override
			public void requestHandler(int statusCode, String url) {
				if(statusCode==1){//上传成功
					avatar = url;
					handler.sendEmptyMessage(1);
				}
			}
		};
		// UploadPhotoUtil receives the path string as it is now, so later reassignments of the
		// field do not change what it holds.
		uploadPhotoUtil = new UploadPhotoUtil(context, callBack,path);
		
		activity_user_info_relative_nickname.setOnClickListener(this);
		activity_user_info_relative_sex.setOnClickListener(this);
		activity_user_info_relative_pass_word.setOnClickListener(this);
	}
	
	@Override
	public void setupView()
	{
		activity_user_info_imageview_title = getImageView(R.id.activity_user_info_imageview_title);
		activity_user_info_image_view_head_photo = (CircleImageView) findViewById(R.id.activity_user_info_image_view_head_photo);
		activity_user_info_text_view_nick_name = getTextView(R.id.activity_user_info_text_view_nick_name);
		activity_user_info_text_view_sex = getTextView(R.id.activity_user_info_text_view_sex);
		tv_activity_user_info_tack = getTextView(R.id.tv_activity_user_info_tack);
		tv_activity_user_info_selpic = getTextView(R.id.tv_activity_user_info_selpic);
		tv_activity_user_info_cancel = getTextView(R.id.tv_activity_user_info_cancel);
		
		activity_user_info_relative_nickname = getRelativeLayout(R.id.activity_user_info_relative_nickname);
		activity_user_info_relative_title = getRelativeLayout(R.id.activity_user_info_relative_title);
		activity_user_info_relative_sex = getRelativeLayout(R.id.activity_user_info_relative_sex);
		activity_user_info_relative_pass_word = getRelativeLayout(R.id.activity_user_info_relative_pass_word);
		activity_user_info_head_photo = getRelativeLayout(R.id.activity_user_info_head_photo);
		ll_activity_user_info_bottom = getLinearLayout(R.id.ll_activity_user_info_bottom);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		System.out.println("requestCode"+requestCode);
		// Only RESULT_OK is handled; a cancelled camera, gallery, crop or edit screen changes
		// nothing.
		switch (resultCode) {
		case Activity.RESULT_OK:
			switch (requestCode) {
			case 1:// 相机
				// Reset to the camera file because a previous gallery pick may have replaced path
				// with another file.
				path = Environment.getExternalStorageDirectory() + "/pintuhead.jpg";
				if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)&&path!=null){
					// Request 4 is the crop step, handled below.
					startActivityForResult(uploadPhotoUtil.startPhotoZoom(Uri.fromFile(new File(path))),4);
				}
				break;
			case 2:// 系统相册
				if (data != null) {
					// Resolves the picked image to a file path; an empty result shows a toast and
					// stops before cropping.
					path = ImageUriUtils.getPath(data,this);
					if(ActivityUtil.isEmpty(path)){
						ActivityUtil.showToast(context, "图片读取出错");
						return;
					}
					ll_activity_user_info_bottom.setVisibility(View.GONE);
					startActivityForResult(uploadPhotoUtil.startPhotoZoom(Uri.fromFile(new File(path))),4);
				}
				break;
			// A cropped bitmap in the "data" extra is uploaded to the avatar endpoint with the
			// progress dialog showing; completion returns through the callback and handler. With
			// no bitmap, the avatar from the last load is shown again.
			case 4:
				if (data!=null&&data.getExtras().getParcelable("data")!=null) {
					uploadPhotoUtil.setPicToView(data,"https://api.shop.example/user/uploadAvatar.user?");
					showDialog();
				}else if(entity!=null&&entity.getData()!=null){
					
					try {
						// Swaps the placeholder image in dio, and the new options stay in use for
						// later avatar displays.
						dio = ImageDisplayOptions.imageOptions(R.drawable.icon);
						imageLoder.displayImage(entity.getData().getAvatar(), activity_user_info_image_view_head_photo, dio);
					} catch (UnsupportedOperationException e) {
						// If the image loader rejects the avatar value with
						// UnsupportedOperationException, it is decoded as a local file instead.
						Bitmap bitmap3 = BitmapFactory.decodeFile(entity.getData().getAvatar());
						activity_user_info_image_view_head_photo.setImageBitmap(bitmap3);
					}
				}
				break;
			// The new nickname is shown at once, then sent together with the current gender and
			// avatar, which are usually empty after the last load.
			case upDateName:
				nickName = data.getStringExtra("nickName");
				activity_user_info_text_view_nick_name.setText(nickName);
				showDialog();
				userUpdateService = new UserUpdateService(context);
				new UserUpdateHandler(context).execute();
				break;
			case selSex:
				// Maps the label back to a code: 男 to m, 女 to f, 保密 to n; any other value leaves
				// gender as it was.
				String sex = data.getStringExtra("sex");
				if ("男".equals(sex)) {
					gender = "m";
				}else if ("女".equals(sex)) {
					gender = "f";
				}else if ("保密".equals(sex)) {
					gender = "n";
				}
				showDialog();
				userUpdateService = new UserUpdateService(context);
				new UserUpdateHandler(context).execute();
				break;
			default:
				break;
			}
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_user_info_head_photo://头像
			// Each tap on the avatar row flips the photo options panel between shown and hidden.
			if(ll_activity_user_info_bottom.getVisibility()==View.GONE){
				ll_activity_user_info_bottom.setVisibility(View.VISIBLE);
			}else{
				ll_activity_user_info_bottom.setVisibility(View.GONE);
			}
			break;
		case R.id.activity_user_info_relative_nickname://昵称
			ll_activity_user_info_bottom.setVisibility(View.GONE);
			Intent nickName = new Intent(context,EditUserInfoNickNameActivity.class);
			// Passes the nickname currently shown, trimmed.
			nickName.putExtra("nickName", activity_user_info_text_view_nick_name.getText().toString().trim());
			startActivityForResult(nickName, upDateName);
			break;
		case R.id.activity_user_info_relative_sex://性别
			ll_activity_user_info_bottom.setVisibility(View.GONE);
			Intent sex = new Intent(context,EditUserInfoSexActivity.class);
			sex.putExtra("sex", activity_user_info_text_view_sex.getText().toString().trim());
			startActivityForResult(sex, selSex);
			break;
		case R.id.activity_user_info_relative_pass_word://密码
			ll_activity_user_info_bottom.setVisibility(View.GONE);
			// Password change opens FindPassWordActivity with isUpdatePWD set and a title, started
			// without a result.
			Intent updatePwd = new Intent(UserInfoActivity.this, FindPassWordActivity.class);
			updatePwd.putExtra("isUpdatePWD", true);
			updatePwd.putExtra("title_text", "修改密码");
			startActivity(updatePwd);
			break;
		case R.id.tv_activity_user_info_tack://拍照
			// Request code 1 on return triggers cropping of the camera file; request 2 is the
			// gallery.
			startActivityForResult(uploadPhotoUtil.takePhoto(),1);
			break;
		case R.id.tv_activity_user_info_selpic://选择图片
			startActivityForResult(uploadPhotoUtil.gallery(), 2);
			break;
		case R.id.tv_activity_user_info_cancel://取消
			ll_activity_user_info_bottom.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Loads the profile: doTask stores the service result in entity, and updateUI applies it to
	 * the views.
	 */
	class UserInfoHandler extends HandlerHelp
	{

		public UserInfoHandler(Context context)
		{
			super(context);
		}
		
		@Override
		public void doTask(Message msg) throws JSONException
		{
			entity = service.getUserInfo();
		}

		@Override
		public void updateUI()
		{
			if (entity.isSuccess())
			{
				activity_user_info_text_view_nick_name.setText(entity.getData().getNickName());
				// The nickname is cached in the private "userInfo" preferences only when it is not
				// empty.
				if (!ActivityUtil.isEmpty(entity.getData().getNickName()))
				{
					// 设置昵称SharedPreferences
					SharedPreferences sp = getSharedPreferences("userInfo", Activity.MODE_PRIVATE);
					sp.edit().putString("nickName", entity.getData().getNickName()).commit();
				}
				if (entity.getData().getAvatar() != null)
				{
					imageLoder.displayImage(entity.getData().getAvatar(), activity_user_info_image_view_head_photo,dio);
					}
				// Gender code to label: m to 男, f to 女, n to 保密; null also shows 保密, and any other
				// code leaves the label unchanged.
				if (entity.getData().getGender() != null) {
					if (entity.getData().getGender().equals("m")) {
						activity_user_info_text_view_sex.setText("男");
					}else if (entity.getData().getGender().equals("f")) {
						activity_user_info_text_view_sex.setText("女");
					}else if (entity.getData().getGender().equals("n")) {
						activity_user_info_text_view_sex.setText("保密");
					}
				}else{
					activity_user_info_text_view_sex.setText("保密");
				}
				// Clears pending edits so that a later update starts from empty values.
				nickName = "";
				gender = "";
				avatar = "";
			}else if (null != entity && null != entity.getMsg())
			{
				ActivityUtil.showToast(context, entity.getMsg());
			}
			// The progress dialog is dismissed on success and failure alike.
			dismissProgressDialog();
		}
		
		@Override
		public void error()
		{
			super.error();
			if (null != entity && null != entity.getMsg())
			{
				ActivityUtil.showToast(context, entity.getMsg());
			}
			dismissProgressDialog();
		}
		
		@Override
		public void doTaskAsNoNetWork(Message msg)
		{
			ActivityUtil.showToast(context, "请连接网络");
			dismissProgressDialog();
		}
		
	}
	
	/**
	 * 基本信息
	 */
	class UserUpdateHandler extends HandlerHelp
	{

		public UserUpdateHandler(Context context)
		{
			super(context);
		}
		
		@Override
		public void doTask(Message msg) throws JSONException
		{
			userInfoEntity = userUpdateService.updateUser(gender, nickName, avatar);
		}

		@Override
		public void updateUI()
		{
			if (userInfoEntity.isSuccess())
			{
				activity_user_info_text_view_nick_name.setText(userInfoEntity.getData().getNickName());
				if (userInfoEntity.getData().getAvatar() != null) 
				{
					imageLoder.displayImage(userInfoEntity.getData().getAvatar(), activity_user_info_image_view_head_photo,dio);
				}
				// Comparing against the literal tolerates a null gender; a null or unknown code
				// leaves the label as it was.
				if("m".equals(userInfoEntity.getData().getGender())){
					activity_user_info_text_view_sex.setText("男");
					System.out.println("m");
				}else if("f".equals(userInfoEntity.getData().getGender())){
					activity_user_info_text_view_sex.setText("女");
					System.out.println("f");
				}else if("n".equals(userInfoEntity.getData().getGender())){
					activity_user_info_text_view_sex.setText("保密");
					System.out.println("n");
				}
				// Resets the pending values so that a later update does not send them again.
				nickName = "";
				gender = "";
				avatar = "";
				ActivityUtil.showToast(context, "修改成功");
			}else if (null != userInfoEntity && null != userInfoEntity.getMsg())
			{
				ActivityUtil.showToast(context, userInfoEntity.getMsg());
			}
			dismissProgressDialog();
		}
		
		@Override
		public void error()
		{
			super.error();
			if (null != userInfoEntity && null != userInfoEntity.getMsg())
			{
				ActivityUtil.showToast(context, userInfoEntity.getMsg());
			}
			dismissProgressDialog();
		}
		
		@Override
		public void doTaskAsNoNetWork(Message msg)
		{
			ActivityUtil.showToast(context, "请连接网络");
			dismissProgressDialog();
		}
		
	}
	
	/**
	 * Progress dialog shown before an update or upload; each handler's updateUI, error and
	 * no-network paths dismiss it.
	 */
	public void showDialog()
	{
		showProgressDialog("正在修改");
	}
	
}
