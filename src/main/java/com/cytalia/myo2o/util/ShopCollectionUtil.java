/*
 * Checks, adds and removes a favourite for one shop id and reports the results through a
 * CollectionStatus callback. check, collect and delete each start a HandlerHelp subclass. Its
 * doTask calls CollectionService and stores the returned CollectionEntity in the shared
 * collectionEntity field, and its updateUI reads that field. collect sends the user to login
 * instead when they are not logged in and hold no ticket.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.collection.CollectionEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.CollectionService;

import org.json.JSONException;

public class ShopCollectionUtil {
	String shopId;
	Context context;
	CollectionStatus collectionStatus;
	CollectionService collectionServices;
	CollectionEntity collectionEntity;
	/**
	 * The goodId argument is stored as shopId and sent in every request.
	 */
	public ShopCollectionUtil(String goodId, Context context, CollectionStatus collectionStatus) {
		super();
		this.shopId = goodId;
		this.context = context;
		this.collectionStatus = collectionStatus;
		collectionServices=new CollectionService(context);
	}
	

	/**
	 * This runs ShopCollectionCheck, which calls checkShopCollection and reports through isCollect.
	 */
	public void check() {
		new ShopCollectionCheck(this,context).execute();
	}
	public void collect() {
		// The request goes ahead if the user is logged in or holds a non-empty ticket.
		if(!UserInfo.getInstance().isLogin()&&(UserInfo.getInstance().getTicket()==null||UserInfo.getInstance().getTicket().equals(""))){
			ActivityUtil.goLogin(context);
		}else{
			// This runs ShopCollection, which calls addShopCollection.
			new ShopCollection(this,context).execute();
		}
	}
	class ShopCollection extends HandlerHelp{
		final ShopCollectionUtil util;
		public ShopCollection(ShopCollectionUtil v,Context context) {
			super(context);
			util=v;
		}
		@Override
		public void doTask(Message msg) throws JSONException {
			util.collectionEntity=util.collectionServices.addShopCollection(shopId+"");
		}
		/**
		 * With no network, nothing is reported to collectionStatus.
		 */
		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}
		@Override
		public void updateUI() {
			// A failure reports false and shows the server's message as a toast.
			if(util.collectionEntity.isSuccess()){
				collectionStatus.isSuccess(true);
			}else{
				collectionStatus.isSuccess(false);
				ActivityUtil.showToast(context, util.collectionEntity.getMsg());
			}
		}
	}
	public void delete() {
		new ShopCollectionDelete(this,context).execute();
	}
	class ShopCollectionCheck extends HandlerHelp{
		final ShopCollectionUtil util;
		public ShopCollectionCheck(ShopCollectionUtil v,Context context) {
			super(context);
			util=v;
		}
		@Override
		public void doTask(Message msg) throws JSONException {
			util.collectionEntity=util.collectionServices.checkShopCollection(shopId+"");
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}
		@Override
		public void updateUI() {
			// Only a successful check reports whether the shop is collected; a failed check makes
			// no callback.
			if(util.collectionEntity.isSuccess()){
				if(util.collectionEntity.isData())
					collectionStatus.isCollect(true);
				else collectionStatus.isCollect(false);
			}
		}
	}
	
	
	class ShopCollectionDelete extends HandlerHelp{
		final ShopCollectionUtil util;
		public ShopCollectionDelete(ShopCollectionUtil v,Context context) {
			super(context);
			util=v;
		}
		@Override
		public void doTask(Message msg) throws JSONException {
			// The id is sent with a trailing comma, so shop 42 goes as "42,".
			util.collectionEntity=util.collectionServices.removeShopCollection(shopId+",");
		}
		@Override
		public void doTaskAsNoNetWork(Message msg) {
		}
		@Override
		public void updateUI() {
			// Same reporting as adding: true on success, or false plus the server's message.
			if(util.collectionEntity.isSuccess()){
				collectionStatus.isSuccess(true);
			}else{
				collectionStatus.isSuccess(false);
				ActivityUtil.showToast(context, util.collectionEntity.getMsg());
			}
		}
	}
}
