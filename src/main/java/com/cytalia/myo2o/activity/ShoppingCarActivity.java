/*
 * Shows the user's shopping cart as an expandable list of supplier groups and their items. It lets
 * the user edit, select and total items, and sends the selected ones to order confirmation. Cart
 * data lives in the static mList, which the adapter displays and allPrice sums.
 * ShoppingCarListHandler fetches the cart into entity, and its updateUI either rebuilds mList or
 * only copies quantities into it, depending on the refresh flag. A broadcast receiver, registered
 * in setContent and unregistered in onDestroy, lets other screens ask for a reload or a redraw.
 */
package com.cytalia.myo2o.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.order.FirmOrderActivity;
import com.cytalia.myo2o.adapter.ShoppingCarListAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.shoppingcar.ShoppingCarEntity;
import com.cytalia.myo2o.entity.shoppingcar.data.cart.Cart;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.ShoppingCarService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 购物车
 *
 */
public class ShoppingCarActivity extends BaseNewActivity {

	// 列表组件
	ExpandableListView activity_shopping_car_listview_goods;
	// 组件对象
	static List<Cart> mList;
	// 保留已选状态直接加载列表
	List<Cart> list;
	// 编辑全部
	TextView activity_shopping_car_text_view_title_edit_all;
	// 全选
	public static CheckBox activity_shopping_car_checkbox_all;
	// 价格总计
	private static TextView activity_shopping_car_relative_price_al;
	// 结算
	private TextView activity_shopping_car_button_settlement;
	// 服务
	ShoppingCarService service;

	// 信息
	ShoppingCarEntity entity;
	// 适配器
	ShoppingCarListAdapter adapter;

	public static boolean selectAll = false;

	// 为true时只更新数量并保留选中状态，否则重新加载列表
	boolean refresh = false;

	// 标签tag
	public static final String MESSAGE_RECEIVED_ACTION = "com.cytalia.myo2o.shopping.notifa";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	// 通知广播
	private MessageReceiver mMessageReceiver;

	/**
	 * Registers the refresh receiver here so that it pairs with the unregister call in onDestroy.
	 */
	@Override
	public void setContent() {
		registerMessageReceiver();
		setContentView(R.layout.activity_shopping_car);

	}

	@Override
	public void setupView() {
		// The dialog opened here is dismissed by ShoppingCarListHandler on each outcome: no
		// network, error, an empty cart, or a completed updateUI.
		showProgressDialog("正在加载");
		activity_shopping_car_listview_goods = (ExpandableListView) findViewById(R.id.activity_shopping_car_listview_goods);
		activity_shopping_car_text_view_title_edit_all = getTextView(R.id.activity_shopping_car_text_view_title_edit_all);// 编辑
		activity_shopping_car_checkbox_all = getCheckBox(R.id.activity_shopping_car_checkbox_all);// 选择
		activity_shopping_car_relative_price_al = getTextView(R.id.activity_shopping_car_relative_price_al);// 总价格
		activity_shopping_car_button_settlement = getTextView(R.id.activity_shopping_car_button_settlement);// 结算
	}

