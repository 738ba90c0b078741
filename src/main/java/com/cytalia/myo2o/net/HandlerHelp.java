package com.cytalia.myo2o.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.cytalia.myo2o.util.CommonUtil;

/**
 * 异步任务帮助类
 * Without a network doTaskAsNoNetWork runs on the main thread. With one, doTask runs on a worker
 * thread, then updateUI on the main thread, or error() when either of them throws.
 */
public abstract class HandlerHelp {

	private final Context mContext;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	public HandlerHelp(Context context) {
		this.mContext = context;
	}

	public void execute() {
		final Message msg = Message.obtain();
		if (!CommonUtil.isNetworkConnected(mContext)) {
			mainHandler.post(new Runnable() {
				@Override
				public void run() {
					doTaskAsNoNetWork(msg);
				}
			});
			return;
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					doTask(msg);
				} catch (Exception e) {
					Log.e("HandlerHelp", "doTask failed", e);
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							error();
						}
					});
					return;
				}
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						try {
							updateUI();
						} catch (RuntimeException e) {
							Log.e("HandlerHelp", "updateUI failed", e);
							error();
						}
					}
				});
			}
		}).start();
	}

	public abstract void doTask(Message msg) throws Exception;

	public abstract void doTaskAsNoNetWork(Message msg);

	public abstract void updateUI();

	public void error() {
		Log.e("HandlerHelp", getClass().getName() + " failed");
	}
}
