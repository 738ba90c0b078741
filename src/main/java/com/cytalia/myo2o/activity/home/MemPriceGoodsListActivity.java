/*
 * Screen for goods found by a keyword, with the search itself done by HandlerGoods. setupView
 * finds the list view; setModel then reads the "type" extra, shows a progress dialog and starts
 * HandlerGoods. That handler reads type, page and searchKeyService from this activity and writes
 * adapter back to it.
 */
package com.cytalia.myo2o.activity.home;

import android.view.View;
import android.widget.ListView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.MemPriceGoodsListAdapter;
import com.cytalia.myo2o.service.SearchService;

/**
 * @Description:通过关键词获取商品信息
 */
public class MemPriceGoodsListActivity extends BaseNewActivity implements View.OnClickListener
{
    private ListView lv_acitivty_mem_price_goods;
    MemPriceGoodsListAdapter adapter;
    SearchService searchKeyService;
    /**
     * 启动的标识
     */
    String type = "";
    /**
     * Page number passed to SearchService.searchKeys; nothing in this class changes it from 1.
     */
    int page = 1;

    @Override
    public boolean getIntentValue()
    {
        return true;
    }

    @Override
    public void onClick(View v)
    {
        v.getId();
    }

    @Override
    public void setContent()
    {
        this.setContentView(R.layout.activity_mem_price_goods);
    }

    @Override
    public void setModel()
    {
        lv_acitivty_mem_price_goods.setAdapter(adapter);
        // Read before the handler starts because HandlerGoods compares it with "key_search" to
        // decide whether to search at all.
        type = getIntent().getStringExtra("type");
        showProgressDialog("正在搜索中...");
        new HandlerGoods(this, getApplicationContext()).execute();
    }

    @Override
    public void setupView()
    {
        lv_acitivty_mem_price_goods = getListView(R.id.lv_acitivty_mem_price_goods);

    }

}
