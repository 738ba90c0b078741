package com.cytalia.myo2o.activity;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Message;

import com.cytalia.myo2o.adapter.ShoppingCarListAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * 获取购物车信息
 *
 */
class ShoppingCarActivity$ShoppingCarListHandler extends HandlerHelp {
    final ShoppingCarActivity activity;

    public ShoppingCarActivity$ShoppingCarListHandler(final ShoppingCarActivity activity, final Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void doTask(Message message) throws PackageManager.NameNotFoundException, JSONException {

        // The response is stored on the activity because updateUI and error read it from there.
        activity.entity = activity.service.getShoppingCar(UserInfo.getInstance().getTicket(), ActivityUtil.getPhoneInfo(ShoppingCarActivity.context, 1));

    }

    @Override
    public void doTaskAsNoNetWork(Message message) {
        ActivityUtil.showToast(ShoppingCarActivity.context, "请检查网络连接");
        activity.dismissProgressDialog();
    }

    @Override
    public void error() {
        super.error();
        // entity can still be null if the request failed before it was assigned.
        if (activity.entity != null && activity.entity.getMsg() != null) {
            ActivityUtil.showToast(ShoppingCarActivity.context, activity.entity.getMsg());
        }
        activity.dismissProgressDialog();
    }

    @Override
    public void updateUI() {

        // 设置适配器
        if (activity.entity.isSuccess()) {
            // An empty cart clears both lists and returns early, so no groups are expanded.
            if (activity.entity.getData().getCart().size() == 0) {
                // 无数据
                activity.list.clear();
                ShoppingCarActivity.mList.clear();
                activity.adapter.notifyDataSetChanged();
                activity.dismissProgressDialog();
                return;
            }
            activity.list.clear();
            activity.list.addAll(activity.entity.getData().getCart());
            // Quantities are copied by position when the server returns the same number of groups
            // and items as mList; otherwise the list is reloaded.
            if (activity.refresh && sameShape()) {
                // 只更新数量,不做刷新，是否选中信息不做修改

                for (int i = 0; i < ShoppingCarActivity.mList.size(); i++) {
                    for (int j = 0; j < ShoppingCarActivity.mList.get(i).getCartItemList().size(); j++) {
                        ShoppingCarActivity.mList.get(i).getCartItemList().get(j).setQuantity(activity.list.get(i).getCartItemList().get(j).getQuantity());
                    }
                }

            } else {// 重新加载
                ShoppingCarActivity.mList.clear();
                ShoppingCarActivity.mList.addAll(activity.list);
                // A full reload rebuilds the adapter around mList and resets every selection.
                activity.adapter = new ShoppingCarListAdapter(ShoppingCarActivity.context, ShoppingCarActivity.mList);
                activity.activity_shopping_car_listview_goods.setAdapter(activity.adapter);
            }
            // After any successful load, later loads keep selections until an "add" broadcast sets
            // this back to false.
            activity.refresh = true;
            activity.adapter.notifyDataSetChanged();

            // 遍历展开商品列表
            for (int i = 0, count = ShoppingCarActivity.mList.size(); i < count; i++) {
                // Every group is expanded so all cart items are visible.
                activity.activity_shopping_car_listview_goods.expandGroup(i);
            }

        } else {
            // 无数据
            activity.list.clear();
            ShoppingCarActivity.mList.clear();
            activity.adapter.notifyDataSetChanged();
        }
        activity.dismissProgressDialog();
    }

    private boolean sameShape() {
        if (ShoppingCarActivity.mList.size() != activity.list.size()) {
            return false;
        }
        for (int i = 0; i < activity.list.size(); i++) {
            if (ShoppingCarActivity.mList.get(i).getCartItemList().size() != activity.list.get(i).getCartItemList().size()) {
                return false;
            }
        }
        return true;
    }
}
