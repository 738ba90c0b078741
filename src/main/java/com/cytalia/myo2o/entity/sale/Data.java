/*
 * One numeric balance held as a double, reading 0.0 until set; fractional amounts carry binary
 * rounding.
 */
package com.cytalia.myo2o.entity.sale;

import java.io.Serializable;

/**
 * 积分、企业券或余额的数值
 */
public class Data implements Serializable {

	private static final long serialVersionUID = 1L;
	private double balance;

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}
}
