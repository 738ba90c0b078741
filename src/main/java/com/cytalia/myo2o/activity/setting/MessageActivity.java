/*
 * Shows the logged-in user's push messages from the local PushMsgDao in a swipe-menu list, LIMIT
 * rows at a time. Pull-to-refresh resets the offset to zero and load-more advances it by LIMIT.
 * Both go through loadingData, whose background query fills the shared infos list the
 * MessageAdapter was given. Swiping a row offers delete, and tapping a row marks it read and opens
 * a screen chosen from the message text. Both actions send the same broadcast after changing the
 * database.
 */
package com.cytalia.myo2o.activity.setting;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.activity.mine.MyMoneyActivity;
import com.cytalia.myo2o.activity.mine.OrderDetailsActivity;
import com.cytalia.myo2o.adapter.MessageAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.database.dao.PushMsgDao;
import com.cytalia.myo2o.entity.msg.PushMsgInfo;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;
import com.cytalia.myo2o.view.swipemenu.SwipeMenu;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuCreator;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuItem;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuListView;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuListView.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 推送消息界面
 */
public class MessageActivity extends BaseNewActivity implements OnXListViewListener{
	SwipeMenuListView mListView;
	PushMsgDao db;
	MessageAdapter adapter;
	/**
	 * Lets loadingData show the please-log-in toast only once per activity instance.
	 */
	private boolean isFisrtIn = true;
	List<PushMsgInfo> infos = new ArrayList<PushMsgInfo>();
	long userId;
	/**
	 * start_atfilter is the row offset passed to the query; with LIMIT 10 the pages start at 0,
	 * 10, 20 and so on.
	 */
	int start_atfilter = 0, LIMIT = 10;
	Handler handler = new Handler() {

	@Override
		public void handleMessage(final Message msg) {
			switch (msg.what) {
			default:
				break;
			}
		}
	};

	@Override
	public boolean getIntentValue() {
		return true;
	}

	

	public void back(View v) {
		finish();
	}

	
	
	/**
	 * 加载当前用户的推送消息；未登录时只提示一次
	 */
	public void loadingData() {
		if (!UserInfo.getInstance().isLogin()) {
			if (isFisrtIn) {
				ActivityUtil.showToast(context, "请先登录");
				isFisrtIn = false;
			}
			mListView.stopRefresh();
		} else {
			userId = UserInfo.getInstance().getUserId();
			new AsyncTask<Void, String, List<PushMsgInfo>>() {

				@Override
				protected List<PushMsgInfo> doInBackground(Void... arg0) {
					return db.getPushMessages(userId, start_atfilter, LIMIT);
				}

				@Override
				protected void onPostExecute(List<PushMsgInfo> list) {

					// Only a page of exactly LIMIT rows sets load mode 1; a null, empty or short
					// page, say 7 rows, sets mode 3.
					if (list != null && list.size() == LIMIT) {
						mListView.setPullLoadEnable(1);
					} else {
						mListView.setPullLoadEnable(3);
					}
					if (list != null && list.size() > 0) {
						// An offset of 0 means refresh, so the old rows are replaced; later pages
						// are appended. A null or empty result leaves infos as it was.
						if (start_atfilter == 0) {
							infos.clear();
						}
						infos.addAll(list);
						adapter.notifyDataSetChanged();
					}
					mListView.stopRefresh();

					super.onPostExecute(list);
				}

			}.execute();
		}
	}

