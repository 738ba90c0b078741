/*
 * Lays out one labelled check box per map entry, in rows sized to fit the screen, and keeps clicks
 * to a single selection. setData stores the map and calls initView. initView inflates an item for
 * each entry, measures the widest, works out how many fit in a row, and hands off to addItem to
 * build the rows. Each box carries its map key as its tag. The click handler reads that tag to
 * record the selection, unchecks the rest through notifyAllItemView and reports to the listener.
 */
package com.cytalia.myo2o.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cytalia.myo2o.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SingleSelectCheckBoxs extends LinearLayout{

    @SuppressLint("UseSparseArrays")
    private Map<Long,String> mData = new HashMap<>();
    private Context mContext;

    private LayoutInflater mLayoutInflater;
    private WindowManager windowManager;
    private LinearLayout mLlytRoot;
    /**
     * Key of the box last checked by a click, or -1 after the checked box is clicked again; labels
     * pre-checked by setData do not set it.
     */
    Long mSelectPosition = -1L;
    /**
     * Usable row width in pixels: screen width less 64dp, set only by the two-argument
     * constructor.
     */
    private int mSrcW;

    public OnSelectListener mOnSelectListener;
    //包含所有项目的view
    private  List<View> mItemViews = new ArrayList<>();
    //一行最多展示的项目单元数量
    private int maxOneRowItemCount = -1;
    //单个项目的最大宽度
    private int maxItemW;
    /**
     * Check boxes in the same order as mItemViews, rebuilt on every setData.
     */
    private  List<CheckBox> boxs = new ArrayList<>();

    public SingleSelectCheckBoxs(Context context) {
        super(context);
    }

    public SingleSelectCheckBoxs(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        mSrcW = windowManager.getDefaultDisplay().getWidth()- dip2px(context, 64);

    }

    private void initView(String[] menuIds) {
        // Inflated once; new data replaces the rows of the data before it.
        if (mLlytRoot == null) {
            LinearLayout view =(LinearLayout) mLayoutInflater.inflate(R.layout.view_single_select_chk, this);

            mLlytRoot = (LinearLayout)view.findViewById(R.id.single_select_root);
        }
        // Old rows are removed before the empty-data check, so empty data leaves the view blank.
        mLlytRoot.removeAllViews();

        if(mData == null || mData.size() == 0) return;
        mItemViews.clear();
        Set<Long> keys = mData.keySet();

        boxs.clear();
        // Items and rows follow the map's own key order; a HashMap gives no fixed order.
        for(Long key : keys){
            View item = mLayoutInflater.inflate(R.layout.item_single_select, null);
            CheckBox checkBox = (CheckBox)item.findViewById(R.id.single_select_chk);

            checkBox.setOnClickListener(new OnChkClickEvent());
            checkBox.setText(mData.get(key));
            checkBox.setSingleLine();

            // Matches menuIds against the label text, not the key, so several boxes can start
            // checked.
            for (String menuId:menuIds){
                if (mData.get(key).equals(menuId)){
                    checkBox.setChecked(true);
                }
            }

            checkBox.setTag(key);
            mItemViews.add(item);
            boxs.add(checkBox);

            // Measured before being attached so the widest natural width can size the rows.
            measureView(item);
            //判断最大宽度
            int itemW = item.getMeasuredWidth();
            if(itemW > maxItemW)maxItemW = itemW;
        }
        //根据项目总单元的最大宽度判断 一行最多展示的单元项目数量
        maxOneRowItemCount = (mSrcW - dip2px(mContext, (mData.size()+1)*16))/ maxItemW;
        // Keeps at least one item per row, since addItem divides by this count; many items make
        // the spacing wider than the screen and the count negative.
        if(maxOneRowItemCount <= 0) maxOneRowItemCount = 1;
        // Example: mSrcW 1000px, density 2, three items: spacing (3+1)*16dp is 128px, leaving
        // 872px; a widest item of 200px gives 4 per row, so all three share one row.
        addItem();
    }
    /**
     * Rounds to nearest by adding 0.5 before truncating: 16dp at density 1.5 gives 24.5, so 24px.
     */
    public int dip2px(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (px * scale + 0.5f);
    }

    /**
     * Each row spans the full width with a 16dp gap above it.
     */
    private LinearLayout getNewRow(){
        LinearLayout row = new LinearLayout(mContext);
        LinearLayout.LayoutParams rowParam = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        row.setOrientation(LinearLayout.HORIZONTAL);
        rowParam.setMargins(0, dip2px(mContext, 16), 0, 0);
        row.setLayoutParams(rowParam);
        return row;
    }

    /**
     * 根据项目宽度 按行添加项目
     */
    private void addItem(){
        //一行一行地加载项目，并各自重新设置单元的布局参数
        int rows = mItemViews.size()/ maxOneRowItemCount;
        // Example: 5 items at 2 per row give rows 2 and remainder 1, so two full rows, then a row
        // holding item 4; with no remainder nothing more is added.
        int isOtherLeft = mItemViews.size()% maxOneRowItemCount;

        //加载排满一行的单元项
        for(int i=0; i<rows; i++){
            LinearLayout row = getNewRow();
            for (int k=0; k< maxOneRowItemCount; k++) {
                View item = mItemViews.get(i* maxOneRowItemCount + k);
                resetItemWidth(item);
                row.addView(item);
            }
            mLlytRoot.addView(row);
        }

        //加载剩余不满一行的单元项
        if(isOtherLeft != 0 && rows>0){
            LinearLayout row = getNewRow();
            for (int k=0; k<isOtherLeft; k++) {
                View item = mItemViews.get(rows * maxOneRowItemCount +  k);
                resetItemWidth(item);
                row.addView(item);
            }
            mLlytRoot.addView(row);
        }else if(rows == 0){//如果一行能放下全部项目，加载全部项目
            // Reached only when fewer items exist than one row holds, so every item goes in this
            // single row.
            LinearLayout row = getNewRow();
            for (int k=0; k<mData.size(); k++) {
                View item = mItemViews.get(k);
                resetItemWidth(item);
                row.addView(item);
            }

            View holdView = null;
            holdView = new View(mContext);
            mLlytRoot.addView(row);
        }
    }

    /**
     * 通知所有的单元项目改变状态
     */
    final void notifyAllItemView(Long position){
        for(View item : mItemViews){
            CheckBox checkBox = (CheckBox)item.findViewById(R.id.single_select_chk);
            // Compares references: mSelectPosition is the very tag object of the clicked box, so
            // only that box keeps its check.
            if((Long) checkBox.getTag() != mSelectPosition ) checkBox.setChecked(false);
        }
    }

    /**
     * 重新设置单个单元的布局参数（自适应宽度、左边距）
     */
    private void resetItemWidth(View item){
        // Gives the item's inner root its natural width and a 16dp left gap between items.
        LinearLayout group = (LinearLayout)item.findViewById(R.id.item_single_select_root);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(dip2px(mContext, 16), 0, 0, 0);
        group.setLayoutParams(params);
    }

    /**
     * 量取view的大小
     */
    public void measureView(View view){
        if(view != null){
            //仅仅测量宽度和高度
            final int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            final int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED lets the view report the size its content wants, with no parent limit.
            view.measure(widthSpec, heightSpec);
        }
    }

    public interface OnSelectListener{
         void onSelect(View item,Long position);
    }

    /**
     * 点击时保持单选：选中一项后取消其他项，再次点击已选项仍保持选中
     */
    class OnChkClickEvent implements View.OnClickListener{
        @Override
        public void onClick(View v){
            CheckBox checkBox =(CheckBox)v;
            // CheckBox has already toggled when onClick runs, so checked here means the box was
            // just turned on.
            if (checkBox.isChecked()){
                mSelectPosition = (Long) checkBox.getTag();
                notifyAllItemView(mSelectPosition);
            }else {
                // Unchecked means the selected box was clicked again; re-checking keeps it on, but
                // the recorded key resets to -1.
                checkBox.setChecked(true);
                mSelectPosition = -1L;
            }
            // Reports the clicked key even on a re-click, so setOnSelectListener must be called
            // before the first click.
            mOnSelectListener.onSelect(v, (Long) checkBox.getTag());
        }
    }

    public void setData(Map<Long,String> data,String[] menuIds) {
        // Replaces the map and rebuilds every row; menuIds must be non-null because initView loops
        // over it.
        mData = data;
        initView(menuIds);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public  List<CheckBox> getBoxs() {
        // Returns the internal list itself, which the next setData clears and refills.
        return boxs;
    }
}
