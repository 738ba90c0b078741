/*
 * Shows one sub-order's recipient, shipping, item list, price breakdown and status-specific action
 * bars, and lets the user act on it. setupView binds views from the activity layout and from an
 * inflated list header and footer. setModel reads the sub-order id from the intent, starts
 * OrderDetailsHander to fetch the details and wires every button. Server actions run a HandlerHelp
 * subclass whose doTask stores the reply in a shared activity field (entity, extend_entity or
 * seentity) that its updateUI then reads. Reminding shipment and confirming receipt reload the
 * details; cancelling closes the screen. The fields detailsEntity, items, mobile and tel change
 * only when details load, so listeners that read them earlier see null or empty values.
 */
package com.cytalia.myo2o.activity.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.home.GoodsActivity;
import com.cytalia.myo2o.activity.order.ExpressWebActivity;
import com.cytalia.myo2o.activity.order.PayOnlineActivity;
import com.cytalia.myo2o.adapter.OrderDetailsAdapter;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.entity.order.SubOrderItems;
import com.cytalia.myo2o.entity.order.details.LogisticsInfo;
import com.cytalia.myo2o.entity.order.details.Order;
import com.cytalia.myo2o.entity.order.details.OrderDetailsEntity;
import com.cytalia.myo2o.entity.order.details.Refund;
import com.cytalia.myo2o.entity.order.details.Return;
import com.cytalia.myo2o.entity.statistics.StatisticsEntity;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.service.OrderDetailsService;
import com.cytalia.myo2o.service.OrderDetailsService2;
import com.cytalia.myo2o.service.StatisticsService;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CommonUtil;
import com.cytalia.myo2o.util.PopWindowCallUtil;
import com.cytalia.myo2o.util.PopWindowChoose;
import com.cytalia.myo2o.util.PopWindowOrderDetailsUtil;
import com.cytalia.myo2o.util.PopWindowUtil;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the click listener for the three logistics entry points, which all open the express
 * tracking page through onClick below.
 */
