/*
 * Builds a return application as one query URL. It carries the session ticket, sub-order id,
 * return price, reason, note, goods status, type and up to three image paths. The reply is bound
 * to a CommonEntity. Image paths and the goods status are normalised first, so that missing values
 * go out as empty parameters.
 */
package com.cytalia.myo2o.api;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.TuiKuanShenQingParams;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.order.CommonEntity;
import com.cytalia.myo2o.util.CommonUtil;

import org.json.JSONObject;

public class ReturnApplyRequest extends ApiRequest{

	public ReturnApplyRequest(Context context, TuiKuanShenQingParams params) {
		super(context, params);
		String url;
		if (params.getNote()==null) {}
		String img1=params.getImagePath1();
		String img2=params.getImagePath2();
		String img3=params.getImagePath3();
		
		// Each image path that CommonUtil.isEmpty reports empty is replaced by the empty string.
		// For example, with one image the query ends imagePath2=&imagePath3= with no values.
		if (CommonUtil.isEmpty(img1)) {
			img1="";
		}

		if (CommonUtil.isEmpty(img2)) {
			img2="";
		}

		if (CommonUtil.isEmpty(img3)) {
			img3="";
		}
		
		// The two branches differ only in goodsStatus. A null status is written as goodsStatus=
		// with nothing after it, because concatenating null would insert the text null. reason and
		// note go through Uri.encode. Image paths are appended raw.
		if (params.getGoodsStatus()==null) {
			url = "https://api.shop.example/order/applyReturn.user?ticket="+UserInfo.getInstance().getTicket()
					+"&subOrderId="+params.getSubOrderId()
					+"&returnPrice="+params.getReturnPrice()
					+"&reason="+Uri.encode(params.getReason()) +"&note="+Uri.encode(params.getNote())+"&goodsStatus=&type="+params.getType()+
					"&imagePath1="+img1+"&imagePath2="+img2+"&imagePath3="+img3;
		}else{
			url = "https://api.shop.example/order/applyReturn.user?ticket="+UserInfo.getInstance().getTicket()
					+"&subOrderId="+params.getSubOrderId()
					+"&returnPrice="+params.getReturnPrice()
					+"&reason="+Uri.encode(params.getReason()) +"&note="+Uri.encode(params.getNote())+"&goodsStatus="+params.getGoodsStatus()+"&type="+params.getType()+
					"&imagePath1="+img1+"&imagePath2="+img2+"&imagePath3="+img3;
		}
		setUrl(url);
	}

	@Override
	public Object parseResponse(JSONObject response) {
		CommonEntity entity = JSON.parseObject(response.toString(), CommonEntity.class);
		return entity;
	}
	
}
