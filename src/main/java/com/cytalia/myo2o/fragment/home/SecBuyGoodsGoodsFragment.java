/*
 * Hosts a vertical pager with two pages, a SecBuyGoodsGoodsTopFragment on top and a
 * GoodsDetailsFragment below. The owner must call setShopAndGoodsClick and setDetailsAndComments
 * before onCreateView, because the stored listeners are handed to the top fragment only there;
 * setIvGoodsCollection and setIvShopCollection need the top fragment, so they work only after
 * onCreateView. When the top fragment reports a product item id, the details page loads that item
 * and scrolls to its top. A broadcast receiver registered in onActivityCreated and unregistered in
 * onDestroy returns the pager to its first page and the top fragment to its top.
 */
package com.cytalia.myo2o.fragment.home;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsTopFragment.GoodsCommentsOnClickListener;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsTopFragment.GoodsDetailsOnClickListener;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsTopFragment.OnUpdateDetails;
import com.cytalia.myo2o.pager.GoodsDetailsPagerAdapter;
import com.cytalia.myo2o.view.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * ====================== 商品详情Fragment <br>
 * ====================== <br>
 */
@SuppressLint("ValidFragment")
public class SecBuyGoodsGoodsFragment extends Fragment {
	
	VerticalViewPager vvp_fragment_goods_goods;
	
	private MessageReceiver mMessageReceiver;
	Fragment goodsGoodsTopFragment;//  分类商品 伪  - 头部滑动
	Fragment goodsDetailsFragment;
	private GoodsCommentsOnClickListener commentsOnClickListener;
	private GoodsDetailsOnClickListener detailsOnClickListener;
	private OnClickListener collectionGoodsOnClick;
	private OnClickListener collectionShopOnClick;
	/**
	 * Page order of the pager: index 0 is the top fragment, index 1 the details fragment.
	 */
	private List<Fragment> lists;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		registerMessageReceiver(); // 注册接受器
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_goods, container, false);
		vvp_fragment_goods_goods = (VerticalViewPager)view. findViewById(R.id.vvp_fragment_goods_goods);
		goodsGoodsTopFragment = new SecBuyGoodsGoodsTopFragment();
		goodsDetailsFragment = new GoodsDetailsFragment();
		// The pager's fragments are managed by the activity's fragment manager rather than this
		// fragment's child manager.
		FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
		lists = new ArrayList<Fragment>();
		lists.add(goodsGoodsTopFragment);
		lists.add(goodsDetailsFragment);
		GoodsDetailsPagerAdapter adapter = new GoodsDetailsPagerAdapter(fragmentManager,lists) ;
		vvp_fragment_goods_goods.setAdapter(adapter);
		((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).setShopAndGoodsClick(collectionGoodsOnClick, collectionShopOnClick) ;
		((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).setDetailsAndComments(detailsOnClickListener, commentsOnClickListener);
		((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).setOnUpdateDetails(new OnUpdateDetails() {
			@Override
			public void onUpdate(String productItemId) {
				((GoodsDetailsFragment)goodsDetailsFragment).setData(productItemId);
				((GoodsDetailsFragment)goodsDetailsFragment).setGoTop();
			}
		});
		return view;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// 注销接受器
		getActivity().unregisterReceiver(mMessageReceiver);
	}
	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onResume() {
		super.onResume();
	}
	
	/**
	 * 注册自定义广播接受器
	 */
	public void registerMessageReceiver() {
		// Prevents a second registration if onActivityCreated runs again on this instance; the
		// field keeps the single receiver that onDestroy unregisters.
		if (mMessageReceiver != null) return;
		mMessageReceiver = new MessageReceiver();
		IntentFilter filter = new IntentFilter();
		// Priority only affects ordered broadcasts, where 1000 is the highest value an app may
		// normally use.
		filter.setPriority(1000);
		filter.addAction("com.cytalia.myo2o.mine.notifa.gotop");
		getActivity().registerReceiver(mMessageReceiver, filter);
	}


	public class MessageReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Any intent with the go-top action shows page 0 first, then asks the top fragment to
			// scroll up.
			vvp_fragment_goods_goods.setCurrentItem(0);
			((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).goTop();
		}
	}
	public void setDetailsAndComments(
			GoodsDetailsOnClickListener detailsOnClickListener,
			GoodsCommentsOnClickListener commentsOnClickListener) {
		// Only stored here; these reach the top fragment when onCreateView runs.
		this.detailsOnClickListener=detailsOnClickListener ;
		this.commentsOnClickListener=commentsOnClickListener ;
	}
	
	/**
	 * Forwards to the top fragment, so it must be called after onCreateView has created it.
	 */
	public void setIvGoodsCollection(boolean isCollectionGoods){
		((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).setIvGoodsCollection(isCollectionGoods);
	}
	public void setIvShopCollection(boolean isCollectionShop){
		((SecBuyGoodsGoodsTopFragment)goodsGoodsTopFragment).setIvShopCollection(isCollectionShop);
	}
	/**
	 * Like setDetailsAndComments, the listeners are stored and passed on only in onCreateView.
	 */
	public void setShopAndGoodsClick(OnClickListener collectionGoodsOnClick,
			OnClickListener collectionShopOnClick) {
		this.collectionGoodsOnClick=collectionGoodsOnClick ;
		this.collectionShopOnClick=collectionShopOnClick ;
	}
	
}
