/*
 * Looks up distribution addresses near a coordinate and reports the result through a Handler, so
 * the Handler's thread receives the outcome while run executes elsewhere. It checks connectivity
 * with the MallService holder's context, sends a JSON request through HttpHelper, parses the reply
 * with fastjson and posts a single message whose what code identifies the result.
 */
package com.cytalia.myo2o.service;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.entity.order.select_coll_addr.Body;
import com.cytalia.myo2o.entity.order.select_coll_addr.SeleckCollAddrEntity;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.HttpHelper;

import java.util.List;

import org.json.JSONObject;

class NearbyAddressTask implements Runnable {
	final MallService holder;
	private final Handler handler;

	private final Double  longitude ,  latitude;

	NearbyAddressTask(MallService holder, Handler handler,
                      Double longitude, Double latitude) {
		this.holder = holder;
		this.handler = handler;
		this.longitude =  longitude ;
		this.latitude =  latitude ;
	}

	@Override
	public void run() {
		try {

	
			// Without a network connection only code 2001 is sent and no request is made.
			if (!CommonUtil.isNetworkConnected(holder.context)) {
				handler.sendEmptyMessage(2001);
				
			} else {
				
				JSONObject json = new JSONObject();
				// When longitude is null no message is sent at all.
				if(longitude != null)
				{
					json.put("sname", "distriBution");
					json.put("action", "near");
					json.put("lng", longitude);
					json.put("lat", latitude);
					HttpHelper httpHelper = new HttpHelper(
							holder.context);
					String resultJson = httpHelper
							.getHttp(json);
					
					SeleckCollAddrEntity seleckCollAddrEntity = JSON.parseObject(resultJson , SeleckCollAddrEntity.class);
				
					
					
					// A parsed entity with a body sends code 2002 carrying the List of Body;
					// otherwise code 2003 carries the entity's errmsg.
					if (seleckCollAddrEntity != null
							&& seleckCollAddrEntity.getBody() != null) {
						
						List<Body> body = seleckCollAddrEntity.getBody() ;
						Message msg = handler.obtainMessage();
						msg.obj = body;
						msg.what = 2002;
						handler.sendMessage(msg);
					} else {
						Message msg = handler.obtainMessage();
						msg.obj = seleckCollAddrEntity.getErrmsg();
						msg.what = 2003;
						handler.sendMessage(msg);
					}
				}
			
				
			}
		} catch (Exception e) {
		
			// Any exception from the request or the parsing is reported as code 2005.
			handler.sendEmptyMessage(2005);
		}

	}
}
