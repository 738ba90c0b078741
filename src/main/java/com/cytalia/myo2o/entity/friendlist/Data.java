/*
 * Models one friend-list record. It holds apply and check times both as longs and as ready-made
 * strings, plus a memo, a nickname, a phone number, the ids employeeid, id and userid, an int
 * state and two Double balances. DataCommon subclasses it and overrides most accessors with its
 * own fields. So through a Data reference, which copy a getter reads depends on the runtime type.
 */
package com.cytalia.myo2o.entity.friendlist;

import java.io.Serializable;

public class Data implements Serializable {

	private static final long serialVersionUID = 1L;

	private String applyTimeString;

	private String checkTimeString;

	private String memo;
	
	private String nickname;

	/**
	 * applyTime and checkTime are stored apart from their String forms, so setting one does not
	 * update the other.
	 */
	private long applyTime;

	private long checkTime;

	private long employeeid;

	private long id;

	private long userid;

	/**
	 * balance and totalBalance are boxed Doubles that stay null unless set. Unboxing them without
	 * a null check throws NullPointerException.
	 */
	private Double balance;

	private Double totalBalance;
	
	private int state;

	private String phoneNumber;
	
	public Data() {
		super();
	}
	
	/**
	 * The ten-argument constructor leaves balance, totalBalance and phoneNumber unset, so they are
	 * null until their setters are called.
	 */
	public Data(String applyTimeString, String checkTimeString, String memo, String nickname, long applyTime,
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

	public long getApplyTime() {
		return applyTime;
	}

	public String getApplyTimeString() {
		return applyTimeString;
	}

	public Double getBalance() {
		return balance;
	}

	public long getCheckTime() {
		return checkTime;
	}

	public String getCheckTimeString() {
		return checkTimeString;
	}

	public long getEmployeeid() {
		return employeeid;
	}

	public long getId() {
		return id;
	}

	public String getMemo() {
		return memo;
	}

	public String getNickname() {
		return nickname;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public int getState() {
		return state;
	}

	public Double getTotalBalance() {
		return totalBalance;
	}

	public long getUserid() {
		return userid;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public void setApplyTimeString(String applyTimeString) {
		this.applyTimeString = applyTimeString;
	}

	public void setBalance(Double balance) {
		this.balance = balance;
	}

	public void setCheckTime(long checkTime) {
		this.checkTime = checkTime;
	}

	public void setCheckTimeString(String checkTimeString) {
		this.checkTimeString = checkTimeString;
	}

	public void setEmployeeid(long employeeid) {
		this.employeeid = employeeid;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public void setState(int state) {
		this.state = state;
	}

	public void setTotalBalance(Double totalBalance) {
		this.totalBalance = totalBalance;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// balance, totalBalance and phoneNumber are left out, so those values never appear in this
		// text form.
		return "Data [applyTimeString=" + applyTimeString + ", checkTimeString=" + checkTimeString + ", memo=" + memo
				+ ", nickname=" + nickname + ", applyTime=" + applyTime + ", checkTime=" + checkTime + ", employeeid="
				+ employeeid + ", id=" + id + ", userid=" + userid + ", state=" + state + "]";
	}
	
	
	
}
