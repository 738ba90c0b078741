/*
 * Runs the follow request for one flash-sale row of SecBuyListAdapter, mirroring the unfollow
 * handler. It reads the target id, position and button from the adapter and stores the response in
 * adapter.secBuyInfoEntity for updateUI and error to read. On success it marks the row as
 * followed, and on failure it toasts the server's message. Every path shown, including the
 * no-network one, dismisses the progress dialog through a SecBuyActivity cast.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.activity.home.SecBuyActivity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

class SecBuyCrazyLookHandler extends HandlerHelp {
    @Override
    public void doTask(Message msg) throws JSONException {
        // getCrazyOrCancelLook is called with the adapter's current id, and its response replaces
        // whatever entity the previous request left in the adapter.
        adapter.secBuyInfoEntity = adapter.secBuyService.getCrazyOrCancelLook(adapter.id);
    }

    @Override
    public void doTaskAsNoNetWork(Message msg) {
        ActivityUtil.showToast(adapter.mContext, "请检查网络连接");
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    @Override
    public void error() {
        super.error();
        if(adapter.secBuyInfoEntity!= null){
            ActivityUtil.showToast(adapter.mContext, adapter.secBuyInfoEntity.getMsg());
        }
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    @Override
    public void updateUI() {
        if(adapter.secBuyInfoEntity!= null){
            if(adapter.secBuyInfoEntity.getSuccess()){
                adapter.buyText.setText("已关注");
                // Setting isAttention on the entry at adapter.position means that a later rebind
                // shows 已关注, and the next click sends an unfollow.
                adapter.lists.get(adapter.position).setIsAttention(true);

            } else {
                ActivityUtil.showToast(adapter.mContext, adapter.secBuyInfoEntity.getMsg());
            }
        }
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    final SecBuyListAdapter adapter;
    public SecBuyCrazyLookHandler(SecBuyListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }
}
