/*
 * Shows a paged list of the user's friend applications in an XListView with pull-to-refresh off.
 * init resets pageNum to 1 and starts a FriendsApplyListHandler, and onLoadMore advances pageNum
 * and starts another. The handler reads service, pageSize and pageNum from this fragment, stores
 * the reply in entity, and clears or extends list. init runs when the view is created and again
 * each time the fragment is shown.
 */
package com.cytalia.myo2o.fragment.friend;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.adapter.FriendsApplyListAdapter;
import com.cytalia.myo2o.service.FriendsApplyService;
import com.cytalia.myo2o.entity.friendsapply.ApplyList;
import com.cytalia.myo2o.entity.friendsapply.FriendsApplyEntity;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;
import com.cytalia.myo2o.view.XListView.OnXListViewListener;

import java.util.ArrayList;
import java.util.List;

public class FriendsApplyFragment extends Fragment implements OnXListViewListener{
	private View view;//全局view
	/** friends apply list */
	XListView fragment_friends_apply_listview;
	FriendsApplyListAdapter adapter;
	List<ApplyList> list;
	FriendsApplyService service;
	/**
	 * Rows per request; it is sent as a string together with pageNum.
	 */
	int pageSize = 10;
	/**
	 * Page index starting at 1; the handler clears the list only when this is 1, so a reload must
	 * reset it before starting a handler.
	 */
	int pageNum = 1;
	FriendsApplyEntity entity ;

	
	public void init(){
		ActivityUtil.showProgressDialog(getActivity(), "正在加载中...");
		//获取我申请的好友列表
		if(service==null){
			// Created on the first load and reused for every later page.
			service = new FriendsApplyService(getActivity());
		}
		pageNum = 1;
		FriendsApplyListHandler entityHandler = new FriendsApplyListHandler(this, getActivity());
		entityHandler.execute();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_friends_apply, null);
		/** friends apply list */
		fragment_friends_apply_listview = (XListView) view
				.findViewById(R.id.fragment_friends_apply_listview);
		fragment_friends_apply_listview.setFooterReady(true);
		// Starts in state 2, the state the handler also sets when the reply reports no next page;
		// it switches to 1 when one exists.
		fragment_friends_apply_listview.setPullLoadEnable(2);
		fragment_friends_apply_listview.setAdapter(adapter);
		fragment_friends_apply_listview.setPullRefreshEnable(false);
		//加载更多
		fragment_friends_apply_listview.setXListViewListener(this);
		//adapter
		list = new ArrayList<ApplyList>();
		// The adapter is built on list, which the handler fills before calling
		// notifyDataSetChanged; the hosting activity must be a FriendsMangerActivity or this cast
		// throws.
		adapter = new FriendsApplyListAdapter(getActivity(),list,((FriendsMangerActivity)getActivity()).getEmployeeType());
		fragment_friends_apply_listview.setAdapter(adapter);
		
		init();
		return view;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		if(!hidden){
			init();
		}
		super.onHiddenChanged(hidden);
	}


	@Override
	public void onRefresh() {

		
	}


	@Override
	public void onLoadMore() {
		// Advanced before the request, so after pages 1 and 2 have loaded, the next scroll asks
		// for page 3; a failed load leaves the counter advanced.
		pageNum++;
		FriendsApplyListHandler entityHandler = new FriendsApplyListHandler(this, getActivity());
		entityHandler.execute();
	}



}
