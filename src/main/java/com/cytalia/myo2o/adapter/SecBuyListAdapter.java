/*
 * Binds flash-sale product rows to list views and handles the row button, whose role depends on
 * isStart. While the sale has started, the button opens the product's purchase screen; otherwise
 * it toggles whether the user follows the product. Following and unfollowing run through
 * SecBuyCrazyLookHandler and SecBuyCancelLookHandler. Those handlers read id, position, buyText
 * and secBuyService from this adapter and write secBuyInfoEntity back, so these package-private
 * fields are shared state. The context passed in must be a SecBuyActivity, because the click path
 * and the handlers cast it to show and dismiss a progress dialog.
 */
package com.cytalia.myo2o.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.SecBuyActivity;
import com.cytalia.myo2o.activity.home.SecBuyGoodsActivity;
import com.cytalia.myo2o.database.dao.DbConnections;
import com.cytalia.myo2o.entity.home.secbuy.SecBuyCrazyOrCancelLookEntity;
import com.cytalia.myo2o.entity.home.secbuy.list;
import com.cytalia.myo2o.service.SecBuyService;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.ImageDisplayOptions;

import java.util.List;

public class SecBuyListAdapter extends BaseAdapter {
    Context mContext;
    /**
     * These are the backing rows; getCount uses their size, and the handlers flip isAttention on
     * the entry at position, so the list must still hold that row when a request returns.
     */
    List<list> lists;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions = ImageDisplayOptions
            .imageOptions(R.drawable.good_no_load);
    private DbConnections buyDbService;
    private int index;
    boolean isStart;
    /**
     * Button of the row the current request targets, so a handler can change its text without
     * rebinding the row.
     */
    TextView buyText;
    /**
     * Id of the row whose follow request was last started, set by the click listener; it is -1
     * until the first click.
     */
    Long id =-1l;
    private Long time;
    /**
     * The last follow or unfollow response, written by the handlers' doTask and read by their
     * error and updateUI.
     */
    SecBuyCrazyOrCancelLookEntity secBuyInfoEntity;
    SecBuyService secBuyService;
    /**
     * Index into lists of the row the current request targets.
     */
    int position;
    public SecBuyListAdapter(Long time,Context mContext, int index,
                             List<list> lists, boolean isStart) {
        this.mContext = mContext;
        this.lists = lists;
        imageLoader = ImageLoader.getInstance();
        buyDbService = new DbConnections(mContext);
        this.index = index;
        this.isStart = isStart;
        this.time = time;
        this.secBuyService = new SecBuyService(mContext);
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

    @SuppressLint("ResourceAsColor")
    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        final SecBuyViewHolder holder;
        // A new row is inflated and its views are looked up once; recycled rows reuse the holder
        // stored in the view's tag.
        if (view == null) {
            view = View.inflate(mContext, R.layout.item_sec_buy, null);
            holder = new SecBuyViewHolder();
            holder.iv_item_sec_buy_goodpic = (ImageView) view
                    .findViewById(R.id.iv_item_sec_buy_goodpic);
            holder.iv_item_sec_buy_goodpic_finish = (ImageView) view
                    .findViewById(R.id.iv_item_sec_buy_goodpic_finish);
            holder.tv_item_sec_buy_data = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_data);
            holder.tv_item_sec_buy_price = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_price);
            holder.tv_item_sec_buy_oldprice = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_oldprice);
            holder.btn_item_sec_buy_buyorcore = (Button) view
                    .findViewById(R.id.btn_item_sec_buy_buyorcore);
            holder.tv_item_sec_buy_stock = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_stock);
            holder.tv_item_sec_buy_sellnum = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_sellnum);
            holder.tv_item_sec_buy_finish = (TextView) view
                    .findViewById(R.id.tv_item_sec_buy_finish);
            view.setTag(holder);
        } else {
            holder = (SecBuyViewHolder) view.getTag();
        }
        final list list = lists.get(i);
        // Only the last row shows the finish footer. For example, with 5 rows, i == 4 shows it and
        // rows 0 to 3 hide it. Recycled views need the hide branch, because they may carry a
        // visible footer.
        if (i == getCount() - 1) {
            holder.tv_item_sec_buy_finish.setVisibility(View.VISIBLE);
        } else {
            holder.tv_item_sec_buy_finish.setVisibility(View.GONE);
        }
        holder.tv_item_sec_buy_data.setText(CommonUtil.StringFilter(CommonUtil
                .full2Half(list.getProductName())));
        holder.tv_item_sec_buy_price.setText("￥"
                + CommonUtil.getTwoF(list.getPrice()));
        holder.tv_item_sec_buy_oldprice.setText("原价"
                + CommonUtil.getTwoF(list.getOldPrice()));
        // The strike-through flag is applied on every bind, so the old price always appears
        // crossed out.
        holder.tv_item_sec_buy_oldprice.getPaint().setFlags(
                Paint.STRIKE_THRU_TEXT_FLAG);
        holder.tv_item_sec_buy_sellnum.setText("已销售" + list.getSellNum() + "件");
        holder.tv_item_sec_buy_stock.setText("剩余" + list.getStock() + "件");
        // Once the sale has started, the button reads 去购买 on a red background; before that, it
        // shows the follow state from isAttention on a yellow background.
        if (isStart) {
            holder.btn_item_sec_buy_buyorcore.setText("去购买");
            holder.btn_item_sec_buy_buyorcore
                    .setBackgroundResource(R.drawable.sec_buy_red_bg);
        } else if (list.getIsAttention()) {
            holder.btn_item_sec_buy_buyorcore.setText("已关注");
            holder.btn_item_sec_buy_buyorcore
                    .setBackgroundResource(R.drawable.sec_buy_yellow_bg);
        } else {
            holder.btn_item_sec_buy_buyorcore.setText("关注");
            holder.btn_item_sec_buy_buyorcore
                    .setBackgroundResource(R.drawable.sec_buy_yellow_bg);
        }
        // A row with stock of 0 or less gets the sold-out overlay and loses its button. The else
        // branch clears both, so a recycled view that last showed a sold-out row does not keep
        // them.
        if (list.getStock() <= 0) {
            holder.iv_item_sec_buy_goodpic_finish
                    .setImageResource(R.drawable.already_finish);
            holder.btn_item_sec_buy_buyorcore.setClickable(false);
            holder.btn_item_sec_buy_buyorcore.setVisibility(View.GONE);
        } else {
            holder.iv_item_sec_buy_goodpic_finish.setImageDrawable(null);
            holder.btn_item_sec_buy_buyorcore.setClickable(true);
            holder.btn_item_sec_buy_buyorcore.setVisibility(View.VISIBLE);
        }
        imageLoader.displayImage(list.getSmallImage(),
                holder.iv_item_sec_buy_goodpic, displayOptions);
        // A new listener is set on each bind, capturing this row's data, index and holder, so a
        // recycled button acts on the row it now shows.
        holder.btn_item_sec_buy_buyorcore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isStart) {
                    // Only rows with stock open SecBuyGoodsActivity, which receives the row id as
                    // _id along with the product id.
                    if (list.getStock() > 0) {
                        Intent intent = new Intent(mContext,
                                SecBuyGoodsActivity.class);
                        intent.putExtra("_id", list.getId());
                        intent.putExtra("productId", list.getProductId());
                        mContext.startActivity(intent);
                    }
                } else {
                    // The current isAttention picks the request: a followed row is unfollowed, and
                    // any other row is followed. id, position and buyText must be set before
                    // execute, because the handler reads them from this adapter.
                    if (list.getIsAttention()) {
                        id = list.getId();
                        position = i;
                        ((SecBuyActivity) mContext).showProgressDialog("取消关注...");
                        buyText = holder.btn_item_sec_buy_buyorcore;
                        new SecBuyCancelLookHandler(SecBuyListAdapter.this,mContext).execute();
                    } else {
                        position = i;
                        id = list.getId();
                        ((SecBuyActivity) mContext).showProgressDialog("正在关注...");
                        buyText = holder.btn_item_sec_buy_buyorcore;
                        new SecBuyCrazyLookHandler(SecBuyListAdapter.this,mContext).execute();
                    }
                }
            }
        });
        return view;
    }

}
