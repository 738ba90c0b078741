// Stand-in for the payment module's result callback (the real module can't be had here).
package com.cytalia.mypaymodule;

/**
 * 支付结果回调：code 为结果码（字符串），result 为支付结果串
 */
public interface PayCallback {

	void onPay(String code, String desc, String result);

}
