/*
 * Binds each sub-order in a list to a row that shows the supplier, a nested item list, a price
 * summary, a status label and the action buttons for that status, and it runs the row actions. An
 * action copies the tapped order and its sub-order id into adapter fields, shows the activity's
 * progress dialog and starts one of the inner HandlerHelp subclasses. That handler's doTask stores
 * the server response in entity or extend_entity, and its updateUI reads the response back,
 * changes the list or the order, and dismisses the dialog. The order, id, service and response
 * each live in a single adapter field, so every action sets them before it calls execute. The
 * context must be an OrderListActivity, because every dialog call casts it to that type.
 */
package com.cytalia.myo2o.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.mine.OrderCommentActivity;
import com.cytalia.myo2o.activity.mine.OrderDetailsActivity;
import com.cytalia.myo2o.activity.mine.OrderListActivity;
import com.cytalia.myo2o.activity.order.ExpressWebActivity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.order.OrderList;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.service.OrderDetailsService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.PopWindowChoose;
import com.cytalia.myo2o.util.PopWindowOrderDetailsUtil;
import com.cytalia.myo2o.util.PopWindowUtil;
import com.cytalia.myo2o.view.MyListView;

import org.json.JSONException;

import java.util.List;

/**
 * Row data is read straight from mList by position; getItem and getItemId do not hand out the
 * order, so callers cannot rely on them.
 */
public class ListOrderListAdapter extends BaseAdapter {
	/**
	 * The pay button hands the tapped order to this callback, and the adapter calls it without a
	 * null check, so the instance passed to the constructor must be non-null whenever pay can be
	 * tapped.
	 */
	public interface TuiKuanOnlick{

		void tuiKuan(OrderList order);
	}
    /**
     * Holds the child views of one row. They are looked up once per inflated row and stored as
     * that view's tag, so recycled rows skip the findViewById calls.
     */
    class ViewHolder {
        final ListOrderListAdapter adapter;
        TextView item_order_list_button_cancel;
        TextView item_order_list_button_cancel1;
        TextView item_order_list_button_pay;
        TextView item_order_list_button_send;
        TextView item_order_list_button_delete;
        TextView item_order_list_button_logistics;
        TextView item_order_list_button_logistics3;
        TextView item_order_list_button_confirm;
        TextView item_order_list_button_evaluation;
        TextView item_order_list_button_extend;
        TextView item_order_list_text_price;
        TextView item_order_list_textview_shop_name;
        TextView item_order_list_textview_status;

        MyListView item_list_view;
        RelativeLayout rl_item_list_view;
        LinearLayout item_order_list_linear_type1;
        LinearLayout item_order_list_linear_type2;
        LinearLayout item_order_list_linear_type3;
        LinearLayout item_order_list_linear_type4;
        LinearLayout item_order_list_linear_type5;
        ViewHolder() {
            super();
            this.adapter = ListOrderListAdapter.this;
        }
    }

    /**
     * Closes the progress dialog shown for a row action when there is no network or the request
     * fails.
     */
    abstract class RowActionHandler extends HandlerHelp {

        RowActionHandler(Context context) {
            super(context);
        }

        /**
         * With no network this only closes the dialog and shows no message; ExtendHandler is the
         * one handler that also shows a toast here.
         */
        public void doTaskAsNoNetWork(Message msg) {
            ((OrderListActivity) mContext).dismissProgressDialog();
        }

        public void error() {
            super.error();
            ((OrderListActivity) mContext).dismissProgressDialog();
        }
    }

    /**
     * Cancels the sub-order whose id is in orderId. On success the row's order leaves mList, so
     * the list is one row shorter after notifyDataSetChanged.
     */
    class CancelOrderHandler extends RowActionHandler {

        final ListOrderListAdapter adapter;

        public void doTask(Message msg) throws JSONException {
            // Every cancellation sends the same fixed reason string as the second argument.
            adapter.entity = adapter.services.cancelOrder(adapter.orderId, "默认");
        }

