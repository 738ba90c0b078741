/*
 * Shows each Root as a single TextView row with its name, giving the row at the stored selection a
 * white background and red text and every other row a grey background with dark grey text.
 * setSelectPos only stores the position and does not redraw, so the caller refreshes the list
 * afterwards.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.memprice.Root;

import java.util.List;

public class CategoryRootAdapter extends ArrayAdapter<Root> {
	private Context mContext = null;
	/**
	 * Starts at 0, so the first row is highlighted until setSelectPos is called.
	 */
	private int selectPos;
	private List<Root> mListData;

	public CategoryRootAdapter(Context c, List<Root> roots) {
		// 第二个参数必须是一个id
		super(c, R.string.app_name,roots);
		mContext = c;
		mListData=roots;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView i;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(mContext);
			// The cast requires the root view of item_category_root to be a TextView.
			i = (TextView) inflater.inflate(R.layout.item_category_root, parent, false);
		} else {
			i = (TextView) convertView;
		}

		i.setText(mListData.get(position).getName()+"");
		
		// Both branches set both colours, because a recycled row may still carry the other row
		// state.
		if(selectPos != position) {
			i.setBackgroundColor(mContext.getResources().getColor(R.color.eaeaee));
			i.setTextColor(mContext.getResources().getColor(R.color.grey444));
		}else {
			i.setBackgroundColor(mContext.getResources().getColor(R.color.white)); 
			i.setTextColor(mContext.getResources().getColor(R.color.red_btn_fe6054)); 
		}
		return i;
	}

	public void setSelectPos(int pos){
		this.selectPos = pos;
	}
}
