/*
 * Binds search hit entries to rows of a member-price goods list and reuses rows through a
 * ViewHolder stored in the view tag. Each row shows the product name, sales count, shop name,
 * original price, member price and image. Only the final row reveals a finish marker.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class MemPriceGoodsListAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, and getCount and getView both read it directly.
     */
    private List<hits> hits;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);

    public MemPriceGoodsListAdapter(Context mContext, List<hits> List) {
        super();
        this.mContext = mContext;
        this.hits = List;
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return hits.size();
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
        ViewHolder holder;
        // A layout is inflated and its views looked up only when there is no recycled view to
        // reuse.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mem_price_goods, null);
            holder = new ViewHolder();
            holder.iv_item_mem_price_goods_goodpic = (ImageView) convertView.findViewById(R.id.iv_item_mem_price_goods_goodpic);
            holder.tv_item_mem_price_goods_sellnum = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_sellnum);
            holder.tv_item_mem_price_goods_shopname = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_shopname);
            holder.tv_item_mem_price_goods_memprice = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_memprice);
            holder.tv_item_mem_price_goods_price = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_price);
            holder.tv_item_price_goods_finish = (TextView) convertView.findViewById(R.id.tv_item_price_goods_finish);
            holder.tv_item_mem_price_goods_data = (TextView) convertView.findViewById(R.id.tv_item_mem_price_goods_data);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        hits hits = this.hits.get(position);
        // Compares against getCount() - 1 so only the last position shows the finish text. Every
        // other row hides it with GONE, which also clears it from a reused former last row.
        if (position == getCount() - 1) {//到底
            holder.tv_item_price_goods_finish.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_price_goods_finish.setVisibility(View.GONE);
        }
        holder.tv_item_mem_price_goods_data.setText(hits.getName());
        // Wraps the sales number as 销量N笔.
        holder.tv_item_mem_price_goods_sellnum.setText("销量" + hits.getSaleNum() + "笔");
        holder.tv_item_mem_price_goods_shopname.setText(hits.getShopName());
        // As in the goods list, a positive coupon amount (maxFucoin) splits the member price into
        // cash plus 券; without one it is the plain price.
        holder.tv_item_mem_price_goods_price.setText("¥" + CommonUtil.getTwoF(hits.getPrice()));
        // The null check comes before the comparison, so a missing coupon amount falls back to the
        // plain price. For example, price 50 and maxFucoin 10 give getTwoF(40) + " + " +
        // getTwoF(10) + "券".
        if (hits.getMaxFucoin() != null && hits.getMaxFucoin() > 0) {
            holder.tv_item_mem_price_goods_memprice.setText("¥" + CommonUtil.getTwoF(hits.getPrice() - hits.getMaxFucoin()) + " + " + CommonUtil.getTwoF(hits.getMaxFucoin()) + "券");
        } else {
            holder.tv_item_mem_price_goods_memprice.setText("¥" + CommonUtil.getTwoF(hits.getPrice()));
        }
        // The good_no_load options are shared across rows, and the image is always loaded again,
        // so a reused row shows this hit's picture.
        imageLoader.displayImage(hits.getImage(), holder.iv_item_mem_price_goods_goodpic, dio);
        return convertView;
    }

    /**
     * Caches the row's views so lookups happen once per inflated layout.
     */
    class ViewHolder {
        ImageView iv_item_mem_price_goods_goodpic;
        TextView tv_item_mem_price_goods_sellnum;
        TextView tv_item_mem_price_goods_shopname;
        TextView tv_item_mem_price_goods_memprice;
        TextView tv_item_mem_price_goods_price;
        TextView tv_item_price_goods_finish;
        TextView tv_item_mem_price_goods_data;
    }
}
