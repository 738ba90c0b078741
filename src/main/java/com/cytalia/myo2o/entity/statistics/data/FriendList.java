/*
 * One friend entry in the statistics Data friend list: nickname, ids, an int state, balance and
 * total balance, a memo, a phone number and its own friendApplySize. The seven-argument
 * constructor fills only the first seven fields. friendApplySize, memo and phoneNumber stay 0 or
 * null until their setters run.
 */
package com.cytalia.myo2o.entity.statistics.data;

import java.io.Serializable;

/****
 * 我的信息 实体 数量 列表内地 朋友列
 *
 */
public class FriendList implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String nickname;
	private long employeeid;
	private long id;
	/**
	 * A bare int with no named constants here, so its values are whatever the sender supplies.
	 */
	private int state;
	private long userid;
	/**
	 * balance and totalBalance are ints, unlike the double balance in Data, so they cannot hold
	 * fractional amounts. No rule here keeps balance at or below totalBalance.
	 */
	private int balance;
	private int totalBalance;
	
	private int friendApplySize;
	private String memo;
	private String phoneNumber;
	
	public FriendList() {
		super();
	}

	public FriendList(String nickname, long employeeid, long id, int state, long userid, int balance, int totalBalance) {
		super();
		this.nickname = nickname;
		this.employeeid = employeeid;
		this.id = id;
		this.state = state;
		this.userid = userid;
		this.balance = balance;
		this.totalBalance = totalBalance;
	}

	public int getBalance() {
		return balance;
	}

	public long getEmployeeid() {
		return employeeid;
	}

	public int getFriendApplySize() {
		return friendApplySize;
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

	public int getTotalBalance() {
		return totalBalance;
	}

	public long getUserid() {
		return userid;
	}

	public void setBalance(int balance) {
		this.balance = balance;
	}

	public void setEmployeeid(long employeeid) {
		this.employeeid = employeeid;
	}

	public void setFriendApplySize(int friendApplySize) {
		this.friendApplySize = friendApplySize;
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

	public void setTotalBalance(int totalBalance) {
		this.totalBalance = totalBalance;
	}

	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Leaves out friendApplySize, memo and phoneNumber, so those three never appear in logged
		// output.
		return "FriendList [nickname=" + nickname + ", employeeid=" + employeeid + ", id=" + id + ", state=" + state
				+ ", userid=" + userid + ", balance=" + balance + ", totalBalance=" + totalBalance + "]";
	}
	
	
}