	/**
	 * mList is static and shared with allPrice and the adapter, so it is created afresh here and
	 * cleared again in onDestroy.
	 */
	@Override
	public void setModel() {
		// 列表组件对象
		mList = new ArrayList<Cart>();

		list = new ArrayList<Cart>();

		// Passing null removes the default expand arrow from group rows.
		activity_shopping_car_listview_goods.setGroupIndicator(null);
		// 列表适配器
		adapter = new ShoppingCarListAdapter(context, mList);
		// 设置适配器
		activity_shopping_car_listview_goods.setAdapter(adapter);
		// 服务
		service = new ShoppingCarService(context);
		// 获取购物车信息
		new ShoppingCarListHandler(this, context).execute();

		// 组件监听
		// 编辑与完成
		activity_shopping_car_text_view_title_edit_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 文本值
				String text = activity_shopping_car_text_view_title_edit_all.getText().toString();
				// The button label doubles as the mode flag. The text 编辑全部 means not editing, so a
				// click puts every group and item into edit mode, and any other text puts them all
				// back.
				if (text.equals("编辑全部")) {// 编辑
					activity_shopping_car_text_view_title_edit_all.setText("完成");
					// 显示编辑组件
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
							mList.get(i).getCartItemList().get(j).setEdit(true);
						}
						mList.get(i).setEdit(true);
					}

				} else {// 完成
					activity_shopping_car_text_view_title_edit_all.setText("编辑全部");
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
							mList.get(i).getCartItemList().get(j).setEdit(false);
						}
						mList.get(i).setEdit(false);
					}
				}

				// One notify after the loops redraws all groups and items with their new edit
				// flags.
				adapter.notifyDataSetChanged();
			}
		});

		// 全选
		activity_shopping_car_checkbox_all.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// 选中
				if (activity_shopping_car_checkbox_all.isChecked()) {
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
							// Only items with a quantity above zero are selected, so a
							// zero-quantity item stays out of the total and out of settlement,
							// while its group is still marked selected.
							if (mList.get(i).getCartItemList().get(j).getQuantity() > 0) {
								mList.get(i).getCartItemList().get(j).setSelect(true);
							}
						}
						mList.get(i).setSelect(true);
					}

				} else {
					// Unchecking clears every item and every group, whatever their quantity.
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
							mList.get(i).getCartItemList().get(j).setSelect(false);
						}
						mList.get(i).setSelect(false);
					}
				}

				adapter.notifyDataSetChanged();

			}
		});

		// 结算
		activity_shopping_car_button_settlement.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a login the user is sent to the login screen and no ids are collected.
				if (UserInfo.getInstance().isLogin()) {// 登陆
					// 商品编号 supplierId_partNumber，多个以逗号分隔
					String specificationId = "";
					// 获取选择到的商品
					for (int i = 0; i < mList.size(); i++) {
						for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
							if (mList.get(i).getCartItemList().get(j).isSelect()) {
								// 商品数据
								String id = mList.get(i).getSupplierId() + "_" + mList.get(i).getCartItemList().get(j).getPartNumber();
								// Joins ids with commas and no leading comma. With supplier 7 and
								// selected parts A and B, the string becomes 7_A and then 7_A,7_B.
								if (specificationId.equals("")) {
									specificationId += id;
								} else {
									specificationId += "," + id;
								}
							}
						}
					}
					// 确认订单
					if (specificationId.equals("")) {
						// An empty string means no item is selected, so the order screen is not
						// opened.
						ActivityUtil.showToast(context, "请勾选商品");
					} else {

						Intent intent = new Intent(context, FirmOrderActivity.class);
						intent.putExtra("specificationId", specificationId);
						intent.putExtra("cart", true);
						startActivity(intent);
					}
				} else {// 未登录
					ActivityUtil.goLogin(context);
				}
			}
		});

	}

	@Override
	public boolean getIntentValue() {
		return true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerMessageReceiver in setContent. Clearing the static mList drops cart
		// data that would otherwise outlive the activity.
		this.unregisterReceiver(mMessageReceiver);
		mList.clear();
	}

	/**
	 * 跟新列表
	 */
	public void refreshShoppingCar() {

		// 获取购物车信息
		new ShoppingCarListHandler(this, context).execute();
	}

	/**
	 * 价格总和
	 **/
	public static void allPrice() {
		// 价格合计
		double price = 0;
		// 只计算选中的商品
		for (int i = 0; i < mList.size(); i++) {
			for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
				if (mList.get(i).getCartItemList().get(j).isSelect()) {
					// Sums quantity times unit price over the selected items of every group. For
					// example, quantities 2 and 1 at prices 3.5 and 10 give 17.0. The method reads
					// the static mList and the static price view, so it works only after setupView
					// and setModel have run.
					double temp = mList.get(i).getCartItemList().get(j).getQuantity() * mList.get(i).getCartItemList().get(j).getPrice();
					price += temp;
				}

			}
		}

		activity_shopping_car_relative_price_al.setText("￥" + CommonUtil.getTwoF(price));
	}

	public void registerMessageReceiver() {
		mMessageReceiver = new MessageReceiver(this);
		IntentFilter filter = new IntentFilter();
		// Priority 1000 makes this receiver run early among the receivers of an ordered broadcast;
		// it has no effect on ordinary broadcasts.
		filter.setPriority(1000);
		filter.addAction(MESSAGE_RECEIVED_ACTION);
		registerReceiver(mMessageReceiver, filter);
	}

	/**
	 * 购物车刷新广播
	 *
	 */
	public static class MessageReceiver extends BroadcastReceiver {
	    /**
	     * The receiver is a static class and reaches the activity only through this field, which
	     * is set once at registration.
	     */
	    final ShoppingCarActivity activity;

	    public MessageReceiver(final ShoppingCarActivity activity) {
	        this.activity = activity;
	    }

	    @Override
	    public void onReceive(Context context, Intent intent) {
	        // The refresh extra picks the action. The value add clears refresh so the next load
	        // rebuilds the list and drops selections. The value refresh reloads but keeps
	        // selections when the cart shape is unchanged. The value adapter only redraws the
	        // current data.
	        if (intent.getStringExtra("refresh").equals("add")) {
	            activity.refresh = false;
	            activity.refreshShoppingCar();
	        } else if (intent.getStringExtra("refresh").equals("refresh")) {
	            activity.refreshShoppingCar();
	        } else if (intent.getStringExtra("refresh").equals("adapter")) {
	            activity.adapter.notifyDataSetChanged();
	        }
	    }
	}

	/**
	 * 获取购物车信息
	 *
	 */
	static class ShoppingCarListHandler extends HandlerHelp {
	    /**
	     * doTask stores the fetched cart in the activity's entity field, and error and updateUI
	     * read it from there.
	     */
	    final ShoppingCarActivity activity;

	    public ShoppingCarListHandler(final ShoppingCarActivity activity, final Context context) {
	        super(context);
	        this.activity = activity;
	    }

	    @Override
	    public void doTask(Message message) throws PackageManager.NameNotFoundException, JSONException {

	        // Asks the service for the cart using the current user's ticket and the device info
	        // from ActivityUtil.getPhoneInfo.
	        activity.entity = activity.service.getShoppingCar(UserInfo.getInstance().getTicket(), ActivityUtil.getPhoneInfo(ShoppingCarActivity.context, 1));

	    }

	    @Override
	    public void doTaskAsNoNetWork(Message message) {
	        ActivityUtil.showToast(ShoppingCarActivity.context, "请检查网络连接");
	        activity.dismissProgressDialog();
	    }

	    @Override
	    public void error() {
	        super.error();
	        // entity may be null or carry no message, so a toast is shown only when a message
	        // exists.
	        if (activity.entity != null && activity.entity.getMsg() != null) {
	            ActivityUtil.showToast(ShoppingCarActivity.context, activity.entity.getMsg());
	        }
	        activity.dismissProgressDialog();
	    }

	    @Override
	    public void updateUI() {

	        // 设置适配器
	        if (activity.entity.isSuccess()) {
	            // An empty cart clears both lists and returns early, so this branch dismisses the
	            // dialog itself.
	            if (activity.entity.getData().getCart().size() == 0) {
	                // 无数据
	                activity.list.clear();
	                ShoppingCarActivity.mList.clear();
	                activity.adapter.notifyDataSetChanged();
	                activity.dismissProgressDialog();
	                return;
	            }
	            // The server groups go into list first so they can be compared with mList before
	            // mList is changed.
	            activity.list.clear();
	            activity.list.addAll(activity.entity.getData().getCart());
	            // Quantities are copied by position when the server returns the same number of groups
	            // and items as mList; otherwise the list is reloaded.
	            if (activity.refresh && sameShape()) {
	                // 只更新数量,不做刷新，是否选中信息不做修改

	                for (int i = 0; i < ShoppingCarActivity.mList.size(); i++) {
	                    for (int j = 0; j < ShoppingCarActivity.mList.get(i).getCartItemList().size(); j++) {
	                        // Quantities are copied by index into the existing items, so their
	                        // select and edit flags survive. With mList groups of 3 and 1 items
	                        // and a response of 3 and 1, item [0][2] takes the response's [0][2]
	                        // quantity.
	                        ShoppingCarActivity.mList.get(i).getCartItemList().get(j).setQuantity(activity.list.get(i).getCartItemList().get(j).getQuantity());
	                    }
	                }

	            } else {// 重新加载
	                ShoppingCarActivity.mList.clear();
	                ShoppingCarActivity.mList.addAll(activity.list);
	                // The rebuild sets a new adapter, which replaces the one created in setModel.
	                activity.adapter = new ShoppingCarListAdapter(ShoppingCarActivity.context, ShoppingCarActivity.mList);
	                activity.activity_shopping_car_listview_goods.setAdapter(activity.adapter);
	            }
	            // After any successful non-empty load, later loads take the quantity-only path
	            // until an add broadcast clears the flag.
	            activity.refresh = true;
	            activity.adapter.notifyDataSetChanged();

	            // 遍历展开商品列表
	            for (int i = 0, count = ShoppingCarActivity.mList.size(); i < count; i++) {
	                // Every group is expanded so that all items show without tapping group
	                // headers.
	                activity.activity_shopping_car_listview_goods.expandGroup(i);
	            }

	        } else {
	            // 无数据
	            activity.list.clear();
	            // An unsuccessful response empties the shown cart.
	            ShoppingCarActivity.mList.clear();
	            activity.adapter.notifyDataSetChanged();
	        }
	        activity.dismissProgressDialog();
	    }

	    private boolean sameShape() {
	        // The shape test compares only the group count and the item count of each group at the
	        // same index. Item identity is not compared.
	        if (ShoppingCarActivity.mList.size() != activity.list.size()) {
	            return false;
	        }
	        for (int i = 0; i < activity.list.size(); i++) {
	            if (ShoppingCarActivity.mList.get(i).getCartItemList().size() != activity.list.get(i).getCartItemList().size()) {
	                return false;
	            }
	        }
	        return true;
	    }
	}
}
