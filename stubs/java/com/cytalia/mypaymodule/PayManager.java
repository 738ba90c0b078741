// Billing stand-in for the payment module (the real payment provider can't be had here): no money
// moves and every payment is answered as NOT made (UNPAID_CODE), on the main thread. Only test
// code may make it answer paid, by assigning the package-private field "answer" from a test class
// in this package.
package com.cytalia.mypaymodule;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 支付管理的替身：一律回答未支付
 */
public class PayManager {

	/** 付款应答，在主线程上调用，须回调 callback */
	public interface Answer {
		void answer(String orderId, String price, String name, String desc, PayCallback callback);
	}

	/** 默认应答：未支付 */
	static final Answer UNPAID = new Answer() {
		@Override
		public void answer(String orderId, String price, String name, String desc,
				PayCallback callback) {
			callback.onPay(PayConstants.UNPAID_CODE + "", "未支付", "");
		}
	};

	/** 只有测试代码可以替换 */
	static Answer answer = UNPAID;

	private final PayCallback callback;

	public PayManager(String payType, Context context, PayCallback callback) {
		this.callback = callback;
	}

	public void pay(final String orderId, final String price, final String name,
			final String desc) {
		final Answer current = answer;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				current.answer(orderId, price, name, desc, callback);
			}
		});
	}

}
