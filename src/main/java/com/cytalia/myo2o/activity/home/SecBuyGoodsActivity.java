/*
 * Runs a product page for a limited sale, with three tabs (goods, details, comments) sharing one
 * container, and lets a logged-in user favorite the product or its shop and then buy it. Tab
 * clicks, and the goods fragment's own details and comment requests, all go through onClick.
 * onClick moves the tab indicator and calls switchContent, which hides the current fragment and
 * adds or shows the target. Favorite state lives in two flags, goodCollectionStatic and
 * shopCollectionStatic, which change only from server results and are copied to the goods
 * fragment's icons. Product favorites use HandlerHelp task classes that share collectionServices
 * and collectionEntity; shop favorites go through ShopCollectionUtil callbacks keyed by shopId.
 * setModel must run first, because it creates goodsFragment, which every callback casts, and
 * collectionServices, which every product task uses.
 */
package com.cytalia.myo2o.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.cytalia.myo2o.BaseNewActivity;
import com.cytalia.myo2o.R;
import com.cytalia.myo2o.activity.order.FirmOrderActivity;
import com.cytalia.myo2o.api.params.UserInfo;
import com.cytalia.myo2o.service.CollectionService;
import com.cytalia.myo2o.service.MallService;
import com.cytalia.myo2o.entity.collection.CollectionEntity;
import com.cytalia.myo2o.entity.general.GeneralEntity;
import com.cytalia.myo2o.fragment.home.GoodsDetailsFragment;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsCommentFragment;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsFragment;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsTopFragment.GoodsCommentsOnClickListener;
import com.cytalia.myo2o.fragment.home.SecBuyGoodsGoodsTopFragment.GoodsDetailsOnClickListener;
import com.cytalia.myo2o.net.HandlerHelp;
import com.cytalia.myo2o.util.ActivityUtil;
import com.cytalia.myo2o.util.CollectionStatus;
import com.cytalia.myo2o.util.ShopCollectionUtil;

import org.json.JSONException;

public class SecBuyGoodsActivity extends BaseNewActivity implements View.OnClickListener {
    // 头部按钮
    RelativeLayout rl_goods_goods;
    RelativeLayout rl_goods_details;
    RelativeLayout rl_goods_comment;

    private ImageView iv_goods_back;// 返回键
    private ImageView iv_goods_add_car;// 添加商品至购物车
    private Button iv_goods_buy;// 立即购买

    private RelativeLayout rl_goods_fragmentspace;
    private View v_goods_goods;
    private View v_goods_details;
    private View v_goods_comment;

    // fragment
    private Fragment mContent;
    Fragment goodsFragment;
    private Fragment detailsFragment;
    private Fragment commentFragment;

    // fragmnet切换
    private FragmentManager fm; // 获取管理器
    @SuppressWarnings("unused")
    private GeneralEntity entity;
    @SuppressWarnings("unused")
    private MallService services;
    CollectionService collectionServices;
    CollectionEntity collectionEntity;
    /**
     * True when the product is known to be favorited. It picks delete or add on the next tap and
     * is set only after a successful check, add or remove.
     */
    boolean goodCollectionStatic = false;
    boolean shopCollectionStatic = false;