public class OrderDetailsActivity extends BaseNewActivity implements
        OnClickListener {


    /**
     * List whose rows are the sub-order items; the header and footer added at the end of setupView
     * hold most of the detail fields.
     */
    ListView lv_activity_order_details;
    /**
     * Inflated header layout. The recipient, express and shop views are looked up through this
     * view rather than through the activity.
     */
    private View View_Header;
    /**
     * Inflated footer layout holding the price breakdown, contact row, refund rows and order time
     * fields.
     */
    private View View_Footer;
    private ImageView iv_activity_order_details_back;

    TextView tv_activity_order_details_getexpressname;
    TextView tv_activity_order_details_getexpressphone;
    TextView tv_activity_order_details_getexpressaddress;

    TextView tv_activity_order_details_expressName;
    TextView tv_activity_order_details_expressNo;
    TextView tv_activity_order_details_address;//物流信息
    TextView tv_activity_order_details_expressupdatetime1;//物流更新时间
    TextView tv_activity_order_details_shopname;
    /**
     * Express summary row and tracking row. updateUI hides both when the order has no express
     * number, and for statuses -1, 0 and 1.
     */
    RelativeLayout rl_activity_order_details_findexpress,rl_orderdetails_express1;
    private RelativeLayout rl_activity_order_details_shop;
    TextView tv_activity_order_details_delaygetexpress;
    private TextView tv_activity_order_details_lookexpress;
    private TextView tv_activity_order_details_suregetexpress;

    TextView tv_activity_order_details_goodsallplice;//商品总金额
    TextView tv_activity_order_details_returngoodstime;//申请退款时间
    TextView tv_activity_order_details_memplice;//会员优惠
    LinearLayout ll_order_details_tuikuanjine;
    TextView tv_activity_order_details_expressplice;//快递费用
    TextView tv_activity_order_details_realpayplice;//实付金额
    RelativeLayout rl_activity_order_details_call;
    TextView tv_activity_order_details_autoreplaygoodstime;//自动确认收货剩余时间
    TextView tv_activity_order_details_tuikuanjine;//退款金额
    TextView tv_activity_order_details_ordernumber;//订单号
    TextView tv_activity_order_details_createtime;//创建订单时间
    TextView tv_activity_order_details_orderpaytime;//付款时间
    TextView tv_activity_order_details_sendtime;//发货时间
    LinearLayout linear_activity_order_details_autoreplaygoodstime;//自动确认收货时间


    /**
     * Bottom action bars, one per order state as their comments say. updateUI shows the bar for
     * the current status and hides at most one other bar.
     */
    RelativeLayout tv_activity_order_details_linear_type1;//待付款
    RelativeLayout tv_activity_order_details_linear_type2;//待发货
    RelativeLayout tv_activity_order_details_linear_type3;//待收货
    RelativeLayout tv_activity_order_details_linear_type4;//完成
    RelativeLayout tv_activity_order_details_linear_type5;//关闭

    private TextView tv_activity_order_details_button_cancel;//取消订单
    private TextView tv_activity_order_details_button_cancel1;//取消订单
    private TextView tv_activity_order_details_button_pay;//去付款
    private TextView tv_activity_order_details_button_send;//提醒发货
    private TextView tv_activity_order_details_textview_tuikuan;//申请退款
    private TextView tv_activity_order_details_textview_logistics;//物流信息
    private TextView tv_activity_order_details_textview_return_goods;//退货
    private TextView tv_activity_order_details_textview_evaluation;//评价


    /**
     * Account balance copied from the statistics reply just before the payment screen starts, then
     * passed to it as the balance extra.
     */
    double balance;

    OrderDetailsAdapter detailsAdapter;
    /**
     * Used by the cancel, delete, remind and confirm handlers and by the express query. It is
     * created in setModel, so all of those paths need setModel to have run first.
     */
    MallService services;
    OrderDetailsEntity detailsEntity;
    /**
     * Created only when the intent carries subOrderId. OrderDetailsHander calls it on the first
     * load and on every later reload.
     */
    OrderDetailsService2 detailsService;
    StatisticsEntity seentity;
    StatisticsService seservice;
    /**
     * Single reply slot shared by the cancel, delete, remind and confirm handlers; each doTask
     * overwrites it and the matching updateUI reads it.
     */
    GeneralEntity entity;
    /**
     * Reply of the extend-receipt call, kept apart from entity.
     */
    GeneralEntity extend_entity;
    /**
     * Built again each time the user confirms the extend popup, just before ExtendHandler runs.
     */
    OrderDetailsService extendReceiptService;

    /**
     * Shop phone numbers from the last loaded order. They start empty, and the contact popup opens
     * only when mobile is non-empty, so it stays closed until the details load.
     */
    String mobile = "";
    String tel = "";
    /**
     * Rebuilt on every contact tap: cleared, then refilled with the mobile and landline entries,
     * so repeated taps never stack duplicates.
     */
    List<String> callList = new ArrayList<String>();
    /**
     * Backing list handed to OrderDetailsAdapter. updateUI clears and refills this same instance
     * and then notifies the adapter.
     */
    List<SubOrderItems> items = new ArrayList<SubOrderItems>();

    /**
     * Key for every server call on this screen. When the intent lacks it, no details load is
     * started.
     */
    String subOrderId;
    /**
     * Parent order id, only forwarded to the payment screen; it is -1 when the intent lacks the
     * extra.
     */
    long orderId;

    /**
     * Status extra from the intent, -2 when absent. The bars and refund section are driven by the
     * loaded order's own status instead.
     */
    private int status;
    /**
     * Latest tracking entries delivered to handler by the express query. Only the first entry is
     * displayed.
     */
    List<LogisticsInfo> listlogInfos;
    /**
     * Supplies the layout whose ids setupView looks up.
     */
    @Override
    public void setContent() {
        setContentView(R.layout.activity_order_details);
    }

    /**
     * Binds every view and attaches the header and footer. setModel dereferences these fields, so
     * it must run after this method.
     */
    @Override
    public void setupView() {
        // The list and the back arrow come from the activity layout; the detail fields further
        // down come from the inflated header and footer.
        lv_activity_order_details = getListView(R.id.lv_activity_order_details);
        View_Header = View.inflate(context, R.layout.header_activity_order_details, null);
        View_Footer = View.inflate(context, R.layout.foot_activity_order_details, null);
        iv_activity_order_details_back = getImageView(R.id.iv_activity_order_details_back);

        tv_activity_order_details_getexpressname = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_getexpressname);
        tv_activity_order_details_getexpressphone = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_getexpressphone);
        tv_activity_order_details_getexpressaddress = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_getexpressaddress);

        tv_activity_order_details_expressName = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_expressname);
        tv_activity_order_details_expressNo = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_expressno);
        tv_activity_order_details_address= (TextView) View_Header.findViewById(R.id.tv_activity_order_details_address);
        tv_activity_order_details_expressupdatetime1 = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_expressupdatetime1);
        tv_activity_order_details_shopname = (TextView) View_Header.findViewById(R.id.tv_activity_order_details_shopname);
        rl_activity_order_details_findexpress = (RelativeLayout) View_Header.findViewById(R.id.rl_activity_order_details_findexpress);
        rl_activity_order_details_shop = (RelativeLayout) View_Header.findViewById(R.id.rl_activity_order_details_shop);
        rl_orderdetails_express1 = (RelativeLayout) View_Header.findViewById(R.id.rl_orderdetails_express1);

        tv_activity_order_details_goodsallplice = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_goodsallplice);
        tv_activity_order_details_returngoodstime = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_returngoodstime);
        tv_activity_order_details_memplice = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_memplice);
        ll_order_details_tuikuanjine = (LinearLayout) View_Footer.findViewById(R.id.ll_order_details_tuikuanjine);
        tv_activity_order_details_expressplice = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_expressplice);
        tv_activity_order_details_realpayplice = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_realpayplice);
        rl_activity_order_details_call = (RelativeLayout) View_Footer.findViewById(R.id.rl_activity_order_details_call);
        tv_activity_order_details_autoreplaygoodstime = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_autoreplaygoodstime);
        tv_activity_order_details_tuikuanjine = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_tuikuanjine);
        tv_activity_order_details_ordernumber = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_ordernumber);
        tv_activity_order_details_createtime = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_createtime);
        tv_activity_order_details_orderpaytime = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_orderpaytime);
        tv_activity_order_details_sendtime = (TextView) View_Footer.findViewById(R.id.tv_activity_order_details_sendtime);
        // Unlike their footer neighbours, these three action texts are looked up in the activity
        // layout.
        tv_activity_order_details_delaygetexpress = (TextView) findViewById(R.id.tv_activity_order_details_delaygetexpress);
        tv_activity_order_details_lookexpress = (TextView) findViewById(R.id.tv_activity_order_details_lookexpress);
        tv_activity_order_details_suregetexpress = (TextView) findViewById(R.id.tv_activity_order_details_suregetexpress);
        linear_activity_order_details_autoreplaygoodstime = (LinearLayout) View_Footer.findViewById(R.id.linear_activity_order_details_autoreplaygoodstime);



        // The status bars and all their buttons belong to the activity layout, not to the list
        // header or footer.
        tv_activity_order_details_linear_type1 = (RelativeLayout) findViewById(R.id.tv_activity_order_details_linear_type1);
        tv_activity_order_details_linear_type2 = (RelativeLayout) findViewById(R.id.tv_activity_order_details_linear_type2);
        tv_activity_order_details_linear_type3= (RelativeLayout) findViewById(R.id.tv_activity_order_details_linear_type3);
        tv_activity_order_details_linear_type4 = (RelativeLayout) findViewById(R.id.tv_activity_order_details_linear_type4);
        tv_activity_order_details_linear_type5 = (RelativeLayout) findViewById(R.id.tv_activity_order_details_linear_type5);
        tv_activity_order_details_button_cancel = (TextView) findViewById(R.id.tv_activity_order_details_button_cancel);
        tv_activity_order_details_button_cancel1 = (TextView) findViewById(R.id.tv_activity_order_details_button_cancel1);
        tv_activity_order_details_button_pay = (TextView) findViewById(R.id.tv_activity_order_details_button_pay);
        tv_activity_order_details_button_send = (TextView) findViewById(R.id.tv_activity_order_details_button_send);
        tv_activity_order_details_textview_tuikuan= (TextView) findViewById(R.id.tv_activity_order_details_textview_tuikuan);
        tv_activity_order_details_textview_logistics= (TextView) findViewById(R.id.tv_activity_order_details_textview_logistics);
        tv_activity_order_details_textview_evaluation= (TextView) findViewById(R.id.tv_activity_order_details_textview_evaluation);
        tv_activity_order_details_textview_return_goods= (TextView) findViewById(R.id.tv_activity_order_details_textview_return_goods);


        // Header and footer are attached after every lookup. With one header, adapter position 0
        // is the header and item i sits at position i + 1, which the item click relies on.
        lv_activity_order_details.addHeaderView(View_Header);
        lv_activity_order_details.addFooterView(View_Footer);
    }

    /**
     * Turns the return button into a greyed, unclickable label. tuiKuanSet calls it whenever a
     * return or refund record exists and then writes that record's state into the text. It runs
     * after setModel has attached the button's listener. In Android, setOnClickListener makes a
     * view clickable again, so attaching a listener after this call would undo it.
     */
    public void setStatusText(){
        tv_activity_order_details_textview_return_goods.setClickable
                (false);
        tv_activity_order_details_textview_return_goods.setTextColor
                (getResources().getColor(R.color.grey666));
        tv_activity_order_details_textview_return_goods.setBackgroundResource
                (R.drawable.shape_gray_edge);
    }

    /**
     * Reads the intent, starts the first details load, creates the adapter over items and wires
     * all listeners. Every listener reads fields filled by setupView or by the details load.
     */
    @Override
    public void setModel() {
        services = new MallService(context);
        ActivityUtil.finshThis(this,iv_activity_order_details_back);
        seservice = new StatisticsService(context);

        Intent intent = getIntent();
        subOrderId = intent.getStringExtra("subOrderId");
         orderId = intent.getLongExtra("orderId", -1);
        status = intent.getIntExtra("status", -2);
        // Without a sub-order id, no load starts and no dialog is shown. The list stays empty and
        // every view keeps its layout state.
        if (subOrderId != null) {
            detailsService = new OrderDetailsService2(context);
            showProgressDialog("正在加载中...");
            new OrderDetailsHander(this, context).execute();
        }

        // Both of these express entry points go to the activity's own onClick, which opens the
        // tracking web page.
        tv_activity_order_details_lookexpress.setOnClickListener(this);
        rl_activity_order_details_findexpress.setOnClickListener(this);


        // The adapter is created after the load has been started, but it shares items, so rows
        // appear once updateUI refills the list and notifies the adapter.
        detailsAdapter = new OrderDetailsAdapter(context, items);
        lv_activity_order_details.setAdapter(detailsAdapter);

        lv_activity_order_details.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Subtracting one skips the header: tapping position 1 opens items.get(0). A
                // header tap gives -1 and a footer tap gives items.size(); both lookups throw and
                // the catch swallows them, so nothing opens.
                try {
                    Intent intent = new Intent(context, GoodsActivity.class);
                    //减去列表头部
                    SubOrderItems suborderItem = items.get(position - 1);
                    if (suborderItem != null) {
                        // The product screen receives the product id under the key _id.
                        intent.putExtra("_id", suborderItem.getProductId());
                        startActivity(intent);
                    }
                } catch (Exception e) {
                }

            }
        });

        rl_activity_order_details_call.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // The popup is offered only once the shop mobile is known. The landline entry is
                // added even when tel is empty.
                if (!CommonUtil.isEmpty(mobile)) {
                    callList .clear();
                    callList.add("手机:"+mobile);
                    callList.add("座机:"+tel);
                    PopWindowCallUtil popWindowUtil = new PopWindowCallUtil(
                            context, new PopWindowChoose() {

                        // The popup's choice callback is empty, so this listener does nothing with
                        // the user's selection.
                        @Override
                        public void stutas(int status, String str) {

                        }
                    }, "联系方式", callList);
                    popWindowUtil.callPop(rl_activity_order_details_call);
                }
            }
        });

        tv_activity_order_details_delaygetexpress.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                // Asks for confirmation first. The yes callback shows the dialog, creates
                // extendReceiptService and runs ExtendHandler. On success the button is hidden,
                // and later loads keep it hidden through the extend count check in updateUI.
                PopWindowOrderDetailsUtil popWindowOrderDetailsUtil = new PopWindowOrderDetailsUtil(context, "确认延长收货时间？", "每笔订单只能延迟一次", new PopWindowOrderDetailsUtil.OnClickYesListener() {

                    @Override
                    public void onClickYes() {
                        ((OrderDetailsActivity)context).showProgressDialog("请稍等...");
                        extendReceiptService = new OrderDetailsService(context);
                        new ExtendHandler(OrderDetailsActivity.this,context).execute();
                    }
                });
                popWindowOrderDetailsUtil.showPop(lv_activity_order_details);

            }
        });

        tv_activity_order_details_suregetexpress.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                PopWindowUtil popWindowUtil = new PopWindowUtil(
                        context, new PopWindowChoose() {

                    @Override
                    public void stutas(int status, String str) {
                        // Only status 100 from the popup proceeds to ConfirmOrderHandler; any
                        // other value leaves the order untouched.
                        if (status == 100) {
                            showProgressDialog("请稍等...");
                            new ConfirmOrderHandler(
                                    OrderDetailsActivity.this,
                                    context).execute();
                        }
                    }
                }, "确认订单", "确认收货之后商家会收到钱");
                popWindowUtil.logoutPop(lv_activity_order_details);
            }
        });

        // Both cancel texts route to cancelOrder, so the confirmation popup and the request are
        // the same from either bar.
        tv_activity_order_details_button_cancel.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                cancelOrder();
            }
        });
        tv_activity_order_details_button_cancel1.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View view) {
                cancelOrder();
            }
        });

        tv_activity_order_details_button_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Paying first fetches the user's statistics to get the balance. StatisticsHandler
                // opens the payment screen only after that reply succeeds.
                showProgressDialog("请稍等...");
                new StatisticsHandler(OrderDetailsActivity.this, context).execute();
            }
        });
        tv_activity_order_details_button_send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("请稍等...");
                // Reminder request; UrgedDeliveryHandler reloads the details when the reply
                // succeeds.
                new UrgedDeliveryHandler(OrderDetailsActivity.this,context).execute();
            }
        });
        tv_activity_order_details_textview_tuikuan.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // The refund button and the return button below both open TuiKuanActivity with
                // request code 402, passing subOrderId and the real price. They read the price
                // from detailsEntity, so they need the details to have loaded.
                Intent intent = new Intent(context, TuiKuanActivity.class);
                intent.putExtra("subOrderId",subOrderId);
                intent.putExtra("realPrice",detailsEntity.getData().getOrder().getRealPrice());
                startActivityForResult(intent, 402);
            }
        });
        tv_activity_order_details_textview_logistics.setOnClickListener(this);
        tv_activity_order_details_textview_return_goods.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TuiKuanActivity.class);
                intent.putExtra("subOrderId",subOrderId);
                intent.putExtra("realPrice",detailsEntity.getData().getOrder().getRealPrice());
                startActivityForResult(intent, 402);
            }
        });
        tv_activity_order_details_textview_evaluation.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v) {
                // Evaluation opens OrderCommentActivity with request code 400 and only the
                // sub-order id.
                Intent intent = new Intent(context, OrderCommentActivity.class);
                intent.putExtra("subOrderId",subOrderId);
                startActivityForResult(intent, 400);
            }
        });
    }

    /**
     * Reload depends only on resultCode. A result of 1000 or 9000 from any screen started here
     * triggers a fresh OrderDetailsHander with a dialog; requestCode is never checked, and any
     * other result leaves the screen unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1000){
            showProgressDialog("正在加载中...");
            new OrderDetailsHander(this, context).execute();
        }
        if (resultCode == 9000){
            showProgressDialog("正在加载中...");
            new OrderDetailsHander(this, context).execute();
        }
    }


    @Override
    public boolean getIntentValue() {
        return true;
    }

    /**
     * Loads the details for subOrderId and renders them. It writes the outer activity's
     * detailsEntity directly, which the button listeners, StatisticsHandler and onClick read
     * later.
     */
    class OrderDetailsHander extends HandlerHelp {
        public OrderDetailsHander(OrderDetailsActivity activity, Context context) {
            super(context);

        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // The reply replaces detailsEntity. A JSONException thrown by the call propagates out
            // of doTask through its throws clause.
            detailsEntity = detailsService.loadOrderDetails(subOrderId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            dismissProgressDialog();
        }

        /**
         * Closes the dialog first, then shows the server message only if a reply was stored before
         * the failure, and finally defers to HandlerHelp.
         */
        @Override
        public void error() {
            dismissProgressDialog();
            if (detailsEntity != null) {
                ActivityUtil.showToast(context, detailsEntity.getMsg());
            }
            super.error();
        }

        /**
         * Renders only a non-null reply. A reply whose isSuccess is false shows its message
         * instead. Any exception while rendering is printed and only closes the dialog, so fields
         * already updated keep their new values.
         */
        @Override
        public void updateUI() {
            if (detailsEntity != null)
                if (detailsEntity.isSuccess()) {
                    try {

                        Order order = detailsEntity.getData().getOrder();
                        tv_activity_order_details_getexpressname.setText
                                (order.getName());
                        tv_activity_order_details_getexpressphone.setText
                                (order.getPhone());
                        tv_activity_order_details_getexpressaddress.setText
                                (order.getAddress());
                        // The extend button stays visible when the count is null or 0, and is
                        // hidden once the count is 1 or more.
                        if (order.getUserExetendCount() != null && order.getUserExetendCount() > 0) {
                            tv_activity_order_details_delaygetexpress.setVisibility(View.GONE);
                        } else {
                            tv_activity_order_details_delaygetexpress.setVisibility(View.VISIBLE);

                        }
                        // Stored for the contact popup. Each reload overwrites them, even with
                        // null.
                        mobile = order.getShopPhone();
                        tel = order.getShopTel();
                        Integer statusDetails = order.getStatus();
                        // The refund row and request time are hidden before tuiKuanSet runs, so a
                        // reload never keeps rows from an earlier record. tuiKuanSet shows them
                        // again only when a matching record exists.
                        ll_order_details_tuikuanjine.setVisibility(View.GONE);
                        tv_activity_order_details_returngoodstime.setVisibility(View.GONE);
                        Return returnInfo = detailsEntity.getData().getReturn1();
                        Refund refund = detailsEntity.getData().getRefund();
                        // tuiKuanSet runs before the status switch, so the switch can override the
                        // visibility it set. Example: status 4 with refund status 1 makes
                        // tuiKuanSet hide bar 4 and show bar 5, then case 4 shows bar 4 again.
                        tuiKuanSet(statusDetails, returnInfo, refund);
                        // Statuses outside -1, 0, 1, 2, 4 and 10 (such as 3, 11 or -11) match no
                        // case. Their bars and rows keep whatever tuiKuanSet or earlier loads
                        // left.
                        switch (statusDetails) {
                            case -1://交易失败
                                rl_orderdetails_express1.setVisibility(View.GONE);
                                rl_activity_order_details_findexpress.setVisibility(View.GONE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.GONE);
                                tv_activity_order_details_sendtime.setVisibility(View.GONE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                                tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.GONE);
                                tv_activity_order_details_sendtime.setVisibility(View.GONE);
                                break;
                            case 0://待付款
                                tv_activity_order_details_linear_type1.setVisibility(View.VISIBLE);
                                rl_orderdetails_express1.setVisibility(View.GONE);
                                rl_activity_order_details_findexpress.setVisibility(View.GONE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.GONE);
                                tv_activity_order_details_sendtime.setVisibility(View.GONE);

                                break;
                            case 1://待发货
                                tv_activity_order_details_linear_type1.setVisibility(View.GONE);
                                tv_activity_order_details_linear_type2.setVisibility(View.VISIBLE);
                                rl_orderdetails_express1.setVisibility(View.GONE);
                                rl_activity_order_details_findexpress.setVisibility(View.GONE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_sendtime.setVisibility(View.GONE);
                                break;
                            case 2://待收货
                                tv_activity_order_details_linear_type3.setVisibility(View.VISIBLE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                                tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                                break;
                            case 4://完成
                                tv_activity_order_details_linear_type3.setVisibility(View.GONE);
                                tv_activity_order_details_linear_type4.setVisibility(View.VISIBLE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                                tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                                break;
                            case 10://交易关闭
                                tv_activity_order_details_linear_type4.setVisibility(View.GONE);
                                tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                                linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                                tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                                tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                                tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                                break;
                        }


                        Long payTime = order.getPayTime();
                        Long sendTime = order.getSendTime();

                        // With no express number, both express rows are hidden and no tracking
                        // query is made. Otherwise queryExpress is started with handler, and its
                        // result later fills the tracking text, while the express name and number
                        // are set right away.
                        if(CommonUtil.isEmpty(order.getExpressNo())){
                            //没有快递信息
                            rl_orderdetails_express1.setVisibility(View.GONE);
                            rl_activity_order_details_findexpress.setVisibility(View.GONE);

                        }else{
                            //有快递信息
                            //物流
                            services.queryExpress(order.getExpressNo(), UserInfo.getInstance().getUserId(), order.getExpress(), handler);
                            //快递名称
                            tv_activity_order_details_expressName.setText(order.getExpress().getName());
                            //快递单号
                            tv_activity_order_details_expressNo.setText(order.getExpressNo());

                            // The remaining auto-confirm time is written only for a sent order
                            // whose reply includes it; otherwise the text keeps its previous
                            // value.
                            if (sendTime != null && order.getDistanceAutomaticConfirm() != null) {
                                tv_activity_order_details_autoreplaygoodstime.setText("还剩" + order.getDistanceAutomaticConfirm());
                            }
                        }

                        //店铺
                        tv_activity_order_details_shopname.setText("商铺："+order.getSupplierName());
                        //商品总金额
                        tv_activity_order_details_goodsallplice.setText("￥"+ CommonUtil.getTwoF(order.getTotalProduct()-order.getTotalShipping()));
                        //会员优惠
                        Double totalAdjustment = order.getTotalAdjustment();
                        // The goods total set above is totalProduct minus totalShipping; for
                        // example, 105 and 5 give 100 before getTwoF formats it. A null adjustment
                        // shows the fixed text ￥0.0 instead of calling getTwoF.
                        if (totalAdjustment != null){
                            tv_activity_order_details_memplice.setText("￥"+CommonUtil.getTwoF(totalAdjustment));
                        }else {
                            tv_activity_order_details_memplice.setText("￥0.0");
                        }
                        //快递费用
                        tv_activity_order_details_expressplice.setText("￥" + CommonUtil.getTwoF(order.getTotalShipping()));
                        //实付金额
                        tv_activity_order_details_realpayplice.setText("￥"+ CommonUtil.getTwoF(order.getRealPrice()));
                        //订单编号
                        tv_activity_order_details_ordernumber.setText("订单编号："+order.getSubOrderId());
                        //创建订单时间
                        tv_activity_order_details_createtime.setText("创建时间："+order.getCreateTimeString());
                        //付款时间
                        if (payTime != null){
                            // Pay and send times are written only when present, so a null time
                            // leaves the earlier text in place.
                            tv_activity_order_details_orderpaytime.setText("付款时间："+CommonUtil.getStringDate(payTime));
                        }
                        //发货时间
                        if (sendTime != null)
                        tv_activity_order_details_sendtime.setText("发货时间："+CommonUtil.getStringDate(sendTime));

                        // Items are cleared even when the new order has none, so a reload never
                        // shows stale rows. A null item list leaves the list empty.
                        items.clear();
                        if (order.getSubOrderItems() != null)
                            items.addAll(order.getSubOrderItems());
                        detailsAdapter.notifyDataSetChanged();
                        detailsAdapter.setOrder(detailsEntity.getData().getOrder().getSubOrderId(),detailsEntity.getData().getOrder().getRealPrice(), statusDetails);
                        dismissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                    }
                }
                else {
                    ActivityUtil.showToast(context, detailsEntity.getMsg());
                    dismissProgressDialog();
                }
        }

    }

    /**
     * Fills the refund and return section. Order statuses 3, 11 and -11 read the return record;
     * every other status reads the refund record. When the record exists, it shows the amount row
     * and request time, greys out the return button and labels it with the record's state.
     * Example: status 11 with return status 0 hides bar 4, shows bar 5 and the order time fields,
     * and labels the button as applying for refund and return.
     */
    public void tuiKuanSet(Integer statusDetails, Return returnInfo,
                           Refund refund) {
        // Stays empty when no record applies, so the amount label then shows only the currency
        // sign.
        String tuiKuanJine = "";
        if (statusDetails == 3 || statusDetails == 11
                || statusDetails == -11) {
            if (returnInfo != null) {
                ll_order_details_tuikuanjine.setVisibility(View.VISIBLE);
                tv_activity_order_details_returngoodstime.setVisibility(View.VISIBLE);
                setStatusText();
                // Return states other than -1, 0 and 1 set only the amount and request time; the
                // button keeps its previous text.
                switch (returnInfo.getStatus()) {
                    case -1://退款退货失败
                        tv_activity_order_details_textview_return_goods.setText("退款退货失败");
                        break;
                    case 0://退款退货申请中
                        tv_activity_order_details_linear_type4.setVisibility(View.GONE);
                        tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                        linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                        tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                        tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_textview_return_goods.setText("退款退货申请中");
                        break;
                    case 1://退款退货成功
                        tv_activity_order_details_textview_return_goods.setText("退款退货成功");
                        break;
                }
                // Failed and successful returns get the same closing layout as state 0, except
                // that bar 4 is not hidden here.
                if (returnInfo.getStatus() == 1||returnInfo.getStatus() == -1) {
                    tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                    linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                    tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                    tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                    tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                    tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);

                }
                // The amount comes from the return record's return price, formatted by getTwoF.
                tuiKuanJine = CommonUtil.getTwoF(returnInfo
                        .getReturnPrice());
                tv_activity_order_details_returngoodstime
                        .setText("申请退款时间：" + returnInfo.getCreateTimeString());
            }
        } else {
            if (refund != null) {
                ll_order_details_tuikuanjine
                        .setVisibility(View.VISIBLE);
                tv_activity_order_details_returngoodstime
                        .setVisibility(View.VISIBLE);
                setStatusText();
                // Refund states 1 and 2 are handled identically. State 3 switches bars without
                // touching the time fields. State 10 sets only the text here and gets its closing
                // layout in the block below.
                switch (refund.getStatus()) {
                    case 1://仅退款申请中
                        tv_activity_order_details_linear_type4.setVisibility(View.GONE);
                        tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                        linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                        tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                        tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_textview_return_goods.setText("仅退款申请中");
                        break;
                    case 2://仅退款申请中
                        tv_activity_order_details_linear_type4.setVisibility(View.GONE);
                        tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                        linear_activity_order_details_autoreplaygoodstime.setVisibility(View.GONE);
                        tv_activity_order_details_ordernumber.setVisibility(View.VISIBLE);
                        tv_activity_order_details_createtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_orderpaytime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_sendtime.setVisibility(View.VISIBLE);
                        tv_activity_order_details_textview_return_goods.setText("仅退款申请中");
                        break;
                    case 3://仅退款失败
                        tv_activity_order_details_linear_type4.setVisibility(View.GONE);
                        tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                        tv_activity_order_details_textview_return_goods.setText("仅退款失败");
                        break;
                    case 10://仅退款成功
                        tv_activity_order_details_textview_return_goods.setText("仅退款成功");
                        break;
                }
                // Only a successful refund (state 10) applies this closing layout; bar 4 is left
                // as the status switch sets it.
                if (refund.getStatus() == 10) {
                    tv_activity_order_details_linear_type5.setVisibility(View.VISIBLE);
                    linear_activity_order_details_autoreplaygoodstime
                            .setVisibility(View.GONE);
                    tv_activity_order_details_ordernumber
                            .setVisibility(View.VISIBLE);
                    tv_activity_order_details_createtime
                            .setVisibility(View.VISIBLE);
                    tv_activity_order_details_orderpaytime
                            .setVisibility(View.VISIBLE);
                    tv_activity_order_details_sendtime
                            .setVisibility(View.VISIBLE);

                }
                tuiKuanJine = CommonUtil.getTwoF(refund
                        .getReturnPrice());
                tv_activity_order_details_returngoodstime
                        .setText("申请退款时间：" + refund
                                .getCreateTimeString());
            }
        }
        // Written on every call, whichever branch ran, so the amount always matches the current
        // record or shows just ￥.
        tv_activity_order_details_tuikuanjine.setText("￥"
                + tuiKuanJine);
    }

    /**
     * Asks the server to remind the seller to ship. On success it shows a toast and reloads the
     * details; on failure it shows the server message. updateUI dismisses the dialog for every
     * reply, including a null one.
     */
    class UrgedDeliveryHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public UrgedDeliveryHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            activity.entity = activity.services.urgeDelivery(activity.subOrderId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (activity.entity != null) {
                if (activity.entity.isSuccess()) {
                        Toast.makeText(context, "提醒成功", Toast.LENGTH_SHORT).show();
                        // The reload starts before the dismiss below. OrderDetailsHander shows no
                        // dialog of its own, so the refresh runs without a spinner.
                        new OrderDetailsHander(activity, context).execute();
                } else
                    ActivityUtil.showToast(context, activity.entity.getMsg());
            }
            activity.dismissProgressDialog();
        }
    }

    /**
     * Shared by both cancel buttons. It shows a confirmation popup and, only when the popup
     * reports status 100, shows the dialog and runs CancelOrderHandler.
     */
    final void cancelOrder() {
        PopWindowChoose popWindowChoose = new PopWindowChoose() {

            @Override
            public void stutas(int status, String str) {
                if (status == 100) {
                    showProgressDialog("请稍等...");
                    new CancelOrderHandler(OrderDetailsActivity.this,
                            context).execute();
                }
            }
        };
        PopWindowUtil popWindowUtil = new PopWindowUtil(
                context, popWindowChoose, "确认取消订单？",
                "取消之后不可恢复");
        popWindowUtil.logoutPop(lv_activity_order_details);
    }

    class CancelOrderHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public CancelOrderHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;

        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // Always sends the fixed reason 默认 as the second argument; the user is never asked for
            // a reason.
            activity.entity = activity.services.cancelOrder(activity.subOrderId, "默认");
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (activity.entity != null) {
                if (activity.entity.isSuccess()) {
                    Toast.makeText(context, "取消订单成功", Toast.LENGTH_SHORT).show();
                    // On success the screen finishes instead of reloading; the dismiss after this
                    // block still runs.
                    activity.finish();
                } else
                    ActivityUtil.showToast(context, activity.entity.getMsg());
            }
            activity.dismissProgressDialog();
        }

    }

    /**
     * Same shape as CancelOrderHandler, writing its reply into the shared entity slot.
     */
    class DeleteOrderHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public DeleteOrderHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;

        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // Sends deleteSubOrder for this sub-order, and on success closes the screen.
            activity.entity = activity.services.deleteSubOrder(activity.subOrderId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (activity.entity != null) {
                if (activity.entity.isSuccess()) {
                    Toast.makeText(context, "删除订单成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else
                    ActivityUtil.showToast(context, activity.entity.getMsg());
            }
            activity.dismissProgressDialog();
        }

    }

    /**
     * doTask stores the reply through activity, while updateUI reads the outer entity field. The
     * handler is only ever created with OrderDetailsActivity.this, so both refer to the same
     * field.
     */
    class ConfirmOrderHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public ConfirmOrderHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;

        }

        @Override
        public void doTask(Message msg) throws JSONException {
            // Uses the outer subOrderId directly, which is the same value as activity.subOrderId
            // for the reason above.
            activity.entity = activity.services.confirmReceipt(subOrderId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (entity != null) {
                if (entity.isSuccess()) {
                    Toast.makeText(context, "确认收货成功", Toast.LENGTH_SHORT).show();
                    // A successful confirmation reloads the details, so the bars and times reflect
                    // the order's new server state.
                    new OrderDetailsHander(OrderDetailsActivity.this, context).execute();
                } else
                    ActivityUtil.showToast(context, entity.getMsg());
            }
            ((OrderDetailsActivity) context).dismissProgressDialog();
        }
    }

    /**
     * Calls extendReceipt through extendReceiptService, which the popup's yes callback created
     * just before. On success it hides the extend button in place, without reloading.
     */
    class ExtendHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public ExtendHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            activity.extend_entity = activity.extendReceiptService.extendReceipt(subOrderId);
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void error() {
            // Unlike the details handler, this calls super.error before showing any stored message
            // and dismissing the dialog.
            super.error();
            if (extend_entity != null) {
                Toast.makeText(context, extend_entity.getMsg(), Toast.LENGTH_SHORT).show();
            }
            ((OrderDetailsActivity) context).dismissProgressDialog();
        }

        @Override
        public void updateUI() {
            if (extend_entity != null) {
                if (extend_entity.isSuccess()) {
                    Toast.makeText(context, "延长收货成功", Toast.LENGTH_SHORT).show();
                    // Hiding the button here keeps a second extend request from being sent until a
                    // reload reads the extend count again.
                    activity.tv_activity_order_details_delaygetexpress.setVisibility(View.GONE);
                } else {
                    ActivityUtil.showToast(context, extend_entity.getMsg());
                }
            }
            ((OrderDetailsActivity) context).dismissProgressDialog();
        }
    }

    /**
     * Fetches the user's statistics with the login ticket only to read the balance. It then opens
     * PayOnlineActivity with request code 1001, carrying orderId, realPrice, name, note, subId and
     * balance. The order values come from detailsEntity, so the details must have loaded.
     */
    class StatisticsHandler extends HandlerHelp {
        final OrderDetailsActivity activity;

        public StatisticsHandler(OrderDetailsActivity activity, Context context) {
            super(context);
            this.activity = activity;
        }

        @Override
        public void doTask(Message msg) throws JSONException {
            activity.seentity = activity.seservice.getStatistics(UserInfo.getInstance().getTicket());
        }

        @Override
        public void doTaskAsNoNetWork(Message msg) {
            ActivityUtil.showToast(context, "请检查网络连接");
            activity.dismissProgressDialog();
        }

        @Override
        public void error() {
            if (activity.seentity != null) {
                ActivityUtil.showToast(context, activity.seentity.getMsg());
            }
            activity.dismissProgressDialog();
            super.error();
        }

        @Override
        public void updateUI() {
            // A failed reply shows its message; a null reply shows nothing, but the dialog is
            // still dismissed below.
            if (activity.seentity != null && activity.seentity.isSuccess()) {
                // Balance is stored on the activity before it is put into the intent extras.
                activity.balance = activity.seentity.getData().getBalance();
                Intent intent = new Intent(context, PayOnlineActivity.class);
                intent.putExtra("orderId", activity.orderId);
                intent.putExtra("realPrice", activity.detailsEntity.getData().getOrder().getRealPrice());
                intent.putExtra("name", activity.detailsEntity.getData().getOrder().getName());
                intent.putExtra("note", activity.detailsEntity.getData().getOrder().getNote());
                intent.putExtra("subId", activity.subOrderId);
                intent.putExtra("balance", activity.balance);
                activity.startActivityForResult(intent, 1001);
            } else if (activity.seentity != null) {
                ActivityUtil.showToast(context, activity.seentity.getMsg());
            }
            activity.dismissProgressDialog();
        }
    }

    /**
     * Receives the express query results started in updateUI. Code 2001 shows the network toast,
     * 2002 carries a LogisticsInfo list in msg.obj, and 2003 carries an object whose toString is
     * shown. Other codes are ignored.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 2001:
                    ActivityUtil.showToast(context, "请检查网络连接");
                    break;
                case 2002:
                    //物流信息
                     listlogInfos = (List<LogisticsInfo>) msg.obj;
                    // Only the first entry's description and creation time are shown. A null or
                    // empty list leaves the previous tracking text.
                    if (listlogInfos != null && listlogInfos.size() > 0) {
                        tv_activity_order_details_address.setText (listlogInfos.get(0).getDes());
                        tv_activity_order_details_expressupdatetime1.setText(CommonUtil.getStringDate(listlogInfos.get(0).getCreateDate().getTime()));
                        break;
                    }
                    break;

                case 2003:
                    ActivityUtil.showToast(context, msg.obj.toString());
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Shared by the look-express text, the tracking row and the logistics text. It opens
     * ExpressWebActivity with the order's express type and number. Before the details load,
     * detailsEntity is null, so the exception is caught and printed and nothing opens.
     */
    @Override
    public void onClick(View v) {
        try {
            Intent intent = new Intent(context, ExpressWebActivity.class);
            intent.putExtra("expressType", detailsEntity.getData().getOrder().getExpressType());
            intent.putExtra("expressNo", detailsEntity.getData().getOrder().getExpressNo());
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
