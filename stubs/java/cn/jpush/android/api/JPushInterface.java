// Stand-in for the JPush push service (the real SDK can't be had here): no server connection.
// It records the alias and tags it is given, answers their callback with 0 at once, and can
// deliver pushes to the app's own receiver as broadcasts (deliverMessage, deliverNotification,
// openNotification), with the action strings of the app's manifest.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

import java.util.Set;

/**
 * 推送服务接口的替身
 */
public class JPushInterface {

	public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
	public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
	public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
	public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
	public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.RICHPUSH_CALLBACK";
	public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION_CHANGE";

	public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
	public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
	public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
	public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
	/** MyReceiver 以字面量读取这个键 */
	public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
	public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";
	public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

	private static String alias;
	private static Set<String> tags;

	public static void setDebugMode(boolean debug) {
	}

	/**
	 * Does nothing here, while the JPush SDK's init starts its push service; pushes reach the app
	 * only through the deliver methods below.
	 */
	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
	}

	/**
	 * 记录别名和标签（null 表示不改动），并在调用线程上以 0 回调
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags,
			TagAliasCallback callback) {
		if (alias != null) {
			JPushInterface.alias = alias;
		}
		if (tags != null) {
			JPushInterface.tags = tags;
		}
		if (callback != null) {
			// Always reports 0 with the arguments as given, even a null alias or null tags,
			// whereas the SDK reports asynchronously after contacting its server and can return
			// failure codes.
			callback.gotResult(0, alias, tags);
		}
	}

	/** 最近设置的别名（供测试读取） */
	public static String getAlias() {
		return alias;
	}

	/** 最近设置的标签（供测试读取） */
	public static Set<String> getTags() {
		return tags;
	}

	/**
	 * 向应用投递一条自定义消息
	 */
	public static Intent deliverMessage(Context context, String title, String message) {
		Intent intent = newIntent(context, ACTION_MESSAGE_RECEIVED);
		intent.putExtra(EXTRA_TITLE, title);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
		return intent;
	}

	/**
	 * 向应用投递一条通知（msgId 为 0 表示没有消息 id）
	 */
	public static Intent deliverNotification(Context context, int notificationId, int msgId,
			String title, String alert) {
		Intent intent = notificationIntent(context, ACTION_NOTIFICATION_RECEIVED,
				notificationId, msgId, title, alert);
		context.sendBroadcast(intent);
		return intent;
	}

	/**
	 * 模拟用户点开一条通知
	 */
	public static Intent openNotification(Context context, int notificationId, int msgId,
			String title, String alert) {
		Intent intent = notificationIntent(context, ACTION_NOTIFICATION_OPENED,
				notificationId, msgId, title, alert);
		context.sendBroadcast(intent);
		return intent;
	}

	private static Intent notificationIntent(Context context, String action, int notificationId,
			int msgId, String title, String alert) {
		Intent intent = newIntent(context, action);
		intent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
		intent.putExtra(EXTRA_MSG_ID, msgId);
		intent.putExtra(EXTRA_NOTIFICATION_TITLE, title);
		intent.putExtra(EXTRA_ALERT, alert);
		return intent;
	}

	private static Intent newIntent(Context context, String action) {
		Intent intent = new Intent(action);
		intent.addCategory(context.getPackageName());
		intent.setPackage(context.getPackageName());
		return intent;
	}

}
