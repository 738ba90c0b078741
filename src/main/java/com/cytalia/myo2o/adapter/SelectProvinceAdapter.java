/*
 * Shows a region list made of header rows and rows of three clickable entries, built from the
 * items list. It also takes a tag list and one click listener shared by every entry cell. A row's
 * tags come from listTag at the row's position minus one, so the two lists must line up that way.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;

import java.util.List;

public class SelectProvinceAdapter extends ArrayAdapter<String>{
	private List<String> listTag = null;
	private View.OnClickListener viewL = null;
	
	public SelectProvinceAdapter(Context context,
            List<String> items,List<String> l,View.OnClickListener listener) {
		super(context, 0,items);
		this.listTag =l ;
		this.viewL = listener;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = null;
		String item= getItem(position);
		// Items without a comma are group headers; others hold three comma-separated entries
        if(item!=null&&item.contains(",")){
        	// A new view is inflated on every call; convertView is not reused.
        	v = LayoutInflater.from(getContext()).inflate(R.layout.select_province_item, null);
        	TextView textGender1 = (TextView) v.findViewById(R.id.tv_selectcounty_item_one);
        	TextView textGender2 = (TextView) v.findViewById(R.id.tv_selectcounty_item_two);
        	TextView textGender3 = (TextView) v.findViewById(R.id.tv_selectcounty_item_three);
        	// The split must yield three parts, and split drops trailing empty strings, so an item
        	// like "A,B," gives only two.
        	String[] textList = item.split(",");
        	textGender1.setText(textList[0]);
        	// A cell gets the shared listener only when its text is not the blank value checked
        	// here, so blank cells do not react to clicks.
        	if(!"".equals(textList[0])){
        		textGender1.setOnClickListener(viewL);
        	}
        	textGender2.setText(textList[1]);
        	if(!" ".equals(textList[1])){
        		textGender2.setOnClickListener(viewL);
        	}
        	textGender3.setText(textList[2]);
        	if(!" ".equals(textList[2])){
        		textGender3.setOnClickListener(viewL);
        	}
        	// For example, the row at position 3 takes its tags from listTag.get(2). The second
        	// and third tags are trimmed, while the first is used as is.
        	if(position-1<listTag.size()){
        		String[] tags = listTag.get(position-1).split(",");
        		textGender1.setTag(tags[0]);
        		textGender2.setTag(tags[1].trim());
        		textGender3.setTag(tags[2].trim());
        	}
        }else{
        	v = LayoutInflater.from(getContext()).inflate(R.layout.select_province_item_tag, null);
        	TextView textGender1 = (TextView) v.findViewById(R.id.group_list_item_text);
        	textGender1.setText(getItem(position));
        }
		
		return v;
	}
	
}
