/*
 * Binds product comments to rows showing a star level, the reviewer nickname passed through
 * CommonUtil.strToPassword, the formatted creation time, the comment text and the product
 * attributes. Two flags in the "config" SharedPreferences steer the layout. comment_isLast adds a
 * finishing footer under the last row, and show_attr shows or hides the attribute area. Both flags
 * are read on every getView, so a change to them takes effect on the next redraw without a new
 * adapter.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.goods.comments.list;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;
import com.cytalia.myo2o.view.LevelCustomView;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class GoodsCommentFragmentAdapter extends BaseAdapter {

	private Context mContext;
	private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);
	private ImageLoader imageLoader;
	private List<list> lists;
	private SharedPreferences sp;

	public GoodsCommentFragmentAdapter(Context context,List<list> lists) {
		this.mContext = context;
		imageLoader = ImageLoader.getInstance();
		this.lists = lists;
		sp = mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		// Child views are looked up once per inflated row and kept in the tag; recycled rows reuse
		// them, so visibility and text are reset below on every bind.
		if(convertView == null){
			convertView = View.inflate(mContext, R.layout.item_fragment_goods_comment, null);
			holder = new ViewHolder();
			holder.lcv_item_fragment_goods_level = (LevelCustomView) convertView.findViewById(R.id.lcv_item_fragment_goods_level);
			holder.tv_item_fragment_goods_commentname = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_commentname);
			holder.tv_item_fragment_goods_commenttime = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_commenttime);
			holder.tv_item_fragment_goods_commentdata = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_commentdata);
			holder.tv_item_fragment_goods_goodsattr = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_goodsattr);
			holder.tv_item_fragment_goods_goodsweight = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_goodsweight);
			holder.tv_item_fragment_goods_finish = (TextView) convertView.findViewById(R.id.tv_item_fragment_goods_finish);
			holder.v_item_fragment_goods_comment_top = convertView.findViewById(R.id.v_item_fragment_goods_comment_top);
			holder.v_item_fragment_goods_comment_bottom = convertView.findViewById(R.id.v_item_fragment_goods_comment_bottom);
			holder.ll_attr = (LinearLayout)convertView.findViewById(R.id.ll_attr);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}
		// Example: with 10 comments and comment_isLast true, only position 9 shows the bottom
		// divider and finish text. Positions 0 to 8, and every row when the flag is false, show
		// just the top divider.
		Boolean isLast = sp.getBoolean("comment_isLast", false);
		if(isLast&&position==getCount()-1){
			holder.v_item_fragment_goods_comment_top.setVisibility(View.VISIBLE);
			holder.v_item_fragment_goods_comment_bottom.setVisibility(View.VISIBLE);
			holder.tv_item_fragment_goods_finish.setVisibility(View.VISIBLE);
		}else {
			holder.v_item_fragment_goods_comment_top.setVisibility(View.VISIBLE);
			holder.tv_item_fragment_goods_finish.setVisibility(View.GONE);
			holder.v_item_fragment_goods_comment_bottom.setVisibility(View.GONE);
		}
		
		list comments = lists.get(position);
        holder.lcv_item_fragment_goods_level.setLevel(comments.getStar1());
        // Any exception from reading or converting the nickname is caught here, so one bad
        // nickname does not stop the rest of the row from being bound.
        try {
        	holder.tv_item_fragment_goods_commentname.setText(CommonUtil.strToPassword(comments.getUserNickName())+"");
		} catch (Exception e) {
		}
        holder.tv_item_fragment_goods_commenttime.setText(CommonUtil.formatDate(comments.getCreatTime()));
        holder.tv_item_fragment_goods_commentdata.setText(comments.getText()+"");
        // The attribute string is parsed as a fastjson object; a parse that yields null or throws
        // JSONException leaves entrySet null, and the attribute text ends up empty.
        String atter = comments.getAttributeJson();
        Set<Map.Entry<String, Object>> entrySet = null;
        try {
        	 JSONObject attrObject = JSONObject.parseObject(atter);
        	 if(attrObject!=null){
        		 entrySet = attrObject.entrySet();
        	 }
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
        StringBuffer sb = new StringBuffer();
        String keyAndValue = "";
        if(entrySet!=null){
        	// Each entry becomes "key:value " in the entry set's iteration order. For example,
        	// {"color":"red","size":"L"} gives "color:red size:L " with a trailing space.
        	for (Map.Entry<String, Object> entry : entrySet) {
            	keyAndValue = entry.getKey();
            	sb.append(keyAndValue).append(":"+entry.getValue()+" ");
    		}
        }
        // The attribute text is still set below while show_attr hides ll_attr, so turning the flag
        // on needs only a redraw to show it.
        if(sp.getBoolean("show_attr", false)){
        	holder.ll_attr.setVisibility(View.VISIBLE);
        }else{
        	holder.ll_attr.setVisibility(View.GONE);
        }
    	holder.tv_item_fragment_goods_goodsattr.setText(""+sb.toString());
		return convertView;
	}

	class ViewHolder{
		LevelCustomView lcv_item_fragment_goods_level;//星级
		TextView tv_item_fragment_goods_commentname;//account
		TextView tv_item_fragment_goods_commenttime;//时间
		TextView tv_item_fragment_goods_commentdata;//内容
		TextView tv_item_fragment_goods_goodsattr,tv_item_fragment_goods_goodsweight,
		tv_item_fragment_goods_finish;//商品属性、重量、完成
		View v_item_fragment_goods_comment_top;
		View v_item_fragment_goods_comment_bottom;
		LinearLayout ll_attr;
		
	}
	
}
