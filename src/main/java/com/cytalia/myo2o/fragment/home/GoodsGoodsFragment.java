/*
 * Hosts a vertical pager with two pages, the GoodsGoodsTopFragment first and the
 * GoodsDetailsFragment second. Click listeners handed in through the setters are passed on to the
 * top fragment when the view is created, so the setters must be called before onCreateView. When
 * the top fragment reports new detail HTML, it is pushed into the details page and that page's
 * go-top button is enabled. Pressing that button sends a broadcast that a receiver, registered on
 * the activity in onActivityCreated and unregistered in onDestroy, turns into a return to the
 * first page plus a goTop call on the top fragment.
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
import com.cytalia.myo2o.fragment.home.GoodsGoodsTopFragment.GoodsCommentsOnClickListener;
import com.cytalia.myo2o.fragment.home.GoodsGoodsTopFragment.GoodsDetailsOnClickListener;
import com.cytalia.myo2o.pager.GoodsDetailsPagerAdapter;
import com.cytalia.myo2o.view.verticalviewpager.VerticalViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class GoodsGoodsFragment extends Fragment {
	/**
	 * Action shared with GoodsDetailsFragment, which sends it from its go-top button.
	 */
	public static final String MESSAGE_RECEIVED_ACTION = "com.cytalia.myo2o.mine.notifa.gotop";  
	private MessageReceiver mMessageReceiver;
	/**
	 * Created in onCreateView; the forwarding methods below need the view to have been created
	 * first.
	 */
	Fragment goodsGoodsTopFragment;
	Fragment goodsDetailsFragment;
	VerticalViewPager vvp_fragment_goods_goods;
	private List<Fragment> lists;
	private GoodsDetailsOnClickListener detailsOnClickListener;
	private GoodsCommentsOnClickListener commentsOnClickListener;
	private OnClickListener collectionGoodsOnClick;
	private OnClickListener collectionShopOnClick;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		registerMessageReceiver();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results delivered to this fragment are forwarded to the top page so it can handle its
		// own requests.
		goodsGoodsTopFragment.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_goods, container,
				false);
		vvp_fragment_goods_goods = (VerticalViewPager) view.findViewById(R.id.vvp_fragment_goods_goods);
		goodsGoodsTopFragment = new GoodsGoodsTopFragment();
		goodsDetailsFragment = new GoodsDetailsFragment();
		// The pager adapter is built on the activity's fragment manager and the list order fixes
		// the pages: index 0 is the top page, index 1 the details.
		FragmentManager fm = getActivity().getSupportFragmentManager();
		lists = new ArrayList<Fragment>();
		lists.add(goodsGoodsTopFragment);
		lists.add(goodsDetailsFragment);
		GoodsDetailsPagerAdapter adapter = new GoodsDetailsPagerAdapter(fm, lists);
		vvp_fragment_goods_goods.setAdapter(adapter);
		((GoodsGoodsTopFragment) goodsGoodsTopFragment).setShopAndGoodsClick(collectionGoodsOnClick,collectionShopOnClick);
		((GoodsGoodsTopFragment) goodsGoodsTopFragment).setDetailsAndComments(detailsOnClickListener, commentsOnClickListener);
		((GoodsGoodsTopFragment) goodsGoodsTopFragment).setOnUpdateDetails(new GoodsGoodsTopFragment.OnUpdateDetails() {

			@Override
			public void onUpdate(String goods_detail) {
				((GoodsDetailsFragment)goodsDetailsFragment).setData(goods_detail);
				((GoodsDetailsFragment)goodsDetailsFragment).setGoTop();
			}
		});
		return view;
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Pairs with the registration in onActivityCreated.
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
	
	public void setShopAndGoodsClick(OnClickListener collectionGoodsOnClick,OnClickListener collectionShopOnClick){
		this.collectionGoodsOnClick = collectionGoodsOnClick;
		this.collectionShopOnClick = collectionShopOnClick;
	}

	/**
	 * Forwards the goods collection state to the top page.
	 */
	public void setIvGoodsCollection(boolean flag){
		((GoodsGoodsTopFragment) goodsGoodsTopFragment).setIvGoodsCollection(flag);
	}
	
	public void setIvShopCollection(boolean flag){
		((GoodsGoodsTopFragment) goodsGoodsTopFragment).setIvShopCollection(flag);
	}
	
	public void setDetailsAndComments(GoodsDetailsOnClickListener detailsOnClickListener,GoodsCommentsOnClickListener commentsOnClickListener){
		this.detailsOnClickListener = detailsOnClickListener;
		this.commentsOnClickListener = commentsOnClickListener;
	}
	
	/**
	 * The null check prevents registering a second receiver if this runs again while one is held.
	 */
	public void registerMessageReceiver() {  
		if (mMessageReceiver != null) return;
		mMessageReceiver = new MessageReceiver(this);
        IntentFilter filter = new IntentFilter();  
        // The filter carries the highest system priority for this action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        filter.addAction(MESSAGE_RECEIVED_ACTION);  
        getActivity().registerReceiver(mMessageReceiver, filter);  
    } 

	/**
	 * Static class holding an explicit reference to the fragment it drives.
	 */
	public static class MessageReceiver extends BroadcastReceiver {
		final GoodsGoodsFragment fragment;

		public MessageReceiver(GoodsGoodsFragment fragment) {
			this.fragment = fragment;
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Switches the pager back to page 0 and then asks the top page to scroll to its own
			// top.
			fragment.vvp_fragment_goods_goods.setCurrentItem(0);
			((GoodsGoodsTopFragment) fragment.goodsGoodsTopFragment).goTop();
		}

	}
}
