/*
 * Shows RootDetails entries as expandable groups: the header is the entry's name and the single
 * child is a three-column grid of that entry's children. Tapping a grid cell reads the id that
 * CategoryRootDetailsGridViewAdapter stored as the tag of the cell's item_text view. It then opens
 * GoodsListActivity with type "id_search" and that id under "_id". This adapter is the click
 * listener for every grid, so the clicked cell's tag is the only link back to the data.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.entity.category.RootDetails;
import com.cytalia.myo2o.view.MyGridView;

import java.util.List;

public class CategoryRootDetailsAdapter extends BaseExpandableListAdapter implements AdapterView.OnItemClickListener {
	private Context parentContext;
	
	private LayoutInflater layoutInflater;

	private List<RootDetails> rootDetails;
	
	private int myPaddingLeft = 0;
	
	public static final int ItemHeight = 48;//分组条目高度
	public static final int PaddingLeft = 20;//分组条目content的padding值
	
	public CategoryRootDetailsAdapter(Context context, List<RootDetails> rootDetails) {
		this.parentContext = context;
		this.rootDetails = rootDetails;
	}
	
	@Override  //获取一级标签总数    
    public int getGroupCount() {      
       return rootDetails.size();   
    }
	   
	@Override   //获取一级标签内容    
    public Object getGroup(int groupPosition) {     
      return rootDetails.get(groupPosition);
   } 
	 
	@Override    //获取二级标签总数  
     public int getChildrenCount(int groupPosition) {
      // Every group has exactly one child, the grid, whatever the number of its children.
      return 1;
   } 

	@Override  //获取二级标签内容  
    public Object getChild(int groupPosition, int childPosition) {  
      // No child object is exposed; the grid's data is reached only through the group's
      // RootDetails.
      return null;
   }

	@Override    //获取一级标签ID   
    public long getGroupId(int groupPosition) {  
      return groupPosition;
   } 

	@Override    //获取二级标签ID  
    public long getChildId(int groupPosition, int childPosition) {  
      // With one child per group this is always 0, so child ids repeat across groups.
      return childPosition;
   } 

	@Override  
    public boolean hasStableIds() {  
      return true;
   } 
	
   @Override    //取得显示一级标签的视图  
   public View getGroupView(int groupPosition, boolean  isExpanded, View convertView, ViewGroup parent) {
	   // Group and child rows share this holder type, and each fills only the field its own layout
	   // has.
	   ViewHodler holder ;
	   if(convertView==null){
		   holder = new ViewHodler();
		   convertView = LayoutInflater.from(parentContext).inflate(R.layout.item_category_root_details_group, null);
		   holder.tv_group = (TextView) convertView.findViewById(R.id.tv_item_category_root_group) ;
		   convertView.setTag(holder);
	   }else{
		   holder = (ViewHodler) convertView.getTag() ;
	   }
	   
	   holder.tv_group.setText(rootDetails.get(groupPosition).getName());
       
      return convertView;  
   }
	   @Override    //新建或者重用已有的layout显示二级标签  
   public View getChildView(int groupPosition, int childPosition, boolean  isLastChild, View convertView, ViewGroup parent) {  
	      ViewHodler holder ;
	      
	      if(convertView==null){
		      convertView = LayoutInflater.from(parentContext).inflate(R.layout.item_category_root_details, null);  
		      
		      holder = new ViewHodler();
		      holder.toolbarGrid = (MyGridView) convertView.findViewById(R.id.GridView_toolbar) ;
		      convertView.setTag(holder);
		}else{
			holder = (ViewHodler) convertView.getTag();
		}
	      
	      // Columns, gravity, adapter and listener are reapplied on every bind, so a recycled
	      // child view shows the current group's children.
	      holder.toolbarGrid.setNumColumns(3);
	      holder.toolbarGrid.setGravity(Gravity.CENTER);
	      // Builds a new grid adapter on each bind from the group's getChildrens list.
	      holder.toolbarGrid.setAdapter(getMenuAdapter(groupPosition));
	      holder.toolbarGrid.setOnItemClickListener(CategoryRootDetailsAdapter.this) ;
	      return convertView;  
  }

	private CategoryRootDetailsGridViewAdapter getMenuAdapter(int groupPosition) {  
		// Opens the grid for one group by wrapping that group's children list.
		return new CategoryRootDetailsGridViewAdapter(parentContext, rootDetails.get(groupPosition).getChildrens()); 
	} 

	@Override   
    public boolean isChildSelectable(int groupPosition, int childPosition) {  
      return true;
   }
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The intent uses the adapter's context, the same one the views were inflated with.
		Intent intent = new Intent(parentContext,GoodsListActivity.class);
		intent.putExtra("type", "id_search");
		TextView  itemText = (TextView) view.findViewById(R.id.item_text);
		// The tag is the child id set in CategoryRootDetailsGridViewAdapter.getView; without that
		// tag toString would throw a NullPointerException.
		String tagId = itemText.getTag().toString();

		intent.putExtra("_id", tagId);
		parentContext.startActivity(intent);
	}
 
	static class ViewHodler{
		
		MyGridView toolbarGrid ;
		TextView tv_group ;
	}
}
