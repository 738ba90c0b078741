/*
 * Binds a list of shop entries to rows of a member-price company list, each showing the shop name,
 * its product count and a showcase of three product specifications. getView reuses rows through a
 * ViewHolder kept in the view's tag. It first resets every text, image and click listener on the
 * row and then fills them from specifications 0, 1 and 2. Specification 0 supplies the sales
 * count, the large picture and a link to the shop home page. Specifications 1 and 2 supply the two
 * priced goods slots and their links to the goods page.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.shop.ShopHomeActivity;
import com.cytalia.myo2o.entity.memprice.shoplist.list;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class MemPriceCompanyAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, so getCount always reflects its current size.
     */
    private List<list> data;
    Context mContext;
    private SharedPreferences sp;
    private ImageLoader imageLoader;
    /**
     * One set of display options, with the good_no_load drawable, is shared by all three image
     * views of every row.
     */
    private DisplayImageOptions dio = ImageDisplayOptions.imageOptions(R.drawable.good_no_load);

    public MemPriceCompanyAdapter(Context mContext, List<list> data) {
        super();
        this.mContext = mContext;
        sp = this.mContext.getSharedPreferences("config", Context.MODE_PRIVATE);
        // The singleton ImageLoader must already be initialised elsewhere before displayImage is
        // called in getView.
        imageLoader = ImageLoader.getInstance();
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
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
        // A row layout is inflated and its views looked up only when there is no recycled view; a
        // recycled row gets its holder back from the tag.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_mem_price_company, null);
            holder = new ViewHolder();
            holder.iv_item_price_company_bigpic = (ImageView) convertView.findViewById(R.id.iv_item_price_company_bigpic);
            holder.iv_item_price_company_good1pic = (ImageView) convertView.findViewById(R.id.iv_item_price_company_good1pic);
            holder.iv_item_price_company_good2pic = (ImageView) convertView.findViewById(R.id.iv_item_price_company_good2pic);
            holder.tv_item_price_company_brand = (TextView) convertView.findViewById(R.id.tv_item_price_company_brand);
            holder.tv_item_price_company_goodsnum = (TextView) convertView.findViewById(R.id.tv_item_price_company_goodsnum);
            holder.tv_item_price_company_alreadycrazynum = (TextView) convertView.findViewById(R.id.tv_item_price_company_alreadycrazynum);
            holder.tv_item_price_company_good1 = (TextView) convertView.findViewById(R.id.tv_item_price_company_good1);
            holder.tv_item_price_company_good2 = (TextView) convertView.findViewById(R.id.tv_item_price_company_good2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Declared final so the click listeners below can capture this row's entry.
        final list list = data.get(position);
        holder.tv_item_price_company_brand.setText(list.getShopname());
        holder.tv_item_price_company_goodsnum.setText(list.getProductNum() + "款");//总产品数
        // Every field is cleared before the try block, so a recycled row never keeps the previous
        // shop's values when the lookups below throw part way.
        holder.tv_item_price_company_alreadycrazynum.setText("");
        holder.tv_item_price_company_good1.setText("");
        holder.tv_item_price_company_good2.setText("");
        // A null URI resets each image view, replacing any picture left over from a reused row.
        imageLoader.displayImage(null, holder.iv_item_price_company_bigpic, dio);
        imageLoader.displayImage(null, holder.iv_item_price_company_good1pic, dio);
        imageLoader.displayImage(null, holder.iv_item_price_company_good2pic, dio);
        // Listeners are removed for the same reason, so a tap cannot open the previous shop or
        // goods.
        holder.iv_item_price_company_bigpic.setOnClickListener(null);
        holder.iv_item_price_company_good1pic.setOnClickListener(null);
        holder.iv_item_price_company_good2pic.setOnClickListener(null);
        // Assumes at least three specifications. With only one, the sales count is set, then
        // get(1) throws and the catch leaves both goods slots blank and unclickable.
        try {
            Integer sellnum = list.getProductSpecifications().get(0).getSellnum();
            // A missing sales number is shown as 0件 rather than null件.
            if (sellnum == null) {
                sellnum = 0;
            }
            holder.tv_item_price_company_alreadycrazynum.setText(sellnum + "件");
            double maxFucoin1 = list.getProductSpecifications().get(1).getMaxFucoin();
            double maxFucoin2 = list.getProductSpecifications().get(2).getMaxFucoin();
            double price1 = list.getProductSpecifications().get(1).getPrice();
            double price2 = list.getProductSpecifications().get(2).getPrice();
            // With a positive coupon amount the price is split into cash plus 券: price1 = 100 and
            // maxFucoin1 = 30 give getTwoF(70) + " + " + getTwoF(30) + "券". Otherwise the plain
            // price is shown.
            if (maxFucoin1 > 0) {
                holder.tv_item_price_company_good1.setText("¥" + com.cytalia.myo2o.util.CommonUtil.getTwoF(price1 - maxFucoin1) + " + " + com.cytalia.myo2o.util.CommonUtil.getTwoF(maxFucoin1) + "券");
            } else {
                holder.tv_item_price_company_good1.setText("¥" + com.cytalia.myo2o.util.CommonUtil.getTwoF(price1));
            }
            if (maxFucoin2 > 0) {
                holder.tv_item_price_company_good2.setText("¥" + com.cytalia.myo2o.util.CommonUtil.getTwoF(price2 - maxFucoin2) + " + " + com.cytalia.myo2o.util.CommonUtil.getTwoF(maxFucoin2) + "券");
            } else {
                holder.tv_item_price_company_good2.setText("¥" + com.cytalia.myo2o.util.CommonUtil.getTwoF(price2));
            }
            // Images are loaded only after all prices are read, so a failure earlier in the block
            // keeps the placeholders.
            imageLoader.displayImage(list.getProductSpecifications().get(0).getSource(), holder.iv_item_price_company_bigpic, dio);
            imageLoader.displayImage(list.getProductSpecifications().get(1).getSource(), holder.iv_item_price_company_good1pic, dio);
            imageLoader.displayImage(list.getProductSpecifications().get(2).getSource(), holder.iv_item_price_company_good2pic, dio);
            // Tapping the large picture opens the shop home page, with the shop id passed as a
            // string extra under "shopId".
            holder.iv_item_price_company_bigpic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, ShopHomeActivity.class);
                    intent.putExtra("shopId", list.getId() + "");
                    mContext.startActivity(intent);
                }
            });
            // The listener reads the specification again at click time and passes its product id
            // under "_id".
            holder.iv_item_price_company_good1pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GoodsActivity.class);
                    intent.putExtra("_id", list.getProductSpecifications().get(1).getProductId());
                    mContext.startActivity(intent);
                }
            });
            holder.iv_item_price_company_good2pic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, GoodsActivity.class);
                    intent.putExtra("_id", list.getProductSpecifications().get(2).getProductId());
                    mContext.startActivity(intent);
                }
            });
        } catch (Exception e) {
            // Any failure while filling the row is only logged, and the partly filled view is
            // still returned.
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Caches the row's views so findViewById runs only once per inflated layout.
     */
    class ViewHolder {
        ImageView iv_item_price_company_bigpic;
        ImageView iv_item_price_company_good1pic;
        ImageView iv_item_price_company_good2pic;
        TextView tv_item_price_company_alreadycrazynum;
        TextView tv_item_price_company_brand;
        TextView tv_item_price_company_goodsnum;
        TextView tv_item_price_company_good1;
        TextView tv_item_price_company_good2;
    }
}
