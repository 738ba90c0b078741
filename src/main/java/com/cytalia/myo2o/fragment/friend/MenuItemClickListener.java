/*
 * Handles a tap on a row's swipe delete item. It copies the row's position, id and state into the
 * fragment, builds the confirmation popup with deletePop, and shows it centred on the fragment's
 * view. The index argument is not read.
 */
package com.cytalia.myo2o.fragment.friend;

import android.view.Gravity;

import com.cytalia.myo2o.view.swipemenu.SwipeMenu;
import com.cytalia.myo2o.view.swipemenu.SwipeMenuListView.OnMenuItemClickListener;

class MenuItemClickListener implements OnMenuItemClickListener{

	public MenuItemClickListener(FriendsMangerFragment fragment) {
		this.fragment = fragment;
	}

	final FriendsMangerFragment fragment;
	@Override
	public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
		fragment.delIndex = position;
		fragment.empId = fragment.mList.get(position).getId()+"";
		fragment.add_state = fragment.mList.get(position).getState();
		fragment.deletePop();
		fragment.popDelete.showAtLocation(fragment.view,
				Gravity.CENTER, 0, 0);
		return true;
	}

}
