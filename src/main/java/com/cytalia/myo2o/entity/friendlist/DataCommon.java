/*
 * Extends the friend-list Data but declares its own private copies of ten of its fields. It
 * overrides every getter and setter for them, plus toString, so they use those copies. The
 * constructors call only super() and all matching setters are overridden, so the same-named fields
 * inside Data stay at their defaults for a DataCommon. balance, totalBalance and phoneNumber are
 * not redeclared, so their inherited accessors work on Data's own fields.
 */
package com.cytalia.myo2o.entity.friendlist;

import java.io.Serializable;

public class DataCommon extends Data implements Serializable {

	/**
	 * DataCommon declares its own serialVersionUID of 1L, which governs its serialized form apart
	 * from Data's.
	 */
	private static final long serialVersionUID = 1L;

	private String applyTimeString;

	private String checkTimeString;

	private String memo;
	
	private String nickname;

	private long applyTime;

	private long checkTime;

	private long employeeid;

	private long id;

	private long userid;
	
	private int state;

	public DataCommon() {
		super();
	}
	
	/**
	 * Stores the ten values only in this class's fields. Only the no-argument super() runs, so
	 * Data's copies of these fields remain unset.
	 */
	public DataCommon(String applyTimeString, String checkTimeString, String memo, String nickname, long applyTime,
			long checkTime, long employeeid, long id, long userid, int state) {
		super();
		this.applyTimeString = applyTimeString;
		this.checkTimeString = checkTimeString;
		this.memo = memo;
		this.nickname = nickname;
		this.applyTime = applyTime;
		this.checkTime = checkTime;
		this.employeeid = employeeid;
		this.id = id;
		this.userid = userid;
		this.state = state;
	}



	@Override
	public long getApplyTime() {
		return applyTime;
	}

	@Override
	public String getApplyTimeString() {
		return applyTimeString;
	}

	@Override
	public long getCheckTime() {
		return checkTime;
	}

	@Override
	public String getCheckTimeString() {
		return checkTimeString;
	}

	@Override
	public long getEmployeeid() {
		return employeeid;
	}

	@Override
	public long getId() {
		return id;
	}

	@Override
	public String getMemo() {
		return memo;
	}

	@Override
	public String getNickname() {
		return nickname;
	}

	

	@Override
	public int getState() {
		return state;
	}

	@Override
	public long getUserid() {
		return userid;
	}

	@Override
	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	@Override
	public void setApplyTimeString(String applyTimeString) {
		this.applyTimeString = applyTimeString;
	}

	

	@Override
	public void setCheckTime(long checkTime) {
		this.checkTime = checkTime;
	}

	@Override
	public void setCheckTimeString(String checkTimeString) {
		this.checkTimeString = checkTimeString;
	}

	@Override
	public void setEmployeeid(long employeeid) {
		this.employeeid = employeeid;
	}

	@Override
	public void setId(long id) {
		this.id = id;
	}

	@Override
	public void setMemo(String memo) {
		this.memo = memo;
	}

	@Override
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	

	@Override
	public void setState(int state) {
		this.state = state;
	}

	

	@Override
	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// The printed label is "Data", the same as the parent's, so the output does not show which
		// class produced it. balance, totalBalance and phoneNumber are omitted.
		return "Data [applyTimeString=" + applyTimeString + ", checkTimeString=" + checkTimeString + ", memo=" + memo
				+ ", nickname=" + nickname + ", applyTime=" + applyTime + ", checkTime=" + checkTime + ", employeeid="
				+ employeeid + ", id=" + id + ", userid=" + userid + ", state=" + state + "]";
	}
	
	
	
}
