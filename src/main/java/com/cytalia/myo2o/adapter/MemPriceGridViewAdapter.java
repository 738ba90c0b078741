/*
 * Lays products out two per row for a member-price list: by default it reads the skus list
 * starting at index 3, and in search mode it reads the hits list from index 0. getCount and
 * getView both branch on isSearchResult, so the flag has to match the data the list is showing for
 * the row count and the row indexing to agree. Each cell shows a name, a price line that may split
 * the price into a cash part and a coupon part, and an image loaded through ImageLoader. Tapping a
 * cell opens GoodsActivity with the product id as the "_id" extra.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.entity.memprice.skus;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

/**
 * 商城-->会员特价-->商品列表
 */
public class MemPriceGridViewAdapter extends BaseAdapter {
	/**
	 * Shared ImageLoader singleton, fetched once in the constructor and used for both cells of
	 * every row.
	 */
	private ImageLoader imageLoader;
	// 图片显示配置
	private DisplayImageOptions dio = ImageDisplayOptions
			.imageOptions(R.drawable.good_no_load);
	/**
	 * Data source when isSearchResult is false; the list is kept by reference, so it is indexed as
	 * it stands when each row is drawn.
	 */
	private List<skus> skus;
	/**
	 * Data source when isSearchResult is true, indexed from 0 with no skipped entries.
	 */
	private List<hits> hits;
	private boolean isFinish;
	/**
	 * Defaults to false, so the skus path is used until setIsSearchResult(true) is called.
	 */
	private boolean isSearchResult;
	Context mContext;

	public MemPriceGridViewAdapter(final Context context, List<skus> skus,
			List<hits> hits) {
		mContext = context;
		imageLoader = ImageLoader.getInstance();
		this.skus = skus;
		this.hits = hits;
	}

