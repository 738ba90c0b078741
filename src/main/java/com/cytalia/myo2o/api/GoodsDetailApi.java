/*
 * Loads product details, building one of four URL variants from GoodsDataParams and binding the
 * reply to GoodsInfoEntity.
 */
package com.cytalia.myo2o.api;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cytalia.myo2o.api.params.GoodsDataParams;
import com.cytalia.myo2o.entity.goods.GoodsInfoEntity;

import org.json.JSONObject;

/**
 * 获取商品详情接口
 *
 */
public class GoodsDetailApi extends ApiRequest {

	public GoodsDetailApi(Context context,GoodsDataParams value) {
		super(context,value);
		// A specificationsId or userId that is null or 0 counts as absent and is left off the
		// query, while productId and quantity are sent in every branch. For example,
		// specificationsId 12 with userId 0 takes the second branch and sends only productId,
		// specificationsId and quantity.
		if(value.getSpecificationsId()!=null&&value.getSpecificationsId()!=0&&value.getUserId()!=null&&value.getUserId()!=0){
			setUrl("http://api.mall.example/product/detail?productId="+value.getProductId()+"&specificationsId="+value.getSpecificationsId()+"&quantity="+value.getQuantity()+"&userId="+value.getUserId());
		}else if(value.getSpecificationsId()!=null&&value.getSpecificationsId()!=0&&(value.getUserId()==null||value.getUserId()==0)){
			setUrl("http://api.mall.example/product/detail?productId="+value.getProductId()+"&specificationsId="+value.getSpecificationsId()+"&quantity="+value.getQuantity());
		}else if((value.getUserId()!=null&&value.getUserId()!=0) &&(value.getSpecificationsId()==null||value.getSpecificationsId()==0)){
			// Only userId is present, so the specification is dropped.
			setUrl("http://api.mall.example/product/detail?productId="+value.getProductId()+"&quantity="+value.getQuantity()+"&userId="+value.getUserId());
		}else{
			// Reached when both optional ids are null or 0.
			setUrl("http://api.mall.example/product/detail?productId="+value.getProductId()+"&quantity="+value.getQuantity());
		}
	}

	@Override
	public Object parseResponse(JSONObject json) {
		GoodsInfoEntity result = JSON.parseObject(json.toString(),GoodsInfoEntity.class);
		return result;
	}
}
