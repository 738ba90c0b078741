/*
 * Paged list of member-price shops, shown in an XListView with pull-to-refresh and load-more.
 * setModel creates the service, binds one adapter to the shared list and triggers a first refresh.
 * onRefresh resets page to 1 and onLoadMore advances it, and each starts a
 * MemPriceShopListHandler. The handler reads page and priceShopService from this activity, stores
 * the response in memPriceShopListInfoEntity, edits list in place and calls showListView, so the
 * adapter keeps showing the same list instance.
 */
package com.cytalia.myo2o.activity.home;

import android.widget.ImageView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.MemPriceCompanyAdapter;
import com.cytalia.myo2o.entity.memprice.shoplist.MemPriceShopListInfoEntity;
import com.cytalia.myo2o.entity.memprice.shoplist.list;
import com.cytalia.myo2o.service.MemPriceShopListService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description:会员价商家列表
 */
public class MemPriceShopListActivity extends BaseNewActivity implements XListView.OnXListViewListener
{
    private MemPriceCompanyAdapter adapter;
    XListView lv_acitivty_mem_price_company;
    MemPriceShopListInfoEntity memPriceShopListInfoEntity;
    MemPriceShopListService priceShopService;
    /**
     * Created once and handed to the adapter; the handler clears it for page 1 and appends to it
     * otherwise, and nothing here assigns a new list.
     */
    List<list> list = new ArrayList<list>();
    /**
     * 1-based page number sent to the service; the handler steps it back by one when a later page
     * fails, so a failing page 2 returns to 1.
     */
    int page = 1;
    private ImageView iv_title_mem_price_search;
    private ImageView iv_title_mem_price_back;

    @Override
    public boolean getIntentValue()
    {
        return true;
    }

    @Override
    public void onLoadMore()
    {
        // Incremented before the request so the handler asks for the next page, e.g. 1 becomes 2.
        page += 1;
        new MemPriceShopListHandler(this, getApplicationContext()).execute();
    }

    @Override
    public void onRefresh()
    {
        // A refresh always asks for the first page, which makes the handler clear the list before
        // adding rows.
        page = 1;
        new MemPriceShopListHandler(this, this).execute();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    @Override
    public void setContent()
    {
        this.setContentView(R.layout.activity_mem_price_company);
    }

    @Override
    public void setModel()
    {
        ActivityUtil.finshThis(this,iv_title_mem_price_back);
        priceShopService = new MemPriceShopListService(this);
        lv_acitivty_mem_price_company.setFooterReady(true);
        lv_acitivty_mem_price_company.setPullLoadEnable(2);
        lv_acitivty_mem_price_company.setPullRefreshEnable(true);
        lv_acitivty_mem_price_company.setXListViewListener(MemPriceShopListActivity.this);
        adapter = new MemPriceCompanyAdapter(context, list);
        lv_acitivty_mem_price_company.setAdapter(adapter);
        //默认刷新一次
        lv_acitivty_mem_price_company.refresh(this);
    }

    @Override
    public void setupView()
    {
        iv_title_mem_price_search = getImageView(R.id.iv_title_mem_price_search);
        iv_title_mem_price_back = getImageView(R.id.iv_title_mem_price_back);
        lv_acitivty_mem_price_company = (XListView) findViewById(R.id.lv_acitivty_mem_price_company);
    }


    /**
     * 显示最新的列表
     */
    final void showListView()
    {
        // Only redraws; the handler has already changed list, which is the same object the adapter
        // holds.
        adapter.notifyDataSetChanged();
    }

}
