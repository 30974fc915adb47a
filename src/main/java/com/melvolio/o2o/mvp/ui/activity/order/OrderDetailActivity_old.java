/*
 * Shows one order's details as a WebView page, with two action buttons below it whose labels and
 * actions depend on the order. initData reads the order id, type, sn and entrance from the
 * launching Intent and asks the presenter for the order by id. init receives a TosGoodsOrder,
 * stores its status fields, loads the order's own detail URL and sets the buttons. onViewClicked
 * reads the same orderType, orderStatus and cancelStatus fields to choose an action, so its switch
 * tables must stay in step with init's. A successful OrderStatusChangeEvent fetches the order
 * again, which runs init again and redraws everything.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.chat.utils.Constant;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.event.home.MainOnClickChangeEvent;
import com.melvolio.o2o.event.order.OrderStatusChangeEvent;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.order.OrderDetailPresenter;
import com.melvolio.o2o.mvp.ui.dialog.ConfirmGetGoodsDialog;
import com.melvolio.o2o.mvp.ui.dialog.NewCommonDialog;
import com.melvolio.o2o.mvp.ui.dialog.RefundMoneyDialog;

import java.util.Calendar;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * mPresenter and mWeApplication used below are inherited from WEActivity, not declared in this
 * class.
 */
public class OrderDetailActivity_old extends WEActivity<OrderDetailPresenter> implements OrderDetailContract.View {


