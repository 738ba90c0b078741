/*
 * Shows the user's friends in a SwipeMenuListView; the package-level handlers and listeners read
 * and write this fragment's fields directly. MenuItemClickListener stores the chosen row's id and
 * state here, then calls deletePop and shows the popup. The yes button starts DeleteFriendHandler,
 * which deletes through generalService and, on success, reloads the list via FriendsListHandler.
 * init runs on view creation and whenever the fragment becomes visible again.
 */
package com.cytalia.myo2o.fragment.friend;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.FriendsMangerActivity;
import com.cytalia.myo2o.adapter.FriendsListAdapter;
import com.cytalia.myo2o.service.FriendsListService;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.friendlist.Data;
import com.cytalia.myo2o.entity.friendlist.FriendsListEntity;
import com.cytalia.myo2o.entity.friendlist.FrinendsListCommonUserEntity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuCreator;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Friend list where swiping a row offers delete. Delete asks for confirmation in a popup before
 * calling deleteFriend.
 */
public class FriendsMangerFragment extends Fragment implements OnClickListener{
	private SwipeMenuListView fragment_friends_apply_listview;
	FriendsListAdapter adapter ;
	FriendsListService service;
	FriendsListEntity entity ;
	GeneralEntity generaEntity;
	FrinendsListCommonUserEntity commonUserEntity;
	/**
	 * The chosen row's id as a string, written by MenuItemClickListener and sent by
	 * DeleteFriendHandler.
	 */
	String empId ;
	/**
	 * The chosen row's state; 1 selects the relationship-removal warning, and any other value
	 * selects the invitation or application warning.
	 */
	int add_state ;
	/**
	 * The adapter's rows; FriendsListHandler clears and refills this same list before notifying
	 * the adapter.
	 */
	List<Data>mList;
	View view;
	
	/**弹出框*/
	PopupWindow popDelete;
	//弹出删除框
	private View popDeleteView;
	private TextView popwindow_warning_yes;
	private TextView popwindow_warning_no;	
	
	
	int delIndex;
	
	private String nickeName;
	private String userId;
	
	MallService generalService;
	/**
	 * Inflates a new popup on every call, so the title matches the current add_state and employee
	 * type. For state 1, type 1 warns that the friend's remaining coupons return to the user's
	 * account, and other types warn the reverse.
	 */
	final void deletePop() {
		popDeleteView = LayoutInflater.from(getActivity()).inflate(R.layout.popwindow_warning, null);
		popwindow_warning_yes=(TextView) popDeleteView.findViewById(R.id.popwindow_warning_yes);
		popwindow_warning_no=(TextView) popDeleteView.findViewById(R.id.popwindow_warning_no);
		TextView popwindow_warning_title=(TextView) popDeleteView.findViewById(R.id.popwindow_warning_title);
		switch (add_state) {
		case 1:
			if(((FriendsMangerActivity)getActivity()).getEmployeeType()==1){
				popwindow_warning_title.setText("解除他与您的亲友关系，对方剩余的福利券将返还至您的账户！确认删除吗？");
			}else{
				popwindow_warning_title.setText("解除他与您的亲友关系，您剩余的福利券将返还至他的账户！确认删除吗？");
			}
			break;
		default:
			if(((FriendsMangerActivity)getActivity()).getEmployeeType()==1){
				popwindow_warning_title.setText("确认删除这条邀请信息吗？");
			}else{
				popwindow_warning_title.setText("确认删除这条申请信息吗？");
			}
			break;
		}
		popwindow_warning_no.setOnClickListener(this);
		popwindow_warning_yes.setOnClickListener(this);
		// 创建弹出窗体
		popDelete = new PopupWindow(popDeleteView, LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		popDelete.setOutsideTouchable(true);
		popDelete.setFocusable(true);
		// MATCH_PARENT replaces the WRAP_CONTENT sizes passed to the constructor, so the popup
		// covers the whole screen.
		popDelete.setWidth(LayoutParams.MATCH_PARENT);
		popDelete.setHeight(LayoutParams.MATCH_PARENT);
		// The background is fully transparent, so only the inflated layout is visible over the
		// list.
		popDelete.setBackgroundDrawable(new ColorDrawable(0x00000000));
	}
	
	/**
	 * There is no paging here, so each call reloads the whole list; the handler closes the loading
	 * dialog.
	 */
	public void init(){
		ActivityUtil.showProgressDialog(getActivity(), "正在加载中...");
		//获取亲友列表
		if(service==null){
			service = new FriendsListService(getActivity());
		}
		FriendsListHandler entityHandler = new FriendsListHandler(this, getActivity());
		entityHandler.execute();
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.popwindow_warning_no:
			popDelete.dismiss();
			break;
		// The popup closes at once, and the progress dialog stays up until the delete fails or the
		// follow-up list reload finishes.
		case R.id.popwindow_warning_yes:
			DeleteFriendHandler deleteFriendHandler = new DeleteFriendHandler(this, getActivity());
			deleteFriendHandler.execute();
			ActivityUtil.showProgressDialog(getActivity(), "正在删除...");
			popDelete.dismiss();
			break;
		default:
			break;
		}
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_friends_manger, null);
		fragment_friends_apply_listview = (SwipeMenuListView) view
				.findViewById(R.id.fragment_friends_apply_listview);
		fragment_friends_apply_listview.setPullRefreshEnable(false);
		//右滑删除
		SwipeMenuCreator creator = new DeleteMenuCreator(this);
		fragment_friends_apply_listview.setMenuCreator(creator);
		//点击事件
		fragment_friends_apply_listview.setOnMenuItemClickListener(new MenuItemClickListener(this));
	
		//adapter
		mList = new ArrayList<Data>();
		// Used only for the deleteFriend delete call.
		generalService = new MallService(getActivity());
		// mList and the adapter must exist before init, because the handler fills the list and
		// notifies this adapter.
		adapter = new FriendsListAdapter(getActivity(), mList);
		fragment_friends_apply_listview.setAdapter(adapter);

		init();
		
		return view;
	}
	@Override
	public void onHiddenChanged(boolean hidden) {
		// Reloads each time the fragment is shown again; hiding it triggers nothing.
		if(!hidden){
			init();
		}
		super.onHiddenChanged(hidden);
	}
	
}
