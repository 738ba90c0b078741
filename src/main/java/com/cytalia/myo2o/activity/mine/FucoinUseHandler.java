/*
 * Loads one page of Fucoin use records for FucoinUserActivity. doTask fetches the page named by
 * the activity's pageSize and pageNum into its entity field. updateUI then reads that entity,
 * appends the page and sets the footer.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.net.HandlerHelp;

import org.json.JSONException;

class FucoinUseHandler extends HandlerHelp {
	final private FucoinUserActivity activity;
	
public FucoinUseHandler(FucoinUserActivity activity,Context context) {
		super(context);
		this.activity=activity;
	}
	@Override
	public void doTask(Message msg) throws JSONException {
		activity.entity = activity.service.getFucoinUseList("" + activity.pageSize,
				"" + activity.pageNum);
	}

	@Override
	public void updateUI() {
		// A failed response appends nothing and leaves the footer as it was, but the progress
		// dialog is still dismissed.
		if (activity.entity.isSuccess()) {
			activity.mList.addAll(activity.entity.getData().getList());
			activity.adapter.notifyDataSetChanged();
			// 1 enables loading the next page, 2 disables it
			if (activity.entity.getData().isHasNextPage()) {
				activity.activity_fucoin_use_listview.setPullLoadEnable(1);
			} else {
				activity.activity_fucoin_use_listview.setPullLoadEnable(2);
			}
		}
		activity.dismissProgressDialog();
	}

	@Override
	public void doTaskAsNoNetWork(Message msg) {

	}

}
