/*
 * Drives an expandable shopping-cart list where each group is one supplier (a Cart) and each child
 * is one item in that supplier's cart, keeping selection and edit flags on the model objects
 * rather than in the views. getGroupView and getChildView bind rows from mList and attach
 * listeners that flip those flags and call notifyDataSetChanged, which rebinds rows, asks
 * ShoppingCarActivity to recompute the total and syncs its static select-all checkbox. Quantity
 * changes and deletions store the target part number and amount in adapter fields, then run
 * CartAddHandler or CartDeleteHandler, whose doTask reads those fields and stores the server reply
 * in entity. On success the handlers broadcast a refresh intent; on failure they show the server
 * message and close the progress dialog.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.ShoppingCarActivity;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.shoppingcar.data.cart.Cart;
import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import org.json.JSONException;

import java.util.List;

/**
 * 
 * 类名: ShoppingCarListAdapter.<br/>
 * 功能：解释  购物车显示的适配器  <br/>
 *
 */
public class ShoppingCarListAdapter extends BaseExpandableListAdapter {

	/**
	 * Used for inflating rows, toasts, starting activities, broadcasting and, when it is a
	 * ShoppingCarActivity, showing the progress dialog.
	 */
	Context mContext;
	/**
	 * Held by reference, so flag changes made here are visible to whoever passed the list in.
	 */
	List<Cart> mList;
	/**
	 * Reply of the last add or delete request, written in a handler's doTask and read in its
	 * updateUI.
	 */
	GeneralEntity entity;
	/**
	 * Recreated by each quantity or delete click before the handler runs, because the handlers
	 * call it through the adapter.
	 */
	MallService services;
	/**
	 * Quantity change sent to addToCart, set to "-1" or "1" by the minus and plus listeners just
	 * before the request starts.
	 */
	String editNum = "";
	private ImageLoader imageLoader;
	private DisplayImageOptions dio;
	/**
	 * Part number of the item the latest click acted on; one field serves both handlers, so a
	 * second click before the request reads it replaces the target.
	 */
	String specificationId = "";
	/**
	 * Set only by the plus listener to the item being increased.
	 */
	AllItems cart;

	/**
	 * The image loader is the library's shared instance, and every cart image uses the same
	 * options with the no-load drawable as placeholder.
	 */
	public ShoppingCarListAdapter(Context context, List<Cart> mList) {
		super();
		this.mContext = context;
		this.mList = mList;
		imageLoader = ImageLoader.getInstance();
		dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return null;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return 0L;
	}

