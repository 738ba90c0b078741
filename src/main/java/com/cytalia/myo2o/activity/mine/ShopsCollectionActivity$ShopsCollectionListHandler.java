package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * Fetches page activity.page in pages of 10 and appends the results to the shown list.
 */
class ShopsCollectionActivity$ShopsCollectionListHandler extends HandlerHelp {

 ShopsCollectionActivity activity;

 public ShopsCollectionActivity$ShopsCollectionListHandler(final ShopsCollectionActivity activity, final Context context) {
  super(context);
  this.activity = activity;
 }

 @Override
 public void doTask(final Message message) throws JSONException {
  activity.entity = activity.service.getShopsCollectionList(activity.page + "", "10");
 }

 @Override
 public void doTaskAsNoNetWork(final Message message) {
  ActivityUtil.showToast(activity.context, "请检查网络连接");
  activity.dismissProgressDialog();
 }

 @Override
 public void updateUI() {

  if (activity.entity != null) {
   if (activity.entity.isSuccess()) {
    // Appends rather than replaces, so earlier pages stay on screen.
    activity.mList.addAll(activity.entity.getData().getList());
    activity.adapter.notifyDataSetChanged();
    // The footer follows hasNextPage: 1 lets the user load more, 2 stops further loading.
    if(activity.entity.getData().isHasNextPage()){
     activity.activity_shops_collection_listview.setPullLoadEnable(1);
    }else{
     activity.activity_shops_collection_listview.setPullLoadEnable(2);
    }
   } else if (activity.entity.getMsg() != null) {
    ActivityUtil.showToast(activity.context, activity.entity.getMsg());
   }
  }
  // Dismissed on every outcome, including a failed or missing response.
  activity.dismissProgressDialog();

 }

 @Override
 public void error() {
  super.error();
  if (activity.entity != null) {
   if (activity.entity.getMsg() != null)
    ActivityUtil.showToast(activity.context, activity.entity.getMsg());
  }
  activity.dismissProgressDialog();
 }
}
