/*
 * Shows product categories in two lists. Root categories are read from a string-array resource
 * into a ListView, and the selected root's detail groups are fetched from CategoryService into an
 * ExpandableListView. The pid field carries the chosen root id. initCategoryRootLocalData sets it
 * to the first root, an item click replaces it, and network recovery reuses it. Each of these
 * starts a CategoryRootDetailsHandler, whose doTask reads pid and whose updateUI refills
 * rootDetails and expands every group. A search box opens GoodsListActivity with the typed
 * keyword, either on Enter or on the search icon.
 */
package com.cytalia.myo2o.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsListActivity;
import com.cytalia.myo2o.adapter.CategoryRootAdapter;
import com.cytalia.myo2o.adapter.CategoryRootDetailsAdapter;
import com.cytalia.myo2o.entity.category.CategoryDetailsEntity;
import com.cytalia.myo2o.entity.category.CategoryEntity;
import com.cytalia.myo2o.entity.category.RootDetails;
import com.cytalia.myo2o.entity.memprice.Root;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.CategoryService;
import com.cytalia.myo2o.util.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 分类界面
 */
public class SortActivity extends BaseNewActivity implements AdapterView.OnItemClickListener {

    /**
     * 用来与js交互的name
     */
    public static final String JS_BIND_NAME_TOAST = "Toast";

    /**
     * 分类信息
     */
    private CategoryEntity categoryEntity;

    /**
     * 搜索输入框
     */
    private EditText activity_sort_edit_search;
    /**
     * 搜索按钮
     */
    private ImageView activity_sort_image_search;
    /**
     * 根分类列表
     */
    private ListView lv_activity_sort;
    /**
     * 分类详细列表
     */
    ExpandableListView elv_acitivty_sort;

    /**
     * 分类列表适配器
     */
    private CategoryRootAdapter categoryRootAdapter;
    /**
     * Indexes in roots match positions in the root ListView, and onItemClick relies on that to
     * read the clicked root's id.
     */
    private List<Root> roots;

    /**
     * 分类详细列表适配器
     */
    CategoryRootDetailsAdapter categoryRootDetailsAdapter;
    /**
     * The details adapter holds this same list, so updateUI clears and refills it in place instead
     * of replacing it.
     */
    List<RootDetails> rootDetails;
    /**
     * 当前更新的 分类ID分类详细列表
     */
    String pid = null;
    /**
     * 分类服务
     */
    CategoryService categoryService;
    /**
     * 分类详细信息
     */
    CategoryDetailsEntity categoryDetailsEntity;

    @Override
    public void setContent() {
        setContentView(R.layout.activity_sort);
    }

    @Override
    public void setupView() {
        activity_sort_image_search = getImageView(R.id.activity_sort_image_search);
        activity_sort_edit_search = getEdit(R.id.activity_sort_edit_search);
        lv_activity_sort = getListView(R.id.lv_activity_sort);
        elv_acitivty_sort = (ExpandableListView) findViewById(R.id.elv_acitivty_sort);
    }