    /**
     * Intent extra keys read in initData; an absent int extra becomes 0, and an ORDER_TYPE of 0
     * selects the first branch of the button tables in init and onViewClicked while any other
     * value selects the second.
     */
    public static final String ORDER_ID = "ORDER_ID";
    public static final String ORDER_SN = "ORDER_SN";
    public static final String ORDER_TYPE = "ORDER_TYPE";
    public static final String ORDER_DETAIL_URL = "ORDER_DETAIL_URL";
    /**
     * A nonzero ENTRANCE value makes the title-bar back button post a MainOnClickChangeEvent
     * before finishing.
     */
    public static final String ENTRANCE = "ENTRANCE";
    @BindView(R.id.wv_order_detail)
    WebView wvOrderDetail;
    @BindView(R.id.tv_order_status_one)
    TextView tvOrderStatusOne;
    @BindView(R.id.tv_order_status_two)
    TextView tvOrderStatusTwo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    /**
     * orderId is sent to the presenter as-is, so a missing ORDER_ID extra requests order 0.
     */
    private int orderId;
    private String orderSn;
    private int orderType;
    private String url;
    private ImageLoader imageLoader;
    /**
     * Built in init from the order's user and passed to the contact-service call; it is null until
     * init has run.
     */
    private TosUserInfo tosUserInfo;
    /**
     * orderStatus, cancelStatus, goodsType and goodsId are 0 until init sets them, and no status
     * switch in onViewClicked has a case 0, so the status buttons do nothing before the order
     * arrives.
     */
    private int orderStatus;
    private int type;
    private int cancelStatus;
    private int goodsType;
    private int goodsId;
    private int entranceId;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        // With a null root, layout attributes on the layout's root element are not applied to the
        // returned view.
        return LayoutInflater.from(this).inflate(R.layout.order_detail_activity, null, false);
    }

    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    @Override
    protected void initData() {
        tvTitle.setText("订单详情");
        ivAction.setImageResource(R.mipmap.icon_order_feedback);
        imageLoader = mWeApplication.getAppComponent().imageLoader();
        // The WebView is configured here, before init can call loadUrl, so the JavaScript bridge
        // and URL handling are already in place for the first page.
        initWebview();
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra(ORDER_ID, 0);
            orderType = getIntent().getIntExtra(ORDER_TYPE, 0);
            url = getIntent().getStringExtra(ORDER_DETAIL_URL);
            orderSn = getIntent().getStringExtra(ORDER_SN);
            entranceId = getIntent().getIntExtra(ENTRANCE, 0);
            // Only the id goes to the presenter; orderType, orderSn and entranceId stay in this
            // activity to choose buttons and actions.
            mPresenter.getOrderDetailInfo(orderId);
        }

    }

    /**
     * The parameter shadows the url field, and the field is not read here. The '&' joins assume
     * url already holds a query string: url "detail?id=7" for user 5 gives APP_DOMAIN_2 +
     * "detail?id=7&uid=5&token=<token>&tmp=<millis>". A null url is concatenated as the text null.
     */
    private void loadUrl(final String url) {
        String finalUrl = Api.APP_DOMAIN_2 + url + "&uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken();
        // timestamp parameter keeps the page from being served from cache
        finalUrl += "&tmp=" + Calendar.getInstance().getTimeInMillis();
        wvOrderDetail.loadUrl(finalUrl);
    }

    /**
     * Set up once per activity: JavaScript on, a JavaScriptObject bridge for page scripts, every
     * navigation handed to TosUtils.openLink, DOM storage on, and an app cache in the app's cache
     * directory.
     */
    private void initWebview() {
        wvOrderDetail.getSettings().setLoadsImagesAutomatically(true);
        //启用JS
        wvOrderDetail.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the bridge under the name tosO2O, so changing this string breaks
        // those calls.
        wvOrderDetail.addJavascriptInterface(new JavaScriptObject(this), "tosO2O");
        wvOrderDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading any link itself; a non-empty link
                // goes to TosUtils.openLink and an empty one is dropped.
                if (!"".equals(url)) {
                    TosUtils.openLink(view, url);
                }
                return true;
            }
        });

        wvOrderDetail.getSettings().setDomStorageEnabled(true);
        // 8 * 1024 * 1024 = 8,388,608 bytes, an 8 MB limit.
        wvOrderDetail.getSettings().setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        wvOrderDetail.getSettings().setAppCachePath(appCachePath);
        wvOrderDetail.getSettings().setAllowFileAccess(true);
        wvOrderDetail.getSettings().setAppCacheEnabled(true);
    }

    @Override
    public void updateView(int orderStatus) {

    }

    /**
     * Copies the order's user id, avatar, nickname and phone into a new TosUserInfo for the
     * contact-service button, then stores goodsType, cancelStatus, orderStatus and goodsId for
     * onViewClicked. The page loaded is the order's own detail URL, not the one from the Intent.
     */
    @Override
    public void init(TosGoodsOrder tosGoodsOrder) {
        tosUserInfo = new TosUserInfo();
        tosUserInfo.setId(tosGoodsOrder.getUser().getId());
        tosUserInfo.setAvator(tosGoodsOrder.getUser().getAvator());
        tosUserInfo.setNickname(tosGoodsOrder.getUser().getNickname());
        tosUserInfo.setMphone(tosGoodsOrder.getUser().getMphone());
        goodsType = tosGoodsOrder.getGoodsType();
        cancelStatus = tosGoodsOrder.getCancelStatus();
        orderStatus = tosGoodsOrder.getOrderStatus();
        goodsId = tosGoodsOrder.getGoodsId();
        String url = tosGoodsOrder.getOrderDetailUrl();
        // Button one goes back to the active style on each call, because several cases below
        // switch it to the inactive style and a refresh must not keep that. Text and visibility
        // are not reset. A status with no matching case (0, or 4 and 7 when orderType is nonzero)
        // keeps whatever the layout or the previous call left.
        tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_activation_btn_bg);
        tvOrderStatusOne.setTextColor(getResources().getColor(R.color.action_color));
        loadUrl(url);
        // configure the two action buttons for the order type and status
        if (orderType == 0) {
            switch (orderStatus) {
                case -1://删除
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusOne.setText("删除");
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    break;
                case 1://去支付,取消
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusTwo.setVisibility(View.VISIBLE);
                    tvOrderStatusOne.setText("去支付");
                    tvOrderStatusTwo.setText("取消");
                    break;
                case 2:
                    // In status 2 the inactive style applies to every cancelStatus, and a
                    // cancelStatus outside 1 to 3 leaves text and visibility unchanged.
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    if (cancelStatus == 3) {//查看
                        tvOrderStatusOne.setText("查看");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    } else if (cancelStatus == 1) {//申请退款
                        tvOrderStatusOne.setText("申请退款");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    } else if (cancelStatus == 2) {//申请退款
                        tvOrderStatusOne.setText("申请退款");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    if (cancelStatus == 3) {//查看
                        tvOrderStatusOne.setText("查看");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                        tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                        tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    } else if (cancelStatus == 1) {//确定收货,申请退款
                        tvOrderStatusTwo.setVisibility(View.VISIBLE);
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusOne.setText("确定收货");
                        tvOrderStatusTwo.setText("申请退款");
                    } else if (cancelStatus == 2) {
                        tvOrderStatusTwo.setVisibility(View.VISIBLE);
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusOne.setText("确定收货");
                        tvOrderStatusTwo.setText("申请退款");
                    }
                    break;
                case 4:
                    // goodsType 3 shows confirm complete and any other type shows evaluate;
                    // onViewClicked sends both labels to the same evaluate-pay page.
                    if (goodsType == 3) {
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                        tvOrderStatusOne.setText("确定完成");

                    } else {
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                        tvOrderStatusOne.setText("评价");
                    }
                    break;
                // Statuses 5, 6 and 9 hide both buttons, so nothing on this screen can act on such
                // an order.
                case 5:
                    tvOrderStatusOne.setVisibility(View.GONE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    break;
                case 6:
                    tvOrderStatusOne.setVisibility(View.GONE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    break;
                case 7://取消
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusOne.setText("取消");
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    break;
                case 8://去支付,取消
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusTwo.setVisibility(View.VISIBLE);
                    tvOrderStatusOne.setText("去支付");
                    tvOrderStatusTwo.setText("取消");
                    break;
                case 9:
                    tvOrderStatusOne.setVisibility(View.GONE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    break;
            }
        } else {
            // This branch has no case for statuses 4 or 7, unlike the orderType 0 table.
            switch (orderStatus) {
                case -1:
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusOne.setText("删除");
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    break;
                case 1:
                    tvOrderStatusOne.setText("取消");
                    tvOrderStatusOne.setVisibility(View.VISIBLE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    break;
                case 2:
                    if (cancelStatus == 3) {//查看
                        tvOrderStatusOne.setText("查看");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                        tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                        tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    } else if (cancelStatus == 1) {//发货
                        tvOrderStatusOne.setText("发货");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    }
                    break;
                case 3:
                    tvOrderStatusOne.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                    tvOrderStatusOne.setTextColor(getResources().getColor(R.color.font_656565));
                    if (cancelStatus == 3) {
                        tvOrderStatusOne.setText("查看");
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    } else if (cancelStatus == 1) {
                        // With cancelStatus 1 both buttons are hidden, even though button one was
                        // just restyled.
                        tvOrderStatusOne.setVisibility(View.GONE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    if (goodsType == 3) {
                        tvOrderStatusOne.setVisibility(View.GONE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    } else {
                        // Reply to comment shows only when goodsType is not 3 and
                        // getCommentCount() is 0 or less; any positive count hides both buttons.
                        if (tosGoodsOrder.getCommentCount() > 0) {
                            tvOrderStatusOne.setVisibility(View.GONE);
                            tvOrderStatusTwo.setVisibility(View.GONE);
                        } else {
                            tvOrderStatusOne.setVisibility(View.VISIBLE);
                            tvOrderStatusTwo.setVisibility(View.GONE);
                            tvOrderStatusOne.setText("回复评论");
                        }
                    }
                    break;
                case 6:
                    tvOrderStatusOne.setVisibility(View.GONE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    break;
                case 8://修改价格,取消
                    // Both buttons show only when the order's seller id equals the logged-in
                    // user's id, and both hide otherwise. onViewClicked does not check the seller
                    // again; a GONE button cannot be clicked.
                    if (tosGoodsOrder.getSellerUserId() == TosUserInfo.getInstance().getId()) {
                        tvOrderStatusOne.setVisibility(View.VISIBLE);
                        tvOrderStatusTwo.setVisibility(View.VISIBLE);
                        tvOrderStatusOne.setText("修改价格");
                        tvOrderStatusTwo.setText("取消");
                    } else {
                        tvOrderStatusOne.setVisibility(View.GONE);
                        tvOrderStatusTwo.setVisibility(View.GONE);
                    }
                    break;
                case 9:
                    tvOrderStatusOne.setVisibility(View.GONE);
                    tvOrderStatusTwo.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * The contract's loading, message and launch callbacks do nothing here, so results reach the
     * user only through init and the WebView.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
    }

    @Override
    public void launchActivity(Intent intent) {
    }

    @Override
    public void killMyself() {
        finish();
    }


    /**
     * Dispatches by view id. The two status-button cases mirror init's tables, so a click acts
     * only for the orderType, orderStatus and cancelStatus the button was labelled for.
     */
    @OnClick({R.id.tv_order_status_one, R.id.tv_order_status_two, R.id.tv_contact_service, R.id.btn_back, R.id.iv_action})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_status_one:
                if (orderType == 0) {
                    switch (orderStatus) {
                        case -1://删除
                            commonDialog(orderId, true);
                            break;
                        case 1://去支付
                            // Paying from status 1 also finishes this screen, while paying from
                            // status 8 below leaves it open.
                            Navigation.goPayPage(this, orderId);
                            this.finish();
                            break;
                        case 2:
                            if (cancelStatus == 3) {//查看
                                Navigation.gocheckRefundDetailPage(this);
                            } else if (cancelStatus == 1 || cancelStatus == 2) {//申请退款
                                refundDialog();
                            }
                            break;
                        case 3:
                            if (cancelStatus == 3) {//查看
                                Navigation.gocheckRefundDetailPage(this);
                            } else if (cancelStatus == 1 || cancelStatus == 2) {//确定收货
                                // Confirm receipt goes straight to the evaluate-pay page with
                                // goodsId, goodsType and orderId, with no confirmation step in
                                // between.
                                Navigation.goEvaluatePayPage(this, goodsId, goodsType, orderId);
                            }
                            break;
                        case 4://确定完成 / 评价
                            if (goodsType == 3) {
                                Navigation.goEvaluatePayPage(this, goodsId, goodsType, orderId);
                            } else {
                                Navigation.goEvaluatePayPage(this, goodsId, goodsType, orderId);
                            }
                            break;
                        case 7://取消
                            commonDialog(orderId, false);
                            break;
                        case 8://去支付
                            Navigation.goPayPage(this, orderId);
                            break;
                    }
                } else {
                    switch (orderStatus) {
                        case -1://删除
                            commonDialog(orderId, true);
                            break;
                        case 1://取消
                            commonDialog(orderId, false);
                            break;
                        case 2:
                            if (cancelStatus == 3) {//查看
                                Navigation.gocheckRefundDetailPage(this);
                            } else if (cancelStatus == 1) {//发货
                                // Shipping needs orderSn as well as orderId, and orderSn comes
                                // only from the Intent.
                                Navigation.goDeliverGoodsPage(this, orderId, orderSn);
                            }
                            break;
                        case 3:
                            if (cancelStatus == 3) {//查看
                                Navigation.gocheckRefundDetailPage(this);
                            } else if (cancelStatus == 1) {

                            }
                            break;
                        case 5://回复评论
                            if (goodsType == 3) {
                                Navigation.goEvaluateReceivePage(this, goodsId, goodsType, orderId);

                            } else {
                                Navigation.goEvaluateReceivePage(this, goodsId, goodsType, orderId);

                            }
                            break;
                        case 8://修改价格
                            Navigation.goModifyOrderPricePage(this, orderId);
                            break;
                    }
                }
                break;
            // For orderType 0 the second button cancels statuses 1 and 8 through the two-argument
            // dialog and opens the refund dialog for status 3. For other types it only cancels
            // status 8, through the one-argument repair-order dialog.
            case R.id.tv_order_status_two:
                if (orderType == 0) {
                    switch (orderStatus) {
                        case 1://取消
                            commonDialog(orderId, false);
                            break;
                        case 3:
                            if (cancelStatus == 1 || cancelStatus == 2) //申请退款
                                refundDialog();
                            break;
                        case 8://取消
                            commonDialog(orderId, false);
                            break;
                    }
                } else {
                    switch (orderStatus) {
                        case 8:
                            //取消
                            commonDialog(orderId);
                            break;
                    }
                }
                break;
            case R.id.tv_contact_service:
                // Opens the contact call only when Navigation.checkLogin returns true; 2 and
                // goodsId as text are passed along with tosUserInfo, which is null if init has not
                // run yet.
                if (Navigation.checkLogin(this))
                    Constant.getGoodUserDetailEntityData(this, 2, goodsId + "", tosUserInfo);
                break;
            case R.id.btn_back:
                // entranceId 0 only finishes; any other value first posts
                // MainOnClickChangeEvent(true, false, null, 1) and then finishes.
                if (entranceId == 0)
                    finish();
                else {
                    EventBus.getDefault().post(new MainOnClickChangeEvent(true, false, null, 1));
                    finish();
                }
                break;
            case R.id.iv_action:
                // Passes 3 and the order id to the page opened from the title-bar action icon.
                Navigation.goOpinionBackPage(this, 3, orderId);
                break;
        }
    }

    /**
     * One confirm dialog serves both delete and cancel. isDelete picks the prompt and, on confirm,
     * whether deleteOrder or cancelOrder is called. The presenter call is made before the dialog
     * is dismissed, and the negative button only dismisses.
     */
    private void commonDialog(final int orderId, final boolean isDelete) {
        final NewCommonDialog newCommonDialog = new NewCommonDialog(this);
        TextView dialogContent = newCommonDialog.getDialogContent();
        if (isDelete) {
            dialogContent.setText("确定删除该订单吗？");
        } else {
            dialogContent.setText("确定取消该订单吗？");
        }
        newCommonDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete)
                    mPresenter.deleteOrder(orderId);
                else
                    mPresenter.cancelOrder(orderId);
                newCommonDialog.dismiss();

            }
        });
        newCommonDialog.show();
    }

    /**
     * On a successful status change the same orderId is fetched again, so init reloads the page
     * and relabels the buttons for the new status. An event with isSuccess false changes nothing.
     */
    @Subscriber
    public void orderStatusChangeEvent(OrderStatusChangeEvent event) {
        if (event.isSuccess) {
            mPresenter.getOrderDetailInfo(orderId);
        }
    }

    /**
     * Confirm-receipt dialog: the positive button opens the evaluate-pay page for the stored goods
     * and order before dismissing, and the negative button only dismisses.
     */
    private void showConfirm() {
        final ConfirmGetGoodsDialog dialog = new ConfirmGetGoodsDialog(this);
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goEvaluatePayPage(OrderDetailActivity_old.this, goodsId, goodsType, orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Cancel-only variant of the dialog: confirming calls cancelRepairOrder rather than
     * cancelOrder, using the order id passed in.
     */
    private void commonDialog(final int orderId) {
        final NewCommonDialog newCommonDialog = new NewCommonDialog(this);
        newCommonDialog.getDialogContent().setText("确定取消该订单吗？");
        newCommonDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelRepairOrder(orderId);
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.show();
    }

    /**
     * The positive button only opens the system phone page with a fixed number and closes. No
     * refund request goes to the presenter from this dialog.
     */
    private void refundDialog() {
        final RefundMoneyDialog refundMoneyDialog = new RefundMoneyDialog(this);
        refundMoneyDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goSystemPhonePage(OrderDetailActivity_old.this, "000-00000000");
                refundMoneyDialog.dismiss();
            }
        });
        refundMoneyDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundMoneyDialog.dismiss();
            }
        });
        refundMoneyDialog.show();
    }

    /**
     * Back first steps back through the WebView's own page history, and only when it has none does
     * the activity handle back. The title-bar btn_back does not use this and finishes directly.
     */
    @Override
    public void onBackPressed() {
        if (wvOrderDetail != null) {
            if (wvOrderDetail.canGoBack()) {
                wvOrderDetail.goBack();
                return;
            }
        }
        super.onBackPressed();
    }
}