	/**
	 * 设置子节点显示
	 */
	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View view, ViewGroup parent) {
		// Group and child rows share one ViewHolder type; here only the child fields are filled,
		// so the group fields stay null in child holders.
		final ViewHolder holder;
		if (view == null) {
			// 获取到listview的自定义布局
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_shopping_car_goods_child, null);
			holder = new ViewHolder();
			// 初始化默认控件
			holder.item_shopping_car_goods_textview_name = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_name);
			holder.item_shopping_car_goods_textview_suk = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_suk);
			holder.item_shopping_car_goods_textview_now_price = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_now_price);
			holder.item_shopping_car_goods_textview_num = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_num);
			holder.item_shopping_car_goods_textview_delete = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_delete);
			// 初始化编辑控件
			holder.item_shopping_car_goods_textview_name_edit = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_textview_name_edit);
		
			holder.item_shopping_car_goods_relative_left = (RelativeLayout) view
					.findViewById(R.id.item_shopping_car_goods_relative_left);
			holder.item_shopping_car_goods_relative_des = (RelativeLayout) view
					.findViewById(R.id.item_shopping_car_goods_relative_des);
			holder.item_shopping_car_goods_relative_edit = (RelativeLayout) view
					.findViewById(R.id.item_shopping_car_goods_relative_edit);
			// 初始化checkbox
			holder.item_shopping_car_goods_check = (CheckBox) view
					.findViewById(R.id.item_shopping_car_goods_check);
			holder.item_shopping_car_goods_image = (ImageView) view
					.findViewById(R.id.item_shopping_car_goods_image);
			holder.item_shopping_car_goods_image_minus = (ImageView) view
					.findViewById(R.id.item_shopping_car_goods_image_minus);
			holder.item_shopping_car_goods_image_plus = (ImageView) view
					.findViewById(R.id.item_shopping_car_goods_image_plus);
			holder.item_shopping_car_goods_text_num_edit = (TextView) view
					.findViewById(R.id.item_shopping_car_goods_text_num_edit);
			// 初始化线
			holder.v_item_shopping_car_linebo = view
					.findViewById(R.id.v_item_shopping_car_linebo);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}
	
		// 给 图片赋值
		if (!"".equals(mList.get(groupPosition).getCartItemList().get(childPosition).getImagePath())) {
			imageLoader.displayImage(mList.get(groupPosition).getCartItemList().get(childPosition).getImagePath(),
					holder.item_shopping_car_goods_image, dio);
		}
		// 给商品名称赋值
		holder.item_shopping_car_goods_textview_name
				.setText(mList.get(groupPosition).getCartItemList().get(childPosition).getProductName());
		// 给描述赋值
		holder.item_shopping_car_goods_textview_suk.setText(mList.get(groupPosition).getCartItemList().get(childPosition)
						.getSpecificationList().toString());
		// 给编辑名称赋值
		holder.item_shopping_car_goods_textview_name_edit.setText(mList.get(groupPosition).getCartItemList().get(childPosition)
						.getSpecificationList().toString());
		// 给对应的价格赋值
		holder.item_shopping_car_goods_textview_now_price.setText("￥"
				+ CommonUtil.getTwoF(Double.valueOf(mList.get(groupPosition).getCartItemList().get(childPosition).getPrice())));
		// 给数量显示赋值
		holder.item_shopping_car_goods_textview_num.setText("×"
				+ mList.get(groupPosition).getCartItemList().get(childPosition).getQuantity());
		// 给"-"后面的显示赋值
		holder.item_shopping_car_goods_text_num_edit.setText(mList.get(groupPosition).getCartItemList().get(childPosition)
				.getQuantity() + "");

		// Only the group's edit flag decides which panel shows, so all children of a supplier
		// switch together; the per-item edit flags set by the title listener are not read here.
		if (mList.get(groupPosition).isEdit()) {
			holder.item_shopping_car_goods_relative_des.setVisibility(View.GONE);
			holder.item_shopping_car_goods_relative_edit.setVisibility(View.VISIBLE);
		} else {
			holder.item_shopping_car_goods_relative_des
					.setVisibility(View.VISIBLE);
			holder.item_shopping_car_goods_relative_edit.setVisibility(View.GONE);
		}
		// The bottom divider is hidden on the last item of a group, so for a group of 3 items only
		// children 0 and 1 show it.
		if (childPosition == mList.get(groupPosition).getCartItemList().size() - 1) {
			holder.v_item_shopping_car_linebo.setVisibility(View.GONE);
		} else {
			holder.v_item_shopping_car_linebo
					.setVisibility(View.VISIBLE);
		}
		//减少商品数量的点击事件
		holder.item_shopping_car_goods_image_minus
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Fields must be filled before execute(), since CartAddHandler.doTask
						// reads services, editNum and specificationId from the adapter rather than
						// taking arguments.
						services = new MallService(mContext);
						editNum = "-1";
						specificationId = mList.get(groupPosition).getCartItemList().get(childPosition)
								.getPartNumber();
						new CartAddHandler(ShoppingCarListAdapter.this,
								mContext).execute();
						showDialog();
					}
				});
		
		// 增加商品数量的点击事件
		 holder.item_shopping_car_goods_image_plus
		 .setOnClickListener(new View.OnClickListener() {
		
		 @Override
		 public void onClick(View arg0) {
		
		 services = new MallService(mContext);
		 // Sends a change of one, not a new total; the new quantity comes back through the refresh
		 // broadcast, not from this row.
		 editNum = "1";
		 specificationId = mList.get(groupPosition).getCartItemList().get(childPosition)
		 .getPartNumber();
		 new CartAddHandler(ShoppingCarListAdapter.this,
		 mContext).execute();
		 cart=mList.get(groupPosition).getCartItemList().get(childPosition);
		 showDialog();
		 }
		 });
		
		 // 删除商品
		 holder.item_shopping_car_goods_textview_delete
		 .setOnClickListener(new View.OnClickListener() {
		
			 @Override
			 public void onClick(View v) {
				 // The delete request uses only specificationId; editNum is left as the last
				 // quantity click set it.
				 services = new MallService(mContext);
				 specificationId = mList.get(groupPosition).getCartItemList().get(childPosition)
						 .getPartNumber();
				 new CartDeleteHandler(ShoppingCarListAdapter.this,
						 mContext).execute();
				 showDialog();
			 }
		 });
		
		// 商品选择
		 holder.item_shopping_car_goods_check
		 .setOnClickListener(new View.OnClickListener() {
		
		 @Override
		 public void onClick(View arg0) {
		 //如果商品数量大于0
		 if (mList.get(groupPosition).getCartItemList().get(childPosition).getQuantity() > 0) {
		 //判断当前checkbox的选中状态，进行状态取反操作
		 if (!mList.get(groupPosition).getCartItemList().get(childPosition).isSelect()) {
		 mList.get(groupPosition).getCartItemList().get(childPosition)
		 .setSelect(true);
		 } else {
		 mList.get(groupPosition).getCartItemList().get(childPosition)
		 .setSelect(false);
		 }
		 // Rebinding recomputes the group checkbox from its items, so checking the last unchecked
		 // item of a supplier also checks that supplier.
		 ShoppingCarListAdapter.this.notifyDataSetChanged();
		 } else {
			//库存不足进行提示
			 holder.item_shopping_car_goods_check.setChecked(false);
			 ActivityUtil.showToast(mContext, "商品库存不足");
		 }
		
		 }
		 });
		 
		 // Set after the listener is attached, and via setChecked, which does not fire click
		 // listeners, so binding a recycled row does not toggle the model.
		 if (mList.get(groupPosition).getCartItemList().get(childPosition)
		 .isSelect()) {
		 holder.item_shopping_car_goods_check.setChecked(true);
		 } else {
		 holder.item_shopping_car_goods_check.setChecked(false);
		 }
		// 进入商品的点击事件
		holder.item_shopping_car_goods_image.setOnClickListener(new View.OnClickListener() {
					
					

					@Override
					public void onClick(View v) {
						// Opens the product page keyed by the item's product id under the "_id"
						// extra.
						Intent intent = new Intent(mContext, GoodsActivity.class);
						intent.putExtra("_id", mList.get(groupPosition).getCartItemList().get(childPosition)
										.getProductId());
						mContext.startActivity(intent);

					}
				});
		return view;
	}

	/**
	 * 返回子节点数量
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// Groups are expanded to exactly the number of items in that supplier's cart; a supplier
		// with an empty item list shows no children.
		return mList.get(groupPosition).getCartItemList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return null;
	}

	/**
	 * 返回父节点数量
	 */
	@Override
	public int getGroupCount() {
		// Ids are all 0, which matches hasStableIds returning false below.
		return mList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return 0L;
	}

	/**
	 * 设置父节点的显示
	 */
	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View view, ViewGroup parent) {
		final ViewHolder holder;

		if (view == null) {
			// 获取到listview的自定义布局
			view = LayoutInflater.from(mContext).inflate(
					R.layout.item_shopping_car_goods, null);
			holder = new ViewHolder();
			// 初始化控件
			holder.item_shopping_car_text_view_title_edit = (TextView) view
					.findViewById(R.id.item_shopping_car_text_view_title_edit);
			holder.item_shopping_car_shop_textview_shopname = (TextView) view
					.findViewById(R.id.item_shopping_car_shop_textview_shopname);
			
		
			// 初始化relativelayout
			holder.item_shopping_car_shop_relativie = (RelativeLayout) view
					.findViewById(R.id.item_shopping_car_shop_relativie);
			// 初始化checkbox
			holder.item_shopping_car_shop_checkbox = (CheckBox) view
					.findViewById(R.id.item_shopping_car_shop_checkbox);

			holder.v_item_shopping_car_parent_linetop = view
					.findViewById(R.id.v_item_shopping_car_parent_linetop);

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
			// Only group holders are reset, since resetViewHolder touches only the group fields.
			resetViewHolder(holder);
		}
		// 给店铺名称赋值
		holder.item_shopping_car_shop_textview_shopname
				.setText(mList.get(groupPosition).getSupplierName());
		// Ends true only when the item list is non-empty and every item is selected; the loop
		// stops at the first unselected item. With no items the flag stays false.
		boolean isSelectAll = false;
		for (int i = 0; i < mList.get(groupPosition).getCartItemList().size(); i++) {
			if (mList.get(groupPosition).getCartItemList().get(i).isSelect()) {
				isSelectAll = true;
			} else {
				isSelectAll = false;
			}
			if (!isSelectAll) {
				break;
			}
		}
		// 判断是不是第一个
		if (groupPosition == mList.size() || groupPosition == 0) {

			// The top divider is hidden for the first supplier, so it only separates suppliers
			// from the ones above them.
			holder.v_item_shopping_car_parent_linetop
					.setVisibility(View.GONE);
		} else {
			holder.v_item_shopping_car_parent_linetop
					.setVisibility(View.VISIBLE);
		}
		// 店铺全选的点击事件
		holder.item_shopping_car_shop_checkbox
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Selecting a group skips items with quantity 0. Example: 3 items, one
						// with quantity 0, gives 2 selected; on rebind isSelectAll finds the
						// unselected one, so the group flag and box fall back to unchecked.
						if (!mList.get(groupPosition).isSelect()) {
							for (int i = 0; i < mList.get(groupPosition).getCartItemList().size(); i++) {

								if (mList.get(groupPosition).getCartItemList().get(i).getQuantity() > 0) {
									mList.get(groupPosition).getCartItemList().get(i)
											.setSelect(true);
								}

							}
							mList.get(groupPosition).setSelect(true);
						} else {

							// Clearing selects nothing conditionally, so every item, including
							// zero-quantity ones, becomes unselected.
							for (int i = 0; i < mList.get(groupPosition).getCartItemList().size(); i++) {
								mList.get(groupPosition).getCartItemList().get(i)
										.setSelect(false);

							}
							mList.get(groupPosition).setSelect(false);
						}

						ShoppingCarListAdapter.this.notifyDataSetChanged();
					}
				});

		// 判断商品是不是全部选择中如果是选中的话请商品选择
		if (isSelectAll) {
			mList.get(groupPosition).setSelect(true);
			holder.item_shopping_car_shop_checkbox.setChecked(true);
		} else {
			mList.get(groupPosition).setSelect(false);
			holder.item_shopping_car_shop_checkbox.setChecked(false);

		}
		// 根据每个节点上面的选择状态 对每个父节点进行选中和非选中
		if (mList.get(groupPosition).isSelect()) {
			holder.item_shopping_car_shop_checkbox.setChecked(true);
		} else {
			holder.item_shopping_car_shop_checkbox.setChecked(false);
		}
		// 进行判断获取到当前的状态
		if (mList.get(groupPosition).isEdit()) {
			// The title text mirrors the group's edit flag at bind time, which the click listener
			// below relies on when it compares the text.
			holder.item_shopping_car_text_view_title_edit.setText("完成");
		} else {
			holder.item_shopping_car_text_view_title_edit.setText("编辑");
		}
		holder.item_shopping_car_text_view_title_edit
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 判断字体改变
						if ("编辑".equals(holder.item_shopping_car_text_view_title_edit
								.getText().toString())) {
							// 进入编辑状态
							for (int i = 0; i < mList.get(groupPosition).getCartItemList().size(); i++) {
								mList.get(groupPosition).getCartItemList().get(i)
								.setEdit(true);
							}
							// Setting the group flag is what switches the child rows' panels,
							// since getChildView reads only the group's isEdit.
							mList.get(groupPosition).setEdit(true);
							holder.item_shopping_car_text_view_title_edit
									.setText("完成");
							ShoppingCarListAdapter.this.notifyDataSetChanged();
						} else {
							// 退出编辑状态
							holder.item_shopping_car_text_view_title_edit
									.setText("编辑");
							for (int i = 0; i < mList.get(groupPosition).getCartItemList().size(); i++) {
								mList.get(groupPosition).getCartItemList().get(i)
								.setEdit(false);
								
							}
							mList.get(groupPosition).setEdit(false);
							ShoppingCarListAdapter.this.notifyDataSetChanged();
						}
					}
				});
		return view;
	}
	


	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Item rows are not list-selectable; all their interaction goes through the listeners set
		// in getChildView.
		return false;
	}

	/**
	 * 当notifyDataSetChanged()方法执行时会触发此方法
	 */
	@Override
	public void notifyDataSetChanged() {
		// Every model change in this class ends here, so the total price and the header checkbox
		// are refreshed after each toggle.
		super.notifyDataSetChanged();
		// 因为adapter的改变 引起总的价格变化 刷新价格改变
		ShoppingCarActivity.allPrice();
		// 然后控制全部商品的checmbox 是否选择
		boolean isSelectAll = false;
		// Items with quantity 0 are ignored, and the result carries across groups. Example: groups
		// A (all selectable items selected) then B (one selectable item unchecked) gives true
		// after A, then false and a stop in B. A first group with no items or only zero-quantity
		// items leaves it false, which stops the scan and unchecks the header.
		for (int i = 0; i < mList.size(); i++) {
			for (int j = 0; j < mList.get(i).getCartItemList().size(); j++) {
				if (mList.get(i).getCartItemList().get(j).getQuantity() > 0) {
					if (mList.get(i).getCartItemList().get(j).isSelect()) {
						isSelectAll = true;
					} else {
						isSelectAll = false;
						break;
					}
				}
			}
			if (!isSelectAll) {
				break;
			}
		}
		// 是否被选择
		if (isSelectAll) {
			// Writes to a static view on ShoppingCarActivity, so that activity's views must exist
			// whenever this adapter is notified.
			ShoppingCarActivity.activity_shopping_car_checkbox_all.setChecked(true);
		} else {
			ShoppingCarActivity.activity_shopping_car_checkbox_all
					.setChecked(false);
		}

	}

	// 用于更新数据
	public void refreshShoppingCar(String msg) {
		// Sent as a broadcast with the fixed action string; the "refresh" extra carries the
		// caller's tag, either "refresh" or "add".
		Intent intent = new Intent("com.cytalia.myo2o.shopping.notifa");
		intent.putExtra("refresh", msg);
		mContext.sendBroadcast(intent);
	}

	/**
	 * Static class holding the adapter explicitly; request inputs and outputs are exchanged
	 * through the adapter's fields, not through the Message.
	 */
	static class CartAddHandler extends HandlerHelp {
		final ShoppingCarListAdapter adapter;

		public CartAddHandler(ShoppingCarListAdapter adapter, Context context) {
			super(context);
			this.adapter = adapter;
		}

		@Override
		public void doTask(Message msg) throws PackageManager.NameNotFoundException, JSONException {
			// Both the ticket of the current user and a phone-info value from ActivityUtil are
			// sent along with the part number and change amount.
			adapter.entity = adapter.services.addToCart(UserInfo.getInstance().getTicket(),
							adapter.specificationId, adapter.editNum, ActivityUtil.getPhoneInfo(
											adapter.mContext, 1));
		}

		/**
		 * With no network nothing happens here, so any dialog opened by the click is not closed by
		 * this handler.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}

		@Override
		public void updateUI() {		
			// On success the dialog stays open here; only the failure branch closes it.
			if (adapter.entity.isSuccess()) {
				adapter.refreshShoppingCar("refresh");
			} else {
				Toast.makeText(adapter.mContext, adapter.entity.getMsg(), Toast.LENGTH_SHORT).show();
				adapter.dismissDoalog();
		
			}
		}
	}

	/**
	 * If the context is not a ShoppingCarActivity the cast fails, the exception is swallowed and
	 * no dialog is shown.
	 */
	public void showDialog() {
		try {
			((ShoppingCarActivity) mContext).showProgressDialog("正在修改");
		} catch (ClassCastException e) {
		}
	}

	/**
	 * Same cast rule as showDialog: a context of another type makes this a silent no-op.
	 */
	public void dismissDoalog() {
		try {
			((ShoppingCarActivity) mContext).dismissProgressDialog();
		} catch (ClassCastException e) {
		}
	}

	/*************** 内部类 *******************/
	static class ViewHolder {
		// 父节点编辑
		TextView item_shopping_car_text_view_title_edit;
		// 商店名称
		TextView item_shopping_car_shop_textview_shopname;
		/**
		 * Looked up in getGroupView but not otherwise used in this class.
		 */
		RelativeLayout item_shopping_car_shop_relativie;
		// 父节点的checkbox
		CheckBox item_shopping_car_shop_checkbox;
		// 父节点顶部的线
		View v_item_shopping_car_parent_linetop;
		// 子节点下面的线
		View v_item_shopping_car_linebo;
		// 左边商品相关 图片 名称 颜色 规格 价格 右边数量/个
		ImageView item_shopping_car_goods_image;
		/**
		 * Minus and plus buttons of the edit panel; both trigger CartAddHandler with a change of
		 * -1 or 1.
		 */
		ImageView item_shopping_car_goods_image_minus;
		ImageView item_shopping_car_goods_image_plus;
		/**
		 * Shows the bare quantity in the edit panel, while the display panel shows it prefixed
		 * with ×.
		 */
		TextView item_shopping_car_goods_text_num_edit;
		TextView item_shopping_car_goods_textview_name;
		TextView item_shopping_car_goods_textview_suk;
		TextView item_shopping_car_goods_textview_now_price;
		TextView item_shopping_car_goods_textview_num;
		// 子View
		RelativeLayout item_shopping_car_goods_relative_left;
		/**
		 * The display panel and edit panel are toggled as a pair: exactly one is visible for any
		 * bound child row.
		 */
		RelativeLayout item_shopping_car_goods_relative_des;
		RelativeLayout item_shopping_car_goods_relative_edit;
		// 子节点下面的checkbox
		CheckBox item_shopping_car_goods_check;
		// 编辑界面的相关
		TextView item_shopping_car_goods_textview_name_edit;
		/**
		 * Delete control inside the edit panel, so it is reachable only while the group is in edit
		 * mode.
		 */
		TextView item_shopping_car_goods_textview_delete;

	}

	/**
	 * 重置布局
	 */
	public void resetViewHolder(ViewHolder holder) {
		// Clears only the two group text views; both are set again further down in getGroupView,
		// so this reset guarantees no stale text if binding stops early.
		holder.item_shopping_car_text_view_title_edit.setText("");
		holder.item_shopping_car_shop_textview_shopname.setText("");
		
	}


	/**
	 * Mirrors CartAddHandler, but calls deleteCartItem and ignores editNum.
	 */
	static class CartDeleteHandler extends HandlerHelp {
		final ShoppingCarListAdapter adapter;

		public CartDeleteHandler(ShoppingCarListAdapter adapter, Context context) {
			super(context);
			this.adapter = adapter;
		}

		@Override
		public void doTask(Message msg) throws PackageManager.NameNotFoundException, JSONException {
			// Removes the item identified by specificationId, using the same ticket and phone-info
			// arguments as the add request.
			adapter.entity = adapter.services.deleteCartItem(UserInfo.getInstance()
							.getTicket(), adapter.specificationId, ActivityUtil.getPhoneInfo(
											adapter.mContext, 1));
		
		}

		/**
		 * No-network case does nothing, leaving any progress dialog opened by the delete click in
		 * place.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}

		@Override
		public void updateUI() {

			if (adapter.entity.isSuccess()) {
				// A successful delete broadcasts "add" rather than "refresh". A receiver telling
				// the two apart depends on this value. A failed delete shows the server's message
				// and closes the dialog.
				adapter.refreshShoppingCar("add");
			} else {
				Toast.makeText(adapter.mContext, adapter.entity.getMsg(), Toast.LENGTH_SHORT).show();
				adapter.dismissDoalog();
			}
		}
	}

}