    @JavascriptInterface
    @Override
    public void setModel() {

        // 列表组件对象
        roots = new ArrayList<>();
        rootDetails = new ArrayList<>();
        // 分类列表适配器
        categoryRootAdapter = new CategoryRootAdapter(context, roots);
        //分类详细适配器
        categoryRootDetailsAdapter = new CategoryRootDetailsAdapter(context, rootDetails);
        // The header is added before setAdapter, which older Android versions require for list
        // headers. It also takes position 0, the target of the scroll in updateUI.
        View header = View.inflate(context, R.layout.item_category_root_details_header, null);
        elv_acitivty_sort.addHeaderView(header);
        // 设置适配器
        lv_activity_sort.setAdapter(categoryRootAdapter);
        elv_acitivty_sort.setAdapter(categoryRootDetailsAdapter);
        //分类服务
        categoryService = new CategoryService(context);
        // This must run before the handler starts, since doTask requests details for the pid set
        // here. If the resource cannot be parsed, pid stays null and the request is made with
        // null.
        initCategoryRootLocalData();
        //获取分类详细
        showProgressDialog("正在加载中...");
        new CategoryRootDetailsHandler(this, context).execute();

        activity_sort_edit_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN of Enter triggers the search, so one key press starts only
                // one search. Returning true consumes that key event.
                if (KeyEvent.KEYCODE_ENTER == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
                    intentToSearch();
                    return true;
                }
                return false;
            }
        });
        //根分类列表Item监听
        lv_activity_sort.setOnItemClickListener(this);

        activity_sort_image_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                intentToSearch();
            }
        });
        // 分类详细列表的分组不可折叠
        elv_acitivty_sort.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes every group click, so the groups expanded in updateUI
                // cannot be collapsed.
                return true;
            }
        });
    }

    /**
     * 跳转到搜索结果列表
     */
    final void intentToSearch() {
        Intent intent = new Intent(SortActivity.this, GoodsListActivity.class);
        intent.putExtra("type", "key_search");
        // The keyword is sent exactly as typed, even when it is empty.
        intent.putExtra("key", activity_sort_edit_search.getText().toString());
        startActivity(intent);
    }

    /**
     * 本地读取分类信息
     */
    private void initCategoryRootLocalData() {
        try {
            roots.clear();
            String[] categoryRootNames = getResources().getStringArray(R.array.sort_acitivty_category_root_name);
            for (String categoryRootName : categoryRootNames) {
                // Each entry is a name and an id joined by a hyphen, so Fruit-12 gives the name
                // Fruit and root id 12. An entry with no hyphen, or with a non-numeric second
                // part, throws. The catch then ends the loop, keeping only the roots parsed before
                // it.
                String[] categoryNames_ids = categoryRootName.split("-");
                Root root = new Root();
                root.setName(categoryNames_ids[0]);
                root.setRootId(Long.parseLong(categoryNames_ids[1]));
                roots.add(root);
            }
            categoryRootAdapter.notifyDataSetChanged();
            // The first root is highlighted and its id becomes pid. With an empty array,
            // roots.get(0) throws, the catch swallows it, and pid is left unchanged.
            categoryRootAdapter.setSelectPos(0);
            pid = roots.get(0).getRootId() + "";
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    @Override
    public void networkRecovery() {
        // Reloads the details for the current pid once the network is back.
        super.networkRecovery();
        showProgressDialog("正在加载中...");
        new CategoryRootDetailsHandler(this, context).execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        categoryRootAdapter.setSelectPos(position);
        categoryRootAdapter.notifyDataSetChanged();
        // pid comes from roots at the clicked position, so roots must keep the order that
        // categoryRootAdapter shows.
        pid = roots.get(position).getRootId() + "";
        showProgressDialog("正在加载中...");
        new CategoryRootDetailsHandler(this, context).execute();
    }

    /**
     * 获取分类详细信息
     */
    static class CategoryRootDetailsHandler extends HandlerHelp {
        final SortActivity activity;

        public CategoryRootDetailsHandler(final SortActivity activity, final Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message message) throws JSONException {
            // The result replaces categoryDetailsEntity, which error and updateUI read afterwards.
            activity.categoryDetailsEntity = activity.categoryService.getCategoryDetails(activity.pid);
        }

        @Override
        public void doTaskAsNoNetWork(Message message) {
            ActivityUtil.showToast(activity.getApplicationContext(), "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();
            // The toast appears only when a stored entity carries a message.
            if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.getMsg() != null) {
                ActivityUtil.showToast(SortActivity.context, activity.categoryDetailsEntity.getMsg());
            }
            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            // On success the detail groups are replaced. A failed response with a message only
            // shows a toast and leaves the previous groups in the list.
            if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.isSuccess()) {
                activity.rootDetails.clear();
                activity.rootDetails.addAll(activity.categoryDetailsEntity.getData());
                // The adapter is notified and the list scrolled to the top only when the new list
                // has at least one group.
                if (activity.rootDetails.size() > 0) {
                    activity.categoryRootDetailsAdapter.notifyDataSetChanged();
                    activity.elv_acitivty_sort.smoothScrollToPosition(0);
                }
                // 遍历展开商品列表
                for (int i = 0, count = activity.rootDetails.size(); i < count; i++) {
                    // Every group is expanded, and the group click listener then stops the user
                    // from collapsing any of them.
                    activity.elv_acitivty_sort.expandGroup(i);
                }
            } else if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.getMsg() != null) {
                ActivityUtil.showToast(activity.getApplicationContext(), activity.categoryDetailsEntity.getMsg());
            }
            activity.dismissProgressDialog();
        }
    }

    /**
     * 由js调用的toast方法
     */
    static class ShowToast {
        final SortActivity activity;

        ShowToast(final SortActivity activity) {
            this.activity = activity;
        }

        @JavascriptInterface
        public String show(final String msg) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {

                }
            });
            return msg;
        }
    }
}