        public void updateUI() {
            // If no response is stored, no message is shown, but the dialog is still dismissed at
            // the end.
            if (adapter.entity != null) {
                if (adapter.entity.isSuccess()) {
                    // remove(Object) drops the first entry equal to order, which is the object
                    // picked when the action started, so the right row goes even if positions
                    // changed while the request ran.
                    adapter.mList.remove(adapter.order);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.mContext, "取消订单成功", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    ActivityUtil.showToast(adapter.mContext, adapter.entity.getMsg());
                }
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        public CancelOrderHandler(ListOrderListAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }
    }

    /**
     * Follows the same flow as CancelOrderHandler but calls confirmReceipt, so a confirmed order
     * also leaves this list on success.
     */
    class ConfirmOrderHandler extends RowActionHandler {
        final ListOrderListAdapter adapter;

        public void doTask(Message msg) throws JSONException {
            adapter.entity = adapter.services.confirmReceipt(adapter.orderId);
        }

        public void updateUI() {
            if (adapter.entity != null) {
                if (adapter.entity.isSuccess()) {
                    adapter.mList.remove(adapter.order);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.mContext, "确认收货成功", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    ActivityUtil.showToast(adapter.mContext, adapter.entity.getMsg());
                }
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }
        public ConfirmOrderHandler(ListOrderListAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }
    }

    /**
     * Follows the same flow as CancelOrderHandler but calls deleteSubOrder, and on success it
     * removes the row.
     */
    class DeleteOrderHandler extends RowActionHandler {

        final ListOrderListAdapter adapter;

        public void doTask(Message msg) throws JSONException {
            adapter.entity = adapter.services.deleteSubOrder(adapter.orderId);
        }

        public void updateUI() {
            if (adapter.entity != null) {
                if (adapter.entity.isSuccess()) {
                    adapter.mList.remove(adapter.order);
                    adapter.notifyDataSetChanged();
                    Toast.makeText(adapter.mContext, "删除订单成功", Toast.LENGTH_SHORT)
                            .show();
                } else {
                    ActivityUtil.showToast(adapter.mContext, adapter.entity.getMsg());
                }
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        public DeleteOrderHandler(ListOrderListAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }
    }

    /**
     * Extends the receipt through OrderDetailsService and writes to extend_entity instead of
     * entity, so its response stays apart from the other actions. It extends HandlerHelp directly
     * and supplies its own no-network and error handling.
     */
    class ExtendHandler extends HandlerHelp {

        final ListOrderListAdapter adapter;

        public void doTask(Message msg) throws JSONException {
            adapter.extend_entity = adapter.extendReceiptService.extendReceipt(adapter.orderId);
        }

        /**
         * Unlike the other handlers, this one also reports a missing network.
         */
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(adapter.mContext, "请检查网络连接");
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        /**
         * super.error runs first. Then the response's message is shown only when one was stored
         * for this request.
         */
        public void error() {
            super.error();
            if (adapter.extend_entity != null) {
                Toast.makeText(adapter.mContext, adapter.extend_entity.getMsg(), Toast.LENGTH_SHORT).show();
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        public void updateUI() {
            // A missing response shows nothing, but the dialog is still dismissed below.
            if (adapter.extend_entity != null && adapter.extend_entity.isSuccess()) {
                Toast.makeText(adapter.mContext, "延长收货成功", Toast.LENGTH_SHORT).show();
                // Setting the count to 1 makes getView's extend check see a value above 0, so
                // after the refresh the extend button hides for this order. For example, null
                // becomes 1 and the button goes. The row itself stays in mList.
                adapter.order.setUserExetendCount(1);
                adapter.notifyDataSetChanged();
            }   else if (adapter.extend_entity != null) {
                ActivityUtil.showToast(adapter.mContext, adapter.extend_entity.getMsg());
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        public ExtendHandler(ListOrderListAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }
    }

    /**
     * Sends a delivery reminder. Unlike the other MallService actions, it leaves mList and the
     * order unchanged on success.
     */
    class UrgedDeliveryHandler extends RowActionHandler {

        final ListOrderListAdapter adapter;

        public void doTask(Message msg) throws JSONException {
            adapter.entity = adapter.services.urgeDelivery(adapter.orderId);
        }

        public void updateUI() {
            if (adapter.entity != null) {
                if (adapter.entity.isSuccess()) {
                    Toast.makeText(adapter.mContext, "提醒成功", Toast.LENGTH_SHORT).show();
                } else {
                    ActivityUtil.showToast(adapter.mContext, adapter.entity.getMsg());
                }
            }
            ((OrderListActivity)(adapter.mContext)).dismissProgressDialog();
        }

        public UrgedDeliveryHandler(ListOrderListAdapter adapter, Context context) {
            super(context);
            this.adapter = adapter;
        }
    }


    
    /**
     * Receives the order when pay is tapped.
     */
    TuiKuanOnlick  tuiKuanOnlick;
    /**
     * Each MallService action creates a new instance just before its handler runs, so this stays
     * null until the first such action.
     */
    MallService services;
    /**
     * Holds the response of the last cancel, confirm, delete or urge request. doTask writes it and
     * updateUI reads it.
     */
    GeneralEntity entity;
    /**
     * Holds the response of the last extend request. It is reset to null before each one.
     */
    GeneralEntity extend_entity;
    /**
     * Holds the sub-order id of the row being acted on. It starts empty and is set from
     * getSubOrderId, not getOrderId, before every request.
     */
    String orderId;
    OrderDetailsService extendReceiptService;
    Context mContext;
    List<OrderList> mList;
    private String out_trade_no;

    /**
     * Holds the row being acted on. The handlers use it to remove the row from mList or to mark it
     * as extended.
     */
    OrderList order;
    
    /**
     * The list is kept by reference, so removals made by the handlers also change the caller's
     * list. The context must be an OrderListActivity.
     */
    public ListOrderListAdapter(Context context, List<OrderList> list,TuiKuanOnlick tuiKuanOnlick) {
        orderId = "";
        mContext = context;
        mList = list;
        this.tuiKuanOnlick=tuiKuanOnlick;
    }

	/**
	 * Shows a confirmation popup anchored to viewGroup. Only the callback code 100 starts the
	 * cancellation; any other code leaves every field unchanged.
	 */
	final void cancelOrder(final int position, ViewGroup viewGroup) {
        new PopWindowUtil(mContext, new PopWindowChoose(){

            public void stutas(int i, String s) {
                if (i == 100) {
                    // The fields are filled before the handler is created because doTask reads
                    // orderId and services, and updateUI removes order.
                    order = mList.get(position);
                    ((OrderListActivity)(mContext)).showProgressDialog("请稍等...");
                    orderId = mList.get(position).getSubOrderId();
                    services = new MallService(mContext);
                    (new CancelOrderHandler(ListOrderListAdapter.this, mContext)).execute();
                }
            }
        }, "确认取消订单？", "取消之后不可恢复").logoutPop(viewGroup);
        return;
    }

    @Override
    public int getCount() {
        // There is one row per sub-order in mList; the nested items add no rows.
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

	@Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        ViewHolder viewHolder;
        OrderListAdapter orderListAdapter;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_order_list_parent, null);
            viewHolder = new ViewHolder();
            viewHolder.item_order_list_textview_shop_name = (TextView) view.findViewById(R.id.item_order_list_textview_shop_name);
            viewHolder.item_list_view = (MyListView) view.findViewById(R.id.item_list_view);
            viewHolder.item_order_list_button_cancel = (TextView) view.findViewById(R.id.item_order_list_button_cancel);
            viewHolder.item_order_list_button_cancel1 = (TextView) view.findViewById(R.id.item_order_list_button_cancel1);
            viewHolder.item_order_list_button_pay = (TextView) view.findViewById(R.id.item_order_list_button_pay);
            viewHolder.item_order_list_button_send = (TextView) view.findViewById(R.id.item_order_list_button_send);
            viewHolder.item_order_list_button_delete = (TextView) view.findViewById(R.id.item_order_list_button_delete);
            viewHolder.item_order_list_button_logistics = (TextView) view.findViewById(R.id.item_order_list_button_logistics);
            viewHolder.item_order_list_button_logistics3 = (TextView) view.findViewById(R.id.item_order_list_button_logistics3);
            viewHolder.item_order_list_button_confirm = (TextView) view.findViewById(R.id.item_order_list_button_confirm);
            viewHolder.item_order_list_button_evaluation = (TextView) view.findViewById(R.id.item_order_list_button_evaluation);
            viewHolder.item_order_list_button_extend = (TextView) view.findViewById(R.id.item_order_list_button_extend);
            viewHolder.item_order_list_text_price = (TextView) view.findViewById(R.id.item_order_list_text_price);
            viewHolder.item_order_list_textview_status = (TextView) view.findViewById(R.id.item_order_list_textview_status);
            viewHolder.item_order_list_linear_type1 = (LinearLayout) view.findViewById(R.id.item_order_list_linear_type1);
            viewHolder.item_order_list_linear_type2 = (LinearLayout) view.findViewById(R.id.item_order_list_linear_type2);
            viewHolder.item_order_list_linear_type3 = (LinearLayout) view.findViewById(R.id.item_order_list_linear_type3);
            viewHolder.item_order_list_linear_type4 = (LinearLayout) view.findViewById(R.id.item_order_list_linear_type4);
            viewHolder.item_order_list_linear_type5 = (LinearLayout) view.findViewById(R.id.item_order_list_linear_type5);
            viewHolder.rl_item_list_view = (RelativeLayout) view.findViewById(R.id.rl_item_list_view);
            view.setTag(viewHolder);
        } else {
            viewHolder=(ViewHolder) view.getTag();
            // A recycled row may still carry the visibility set for another status. resetView
            // hides the five groups and shows logistics3 again before the switch turns on only
            // what this status needs.
            resetView(viewHolder);
        }
        //二级list显示商品
    	orderListAdapter = new OrderListAdapter(mContext,mList.get(position).getSubOrderItems());
    	viewHolder.item_list_view.setAdapter(orderListAdapter);
    	//商家名称
    	viewHolder.item_order_list_textview_shop_name.setText(mList.get(position).getSupplierName());
    	//商品个数
    	viewHolder.item_order_list_text_price.setText("共"+mList.get(position).getSubOrderItems().size()+"件商品,合计:￥"+CommonUtil.getTwoF(Double.valueOf(mList.get(position).getRealPrice()))+"(含运费￥"+CommonUtil.getTwoF(Double.valueOf(mList.get(position).getTotalShipping()))+")");

        final OrderList list = mList.get(position);
        // The status code picks the label and the visible button group. A code with no case falls
        // to default, which changes nothing and leaves the row as resetView or the layout set it.
        switch (list.getStatus()) {
        default:
            break;
        case 0:
            viewHolder.item_order_list_textview_status.setText("未支付");
            viewHolder.item_order_list_linear_type1.setVisibility(View.VISIBLE);
            break;
        case 1:
            viewHolder.item_order_list_textview_status.setText("已支付");
            viewHolder.item_order_list_linear_type2.setVisibility(View.VISIBLE);
            break;
        case 2:
            viewHolder.item_order_list_textview_status.setText("已发货");
            viewHolder.item_order_list_linear_type3.setVisibility(View.VISIBLE);
            break;
        // The refund outcomes -11, -12, 11 and 12 all show type4 but hide logistics3 and
        // evaluation, so neither of those two buttons appears for these codes.
        case -11:
        	viewHolder.item_order_list_textview_status.setText("退货退款失败");
            viewHolder.item_order_list_linear_type4.setVisibility(View.VISIBLE);
            viewHolder.item_order_list_button_logistics3.setVisibility(View.GONE);
            viewHolder.item_order_list_button_evaluation.setVisibility(View.GONE);
            break;
        case -12:
        	viewHolder.item_order_list_textview_status.setText("仅退款失败");
            viewHolder.item_order_list_linear_type4.setVisibility(View.VISIBLE);
            viewHolder.item_order_list_button_logistics3.setVisibility(View.GONE);
            viewHolder.item_order_list_button_evaluation.setVisibility(View.GONE);
            break;
        // Codes 3 and 5 only set the label; no group is made visible.
        case 3:
            viewHolder.item_order_list_textview_status.setText("退货退款申请中");
            break;
        case 11:
            //退货退款成功
            viewHolder.item_order_list_textview_status.setText("退货退款成功");
            viewHolder.item_order_list_linear_type4.setVisibility(View.VISIBLE);
            viewHolder.item_order_list_button_logistics3.setVisibility(View.GONE);
            viewHolder.item_order_list_button_evaluation.setVisibility(View.GONE);
            break;
        case 12:
            //仅退款成功
            viewHolder.item_order_list_textview_status.setText("仅退款成功");
            viewHolder.item_order_list_linear_type4.setVisibility(View.VISIBLE);
            viewHolder.item_order_list_button_logistics3.setVisibility(View.GONE);
            viewHolder.item_order_list_button_evaluation.setVisibility(View.GONE);
            break;
        case -1:
            //关闭
            viewHolder.item_order_list_textview_status.setText("已关闭");
            // Groups 1 to 4 are hidden explicitly because a freshly inflated row has not passed
            // through resetView.
            viewHolder.item_order_list_linear_type1.setVisibility(View.GONE);
            viewHolder.item_order_list_linear_type2.setVisibility(View.GONE);
            viewHolder.item_order_list_linear_type3.setVisibility(View.GONE);
            viewHolder.item_order_list_linear_type4.setVisibility(View.GONE);
            break;
        case 4:
            //完成
            viewHolder.item_order_list_textview_status.setText("已收货 ");
            viewHolder.item_order_list_linear_type4.setVisibility(View.VISIBLE);
            // A null comment status counts as not yet commented, so evaluation shows; only the
            // value 1 hides it. Evaluation is set both ways here because resetView does not touch
            // it.
            if (list.getCommentStatus() != null && list.getCommentStatus() == 1) {
                viewHolder.item_order_list_button_evaluation.setVisibility(View.GONE);
            }  else {
                viewHolder.item_order_list_button_evaluation.setVisibility(View.VISIBLE);
            }
            break;

        case 5:
            //申请退款
            viewHolder.item_order_list_textview_status.setText("仅退款申请中");
            break;
        }
        // getView does not touch the order field, so every action below sets order from
        // mList.get(position) before starting a request.
        // The null check comes before the comparison because unboxing a null Integer would throw.
        // Null or 0 means the order has not been extended, so the button is shown.
        if (list.getUserExetendCount() != null && list.getUserExetendCount() > 0) {
            // This check runs for every status, not just shipped orders. A count of 1, as
            // ExtendHandler sets after success, hides the button.
            viewHolder.item_order_list_button_extend.setVisibility(View.GONE);
        } else {
            viewHolder.item_order_list_button_extend.setVisibility(View.VISIBLE);
        }
    	//二级list里面item的点击事件  
    	viewHolder.item_list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

    		// itemPosition is ignored: tapping any item opens the details of the whole sub-order
    		// at this row's position, with both ids and the status.
    		public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
    		Intent intent = new Intent(((OrderListActivity) mContext), OrderDetailsActivity.class);
    		intent.putExtra("orderId", mList.get(position).getOrderId());
    		intent.putExtra("subOrderId", mList.get(position).getSubOrderId());
    		intent.putExtra("status", list.getStatus());
    		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    		((OrderListActivity) mContext).startActivity(intent);
    		}
    	});
        viewHolder.item_order_list_button_extend.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                (new PopWindowOrderDetailsUtil(mContext, "确认延长收货时间？", "每笔订单只能延迟一次", new com.cytalia.myo2o.util.PopWindowOrderDetailsUtil.OnClickYesListener() {
                    public void onClickYes() {
                    	order = mList.get(position);
                    	orderId = mList.get(position).getSubOrderId();
                        ((OrderListActivity)mContext) .showProgressDialog("请稍等...");
                        // Clearing extend_entity keeps error and updateUI from showing the
                        // previous extension's response.
                        extend_entity = null;
                        extendReceiptService = new OrderDetailsService(mContext);
                        (new ExtendHandler(ListOrderListAdapter.this, mContext)).execute();
                    }
                })).showPop(viewGroup);
            }
        });
        //付款点击事件
        viewHolder.item_order_list_button_pay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ((OrderListActivity)(mContext)).showProgressDialog("请稍等...");
                order = mList.get(position);
                tuiKuanOnlick.tuiKuan(order);

            }
        });
        //等待付款和待发货  取消订单点击事件
        viewHolder.item_order_list_button_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Both cancel buttons run the same confirmation and cancellation through
                // cancelOrder.
                cancelOrder(position, viewGroup);
            }
        });
        //等待付款和待发货  取消订单点击事件
        viewHolder.item_order_list_button_cancel1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                cancelOrder(position, viewGroup);
            }
        });
        //删除订单的点击事件
    	viewHolder.item_order_list_button_delete.setOnClickListener(new View.OnClickListener() {
    		public void onClick(View view) {
    			// Delete uses the same confirm-code check as cancel; only code 100 starts
    			// DeleteOrderHandler.
    			new PopWindowUtil(mContext, new PopWindowChoose() {
    				public void stutas(int i, String s) {
    					if (i == 100) {
    						order = mList.get(position);
    						((OrderListActivity) mContext).showProgressDialog("请稍等...");
    						orderId = mList.get(position).getSubOrderId();
    						services = new MallService(mContext);
    						(new DeleteOrderHandler(ListOrderListAdapter.this, mContext)).execute();
    					}
    				}
    			}, "确认删除订单？", "删除之后不可恢复").logoutPop(viewGroup);
    		}
    	});
        //确认订单的点击事件
        viewHolder.item_order_list_button_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Only code 100 starts ConfirmOrderHandler. On success the order leaves this list.
                new PopWindowUtil(mContext, new PopWindowChoose() {
                    public void stutas(int i, String s) {
                        if (i == 100) {
                            order = mList.get(position);
                            ((OrderListActivity)(mContext)).showProgressDialog("请稍等...");
                            orderId = mList.get(position).getSubOrderId();
                            services = new MallService(mContext);
                            (new ConfirmOrderHandler(ListOrderListAdapter.this, mContext)).execute();
                        }
                    }
                }, "确认订单", "确认收货之后商家会收到钱").logoutPop(viewGroup);
            }
        });
        //提醒发货的点击事件
        viewHolder.item_order_list_button_send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // No confirmation popup is shown here: a tap sends the reminder at once.
                order = mList.get(position);
                ((OrderListActivity)(mContext)).showProgressDialog("请稍等...");
                orderId = mList.get(position).getSubOrderId();
                services = new MallService(mContext);
                (new UrgedDeliveryHandler(ListOrderListAdapter.this, mContext)).execute();
            }
        });
        //物流信息的点击事件
        viewHolder.item_order_list_button_logistics.setOnClickListener(new View.OnClickListener() {

            public void onClick(View view) {
	        	// The guard only protects the get call; position is still the one captured when
	        	// this row was bound.
	        	if (mList != null && !mList.isEmpty() ) {
	        		Intent intent = new Intent(mContext, ExpressWebActivity.class);
                    intent.putExtra("expressType", mList.get(position).getExpressType());
                    intent.putExtra("expressNo", mList.get(position).getExpressNo());
                    mContext.startActivity(intent);
				}
                
            }
        });
        viewHolder.item_order_list_button_logistics3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Opens the same express page as the other logistics button, with the same type
                // and number extras.
                Intent intent = new Intent(mContext, ExpressWebActivity.class);
                intent.putExtra("expressType", mList.get(position).getExpressType());
                intent.putExtra("expressNo", mList.get(position).getExpressNo());
                mContext.startActivity(intent);
            }
        });
        // 点击不做处理
        viewHolder.item_order_list_linear_type5.setOnClickListener(new View.OnClickListener() {

            // Setting even an empty listener makes the group clickable, so taps on it are consumed
            // here instead of reaching the row.
            public void onClick(View view) {
            }
        });
        //点击评价
        viewHolder.item_order_list_button_evaluation.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (mList != null && !mList.isEmpty()) {
                    // Opens the comment screen keyed only by the sub-order id.
                    Intent intent = new Intent(mContext, OrderCommentActivity.class);
                    intent.putExtra("subOrderId", mList.get(position).getSubOrderId());
                    mContext.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Returns a recycled row to a neutral state: all five groups hidden and logistics3 shown
     * again, because the refund statuses hide it. Extend visibility is not reset here because
     * getView sets it on every bind.
     */
    public void resetView(ViewHolder viewholder) {
        viewholder.item_order_list_linear_type1.setVisibility(View.GONE);
        viewholder.item_order_list_linear_type2.setVisibility(View.GONE);
        viewholder.item_order_list_linear_type3.setVisibility(View.GONE);
        viewholder.item_order_list_linear_type4.setVisibility(View.GONE);
        viewholder.item_order_list_linear_type5.setVisibility(View.GONE);
        viewholder.item_order_list_button_logistics3.setVisibility(View.VISIBLE);
    }


}