	public void onLoadMore() {
		// The offset advances before the query, so from 0 the first load-more reads from row 10.
		start_atfilter += LIMIT;
		loadingData();
	}
	
	
	public void onRefresh() {
		start_atfilter = 0;
		loadingData();
	}
	/*
	 * 
	 * (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mListView.refresh(this);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.message2);
	}

	

	@Override
	public void setModel() {
		db = new PushMsgDao(context);
		mListView.setFooterReady(true);
		mListView.setPullRefreshEnable(true);
		mListView.setPullLoadEnable(2);
		mListView.setXListViewListener(this);
		// The adapter gets infos, the same list that loadingData and the click handlers change
		// before calling notifyDataSetChanged.
		adapter = new MessageAdapter(this, infos);
		mListView.setAdapter(adapter);
		// step 1. create a MenuCreator
		SwipeMenuCreator creator = new SwipeMenuCreator() {

			@Override
			public void create(SwipeMenu menu) {
			
				// create "delete" item
				SwipeMenuItem deleteItem = new SwipeMenuItem(getApplicationContext());
				// set item background
				deleteItem.setBackground(new ColorDrawable(Color.RED));
				// set item width
				deleteItem.setWidth(ActivityUtil.dip2px(getApplicationContext(), 100));
				// set item title
				deleteItem.setTitle("删除");
				// set item title fontsize
				deleteItem.setTitleSize(16);
				// set item title font color
				deleteItem.setTitleColor(Color.WHITE);
				// add to menu
				menu.addMenuItem(deleteItem);
			}
		};
		// set creator
		mListView.setMenuCreator(creator);

		// step 2. listener item click event
		mListView.setOnMenuItemClickListener(new OnMenuItemClickListener() {

			@Override
			public boolean onMenuItemClick(final int position, SwipeMenu menu, int index) {
				PushMsgInfo item = infos.get(position);
				switch (index) {
				case 0:
					// The row leaves infos only when the DAO reports at least one deleted row; the
					// broadcast then goes out with the same action used when a message is read.
					if(db.deleteMessage(item.getMsg_id())>0) {
						infos.remove(position);
						adapter.notifyDataSetChanged();
						
						Intent intent=new Intent("com.cytalia.myo2o.msg.notifa");
						context.sendBroadcast(intent);
					}else {
						Toast.makeText(getApplicationContext(), "删除失败，请重试", Toast.LENGTH_SHORT).show();
					}
					break;
				}
				return false;
			}
		});
		
		mListView.setOnItemClickListener(new OnItemClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				try {
				// Here the click position is one ahead of the index in infos, unlike the
				// swipe-menu position used directly above; an out-of-range entry ends in the catch
				// below.
				String msg = infos.get(pos-1).getContent();
					infos.get(pos-1).setIs_new_msg(false);
					db.updateNewFlag(infos.get(pos-1).getMsg_id(), false);
					Intent intent=new Intent("com.cytalia.myo2o.msg.notifa");
					context.sendBroadcast(intent);
					// The keyword checks run in order and the first match wins; text matching none
					// of them is only marked read.
					if (msg.contains("您购买的商品")) {
						Intent intent1 = new Intent();
						intent1.setClass(MessageActivity.this, OrderDetailsActivity.class);
						// For text ending in 编号：1001-2。 the substring starts three characters
						// after 编号 and drops the last character, giving 1001-2; orderId is the
						// part before the last dash, 1001. Text that does not parse throws into
						// the catch, and no screen opens.
						String subOrderId = msg
								.substring(msg.indexOf("编号")+3, msg.length() - 1);
						long orderId = Long.parseLong(subOrderId
								.substring(0, subOrderId.lastIndexOf("-")));
						intent1.putExtra("orderId", orderId);
						intent1.putExtra("subOrderId", subOrderId);
						intent1.putExtra("status", 2);
						startActivity(intent1);
					} else if (msg.contains("您的亲友")) {
						Intent intent1 = new Intent();
						if (msg.contains("想成为")) {
							intent1.putExtra("isHaveApply", true);
						}
						intent1.setClass(context.getApplicationContext(), FriendsMangerActivity.class);
						startActivity(intent1);
					} else if (msg.contains("福利券")) {
						Intent intent1 = new Intent(context, MyMoneyActivity.class);
						intent1.putExtra("cId", "1");
						startActivity(intent1);
					} else if (msg.contains("现金券")) {
						Intent intent1 = new Intent(context, MyMoneyActivity.class);
						intent1.putExtra("cId", "0");
						startActivity(intent1);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				
			}
		});
	}


	@Override
	public void setupView() {
		mListView = (com.cytalia.myo2o.view.swipemenu.SwipeMenuListView) findViewById(R.id.lv_message);
	}

}
