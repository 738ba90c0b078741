/*
 * Loads one page of member-price shops for MemPriceShopListActivity and merges it into the
 * activity's list. doTask asks the service for the activity's current page with 10 items and
 * stores the response on the activity. updateUI filters and merges that response, while
 * doTaskAsNoNetWork and error show a toast. Every path shown ends with stopRefresh on the list
 * view, and every failure path undoes a load-more by lowering page when it is above 1.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.entity.memprice.shoplist.list;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * @Description:加载商家信息
 */
class MemPriceShopListHandler extends HandlerHelp
{
    final MemPriceShopListActivity activity;

    public MemPriceShopListHandler(MemPriceShopListActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException
    {
        // Page size is fixed at 10 here; the page number comes from the activity, as set by
        // onRefresh or onLoadMore.
        activity.memPriceShopListInfoEntity = activity.priceShopService.loadMemPriceShopList(activity.page, 10);
    }

    @Override
    public void doTaskAsNoNetWork(Message msg)
    {
        ActivityUtil.showToast(activity.getApplicationContext(), "请检查网络连接");
        // A failed load-more gives its page back, so the next one asks for it again.
        if (activity.page > 1) activity.page--;
        activity.lv_acitivty_mem_price_company.stopRefresh();

    }

    @Override
    public void error()
    {
        super.error();
        if (activity.memPriceShopListInfoEntity != null)
        {
            ActivityUtil.showToast(activity.context, activity.memPriceShopListInfoEntity.getMsg());
        }
        // Same rollback as the no-network path; page 1 is never lowered to 0.
        if (activity.page > 1) activity.page--;
        activity.lv_acitivty_mem_price_company.stopRefresh();

    }

    @Override
    public void updateUI()
    {
        // A missing or unsuccessful response counts as a failed load, so a load-more gives its
        // page back first; e.g. page 3 failing leaves page 2.
        if (activity.memPriceShopListInfoEntity == null || !activity.memPriceShopListInfoEntity.isSuccess())
        {
            if (activity.page > 1) activity.page--;
        }
        if (activity.memPriceShopListInfoEntity != null)
        {
            if (activity.memPriceShopListInfoEntity.isSuccess())
            {
                // Failures while reading or merging the data are caught below and printed, so
                // stopRefresh at the end still runs.
                try
                {
                    List<list> listcc = activity.memPriceShopListInfoEntity.getData().getList();
                    List<list> mlist = new ArrayList<list>();
                    for (int i = 0; i < listcc.size(); i++)
                    {
                        list m = listcc.get(i);
                        // Drops shops with no product specifications or fewer than three: a shop
                        // with two is removed, one with three or more is kept.
                        if (m.getProductSpecifications() == null || m.getProductSpecifications().size() < 3)
                            mlist.add(m);
                    }
                    // Matches are gathered first and removed afterwards, because removing them
                    // during the indexed loop would shift later items and skip some; removeAll
                    // matches by equals.
                    if (mlist.size() > 0)
                        listcc.removeAll(mlist);
                    // Page 1 means a refresh, so old rows are cleared before the new ones go in;
                    // later pages are appended.
                    if (activity.page == 1)
                    {
                        activity.list.clear();
                    }
                    activity.list.addAll(listcc);
                    activity.showListView();
                    // More pages remain while page is below the server's totalPage: page 2 of 5
                    // sets the first mode, page 5 of 5 sets the other.
                    if (activity.page < activity.memPriceShopListInfoEntity.getData().getTotalPage())
                    {
                        activity.lv_acitivty_mem_price_company.setPullLoadEnable(1);
                    }
                    else
                    {
                        activity.lv_acitivty_mem_price_company.setPullLoadEnable(3);
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            else
            {
                ActivityUtil.showToast(activity.context, activity.memPriceShopListInfoEntity.getMsg());
            }
        }
        activity.lv_acitivty_mem_price_company.stopRefresh();

    }

}
