package com.cytalia.myo2o.activity;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取分类详细信息
 */
class SortActivity$CategoryRootDetailsHandler extends HandlerHelp {
    final SortActivity activity;

    public SortActivity$CategoryRootDetailsHandler(final SortActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message message) throws JSONException {
        // pid is read when the task runs, so this uses the root selected most recently.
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
        // The entity can be null if the request failed before assignment.
        if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.getMsg() != null) {
            ActivityUtil.showToast(SortActivity.context, activity.categoryDetailsEntity.getMsg());
        }
        activity.dismissProgressDialog();
    }

    @Override
    public void updateUI() {
        if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.isSuccess()) {
            activity.rootDetails.clear();
            activity.rootDetails.addAll(activity.categoryDetailsEntity.getData());
            if (activity.rootDetails.size() > 0) {
                activity.categoryRootDetailsAdapter.notifyDataSetChanged();
                // Scrolls back to the top so the newly chosen root's details start at the first
                // group.
                activity.elv_acitivty_sort.smoothScrollToPosition(0);
            }
            // 遍历展开商品列表
            for (int i = 0, count = activity.rootDetails.size(); i < count; i++) {
                activity.elv_acitivty_sort.expandGroup(i);
            }
        } else if (activity.categoryDetailsEntity != null && activity.categoryDetailsEntity.getMsg() != null) {
            ActivityUtil.showToast(activity.getApplicationContext(), activity.categoryDetailsEntity.getMsg());
        }
        activity.dismissProgressDialog();
    }
}
