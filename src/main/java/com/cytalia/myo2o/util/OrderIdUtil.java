/*
 * Runs a payment in three steps, starting in the constructor. OrderIdHandler asks OrderIdService
 * for a payment order id and PayManager pays with it. On a success code, OrderSuccessHandler then
 * posts the payment result through MallService.postForm. Each outcome reaches payCallback as a
 * number: PayConstants.SUCCESS_CODE on success, 1000 when the order-id request fails, and 7000
 * when the payment or its confirmation fails. Values pass between the steps through the owner's
 * fields.
 */
package com.cytalia.myo2o.util;

import android.content.Context;
import android.os.Message;

import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.orderId.OrderIdEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.service.OrderIdService;
import com.cytalia.myo2o.service.PayCallback;
import com.cytalia.mypaymodule.PayConstants;
import com.cytalia.mypaymodule.PayManager;

import org.json.JSONException;

public class OrderIdUtil {
    Context mContext;
    String orderId;
    String price;
    OrderIdService service;
    OrderIdEntity entity;
    PayCallback payCallback;
    String name;
    String desc;
    String result;
    MallService generalServices;
    GeneralEntity generalEntity;
    String subOrderId;

    public OrderIdUtil(Context mContext, String orderId, String subOrderId, String price, String name, String desc, PayCallback payCallback) {
        this.mContext = mContext;
        this.orderId = orderId;
        this.subOrderId = subOrderId;
        this.price = price;
        this.payCallback = payCallback;
        this.name = name;
        this.desc = desc;
        service = new OrderIdService(mContext);
        new OrderIdHandler(OrderIdUtil.this,mContext).execute();
    }
    static class OrderIdHandler extends HandlerHelp{
        final OrderIdUtil owner;

        public OrderIdHandler(OrderIdUtil orderIdUtil, Context context) {
            super(context);
            this.owner=orderIdUtil;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            owner.entity=owner.service.loadOrderId(owner.orderId,owner.subOrderId);
        }

        /**
         * This no-network hook is empty, so it reports nothing to payCallback itself.
         */
        @Override
        public void doTaskAsNoNetWork(Message msg) {

        }

        @Override
        public void updateUI() {
            if (owner.entity.isSuccess()) {
                // The id from the server replaces orderId, so the payment and postForm both use it
                // rather than the one given to the constructor.
                owner.orderId = owner.entity.getData() + "";
                new PayManager("zhifubao", owner.mContext, new com.cytalia.mypaymodule.PayCallback() {
                    @Override
                    public void onPay(String code, String desc, String result) {
                        // The pay module hands its code over as a String, so SUCCESS_CODE is
                        // turned into text before comparing.
                        if (code.equals(PayConstants.SUCCESS_CODE + "")) {
                            owner.result = result;
                            owner.generalServices = new MallService(owner.mContext);
                            new OrderSuccessHandler(owner, owner.mContext).execute();
                        } else {
                            owner.payCallback.pay(7000);
                        }
                    }
                }).pay(owner.orderId, owner.price, owner.name, owner.desc);
            } else {
                owner.payCallback.pay(1000);
                // The toast shows only when the server supplied a message.
                if(this.owner.entity!=null && this.owner.entity.getMsg()!=null) {
                    ActivityUtil.showToast(this.owner.mContext, this.owner.entity.getMsg());
                }
            }
        }
    }
    static class OrderSuccessHandler extends HandlerHelp{
       final OrderIdUtil owner;

        public OrderSuccessHandler(OrderIdUtil payUtil, Context context) {
            super(context);
            this.owner=payUtil;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
             // Sends the server's order id together with the raw result string that PayManager
             // returned.
             owner.generalEntity=owner.generalServices.postForm(owner.orderId,owner.result);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {

        }

        @Override
        public void updateUI() {
            // A false isSuccess on the confirmation reports 7000, the same code as a failed
            // payment.
            if (owner.generalEntity.isSuccess()) {
                owner.payCallback.pay(PayConstants.SUCCESS_CODE);
            } else {
                owner.payCallback.pay(7000);
            }
        }
    }
}
