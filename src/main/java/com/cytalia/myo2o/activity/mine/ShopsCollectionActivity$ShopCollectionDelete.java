package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * Removes the selected shops in the background, then drops the same rows from the loaded list
 * instead of reloading.
 */
class ShopsCollectionActivity$ShopCollectionDelete extends HandlerHelp {

 ShopsCollectionActivity activity;

 public ShopsCollectionActivity$ShopCollectionDelete(final ShopsCollectionActivity activity, final Context context) {
  super(context);
  this.activity = activity;
 }

 @Override
 public void doTask(final Message message) throws JSONException {
  activity.collectionEntity = activity.collectionServices.removeShopCollection(activity.id);
 }

 @Override
 public void doTaskAsNoNetWork(final Message message) {
  activity.dismissProgressDialog();
 }

 @Override
 public void updateUI() {

  // If there is no response, no message is shown, but the dialog is still dismissed.
  if (activity.collectionEntity != null) {
   if (activity.collectionEntity.isSuccess()) {
    activity.mList.removeAll(activity.index);
    activity.adapter.notifyDataSetChanged();
   } else {
    ActivityUtil.showToast(activity.context, activity.collectionEntity.getMsg());
   }
  }
  activity.dismissProgressDialog();

 }

}
