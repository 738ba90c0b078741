/*
 * Holds one friend-invitation record: apply time as a long and as a string, nickname, memo, an int
 * state, employeeid, id, userid and a phone number. It carries a subset of the friend-list Data
 * fields but stands alone with no inheritance. It is filled by its eight-argument constructor or
 * by setters.
 */
package com.cytalia.myo2o.entity.friendsapply;

import java.io.Serializable;

/**
 * 
 * 邀请好友信息 rs
 *
 */
public class ApplyList implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * applyTime and applyTimeString are kept separately, so a setter on one does not refresh the
	 * other.
	 */
	private long applyTime;

	private String applyTimeString;

	private String nickname;
	
	private String memo;
	
	/**
	 * state is an int that neither the setter nor the constructor checks; any value is stored as
	 * passed.
	 */
	private int state;

	private long employeeid;

	private long id;
	
	private long userid;
	
	private String phoneNumber;//手机号
	
	public ApplyList() {
		super();
	}
	
	/**
	 * Leaves phoneNumber null; only setPhoneNumber can set it.
	 */
	public ApplyList(long applyTime, String applyTimeString, String nickname, String memo,
			int state, long employeeid, long id, long userid) {
		super();
		this.applyTime = applyTime;
		this.applyTimeString = applyTimeString;
		this.nickname = nickname;
		this.memo = memo;
		this.state = state;
		this.employeeid = employeeid;
		this.id = id;
		this.userid = userid;
	}

	public long getApplyTime() {
		return applyTime;
	}

	public String getApplyTimeString() {
		return applyTimeString;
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

	public long getUserid() {
		return userid;
	}

	public void setApplyTime(long applyTime) {
		this.applyTime = applyTime;
	}

	public void setApplyTimeString(String applyTimeString) {
		this.applyTimeString = applyTimeString;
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

	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Prints with the label "List" and omits phoneNumber.
		return "List [applyTime=" + applyTime + ", applyTimeString=" + applyTimeString + ", nickname=" + nickname
				+ ", memo=" + memo + ", state=" + state + ", employeeid=" + employeeid + ", id=" + id + ", userid="
				+ userid + "]";
	}

	
	
}
