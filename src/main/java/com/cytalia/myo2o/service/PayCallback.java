/*
 * Callback with one method that receives the chosen payment type as an int.
 */
package com.cytalia.myo2o.service;

public interface PayCallback {

	void pay(int payType);

}
