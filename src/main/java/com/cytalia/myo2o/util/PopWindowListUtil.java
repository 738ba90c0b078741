/*
 * Shows a full-screen popup anchored below a given view that lists the strings in list, through
 * PopWindowListUtilAdapter, under a title. The constructor only stores its arguments, and
 * logoutPop builds, wires and shows the window. Tapping a row sends code 100 and that row's string
 * to the PopWindowChoose and closes the popup. No cancel code is ever sent, so closing the popup
 * another way reports nothing.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.PopWindowListUtilAdapter;

import java.util.List;

public class PopWindowListUtil {

	/**
	 * 弹出框布局
	 */
	private Context context;
	PopWindowChoose pwc;
	private ListView pop_area_list;
	List<String> list;
	private PopWindowListUtilAdapter adapter;
	private TextView pop_area_title;
	PopupWindow popAddReceivingAddress;
	private View popAddReceivingAddressView;
	private EditText popwindow_warning_msg;
	private String title;

	public PopWindowListUtil(Context context, PopWindowChoose pwc, String title, List<String> list) {
		this.context = context;
		this.pwc = pwc;
		this.title = title;
		this.list = list;
	}

	public void logoutPop(View v) {
		popAddReceivingAddressView = LayoutInflater.from(context).inflate(R.layout.pop_call_util, null);
		pop_area_list = (ListView) popAddReceivingAddressView.findViewById(R.id.lv_pop);
		pop_area_title = (TextView) popAddReceivingAddressView.findViewById(R.id.popwindow_warning_title);
		pop_area_title.setText(title);
		// The wrap-content size given here is replaced by the match-parent width and height set
		// further down, before the window is shown.
		popAddReceivingAddress = new PopupWindow(popAddReceivingAddressView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		adapter = new PopWindowListUtilAdapter(list, context);
		pop_area_list.setAdapter(adapter);
		pop_area_list.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes list directly, which relies on the adapter showing list's items
				// in the same order.
				pwc.stutas(100, list.get(position).toString());
				popAddReceivingAddress.dismiss();
			}
		});
		popAddReceivingAddress.setOutsideTouchable(true);
		popAddReceivingAddress.setFocusable(true);
		popAddReceivingAddress.setWidth(LayoutParams.MATCH_PARENT);
		popAddReceivingAddress.setHeight(LayoutParams.MATCH_PARENT);
		popAddReceivingAddress.setBackgroundDrawable(new ColorDrawable(0x00000000));
		// Unlike the centred popups in this package, this one is anchored to the bottom-left
		// corner of v.
		popAddReceivingAddress.showAsDropDown(v);
	}

}
