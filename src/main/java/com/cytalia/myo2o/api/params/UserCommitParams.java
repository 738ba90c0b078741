/*
 * Carries five strings (mobileId, ticket, aliasName, deviceType, deviceName) through plain getters
 * and setters on top of BaseHttpParam; each starts null and keeps whatever a caller sets, with no
 * checks.
 */
package com.cytalia.myo2o.api.params;

public class UserCommitParams extends BaseHttpParam {

	private String mobileId;
	/**
	 * Separate from UserInfo's ticket; nothing here copies it over, so a caller must set it
	 * explicitly.
	 */
	private String ticket;
	private String aliasName;
	private String deviceType;
	private String deviceName;

	public String getAliasName() {
		return aliasName;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getDeviceType() {
		return deviceType;
	}

	public String getMobileId() {
		return mobileId;
	}

	public String getTicket() {
		return ticket;
	}

	public void setAliasName(String aliasName) {
		this.aliasName = aliasName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public void setDeviceType(String deviceType) {
		this.deviceType = deviceType;
	}

	public void setMobileId(String mobileId) {
		this.mobileId = mobileId;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

}
