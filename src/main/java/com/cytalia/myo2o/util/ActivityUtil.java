/*
 * Static page helpers for messages, string and character tests, starting pages and login, device
 * details, size conversion and list sizing. The only state is the static progressDialog, which
 * showProgressDialog replaces and dismissProgressDialog clears, so at most one dialog opened
 * through this class is tracked at a time; since the field is static, calls should come from the
 * main thread.
 */
package com.cytalia.myo2o.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.cytalia.myo2o.activity.user.LoginActivity;

/**
 * 页面工具类
 */
public class ActivityUtil {

	/**
	 * 登录页的请求码；登录成功时 LoginActivity 返回 2000
	 */
	private static final int REQUEST_LOGIN = 2000;

	/**
	 * 公用的加载框，与 BaseNewActivity 自己的加载框无关
	 */
	private static ProgressDialog progressDialog;

	/**
	 * 短提示
	 */
	public static void showToast(Context context, String msg) {
		Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
	}

	/**
	 * null 或 "" 为空
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.length() == 0;
	}

	/**
	 * 跳转页面，finish 为 true 时同时关闭当前 Activity
	 */
	public static void IntentClass(Context context, Class<?> cls, boolean finish) {
		Intent intent = new Intent(context, cls);
		// A non-Activity context has no task to start into, so NEW_TASK is needed or startActivity
		// throws.
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
		// finish is ignored for a non-Activity context, since there is no page to close.
		if (finish && context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	/**
	 * 点击 view 关闭 activity
	 */
	public static void finshThis(final Activity activity, View view) {
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * 显示加载框；已有的加载框先关闭
	 */
	public static void showProgressDialog(Context context, String msg) {
		// Closing any earlier dialog first keeps the single static field from losing track of a
		// dialog that is still showing.
		dismissProgressDialog();
		// Indeterminate and not cancelable, so Back cannot close it; every show needs a matching
		// dismissProgressDialog.
		progressDialog = ProgressDialog.show(context, null, msg, true, false);
	}

	/**
	 * 关闭加载框，没有加载框时不做任何事
	 */
	public static void dismissProgressDialog() {
		if (progressDialog != null) {
			if (progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// Cleared even when not showing, so the next show starts fresh and the old dialog's
			// Context is no longer held.
			progressDialog = null;
		}
	}

	/**
	 * 手机信息：1 设备号，3 设备名称，5 手机号码；取不到时为 ""
	 */
	public static String getPhoneInfo(Context context, int index) throws PackageManager.NameNotFoundException {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String info = null;
		try {
			switch (index) {
			case 1:
				// tm is null when there is no telephony service; without permission getDeviceId
				// throws SecurityException, which the catch below handles.
				info = tm == null ? null : tm.getDeviceId();
				if (isEmpty(info)) {
					// 没有 IMEI（无卡、无权限）时用 ANDROID_ID
					info = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
				}
				break;
			case 3:
				info = Build.MODEL;
				break;
			case 5:
				info = tm == null ? null : tm.getLine1Number();
				break;
			default:
				break;
			}
		} catch (SecurityException e) {
			// A missing permission is treated the same as no value at all.
			info = null;
		}
		// Callers never get null: every miss, including any index other than 1, 3 or 5, becomes an
		// empty string.
		return info == null ? "" : info;
	}

	/**
	 * dip 转 px
	 */
	public static int dip2px(Context context, float dipValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the cast rounds to nearest: 10 dip at density 1.5 gives 15.5, cast to
		// 15; 3 dip gives 4.5 + 0.5 = 5.0, cast to 5.
		return (int) (dipValue * scale + 0.5f);
	}

	/**
	 * 按子项总高度设置 ListView 的高度（嵌在 ScrollView 里时用）
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int totalHeight = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh with no convertView, so this costs one getView per item and
			// suits short lists.
			View item = adapter.getView(i, null, listView);
			// measure(0, 0) passes UNSPECIFIED specs, letting each row report its natural height.
			item.measure(0, 0);
			totalHeight += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Dividers sit between rows, so n rows add n - 1 divider heights: 4 rows of 100 px with 2
		// px dividers give 400 + 6 = 406 px; Math.max keeps an empty list at 0.
		params.height = totalHeight + listView.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
		listView.setLayoutParams(params);
	}

	/**
	 * 去登录；从 Activity 进入时等待登录结果
	 */
	public static void goLogin(Context context) {
		Intent intent = new Intent(context, LoginActivity.class);
		// From an Activity the result returns to its onActivityResult under request code 2000;
		// other contexts cannot receive results, so they only start the page in a new task.
		if (context instanceof Activity) {
			((Activity) context).startActivityForResult(intent, REQUEST_LOGIN);
		} else {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	/**
	 * 是否表情字符
	 */
	public static boolean isEmojiCharacter(char c) {
		// Any surrogate half counts, which covers every character above U+FFFF; 0x2600 to 0x27BF
		// spans the miscellaneous symbols and dingbats blocks, 0x200D is the zero-width joiner and
		// 0xFE0F the emoji variation selector.
		return Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF) || c == 0x200D || c == 0xFE0F;
	}

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable(Context context) {
		// Gives exactly the result of CommonUtil.isNetworkConnected for the same context.
		return CommonUtil.isNetworkConnected(context);
	}
}
