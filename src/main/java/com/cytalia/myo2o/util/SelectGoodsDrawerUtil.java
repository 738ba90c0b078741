/*
 * Runs the goods specification drawer inside a BaseNewActivity; its casts assume that activity is
 * a GoodsActivity. The constructor binds the drawer's views, and setData then stores the
 * specification groups, the SKU lookup table, the default selection, the stock and the quantity,
 * and calls setModel to build one SingleSelectCheckBoxs row per group. When a box becomes checked,
 * requestData joins the tags of all checked boxes and matches them against the skuMap keys to find
 * a SKU id. SelectGoodsAttrHandler then fetches that SKU, and updateActivity shows its image,
 * stock and price. Each quantity or selection change calls refresh, which sends buyNum and
 * specificationsId back to GoodsActivity.onActivityResult.
 */
package com.cytalia.myo2o.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.entity.goods.selectgoods.Attr;
import com.cytalia.myo2o.entity.goods.selectgoods.SelectGoodsAttrEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.SelectGoodsAttrService;
import com.cytalia.myo2o.view.SingleSelectCheckBoxs;
import com.cytalia.myo2o.view.SingleSelectCheckBoxs.OnSelectListener;

import org.json.JSONException;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SelectGoodsDrawerUtil implements View.OnClickListener {

	BaseNewActivity context;
	private ImageView iv_select_goods_skupic;

	private ImageView iv_select_goods_addnum;
	private ImageView iv_select_goods_subnum;
	private ImageView iv_goods_add_car_right;

	private Button btn_select_goods_sure;
	private LinearLayout ll_select_goods_attrs;
	private TextView tv_select_goods_buynum;
	private TextView tv_select_goods_attr;
	private TextView tv_select_goods_havenum;
	private TextView tv_select_goods_price;
	/**
	 * Starts at 1 and is replaced by setData; the subtract and add buttons keep it between 1 and
	 * stock.
	 */
	private int buyNum=1;
	private RelativeLayout rl_activity_select_goods;
	/**
	 * Upper bound for buyNum; it comes from setData and is then replaced by each fetched SKU's
	 * stock.
	 */
	private int stock;
	private String imageUrl;
	private Map<String,String> smap;
	/**
	 * Keys are comma-joined specification value ids. Values are SKU ids as decimal strings, read
	 * with Long.parseLong.
	 */
	private Map<String,String> skuMap;
	/**
	 * The default selection's values joined by "#u#I"; setModel splits it to preselect boxes and
	 * shows it with the separators turned into spaces.
	 */
	private String deSkuStr;
	private String price;
	private ImageLoader imageLoader;
	SelectGoodsAttrEntity attrEntity;
	SelectGoodsAttrService selectGoodsAttrService;
	private DisplayImageOptions dio =ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	
    
	/**
	 * Maps each group name to its check boxes; setModel rebuilds it and requestData scans it for
	 * checked tags.
	 */
	private Map<String,List<CheckBox>> checkBoxsMaps = new HashMap<String, List<CheckBox>>();
	/**
	 * Zero stops requestData from fetching; when no skuMap key matches, the previous id is kept.
	 */
	Long specificationsId=(long) 0;
	/**
	 * No click listeners exist until setData reaches setModel, so the drawer does nothing before
	 * setData is called.
	 */
	public SelectGoodsDrawerUtil(BaseNewActivity context) {
		super();
		this.context = context;
		setContent();
		setupView();
	}

	/**
	 * 刷新界面
	 */
	final  void refresh() {
		// The intent is only handed to GoodsActivity.onActivityResult with request code 10 and
		// result RESULT_OK. It carries the current quantity and SKU id.
		Intent intent =new Intent("com.cytalia.myo2o.network");
		intent.putExtra("buyNum", buyNum);
		intent.putExtra("specificationsId", specificationsId);
		intent.putExtra("refresh", "refresh");
		((GoodsActivity)context).onActivityResult(10, Activity.RESULT_OK, intent);
	}
	/**
	 * 请求数据。
	 * @param v
	 */
	final void requestData(View v,Long id) {
			try {
				// Only a newly checked box triggers matching; unchecking does nothing here,
				// although the listener in setModel still calls refresh.
				if(((CheckBox)v).isChecked()){
					String keyString = "";
					String resu = "";
					// Each checked box's tag is appended with a trailing comma, so tags 12 and 34
					// give "12,34,".
					StringBuffer buffer = new StringBuffer();
					Set<String> set =checkBoxsMaps.keySet();
					List<CheckBox> list;
					tv_select_goods_attr.setText("");
					for (String key : set) {
						list =checkBoxsMaps.get(key);
						for (int i = 0; i < list.size(); i++) {
							if(list.get(i).isChecked()){
								buffer.append(list.get(i).getTag()+",");
								tv_select_goods_attr.append(list.get(i).getText()+" ");
							}
						}
					}
					keyString = buffer.toString();
					// Drops the trailing comma, so "12,34," becomes "12,34". With no box checked,
					// substring(0, -1) throws, and the catch below swallows it.
					resu = keyString.trim().substring(0, keyString.length()-1);
					for(String s :skuMap.keySet()){
						String ids[] = s.split(",");
						// A single-id key is compared with the selection as a plain string.
						if(ids.length==1){
							if(s.equals(resu)){
								specificationsId = Long.parseLong(skuMap.get(s));
							}
							continue;
						}else{
							// 多个规格时忽略顺序比较
							String idss[] = resu.split(",");
							// Sorting both arrays lets the key "34,12" match the selection
							// "12,34".
							Arrays.sort(ids);
							Arrays.sort(idss);
							if(Arrays.equals(ids, idss)){
								specificationsId = Long.parseLong(skuMap.get(s));
							}
						}
					}
					if(specificationsId!=0){
						context.showProgressDialog("正在加载中...");
						// The handler fetches the SKU by specificationsId, and its updateUI or
						// error dismisses the dialog shown above.
						new SelectGoodsAttrHandler(context).execute();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

	}
	
	/**
	 * Keeps the result in the outer attrEntity field so that updateActivity can read it after the
	 * fetch.
	 */
	class SelectGoodsAttrHandler extends HandlerHelp {

		public SelectGoodsAttrHandler(Context context) {
			super(context);
		}

		@Override
		public void doTask(Message msg) throws JSONException {
			attrEntity=selectGoodsAttrService.getSelectGoodsAttr(specificationsId);
		}

		@Override
		public void doTaskAsNoNetWork(Message msg) {
			ActivityUtil.showToast(context, "请检查网络连接");
			context.dismissProgressDialog();
		}

		@Override
		public void updateUI() {
			// A null result only dismisses the dialog, and the drawer keeps its old image, stock
			// and price.
			if(attrEntity!=null){
				if (attrEntity.getSuccess()) {
					updateActivity();
				}else if(attrEntity.getMsg()!=null){
					ActivityUtil.showToast(context, attrEntity.getMsg());
				}
			}
			context.dismissProgressDialog();
		}

		@Override
		public void error() {
			if(attrEntity!=null&&attrEntity.getMsg()!=null){
				ActivityUtil.showToast(context, attrEntity.getMsg());
			}
			context.dismissProgressDialog();
			super.error();
		}
	}
	
	/**
	 * 更新界面
	 */
	final void updateActivity() {
		// Shows only the first image of the fetched SKU.
		this.imageLoader.displayImage(attrEntity.getData().getImage().get(0).getSource(), iv_select_goods_skupic,dio);
		this.tv_select_goods_havenum.setText("库存"+attrEntity.getData().getStock()+"件");
		this.stock = attrEntity.getData().getStock();
		// Clamps the quantity to the new stock. With stock 3 and buyNum 5, buyNum becomes 3 and
		// refresh reports the new value.
		if(buyNum > stock){
			buyNum = stock;
			this.tv_select_goods_buynum.setText(buyNum+"");
			refresh();
		}
		this.tv_select_goods_price.setText("￥"+CommonUtil.getTwoF(attrEntity.getData().getShowPrice()));
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 加入购物车逻辑
		case R.id.iv_goods_add_car:
			((GoodsActivity)context).onClick(((GoodsActivity)context).iv_goods_add_car);
			break;
		case R.id.iv_select_goods_subnum:
			// Stops the quantity at 1 and shows a toast instead of going lower.
			if(buyNum > 1){
				buyNum--;	
				this.tv_select_goods_buynum.setText(buyNum+"");
				refresh();
			}else{
				ActivityUtil.showToast(context, "购买数量不能为零");
			}
			break;
		case R.id.iv_select_goods_addnum:
			// The quantity never rises above the chosen specification's stock.
			if(buyNum < stock){
				buyNum++;
				this.tv_select_goods_buynum.setText(buyNum+"");
				refresh();
				
			}else{
				ActivityUtil.showToast(context, "购买数量已超过库存");
			}
			break;
		case R.id.btn_select_goods_sure:
			((GoodsActivity)context).onClick(((GoodsActivity)context).iv_goods_buy);
			break;
		}
	}

	/**
	 * Gets the ImageLoader singleton and the service that fetches SKU details; setModel creates
	 * another service.
	 */
	public void setContent() {
		imageLoader=ImageLoader.getInstance();
		selectGoodsAttrService=new SelectGoodsAttrService(context);
	}

	/**
	 * 接受参数。
	 * @param smap
	 * @param skuMap
	 * @param imageUrl
	 * @param stock
	 * @param price
	 * @param deSkuStr
	 */
	public void setData(Map<String, String> smap, Map<String, String> skuMap, String imageUrl, int stock,
			String price, String deSkuStr,int num,Long specificationsId,Integer buyNum) {
		this.smap = smap;
		this.skuMap = skuMap;
		this.imageUrl = imageUrl;
		this.deSkuStr = deSkuStr;
		this.price = price;
		this.specificationsId=specificationsId;
		// buyNum is an Integer that is unboxed here, so a null throws before setModel runs.
		this.buyNum=buyNum;
		this.stock = stock;
		setModel();
	}

	/**
	 * Clears checkBoxsMaps but adds new rows to ll_select_goods_attrs without removing earlier
	 * ones. The order of smap's keys sets the row order.
	 */
	public void setModel() {
		this.btn_select_goods_sure.setOnClickListener(this);
		this.iv_select_goods_addnum.setOnClickListener(this);
		this.iv_select_goods_subnum.setOnClickListener(this);
		this.iv_goods_add_car_right.setOnClickListener(this);
		selectGoodsAttrService=new SelectGoodsAttrService(context);
		try {
			imageLoader.displayImage(imageUrl, iv_select_goods_skupic,dio);
			Object[] keyObj = smap.keySet().toArray();
			StringBuffer sbBuffer = new StringBuffer();
			// These split default values are given to every row so that the matching boxes start
			// checked.
			String[] skuAttr = deSkuStr.split("#u#I");
			checkBoxsMaps.clear();
			tv_select_goods_attr.setText(deSkuStr.replace("#u#I", " "));
			for (int i = 0; i < keyObj.length; i++) {
				View 	selectGoodsAdapter = View.inflate(context, R.layout.view_select_goods,null);
				SingleSelectCheckBoxs sbs = (SingleSelectCheckBoxs) selectGoodsAdapter.findViewById(R.id.sscb_select_goods_attr);
				HashMap<Long, String> map = new HashMap<Long, String>() ;
				TextView tv_select_goods_attrname = (TextView) selectGoodsAdapter.findViewById(R.id.tv_select_goods_attrname);
				// Each group's value is a JSON array of Attr parsed by fastjson into an
				// id-to-display-value map for the row.
				List<Attr> list =JSON.parseArray(smap.get(keyObj[i]), Attr.class);
				for (int j = 0; j < list.size(); j++) {
					map.put(list.get(j).getId(), list.get(j).getSpecificationValue());
					}
				if(map!=null){
					sbs.setData(map, skuAttr);
					tv_select_goods_attrname.setText(keyObj[i].toString());
					this.ll_select_goods_attrs.addView(selectGoodsAdapter);
					// A divider 0.5dp tall with 16dp side and top margins follows each row.
					LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ActivityUtil.dip2px(context, (float) 0.5));
					lp.setMargins(ActivityUtil.dip2px(context, 16), ActivityUtil.dip2px(context, 16), ActivityUtil.dip2px(context, 16), 0);
					View v=new View(context);
					v.setLayoutParams(lp);
					v.setBackgroundColor(context.getResources().getColor(R.color.grey999));
					ll_select_goods_attrs.addView(v);
				}
				checkBoxsMaps.put(keyObj[i].toString(), sbs.getBoxs());
				// refresh runs right after requestData starts any fetch, so GoodsActivity gets the
				// id matched so far before the SKU details arrive.
				sbs.setOnSelectListener(new OnSelectListener() {
					
					@Override
					public void onSelect(View v, Long id) {
						requestData(v, id);
						refresh();
					}
				});
				
				if (i != keyObj.length - 1) {
					sbBuffer.append(keyObj[i].toString() + ",");
				} else {
					sbBuffer.append(keyObj[i].toString());
				}
			}
			this.tv_select_goods_price.setText("￥"+price);
			this.tv_select_goods_havenum.setText("库存"+stock+"件");
			tv_select_goods_buynum.setText(buyNum+"");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Looks the views up in the activity's own layout, so the drawer must be part of its content
	 * view. The add-to-cart icon is stored as iv_goods_add_car_right.
	 */
	public void setupView() {
		this.tv_select_goods_price = (TextView) this.context.findViewById(R.id.tv_select_goods_price);
		this.tv_select_goods_havenum = (TextView) this.context.findViewById(R.id.tv_select_goods_havenum);
		this.tv_select_goods_attr= (TextView) this.context.findViewById(R.id.tv_select_goods_attr);
		this.tv_select_goods_buynum= (TextView) this.context.findViewById(R.id.tv_select_goods_buynum);
		this.iv_select_goods_skupic = (ImageView) this.context.findViewById(R.id.iv_select_goods_skupic);
		this.iv_select_goods_addnum = (ImageView) this.context.findViewById(R.id.iv_select_goods_addnum);
		this.iv_select_goods_subnum = (ImageView) this.context.findViewById(R.id.iv_select_goods_subnum);
		this.iv_goods_add_car_right = (ImageView) this.context.findViewById(R.id.iv_goods_add_car);
		this.ll_select_goods_attrs = (LinearLayout) this.context.findViewById(R.id.ll_select_goods_attrs);
		this.btn_select_goods_sure =(Button) this.context.findViewById(R.id.btn_select_goods_sure);
		this.rl_activity_select_goods= (RelativeLayout) this.context.findViewById(R.id.rl_activity_select_goods);
	}
}
