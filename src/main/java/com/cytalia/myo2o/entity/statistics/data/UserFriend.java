/*
 * A single contact-request record linking a user and an employee: nickname, ids, apply and check
 * times as longs, and an int state. Data holds one of these as userFriend.
 */
package com.cytalia.myo2o.entity.statistics.data;

import java.io.Serializable;

/****
 * 我的信息 实体 数量 对象 外部联系人
 *
 */
public class UserFriend implements Serializable{
	private static final long serialVersionUID = 1L;
	
	private String nickname;//昵称
	private long employeeid;//雇员id
	private long userid;//用户ID
	/**
	 * Both times are raw longs with no unit conversion here; checkTime stays 0 when unset, and
	 * nothing checks that it is not earlier than applyTime.
	 */
	private long applyTime;//申请时间
	private long checkTime;//审核时间
	private long id;//对象id
	private int state;//被申请人的状态
	
	public UserFriend() {
		super();
	}
	
	/**
	 * Five long parameters sit side by side (employeeid, userid, applyTime, checkTime, id), so any
	 * two of them still compile if swapped.
	 */
	public UserFriend(String nickname,long employeeid,long userid,long applyTime,long checkTime,long id,int state) {
		super();
		this.nickname = nickname;
		this.employeeid = employeeid;
		this.userid = userid;
		this.applyTime = applyTime;
		this.checkTime = checkTime;
		this.id = id;
		this.state = state;
	}
	public long getApplyTime() {
		return applyTime;
	}
	public long getCheckTime() {
		return checkTime;
	}
	public long getEmployeeid() {
		return employeeid;
	}
	public long getId() {
		return id;
	}
	public String getNickname() {
		return nickname;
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
	public void setCheckTime(long checkTime) {
		this.checkTime = checkTime;
	}
	public void setEmployeeid(long employeeid) {
		this.employeeid = employeeid;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setNickname(String nickname) {
		this.nickname = nickname;
	}
	public void setState(int state) {
		this.state = state;
	}
	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		// Prints every field, so the timestamps appear as raw numbers.
		return "UserFriend [nickname=" + nickname + ", employeeid=" + employeeid + ", userid=" + userid + ", applyTime="
				+ applyTime + ", checkTime=" + checkTime + ", id=" + id + ", state=" + state + "]";
	}
	
	
}
