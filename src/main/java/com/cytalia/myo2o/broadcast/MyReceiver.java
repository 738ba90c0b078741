/*
 * Receives JPush SDK broadcasts and branches on the intent action. A custom message that looks
 * like a forced-logout notice clears the stored session and opens LoginOutByPushActivity. A
 * received notification is saved through PushMsgDao under the logged-in user id. Opening a
 * notification clears its new flag, then routes by title text to an activity. After each store or
 * flag update it sends the app's message broadcast; any other action is only logged.
 */
package com.cytalia.myo2o.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.MainActivity;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.activity.home.SecBuyActivity;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.activity.mine.OrderDetailsActivity;
import com.cytalia.myo2o.activity.user.LoginOutByPushActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;
import com.cytalia.myo2o.util.CommonUtil;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
	private static final String TAG = "JPush";

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();
		Log.d(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

	
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
			Log.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);
			        
		} else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {

			String title=bundle.getString(JPushInterface.EXTRA_TITLE);
			String msg=bundle.getString(JPushInterface.EXTRA_MESSAGE);

			// && binds tighter than ||, so this is true when the title has the offline phrase or
			// the message has the log-in phrase. Either one is enough, and a null value only fails
			// its own half.
			if(title!=null&&title.contains("下线通知")||msg!=null&&msg.contains("立即登录")){
				// commit() writes synchronously, and the UserInfo singleton is reset as well, so
				// both saved and live state read as logged out before the activity opens.
				SharedPreferences.Editor editor = BaseNewActivity.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
				editor.putString("ticket","");
				editor.putString("aliasName","");
				editor.commit();
				UserInfo.getInstance().setLogin(false);
				UserInfo.getInstance().setTicket("");
				Intent i = new Intent();
				i.putExtra("title",title);
				i.putExtra("msg",msg);
				i.setClass(context.getApplicationContext(), LoginOutByPushActivity.class);
				// Starting an activity from a receiver's context, which is not an activity,
				// requires FLAG_ACTIVITY_NEW_TASK.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(i);
			}

		} else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知");
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			Log.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
			String msg =bundle.getString(JPushInterface.EXTRA_ALERT);
			// getInt returns 0 when the extra is missing or not stored as an int, and 0 triggers
			// the fallback below.
			long msgid=bundle.getInt(JPushInterface.EXTRA_MSG_ID);
			// 没有消息id时使用通知id
			if(msgid==0){
				msgid= notifactionId;
			}
			//获取登录用户的id
			SharedPreferences shares = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
			long user_id = shares.getLong("user_id",0);
			//如果推送消息不为空，存进数据库
			if (msg!=null&&!"".equals(msg.trim())){
				// The message is created with true and user id 0 when no user is saved. The opened
				// branch later calls updateNewFlag(msgid, false) with an id derived the same way,
				// so both refer to the same stored row.
				PushMsgInfo pushMsg=new PushMsgInfo(msg, CommonUtil.getCurrDate(),user_id,true,msgid);
			    PushMsgDao msgDao=new PushMsgDao(context);
				msgDao.insertMessage(pushMsg);
				sendBroadCast(context);
			}
        //点击通知时执行
		} else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			
			long msgid=bundle.getInt(JPushInterface.EXTRA_MSG_ID);
			// 没有消息id时使用通知id
			if(msgid==0){
				msgid= notifactionId;
			}
			PushMsgDao msgDao=new PushMsgDao(context);
			msgDao.updateNewFlag(msgid,false);
			sendBroadCast(context);
			//跳转到什么界面，做对应的处理
			String title=bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
			// Title checks run in order and only the first match launches anything. A title with
			// both the activity-start and relatives phrases opens SecBuyActivity, and a null or
			// unmatched title opens nothing.
			if(title!=null&&title.contains("活动开始")){
				Intent i = new Intent();
				i.setClass(context.getApplicationContext(), SecBuyActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(i);
			}else if (title!=null&&title.contains("亲友")){
				Intent i = new Intent();
				i.setClass(context.getApplicationContext(), FriendsMangerActivity.class);

				// The extra is always set: true when the title mentions an application or
				// invitation, false otherwise.
				if(title.contains("申请")||title.contains("邀请")){
					i.putExtra("isHaveApply",true);
				}else
					i.putExtra("isHaveApply",false);

				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.getApplicationContext().startActivity(i);
			}else if(title!=null&&(title.contains("福利券")||title.contains("首次")||title.contains("发放福利"))){
				Intent i = new Intent();
				i.setClass(context.getApplicationContext(), MainActivity.class);

				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// tab_index 3 is committed to the config preferences before MainActivity starts,
				// so the value is already stored at launch.
				SharedPreferences shared=context.getSharedPreferences("config", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor=shared.edit();
				editor.putInt("tab_index", 3);
				editor.commit();
				context.getApplicationContext().startActivity(i);
			}else if (title!=null&&title.contains("订单已发货")){
				Intent i = new Intent();
				i.setClass(context.getApplicationContext(), OrderDetailsActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				String msg =bundle.getString(JPushInterface.EXTRA_ALERT);
				if (msg.contains("订单编号")) {
					try {
						// Keeps the text starting one character after 编号 and drops the last
						// character. For an alert ending in 订单编号:123-456. the slice is 123-456,
						// orderId is 123 (the part before the last hyphen), and subOrderId is
						// 123-456.
						msg=msg.substring(msg.indexOf("编号")+3,msg.length()-1);
						i.putExtra("orderId", Long.valueOf(msg.substring(0,msg.lastIndexOf("-"))));
						i.putExtra("subOrderId", msg);
						i.putExtra("status", 2);
						context.getApplicationContext().startActivity(i);
					}catch (Exception ex){
						ex.printStackTrace();
					}

				}

			}


		} else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
			Log.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(JPushInterface.EXTRA_EXTRA));
			
		} else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}

	// 打印所有的 intent extra 数据
	private static String printBundle(Bundle bundle) {
		StringBuilder sb = new StringBuilder();
		for (String key : bundle.keySet()) {
			if (key.equals(JPushInterface.EXTRA_NOTIFICATION_ID)) {
				sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
			}else if(key.equals(JPushInterface.EXTRA_CONNECTION_CHANGE)){
				sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
			}else {
				sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
			}
		}
		return sb.toString();
	}
	/**
	 * 发送广播
	 */
	public void sendBroadCast(Context context){

		// Sent after a message is stored or its flag is cleared. It carries no extras.
		Intent intent1 = new Intent("com.cytalia.myo2o.msg.notifa");

		context.sendBroadcast(intent1);
	}

}