	@Override
	public int getCount() {
		if (!isSearchResult) {
			// Each row shows two products; the first three skus are the header's hot sells and are
			// skipped. For example, 10 skus leave 7, giving (7 + 1) / 2 = 4 rows, the last with one cell.
			return (skus.size() - 3 + 1) / 2;
		} else {
			// The +1 rounds an odd count up, so the last row has only a left cell: 5 hits give (5
			// + 1) / 2 = 3 rows.
			return (hits.size() + 1) / 2;
		}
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// A new row is inflated only when there is no recycled view; its child views are looked up
		// once and kept in a ViewHolder stored as the tag, so recycled rows skip findViewById.
		if (convertView == null) {
			convertView = View.inflate(mContext,
						R.layout.item_home_memprice, null);
			holder = new ViewHolder();
			holder.ll_1 = (LinearLayout) convertView.findViewById(R.id.ll_1);
			holder.ll_2 = (LinearLayout) convertView.findViewById(R.id.ll_2);
			holder.iv_item_home_gridview_pic = (ImageView) convertView
					.findViewById(R.id.iv_item_home_gridview_pic);// 图标1
			holder.tv_item_home_listview_data = (TextView) convertView
					.findViewById(R.id.tv_item_home_listview_data);// 商品名称1
			holder.tv_item_home_gridview_price = (TextView) convertView
					.findViewById(R.id.tv_item_home_gridview_price);// 商品价钱1
			holder.iv_item_home_gridview_pic2 = (ImageView) convertView
					.findViewById(R.id.iv_item_home_gridview_pic2);// 图标2
			holder.tv_item_home_listview_data2 = (TextView) convertView
					.findViewById(R.id.tv_item_home_listview_data2);// 商品名称2
			holder.tv_item_home_gridview_price2 = (TextView) convertView
					.findViewById(R.id.tv_item_home_gridview_price2);// 商品价钱2
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The right cell is filled first and the left cell second; both use the same price and
		// click rules.
		if (!isSearchResult) {
			// Row n shows item 2n + 3 on the left and item 2n + 4 on the right.
			final skus skus1 = this.skus.get(position * 2 + 3);
			// 第二个
			if (position * 2 + 1 < skus.size() - 3) {
				// The right cell exists only while 2n + 1 is below the count left after the three
				// skipped skus. For example, 8 skus leave 5, so row 2 has 2*2 + 1 = 5, which is
				// not below 5, and its right cell is hidden.
				holder.ll_2.setVisibility(View.VISIBLE);
				final skus skus2 = this.skus.get(position * 2 + 4);
				holder.tv_item_home_listview_data2.setText(skus2.getName()
						+ "");
				// With a non-null, non-zero maxFucoin the price is shown as cash (price minus
				// maxFucoin) plus coupon. For example, price 30 and maxFucoin 5 show a cash part
				// of 25 and a coupon part of 5, each formatted by CommonUtil.getTwoF.
				if (skus2.getMaxFucoin() != null
						&& skus2.getMaxFucoin() != 0.0) {
					holder.tv_item_home_gridview_price2.setText("￥"
							+ CommonUtil.getTwoF(skus2.getPrice()
									- skus2.getMaxFucoin())
							+ " + "
							+ CommonUtil.getTwoF(skus2.getMaxFucoin())
							+ "券");
				} else {
					holder.tv_item_home_gridview_price2
							.setText("￥"
									+ CommonUtil.getTwoF(skus2
											.getPrice()));
				}
				// The listener is set again on every bind, replacing the one from the recycled
				// row, so a click always uses this row's item.
				holder.ll_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								GoodsActivity.class);
						// If the product id does not parse as a long, the stack trace is printed
						// and GoodsActivity still starts, without the "_id" extra.
						try {
							intent.putExtra("_id",
									Long.parseLong(skus2
											.getProductId()));
						} catch (Exception e) {
							e.printStackTrace();
						}
						mContext.startActivity(intent);
					}
				});
				imageLoader.displayImage(skus2.getImage(),
						holder.iv_item_home_gridview_pic2, dio);
			} else {
				// INVISIBLE keeps the hidden cell's layout space, unlike GONE.
				holder.ll_2.setVisibility(View.INVISIBLE);
			}
			holder.tv_item_home_listview_data.setText(skus1.getName()
					+ "");
			if (skus1.getMaxFucoin() != null
					&& skus1.getMaxFucoin() != 0.0) {
				holder.tv_item_home_gridview_price.setText("￥"
						+ CommonUtil.getTwoF(skus1.getPrice()
								- skus1.getMaxFucoin())
						+ " + "
						+ CommonUtil.getTwoF(skus1.getMaxFucoin()) + "券");
			} else {
				holder.tv_item_home_gridview_price.setText("￥"
						+ CommonUtil.getTwoF(skus1.getPrice()));
			}

			holder.ll_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							GoodsActivity.class);
					try {
						intent.putExtra("_id",
								Long.parseLong(skus1.getProductId()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					mContext.startActivity(intent);
				}
			});
			imageLoader.displayImage(skus1.getImage(),
					holder.iv_item_home_gridview_pic, dio);
		} else {
			// In search mode, row n shows hit 2n on the left and hit 2n + 1 on the right.
			final hits hits1 = this.hits.get(position * 2);
			// 第二个
			if (position * 2 + 1 < hits.size()) {
				// Reached only when index 2n + 1 exists: with 5 hits, row 2 checks 5 < 5 and hides
				// the right cell.
				holder.ll_2.setVisibility(View.VISIBLE);
				final hits hits2 = this.hits.get(position * 2 + 1);
				holder.tv_item_home_listview_data2.setText(hits2.getName()
						+ "");
				// Unlike the skus branch, this test needs a positive maxFucoin; a zero or negative
				// value shows the plain price.
				if (hits2.getMaxFucoin() != null
						&& hits2.getMaxFucoin() > 0.0) {
					holder.tv_item_home_gridview_price2.setText("￥"
							+ CommonUtil.getTwoF(hits2.getPrice()
									- hits2.getMaxFucoin())
							+ " + "
							+ CommonUtil.getTwoF(hits2.getMaxFucoin())
							+ "券");
				} else {
					holder.tv_item_home_gridview_price2.setText("￥"
							+ CommonUtil.getTwoF(hits2.getPrice()));
				}
				holder.ll_2.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext,
								GoodsActivity.class);
						try {
							intent.putExtra("_id",
									Long.parseLong(hits2
											.getProductId()));
						} catch (Exception e) {
							e.printStackTrace();
						}
						mContext.startActivity(intent);
					}
				});
				imageLoader.displayImage(hits2.getImage(),
						holder.iv_item_home_gridview_pic2, dio);
			} else {
				holder.ll_2.setVisibility(View.INVISIBLE);
			}

			holder.tv_item_home_listview_data.setText(hits1.getName()
					+ "");
			if (hits1.getMaxFucoin() != null
					&& hits1.getMaxFucoin() > 0.0) {
				holder.tv_item_home_gridview_price.setText("￥"
						+ CommonUtil.getTwoF(hits1.getPrice()
								- hits1.getMaxFucoin())
						+ " + "
						+ CommonUtil.getTwoF(hits1.getMaxFucoin()) + "券");
			} else {
				holder.tv_item_home_gridview_price.setText("￥"
						+ CommonUtil.getTwoF(hits1.getPrice()));
			}

			holder.ll_1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							GoodsActivity.class);
					try {
						intent.putExtra("_id",
								Long.parseLong(hits1.getProductId()));
					} catch (Exception e) {
						e.printStackTrace();
					}
					mContext.startActivity(intent);
				}
			});
			imageLoader.displayImage(hits1.getImage(),
					holder.iv_item_home_gridview_pic, dio);
		}
		return convertView;
	}

	public void setIsFinsh(boolean isFinish) {
		this.isFinish = isFinish;

	}

	/**
	 * Switches both getCount and getView between skus and hits; this method does not refresh the
	 * list itself.
	 */
	public void setIsSearchResult(boolean isSearchResult) {
		this.isSearchResult = isSearchResult;
	}

	/**
	 * Cached views for one row; the fields ending in 2 belong to the right cell.
	 */
	class ViewHolder {
		LinearLayout ll_1;
		LinearLayout ll_2;
		ImageView iv_item_home_gridview_pic;
		TextView tv_item_home_gridview_price;
		TextView tv_item_home_listview_data;
		ImageView iv_item_home_gridview_pic2;
		TextView tv_item_home_gridview_price2;
		TextView tv_item_home_listview_data2;
	}

}
