/*
 * Runs one parcel-tracking lookup off the calling thread and reports the result to a Handler.
 * run() first checks the network through the owning MallService's context. It then builds a JSON
 * query from the company, waybill number and user, sends it with HttpHelper and parses the reply
 * with fastjson. Each result is posted as a message code: 2001 for no network, 2002 for success
 * with the history list, 2003 for a failed reply and 2005 for any thrown exception.
 */
package com.cytalia.myo2o.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.order.details.ExpressCompany;
import com.cytalia.myo2o.entity.order.details.LogisticsInfo;
import com.cytalia.myo2o.entity.order.details.Response;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.HttpHelper;

import java.util.List;

import org.json.JSONObject;

/**
 * 当前类为开启线程查询快递路由请求
 *
 */
class ExpressTrackingTask implements Runnable {
	/**
	 * Parent MallService
	 */
	final MallService owner;

	/**
	 * 快递公司
	 */
	private final ExpressCompany company;

	/**
	 * 运单号
	 */
	private final String expressNo;

	/**
	 * 请求用户ID
	 */
	private final Long user;

	/**
	 * 消息处理
	 */
	private final Handler handler;

	/**
	 * 构造函数
	 * 
	 * @param m Mall Service
	 * @param h 消息处理
	 * @param c 快递公司
	 * @param no 运单号
	 * @param u 请求用户ID
	 */
	ExpressTrackingTask(MallService m, Handler h, ExpressCompany c, String no,
			Long u) {
		owner = m;
		handler = h;
		company = c;
		expressNo = no;
		user = u;
	}

	/**
	 * 向服务器请求返回快递信息
	 */
	@Override
	public void run() {
		try {
			if (!CommonUtil.isNetworkConnected(owner.context)) {
				// 网络未连接
				handler.sendEmptyMessage(2001);
			} else {
				JSONObject sendJson = new JSONObject();
				// When the company is null, no query is built and no message is posted, so the
				// handler receives nothing.
				if (company != null) {
					sendJson.put("sname", "express.ExpressSearch");
					if (company != null) {
						sendJson.put("com", company.getPinYin());
					}
					sendJson.put("express_no", expressNo);
					sendJson.put("user", user);
					sendJson.put("version", "v2");
					HttpHelper helper = new HttpHelper(owner.context);
					String ret = helper.getHttp(sendJson);
					Response rs = JSON.parseObject(ret,
							Response.class);
					if (rs == null || rs.getBody() == null) {
						// 失败
						Message msg = handler.obtainMessage();
						// msg.obj carries the server's error message, or null when parsing
						// produced no Response at all.
						msg.obj = rs == null ? null : rs.getErrmsg();
						msg.what = 2003;
						handler.sendMessage(msg);
					} else {
						List<LogisticsInfo> logisticsInfos = rs.getBody()
								.getHistory();
						Message msg = handler.obtainMessage();
						msg.obj = logisticsInfos;
						msg.what = 2002;
						handler.sendMessage(msg);
					}
				}
			}
		} catch (Exception e) {
			handler.sendEmptyMessage(2005);
		}
	}
}
