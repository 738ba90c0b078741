/*
 * Holds one application record for the user's info data: who applied (nickname, userid,
 * employeeid), the record id, a memo, and the application time both as a long and as ready-made
 * text. The statistics Data object carries one of these as its applyResult. All values are stored
 * exactly as given.
 */
package com.cytalia.myo2o.entity.statistics.data;

import java.io.Serializable;

/****
 * 我的信息 申请结果
 *
 */
public class ApplyResult implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * 申请时间（文本）
	 */
	private String applyTimeString;
	/**
	 * 昵称
	 */
	private String nickname;
	/**
	 * 信息
	 */
	private String memo;
	/**
	 * 申请时间戳
	 */
	private long applyTime;
	/**
	 * No comment describes employeeid; it is stored and printed like the other ids and is never
	 * checked against userid.
	 */
	private long employeeid;
	private long id;
	/**
	 * 用户ID
	 */
	private long userid;
	
	public ApplyResult() {
		super();
	}

	/**
	 * The text time and the numeric time are passed separately and never derived from each other,
	 * so they can disagree; the long parameters after memo (applyTime, employeeid, id, userid)
	 * still compile if swapped.
	 */
	public ApplyResult(String applyTimeString,String nickname,String memo,
			long applyTime, long employeeid, long id, long userid) {
		super();
		this.applyTimeString = applyTimeString;
		this.nickname = nickname;
		this.memo = memo;
		this.applyTime = applyTime;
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

	public void setUserid(long userid) {
		this.userid = userid;
	}

	@Override
	public String toString() {
		return "ApplyResult [applyTimeString=" + applyTimeString + ", nickname=" + nickname + ", memo=" + memo
				+ ", applyTime=" + applyTime + ", employeeid=" + employeeid + ", id=" + id + ", userid=" + userid + "]";
	}
	
	
}
