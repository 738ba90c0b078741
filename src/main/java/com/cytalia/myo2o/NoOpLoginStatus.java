/*
 * Login callback for the start screen whose login method does nothing with the result.
 */
package com.cytalia.myo2o;

import com.cytalia.myo2o.util.LoginStatus;

class NoOpLoginStatus implements LoginStatus {
	final StartActivity startActivity;

	NoOpLoginStatus(StartActivity startActivity) {
		this.startActivity = startActivity;
	}

	@Override
	public void login(boolean result, boolean token) {
	}
}
