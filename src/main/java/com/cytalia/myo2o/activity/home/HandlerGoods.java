/*
 * Runs a keyword goods search for MemPriceGoodsListActivity and turns the hits into a list
 * adapter. doTask acts only when the activity's type is "key_search": it reads the "key" extra,
 * creates a SearchService on the activity and stores the response for the activity's current page
 * (20 items) in searchKeyInfoEntity. updateUI reads that stored entity and, only for a successful
 * response of the same type, builds a MemPriceGoodsListAdapter from its hits and assigns it to the
 * activity's adapter field.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.adapter.MemPriceGoodsListAdapter;
import com.cytalia.myo2o.entity.search.SearchKeyInfoEntity;
import com.cytalia.myo2o.entity.search.byorder.hits;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.SearchService;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * @Description:通过关键词获取商品信息
 */
class HandlerGoods extends HandlerHelp
{
    /**
     * Written by doTask and read by updateUI; stays null when type is not "key_search".
     */
    private SearchKeyInfoEntity searchKeyInfoEntity;
    final MemPriceGoodsListActivity activity;

    public HandlerGoods(MemPriceGoodsListActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message msg) throws JSONException
    {
        if (activity.type.equals("key_search"))
        {
            String key = activity.getIntent().getStringExtra("key");
            activity.searchKeyService = new SearchService(activity);
            searchKeyInfoEntity = activity.searchKeyService.searchKeys(key, activity.page, 20, "", "", "");
        }

    }

    @Override
    public void doTaskAsNoNetWork(Message msg)
    {

    }

    @Override
    public void error()
    {
        super.error();
    }

    @Override
    public void updateUI()
    {
        if (activity.type.equals("key_search") && searchKeyInfoEntity != null && searchKeyInfoEntity.isSuccess())
        {
            ArrayList<hits> list = searchKeyInfoEntity.getData().getHits();
            activity.adapter = new MemPriceGoodsListAdapter(activity.context, list);
        }

    }

}
