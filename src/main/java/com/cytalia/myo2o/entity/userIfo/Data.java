/*
 * Holds one user's profile (avatar, gender, nickname, phone, username, creation time, id and four
 * integer fields) as a mutable Serializable bean with a no-argument constructor, a full
 * constructor and a getter and setter per field. UserInfoEntity carries it as its data payload.
 */
package com.cytalia.myo2o.entity.userIfo;

import java.io.Serializable;

public class Data implements Serializable {
	/**
	 * The fixed serialVersionUID keeps the stream identifier stable when methods change; removing
	 * or retyping a field still changes what an older serialized stream can restore.
	 */
	private static final long serialVersionUID = 1L;
	/** 头像*/
	private String avatar;
	/** 性别*/
	private String gender;
	/** 昵称*/
	private String nickName;
	/** 手机号*/
	private String phone;
	/** 用户名*/
	private String userName;
	/** 创建时间*/
	private long creatTime;
	/** 雇员类型*/
	private int employeeType;
	/** 是否可用*/
	private int enabled;
	/** id*/
	private long id;
	/** 类型*/
	private int type;
	/** 可用类型*/
	private int usable;
	/**
	 * Leaves every String field null and every numeric field 0 until the setters run.
	 */
	public Data() {
		super();
	}
	/**
	 * Copies each argument into the field of the same name with no checks, so null strings and
	 * zero ids are stored as given.
	 */
	public Data(String avatar, String gender, String nickName, String phone,
			String userName, long creatTime, int employeeType, int enabled,
			long id, int type, int usable) {
		super();
		this.avatar = avatar;
		this.gender = gender;
		this.nickName = nickName;
		this.phone = phone;
		this.userName = userName;
		this.creatTime = creatTime;
		this.employeeType = employeeType;
		this.enabled = enabled;
		this.id = id;
		this.type = type;
		this.usable = usable;
	}
	public String getAvatar() {
		return avatar;
	}
	public long getCreatTime() {
		return creatTime;
	}
	public int getEmployeeType() {
		return employeeType;
	}
	public int getEnabled() {
		return enabled;
	}
	public String getGender() {
		return gender;
	}
	public long getId() {
		return id;
	}
	public String getNickName() {
		return nickName;
	}
	public String getPhone() {
		return phone;
	}
	public int getType() {
		return type;
	}
	public int getUsable() {
		return usable;
	}
	public String getUserName() {
		return userName;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setCreatTime(long creatTime) {
		this.creatTime = creatTime;
	}
	public void setEmployeeType(int employeeType) {
		this.employeeType = employeeType;
	}
	public void setEnabled(int enabled) {
		this.enabled = enabled;
	}
	public void setGender(String gender) {
		this.gender = gender;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setUsable(int usable) {
		this.usable = usable;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	@Override
	public String toString() {
		// Prints every field, including phone, so logging the result writes out the user's contact
		// number; a null string field prints as "null".
		return "Data [avatar=" + avatar + ", gender=" + gender + ", nickName="
				+ nickName + ", phone=" + phone + ", userName=" + userName
				+ ", creatTime=" + creatTime + ", employeeType=" + employeeType
				+ ", enabled=" + enabled + ", id=" + id + ", type=" + type
				+ ", usable=" + usable + "]";
	}
	
	
	
}
