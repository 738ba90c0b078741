package com.cytalia.mypaymodule;

/** Switches the payment stand-in for a test: paid answers carry a result string that the app posts to /pay/success.user. */
public final class PayAnswers {

	private PayAnswers() {
	}

	public static void paid() {
		PayManager.answer = (orderNo, price, name, desc, callback) -> callback.onPay(PayConstants.SUCCESS_CODE + "", "支付成功",
				"out_trade_no=\"" + orderNo + "\"&total_fee=\"" + price + "\"&success=\"true\"&sign=\"c2lnbg==\"");
	}

	public static void unpaid() {
		PayManager.answer = PayManager.UNPAID;
	}
}
