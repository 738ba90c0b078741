/*
 * Shows the order confirmation screen and submits the order. setModel loads an order preview
 * through one of three handlers, chosen from the "secBuy" and "cart" intent extras: a flash-sale
 * item, a cart, or a single item. order() turns the preview into supplier groups in mList, picks
 * the default address, applies the company ticket and then starts CalcFreightHandler, which
 * rebuilds allPrice from server freight and fills freightArray and allSkuId. Submit reads the
 * receiver, note and ticket split back from the views and fields and starts the matching create
 * handler. On success StatisticsHandler fetches the balance and opens PayOnlineActivity. The
 * handlers share state only through this activity's fields, so a preview must finish loading
 * before freight or submit can read it.
 */
package com.cytalia.myo2o.activity.order;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.setting.ReceivingAddressActiviyt;
import com.cytalia.myo2o.adapter.FirmOrderAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.service.CreateOrderService;
import com.cytalia.myo2o.service.FirmOrderService;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.service.StatisticsService;
import com.cytalia.myo2o.entity.address.data.DataEntity;
import com.cytalia.myo2o.entity.createorder.CreateOrderEntity;
import com.cytalia.myo2o.entity.firm.FirmEntity;
import com.cytalia.myo2o.entity.firm.ShippingAddressList;
import com.cytalia.myo2o.entity.firm.carfirm.FirmShoppingCarEntity;
import com.cytalia.myo2o.entity.firm.carfirm.data.cart.Cart;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.shoppingcar.data.cart.allItems.AllItems;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONException;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Only back, the address rows and submit go through onClick; the checkbox listeners and
 * onActivityResult also change the shown total.
 */
