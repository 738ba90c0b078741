// Stand-in for the payment module's result codes (the real module can't be had here).
package com.cytalia.mypaymodule;

/**
 * 支付结果码
 */
public class PayConstants {

	/** 支付成功 */
	public static final int SUCCESS_CODE = 9000;
	/** 未支付 */
	public static final int UNPAID_CODE = 4000;

}
