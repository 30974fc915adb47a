/*
 * Shows one order in two pager tabs and builds a bottom action bar from the order's status and the
 * viewer's role in it. On every resume the activity asks the presenter for the order. The init
 * callback caches the status fields, works out orderType, rebuilds the buttons and hands the order
 * to both fragments. Buttons open other pages through Navigation, call the presenter, or send a
 * request through doHttpRequest tagged with a numeric what code, and onSucceed dispatches on that
 * code to a parse method. Most handlers read tosGoodsOrder, so they rely on init having run, and
 * local state changes are followed by updateBottomButton plus updateFragmentView to redraw.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.EncodeUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.di.component.order.DaggerOrderDetailComponent;
import com.melvolio.o2o.di.module.order.OrderDetailModule;
import com.melvolio.o2o.mvp.contract.order.OrderDetailContract;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.order.OrderDetailPresenter;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.dialog.NewCommonDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderAgreementDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderInsureDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.dialog.RefundMoneyDialog;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;
import com.melvolio.o2o.mvp.ui.fragment.OrderDetailFragment;
import com.melvolio.o2o.mvp.ui.fragment.OrderProgressFragment;
import com.melvolio.o2o.mvp.ui.popwindow.CancelOrderPopup;
import com.melvolio.o2o.mvp.ui.popwindow.OrderEvaluatePopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectHangupPopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectReasonPopup;
import com.melvolio.o2o.mvp.ui.popwindow.ServerSetTimePopWindow;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.DragFloatButton;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.viewpagerindicator.TabPageIndicator;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.RequestQueue;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Acts as the presenter's view through the contract and also as the listener for the raw requests
 * it sends itself, so results come back through two routes: contract callbacks such as init and
 * updateView, and onSucceed/onFailed keyed by what code.
 */
public class OrderDetailActivity extends WEActivity<OrderDetailPresenter> implements OrderDetailContract.View,  HttpListener<BaseEntity> {
    private Context mContext;

    /**
     * Intent extra holding the integer order id; initData reads it with a default of 0 when the
     * caller leaves it out.
     */
    public static final String ORDER_ID = "ORDER_ID";//订单ID
    /**
     * Boolean intent extra, false when absent; it only changes the bar when the order status is 7,
     * where it replaces the normal first button with the share button.
     */
    public static final String SHOW_SHARE_BUTTON = "SHOW_SHARE_BUTTON";//显示分享按钮

    /**
     * Copied from the loaded order in init and read by button handlers that pass it to the
     * evaluation pages.
     */
    private int goodsType;//商品类型
    /**
     * Copied in init; for statuses 2 and 3 it picks between refund, delivery and upload actions,
     * with 3 hiding the first button.
     */
    private int cancelStatus;//取消状态
    /**
     * Set from the order in init and overwritten by updateView, so it can run ahead of the order
     * object until the next reload; updateBottomButton branches on this field, not on the order's
     * own status.
     */
    private int orderStatus;//订单状态
    private int goodsId;//商品ID
    /**
     * Passed to the delivery page together with the order id.
     */
    private String orderSn;//订单编号

    @BindView(R.id.ll_root) LinearLayout ll_root;
    @BindView(R.id.rl_order) RelativeLayout rl_order;
    @BindView(R.id.tpi_type) TabPageIndicator tpi_type;
    @BindView(R.id.vp_type) ViewPager vp_type;

    @BindView(R.id.tv_number)
    TextView tv_number;//报价数量View
    @BindView(R.id.tv_service)
    TextView tv_service;//联系客服
    @BindView(R.id.tv_complaint)
    TextView tv_complaint;//投诉

    @BindView(R.id.ll_spare)
    LinearLayout ll_spare;//备件管理LinearLayout

    @BindView(R.id.tvBtnOne)
    TextView tvBtnOne;//按钮1
    @BindView(R.id.tvBtnTwo)
    TextView tvBtnTwo;//按钮2
    @BindView(R.id.tvBtnThr)
    TextView tvBtnThr;//按钮3

    @BindView(R.id.iv_left)
    ImageView iv_left;//返回
    @BindView(R.id.iv_change)
    ImageView iv_change;//转单按钮
    @BindView(R.id.dfb_guide)
    DragFloatButton dfb_guide;//现场指导按钮

    @BindView(R.id.tvBtnFou)
    TextView tvBtnFou;//拒绝按钮备件
    @BindView(R.id.tvBtnFiv)
    TextView tvBtnFiv;//取消按钮备件

    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;//百科

    @BindView(R.id.iv_notice)
    ImageView iv_notice;//百科ImageView
    @BindView(R.id.tv_notice)
    TextView tv_notice;//百科TextView

    /**
     * The same two fragment instances are placed in the pager list and kept here, so the activity
     * can push data and refresh calls to them directly.
     */
    private OrderDetailFragment mDetailFragment;
    private OrderProgressFragment mProgressFragment;

    private List<String> mTitleList;
    private List<Fragment> mFragmentList;

    /**
     * Confirmation shown before grabbing an order when the permission check returns no data.
     */
    private TosPopupDialog mOrderPopupWindow;
    /**
     * Shown instead of the grab confirmation when the permission check returns an object; its
     * study button opens the college page with that object's id.
     */
    private TosPopupDialog mPermissionPopupWindow;
    private OrderAgreementDialog mAgreementDialog;
    private OrderInsureDialog mInsureDialog;
    private TosPopupDialog mCallDialog;
    private SelectReasonPopup mAppointPopup;
    private SelectHangupPopup mHangupPopup;
    private TosPopupDialog mReturnDialog;
    private CancelOrderPopup mCancelPopup;
    private OrderEvaluatePopup mEvaluatePopup;
    private OrderRemindDialog mRemindDialog;
    private TosPopupDialog mResumeDialog;
    private TosPopupDialog mRejectDialog;

    private ServerSetTimePopWindow mServerSetTimePopWindow;
    private SharePopWindow mSharePopWindow;

    /**
     * Null until init runs; nearly every listener and update method dereferences it, so they
     * assume init has already delivered an order.
     */
    private TosGoodsOrder tosGoodsOrder;

    /**
     * 1 for statuses 7 and 8, 2 for statuses 2 and 3, set only in init; other statuses leave the
     * previous value, starting at 0. It chooses the notice icon and text and is sent to the
     * notice-content and notice-record requests.
     */
    private int mNoticeType;
    /**
     * Derived in init from the order's service type: 0 maps to 2 and 1 maps to 1; any other
     * service type leaves the earlier value.
     */
    private int mServiceType;

    /**
     * Read once in initData from the intent.
     */
    private boolean showShareButton;

    /**
     * Viewer's role, recomputed by updateOrderType: 1 for the seller, 0 for the buyer, 2 for
     * anyone else or when logged out.
     */
    private int orderType;
    /**
     * Order id from the intent; used for every request, for the fragment arguments and for
     * navigation.
     */
    private int orderId;