public class FirmOrderActivity extends BaseNewActivity implements
		View.OnClickListener {

	/**
	 * Result code that onActivityResult checks before it reads the chosen address from the
	 * returned "address" bundle.
	 */
	public final static int SELECT_ADDRESS = 200;
	public final static int SELECT_COLL_ADDRESS = 202;
	// 收货地址
	private ImageView activity_firm_order_imageview_title;
	/**
	 * The receiver views carry display prefixes that submit strips before sending the text as
	 * order fields.
	 */
	private TextView activity_firm_order_textview_person_name;
	private TextView activity_firm_order_textview_person_num;
	private TextView activity_firm_order_textview_person_address;

	// 门店取货
	private TextView tv_activity_firm_order_collget;
	/**
	 * Written only by setAllPrice.
	 */
	private TextView activity_firm_order_textview_price_all;
	private Button activity_firm_order_button_price_all_submit;

	private RelativeLayout activity_firm_order_relative_order_discount;
	private RelativeLayout activity_firm_order_relative_order_companyTicket;
	private RelativeLayout activity_firm_order_relative_address;
	private CheckBox activity_firm_order_checkbox_order_discount;
	CheckBox activity_firm_order_checkbox_order_companyTicket;
	private TextView activity_firm_order_textview_order_discount;
	private TextView activity_firm_order_textview_order_companyTicket;
	private TextView activity_firm_order_text_address_no;
	TextView activity_firm_order_textview_express;
	private ExpandableListView activity_firm_order_listview;
	private FirmOrderAdapter adapter;
	private SharedPreferences sp;
	private String getexp_name;
	private String getexp_tel;
	/**
	 * Sum of maxCompanyTicket times quantity over every item in mList. order() and the ticket
	 * listener reset it to 0 before summing again.
	 */
	double num = 0;
	/**
	 * Shown total. order() and CalcFreightHandler rebuild it from zero, and the two checkbox
	 * listeners adjust it by adding or subtracting.
	 */
	double allPrice = 0.00;
	double point = 0.00;

	// 输入信息
	private TextView activity_firm_order_edittext_message;
	StatisticsService seservice;
	// 收货人信息Handler需要用到的
	String name;
	String phone;
	String mobile;
	String address;

	// 发票信息Handler需要用到的
	String invoiceTitle;
	String isInvoice;

	// 备注Handler需要用到的
	String note;

	// 标准商品ID
	String specificationId;

	// 商品信息
	String specificationAndComtic;

	// 地址信息
	private Map<String, Double> mapLatLng;

	// 收货地址ID
	long shippingAddressId;
	/**
	 * Filled by the create handlers; StatisticsHandler later reads its order id and real price for
	 * the payment screen.
	 */
	CreateOrderEntity orderEntity;
	CreateOrderService orderService;

	// 参与显示的订单
	List<Cart> mList;

	StatisticsEntity seentity;

	double balance;

	// 判断是不是秒杀的
	private Boolean isSecBuy;

	// 优惠卷
	String usePoint;

	private String[] noteArr;
	DecimalFormat df = new DecimalFormat("###0.0");

	// 以下针对购物车生成订单的参数
	List<String> allSkuId = new ArrayList<String>();
	/**
	 * Per-index freight values parsed from the calculateFreight response in
	 * CalcFreightHandler.updateUI.
	 */
	String[] freightArray;
	/**
	 * Part number and quantity pairs joined by commas, for example "A_2,B_1" for two of A and one
	 * of B.
	 */
	String sku_nums;
	GeneralEntity clacFreightGeneralEntity;
	MallService clacFreightServices;

	// 优惠券
	double use_company_ticket;

	 FirmShoppingCarEntity firmShoppingCarEntity;
	 FirmOrderService firmOrderBaseService;
	 FirmEntity firmEntity;
	// 总运费
	double totalFreightPrice;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_firm_order);
	}

	/**
	 * Returns true, and shows the loading dialog, only when a specificationId extra exists. Every
	 * load request uses that id.
	 */
	@Override
	public boolean getIntentValue() {
		specificationId = getIntent().getStringExtra("specificationId");
		if (specificationId != null) {
			showProgressDialog("正在加载中...");
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void setupView() {
		activity_firm_order_imageview_title = getImageView(R.id.activity_firm_order_imageview_title);
		activity_firm_order_textview_person_name = getTextView(R.id.activity_firm_order_textview_person_name);
		activity_firm_order_textview_person_num = getTextView(R.id.activity_firm_order_textview_person_num);
		activity_firm_order_textview_person_address = getTextView(R.id.activity_firm_order_textview_person_address);
		activity_firm_order_textview_price_all = getTextView(R.id.activity_firm_order_textview_price_all);
		activity_firm_order_listview = (ExpandableListView) findViewById(R.id.activity_firm_order_listview);
		activity_firm_order_relative_order_discount = getRelativeLayout(R.id.activity_firm_order_relative_order_discount);
		activity_firm_order_relative_address = getRelativeLayout(R.id.activity_firm_order_relative_address);
		activity_firm_order_text_address_no = getTextView(R.id.activity_firm_order_text_address_no);
		activity_firm_order_textview_express = getTextView(R.id.activity_firm_order_textview_express);
		activity_firm_order_button_price_all_submit = getButton(R.id.activity_firm_order_button_price_all_submit);
		activity_firm_order_edittext_message = getTextView(R.id.activity_firm_order_edittext_message);
		activity_firm_order_relative_order_companyTicket = getRelativeLayout(R.id.activity_firm_order_relative_order_companyTicket);
		activity_firm_order_textview_order_discount = getTextView(R.id.activity_firm_order_textview_order_discount);
		activity_firm_order_textview_order_companyTicket = getTextView(R.id.activity_firm_order_textview_order_companyTicket);
		tv_activity_firm_order_collget = getTextView(R.id.tv_activity_firm_order_collget);
		activity_firm_order_checkbox_order_discount = getCheckBox(R.id.activity_firm_order_checkbox_order_discount);
		activity_firm_order_checkbox_order_companyTicket = getCheckBox(R.id.activity_firm_order_checkbox_order_companyTicket);

	}

	/**
	 * The services must be built before a load handler starts, because each handler's doTask calls
	 * one of them. The dispatch order is flash sale first, then cart, then single item.
	 */
	@Override
	public void setModel() {
		sp = getSharedPreferences("config", MODE_PRIVATE);
		isSecBuy = getIntent().getBooleanExtra("secBuy", false);
		mList = new ArrayList<Cart>();

		// Hides the expand arrow; order() expands every group itself.
		activity_firm_order_listview.setGroupIndicator(null);

		adapter = new FirmOrderAdapter(context, mList);
		activity_firm_order_listview.setAdapter(adapter);

		firmOrderBaseService = new FirmOrderService(context);
		seservice = new StatisticsService(context);
		clacFreightServices = new MallService(context);
		mList.clear();
		// 秒杀

		if (isSecBuy) {
			new SecBuyFirmOrderHandler(context).execute();
		} else {
			if (getIntent().getBooleanExtra("cart", false)) {
				new CartFirmOrder(context).execute();
			} else {
				new FirmOrderHandler(context).execute();
			}
		}

		activity_firm_order_imageview_title.setOnClickListener(this);
		activity_firm_order_relative_address.setOnClickListener(this);

		orderService = new CreateOrderService(context);
		activity_firm_order_button_price_all_submit.setOnClickListener(this);
		activity_firm_order_text_address_no.setOnClickListener(this);

		// Subtracts point on check and adds it back on uncheck, so toggling twice restores the
		// total before setAllPrice redraws it.
		activity_firm_order_checkbox_order_discount
				.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						if (isChecked) {
							// 选中
							allPrice = CommonUtil.sub(allPrice, point);
						} else {
							allPrice = CommonUtil.add(allPrice, point);
						}
						setAllPrice();
					}
				});

		// Each toggle sums num again from zero, then moves the total by the smaller of num and the
		// available ticket. That amount comes from firmEntity for single items and from
		// firmShoppingCarEntity for carts. Example: items with a max ticket of 5 times quantity 2
		// and 3 times quantity 1 give num 13. With 10 available, 10 is subtracted on check and
		// added back on uncheck; with 20 available, 13 moves.
		activity_firm_order_checkbox_order_companyTicket
				.setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						num = 0;
						if (!getIntent().getBooleanExtra("cart", false)) {
							if (isChecked) {
								// 选中
								int diclistSize = mList.size();
								for (int i = 0; i < diclistSize; i++) {
									int diclistitemSize = mList.get(i)
											.getCartItemList().size();
									for (int j = 0; j < diclistitemSize; j++) {
										AllItems num1 = mList
												.get(i).getCartItemList()
												.get(j);
										num += num1.getMaxCompanyTicket()
												* num1.getQuantity();
									}
								}
								// Caps the deduction at the available ticket; when num equals it,
								// num itself is used.
								if (num > firmEntity.getData()
												.getCompanyTicket()) {
									allPrice = CommonUtil.sub(allPrice,
													firmEntity
															.getData()
															.getCompanyTicket());
								} else {
									allPrice = CommonUtil.sub(allPrice, num);
								}
							} else {
								// 未选中
								int diclistSize = mList.size();
								for (int i = 0; i < diclistSize; i++) {
									int diclistitemSize = mList.get(i)
											.getCartItemList().size();
									for (int j = 0; j < diclistitemSize; j++) {
										AllItems num1 = mList
												.get(i).getCartItemList()
												.get(j);
										num += (num1.getMaxCompanyTicket()
												* num1.getQuantity());
									}
								}
								if (num > firmEntity.getData()
										.getCompanyTicket()) {
									allPrice = CommonUtil.add(allPrice,
													firmEntity.getData()
															.getCompanyTicket());
								} else {
									allPrice = CommonUtil.add(allPrice,
											num);
								}
							}
						} else {
							if (isChecked) {
								// 选中
								int diclistSize = mList.size();
								for (int i = 0; i < diclistSize; i++) {
									int diclistitemSize = mList.get(i)
											.getCartItemList().size();
									for (int j = 0; j < diclistitemSize; j++) {
										AllItems num1 = mList
												.get(i).getCartItemList()
												.get(j);
										num += num1.getMaxCompanyTicket()
												* num1.getQuantity();
									}
								}
								if (num > firmShoppingCarEntity.getData()
												.getCompanyTicket()) {
									allPrice = CommonUtil.sub(allPrice,
											firmShoppingCarEntity.getData()
															.getCompanyTicket());
								} else {
									allPrice = CommonUtil.sub(allPrice, num);
								}
							} else {
								// 未选中
								int diclistSize = mList.size();
								for (int i = 0; i < diclistSize; i++) {
									int diclistitemSize = mList.get(i)
											.getCartItemList().size();
									for (int j = 0; j < diclistitemSize; j++) {
										AllItems num1 = mList
												.get(i).getCartItemList()
												.get(j);
										num += (num1.getMaxCompanyTicket()
												* num1.getQuantity());
									}
								}
								if (num > firmShoppingCarEntity.getData()
										.getCompanyTicket()) {
									allPrice = CommonUtil.add(allPrice,
											firmShoppingCarEntity.getData()
															.getCompanyTicket());
								} else {
									allPrice = CommonUtil.add(allPrice, num);
								}
							}
						}
						setAllPrice();
					}
				});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activity_firm_order_imageview_title:
			// 返回
			finish();
			break;
		// Passes the current receiver name and phone to the picker. Request code 100 makes
		// onActivityResult reload the preview unless an address comes back.
		case R.id.activity_firm_order_relative_address:
			Intent intent = new Intent(context, SelectAddressActivity.class);
			intent.putExtra("name", getexp_name);
			intent.putExtra("tel", getexp_tel);
			startActivityForResult(intent, 100);
			break;
		case R.id.activity_firm_order_text_address_no:
			// 无地址时,去选择收获地址
			Intent intent1 = new Intent(context, SelectAddressActivity.class);
			startActivityForResult(intent1, 100);
			break;
		case R.id.activity_firm_order_button_price_all_submit:
			// 支付
			if (shippingAddressId == 0) {
				ActivityUtil.showToast(context, "收货地址不能为空");
				break;
			}

			showProgressDialog("正在支付");

			// 收货人信息
			name = activity_firm_order_textview_person_name.getText()
					.toString().replace("收货人：", "");
			phone = activity_firm_order_textview_person_num.getText()
					.toString();
			mobile = "";
			// Drops the address prefix the same way; the phone view has no prefix.
			address = activity_firm_order_textview_person_address.getText()
					.toString().replace("收货地址：", "");
			// 发票信息
			invoiceTitle = "";
			isInvoice = "";
			// 备注
			note = activity_firm_order_edittext_message.getText().toString();

			// specificationAndComtic is rebuilt only while the ticket box is checked; otherwise it
			// is cleared.
			specificationAndComtic = null;
			if (activity_firm_order_checkbox_order_companyTicket.isChecked()) {
				// 商品信息
				if(getIntent().getBooleanExtra("cart", false)){
					specificationAndComtic = "";
					double totalDis = firmShoppingCarEntity.getData().getCompanyTicket();
					int recentSupplerCount = mList.size();
					allSkuId.clear();
					for (int k = 0; k < recentSupplerCount; k++) {
						List<AllItems> itemList = mList.get(k)
								.getCartItemList();
						int size = itemList.size();

						for (int j = 0; j < size; j++) {
							AllItems item = itemList.get(j);
							allSkuId.add(item.getPartNumber());

							if (item.getMaxCompanyTicket() > 0) {
								String disStr = "";
								if (totalDis > item.getMaxCompanyTicket()
										* item.getQuantity()) {
									disStr = item.getPartNumber() + "_"+ item.getMaxCompanyTicket()* item.getQuantity();
									totalDis -= item.getMaxCompanyTicket()* item.getQuantity();
								} else {
									disStr = item.getPartNumber() + "_"+ totalDis;
									totalDis = 0;
								}

								if (specificationAndComtic
										.equals("")) {
									specificationAndComtic += disStr;
								} else {
									specificationAndComtic += ","
											+ disStr;
								}
							}
						}
					}
					for (int j = 0; j < mList.size(); j++) {
					}

				}else{
					// A single item has exactly one entry, so the first item of the first group
					// sets the cap: the smaller of max times quantity and the available ticket,
					// keyed by specificationId.
					double totalDis = firmEntity.getData().getCompanyTicket();
					double maxVaule = mList.get(0).getCartItemList().get(0).getMaxCompanyTicket();
					if(totalDis>maxVaule*mList.get(0).getCartItemList().get(0).getQuantity()){
						this.specificationAndComtic = specificationId
								+ "_"
								+ mList.get(0).getCartItemList().get(0).getMaxCompanyTicket()*mList.get(0).getCartItemList().get(0).getQuantity();
					}else{
						this.specificationAndComtic = specificationId
								+ "_"
								+ 	firmEntity.getData().getCompanyTicket();
					}
				}
			}

			// 判断是否是秒杀
			if (isSecBuy) {
				new CreateSecBuyOrderHandler(context).execute();

			} else {
				if(getIntent().getBooleanExtra("cart", false)){
					new CartCreateOrderHandler(context).execute();
				}else{
					new CreateOrderHandler(context).execute();
				}
			}

			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A chosen address updates the receiver views and id and swaps the "no address" prompt for
		// the address block. Freight is then recalculated, since it depends on the address.
		if (resultCode == SELECT_ADDRESS) {
			DataEntity e = (DataEntity) data.getBundleExtra("address").getSerializable("address");
			activity_firm_order_textview_person_name.setText("收货人：" + e.getName());
			activity_firm_order_textview_person_num.setText(e.getPhone());
			activity_firm_order_textview_person_address.setText("收货地址：" + e.getCityName()+e.getProvinceName()+e.getAreaName()+e.getAddress());
			activity_firm_order_text_address_no.setVisibility(View.GONE);
			activity_firm_order_relative_address.setVisibility(View.VISIBLE);
			shippingAddressId = e.getId();
			// Avoids stacking a second dialog when one is already open.
			if(!progressDialogIsShow()){
				showProgressDialog("正在加载中...");
			}
			new CalcFreightHandler(context).execute();

		} else {
			// Coming back from the address screen without a choice reloads the whole preview.
			if(requestCode==100){
				// order() appends to mList, so clearing first keeps groups from appearing twice.
				mList.clear();
				if (isSecBuy) {
					new SecBuyFirmOrderHandler(context).execute();
				} else {
					if (getIntent().getBooleanExtra("cart", false)) {
						new CartFirmOrder(context).execute();
					} else {
						new FirmOrderHandler(context).execute();
					}
				}
			}

			// 是否返回主页面（付款成功）
			if (resultCode == 9000) {
				finish();
			}
		}
	}

	/**
	 * doTask builds sku_nums and allSkuId from mList and asks the mall service for freight at
	 * shippingAddressId. updateUI parses the per-item freight, shows the total and rebuilds
	 * allPrice as item price times quantity plus freight, minus the applied ticket when the box is
	 * checked.
	 */
	public class CalcFreightHandler extends HandlerHelp {

		public CalcFreightHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			StringBuffer skuNums = new StringBuffer();
			allSkuId.clear();
			if (mList != null && mList.size() > 0) {
				int recentSupplerCount = mList.size();

				for (int k = 0; k < recentSupplerCount; k++) {
					List<AllItems> itemList = mList.get(k).getCartItemList();
					int size = itemList.size();

					for (int j = 0; j < size; j++) {
						AllItems item = itemList.get(j);
						allSkuId.add(item.getPartNumber());
						skuNums.append(
								item.getPartNumber() + "_"
										+ item.getQuantity()).append(",");
					}
				}
			}

			// 去掉末尾的逗号
			sku_nums = skuNums.toString();
			// Drops the trailing comma; an empty mList leaves the string empty.
			if(sku_nums.length()>0){
				sku_nums = sku_nums.substring(0, sku_nums.length()-1);
			}

			clacFreightGeneralEntity = clacFreightServices.calculateFreight(
					shippingAddressId, sku_nums);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(FirmOrderActivity.context, "请检查网络连接");
			dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			try {
				if (clacFreightGeneralEntity != null
						&& clacFreightGeneralEntity.isSuccess()) {
					String data = clacFreightGeneralEntity.getData();
					// Cuts off the first and last characters and leaves a comma-separated list of
					// numbers. Example: "[5,0,3.5]" becomes "5,0,3.5", split into three values,
					// which total 8.5.
					if(data!=null&&data.length()>2){
						data = data.substring(1, data.length()-1);
					}

					freightArray = data.split(",");

					totalFreightPrice = 0;
					if (freightArray != null) {
						for (String freight : freightArray) {

							totalFreightPrice += Double
									.parseDouble(freight);
						}
					}

					if (totalFreightPrice == 0) {
						activity_firm_order_textview_express.setText("免运费");
					} else {
						activity_firm_order_textview_express.setText("￥"
								+ CommonUtil.getTwoF(totalFreightPrice));
					}
					// Starts from zero so that each freight recalculation replaces the totals from
					// order() instead of adding to them; item freight is left out here in favour
					// of the server values.
					allPrice = 0;
					if (mList != null && mList.size() > 0) {
						int recentSupplerCount = mList.size();

						for (int k = 0; k < recentSupplerCount; k++) {
							List<AllItems> itemList = mList.get(k)
									.getCartItemList();
							int size = itemList.size();
							for (int j = 0; j < size; j++) {
								AllItems item = itemList.get(j);
								allPrice += item.getPrice()
										* item.getQuantity();
							}
						}
					}
					// 默认情况下 运费 + 商品原价
					if (!activity_firm_order_checkbox_order_companyTicket
							.isChecked()) {
						allPrice += totalFreightPrice;
					} else {
						allPrice += totalFreightPrice;
						allPrice -= use_company_ticket;
					}
					setAllPrice();
				} else if (clacFreightGeneralEntity != null) {
					ActivityUtil.showToast(FirmOrderActivity.context,
							clacFreightGeneralEntity.getMsg());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				dismissProgressDialog();
			}
		}

		@Override
		public void error() {
			if (clacFreightGeneralEntity != null) {
				ActivityUtil.showToast(FirmOrderActivity.context, clacFreightGeneralEntity.getMsg());
			}
			dismissProgressDialog();
			super.error();
		}
	}

	/**
	 * Loads a flash-sale preview with the "buyNum" extra (default 1) and the "promotionId" extra
	 * (default 0), both sent as strings. A failed response closes the screen and shows the server
	 * message.
	 */
	class SecBuyFirmOrderHandler extends HandlerHelp {

		public SecBuyFirmOrderHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			firmEntity = firmOrderBaseService.getSecKillFirmOrder(
					UserInfo.getInstance().getTicket(), specificationId,
					getIntent().getIntExtra("buyNum", 1) + "",
					getIntent().getLongExtra("promotionId", 0) + "");
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			if (firmEntity.isSuccess()) {
				order();

			} else {
				finish();
				ActivityUtil.showToast(FirmOrderActivity.context, firmEntity.getMsg());
			}
		}
	}

	/**
	 * Loads a single-item preview for specificationId and the "buyNum" extra. On failure it closes
	 * the screen and shows the server message.
	 */
	class FirmOrderHandler extends HandlerHelp {

		public FirmOrderHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			firmEntity = firmOrderBaseService.getFirmOrder(
					UserInfo.getInstance().getTicket(), specificationId,
					getIntent().getIntExtra("buyNum", 1) + "");
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			if (firmEntity.isSuccess()) {
				order();

			} else {
				finish();
				ActivityUtil.showToast(FirmOrderActivity.context, firmEntity.getMsg());
			}
		}
	}
	
	/**
	 * Loads a cart preview by specificationId alone; no buy count is sent.
	 */
	class CartFirmOrder extends HandlerHelp {

		public CartFirmOrder(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			firmShoppingCarEntity = firmOrderBaseService.getCartFirmOrder(specificationId);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			if (firmShoppingCarEntity.isSuccess()) {
				order();
			} else {
				finish();
				ActivityUtil.showToast(FirmOrderActivity.context, firmShoppingCarEntity.getMsg());
			}
		}
	}

	class CartCreateOrderHandler extends HandlerHelp {

		public CartCreateOrderHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			// Pairs each SKU with the freight entry at the same index, and SKUs past the end of
			// freightArray get no entry. allSkuId is filled by CalcFreightHandler together with
			// the freight (and again in onClick while the ticket box is checked), in the same order.
			StringBuffer spuFreight =  new StringBuffer();
			int supplyCount = allSkuId.size();
			for(int m=0;m<supplyCount;m++){
				if(freightArray != null && m<freightArray.length){
					// id_freight , ;
					if (m != Math.min(supplyCount, freightArray.length) - 1) {
						spuFreight.append(allSkuId.get(m)+ "_" + freightArray[m]).append(",");
					}else{
						spuFreight.append(allSkuId.get(m)+ "_" + freightArray[m]);
					}
				}
			}

			orderEntity = orderService.createOrder(name, phone,
					mobile, address, invoiceTitle, isInvoice, note,
					specificationAndComtic, usePoint, shippingAddressId,spuFreight.toString());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {

		}

		@Override
		public void updateUI() {
			// On success it sends the custom broadcast with refresh "add", then looks up the
			// balance. The progress dialog stays open until StatisticsHandler closes it.
			if (orderEntity.isSuccess()) {
				Intent intent = new Intent(
						"com.cytalia.myo2o.shopping.notifa"); // 发送自定义广播的intent
				intent.putExtra("refresh", "add");
				sendBroadcast(intent);

				// 查询余额
				new StatisticsHandler(FirmOrderActivity.context).execute();
			} else {
				ActivityUtil.showToast(FirmOrderActivity.context,
						orderEntity.getMsg());
				dismissProgressDialog();
			}
		}
	}
	
	/**
	 * Must run once per loaded preview on an empty mList. It resets the totals, fills mList,
	 * applies address and ticket through the set*FirmModel methods, then sums item price times
	 * quantity plus item freight. It ends by starting CalcFreightHandler, which replaces these
	 * totals with server freight.
	 */
	public void order(){
		allPrice = 0;
		num = 0;

		if(getIntent().getBooleanExtra("cart", false)){
			mList.addAll(firmShoppingCarEntity.getData().getCart());

			setCarFirmModel();
		}else{
			// A single-item preview becomes one synthetic group. It needs at least one item,
			// because the first item supplies the supplier id and name.
			Cart cartModel = new Cart();
			List<AllItems> orderList = firmEntity
					.getData().getCart();
			cartModel.setSupplierId(orderList.get(0).getSupplierId());
			cartModel.setSupplierName(orderList.get(0).getSupplierName());
			cartModel.setCartItemList(orderList);

			mList.add(cartModel);

			setCommFirmModel();
		}


		// Refreshes the adapter before expandGroup so the new groups exist.
		adapter.notifyDataSetChanged();
		// 运费
		totalFreightPrice = 0;
		int diclistSize = mList.size();
		for (int i = 0; i < diclistSize; i++) {
			activity_firm_order_listview.expandGroup(i);
			int diclistitemSize = mList.get(i).getCartItemList().size();
			Cart c = mList.get(i);
			for (int j = 0; j < diclistitemSize; j++) {
				AllItems num1 = c.getCartItemList().get(j);
				allPrice = allPrice + num1.getPrice() * num1.getQuantity()
						+ num1.getFreight();
				totalFreightPrice += num1.getFreight();
			}
		}
		// Runs after every group is expanded, so the measured height includes the child rows.
		ActivityUtil.setListViewHeightBasedOnChildren(activity_firm_order_listview);

		totalFreightPrice =  Double.parseDouble(totalFreightPrice + "");
		activity_firm_order_relative_order_discount
				.setVisibility(View.GONE);

		activity_firm_order_checkbox_order_discount
				.setChecked(false);

		if (totalFreightPrice == 0) {
			activity_firm_order_textview_express.setText("免运费");
		} else {
			activity_firm_order_textview_express.setText("￥"
					+ CommonUtil.getTwoF(totalFreightPrice));
		}

		setAllPrice();

		new CalcFreightHandler(context).execute();
	}

	/**
	 * Chooses the first address with send equal to 1, or else the first address, and shows it. It
	 * then sets the ticket text and use_company_ticket to the smaller of num and the cart's
	 * available ticket, and subtracts that from allPrice. Example: num 13 with 10 available gives
	 * 10; with 20 available it gives 13.
	 */
	private void setCarFirmModel(){
		List<ShippingAddressList> addList = firmShoppingCarEntity
				.getData().getShippingAddressList();
		// With no address the id is 0 and the "no address" prompt replaces the address block.
		// Submit shows a toast and stops until one is chosen.
		if (addList == null || addList.size() == 0) {
			shippingAddressId = 0;
			activity_firm_order_text_address_no
					.setVisibility(View.VISIBLE);
			activity_firm_order_relative_address
					.setVisibility(View.GONE);
		} else {
			// Each entry that is not the default selects index 0 again until a send-equals-1 entry
			// is found and breaks the loop.
			for (int i = 0; i < addList.size(); i++) {
				if (addList.get(i).getSend() == 1) {
					selectAddress(i);
					shippingAddressId = addList.get(i).getId();
					break;
				} else {
					selectAddress(0);
					shippingAddressId = addList.get(0).getId();
				}
			}
			activity_firm_order_text_address_no
					.setVisibility(View.GONE);
			activity_firm_order_relative_address
					.setVisibility(View.VISIBLE);
		}

		// 优惠券
		if (firmShoppingCarEntity.getData().getCompanyTicket() <= 0) {
			activity_firm_order_relative_order_companyTicket
					.setVisibility(View.GONE);

			activity_firm_order_checkbox_order_companyTicket
					.setChecked(false);
		} else {
			int totalSupplerCount = mList.size();
			for (int q = 0; q < totalSupplerCount; q++) {
				int sizeTotal = mList.get(q).getCartItemList()
						.size();
				Cart ss = mList.get(q);
				for (int j = 0; j < sizeTotal; j++) {
					AllItems item = ss
							.getCartItemList().get(j);
					num += (item.getMaxCompanyTicket()
							* item.getQuantity());
				}
			}

			// A num of 0 means no item accepts the ticket, so the row is hidden just as it is when
			// no ticket is available.
			if (num != 0) {

				if(num>firmShoppingCarEntity.getData().getCompanyTicket()){
					allPrice = CommonUtil
							.sub(allPrice,
									Double.parseDouble(firmShoppingCarEntity
											.getData()
											.getCompanyTicket()
											+ ""));

					activity_firm_order_textview_order_companyTicket
							.setText("可使用"
									+ CommonUtil
											.getTwoF(firmShoppingCarEntity
													.getData()
													.getCompanyTicket())
									+ "员工福利券抵￥："
									+ CommonUtil
											.getTwoF(firmShoppingCarEntity
													.getData()
													.getCompanyTicket())
									+ "元");
					use_company_ticket = firmShoppingCarEntity.getData().getCompanyTicket();
				}else{
					allPrice = CommonUtil
							.sub(allPrice,
									Double.parseDouble(num + ""));

					activity_firm_order_textview_order_companyTicket
							.setText("可使用"
									+ CommonUtil.getTwoF(num)
									+ "员工福利券抵￥："
									+ CommonUtil.getTwoF(num)
									+ "元");
					use_company_ticket = num;
				}
			} else {
				//不可使用优惠券
				activity_firm_order_relative_order_companyTicket
						.setVisibility(View.GONE);

				activity_firm_order_checkbox_order_companyTicket
						.setChecked(false);
			}
		}

	}
	/**
	 * The same address choice and ticket cap as setCarFirmModel, read from the single-item or
	 * flash-sale preview in firmEntity.
	 */
	private void setCommFirmModel(){
		List<ShippingAddressList> addList = firmEntity
				.getData().getShippingAddressList();
		if (addList == null || addList.size() == 0) {
			shippingAddressId = 0;
			activity_firm_order_text_address_no
					.setVisibility(View.VISIBLE);
			activity_firm_order_relative_address
					.setVisibility(View.GONE);
		} else {
			for (int i = 0; i < addList.size(); i++) {
				if (addList.get(i).getSend() == 1) {
					selectAddress(i);
					shippingAddressId = addList.get(i).getId();
					break;
				} else {
					selectAddress(0);
					shippingAddressId = addList.get(0).getId();
				}
			}
			activity_firm_order_text_address_no
					.setVisibility(View.GONE);
			activity_firm_order_relative_address
					.setVisibility(View.VISIBLE);
		}

		// 优惠券
		if (firmEntity.getData().getCompanyTicket() <= 0) {
			activity_firm_order_relative_order_companyTicket
					.setVisibility(View.GONE);

			activity_firm_order_checkbox_order_companyTicket
					.setChecked(false);
		} else {
			int totalSupplerCount = mList.size();
			for (int q = 0; q < totalSupplerCount; q++) {
				int sizeTotal = mList.get(q).getCartItemList()
						.size();
				Cart ss = mList.get(q);
				for (int j = 0; j < sizeTotal; j++) {
					AllItems item = ss
							.getCartItemList().get(j);
					num += (item.getMaxCompanyTicket()
							* item.getQuantity());
				}
			}

			if (num != 0) {
				if(num>firmEntity.getData().getCompanyTicket()){
					allPrice = CommonUtil
							.sub(allPrice,
									Double.parseDouble(""
											+ firmEntity
											.getData()
											.getCompanyTicket()));
					activity_firm_order_textview_order_companyTicket.setText("可使用"
							+ CommonUtil.getTwoF(firmEntity
							.getData().getCompanyTicket())
							+ "员工福利券抵￥:"+ CommonUtil.getTwoF(firmEntity
							.getData().getCompanyTicket())+ "元");
					use_company_ticket=firmEntity.getData().getCompanyTicket();
				}else{
					allPrice = CommonUtil
							.sub(allPrice,
									Double.parseDouble(num + ""));

					activity_firm_order_textview_order_companyTicket
							.setText("可使用"
									+ CommonUtil.getTwoF(num)
									+ "员工福利券抵￥："
									+ CommonUtil.getTwoF(num)
									+ "元");
					use_company_ticket = num;
				}
			} else {
				//不可使用优惠券
				activity_firm_order_relative_order_companyTicket
						.setVisibility(View.GONE);

				activity_firm_order_checkbox_order_companyTicket
						.setChecked(false);
			}
		}

	}


	/**
	 * Runs after an order is created: fetches the balance, then opens PayOnlineActivity with the
	 * order id, real price, receiver name, note and balance. Every updateUI path then closes this
	 * screen, because the order already exists.
	 */
	class StatisticsHandler extends HandlerHelp {

		public StatisticsHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			seentity = seservice.getStatistics(UserInfo.getInstance()
					.getTicket());
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			// Without a network the screen still closes, since the order was already created.
			ActivityUtil.showToast(FirmOrderActivity.context, "请检查网络连接");
			dismissProgressDialog();
			finish();
		}

		@Override
		public void updateUI() {
			if (seentity.isSuccess()) {
				balance = seentity.getData().getBalance();
				Intent intent = new Intent(FirmOrderActivity.context, PayOnlineActivity.class);
				intent.putExtra("orderId", orderEntity.getData().getOrderId());
				intent.putExtra("realPrice", orderEntity.getData()
						.getRealPrice());
				intent.putExtra("name", name);
				intent.putExtra("note", note);
				intent.putExtra("balance", balance);
				startActivity(intent);
			} else {
				if (seentity != null) {
					ActivityUtil.showToast(FirmOrderActivity.context,
							seentity.getMsg());
				}
			}
			finish();
			dismissProgressDialog();
		}

		@Override
		public void error() {
			if (seentity != null) {
				ActivityUtil.showToast(FirmOrderActivity.context,
						seentity.getMsg());
			}
			finish();
			dismissProgressDialog();
			super.error();
		}
	}

	/**
	 * The quantity comes from the first item of the flash-sale preview and the promotion id from
	 * the intent. The freight sent is the total from CalcFreightHandler.
	 */
	class CreateSecBuyOrderHandler extends HandlerHelp {

		public CreateSecBuyOrderHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			orderEntity = orderService.createSecKillOrder(specificationId, firmEntity.getData().getCart().get(0).getQuantity()+"", name, phone,
					mobile, address,invoiceTitle, isInvoice, note,
				 specificationAndComtic, usePoint,getIntent().getLongExtra("promotionId", 0)+"",
					shippingAddressId,totalFreightPrice);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(getApplicationContext(), "请检查网络连接");
			dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			if (orderEntity.isSuccess()) {
				new StatisticsHandler(FirmOrderActivity.context).execute();
			} else {
				if (orderEntity != null) {
					ActivityUtil.showToast(FirmOrderActivity.context,
							orderEntity.getMsg());
					// A failed flash-sale order closes the screen; a failed ordinary order leaves
					// it open.
					finish();
					dismissProgressDialog();
				}
			}
		}

		@Override
		public void error() {
			super.error();
			if (orderEntity != null) {
				ActivityUtil.showToast(FirmOrderActivity.context,
						orderEntity.getMsg());
			}
			dismissProgressDialog();
		}
	}

	/**
	 * Sends the single item with the first preview item's quantity and the freight total. Success
	 * goes on to the balance lookup.
	 */
	class CreateOrderHandler extends HandlerHelp {

		public CreateOrderHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			orderEntity = orderService.createOrderWithQuantity(
					 specificationId, firmEntity.getData().getCart().get(0).getQuantity()+"", name, phone,
					mobile, address,invoiceTitle, isInvoice, note,
					specificationAndComtic, usePoint,shippingAddressId,totalFreightPrice);
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(getApplicationContext(), "请检查网络连接");
			dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			if (orderEntity.isSuccess()) {
				new StatisticsHandler(FirmOrderActivity.context).execute();
			} else {
				ActivityUtil.showToast(FirmOrderActivity.context,
						orderEntity.getMsg());
				dismissProgressDialog();
			}
		}

		@Override
		public void error() {
			super.error();
			if (orderEntity != null) {
				ActivityUtil.showToast(FirmOrderActivity.context,
						orderEntity.getMsg());
			}
			dismissProgressDialog();
		}
	}

	/**
	 * Opens the address list with request code 100, so coming back without a SELECT_ADDRESS result
	 * reloads the preview.
	 */
	public void address(View view) {
		Intent intent = new Intent(context, ReceivingAddressActiviyt.class);
		startActivityForResult(intent, 100);
		
	}

	/**
	 * po must be a valid index into the address list of whichever preview the "cart" extra
	 * selects. It keeps the name and phone for the address picker and joins city, province, area
	 * and street after the prefix that submit strips.
	 */
	public void selectAddress(int po) {
		if(getIntent().getBooleanExtra("cart", false)){
			getexp_name = firmShoppingCarEntity.getData().getShippingAddressList().get(po).getName();
			getexp_tel = firmShoppingCarEntity.getData().getShippingAddressList().get(po).getPhone();
			activity_firm_order_textview_person_name.setText("收货人：" + getexp_name);
			activity_firm_order_textview_person_num.setText(getexp_tel);
			activity_firm_order_textview_person_address.setText("收货地址："
					+ firmShoppingCarEntity.getData().getShippingAddressList().get(po).getCityName()
					+ firmShoppingCarEntity.getData().getShippingAddressList().get(po).getProvinceName()
					+ firmShoppingCarEntity.getData().getShippingAddressList().get(po).getAreaName()
					+ firmShoppingCarEntity.getData().getShippingAddressList().get(po).getAddress());
		}else{
			getexp_name = firmEntity.getData().getShippingAddressList().get(po).getName();
			getexp_tel = firmEntity.getData().getShippingAddressList().get(po).getPhone();
			activity_firm_order_textview_person_name.setText("收货人：" + getexp_name);
			activity_firm_order_textview_person_num.setText(getexp_tel);
			activity_firm_order_textview_person_address.setText("收货地址："
					+ firmEntity.getData().getShippingAddressList().get(po).getCityName()
					+ firmEntity.getData().getShippingAddressList().get(po).getProvinceName()
					+ firmEntity.getData().getShippingAddressList().get(po).getAreaName()
					+ firmEntity.getData().getShippingAddressList().get(po).getAddress());
		}




	}

	/**
	 * Clamping writes 0 back into allPrice, so a later add-back starts from 0. Example: a 30
	 * ticket on a 25 total shows 0, and unchecking then shows 30.
	 */
	public void setAllPrice() {
		if(allPrice<0){
			allPrice = 0;
		}

		activity_firm_order_textview_price_all.setText("合计：￥"
				+ CommonUtil.getTwoF(allPrice));
	}


}
