/*
 * Receives the broadcast FriendsMangerActivity registers for, and on every delivery re-initialises
 * that activity's management fragment.
 */
package com.cytalia.myo2o.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageReceiver extends BroadcastReceiver {
	final private FriendsMangerActivity activity;

	public MessageReceiver(FriendsMangerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		activity.fragment_manger.init();
	}

}
