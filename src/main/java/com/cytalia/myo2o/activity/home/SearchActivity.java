/*
 * Search entry screen that checks a keyword, records it in a search history and opens
 * GoodsListActivity with type "key_search" and the keyword. The history is one string in the
 * "config" preferences under "search_record", with entries joined by "##". setModel loads it,
 * onResume reloads it and rebuilds the list adapter, and the clear button empties both the stored
 * value and the field. The Enter key, the search icon and the cancel button all run
 * goSearchActivityResault, while tapping a history row searches with that row's view tag and does
 * not change the history.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.adapter.SearchKeyAdapter;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;

import java.util.Arrays;

/**
 * @Description:搜索
 */
public class SearchActivity extends BaseNewActivity implements View.OnClickListener
{
    private LinearLayout ll_activity_search_category;
    private EditText et_activity_search_key;
    private ImageView iv_activity_search_speack;
    private TextView tv_activity_search_cancel;
    private ListView lv_activity_search_record;
    private ImageView iv_activity_search_search;
    private TextView tv_activity_search_clear;
    private SearchKeyAdapter adapter;
    private SharedPreferences sp;
    /**
     * In-memory copy of the "search_record" preference; goSearchActivityResault writes the
     * preference without updating this field, and onResume reloads it when the screen comes back.
     */
    private String searchRecord;

    @Override
    public boolean getIntentValue()
    {
        return true;
    }

    /**
     * 跳转到搜索结果
     */
    final void goSearchActivityResault()
    {
        String s = et_activity_search_key.getText().toString().trim();
        // Empty or whitespace-only input is refused, and so is any keyword containing "#", which
        // keeps the "##" separator of the stored history unambiguous.
        if (s == null || s.contains("#") || TextUtils.isEmpty(s))
        {
            ActivityUtil.showToast(SearchActivity.this, "请正确输入搜索关键字");
            return;
        }
        // The intent carries the trimmed keyword as typed, while the history stores it after
        // full2Half and then StringFilter.
        Intent intent = new Intent(SearchActivity.this, GoodsListActivity.class);
        intent.putExtra("type", "key_search");
        intent.putExtra("key", s);
        SharedPreferences.Editor editor = sp.edit();
        String temp = CommonUtil.StringFilter(CommonUtil.full2Half(s));
        // With no history the entry is written alone; otherwise it is appended after "##" only
        // when the split list lacks it, so "tea" with history "tea##milk" changes nothing and
        // "rice" gives "tea##milk##rice".
        if ("".equals(searchRecord))
        {
            editor.putString("search_record", temp).commit();
        }
        else if (!Arrays.asList(searchRecord.split("##")).contains(temp))
        {
            editor.putString("search_record", searchRecord + "##" + temp).commit();
        }
        // The history is committed before the results screen opens.
        startActivity(intent);
    }

    public void back(View view)
    {
        finish();
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        // The cancel button also starts a search, with the same checks and history update.
        case R.id.tv_activity_search_cancel:
            goSearchActivityResault();
            break;
        case R.id.iv_activity_search_search:
            // The search icon uses the same checks and history update as goSearchActivityResault.
            goSearchActivityResault();

            break;
        case R.id.tv_activity_search_clear:
            // Clears the stored history and the field together, then gives the list a new adapter
            // built from the empty string.
            sp.edit().putString("search_record", "").commit();
            searchRecord = "";
            adapter = new SearchKeyAdapter(SearchActivity.this, searchRecord);
            lv_activity_search_record.setAdapter(adapter);
            break;

        default:
            break;
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Reloads the history each time the screen returns, picking up keywords saved just before
        // GoodsListActivity was opened.
        searchRecord = sp.getString("search_record", "");
        if (searchRecord != "")
        {
            adapter = new SearchKeyAdapter(SearchActivity.this, searchRecord);
            lv_activity_search_record.setAdapter(adapter);
        }
    }

    @Override
    public void setContent()
    {
        this.setContentView(R.layout.activity_search);
    }

    @Override
    public void setModel()
    {
        // Preferences are opened here, before the listeners set below can use sp.
        sp = getSharedPreferences("config", Context.MODE_PRIVATE);
        searchRecord = sp.getString("search_record", "");
        tv_activity_search_cancel.setOnClickListener(this);

        et_activity_search_key.setOnKeyListener(new View.OnKeyListener()
        {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event)
            {
                // Only the key-down half of Enter searches, so one press starts one search;
                // returning true consumes it, and other keys return false so the EditText still
                // handles them.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN)
                {
                    goSearchActivityResault();
                    return true;
                }
                return false;
            }
        });
        iv_activity_search_search.setOnClickListener(this);
        tv_activity_search_clear.setOnClickListener(this);
        lv_activity_search_record.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                Intent intent = new Intent(SearchActivity.this, GoodsListActivity.class);
                intent.putExtra("type", "key_search");
                // The keyword is taken from the row view's tag; this path skips the keyword checks
                // and leaves the history unchanged.
                intent.putExtra("key", view.getTag().toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public void setupView()
    {
        ll_activity_search_category = getLinearLayout(R.id.ll_activity_search_category);
        et_activity_search_key = getEdit(R.id.et_activity_search_key);
        iv_activity_search_speack = getImageView(R.id.iv_activity_search_speack);
        tv_activity_search_cancel = getTextView(R.id.tv_activity_search_cancel);
        tv_activity_search_clear = getTextView(R.id.tv_activity_search_clear);
        lv_activity_search_record = getListView(R.id.lv_activity_search_record);
        iv_activity_search_search = getImageView(R.id.iv_activity_search_search);
    }

}