    /**
     * Static, so it is created by the first instance that reaches initData and is then kept for
     * later instances.
     */
    public static RequestQueue mRequestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {//增加沉浸式状态栏
        super.onCreate(savedInstanceState);
        setStatusBarImmerse(R.id.ll_title);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerOrderDetailComponent.builder()
                .appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.act_order_detail,ll_root,false);
    }

    @Override
    protected void initData() {
        mContext = this;
        // Creates the shared queue only once across instances because the field is static.
        if (mRequestQueue == null) {
            mRequestQueue = NoHttp.newRequestQueue();
        }

        initDialog();
        initPopupWindow();
        initViewPager();
        initListener();

        orderId = getIntent().getIntExtra(ORDER_ID, 0);
        showShareButton = getIntent().getBooleanExtra(SHOW_SHARE_BUTTON, false);
    }

    /**
     * The reject dialog is built once, and its confirm button reads the order id only when tapped,
     * so it works as long as an order has loaded by then.
     */
    private void initDialog() {
        mRejectDialog = TosPopupDialog.newInstance(mContext);
        mRejectDialog.setTitle("提示")
                .setMsg("请确定是否拒绝备件报价")
                .setLeftButton("取消", null)
                .setRightButton("确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRepairRejectRequest(tosGoodsOrder.getId());
                    }
                });
    }

    /**
     * Creates every dialog and popup once per activity. The success listeners change tosGoodsOrder
     * in memory and redraw the bar and fragments without reloading the activity's order.
     */
    private void initPopupWindow() {
        mOrderPopupWindow = TosPopupDialog.newInstance(mContext);
        mPermissionPopupWindow = TosPopupDialog.newInstance(mContext);

        //协议弹窗
        mAgreementDialog = new OrderAgreementDialog(mContext,R.style.TranslucentTheme);

        //安心保夺单弹窗
        mInsureDialog = new OrderInsureDialog(mContext,R.style.TranslucentTheme);
        // After a successful insure flow the order gets showCancel 0 and setOut 1. In the seller
        // branch of status 8 this turns the first button into address navigation and, once a visit
        // time exists, the second button from depart into on-site sign-in.
        mInsureDialog.setOnInsureSuccessListener(new OrderInsureDialog.OnInsureSuccessListener() {
            @Override
            public void onInsureSuccess() {
                tosGoodsOrder.setShowCancel(0);
                tosGoodsOrder.setSetOut(1);
                updateBottomButton();
                updateFragmentView();
            }
        });

        //电话弹窗
        mCallDialog = TosPopupDialog.newInstance(mContext);

        //预约原因弹窗
        mAppointPopup = new SelectReasonPopup(mContext, R.layout.popup_select_reason,1);

        //选择原因弹窗
        mHangupPopup = new SelectHangupPopup(mContext, R.layout.popup_select_hangup);

        //取消接单确认弹窗
        mReturnDialog = TosPopupDialog.newInstance(mContext)
                .setMsg("是否取消接单？");
        //取消原因弹窗
        mCancelPopup = new CancelOrderPopup(mContext, R.layout.popup_cancel_order);

        //评价弹窗
        mEvaluatePopup = new OrderEvaluatePopup(mContext, R.layout.popup_order_evaluate);
        // Setting appraiseStatus to 1 makes the seller's evaluate button drop out of the status 1
        // and status 5 branches on the redraw that follows.
        mEvaluatePopup.setOnEvaluateSuccessListener(new OrderEvaluatePopup.OnEvaluateSuccessListener() {
            @Override
            public void onEvaluateSuccess() {
                tosGoodsOrder.setAppraiseStatus(1);
                updateBottomButton();
                updateFragmentView();
            }
        });

        //审核中提醒弹窗
        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageResource(R.mipmap.order_remind_remind_2);
        mRemindDialog.setTitlesText("平台审核中");
        mRemindDialog.setDetailText("");

        //取消挂起
        mResumeDialog = TosPopupDialog.newInstance(mContext)
                .setMsg("是否确定取消挂起？");
    }

    /**
     * Runs after the fragments and dialogs exist, because it registers listeners on them.
     */
    private void initListener() {
        //协议确认
        mAgreementDialog.setOnConfirmClickListener(new OrderAgreementDialog.OnConfirmClickListener() {
            // Confirming the agreement sends the layer-close request with position type 4 (what 8,
            // result ignored) and then the permission request (what 5). Both are asynchronous, and
            // the grab flow continues in parseOrderPermissionResult.
            @Override
            public void onConfirmClick() {
                getActivityCloseRequest(4);
                getOrderPermissionRequest(tosGoodsOrder.getId());
            }
        });
        //点击事件
        mDetailFragment.setOnClickAppointListener(new OrderDetailFragment.OnClickAppointListener() {
            // The detail fragment's appointment link opens the same visit-time popup that the
            // seller's appointment button uses.
            @Override
            public void onClickAppoint() {
                Log.i("Logger","mDetailFragment.onClickAppoint: ");
                showServerSetTime(tosGoodsOrder);
            }
        });
        mDetailFragment.setOnClickReasonsListener(new OrderDetailFragment.OnClickReasonsListener() {
            // Loads the appointment reason list for this order before showing the reason popup at
            // the bottom of the root layout.
            @Override
            public void onClickReasons() {
                Log.i("Logger","mDetailFragment.onClickReasons: ");
                mAppointPopup.setOrderId(orderId);
                mAppointPopup.getAppointReasonRequest();
                mAppointPopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
            }
        });
    }

    /**
     * Builds the two tab titles and their fragments, and ties the pager to the tab indicator.
     */
    private void initViewPager() {
        mTitleList = new ArrayList<>();
        mTitleList.add("订单详情");
        mTitleList.add("服务进度");

        mDetailFragment = new OrderDetailFragment();
        mProgressFragment = new OrderProgressFragment();

        mFragmentList = new ArrayList<>();
        mFragmentList.add(mDetailFragment);
        mFragmentList.add(mProgressFragment);

        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            // Each call sets fresh arguments that carry the current orderId on the kept fragment
            // instance before returning it.
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = mFragmentList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("orderId", orderId);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }

            // Returning POSITION_NONE for every item tells the pager to treat all pages as changed
            // whenever the adapter is notified.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        vp_type.setAdapter(adapter);
        // Gives the indicator control of the pager; page-change callbacks are then registered on
        // the indicator and not on the pager.
        tpi_type.setViewPager(vp_type);

        //页面切换
        tpi_type.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Does nothing until an order has loaded. It also stops early for a team-status-1
            // viewer on a transferred order, so the order bar that init hid is not shown again.
            @Override
            public void onPageSelected(int position) {
                if (tosGoodsOrder == null) {
                    return;
                }

                if (TosUserInfo.getInstance().getTeamStatus() == 1 &&
                        tosGoodsOrder.getSellerUserChanged() == 1) {
                    return;
                }

                // Page position 2 swaps the order bar for the spare-parts bar, and the spare bar
                // stays visible only when the spare-part order status is 1. Any other position
                // restores the order bar and hides the spare bar.
                if (position == 2) {
                    rl_order.setVisibility(View.GONE);
                    ll_spare.setVisibility(View.VISIBLE);
                    if (tosGoodsOrder.getSparePartOrderStatus() == 1) {
                        ll_spare.setVisibility(View.VISIBLE);
                    } else {
                        ll_spare.setVisibility(View.GONE);
                    }
                } else {
                    rl_order.setVisibility(View.VISIBLE);
                    ll_spare.setVisibility(View.GONE);
                }

                // The reject button is shown with the white style only under the same condition as
                // the spare bar, and it opens the reject confirmation centred on the window's
                // decor view.
                if (position == 2 && tosGoodsOrder.getSparePartOrderStatus() == 1) {
                    tvBtnFou.setText("拒绝");
                    updateButtonStyle(tvBtnFou, R.drawable.bg_btn_all_radius_ffffff_4dp);
                    tvBtnFou.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mRejectDialog.showAtCenter(getWindow().getDecorView());
                        }
                    });
                } else {
                    tvBtnFou.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @OnClick({R.id.iv_left,R.id.iv_change,R.id.ll_notice,R.id.tv_complaint,R.id.tv_service,R.id.dfb_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left: {
                this.finish();
                break;
            }
            case R.id.iv_change: {
                Navigation.goLeaderChangePage(mContext, orderId);
                break;
            }
            case R.id.ll_notice: {
                // Records the notice view first, with article id 0, type mNoticeType minus 1 (0
                // for notices, 1 for materials) and the current time in milliseconds. It then
                // opens the notice page at once, without waiting for the record request (what 13)
                // to finish.
                postOrderCollegeRecordRequest(orderId, 0, (mNoticeType - 1), TimeUtils.getNowTimeMills());
                Navigation.goOrderCollegePage(mContext, orderId, tosGoodsOrder.getTypeId(), mServiceType, mNoticeType);
                break;
            }
            case R.id.tv_service: {
                // Asks for the order's group chat id (what 15); when the server returns no id,
                // parseGroupChatIdResult falls back to the customer-service phone request.
                getGroupChatIdRequest(this.orderId);
                TosEvent.setTosEventClick("event_click_86");
                break;
            }
            case R.id.tv_complaint: {
                Navigation.goComplaintOrderPage(mContext, orderId);
                break;
            }
            case R.id.dfb_guide: {
                // Builds the on-site guide page address from the order id and the current user's
                // id and token as query values, and opens it in the in-app web view with the guide
                // title.
                String guideUrl = "https://agent.service.example/static/umiFrame/UlinkM.html?R=2022-11-09&oid="+orderId
                        +"&uid="+TosUserInfo.getInstance().getId()+"&token="+TosUserInfo.getInstance().getToken();
                Navigation.goWebViewPageWithID(mContext,guideUrl,false,4,"现场指导");

                break;
            }
        }
    }

    /**
     * 判断订单类型
     */
    private void updateOrderType() {
        if (TosUserInfo.getInstance().getId() == 0){//未登录
            orderType = 2;
        } else {
            if (TosUserInfo.getInstance().getId() == tosGoodsOrder.getSellerUserId()){
                orderType = 1;
            } else if (TosUserInfo.getInstance().getId() == tosGoodsOrder.getUserId()){
                orderType = 0;
            } else {
                orderType = 2;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getOrderDetailInfo(orderId);
    }

    @Override
    public void updateView(int status) {
        orderStatus = status;
        tosGoodsOrder.setOrderStatus(status);
        if (status == 7) {//待派单
            tosGoodsOrder.setSellerUserId(0);
        }
        if (status == 8) {
            tosGoodsOrder.setShowCancel(1);
            tosGoodsOrder.setSellerUserId(TosUserInfo.getInstance().getId());
        }

        updateOrderType();
        updateBottomButton();
        updateFragmentView();
    }

    /**
     * 更新底部按钮样式
     */
    private void updateButtonStyle(TextView textView, int buttonStyle) {
        textView.setBackgroundResource(buttonStyle);
        textView.setVisibility(View.VISIBLE);
        if (buttonStyle == R.drawable.shape_home_item_btn_bg_one) {
            textView.setTextColor(Color.WHITE);
        } else if (buttonStyle == R.drawable.shape_home_item_btn_bg_style_2) {
            textView.setTextColor(Color.WHITE);
        } else if (buttonStyle == R.drawable.shape_order_unactivation_btn_bg) {
            textView.setTextColor(this.getResources().getColor(R.color.font_656565));
        } else if (buttonStyle == R.drawable.shape_order_activation_btn_bg) {
            textView.setTextColor(this.getResources().getColor(R.color.action_color));
        } else if (buttonStyle == R.drawable.bg_btn_all_radius_f7cb40_4dp) {
            textView.setTextColor(0xFF1A1A1A);
        } else if (buttonStyle == R.drawable.bg_btn_all_radius_ffffff_4dp){
            textView.setTextColor(0xFF1A1A1A);
        }
    }

    /**
     * Hides the spare-parts bar and both of its buttons; called after a spare quote is rejected,
     * when none of them applies any more.
     */
    private void updateButton() {
        ll_spare.setVisibility(View.GONE);

        tvBtnFou.setVisibility(View.GONE);
        tvBtnFiv.setVisibility(View.GONE);
    }

    /**
     * 更新底部按钮显示
     */
    private void updateBottomButton() {
        tvBtnOne.setVisibility(View.GONE);
        tvBtnTwo.setVisibility(View.GONE);
        tvBtnThr.setVisibility(View.GONE);

        // The spare-management button depends only on the order's source being "8" and the status
        // not being 7, 1 or 5. For example, status 2 with source "8" shows it, whatever the
        // viewer's role.
        if (orderStatus != 7&&tosGoodsOrder.getGoodsFrom().equals("8")&&orderStatus!=1&&orderStatus!=5) {
            tvBtnThr.setText("备件管理");
            updateButtonStyle(tvBtnThr, R.drawable.bg_btn_all_radius_ffffff_4dp);
            tvBtnThr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigation.goSpareManagePage(mContext,tosGoodsOrder.getId(),tosGoodsOrder.getOrderSn());
                }
            });
        }


        // A logged-in viewer who shared the order but is neither buyer nor seller gets the whole
        // button row hidden, and the method returns before any role or status branch runs. In
        // every other case the row is made visible again.
        if ((TosUserInfo.getInstance().getId() > 0)
                && (tosGoodsOrder.getSharedUserId() == TosUserInfo.getInstance().getId())
                && (orderType == 2)) {
            ((View) tvBtnOne.getParent()).setVisibility(View.GONE);
            return;
        } else {
            ((View) tvBtnOne.getParent()).setVisibility(View.VISIBLE);
        }

        // Status 7 with the share flag takes precedence over the role checks and shows only the
        // referral button, which opens the share popup.
        if (orderStatus == 7 && showShareButton){//待接单-带分享
            tvBtnOne.setText("推荐有奖");
            updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);
            tvBtnOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doShare();
                }
            });
        } else if (orderType == 2){//非买卖双方
            // Bidding orders hide the service and complaint links. The quote count and the
            // view-quotes button appear only when at least one quote exists.
            if (tosGoodsOrder.getIsBidding() == 1) {//竞价单
                tv_service.setVisibility(View.GONE);
                tv_complaint.setVisibility(View.GONE);
                if (tosGoodsOrder.getBiddingCount() == 0) {//无报价
                    tv_number.setVisibility(View.GONE);
                } else {//报价数量
                    tv_number.setText(tosGoodsOrder.getBiddingCount() + "人报价");
                    tv_number.setVisibility(View.VISIBLE);

                    tvBtnOne.setText("查看报价");
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goOrderRecordPage(mContext,tosGoodsOrder.getId());
                        }
                    });
                }

                // Compares the bidding deadline string, converted to milliseconds, with the
                // current time. A later deadline gives the quote-now button, otherwise a closed
                // label with no listener.
                if (TimeUtils.string2Millis(tosGoodsOrder.getByTheTime()) > TimeUtils.getNowTimeMills()) {
                    tvBtnTwo.setText("立即报价");
                    updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goOrderQuotePage(mContext,tosGoodsOrder.getId());
                        }
                    });
                } else {
                    tvBtnTwo.setText("已结束");
                    updateButtonStyle(tvBtnTwo, R.drawable.shape_home_item_btn_bg_style_2);
                    tvBtnTwo.setOnClickListener(null);
                }
            } else {
                tv_service.setVisibility(View.VISIBLE);
                tv_complaint.setVisibility(View.VISIBLE);
                tv_number.setVisibility(View.GONE);

                // The wording for status 7 comes from the static text type in MajorFragment, 1 for
                // accept and 2 for grab. Any other value keeps the previous text while the style
                // and listener still apply.
                if (orderStatus == 7) {//待接单
                    if (MajorFragment.mTextType == 1) {
                        tvBtnOne.setText("接 单");
                    } else if (MajorFragment.mTextType == 2) {
                        tvBtnOne.setText("抢 单");
                    }
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the grab chain: activity-show check (what 7), then the
                            // agreement dialog or directly the permission check (what 5), then a
                            // confirmation that calls the presenter.
                            getActivityShowRequest();
                        }
                    });
                } else {
                    if (MajorFragment.mTextType == 1) {
                        tvBtnOne.setText("已接单");
                    } else if (MajorFragment.mTextType == 2) {
                        tvBtnOne.setText("已被抢");
                    }
                    updateButtonStyle(tvBtnOne, R.drawable.shape_home_item_btn_bg_style_2);
                    tvBtnOne.setOnClickListener(null);
                }
            }
        } else {
            // A buyer of goods type 4 has the whole button row hidden, though the status branches
            // below still configure buttons inside it.
            if (orderType == 0 &&
                    tosGoodsOrder.getGoodsType() == 4) {
                ((View) tvBtnOne.getParent()).setVisibility(View.GONE);
            }

            // Status -1 offers only deletion; the click analytics event differs for buyer and
            // seller, and other roles send none.
            if (orderStatus == -1) {
                tvBtnOne.setText("删除");
                updateButtonStyle(tvBtnOne, R.drawable.shape_order_unactivation_btn_bg);
                tvBtnOne.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //删除
                        commonDialog(orderId, true);
                        if (orderType == 0) {//用户
                            TosEvent.setTosEventClick("event_click_89");
                        } else if (orderType == 1) {//商户
                            TosEvent.setTosEventClick("event_click_94");
                        }
                    }
                });
            } else if (orderStatus == 1) {
                // Status 1 offers cancellation for every goods type except 4. The second button is
                // payment for the buyer, or evaluation for the seller when not yet appraised.
                if (tosGoodsOrder.getGoodsType() != 4) {
                    tvBtnOne.setText("取消");
                    updateButtonStyle(tvBtnOne, R.drawable.shape_order_unactivation_btn_bg);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //取消
                            commonDialog(orderId, false);
                            if (orderType == 0) {//用户
                                TosEvent.setTosEventClick("event_click_85");
                            } else if (orderType == 1) {//商户
                                TosEvent.setTosEventClick("event_click_92");
                            }
                        }
                    });
                }

                if (orderType == 0) {//用户
                    tvBtnTwo.setText("去支付");
                    updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens payment and finishes this activity, so returning from payment
                            // does not land on this stale detail page.
                            Navigation.goPayPage((Activity) mContext, orderId);
                            TosEvent.setTosEventClick("event_click_84");
                            finish();
                        }
                    });
                } else if (orderType == 1) {//商户
                    if (tosGoodsOrder.getAppraiseStatus() == 0) {
                        tvBtnTwo.setText("评价");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mEvaluatePopup.setOrderId(orderId);
                                mEvaluatePopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
                            }
                        });
                    }
                }
            } else if (orderStatus == 2) {
                // For status 2, cancel status 3 hides the first button even though its text is
                // set. The seller's type-4 repair flow is checked before the plain delivery and
                // refund cases.
                if (cancelStatus == 3) {//申请退款
                    tvBtnOne.setText("查看");
                    tvBtnOne.setVisibility(View.GONE);
                } else if (orderType == 1 &&
                        tosGoodsOrder.getGoodsType() == 4 &&
                        cancelStatus == 1) {//维修上传发货
                    // Hang-up state 0 offers hang-up and state 1 offers resume; other values leave
                    // the first button hidden.
                    if (tosGoodsOrder.getHangUpStatus() == 0) {//无挂起
                        tvBtnOne.setText("挂起");
                        updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Stores the order in the application-wide object store under a
                                // fixed key before opening the popup; showServerSetTime reads the
                                // same key to keep that copy in step.
                                WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
                                mHangupPopup.setOrderId(orderId);
                                mHangupPopup.getHangupReasonRequest(1,0);
                                mHangupPopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
                            }
                        });
                    } else if (tosGoodsOrder.getHangUpStatus() == 1) {//已挂起
                        tvBtnOne.setText("取消挂起");
                        updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mResumeDialog.setLeftButton("取消", null)
                                        .setRightButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
                                                getHangupCancelRequest(orderId);
                                            }
                                        }).showAtCenter(ll_root);
                            }
                        });
                    }

                    // The second button takes the first case that matches: rejected receipt, then
                    // customer-service delivery rejection, then process stages 0 to 3. A process
                    // value outside 0 to 3 with neither rejection leaves it hidden.
                    if (tosGoodsOrder.getRejectReceipt() == 1) {//被拒绝，重新上传
                        tvBtnTwo.setText("重新上传");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
                                Navigation.goPictureCheckPage(mContext,tosGoodsOrder.getId(),1);
                            }
                        });
                    } else if(tosGoodsOrder.getCustomReject4() == 1){//客服拒绝发货，重新上传
                        tvBtnTwo.setText("重新上传");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),4,tosGoodsOrder);
                            }
                        });
                    } else if (tosGoodsOrder.getShowRepairOrderCustomProcess() == 0) {//上传验收单
                        tvBtnTwo.setText("上传验收单");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Saves the order id in a static field of MainActivity and stops
                                // its location updates if the location helper exists. It then
                                // opens the receipt upload when the custom check is 0, or else the
                                // site-work page in mode 5.
                                MainActivity.mOrderId = tosGoodsOrder.getId();
                                if (MainActivity.mLocationUtils != null) {
                                    MainActivity.mLocationUtils.stopBDLocation();
                                }
                                if (tosGoodsOrder.getCustomCheck() == 0) {//验收单
                                    Navigation.goUploadReceiptPage(mContext,tosGoodsOrder,0,0);
                                } else { //维修作业
                                    Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),5,tosGoodsOrder);
                                }
                                TosEvent.setTosEventClick("event_click_36");
                            }
                        });
                    } else if(tosGoodsOrder.getShowRepairOrderCustomProcess() == 1) {
                        tvBtnTwo.setText("现场作业");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),1,tosGoodsOrder);
                            }
                        });
                    } else if(tosGoodsOrder.getShowRepairOrderCustomProcess() == 2){
                        tvBtnTwo.setText("现场作业");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),2,tosGoodsOrder);
                            }
                        });
                    } else if (tosGoodsOrder.getShowRepairOrderCustomProcess() == 3) {
                        tvBtnTwo.setText("现场作业");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),3,tosGoodsOrder);
                            }
                        });
                    }
                } else if (orderType == 1 && cancelStatus == 1) {//发货
                    tvBtnOne.setText("发货");
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goDeliverGoodsPage((Activity)mContext,orderId,orderSn);

                            TosEvent.setTosEventClick("event_click_91");
                        }
                    });
                } else if (cancelStatus == 1) {
                    tvBtnOne.setText("申请退款");
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refundDialog();
                            TosEvent.setTosEventClick("event_click_87");
                        }
                    });
                }
            } else if (orderStatus == 3) {
                // For status 3, cancel status 3 hides the first button and gives it an empty
                // listener. Otherwise only a buyer with cancel status 1 gets refund and
                // confirm-receipt.
                if (cancelStatus == 3) {
                    tvBtnOne.setText("查看");
                    tvBtnOne.setVisibility(View.GONE);
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                } else {
                    if (orderType == 0 && cancelStatus == 1) {//用户
                        tvBtnOne.setText("申请退款");
                        tvBtnTwo.setText("确定收货");
                        updateButtonStyle(tvBtnOne, R.drawable.shape_order_unactivation_btn_bg);
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                refundDialog();
                                TosEvent.setTosEventClick("event_click_87");
                            }
                        });
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goEvaluatePayPage((Activity) mContext, goodsId, goodsType, orderId);
                                TosEvent.setTosEventClick("event_click_88");
                            }
                        });
                    }
                }
            } else if (orderStatus == 4) {
                // Status 4 is handled for the buyer only. Goods type 3 shows confirm-complete and
                // other types show evaluate, and both open the same evaluation-and-pay page.
                if (orderType == 0) {//用户
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);

                    if (goodsType == 3) {
                        tvBtnOne.setText("确定完成");
                    } else {
                        tvBtnOne.setText("评价");
                    }
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goEvaluatePayPage((Activity) mContext, goodsId, goodsType, orderId);
                        }
                    });
                }
            } else if (orderStatus == 5) {
                // For status 5 the seller's reply button wins when comments exist and goods type
                // is not 3. The evaluate button is only the fallback when that fails and the
                // seller has not appraised.
                if ((orderType == 1) &&
                        (goodsType != 3) &&
                        (tosGoodsOrder.getCommentCount() > 0)) {
                    updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                    tvBtnOne.setText("回复评论");
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goEvaluateReceivePage((Activity) mContext, goodsId, goodsType, orderId);
                        }
                    });
                } else if ((orderType == 1) &&
                        (tosGoodsOrder.getAppraiseStatus() == 0)) {
                    tvBtnTwo.setText("评价");
                    updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_ffffff_4dp);
                    tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mEvaluatePopup.setOrderId(orderId);
                            mEvaluatePopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
                        }
                    });
                }
            } else if (orderStatus == 7) {//待派单
                // Reached only without the share flag, since status 7 with the flag was handled
                // earlier. Non-party viewers take the orderType 2 branch, so only the buyer's
                // delete is handled here.
                if (orderType == 0) {//用户
                    updateButtonStyle(tvBtnOne, R.drawable.shape_order_unactivation_btn_bg);
                    tvBtnOne.setText("删除");
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog(orderId, true);
                        }
                    });
                }
            } else if (orderStatus == 8) {//维修或者认证合作商
                // The buyer's cancel here goes through the single-argument dialog, which calls the
                // repair-order cancel, and payment finishes the activity as in status 1.
                if (orderType == 0) {
                    updateButtonStyle(tvBtnOne, R.drawable.shape_order_unactivation_btn_bg);
                    tvBtnOne.setText("取消");
                    tvBtnOne.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            commonDialog(orderId);
                        }
                    });
                    //去支付
                    updateButtonStyle(tvBtnTwo, R.drawable.shape_order_unactivation_btn_bg);
                    tvBtnTwo.setText("去支付");
                    tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goPayPage((Activity) mContext, orderId);
                            finish();
                        }
                    });
                } else if (orderType == 1) {
                    // The first button goes by priority: a transferred order for a team-status-2
                    // seller offers giving the order back. Then showCancel 0 offers navigation,
                    // and then cancellation, but only when the order is not from source "8" or has
                    // no spare order. A source-"8" order with a spare order and showCancel not 0
                    // leaves the first button hidden.
                    if (TosUserInfo.getInstance().getTeamStatus() == 2 &&
                            tosGoodsOrder.getSellerUserChanged() == 1) {//被转单
                        tvBtnOne.setText("取消接单");
                        updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mReturnDialog.setLeftButton("取消", null)
                                        .setRightButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                postReturnOrderRequest(tosGoodsOrder.getId());
                                            }
                                        }).showAtCenter(ll_root);
                            }
                        });
                    } else if (tosGoodsOrder.getShowCancel() == 0) {//无安心保夺单
                        tvBtnOne.setText("地址导航");
                        updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goMapPage(mContext,tosGoodsOrder.getId());
                            }
                        });
                    } else if (!tosGoodsOrder.getGoodsFrom().equals("8")||(tosGoodsOrder.getGoodsFrom().equals("8")&&tosGoodsOrder.getHasSpareOrder() == 0)) {//有安心保夺单
                        //取消接单
                        tvBtnOne.setText("取消接单");
                        updateButtonStyle(tvBtnOne, R.drawable.bg_btn_all_radius_ffffff_4dp);
                        tvBtnOne.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel listener is set again on every tap, so the confirm
                                // callback posts the reason and remark for the order held at that
                                // moment.
                                mCancelPopup.setOnClickListener(new CancelOrderPopup.OnClickListener() {
                                    @Override
                                    public void onConfirmClick(String reason, String remark) {
                                        postCancelOrderRequest(tosGoodsOrder.getId(), tosGoodsOrder.getGoodsId(), reason, remark);
                                    }
                                });
                                mCancelPopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
                            }
                        });
                    }

                    // With a visit time set, the second button is depart until setOut becomes
                    // non-zero and sign-in after that. Without a visit time it offers booking one.
                    if (tosGoodsOrder.getServerSetTime() != null) {
                        if (tosGoodsOrder.getSetOut() == 0) {//出发
                            tvBtnTwo.setText("出发");
                            updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Depart goes through the insure dialog, whose success
                                    // listener flips showCancel and setOut; the new labels appear
                                    // only when that listener redraws.
                                    mInsureDialog.setOrderId(tosGoodsOrder.getId());
                                    mInsureDialog.goMapPage();
                                }
                            });
                        } else {
                            tvBtnTwo.setText("现场签到");
                            updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                            tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (tosGoodsOrder.getCustomSignIn() == 0) {//签到
                                        // Sign-in state 0 opens the sign page; otherwise site work
                                        // opens in mode 4.
                                        Navigation.goSceneSignPage(mContext,tosGoodsOrder,0,0,0);
                                    } else {//维修作业
                                        Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),4,tosGoodsOrder);
                                    }
                                }
                            });
                        }
                    } else {
                        tvBtnTwo.setText("预约上门时间");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showServerSetTime(tosGoodsOrder);
                            }
                        });
                    }

                    // The transfer icon shows only for a team-status-1 seller while the current
                    // time is before the order's transfer limit. INVISIBLE keeps its space in the
                    // title bar.
                    if ((TosUserInfo.getInstance().getTeamStatus() == 1) &&
                            (tosGoodsOrder.getLimitChangedOrderTime() != null) &&
                            (TimeUtils.getNowTimeMills() < TimeUtils.string2Millis(tosGoodsOrder.getLimitChangedOrderTime()))) {
                        iv_change.setVisibility(View.VISIBLE);
                    } else {
                        iv_change.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (orderStatus == 16) {//待完善维修证明
                // Status 16 is handled for the seller only, and the second button takes the first
                // matching case: picture rejection, customer-service rejection, sign-in plus
                // certificate, sign-in only, certificate only, then write-off state. Write-off
                // states 0 and 2 show the review reminder, and state 1 opens the code entry page.
                if (orderType == 1) {
                    if (tosGoodsOrder.getRejectedStatus() == 1) {

                        tvBtnTwo.setText("重新上传");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
                                Navigation.goPictureCheckPage(mContext,tosGoodsOrder.getId(),2);
                            }
                        });
                    } else if (tosGoodsOrder.getCustomReject5() == 1){
                        tvBtnTwo.setText("重新上传");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSiteWorkPage(mContext,tosGoodsOrder.getId(),5,tosGoodsOrder);
                            }
                        });
                    } else if (tosGoodsOrder.isShowPerfectSignInInformationButton() && tosGoodsOrder.isShowImproveTheMaintenanceCertificateButton()) {
                        tvBtnTwo.setText("完善签到信息");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSceneSignPage(mContext,tosGoodsOrder,0,1,1);
                            }
                        });

                    }else if(tosGoodsOrder.isShowPerfectSignInInformationButton()){
                        tvBtnTwo.setText("完善签到信息");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goSceneSignPage(mContext,tosGoodsOrder,0,0,1);
                            }
                        });
                    }else if(tosGoodsOrder.isShowImproveTheMaintenanceCertificateButton()) {
                        tvBtnTwo.setText("完善验收单");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goUploadReceiptPage(mContext,tosGoodsOrder,0,1);
                            }
                        });
                    } else if(tosGoodsOrder.getWriteOffStatus()==0||tosGoodsOrder.getWriteOffStatus()==2){//填写核销码
                        tvBtnTwo.setText("填写核销码");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mRemindDialog.show();
                            }
                        });
                    } else if(tosGoodsOrder.getWriteOffStatus()==1){
                        tvBtnTwo.setText("填写核销码");
                        updateButtonStyle(tvBtnTwo, R.drawable.bg_btn_all_radius_f7cb40_4dp);
                        tvBtnTwo.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Navigation.goCheckCodePage(mContext,tosGoodsOrder);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Each fragment reloads the order by id on its own instead of reusing the activity's object,
     * so local changes only show in the fragments once the server reflects them.
     */
    private void updateFragmentView() {
        Log.i("Logger","OrderDetailActivity.updateFragmentView: ");
        mDetailFragment.getOrderDetailRequest(orderId);
        mProgressFragment.getOrderDetailRequest(orderId);
    }

    /**
     * The popup is created once and reused. Both callbacks are set again on each call so they
     * capture the order passed in, which in this class is the activity's own order.
     */
    private void showServerSetTime(TosGoodsOrder tosGoodsOrder) {
        if (mServerSetTimePopWindow == null) {
            mServerSetTimePopWindow = ServerSetTimePopWindow.newInstance(this);
        }
        mServerSetTimePopWindow.setOnCallback(new ServerSetTimePopWindow.OnCallback() {
            @Override
            public void call(int result, String serverSetTime, String remarks) {
                // Result 0 means the popup was cancelled, so nothing changes. Any other result
                // copies the new time and remarks into the order and into the copy in the
                // application store if there is one, then redraws and confirms.
                if (result == 0) {//取消
                    return;
                }
                tosGoodsOrder.setServerSetTime(serverSetTime);
                tosGoodsOrder.setServerSetTimeRemarks(remarks);
                TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
                if (order != null) {
                    order.setServerSetTime(serverSetTime);
                    order.setServerSetTimeRemarks(remarks);
                }
                updateBottomButton();
                updateFragmentView();
                hideSoftKeyboard();
                UiUtils.makeText("预约成功");
            }
        });
        mServerSetTimePopWindow.setOnReasonClickListener(new ServerSetTimePopWindow.OnReasonClickListener() {
            @Override
            public void OnReasonClick() {
                mAppointPopup.setOrderId(orderId);
                mAppointPopup.getAppointReasonRequest();
                mAppointPopup.showAtLocation(ll_root, Gravity.BOTTOM,0,0);
            }
        });
        mServerSetTimePopWindow.setTosGoodsOrder(tosGoodsOrder);
        mServerSetTimePopWindow.showAtBottom(getWindow().getDecorView());
    }

    @Override
    public void init(TosGoodsOrder tosGoodsOrder) {
        goodsType = tosGoodsOrder.getGoodsType();
        cancelStatus = tosGoodsOrder.getCancelStatus();
        orderStatus = tosGoodsOrder.getOrderStatus();
        goodsId = tosGoodsOrder.getGoodsId();
        orderSn = tosGoodsOrder.getOrderSn();
        this.tosGoodsOrder = tosGoodsOrder;

        updateOrderType();
        updateBottomButton();

        // The fragments get the order object here; updateFragmentView is not called, so they are
        // not asked to reload.
        mDetailFragment.setTosGoodsOrder(tosGoodsOrder);
        mProgressFragment.setTosGoodsOrder(tosGoodsOrder);

        // A team-status-1 viewer on a transferred order loses the transfer icon and the whole
        // order bar; onPageSelected checks the same condition so a page change does not restore
        // them.
        if (TosUserInfo.getInstance().getTeamStatus() == 1 &&
                tosGoodsOrder.getSellerUserChanged() == 1) {//被转单
            iv_change.setVisibility(View.INVISIBLE);
            rl_order.setVisibility(View.INVISIBLE);
        }

        // Notice type is set only for statuses 7, 8, 2 and 3. For example, status 2 with service
        // type 1 gives notice type 2 and service type 1, and the request below then asks for
        // installation materials.
        if ((orderStatus == 7) || (orderStatus == 8)) {//百科入口显示：前须知图标
            mNoticeType = 1;
        }

        if ((orderStatus == 2) || (orderStatus == 3)) {//百科入口显示：资料图标
            mNoticeType = 2;
        }

        if (tosGoodsOrder.getServiceType() == 0) {
            mServiceType = 2;
        }

        if (tosGoodsOrder.getServiceType() == 1) {
            mServiceType = 1;
        }

        // The notice entry's visibility is decided only by the response to this request, which is
        // sent for these four statuses and no others.
        if ((orderStatus == 7) || (orderStatus == 8) || (orderStatus == 2) || (orderStatus == 3)) {
            getOrderCollegeIsEmptyRequest(orderId, tosGoodsOrder.getTypeId(), mServiceType, mNoticeType);
        }
    }

    /**
     * 显示分享
     */
    private void doShare() {
        if (mSharePopWindow == null) {
            mSharePopWindow = SharePopWindow.newInstance(this);
        }
        mSharePopWindow.setShareTitle("示例邀请您来抢单啦");
        mSharePopWindow.setSharePic(tosGoodsOrder.getTypeIcon());
        mSharePopWindow.setShareContent("点点手指，海量订单抢不停");
        // Builds the share link from the sharer's id, URL-encoded trimmed nickname, avatar, order
        // id and serial, URL-encoded type name and region.
        String url = "https://interface.service.example/tos-server/wx_wxqd_share.html?shareUserId=";
        url += TosUserInfo.getInstance().getId();
        url += "&name=";
        url += EncodeUtils.urlEncode(TosUserInfo.getInstance().getNickname().trim());
        url += "&user_img=";
        url += TosUserInfo.getInstance().getAvator();
        url += "&oid=";
        url += tosGoodsOrder.getId();
        url += "&orderSn=";
        url += tosGoodsOrder.getOrderSn();
        url += "&type=";
        url += EncodeUtils.urlEncode(tosGoodsOrder.getTypeName());
        // The region is the last comma-separated part of the location after one character is
        // removed everywhere. For example, a location of "A,B,C" gives "C", and a location with no
        // comma gives the whole string.
        String[] region = tosGoodsOrder.getLocation().replace("市", "").split(",");
        url += "&region=";
        url += EncodeUtils.urlEncode(region[region.length - 1]);
        mSharePopWindow.setShareUrl(url);
        mSharePopWindow.showAtBottom(getWindow().getDecorView());
    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Builds a new confirmation dialog on every call. The positive button calls the presenter to
     * delete or to cancel, chosen by isDelete, and then dismisses the dialog.
     */
    private void commonDialog(int orderId, boolean isDelete) {
        NewCommonDialog dialog = new NewCommonDialog(mContext);
        TextView dialogContent = dialog.getDialogContent();
        if (isDelete) {
            dialogContent.setText("确定删除该订单吗？");
        } else {
            dialogContent.setText("确定取消该订单吗？");
        }
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    mPresenter.deleteOrder(orderId);
                } else {
                    mPresenter.cancelOrder(orderId);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Same confirmation flow with the cancel wording, but the positive button calls the
     * presenter's repair-order cancel instead of the plain cancel.
     */
    private void commonDialog(int orderId) {
        NewCommonDialog dialog = new NewCommonDialog(mContext);
        dialog.getDialogContent().setText("确定取消该订单吗？");

        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.cancelRepairOrder(orderId);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The positive button dials a fixed support number through the system phone page and does not
     * send a refund request.
     */
    private void refundDialog() {
        RefundMoneyDialog dialog = new RefundMoneyDialog(mContext);
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goSystemPhonePage(mContext, "000-00000000");
                dialog.dismiss();
            }
        });
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 获取订单权限
     * @param orderId 订单Id
     */
    private void getOrderPermissionRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderPermissionUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(5, request, false, false);
    }

    private void parseOrderPermissionResult(BaseEntity baseEntity) {
        // Round-trips the response data through a JSON string to get a JSONObject. When the data
        // holds no object the result is null, and that case means the viewer may grab the order.
        final JSONObject content = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        if (content == null) {
            mOrderPopupWindow.setMsg("是否确定抢单？")
                    .setLeftButton("取消", null)
                    .setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only user type 2 may grab. The presenter receives the static text
                            // type as the new status mode, and any other user type gets a toast
                            // pointing to certification.
                            if (TosUserInfo.getInstance().getUserType() == 2) {
                                mPresenter.changeOrderStatus(tosGoodsOrder.getId(), MajorFragment.mTextType);
                            } else {
                                ToastUtils.showShortToast("维修派单，只有认证合作商可以抢单，请前往“我的”页面进行资质认证！");
                            }
                        }
                    }).showAtCenter(ll_root);
        } else {
            mPermissionPopupWindow.setMsg("您当前还没有该维修类目的接单权限，赶快去示例学院学习")
                    .setLeftButton("取消", null)
                    .setRightButton("学习", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id for the study page is read from the permission response only
                            // when the button is tapped.
                            int id = content.getIntValue("id");
                            Navigation.goCollegeDetailPage(mContext, id);
                        }
                    }).showAtCenter(ll_root);
        }
    }

    /**
     * 取消订单接口
     * @param orderId 订单id
     * @param goodsId 商品id
     * @param cancelReason 取消原因
     * @param cancelRemark 取消备注
     */
    private void postCancelOrderRequest(final int orderId, int goodsId, String cancelReason, String cancelRemark) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCancelOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("goodsId", goodsId);
        request.add("cancelReason", cancelReason);
        request.add("cancelRemark", cancelRemark);
        doHttpRequest(6, request, false, false);
    }

    private void parseCancelOrderResult() {
        ToastUtils.showShortToast("取消成功");
        finish();
    }

    /**
     * 退回接单接口
     * @param orderId 订单Id
     */
    private void postReturnOrderRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postReturnOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(12, request, false, false);
    }

    private void parseReturnOrderResult() {
        ToastUtils.showShortToast("退回成功");
        this.finish();
    }

    /**
     * 记录
     * @param orderId 订单ID
     * @param articleId 文章id
     * @param type 类型
     * @param createTime 创建时间
     */
    private void postOrderCollegeRecordRequest(int orderId, int articleId, int type, long createTime) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postOrderCollegeRecordUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("articleId", articleId);
        request.add("type", type);
        request.add("createTime", createTime);
        doHttpRequest(13, request, false, false);
    }

    /**
     * 百科是否有内容
     * @param orderId 订单ID
     * @param typeId 类型ID
     * @param orderType 服务类型
     * @param notices 1:前须知 2：资料
     */
    private void getOrderCollegeIsEmptyRequest(int orderId, int typeId, int orderType, int notices) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderCollegeIsEmptyUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("typeId", typeId);
        request.add("orderType", orderType);
        request.add("notices", notices);
        doHttpRequest(14, request, false, false);
    }

    private void parseOrderCollegeRecordResult() {

    }

    private void parseOrderCollegeIsEmptyResult(BaseEntity baseEntity) {
        // The data is expected to print as an integer. A value of 1 shows the entry with an icon
        // and label chosen by notice type and service type, and any other value makes it
        // INVISIBLE.
        int dataContent = Integer.parseInt(baseEntity.data.toString());
        // Checks the bound views for null before touching them.
        if (ll_notice != null && iv_notice != null && tv_notice != null) {
            if (dataContent == 1) {
                ll_notice.setVisibility(View.VISIBLE);
                if (mNoticeType == 1) {
                    if (mServiceType == 1) {
                        iv_notice.setImageResource(R.mipmap.order_detail_notice);
                        tv_notice.setText("安装前须知");
                    } else if (mServiceType == 2) {
                        iv_notice.setImageResource(R.mipmap.order_detail_notice);
                        tv_notice.setText("维修前须知");
                    }
                } else if (mNoticeType == 2) {
                    if (mServiceType == 1) {
                        iv_notice.setImageResource(R.mipmap.order_detail_stuffs);
                        tv_notice.setText("安装资料");
                    } else if (mServiceType == 2) {
                        iv_notice.setImageResource(R.mipmap.order_detail_stuffs);
                        tv_notice.setText("维修资料");
                    }
                }
            } else {
                ll_notice.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * 服务，获取订单群聊ID
     * @param orderId 订单Id
     */
    private void getGroupChatIdRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGroupChatIdUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(15, request, false, false);
    }

    private void parseGroupChatIdResult(BaseEntity baseEntity) {
        // A non-null data value is taken as the chat id and opens the group chat with type 2; null
        // falls through to the phone contact request for the same order.
        if (baseEntity.data != null) {
            String groupId = baseEntity.data.toString();
            Navigation.goGroupChatPage(mContext, 2, groupId, false);
        } else {
            getContactServiceRequest(orderId);
        }
    }

    /**
     * 获取活动展示，判断是否已确认协议
     */
    private void getActivityShowRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getActivityShowUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(7, request, false, false);
    }

    private void parseActivityShowResult(BaseEntity baseEntity) {
        JSONObject content = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        // When agreementNew is 0 the agreement dialog opens with type 1 or 2 from the order's
        // return type; any other return type keeps the dialog's previous type. Any other flag goes
        // straight to the permission check, and null content does nothing.
        if (content != null) {
            int flag = content.getIntValue("agreementNew");
            if (flag == 0) {//未确认
                if (tosGoodsOrder.getReturnType() == 1) {
                    mAgreementDialog.setType(1);
                }
                if (tosGoodsOrder.getReturnType() == 2) {
                    mAgreementDialog.setType(2);
                }
                mAgreementDialog.show();
            } else {//已确认
                getOrderPermissionRequest(tosGoodsOrder.getId());
            }
        }
    }

    /**
     * 关闭弹层
     * @param positionType 弹层类型
     */
    private void getActivityCloseRequest(int positionType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getActivityCloseUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("positionType", positionType);
        doHttpRequest(8, request, false, false);
    }

    /**
     * 联系客服
     * @param orderId 订单ID
     */
    private void getContactServiceRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getContactServiceUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(9, request, false, false);
    }

    private void parseContactServiceResult(BaseEntity baseEntity) {
        final String content = baseEntity.data == null ? "" : baseEntity.data.toString();
        // A missing or empty number shows no dialog and gives no other feedback.
        if (content.length() > 0) {
            mCallDialog.setTitle("联系客服")
                    .setMsg(content)
                    .setRightButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goSystemPhonePage(mContext, content);
                        }
                    }).setLeftButton("取消", null)
                    .showAtCenter(ll_root);
        }
    }

    /**
     * 取消挂起
     * @param orderId 订单ID
     */
    private void getHangupCancelRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getHangupCancelUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(10, request, false, false);
    }

    private void parseHangupCancelResult() {
        //更新状态
        tosGoodsOrder.setHangUpStatus(0);
        ToastUtils.showShortToast("取消成功");
        updateBottomButton();
        updateFragmentView();
    }

    /**
     * 拒绝备件报价
     * @param orderId 订单ID
     */
    private void getRepairRejectRequest(final int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getRepairRejectUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(11, request, false, false);
    }

    private void parseRepairRejectResult() {
        tosGoodsOrder.setSparePartOrderStatus(3);
        ToastUtils.showShortToast("拒绝成功");
        updateButton();
        updateFragmentView();
    }

    /**
     * 请求
     */
    private void doHttpRequest(int what, Request<BaseEntity> request, boolean isCancel, boolean isNeed) {
        if (NetworkUtils.isConnected()) {
            // The activity itself is the listener, and the what code is the only way its callbacks
            // can tell which request a response belongs to.
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, isCancel, isNeed, false);
        } else {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what == 5) {//订单权限
            if ("200".equals(entity.status)) {
                parseOrderPermissionResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 6) {//取消订单接口
            if ("200".equals(entity.status)) {
                parseCancelOrderResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 7) {//活动展示
            if ("200".equals(entity.status)) {
                parseActivityShowResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 8) {//点击关闭，无需处理
        } else if (what == 9) {//联系客服
            if ("200".equals(entity.status)) {
                parseContactServiceResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 10) {//取消挂起
            if ("200".equals(entity.status)) {
                parseHangupCancelResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 11) {//拒绝备件报价
            if ("200".equals(entity.status)) {
                parseRepairRejectResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 12) {//退回接单接口
            if ("200".equals(entity.status)) {
                parseReturnOrderResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 13) {//百科记录
            if ("200".equals(entity.status)) {
                parseOrderCollegeRecordResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 14) {//百科判断是否展示
            if ("200".equals(entity.status)) {
                parseOrderCollegeIsEmptyResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 15) {//服务，获取订单群聊ID
            if ("200".equals(entity.status)) {
                parseGroupChatIdResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 5) {//订单权限
            Logger.e(response.getException(), "onFailed");
        } else if (what == 6) {//取消订单接口
            Logger.e(response.getException(), "onFailed");
        } else if (what == 7) {//活动展示
            Logger.e(response.getException(), "onFailed");
        } else if (what == 8) {//点击关闭
            Logger.e(response.getException(), "onFailed");
        } else if (what == 9) {//联系客服
            Logger.e(response.getException(), "onFailed");
        } else if (what == 10) {//取消挂起
            Logger.e(response.getException(), "onFailed");
        } else if (what == 11) {//拒绝备件报价
            Logger.e(response.getException(), "onFailed");
        } else if (what == 12) {//退回接单接口
            Logger.e(response.getException(), "onFailed");
        } else if (what == 13) {//百科记录
            Logger.e(response.getException(), "onFailed");
        } else if (what == 14) {//百科判断是否展示
            Logger.e(response.getException(), "onFailed");
        } else if (what == 15) {//服务，获取订单群聊ID
            Logger.e(response.getException(), "onFailed");
        }
    }

    /**
     * These contract callbacks are empty, so presenter calls to show messages, loading state or
     * launch intents have no effect in this activity.
     */
    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
