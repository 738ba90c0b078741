package com.cytalia.myo2o.service;

import android.content.Context;

import com.cytalia.myo2o.api.CreateOrderApi;
import com.cytalia.myo2o.api.DirectCreateOrderApi;
import com.cytalia.myo2o.api.SecBuyCreateOrderRequest;
import com.cytalia.myo2o.api.params.CreateOrderParams;
import com.cytalia.myo2o.api.params.SecBuyCreateOrderParams;
import com.cytalia.myo2o.entity.createorder.CreateOrderEntity;

import org.json.JSONException;

/**
 * File：CreateOrderService.java
 * Description:根据订单信息创建新订单Android Service层
 */
public class CreateOrderService extends BaseService {
	
	/**
	 * 构造函数
	 * @param context 上下文
	 */
	public CreateOrderService(Context context) {
		super(context);
	}
	
	/**
     * 创建订单
     * @param name 收货人
     * @param phone 电话
     * @param mobile 手机号
     * @param address 地址
     * @param invoiceTitle 发票抬头
     * @param isInvoice 是否开据发票
     * @param note 订单备注
     * @param specificationandquantityforcomtic 商品描述的特征
     * @param usepoint 是否使用富币
     * @param shippingAddressId 配送地址
     * @param skus 商品运费信息
     * @return CreateOrderEntity
     * @throws JSONException 异常
     */
	public CreateOrderEntity createOrder(String name, String phone,
			String mobile, String address, String invoiceTitle, String isInvoice,
			String note, String specificationandquantityforcomtic,
			String usepoint, long shippingAddressId, String skus) throws JSONException {
		// Cart checkout. Freight arrives as the skus string rather than a total, and no
		// specification id or quantity is set, unlike the two single-item methods below.
		CreateOrderParams params = new CreateOrderParams();
		params.setAddress(address);
		params.setInvoiceTitle(invoiceTitle);
		params.setIsInvoice(isInvoice);
		params.setMobile(mobile);
		params.setName(name);
		params.setNote(note);
		params.setPhone(phone);
		// Passed through as given. The client does no parsing or validation of it.
		params.setSpecificationAndComtic(specificationandquantityforcomtic);
		params.setUsePoint(usepoint);
		params.setShippingAddressId(shippingAddressId);
		params.setSku_freights(skus);
		CreateOrderApi api = new CreateOrderApi(context, params);
		// A null return means the request failed, so callers must not read it as an empty order.
		if (api.execute()) {
			return (CreateOrderEntity) api.getResult();
		}
		return null;
	}
	
	/**
     * 创建立即购买订单
     * @param specificationid 商品规格ID
     * @param quantity 商品数量
     * @param name 收货人
     * @param phone 电话
     * @param mobile 手机号
     * @param address 地址
     * @param invoiceTitle 发票抬头
     * @param isInvoice 是否开据发票
     * @param note 订单备注
     * @param specificationandquantityforcomtic 商品描述的特征
     * @param usepoint 是否使用富币
     * @param shippingAddressId 配送地址
     * @param total_freight 邮费
     * @return CreateOrderEntity
     * @throws JSONException 异常
     */
	public CreateOrderEntity createOrderWithQuantity(String specificationid,
			String quantity, String name, String phone, String mobile,
			String address, String invoiceTitle, String isInvoice,
			String note, String specificationandquantityforcomtic,
			String usepoint, long shippingAddressId, double total_freight) throws JSONException {
		// Buy-now order: one specification and one quantity, with freight already totalled by the
		// caller as a double.
		CreateOrderParams params = new CreateOrderParams();
		params.setAddress(address);
		params.setInvoiceTitle(invoiceTitle);
		params.setIsInvoice(isInvoice);
		params.setMobile(mobile);
		params.setName(name);
		params.setNote(note);
		params.setPhone(phone);
		// Quantity stays a string and is not checked here for being a positive number.
		params.setQuantity(quantity);
		params.setSpecificationId(specificationid);
		params.setSpecificationAndComtic(specificationandquantityforcomtic);
		params.setUsePoint(usepoint);
		params.setShippingAddressId(shippingAddressId);
		params.setTotalFreight(total_freight);
		DirectCreateOrderApi api = new DirectCreateOrderApi(context, params);
		if (api.execute()) {
			return (CreateOrderEntity) api.getResult();
		}
		return null;
	}
	
	/**
	 * 创建秒杀订单
	 * @param specificationid 商品规格ID
     * @param quantity 商品数量
     * @param name 收货人
     * @param phone 电话
     * @param mobile 手机号
     * @param address 地址
     * @param invoiceTitle 发票抬头
     * @param isInvoice 是否开据发票
     * @param note 订单备注
     * @param specificationandquantityforcomtic 商品描述的特征
     * @param usepoint 是否使用富币
	 * @param promotionid 促销Id
	 * @param shippingAddressId 配送地址
	 * @param total_freight 邮费
	 * @return CreateOrderEntity
	 * @throws JSONException 异常
	 */
	public CreateOrderEntity createSecKillOrder(String specificationid,
			String quantity, String name, String phone, String mobile,
			String address, String invoiceTitle, String isInvoice,
			String note, String specificationandquantityforcomtic,
			String usepoint, String promotionid, long shippingAddressId, double total_freight) throws JSONException {
		// A seckill order has its own params type, which carries the buy-now fields plus the
		// promotion id.
		SecBuyCreateOrderParams params = new SecBuyCreateOrderParams();
		params.setAddress(address);
		params.setInvoiceTitle(invoiceTitle);
		params.setIsInvoice(isInvoice);
		params.setMobile(mobile);
		params.setName(name);
		params.setNote(note);
		params.setPhone(phone);
		params.setQuantity(quantity);
		params.setSpecificationId(specificationid);
		params.setSpecificationAndComtic(specificationandquantityforcomtic);
		params.setUsePoint(usepoint);
		// The promotion id is the only field that the buy-now request does not send.
		params.setPromotionId(promotionid);
		params.setShippingAddressId(shippingAddressId);
		params.setTotalFreight(total_freight);
		SecBuyCreateOrderRequest api = new SecBuyCreateOrderRequest(context, params);
		if (api.execute()) {
			// All three methods return null when execute() fails and cast the result to
			// CreateOrderEntity.
			return (CreateOrderEntity) api.getResult();
		}
		return null;
	}
}
