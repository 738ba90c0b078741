package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.ConfirmCartOrderApi;
import com.cytalia.myo2o.api.DirectBuyInfoApi;
import com.cytalia.myo2o.api.SecBuyFirmOrderRequest;
import com.cytalia.myo2o.api.params.CartOrderParam;
import com.cytalia.myo2o.api.params.FirmOrderParam;
import com.cytalia.myo2o.api.params.SecBuyFirmOrderParam;
import com.cytalia.myo2o.entity.firm.FirmEntity;
import com.cytalia.myo2o.entity.firm.carfirm.FirmShoppingCarEntity;

import org.json.JSONException;

/**
 * File：FirmOrderService.java
 * Description：获取最终用户订单确认Android Service层
 */
public class FirmOrderService extends BaseService {

	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public FirmOrderService(Context context) {
		super(context);
	}
	
	/**
	 * 在确认订单页面进行确认点击操作
	 * @param ticket 合法用户信息
	 * @param specificationorquantity 商品规格id
	 * @param specificationid 商品数量
	 * @return FirmEntity
	 * @throws JSONException 异常
	 */
	public FirmEntity getFirmOrder(String ticket, String specificationorquantity, String specificationid) throws JSONException {
		// Buy-now confirmation. The ticket is sent in the params together with the specification
		// and quantity values.
		FirmOrderParam params = new FirmOrderParam();
		params.setTicket(ticket);
		params.setSpecificationId(specificationorquantity);
		params.setQuantity(specificationid);
		DirectBuyInfoApi api = new DirectBuyInfoApi(context, params);
		// All three methods return null when execute() fails.
		if (api.execute()) {
			return (FirmEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 在秒杀页面进入确认订单页面
	 * @param ticket 合法用户信息
	 * @param quantity 商品规格id
	 * @param specificationid 商品数量
	 * @param promotionid 促销id
	 * @return FirmEntity
	 * @throws JSONException 异常
	 */
	public FirmEntity getSecKillFirmOrder(String ticket, String quantity, String specificationid, String promotionid) throws JSONException {
		// Seckill confirmation has its own params type so that the promotion id can be sent with
		// the ticket.
		SecBuyFirmOrderParam params = new SecBuyFirmOrderParam();
		params.setTicket(ticket);
		params.setSpecificationId(quantity);
		params.setQuantity(specificationid);
		params.setPromotionId(promotionid);
		SecBuyFirmOrderRequest api = new SecBuyFirmOrderRequest(context, params);
		if (api.execute()) {
			return (FirmEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 审查当前购物车中所选取条目的信息
	 * @param partnumbers 规格编码和数量
	 * @return FirmShoppingCarEntity
	 * @throws JSONException 异常
	 */
	public FirmShoppingCarEntity getCartFirmOrder(String partnumbers) throws JSONException {
		// Cart confirmation sends the part numbers string as one value. No ticket is set here,
		// unlike the two methods above.
		CartOrderParam params = new CartOrderParam();
		params.setPartNumbers(partnumbers);
		ConfirmCartOrderApi api = new ConfirmCartOrderApi(context, params);
		if (api.execute()) {
			return (FirmShoppingCarEntity) api.getResult();
		}
		return null;
	}
}