    /**
     * 商品点击事件点击事件
     */
    private View.OnClickListener collectionGoodsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            // A logged-out user is sent to login before any dialog opens, so nothing is left to
            // dismiss.
            if (!UserInfo.getInstance().isLogin()) {
                ActivityUtil.goLogin(context);
            } else {
                // The dialog opened here is closed by the task's updateUI, error or
                // doTaskAsNoNetWork handler.
                showDialog();
                if (goodCollectionStatic) {
                    new GoodCollectionDelete(context).execute();
                } else {
                    new GoodCollection(context).execute();
                }
            }
        }
    };


    //商铺收藏点击事件
    private View.OnClickListener collectionShopOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {

            if (!UserInfo.getInstance().isLogin()) {
                ActivityUtil.goLogin(context);
            } else {
                showDialog();
                if (shopCollectionStatic) {
                    delete();
                } else {
                    collect();
                }
            }
        }
    };

    /**
     * Asks for the shop's favorite status. Only isCollect carries the answer; it sets the flag and
     * the shop icon, and isSuccess is ignored here. The cast needs goodsFragment to exist already.
     */
    public void check() {
        // The Long id is sent as text, so 42 becomes "42". If shopId is still 0, it is sent as
        // "0".
        new ShopCollectionUtil("" + shopId, context, new CollectionStatus() {

            @Override
            public void isSuccess(boolean _success) {

            }

            @Override
            public void isCollect(boolean _collect) {
                if (_collect) {
                    shopCollectionStatic = true;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvShopCollection(shopCollectionStatic);
                } else {
                    shopCollectionStatic = false;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvShopCollection(shopCollectionStatic);
                }
            }
        }).check();
    }

    /**
     * Sets the shop flag to true only when the request succeeds. The dialog is dismissed whether
     * it succeeds or not, so a failed tap leaves the old state in place.
     */
    public void collect() {
        showDialog();
        new ShopCollectionUtil("" + shopId, context, new CollectionStatus() {

            @Override
            public void isSuccess(boolean _success) {
                if (_success) {
                    shopCollectionStatic = true;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvShopCollection(shopCollectionStatic);
                }
                dismissProgressDialog();
            }

            @Override
            public void isCollect(boolean _collect) {
            }
        }).collect();
    }

    /**
     * Does the same as collect, in reverse: the flag becomes false only on success, and the dialog
     * is always dismissed.
     */
    public void delete() {
        showDialog();
        new ShopCollectionUtil("" + shopId, context, new CollectionStatus() {

            @Override
            public void isSuccess(boolean _success) {
                if (_success) {
                    shopCollectionStatic = false;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvShopCollection(shopCollectionStatic);
                }
                dismissProgressDialog();
            }

            @Override
            public void isCollect(boolean _collect) {
            }
        }).delete();
    }

    private GoodsDetailsOnClickListener goodsDetailsOnClickListener;// 产品详情

    /**
     * These defaults apply until the setters run. With buyNum 1 and maxQuantity 0, the buy check
     * fails at once (1 > 0) and shows the limit toast naming 0 items.
     */
    private Long skuId = 0l; // 商品skuid
    private Integer buyNum = 1; // 商品购买数
    private Long shopId = 0l; // 商铺id
    private Integer stock = 0; // 库存
    private Integer maxQuantity = 0; // 最大购买量

    @Override
    public void setContent() {
        setContentView(R.layout.activity_goods);
    }

    @Override
    public boolean getIntentValue() {
        return true;
    }

    @Override
    public void setupView() {
        rl_goods_goods = getRelativeLayout(R.id.rl_goods_goods);
        rl_goods_details = getRelativeLayout(R.id.rl_goods_details);
        rl_goods_comment = getRelativeLayout(R.id.rl_goods_comment);

        rl_goods_fragmentspace = getRelativeLayout(R.id.rl_goods_fragmentspace);

        iv_goods_back = getImageView(R.id.iv_goods_back);
        v_goods_goods = findViewById(R.id.v_goods_goods);
        v_goods_details = findViewById(R.id.v_goods_details);
        v_goods_comment = findViewById(R.id.v_goods_comment);

        iv_goods_add_car = getImageView(R.id.iv_goods_add_car);
        // Hides the add-to-cart button on this page, so buying goes only through iv_goods_buy.
        iv_goods_add_car.setVisibility(View.GONE);
        iv_goods_buy = getButton(R.id.iv_goods_buy);
    }

    @Override
    public void setModel() {
        // Sends the fragment's details request through onClick with the details tab view, so the
        // tab indicator and the shown fragment stay in step.
        goodsDetailsOnClickListener = new GoodsDetailsOnClickListener() {

            @Override
            public void setGoodsDetailsOnClickListener() {
                onClick(rl_goods_details);

            }
        };

        ActivityUtil.finshThis(this, iv_goods_back);
        // Each fragment is created once and reused. After its first add, switchContent only hides
        // and shows it, so it keeps its state between tabs.
        goodsFragment = new SecBuyGoodsGoodsFragment();
        detailsFragment = new GoodsDetailsFragment();
        commentFragment = new SecBuyGoodsCommentFragment();
        ((SecBuyGoodsGoodsFragment) goodsFragment).setShopAndGoodsClick(collectionGoodsOnClick,
                collectionShopOnClick);
        ((SecBuyGoodsGoodsFragment) goodsFragment).setDetailsAndComments(goodsDetailsOnClickListener,
                new GoodsCommentsOnClickListener() {

                    @Override
                    public void setCommentsOnClickListener() {
                        onClick(rl_goods_comment);
                    }
                });
        rl_goods_goods.setOnClickListener(this);
        rl_goods_details.setOnClickListener(this);
        rl_goods_comment.setOnClickListener(this);
        // The indicator starts on the goods tab, to match the fragment added at start.
        v_goods_goods.setVisibility(View.VISIBLE);
        v_goods_details.setVisibility(View.GONE);
        v_goods_comment.setVisibility(View.GONE);
        fm = getSupportFragmentManager();
        // mContent has to name the fragment that is really on screen, because switchContent hides
        // "from" before showing the target.
        mContent = goodsFragment;
        fm.beginTransaction().add(R.id.rl_goods_fragmentspace, goodsFragment).commitAllowingStateLoss();

        iv_goods_buy.setOnClickListener(this);

        // Created last, yet every product favorite task reads it. Those tasks therefore need
        // setModel to have run first, as onStart does after onCreate.
        collectionServices = new CollectionService(context);
    }

    public void setSkuId(Long skuId) {
        this.skuId = skuId;
    }

    public void setBuyNum(Integer buyNum) {
        this.buyNum = buyNum;
    }

    /**
     * Each call starts a new shop status query with the new id, so the shop icon follows the
     * latest shopId.
     */
    public void setShopId(Long shopId) {
        this.shopId = shopId;
        check();
    }

    public void setStock(Integer stock) {
        this.stock = stock;
    }

    public void setMaxQuantity(Integer maxQuantity) {
        this.maxQuantity = maxQuantity;
    }

    @Override
    public void onClick(View view) {
        // The three tab cases show one indicator, hide the other two, then switch to the matching
        // fragment.
        switch (view.getId()) {
            case R.id.rl_goods_goods:
                v_goods_goods.setVisibility(View.VISIBLE);
                v_goods_details.setVisibility(View.GONE);
                v_goods_comment.setVisibility(View.GONE);
                switchContent(mContent, goodsFragment);
                break;
            case R.id.rl_goods_details:
                v_goods_goods.setVisibility(View.GONE);
                v_goods_details.setVisibility(View.VISIBLE);
                v_goods_comment.setVisibility(View.GONE);
                switchContent(mContent, detailsFragment);
                break;
            case R.id.rl_goods_comment:
                v_goods_goods.setVisibility(View.GONE);
                v_goods_details.setVisibility(View.GONE);
                v_goods_comment.setVisibility(View.VISIBLE);
                switchContent(mContent, commentFragment);
                break;
            case R.id.iv_goods_buy:
                if (!UserInfo.getInstance().isLogin()) {
                    ActivityUtil.goLogin(context);
                } else {
                    // The checks run in this order: limit, sold out, then stock. For example,
                    // buyNum 3 with maxQuantity 2 gives the limit toast even when stock is 0.
                    // buyNum 2, max 5 and stock 0 gives sold out. buyNum 4, max 5 and stock 3
                    // gives the over-stock toast.
                    if (buyNum > maxQuantity) {
                        ActivityUtil.showToast(context, "限量" + maxQuantity + "件,请修改购买数量");
                    } else if (stock <= 0) {
                        ActivityUtil.showToast(context, "已售完，敬请关注下一活动！");
                    } else if (buyNum > stock) {
                        ActivityUtil.showToast(context, "购买数据超过库存,请修改购买数量");
                    } else {
                        Intent intent = new Intent(context, FirmOrderActivity.class);
                        // skuId is sent as a string, such as "88". promotionId is the long "_id"
                        // extra, or 0 if that extra is absent. buyNum is sent as an Integer.
                        intent.putExtra("specificationId", "" + skuId);
                        intent.putExtra("promotionId", getId());
                        intent.putExtra("buyNum", buyNum);
                        // Marks the order as coming from this limited-sale page.
                        intent.putExtra("secBuy", true);
                        startActivity(intent);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Adds the product to favorites. doTask stores the reply in the outer collectionEntity, which
     * GoodCollectionDelete also writes, and then updateUI reads it back to set the flag or show
     * the server message.
     */
    class GoodCollection extends HandlerHelp {

        public GoodCollection(Context context) {
            super(context);
        }

        @Override
        public void doTask(Message Msg) throws JSONException {

            // The product id is sent as text, such as 15 becoming "15". If the intent carries no
            // productId, "0" is sent.
            collectionEntity = collectionServices.addCollection("" + getProductId());
        }

        @Override
        public void updateUI() {
            if (collectionEntity.isSuccess()) {
                goodCollectionStatic = true;
                ((SecBuyGoodsGoodsFragment) goodsFragment).setIvGoodsCollection(goodCollectionStatic);
            } else {
                ActivityUtil.showToast(SecBuyGoodsActivity.context, collectionEntity.getMsg());
            }
            dismissProgressDialog();
        }

        @Override
        public void doTaskAsNoNetWork(Message Msg) {
            ActivityUtil.showToast(getApplicationContext(), "请检查网络连接");
            dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();
            // collectionEntity may be null here, for example when the request failed before any
            // reply was stored, so the message toast is skipped in that case.
            if (collectionEntity != null) {
                ActivityUtil.showToast(SecBuyGoodsActivity.context, collectionEntity.getMsg());
            }
            dismissProgressDialog();
        }
    }

    // 商品详情是否收藏
    class GoodCollectionCheck extends HandlerHelp {
        // 本任务独立的查询结果
        private CollectionEntity collectionEntity;

        public GoodCollectionCheck(Context context) {
            super(context);
        }

        @Override
        public void doTask(Message Msg) throws JSONException {

            // Unlike add and remove, this call passes the login ticket directly. Its result goes
            // into this class's own field, not the shared one.
            collectionEntity = collectionServices.checkCollection(UserInfo.getInstance().getTicket(), ""
                    + getProductId());
        }

        @Override
        public void updateUI() {
            // Sets the flag and icon from isData when the query succeeds. It opens no dialog, so
            // there is nothing to dismiss.
            if (collectionEntity.isSuccess()) {

                if (collectionEntity.isData()) {
                    goodCollectionStatic = true;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvGoodsCollection(goodCollectionStatic);
                } else {
                    goodCollectionStatic = false;
                    ((SecBuyGoodsGoodsFragment) goodsFragment).setIvGoodsCollection(goodCollectionStatic);
                }

            } else {
                ActivityUtil.showToast(SecBuyGoodsActivity.context, collectionEntity.getMsg());
            }

        }

        /**
         * With no network, the check fails silently and the flag keeps its last value.
         */
        @Override
        public void doTaskAsNoNetWork(Message Msg) {

        }
    }

    // 删除商品收藏
    class GoodCollectionDelete extends HandlerHelp {

        public GoodCollectionDelete(Context context) {
            super(context);
        }

        @Override
        public void doTask(Message Msg) throws JSONException {

            // The id is sent with a trailing comma, so 15 becomes "15,".
            collectionEntity = collectionServices.removeCollection(getProductId() + ",");
        }

        @Override
        public void updateUI() {
            if (collectionEntity.isSuccess()) {
                goodCollectionStatic = false;
                ((SecBuyGoodsGoodsFragment) goodsFragment).setIvGoodsCollection(goodCollectionStatic);
            } else {
                ActivityUtil.showToast(SecBuyGoodsActivity.context, collectionEntity.getMsg());
            }
            dismissProgressDialog();
        }

        @Override
        public void doTaskAsNoNetWork(Message Msg) {
            ActivityUtil.showToast(getApplicationContext(), "请检查网络连接");
            dismissProgressDialog();
        }

        @Override
        public void error() {
            super.error();
            if (collectionEntity != null) {
                ActivityUtil.showToast(SecBuyGoodsActivity.context, collectionEntity.getMsg());
            }
            dismissProgressDialog();
        }
    }

    // 显示提交数据
    public void showDialog() {
        showProgressDialog("请稍等...");
    }

    /**
     * Fragment 切换 由from->to的跳转
     *
     * @param from 当前显示的fragment
     * @param to   想要切换的目标fragment
     */
    public void switchContent(Fragment from, Fragment to) {
        // Switching to the tab already shown does nothing. The first time a fragment appears it is
        // added; after that it is only shown.
        if (from != to) {
            mContent = to;
            FragmentTransaction transaction = fm.beginTransaction();
            if (!to.isAdded()) {
                transaction.hide(from).add(R.id.rl_goods_fragmentspace, to).commit();
            } else {
                transaction.hide(from).show(to).commitAllowingStateLoss();
            }
        }
    }

    public Long getProductId() {
        // Reads productId from the intent that started this activity, and returns 0 if it is
        // missing.
        return this.getIntent().getLongExtra("productId", 0l);
    }

    public Long getId() {
        return this.getIntent().getLongExtra("_id", 0l);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes only to the goods fragment, and super is not called.
        goodsFragment.onActivityResult(requestCode, resultCode, data);
    }

    // 是否登录
    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity becomes visible, such as on returning from login, so both
        // icons refresh. The shop check waits until a non-zero shopId has been set.
        if (UserInfo.getInstance().isLogin()) {
            new GoodCollectionCheck(context).execute();
            if (shopId != 0l) {
                check();
            }

        }
    }
}
