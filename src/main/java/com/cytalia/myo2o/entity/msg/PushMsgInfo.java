/*
 * Holds one pushed message: its content, time text, target user id, a new-message flag and the
 * message id. The two constructors differ only in whether userId is given, and there is no
 * no-argument constructor.
 */
package com.cytalia.myo2o.entity.msg;

public class PushMsgInfo {
	private String content;
	private String time;
	private long userId;
	private boolean is_new_msg;
	private long msg_id;

	public PushMsgInfo(final String content, final String time, final long userId, final boolean is_new_msg,
			final long msg_id) {
		super();
		this.content = content;
		this.time = time;
		this.userId = userId;
		this.is_new_msg = is_new_msg;
		this.msg_id = msg_id;
	}

	/**
	 * userId is not a parameter here, so it keeps the long default 0 until setUserId is called.
	 */
	public PushMsgInfo(final String content, final String time, final boolean is_new_msg, final long msg_id) {
		super();
		this.content = content;
		this.time = time;
		this.is_new_msg = is_new_msg;
		this.msg_id = msg_id;
	}

	public String getContent() {
		return this.content;
	}

	public long getMsg_id() {
		return this.msg_id;
	}

	/**
	 * time is kept as a String; it is not parsed or checked here.
	 */
	public String getTime() {
		return this.time;
	}

	public long getUserId() {
		return this.userId;
	}

	public boolean isIs_new_msg() {
		return this.is_new_msg;
	}

	public void setContent(final String content) {
		this.content = content;
	}

	public void setIs_new_msg(final boolean is_new_msg) {
		this.is_new_msg = is_new_msg;
	}

	public void setMsg_id(final long msg_id) {
		this.msg_id = msg_id;
	}

	public void setTime(final String time) {
		this.time = time;
	}

	public void setUserId(final long userId) {
		this.userId = userId;
	}

}
