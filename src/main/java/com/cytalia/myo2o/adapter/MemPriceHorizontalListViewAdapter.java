/*
 * Binds a horizontal RecyclerView strip of Root entries, showing each entry's name. The look of
 * each item comes from that entry's isSelect flag, so the caller changes selection by updating the
 * Root objects and rebinding. Clicks are passed to an optional OnItemClickLitener together with
 * the bound position.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.memprice.Root;

import java.util.List;

/**
 * 会员特价界面顶部的HorizontalListView的适配器
 */
public class MemPriceHorizontalListViewAdapter extends
		RecyclerView.Adapter<MemPriceHorizontalListViewAdapter.ViewHolder> {

	private List<Root> root;
	private Context mContext;
	private ImageLoader imageLoader;

	public MemPriceHorizontalListViewAdapter(Context context, List<Root> root) {
		this.mContext = context;
		this.root = root;
	}

	@Override
	public int getItemCount() {
		return root.size();
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		// v_right is hidden only for the last position and shown again for all others, because
		// holders are recycled between positions.
		if (position == getItemCount() - 1) {
			holder.v_right.setVisibility(View.GONE);
		} else {
			holder.v_right.setVisibility(View.VISIBLE);
		}
		holder.tv_item_mem_price_hori.setText(root.get(position).getName());
		if (!root.get(position).isSelect()) {
			// 未选中
			holder.tv_item_mem_price_hori.setTextColor(mContext.getResources()
					.getColor(R.color.grey444));
			// Resource id 0 clears the image, so an unselected item shows no indicator.
			holder.v_item_mem_price_hori.setImageResource(0);
		} else {
			// 选中
			holder.tv_item_mem_price_hori.setTextColor(mContext.getResources()
					.getColor(R.color.Blue_title));
			holder.v_item_mem_price_hori
					.setImageResource(R.drawable.blue_line_mem_price);
		}

		// A click listener is attached only if one was registered before this bind, and the
		// position it reports is the one captured at bind time.
		if (mOnItemClickLitener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mOnItemClickLitener.onItemClick(holder.itemView, position);
				}
			});
		}
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with a null parent, so the root layout's params are not taken from the
		// RecyclerView.
		View view = View.inflate(mContext,
				R.layout.item_memprice_horizontal_listview, null);
		ViewHolder holder = new ViewHolder(view);
		holder.tv_item_mem_price_hori = (TextView) view
				.findViewById(R.id.tv_item_mem_price_hori);
		holder.v_item_mem_price_hori = (ImageView) view
				.findViewById(R.id.iv_item_mem_price_hori);
		holder.v_right = view.findViewById(R.id.v_right);
		return holder;
	}

	static class ViewHolder extends RecyclerView.ViewHolder {
		TextView tv_item_mem_price_hori;
		ImageView v_item_mem_price_hori;
		View v_right;

		public ViewHolder(View itemView) {
			super(itemView);
		}
	}

	/**
	 * Set through setOnItemClickLitener and read on each bind; null means items ignore clicks.
	 */
	OnItemClickLitener mOnItemClickLitener;

	public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}
}
