/*
 * Creates an order directly for a promotion product. The session ticket, specification, quantity,
 * contact and address details, optional point and ticket values, promotion id, shipping address id
 * and freight all go into one query URL. The reply is bound to a CreateOrderEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.SecBuyCreateOrderParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.createorder.CreateOrderEntity;

import org.json.JSONObject;

public class SecBuyCreateOrderRequest extends ApiRequest{

	public SecBuyCreateOrderRequest(Context context, SecBuyCreateOrderParams params) {
		super(context, params);
		
		// A null usePoint or specification value is overwritten with an empty string on the
		// caller's params object, so the URL gets usePoint= rather than usePoint=null. The change
		// stays on params after construction.
		if (params.getUsePoint()==null) {
			params.setUsePoint("");
		}
		if (params.getSpecificationAndComtic()==null) {
			params.setSpecificationAndComtic("");
		}
		// Name, phone, mobile, address and note go through Uri.encode. Ids, quantity and freight
		// are appended raw, and getSpecificationAndComtic is sent as useCompanyTicket.
		setUrl("https://api.shop.example/order/directCreate.user?ticket="+UserInfo.getInstance().getTicket()
				+"&specificationId="+params.getSpecificationId()+"&quantity="+params.getQuantity()
				+"&name="+Uri.encode(params.getName())+"&phone="+Uri.encode(params.getPhone())
				+"&mobile="+Uri.encode(params.getMobile())+"&address="+Uri.encode(params.getAddress())
				+"&note="+Uri.encode(params.getNote())+"&useCompanyTicket="+params.getSpecificationAndComtic()
						+"&usePoint="+params.getUsePoint()+"&promotionProductId="
				+params.getPromotionId()+"&shippingAddressId="+params.getShippingAddressId()
				+"&totalFreight="+params.getTotalFreight());
	}

	@Override
	public Object parseResponse(JSONObject response) {
		CreateOrderEntity createEntity = JSON.parseObject(response.toString(), CreateOrderEntity.class);
		return createEntity;
	}

}
