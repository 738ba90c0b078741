/*
 * Fills one grid cell per Children entry with its image, loaded through Universal Image Loader
 * with options built from the fenlei_p1 drawable, and its name. The child's id is stored as the
 * tag of the text view, so a click handler can recover it from the cell view alone, as
 * CategoryRootDetailsAdapter.onItemClick does.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.category.Children;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class CategoryRootDetailsGridViewAdapter extends BaseAdapter {
	private ImageLoader imageLoader;
	private Context context;
	private List<Children> childrens;
	/**
	 * The options are built once per adapter and shared by every cell.
	 */
	private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.fenlei_p1); 
	public  CategoryRootDetailsGridViewAdapter(Context context,List<Children> childrens) {
		this.context = context;
		this.childrens = childrens;
		imageLoader = ImageLoader.getInstance();
	}

	@Override
	public int getCount() {
		return childrens.size();
	}

	@Override
	public Object getItem(int position) {
		return childrens.get(position);
	}

	@Override
	public long getItemId(int position) {
		// All items report id 0, so ids cannot tell cells apart.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder ;
		
		if(convertView==null){
			convertView = LayoutInflater.from(context).inflate(R.layout.item_category_root_details_menu, null) ;
			holder = new ViewHolder() ;
			holder.item_image = (ImageView) convertView.findViewById(R.id.item_image);
			holder.item_text = (TextView) convertView.findViewById(R.id.item_text);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag() ;
		}
		
		Children child = childrens.get(position);

		// The load is keyed to the recycled ImageView, so a later call for the same view replaces
		// an earlier one.
		imageLoader.displayImage(child.getImage(),holder.item_image, dio);
		
		holder.item_text.setText(child.getName());
		// CategoryRootDetailsAdapter.onItemClick reads this tag to build the goods-list search, so
		// it must stay on item_text.
		holder.item_text.setTag(child.getId());
		return convertView;
	}
 
	static class ViewHolder {
		ImageView item_image;
		TextView item_text;
	}
}
