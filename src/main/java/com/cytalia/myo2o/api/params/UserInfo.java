/*
 * Keeps login state in one process-wide object: the ticket is read lazily from the "userInfo"
 * shared-preferences file and cached, while the login flag and user id live only in memory.
 * isLogin calls getTicket, so the first login check may read storage and needs
 * BaseNewActivity.context to be set by then.
 */
package com.cytalia.myo2o.api.params;

import android.content.Context;
import android.content.SharedPreferences;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.util.ActivityUtil;

import java.io.Serializable;

public class UserInfo implements Serializable {

	private static final long serialVersionUID = 4049589594817585993L;
	/**
	 * Created eagerly at class load, so getInstance returns this object from its first call.
	 */
	private static volatile UserInfo instance = new UserInfo();
	// 是否登录
	private boolean isLogin;
	// 用户id
	private long userId;
	// token
	private String ticket;
	
	private SharedPreferences.Editor edit;

	private SharedPreferences share;

	private UserInfo() {
	}

	public static UserInfo getInstance() {
		if (instance == null) {
			synchronized (UserInfo.class) {
				if (instance == null) {
					instance = new UserInfo();
				}
			}
		}
		return instance;
	}

	public String getTicket() {
		// Reads storage whenever the cache is null or empty: a stored "abc" is cached and later
		// calls skip the read, but an empty stored value is reread on every call. setTicket
		// changes only the cache.
		if(ticket==null||ticket.equals("")){
			 share = BaseNewActivity.context.getSharedPreferences("userInfo",Context.MODE_PRIVATE);
			 edit = share.edit();
			ticket = share.getString("ticket", "");
		}
		return ticket;
	}

	public long getUserId() {
		return userId;
	}

	public boolean isLogin() {
		// A ticket wins over the flag, so setLogin(false) still leaves this true while a ticket is
		// cached or stored.
		if (!ActivityUtil.isEmpty(getTicket())) {
			return true;
		}
		return isLogin;
	}

	public void setLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}

	public void setTicket(String ticket) {
		this.ticket = ticket;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

}
