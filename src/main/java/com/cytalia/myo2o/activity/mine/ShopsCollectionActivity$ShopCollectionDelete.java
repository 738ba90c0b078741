package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;

import org.json.JSONException;

/**
 * Removes the selected shops in the background, then drops the same rows from the loaded list.
 * While more pages remain, the list is loaded again from page 1, since the server's pages have
 * shifted.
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
    if (activity.entity != null && activity.entity.isSuccess()
      && activity.entity.getData().isHasNextPage()) {
     activity.mList.clear();
     activity.page = 1;
     new ShopsCollectionActivity$ShopsCollectionListHandler(activity, activity.context).execute();
    }
    activity.adapter.notifyDataSetChanged();
   } else {
    ActivityUtil.showToast(activity.context, activity.collectionEntity.getMsg());
   }
  }
  activity.dismissProgressDialog();

 }

}
