/*
 * Wraps one reply: an error message, an int status, a timestamp string and a nested Body, all held
 * as given and returned unchanged.
 */
package com.cytalia.myo2o.entity.express;

import java.io.Serializable;

public class CompInfo implements Serializable {
	private static final long serialVersionUID = 1L;
    private String errmsg;
    private  int status;
    /**
     * Held as text and never parsed here.
     */
    private String time_stamp;
    /**
     * Null after the no-arg constructor until set; toString then prints "null" and otherwise calls
     * Body.toString.
     */
    private Body body;
	public CompInfo() {
	}
	public CompInfo(String errmsg, int status, String time_stamp, Body body) {
		this.errmsg = errmsg;
		this.status = status;
		this.time_stamp = time_stamp;
		this.body = body;
	}
	public Body getBody() {
		return body;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public int getStatus() {
		return status;
	}
	public String getTime_stamp() {
		return time_stamp;
	}
	public void setBody(Body body) {
		this.body = body;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTime_stamp(String time_stamp) {
		this.time_stamp = time_stamp;
	}
	@Override
	public String toString() {
		return "CompInfo [errmsg=" + errmsg + ", status=" + status
				+ ", time_stamp=" + time_stamp + ", body=" + body + "]";
	}
    
    
}
