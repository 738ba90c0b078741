/*
 * Holds userName, mobileId and password for a login request as a plain BaseHttpParam bean; each
 * field is null until its setter runs.
 */
package com.cytalia.myo2o.api.params;

public class UserLoginParams extends BaseHttpParam {

	private String userName;
	private String mobileId;
	private String password;

	public String getMobileId() {
		return mobileId;
	}

	public String getPassword() {
		return password;
	}

	public String getUserName() {
		return userName;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

}
