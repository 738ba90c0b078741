/*
 * Shows a paged, sortable list of product search hits in an XListView, fetched either by keyword
 * or by id through two HandlerHelp subclasses. Intent extras supply key, _id, shop and cat, and
 * setModel reads "type" and starts the first search. Later searches start from the enter key, the
 * search button, the three sort tabs or load-more. The fields page, sort and key and the hits list
 * are state shared with the handlers: each handler's doTask stores a response entity on the
 * activity, and its updateUI reads that entity, clears hits on page 1, appends new hits and
 * notifies the adapter.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.GoodsListAdapter;
import com.cytalia.myo2o.entity.search.SearchKeyInfoEntity;
import com.cytalia.myo2o.entity.search.byorder.Result;
import com.cytalia.myo2o.entity.search.byorder.SearchByOrderInfoEntity;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.SearchByOrderService;
import com.cytalia.myo2o.service.SearchService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 *@description 商品列表页
 */
public class GoodsListActivity extends BaseNewActivity implements View.OnClickListener,OnXListViewListener{
	XListView lv_acitivty_mem_price_goods;
	EditText et__mem_price_goods;
	
	private TextView tv_activity_search_cancel;
	private ImageView iv_mem_price_goods_back;
	private ImageView iv_mem_price_goods_jiage;
	private ImageView iv_mem_price_goods_xiaoliang;
	private TextView activity_mem_price_price;
	private LinearLayout ll_activity_mem_price_and;
	private LinearLayout ll_activity_mem_price_price;
	private LinearLayout ll_activity_mem_price_num;
	String key;
	String _id;
	GoodsListAdapter adapter;
	SearchByOrderService byOrderService;
	SearchByOrderInfoEntity byOrderInfoEntity;
	SearchService searchKeyService ;
	SearchKeyInfoEntity searchKeyInfoEntity;
	private String type = "";
	/**
	 * One-based page index. Every new query or sort sets it back to 1, and onLoadMore increments
	 * it.
	 */
	int page =1;
	/**
	 * The adapter is built on this same list, so the handlers change it in place and then call
	 * notifyDataSetChanged.
	 */
	List<hits> hits = new ArrayList<hits>();
	/**
	 * Empty means the default order; the tabs switch it between saleNum_1/saleNum_0 and
	 * price_1/price_0.
	 */
	String sort ="";
	String shop="";
	String cat="";
	
