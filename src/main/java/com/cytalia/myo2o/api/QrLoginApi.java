/*
 * Sends a scanned uuid together with the session ticket to the QR login endpoint and parses the
 * reply as a GeneralEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.ScanLoginParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;

import org.json.JSONObject;

/**
 * 扫描登陆接口
 *
 */
public class QrLoginApi extends ApiRequest {

	public QrLoginApi(Context context,ScanLoginParams value) {
		// Only the context reaches the base constructor; the params object is read only for its
		// uuid.
		super(context);
		setUrl("https://api.mall.example/user/qrLoginForWeb?uuid="+value.getUuid()+"&ticket="+UserInfo.getInstance().getTicket());
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GeneralEntity result = JSON.parseObject(json.toString(),GeneralEntity.class);
		return result;
	}

}
