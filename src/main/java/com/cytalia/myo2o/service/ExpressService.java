package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ExpressLogisticsApi;
import com.cytalia.myo2o.api.params.ExpressParams;
import com.cytalia.myo2o.entity.express.ExpressEntity;

import org.json.JSONException;

/**
 * File：ExpressService.java
 * Description：提供查询物流信息请求Android Service层
 */
public class ExpressService extends BaseService{
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public ExpressService(Context context) {
		super(context);
	}
	
	/**
	 * 根据相应的信息获取物流信息
	 * @param expressType 快递类型
	 * @param expressNo 快递单号
	 * @return ExpressEntity
	 * @throws JSONException 异常
	 */
	public ExpressEntity getExpressInfo(String expressType, String expressNo) throws JSONException {
		ExpressParams params = new ExpressParams();
		// The number and the type are sent as given. Neither is checked here for null or empty.
		params.setExpressNo(expressNo);
		params.setExpressType(expressType);
		ExpressLogisticsApi api = new ExpressLogisticsApi(context, params);
		if (api.execute()) {
			// Reached only when execute() succeeds. Otherwise the method returns null.
			return (ExpressEntity) api.getResult();
		}
		return null;
	}
}
