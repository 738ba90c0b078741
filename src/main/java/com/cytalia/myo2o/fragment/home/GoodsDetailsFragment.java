/*
 * Shows the goods description HTML in a WebView, wrapped in a minimal page whose style scales
 * every image to the view width. The first content comes from the "goods_detail" entry in the
 * shared "config" preferences, or an empty body when that entry is absent, and setData replaces it
 * later. setGoTop reveals a button that broadcasts GoodsGoodsFragment's action so the parent pager
 * scrolls back to its first page.
 */
package com.cytalia.myo2o.fragment.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import com.cytalia.myo2o.R;

public class GoodsDetailsFragment extends Fragment {
	private WebView wv_fragment_goods_details;
	private Button btn_fragment_goods_details_gotop;
	private SharedPreferences sp;

	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			int what = msg.what;
		};
	};

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_goods_details,
				container, false);
		sp = getActivity().getSharedPreferences("config", Context.MODE_PRIVATE);
		// The stored fragment is inserted into the body as is, without escaping.
		String imageHtml = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style> img{width: 100%; max-width: 100%;}</style><title></title></head><body>"
				+ sp.getString("goods_detail", "") + "</body></html>";
		wv_fragment_goods_details = (WebView) view.findViewById(R.id.wv_fragment_goods_details);
		btn_fragment_goods_details_gotop = (Button) view.findViewById(R.id.btn_fragment_goods_details_gotop);
		WebSettings webSettings = wv_fragment_goods_details.getSettings();
		// Password and form data saving are turned off, while JavaScript is enabled for the loaded
		// content.
		webSettings.setSavePassword(false);
		webSettings.setSaveFormData(false);
		webSettings.setJavaScriptEnabled(true);
		// Wide viewport with overview mode lets the page lay out at its own width and zoom out to
		// fit the view.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		// The content is passed as plain UTF-8 text, not URL-encoded data.
		wv_fragment_goods_details.loadDataWithBaseURL(null, imageHtml, "text/html", "UTF-8", null);
		return view;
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
	 * Needs onCreateView to have run first, since the WebView is looked up there; the whole page
	 * is reloaded with the same image-scaling wrapper.
	 */
	public void setData(String goods_detail){
		String imageHtml = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style> img{width: 100%; max-width: 100%;}</style><title></title></head><body>"
				+ goods_detail + "</body></html>";
		wv_fragment_goods_details.loadDataWithBaseURL(null, imageHtml, "text/html", "UTF-8", null);
	}
	
	/**
	 * The button starts hidden in the layout and is shown here; each call sets a new click
	 * listener in place of the previous one.
	 */
	public void setGoTop(){
		btn_fragment_goods_details_gotop.setVisibility(View.VISIBLE);
		btn_fragment_goods_details_gotop.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Sent as a broadcast so the parent fragment's registered MessageReceiver handles
				// the jump to the top.
				Intent mbroadcast = new Intent(GoodsGoodsFragment.MESSAGE_RECEIVED_ACTION);
				getActivity().sendBroadcast(mbroadcast);
            }
		});
	}
	
}