	@Override
	public boolean getIntentValue() {			
		key= getIntent().getStringExtra("key");
		_id= getIntent().getStringExtra("_id");
		if (getIntent().getStringExtra("shop")!=null) {
			shop= getIntent().getStringExtra("shop");
		}
		if (getIntent().getStringExtra("cat")!=null) {
			cat= getIntent().getStringExtra("cat");
		}
		// The screen needs at least one of key or _id; shop and cat stay empty strings when their
		// extras are absent.
		if (key==null && _id==null) {
			return  false;
		}
		return true;
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_mem_price_goods);
	}
	
	@Override
	public void setModel() {
		byOrderService = new SearchByOrderService(context);
		adapter  = new GoodsListAdapter(context, hits);
		lv_acitivty_mem_price_goods.setFooterReady(true);
		lv_acitivty_mem_price_goods.setPullRefreshEnable(false);
		lv_acitivty_mem_price_goods.setAdapter(adapter);
		// goSearch starts a request only for "key_search" or "id_search"; any other value leaves
		// the list empty.
		type=getIntent().getStringExtra("type");
		// Every handler path (updateUI, error, no network) dismisses this dialog.
		showProgressDialog("正在加载中...");
		goSearch();
		lv_acitivty_mem_price_goods.setXListViewListener(this);				
		// The handlers later switch this to 1 while more pages remain, 3 on the last page, and 5
		// when there is no network.
		lv_acitivty_mem_price_goods.setPullLoadEnable(1);		
		ActivityUtil.finshThis(this, iv_mem_price_goods_back);		
		if (key!=null) {
			et__mem_price_goods.setText(key);
			// Puts the cursor after the prefilled keyword.
			et__mem_price_goods.setSelection(key.length());
		}
		if (ActivityUtil.isEmpty(shop)) {
			et__mem_price_goods.setHint("搜索商品");
		}else{
			et__mem_price_goods.setHint("搜索店铺内商品");
		}
		tv_activity_search_cancel.setOnClickListener(this);		
		//编辑框回车事件
		et__mem_price_goods.setOnKeyListener(new View.OnKeyListener() {
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (KeyEvent.KEYCODE_ENTER == keyCode
						&& event.getAction() == KeyEvent.ACTION_DOWN) {
					// Empty text starts no search, but the enter key is still consumed because
					// true is returned.
					if(et__mem_price_goods.getText().toString().length() > 0){
						// 按下enter键
						type = "key_search";
						// Resetting page makes updateUI clear the old hits instead of appending to
						// them.
						page = 1 ;
						key = et__mem_price_goods.getText().toString();
						showProgressDialog("正在加载中...");
						// Uses the keyword handler whatever the previous type was, so an id
						// listing switches to keyword mode while keeping sort, shop and cat.
						new HandlerGoods(GoodsListActivity.this,getApplicationContext()).execute();
					}
					return true;
				}
				return false;
			}
		});
		
		lv_acitivty_mem_price_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//商品详情页
				Intent intent = new Intent(GoodsListActivity.this,GoodsActivity.class);
				// Hits are read at position-1, so position 0 is a row before the first hit. A
				// numeric product id is sent as a long; any other id is sent as a String.
				try {
					intent.putExtra("_id", Long.parseLong(hits.get(position-1).getProductId()));
				} catch (Exception e) {
					intent.putExtra("_id", hits.get(position-1).getProductId());
				}
				intent.putExtra("sku_id",hits.get(position-1).getEs_metadata_id());
				startActivity(intent);
			}
		});
		ll_activity_mem_price_and.setOnClickListener(this);		
		ll_activity_mem_price_price.setOnClickListener(this);
		ll_activity_mem_price_num.setOnClickListener(this);
	}

	@Override
	public void setupView() {
		lv_acitivty_mem_price_goods=(XListView) findViewById(R.id.lv_acitivty_mem_price_goods);
		iv_mem_price_goods_back=getImageView(R.id.iv_mem_price_goods_back);
		iv_mem_price_goods_jiage=getImageView(R.id.iv_mem_price_goods_jiage);
		iv_mem_price_goods_xiaoliang=getImageView(R.id.iv_mem_price_goods_xiaoliang);
		et__mem_price_goods=getEdit(R.id.et__mem_price_goods);
		ll_activity_mem_price_and=getLinearLayout(R.id.ll_activity_mem_price_and);
		activity_mem_price_price=getTextView(R.id.activity_mem_price_price);
		tv_activity_search_cancel=getTextView(R.id.tv_activity_search_cancel);
		ll_activity_mem_price_price=getLinearLayout(R.id.ll_activity_mem_price_price);
		ll_activity_mem_price_num=getLinearLayout(R.id.ll_activity_mem_price_num);
	}
	
	/**
	 * 按搜索类型查询
	 */
	public void goSearch(){
		if (type.equals("key_search")) {
			//关键字搜索
			new HandlerGoods(this,context).execute();
			//通过id查询商品
		}else if(type.equals("id_search")){
			new IdCatSearchDataHandler(this,context).execute();
			
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_activity_search_cancel://搜索
			// Unlike the enter-key path, whitespace-only text is ignored here because of the trim.
			if (et__mem_price_goods.getText().toString().trim().length()>0) {
				type = "key_search";
				page = 1 ;
				key = et__mem_price_goods.getText().toString();
				showProgressDialog("正在加载中...");
				new HandlerGoods(GoodsListActivity.this,getApplicationContext()).execute();
			}
			break;
		case R.id.ll_activity_mem_price_and://综合
			// The combined tab clears the sort but keeps the current search type.
			sort = "";
			page = 1;
			showProgressDialog("正在加载中...");
			goSearch();
			break;
		case R.id.ll_activity_mem_price_num://销量
			// Toggles direction. The first tap sets saleNum_1 with the bottom icon, and the next
			// tap sets saleNum_0 with the top icon. Coming from a price sort always starts at
			// saleNum_1.
			if (sort.equals("saleNum_1")) {
				sort = "saleNum_0";
				iv_mem_price_goods_xiaoliang.setImageResource(R.drawable.goods_top);
			}else{
				sort = "saleNum_1";
				iv_mem_price_goods_xiaoliang.setImageResource(R.drawable.goods_bottom);
			}
			page = 1;
			showProgressDialog("正在加载中...");
			goSearch();
			break;
		case R.id.ll_activity_mem_price_price://价格
			// Works like the sales toggle: price_1 first, then price_0. The other tab's icon is
			// left unchanged.
			if (sort.equals("price_1")) {
				sort = "price_0";
				iv_mem_price_goods_jiage.setImageResource(R.drawable.goods_top);
			}else{
				sort = "price_1";
				iv_mem_price_goods_jiage.setImageResource(R.drawable.goods_bottom);
			}
			page = 1;
			showProgressDialog("正在加载中...");
			goSearch();
			break;
		default:
			break;
		}
	}

	
	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// Page is incremented before the request, so updateUI appends rather than clears.
		page++;
		goSearch();
	}



	

	//关键字搜索
	class HandlerGoods extends HandlerHelp{
		final GoodsListActivity activity;
		public HandlerGoods(GoodsListActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}
		@Override
		public void doTask(Message msg) throws JSONException {
			activity.searchKeyService  = new SearchService(activity);
			// Requests 20 hits per page, using the keyword, sort and the shop and cat filters from
			// the intent.
			activity.searchKeyInfoEntity = activity.searchKeyService.searchKeys(activity.key,activity.page,20,activity.sort,activity.shop,activity.cat);
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) {
			activity.lv_acitivty_mem_price_goods.setPullLoadEnable(5);
			activity.dismissProgressDialog();
		}
		@Override
		public void error() {
			super.error();
			activity.dismissProgressDialog();
		}
		@Override
		public void updateUI() {
			// Success needs a non-null entity, isSuccess() and non-null data. A null hit list on a
			// successful response leaves the list unchanged.
			if (activity.searchKeyInfoEntity != null && activity.searchKeyInfoEntity.isSuccess()&& activity.searchKeyInfoEntity.getData() != null) {
				if (activity.searchKeyInfoEntity.getData().getHits() != null) {
					// A first page replaces the old results and scrolls back to the top.
					if (activity.page == 1) {
						activity.hits.clear();
						activity.lv_acitivty_mem_price_goods.setSelection(0);
					}
					activity.hits.addAll(activity.searchKeyInfoEntity.getData().getHits());
					// More pages remain when totalPage is nonzero and page differs from it. For
					// example, page 2 of 5 gives 1, while page 5 of 5 or a totalPage of 0 gives 3.
					if (activity.searchKeyInfoEntity.getData().getTotalPage() != 0
							&& activity.page != activity.searchKeyInfoEntity.getData().getTotalPage()) {
						activity.lv_acitivty_mem_price_goods.setPullLoadEnable(1);
					} else {
						activity.lv_acitivty_mem_price_goods.setPullLoadEnable(3);
					}
					activity.adapter.notifyDataSetChanged();
				}
			} else {
				// On failure, a toast appears only when the response carries a message.
				if (activity.searchKeyInfoEntity != null&& activity.searchKeyInfoEntity.getMsg() != null) {
					ActivityUtil.showToast(activity,activity.searchKeyInfoEntity.getMsg());
				}
				
			}
			activity.dismissProgressDialog();
		}
		
	}
	
	//通过id查询
	class IdCatSearchDataHandler extends HandlerHelp{
		final GoodsListActivity activity;
		public IdCatSearchDataHandler(GoodsListActivity activity, Context context) {
			super(context);
			this.activity = activity;
		}
		@Override
		public void doTask(Message msg) throws JSONException {
			// The id search passes _id, page, 20 and sort, but not the shop or cat filters.
			activity.byOrderInfoEntity = activity.byOrderService.getSearchByOrder(activity._id,activity.page,20,activity.sort);
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) {
			activity.dismissProgressDialog();
		}
		@Override
		public void error() {
			super.error();
			// Shows the message of whatever entity is stored at that moment, which may be one from
			// an earlier request.
			if (activity.byOrderInfoEntity != null) {
				ActivityUtil.showToast(GoodsListActivity.context,activity.byOrderInfoEntity.getMessage());
			}
			activity.dismissProgressDialog();
		}
		@Override
		public void updateUI() {
			//解析数据
			if (activity.byOrderInfoEntity != null&&activity.byOrderInfoEntity.getResult()!= null) {
				// Success is the literal message "success" together with a non-null hit list.
				if ("success".equals(activity.byOrderInfoEntity.getMessage()) && activity.byOrderInfoEntity.getResult().getHits()!= null) {
					try {
						Result result = activity.byOrderInfoEntity.getResult();
						// Uses page < totalPage here, so page 3 of 3 gives 3 and page 2 of 3 gives
						// 1.
						if (result.getTotalPage() != 0 && activity.page < result.getTotalPage()) {
							activity.lv_acitivty_mem_price_goods.setPullLoadEnable(1);
						} else {
							activity.lv_acitivty_mem_price_goods.setPullLoadEnable(3);
						}
						if (activity.page == 1) {
							activity.hits.clear();
						}
						// An empty page adds nothing, but the adapter is still notified, so an
						// empty first page shows a cleared list.
						if (result.getHits().size() > 0) {
							activity.hits.addAll(result.getHits());
						}
						activity.adapter.notifyDataSetChanged();

					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				//失败
			} else {
				if (activity.byOrderInfoEntity != null&& activity.byOrderInfoEntity.getMessage() != null) {
					ActivityUtil.showToast(activity,activity.byOrderInfoEntity.getMessage());
				}
			}
			activity.dismissProgressDialog();
		}
		
	}

}
