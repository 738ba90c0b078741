/*
 * Runs the unfollow request for one flash-sale row of SecBuyListAdapter and applies the result
 * back to that adapter. The row's id, position and button come from adapter fields that the click
 * listener sets just before execute. The response is kept in adapter.secBuyInfoEntity, where the
 * UI callbacks read it. Each callback shown ends by dismissing the progress dialog that the
 * listener opened, and each one casts the adapter's context to SecBuyActivity.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.activity.home.SecBuyActivity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

class SecBuyCancelLookHandler extends HandlerHelp{
    @Override
    public void doTask(Message msg) throws JSONException {
        adapter.secBuyInfoEntity = adapter.secBuyService.getCancelLook(adapter.id);
    }

    @Override
    public void doTaskAsNoNetWork(Message msg) {
        ActivityUtil.showToast(adapter.mContext, "请检查网络连接");
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    @Override
    public void error() {
        super.error();
        // A message can only be shown when there is a response entity; without one, only the
        // dialog is dismissed.
        if(adapter.secBuyInfoEntity!= null){
            ActivityUtil.showToast(adapter.mContext, adapter.secBuyInfoEntity.getMsg());
        }
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    @Override
    public void updateUI() {
        if(adapter.secBuyInfoEntity!= null){
            if(adapter.secBuyInfoEntity.getSuccess()){
                adapter.buyText.setText("关注");
                // Clearing the row's isAttention flag keeps the button's follow text right when
                // the row is bound again.
                adapter.lists.get(adapter.position).setIsAttention(false);

            } else {
                ActivityUtil.showToast(adapter.mContext, adapter.secBuyInfoEntity.getMsg());
            }
        }
        ((SecBuyActivity)adapter.mContext).dismissProgressDialog();
    }

    final SecBuyListAdapter adapter;
    public SecBuyCancelLookHandler(SecBuyListAdapter adapter, Context context) {
        super(context);
        this.adapter = adapter;
    }
}
