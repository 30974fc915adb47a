/*
 * Shows one repair order's details and keeps them current. On each start it sends a GET request
 * for the order through the activity's shared request queue, or, when a refresh is skipped,
 * resumes the countdown it saved. The JSON reply becomes an OrderDetailBean, which is kept in
 * mDetailBean and spread over the status, order, service, repair, phone, express and
 * return-address sections. Click handlers read that stored bean to copy numbers, place calls or
 * show popups. Views are bound in onCreateView, adapters and popups are built in onActivityCreated
 * before any listener is attached, and the host activity supplies the appointment and
 * overtime-reason listeners.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.ScreenUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderDetailRepairAdapter;
import com.melvolio.o2o.adapter.OrderDetailStatusAdapter;
import com.melvolio.o2o.adapter.OrderMediaAdapter;
import com.melvolio.o2o.app.utils.DownloadAsyncTask;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TimeCountUtils;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.OrderDetailBean;
import com.melvolio.o2o.mvp.model.entity.OrderDetailRepairBean;
import com.melvolio.o2o.mvp.model.entity.OrderDetailStatusBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.dialog.EncryptCallDialog;
import com.melvolio.o2o.mvp.ui.popwindow.ServicePricePopup;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * The fragment is the click listener for all of its views and for the overtime popup's buttons,
 * and it receives network replies through the OnResponseListener callbacks below. Its parsed order
 * state lives in mDetailBean, and its countdown state lives in mCountUtils and mCountsDeadline.
 */
public class OrderDetailFragment extends BaseFragment implements OnResponseListener<JSONObject> {

    /**
     * Read by onStart. When it is false, that one start skips the request, resumes any saved
     * countdown and sets the flag back to true, so the next start refreshes again. Because it is
     * static and public, other classes can set it, and every instance shares it.
     */
    public static boolean isNeedRefresh = true;
    //--------------------------------------------------订单状态
    @BindView(R.id.rv_order_status)
    RecyclerView rv_order_status;
    //--------------------------------------------------订单数据
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_people)
    TextView tv_order_people;
    @BindView(R.id.tv_order_nature)
    TextView tv_order_nature;
    @BindView(R.id.tv_order_counts)
    TextView tv_order_counts;
    @BindView(R.id.tv_order_serial)
    TextView tv_order_serial;
    @BindView(R.id.tv_order_unlock)
    TextView tv_order_unlock;
    @BindView(R.id.tv_order_device)
    TextView tv_order_device;
    @BindView(R.id.tv_order_serves)
    TextView tv_order_serves;
    @BindView(R.id.tv_order_prices)
    TextView tv_order_prices;
    @BindView(R.id.tv_order_repeat)
    TextView tv_order_repeat;
    @BindView(R.id.tv_order_hidden)
    TextView tv_order_hidden;
    @BindView(R.id.ll_order_counts)
    LinearLayout ll_order_counts;
    @BindView(R.id.ll_order_entire)
    LinearLayout ll_order_entire;
    /**
     * The running countdown, or null when none is running. It is cancelled and cleared in onStop
     * and before each new countdown, so at most one timer is ever live.
     */
    private TimeCountUtils mCountUtils;
    /**
     * The SystemClock.elapsedRealtime() value at which the countdown ends, or 0 when none is
     * pending. The elapsed-time base lets onStart work out the remaining time after the fragment
     * was stopped, without depending on the wall clock.
     */
    private long mCountsDeadline;
    //--------------------------------------------------服务数据
    @BindView(R.id.tv_serve_contact)
    TextView tv_serve_contact;
    @BindView(R.id.tv_serve_contact_call)
    TextView tv_serve_contact_call;
    @BindView(R.id.tv_serve_timings)
    TextView tv_serve_timings;
    @BindView(R.id.tv_serve_dignity)
    TextView tv_serve_dignity;
    @BindView(R.id.tv_serve_address)
    TextView tv_serve_address;
    @BindView(R.id.ll_serve_appoint)
    LinearLayout ll_serve_appoint;
    @BindView(R.id.tv_serve_appoint)
    TextView tv_serve_appoint;
    @BindView(R.id.tv_serve_appoint_time)
    TextView tv_serve_appoint_time;
    @BindView(R.id.ll_serve_remarks)
    LinearLayout ll_serve_remarks;
    @BindView(R.id.tv_serve_remarks)
    TextView tv_serve_remarks;
    @BindView(R.id.tv_serve_hidden)
    TextView tv_serve_hidden;
    @BindView(R.id.ll_serve_entire)
    LinearLayout ll_serve_entire;
    //--------------------------------------------------维修数据
    @BindView(R.id.tv_repair_faults)
    TextView tv_repair_faults;
    @BindView(R.id.tv_repair_method)
    TextView tv_repair_method;
    @BindView(R.id.tv_repair_detail)
    TextView tv_repair_detail;
    @BindView(R.id.tv_repair_height)
    TextView tv_repair_height;
    @BindView(R.id.tv_repair_device)
    TextView tv_repair_device;
    @BindView(R.id.tv_repair_stands)
    TextView tv_repair_stands;
    @BindView(R.id.rv_repair_proofs)
    RecyclerView rv_repair_proofs;
    @BindView(R.id.tv_repair_stores)
    TextView tv_repair_stores;
    @BindView(R.id.ll_repair_leaves)
    LinearLayout ll_repair_leaves;
    @BindView(R.id.tv_repair_leaves)
    TextView tv_repair_leaves;
    @BindView(R.id.tv_repair_hidden)
    TextView tv_repair_hidden;
    @BindView(R.id.ll_repair_entire)
    LinearLayout ll_repair_entire;
    //--------------------------------------------------电话数据
    @BindView(R.id.view_phone_line)
    View view_phone_line;
    @BindView(R.id.tv_phone_accepts)
    TextView tv_phone_accepts;
    @BindView(R.id.tv_phone_accepts_call)
    TextView tv_phone_accepts_call;
    @BindView(R.id.tv_phone_artisan)
    TextView tv_phone_artisan;
    @BindView(R.id.tv_phone_artisan_call)
    TextView tv_phone_artisan_call;
    @BindView(R.id.tv_phone_repair)
    TextView tv_phone_repair;
    @BindView(R.id.rv_phone_repair)
    RecyclerView rv_phone_repair;
    @BindView(R.id.tv_phone_service)
    TextView tv_phone_service;
    @BindView(R.id.tv_phone_service_call)
    TextView tv_phone_service_call;
    @BindView(R.id.tv_phone_hidden)
    TextView tv_phone_hidden;
    @BindView(R.id.ll_phone_entire)
    LinearLayout ll_phone_entire;
    //--------------------------------------------------快递数据
    @BindView(R.id.view_fedex_line)
    View view_fedex_line;
    @BindView(R.id.tv_fedex_sending)
    TextView tv_fedex_sending;
    @BindView(R.id.tv_fedex_company)
    TextView tv_fedex_company;
    @BindView(R.id.tv_fedex_numbers)
    TextView tv_fedex_numbers;
    @BindView(R.id.tv_fedex_repeat)
    TextView tv_fedex_repeat;
    @BindView(R.id.tv_fedex_hidden)
    TextView tv_fedex_hidden;
    @BindView(R.id.ll_fedex_entire)
    LinearLayout ll_fedex_entire;
    //--------------------------------------------------返厂地址
    @BindView(R.id.view_recall_line)
    View view_recall_line;
    @BindView(R.id.tv_recall_fitting)
    TextView tv_recall_fitting;
    @BindView(R.id.tv_recall_address)
    TextView tv_recall_address;
    @BindView(R.id.tv_recall_contact)
    TextView tv_recall_contact;
    @BindView(R.id.tv_recall_contact_call)
    TextView tv_recall_contact_call;
    @BindView(R.id.ll_recall_fitting)
    LinearLayout ll_recall_fitting;
    @BindView(R.id.ll_recall_address)
    LinearLayout ll_recall_address;
    @BindView(R.id.ll_recall_contact)
    LinearLayout ll_recall_contact;
    @BindView(R.id.tv_recall_hidden)
    TextView tv_recall_hidden;

    @BindView(R.id.ll_recall_entire)
    LinearLayout ll_recall_entire;
    //--------------------------------------------------凭证寄回地址
    @BindView(R.id.tv_accept_fitting)
    TextView tv_accept_fitting;
    @BindView(R.id.tv_accept_address)
    TextView tv_accept_address;
    @BindView(R.id.tv_accept_contact)
    TextView tv_accept_contact;
    @BindView(R.id.tv_accept_contact_call)
    TextView tv_accept_contact_call;
    @BindView(R.id.ll_accept_fitting)
    LinearLayout ll_accept_fitting;
    @BindView(R.id.ll_accept_address)
    LinearLayout ll_accept_address;
    @BindView(R.id.ll_accept_contact)
    LinearLayout ll_accept_contact;
    //--------------------------------------------------超时弹窗
    private EasyPopup mOverTimePopup;
    private TextView tv_overtime_called;
    private TextView tv_overtime_phones;
    private TextView tv_overtime_affirm;
    private TextView tv_overtime_cancel;
    private TextView tv_overtime_finish;
    //--------------------------------------------------初始化数据
    private int mOrderId;
    private DownloadAsyncTask mDownloadTask;
    /**
     * The most recent detail that parsed to a non-null bean. It stays null until the first
     * successful reply, which is why most click cases return early when it is null.
     */
    private OrderDetailBean mDetailBean;
    private ServicePricePopup mPricePopup;
    private EncryptCallDialog mCallDialog;
    private OnClickReasonsListener mOnClickReasonsListener;
    private OnClickAppointListener mOnClickAppointListener;
    /**
     * Supplied by the host through setTosGoodsOrder and handed to the price popup on each price
     * click. If the host never sets it, the popup receives null.
     */
    private TosGoodsOrder mGoodsOrder;
    public void setTosGoodsOrder(TosGoodsOrder goodsOrder)
    {
        mGoodsOrder=goodsOrder;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_order_detail_2, container, false);
        // Fills every @BindView field from the inflated view. The init methods called from
        // onActivityCreated rely on these fields, so this binding must happen before them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initData creates the adapters and finds the overtime popup's views,
        // and initListener then attaches handlers to them. Calling initListener first would
        // dereference null fields.
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag starts as true, so the first start always requests the detail. mOrderId is
        // already set, because onActivityCreated runs before onStart.
        if (isNeedRefresh) {
            getOrderDetailRequest(mOrderId);
        } else {
            isNeedRefresh = true;
            // The remaining time is the saved deadline minus the current elapsed time. For
            // example, a deadline of 5,000,000 with a current value of 4,400,000 restarts a
            // 600,000 ms (10-minute) countdown. A result of zero or less takes the overtime branch
            // in startCountsTimer.
            if (mCountsDeadline > 0 && mDetailBean != null)
                startCountsTimer(mCountsDeadline - SystemClock.elapsedRealtime(), mDetailBean);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The countdown is rebuilt by setCountsData after a fresh detail response, or resumed in
        // onStart when that refresh is skipped. While the
        // view is stopped no timer keeps running or calls back into hidden views.
        if (mCountUtils!=null)
        {
            mCountUtils.cancel();
            mCountUtils=null;
        }
    }

    /**
     * No setup happens here; the RecyclerViews and the popup are configured from initData.
     */
    private void initView() {
    }

    //--------------------------------------------------监听器
    private void initListener() {
        tv_order_repeat.setOnClickListener(this);
        tv_order_prices.setOnClickListener(this);
        tv_repair_stores.setOnClickListener(this);
        tv_fedex_repeat.setOnClickListener(this);
        tv_serve_contact_call.setOnClickListener(this);
        tv_serve_address.setOnClickListener(this);
        tv_serve_appoint_time.setOnClickListener(this);
        tv_phone_artisan_call.setOnClickListener(this);
        tv_phone_accepts_call.setOnClickListener(this);
        tv_phone_service_call.setOnClickListener(this);
        tv_recall_contact_call.setOnClickListener(this);
        tv_accept_contact_call.setOnClickListener(this);
        //超时弹窗
        tv_overtime_phones.setOnClickListener(this);
        tv_overtime_affirm.setOnClickListener(this);
        tv_overtime_cancel.setOnClickListener(this);
        tv_overtime_finish.setOnClickListener(this);
        //隐藏展开
        tv_order_hidden.setOnClickListener(this);
        tv_serve_hidden.setOnClickListener(this);
        tv_repair_hidden.setOnClickListener(this);
        tv_phone_hidden.setOnClickListener(this);
        tv_fedex_hidden.setOnClickListener(this);
        tv_recall_hidden.setOnClickListener(this);
        // A proof tap opens the large-image viewer with the tapped position and the whole proof
        // URL list, which is the same list the adapter displays.
        mProofsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mProofsAdapter.onItemClick: " + position);
                Navigation.goShowBigImage(mContext, position, mProofsList);
            }
        });
        mRepairAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mRepairAdapter.onItemClick: " + position);
                // The position indexes mRepairList, the list the adapter was built on. The help
                // document's path is appended to the H5 domain and opened in a web page.
                String docUrl = mRepairList.get(position).getDocUrl();
                Navigation.goWebViewPageWithID(mContext, Api.APP_DOMAIN_H5 + docUrl, false, 4, "维修帮助");
            }
        });
    }

    private void initData() {
        // The fragment must be created with an arguments Bundle. Bundle.getInt returns 0 when the
        // "orderId" key is absent.
        mOrderId = getArguments().getInt("orderId");
        mDownloadTask=new DownloadAsyncTask(mContext);
        mPricePopup=new ServicePricePopup(getContext(),R.layout.popup_service_price);
        mCallDialog = new EncryptCallDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_encrypt_call);
        // Each init method creates a list and an adapter that holds that same list. Later, the
        // set* methods clear and refill these lists in place and notify the adapter, so the list
        // fields must never be replaced with new objects.
        initStatusData();
        initProofsData();
        initRepairData();
        initCountsData();
    }

    //--------------------------------------------------初始化
    private OrderDetailStatusAdapter mStatusAdapter;
    private List<OrderDetailStatusBean> mStatusList;
    private void initStatusData() {
        mStatusList = new ArrayList<>();
        mStatusAdapter = new OrderDetailStatusAdapter(R.layout.item_order_detail_status, mStatusList);
        rv_order_status.setAdapter(mStatusAdapter);
        // Status steps are laid out horizontally. Turning off nested scrolling makes the list move
        // with its scrolling parent instead of capturing scroll gestures itself.
        rv_order_status.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv_order_status.setNestedScrollingEnabled(false);
        rv_order_status.setHasFixedSize(true);
    }

    private OrderMediaAdapter mProofsAdapter;
    private List<String> mProofsList;

    private void initProofsData() {
        mProofsList = new ArrayList<>();
        mProofsAdapter = new OrderMediaAdapter(R.layout.item_order_media, mProofsList, "photo");
        rv_repair_proofs.setAdapter(mProofsAdapter);
        // The decoration is given 3, matching the GridLayoutManager's span count below, and 2 dp
        // for two spacing values, converted to pixels.
        rv_repair_proofs.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2),0,0));
        rv_repair_proofs.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_repair_proofs.setNestedScrollingEnabled(false);
        rv_repair_proofs.setHasFixedSize(true);
    }

    private OrderDetailRepairAdapter mRepairAdapter;
    private List<OrderDetailRepairBean> mRepairList;

    private void initRepairData() {
        mRepairList = new ArrayList<>();
        mRepairAdapter = new OrderDetailRepairAdapter(R.layout.item_order_detail_repair, mRepairList);
        rv_phone_repair.setAdapter(mRepairAdapter);
        rv_phone_repair.setLayoutManager(new LinearLayoutManager(mContext));
        rv_phone_repair.setNestedScrollingEnabled(false);
        rv_phone_repair.setHasFixedSize(true);
    }

    private void initCountsData() {
        // The popup's width is four-fifths of the screen width, computed in integer pixels; a 1080
        // px screen gives 4320 / 5 = 864 px. Its height wraps its content, and touching outside it
        // is enabled while the background is dimmed.
        mOverTimePopup = EasyPopup.create().setWidth(ScreenUtils.getScreenWidth() * 4 / 5).setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(mContext, R.layout.popup_over_time)
                .setFocusAndOutsideEnable(true).setBackgroundDimEnable(true).apply();
        tv_overtime_called = mOverTimePopup.findViewById(R.id.tv_overtime_called);
        tv_overtime_phones = mOverTimePopup.findViewById(R.id.tv_overtime_phones);
        tv_overtime_affirm = mOverTimePopup.findViewById(R.id.tv_overtime_affirm);
        tv_overtime_cancel = mOverTimePopup.findViewById(R.id.tv_overtime_cancel);
        tv_overtime_finish = mOverTimePopup.findViewById(R.id.tv_overtime_finish);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id. Cases that need order data return rather than break
        // when no detail has arrived yet.
        switch (v.getId()) {
            case R.id.tv_order_repeat://复制订单号
                if (mDetailBean == null) return;
                ClipboardUtils.copyText(mDetailBean.getOrderNo());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_order_prices://查看订单价格
                // location[1] is the top edge of the price view on screen. If there is more room
                // above it than the popup's height, the popup sits directly above; otherwise it
                // sits 17 dp below that top edge. In both cases the popup's right edge lines up
                // with the view's left edge. For example, a view at (600, 900) with a 400×300
                // popup gives 900 > 300, so the popup is shown at (200, 600).
                int[] location=new int[2];
                v.getLocationOnScreen(location);
                // The popup receives the order and is measured before its width and height are
                // read for placement.
                mPricePopup.setGoodsOrder(mGoodsOrder);
                mPricePopup.measureWidthHeight();
                if (location[1]>mPricePopup.getPopupHeight())
                {
                    mPricePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,location[0]-mPricePopup.getPopupWidth(),location[1]-mPricePopup.getPopupHeight());
                }else {
                    mPricePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.NO_GRAVITY,location[0]-mPricePopup.getPopupWidth(),location[1]+SizeUtils.dp2px(17));
                }
                break;
            case R.id.tv_repair_stores://下载凭证图片
                // Downloading starts only when the order has at least one proof image. The URL
                // list passed in is the same one the proofs grid displays.
                if (mProofsList.size()>0)
                {
                    mDownloadTask.setUrlList(mProofsList).execute();
                }
                break;
            case R.id.tv_fedex_repeat://复制快递单号
                if (mDetailBean == null) return;
                ClipboardUtils.copyText(mDetailBean.getRepairExpressVo().getExpressNumber());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_serve_contact_call://打电话
                if (mDetailBean == null) return;
                // The calling type is 1 for the service contact here and in the overtime popup, 2
                // for the verification-code recipient and 3 for the repair technician. The dialog
                // receives this type together with the order id and the called number.
                if (mDetailBean.getOrderStatus() == 7) return;//未接单不能加密通话
                // One dialog instance is reused for every encrypted call, so the order id, number
                // and type are all set again before each show.
                mCallDialog.setOrderId(mOrderId);
                mCallDialog.setCalledNum(mDetailBean.getRecipientsPhoneNum());
                mCallDialog.setCallingType(1);
                mCallDialog.show();
                break;
            case R.id.tv_serve_address://查看地址
                Navigation.goMapPage(mContext, mOrderId);
                break;
            case R.id.tv_serve_appoint_time://要求预约时间
                if (mOnClickAppointListener != null) mOnClickAppointListener.onClickAppoint();
                break;
            case R.id.tv_phone_artisan_call://维修师傅电话
                if (mDetailBean == null) return;
                mCallDialog.setOrderId(mOrderId);
                mCallDialog.setCalledNum(mDetailBean.getSupportConnection());
                mCallDialog.setCallingType(3);
                mCallDialog.show();
                break;
            case R.id.tv_phone_accepts_call://验证码接收人电话
                if (mDetailBean == null) return;
                if (mDetailBean.getOrderStatus() == 7) return;//未接单不能加密通话
                mCallDialog.setOrderId(mOrderId);
                mCallDialog.setCalledNum(mDetailBean.getCheckCodeRecipientPhone());
                mCallDialog.setCallingType(2);
                mCallDialog.show();
                break;
            case R.id.tv_phone_service_call://客服电话
                if (mDetailBean == null) return;
                // The customer-service number is dialled directly, not through the encrypted-call
                // dialog, and without the status check that other call cases apply.
                PhoneUtils.dial(mDetailBean.getPhone());
                break;
            case R.id.tv_recall_contact_call://接洽人电话
                if (mDetailBean == null) return;
                if (mDetailBean.getOrderStatus() == 7) return;//未接单不能拨打
                // The return-address and voucher contacts are also dialled directly, but only once
                // the order is past status 7.
                PhoneUtils.dial(mDetailBean.getFirmRecallAddress().getContactsPhone());
                break;
            case R.id.tv_accept_contact_call://接受人电话
                if (mDetailBean == null) return;
                if (mDetailBean.getOrderStatus() == 7) return;//未接单不能拨打
                PhoneUtils.dial(mDetailBean.getVoucherSendBackAddress().getContactsPhone());
                break;
            // No status-7 check is needed here: this popup is only shown for a countdown that
            // setCountsData starts, which requires status 8.
            case R.id.tv_overtime_phones://超时弹窗打电话
                // Each overtime popup button first dismisses the popup, then performs its action.
                mOverTimePopup.dismiss();
                mCallDialog.setOrderId(mOrderId);
                mCallDialog.setCalledNum(mDetailBean.getRecipientsPhoneNum());
                mCallDialog.setCallingType(1);
                mCallDialog.show();
                break;
            case R.id.tv_overtime_affirm://超时弹窗说明原因
                mOverTimePopup.dismiss();
                // The reason and appointment actions are handled by the host through listeners. If
                // no listener is set, the click only dismisses the popup.
                if (mOnClickReasonsListener != null) mOnClickReasonsListener.onClickReasons();
                break;
            case R.id.tv_overtime_cancel://超时弹窗取消
                mOverTimePopup.dismiss();
                break;
            case R.id.tv_overtime_finish://超时弹窗要求预约时间
                mOverTimePopup.dismiss();
                if (mOnClickAppointListener != null) mOnClickAppointListener.onClickAppoint();
                break;
            case R.id.tv_order_hidden://收起展开
                // Each section toggle keeps its label in step with its content's visibility: "收起"
                // while expanded and "展开" while collapsed. setPhoneData, setFedexData and
                // setRecallData test for "收起" to decide whether to re-show content, so changing
                // one of these strings without the other breaks that behaviour.
                if (ll_order_entire.getVisibility() == View.VISIBLE) {
                    tv_order_hidden.setText("展开");
                    ll_order_entire.setVisibility(View.GONE);
                } else {
                    tv_order_hidden.setText("收起");
                    ll_order_entire.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_serve_hidden://收起展开
                if (ll_serve_entire.getVisibility() == View.VISIBLE) {
                    tv_serve_hidden.setText("展开");
                    ll_serve_entire.setVisibility(View.GONE);
                } else {
                    tv_serve_hidden.setText("收起");
                    ll_serve_entire.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_repair_hidden://收起展开
                if (ll_repair_entire.getVisibility() == View.VISIBLE) {
                    tv_repair_hidden.setText("展开");
                    ll_repair_entire.setVisibility(View.GONE);
                } else {
                    tv_repair_hidden.setText("收起");
                    ll_repair_entire.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_phone_hidden://收起展开
                if (ll_phone_entire.getVisibility() == View.VISIBLE) {
                    tv_phone_hidden.setText("展开");
                    ll_phone_entire.setVisibility(View.GONE);
                } else {
                    tv_phone_hidden.setText("收起");
                    ll_phone_entire.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_fedex_hidden://收起展开
                if (ll_fedex_entire.getVisibility() == View.VISIBLE) {
                    tv_fedex_hidden.setText("展开");
                    ll_fedex_entire.setVisibility(View.GONE);
                } else {
                    tv_fedex_hidden.setText("收起");
                    ll_fedex_entire.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_recall_hidden://收起展开
                if (ll_recall_entire.getVisibility() == View.VISIBLE) {
                    tv_recall_hidden.setText("展开");
                    ll_recall_entire.setVisibility(View.GONE);
                } else {
                    tv_recall_hidden.setText("收起");
                    ll_recall_entire.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    /**
     * Implemented by the host and invoked from the appointment-time button and from the overtime
     * popup's finish button.
     */
    public interface OnClickAppointListener {
        void onClickAppoint();
    }

    /**
     * Implemented by the host and invoked from the overtime popup's affirm button.
     */
    public interface OnClickReasonsListener {
        void onClickReasons();
    }

    public void setOnClickAppointListener(OnClickAppointListener onClickAppointListener) {
        mOnClickAppointListener = onClickAppointListener;
    }

    public void setOnClickReasonsListener(OnClickReasonsListener onClickReasonsListener) {
        mOnClickReasonsListener = onClickReasonsListener;
    }

    /**
     * Fills the popup's name and call label only when the bean has them, so earlier text stays
     * when a field is empty. The isShowing check keeps the popup from being shown twice, for
     * example when a refresh finds the hour already over while the popup is still open.
     */
    private void showOverTimePopup(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getRecipients() != null && (orderDetailBean.getRecipients().length() > 0))
            tv_overtime_called.setText(orderDetailBean.getRecipients());
        if (orderDetailBean.getRecipientsPhoneNum() != null && (orderDetailBean.getRecipientsPhoneNum().length() > 0))
            tv_overtime_phones.setText("打电话");
        if (!mOverTimePopup.isShowing())
            mOverTimePopup.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }
    //=====================================================================数据请求-订单详情
    public void getOrderDetailRequest(int orderId) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(Api.APP_DOMAIN_H5 + TosUrls.getInstance().getOrderDetailUrl(), RequestMethod.GET);
        request.add("orderId", orderId);
        request.add("token", TosUserInfo.getInstance().getToken());
        // The queue is a static field of OrderDetailActivity, so requests from this fragment share
        // it with whatever else the activity sends.
        OrderDetailActivity.mRequestQueue.add(1, request, this);
    }

    private void parseOrderDetailResult(Response<JSONObject> response) {
        // The reply arrives as an org.json object. It is turned back into a string and re-parsed
        // by fastjson into the bean.
        OrderDetailBean orderDetailBean = JSON.parseObject(response.get().toString(), OrderDetailBean.class);
        // A parse that yields null keeps the previous bean, so click handlers go on using the last
        // good data.
        if (orderDetailBean != null) mDetailBean = orderDetailBean;
        if (orderDetailBean != null) {
            // The countdown is handled only when the order's seller is the logged-in user. For
            // other users, setCountsData is not called, so the count row and any running timer are
            // left as they are.
            if (orderDetailBean.getSellerUserId() == TosUserInfo.getInstance().getId())
                setCountsData(orderDetailBean);
            // Each section setter reads only the bean and its own views, so the order among them
            // does not matter.
            setStatusData(orderDetailBean);
            setOrderData(orderDetailBean);
            setServeData(orderDetailBean);
            setRepairData(orderDetailBean);
            setPhoneData(orderDetailBean);
            setFedexData(orderDetailBean);
            setRecallData(orderDetailBean);
        }
    }

    private void setCountsData(final OrderDetailBean orderDetailBean) {
        // Cancelling here ensures that a second reply never leaves two timers writing to the same
        // view.
        if (mCountUtils!=null)
        {
            mCountUtils.cancel();
            mCountUtils=null;
        }
        // Cleared first so that a reply which starts no timer also stops a later skipped refresh
        // from resuming an old deadline.
        mCountsDeadline = 0;
        // A countdown applies only at status 8 and only when both the acceptance time and the
        // server timestamp are non-zero. Every other case hides the count row.
        if (orderDetailBean.getOrderStatus() == 8 && (orderDetailBean.getAccepteDate() != 0) && (orderDetailBean.getTimestamp() != 0)) {
            if (orderDetailBean.getServerSetTime() == null) {
                // The deadline is one hour (3600000 ms) after acceptance, measured against the
                // server's timestamp rather than the device clock. For example, accepted at
                // 10:00:00 with a server time of 10:20:00 leaves 2400000 ms, a 40-minute
                // countdown. A result of zero or less means the hour is already over:
                // the row hides and the overtime popup shows at once.
                long longTime = orderDetailBean.getAccepteDate() + 3600000L - orderDetailBean.getTimestamp();
                startCountsTimer(longTime, orderDetailBean);
            } else {
                ll_order_counts.setVisibility(View.GONE);//已设置预约时间
            }
        } else {
            ll_order_counts.setVisibility(View.GONE);
        }
    }

    /**
     * longTime is the remaining time in milliseconds. Both setCountsData and the resume path in
     * onStart come through here, so the expired case is handled the same way for both.
     */
    private void startCountsTimer(long longTime, final OrderDetailBean orderDetailBean) {
        if (longTime <= 0) {
            mCountsDeadline = 0;
            ll_order_counts.setVisibility(View.GONE);//接单超过1小时未设置预约时间
            showOverTimePopup(orderDetailBean);
            return;
        }
        // The deadline is saved before the timer starts, so onStop can cancel the timer and
        // onStart can later rebuild it with the right remaining time.
        mCountsDeadline = SystemClock.elapsedRealtime() + longTime;
        ll_order_counts.setVisibility(View.VISIBLE);
        // The timer ticks every 1000 ms and is given tv_order_counts to display into. The override
        // replaces its finish behaviour with the overtime handling.
        mCountUtils = new TimeCountUtils(longTime, 1000, "", "", tv_order_counts) {
            @Override
            public void onFinish() {
                // Clearing the deadline prevents a later onStart from restarting a countdown that
                // has already ended.
                mCountsDeadline = 0;
                ll_order_counts.setVisibility(View.GONE);//接单超过1小时未设置预约时间
                showOverTimePopup(orderDetailBean);
            }
        };
        mCountUtils.start();
    }

    private void setStatusData(OrderDetailBean orderDetailBean) {
        // The status steps are replaced only when the reply has at least one; a null or empty list
        // leaves the previous steps on screen.
        if (orderDetailBean.getOrderStatusList() != null && (orderDetailBean.getOrderStatusList().size() > 0)) {
            mStatusList.clear();
            mStatusList.addAll(orderDetailBean.getOrderStatusList());
            mStatusAdapter.notifyDataSetChanged();
        }
    }

    private void setOrderData(OrderDetailBean orderDetailBean) {
        // Most fields in this and the following setters are written only when present, so a
        // missing value keeps the layout's default or an earlier reply's text.
        if (orderDetailBean.getOrderNo() != null && (orderDetailBean.getOrderNo().length() > 0))
            tv_order_serial.setText(orderDetailBean.getOrderNo());
        if (orderDetailBean.getType() != null && (orderDetailBean.getType().length() > 0))
            tv_order_device.setText(orderDetailBean.getType());
        // Service type codes 0 to 3 each map to their own label; any other value shows the generic
        // "其他".
        if (orderDetailBean.getServiceType()==0)
        {
            tv_order_serves.setText("维修+调试");
        }else if (orderDetailBean.getServiceType()==1)
        {
            tv_order_serves.setText("安装+调试");
        }else if (orderDetailBean.getServiceType()==2)
        {
            tv_order_serves.setText("检测");
        }else if (orderDetailBean.getServiceType()==3)
        {
            tv_order_serves.setText("人工输出");
        }else {
            tv_order_serves.setText("其他");
        }
        if (orderDetailBean.getRepairCount() != 0)
            tv_order_number.setText(String.valueOf(orderDetailBean.getRepairCount()));
        StringBuilder stringBuilder=new StringBuilder();
        // The spec field is itself a JSON string whose "repairSpecInfo" array holds objects with
        // an "item" string. The items are joined one per line with no trailing newline, so
        // [{"item":"A"},{"item":"B"}] becomes "A\nB". If no object is parsed, or the array is
        // missing or empty, "无" is shown instead.
        com.alibaba.fastjson.JSONObject jsonObject=JSON.parseObject(orderDetailBean.getRepairSpecInfo());
        if (jsonObject!=null)
        {
            JSONArray jsonArray=jsonObject.getJSONArray("repairSpecInfo");
            if (jsonArray!=null && jsonArray.size()>0)
            {
                for (int i=0;i<jsonArray.size();i++)
                {
                    com.alibaba.fastjson.JSONObject object=jsonArray.getJSONObject(i);
                    if (object!=null)
                    {
                        if (i+1==jsonArray.size())
                        {
                            stringBuilder.append(object.getString("item"));
                        }else
                        {
                            stringBuilder.append(object.getString("item"));
                            stringBuilder.append("\n");
                        }
                    }
                }
                tv_order_nature.setText(stringBuilder.toString());
            }else
            {
                tv_order_nature.setText("无");
            }
        }else
        {
            tv_order_nature.setText("无");
        }
        if (orderDetailBean.getRepairmenCount() != 0)
            tv_order_people.setText(String.valueOf(orderDetailBean.getRepairmenCount()));
        // The payment amount is shown as received, with "¥" placed in front of it.
        if (orderDetailBean.getPaymentAmount() != null && (orderDetailBean.getPaymentAmount().length() > 0))
            tv_order_prices.setText("¥"+orderDetailBean.getPaymentAmount());
        // The lock length is shown with a "天" suffix and is left unset when it is zero.
        if (orderDetailBean.getLockLong() != 0)
            tv_order_unlock.setText(orderDetailBean.getLockLong() + "天");
    }

    private void setServeData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getRecipients() != null && (orderDetailBean.getRecipients().length() > 0))
            tv_serve_contact.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getRecipients());
        if (orderDetailBean.getRecipientsPhoneNum() != null && (orderDetailBean.getRecipientsPhoneNum().length() > 0))
            tv_serve_contact_call.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : "打电话");
        if (orderDetailBean.getAppointment() != 0)
            tv_serve_timings.setText(TimeUtils.millis2String(orderDetailBean.getAppointment()));
        if (orderDetailBean.getIdentity() != null && (orderDetailBean.getIdentity().length() > 0))
            tv_serve_dignity.setText(orderDetailBean.getIdentity());
        //门牌号可能为空
        String addressDetail;
        if (orderDetailBean.getHouseNumber() != null && (orderDetailBean.getHouseNumber().length() > 0)) {
            // The address is userAddress + publishAddress, then the house number when there is
            // one, then a space. The literal "icon" appended after that is drawn as the
            // order_detail_icon image by setResourceId.
            addressDetail = orderDetailBean.getUserAddress() + orderDetailBean.getPublishAddress() + orderDetailBean.getHouseNumber() + " ";
        } else {
            addressDetail = orderDetailBean.getUserAddress() + orderDetailBean.getPublishAddress() + " ";
        }
        tv_serve_address.setText(SpannableStringUtils.getBuilder("")
                .append(addressDetail).append("icon")
                .setResourceId(R.mipmap.order_detail_icon)
                .create()
        );
        // The appointment row appears only when a service time is set. Within it, the button for
        // requesting a new time is visible only at status 8.
        if (orderDetailBean.getServerSetTime() != null && (orderDetailBean.getServerSetTime().length() > 0)) {
            ll_serve_appoint.setVisibility(View.VISIBLE);
            tv_serve_appoint.setText(orderDetailBean.getServerSetTime());
            if (orderDetailBean.getOrderStatus() == 8)
                tv_serve_appoint_time.setVisibility(View.VISIBLE);
            else tv_serve_appoint_time.setVisibility(View.GONE);
        } else {
            ll_serve_appoint.setVisibility(View.GONE);
        }
        if (orderDetailBean.getServerSetTimeRemarks() != null && (orderDetailBean.getServerSetTimeRemarks().length() > 0)) {
            ll_serve_remarks.setVisibility(View.VISIBLE);
            tv_serve_remarks.setText(orderDetailBean.getServerSetTimeRemarks());
        } else {
            ll_serve_remarks.setVisibility(View.GONE);
        }
    }

    private void setRepairData(OrderDetailBean orderDetailBean) {
        if (orderDetailBean.getReason() != null && (orderDetailBean.getReason().length() > 0))
            tv_repair_faults.setText(orderDetailBean.getReason());
        else
            tv_repair_faults.setText("无");
        if (orderDetailBean.getSuggestion() != null && (orderDetailBean.getSuggestion().length() > 0))
            tv_repair_method.setText(orderDetailBean.getSuggestion());
        else
            tv_repair_method.setText("无");
        if (orderDetailBean.getServiceDetail() != null && (orderDetailBean.getServiceDetail().length() > 0))
            tv_repair_detail.setText(orderDetailBean.getServiceDetail());
        else
            tv_repair_detail.setText("无");
        // Height type 0 and 1 select the two height labels; any other value shows "无".
        if (orderDetailBean.getHighType() == 0)
            tv_repair_height.setText("3.5米以下");
        else if (orderDetailBean.getHighType() == 1)
            tv_repair_height.setText("3.5米以上");
        else
            tv_repair_height.setText("无");
        if (orderDetailBean.getParts() != null && (orderDetailBean.getParts().length() > 0))
            tv_repair_device.setText(orderDetailBean.getParts());
        if (orderDetailBean.getBenchmark() != null && (orderDetailBean.getBenchmark().length() > 0))
            tv_repair_stands.setText(orderDetailBean.getBenchmark());
        else
            tv_repair_stands.setText("无");
        if (orderDetailBean.getLeaveWord() != null && (orderDetailBean.getLeaveWord().length() > 0)) {
            ll_repair_leaves.setVisibility(View.VISIBLE);
            tv_repair_leaves.setText(orderDetailBean.getLeaveWord());
        } else {
            ll_repair_leaves.setVisibility(View.GONE);
        }
        // The verification-code recipient fields belong to the phone section but are filled here.
        // They follow the same status-7 placeholder rule.
        if (orderDetailBean.getCheckCodeRecipientName() != null && (orderDetailBean.getCheckCodeRecipientName().length() > 0))
            tv_phone_accepts.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getCheckCodeRecipientName());
        if (orderDetailBean.getCheckCodeRecipientPhone() != null && (orderDetailBean.getCheckCodeRecipientPhone().length() > 0))
            tv_phone_accepts_call.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : "打电话");
        // Proof images are replaced only when the reply has some, so an empty list keeps earlier
        // images visible and downloadable.
        if (orderDetailBean.getVendorDocumentImageList() != null && (orderDetailBean.getVendorDocumentImageList().size() > 0)) {
            mProofsList.clear();
            mProofsList.addAll(orderDetailBean.getVendorDocumentImageList());
            mProofsAdapter.notifyDataSetChanged();
        }
    }

    private void setPhoneData(OrderDetailBean orderDetailBean) {
        // The phone section appears only after status 7. Its content is re-expanded only when the
        // toggle label says the user left it open.
        if (orderDetailBean.getOrderStatus() != 7) {
            view_phone_line.setVisibility(View.VISIBLE);
            if (tv_phone_hidden.getText().equals("收起"))
                ll_phone_entire.setVisibility(View.VISIBLE);
            if (orderDetailBean.getSupportUser() != null && (orderDetailBean.getSupportUser().length() > 0))
                tv_phone_artisan.setText(orderDetailBean.getSupportUser());
            if (orderDetailBean.getSupportConnection() != null && (orderDetailBean.getSupportConnection().length() > 0))
                tv_phone_artisan_call.setText("打电话");
            // When help documents exist, they replace the fallback text view; otherwise only the
            // text view is shown.
            if (orderDetailBean.getRepairHelpDocList() != null && (orderDetailBean.getRepairHelpDocList().size() > 0)) {
                tv_phone_repair.setVisibility(View.GONE);
                rv_phone_repair.setVisibility(View.VISIBLE);
                mRepairList.clear();
                mRepairList.addAll(orderDetailBean.getRepairHelpDocList());
                mRepairAdapter.notifyDataSetChanged();
            } else {
                tv_phone_repair.setVisibility(View.VISIBLE);
                rv_phone_repair.setVisibility(View.GONE);
            }
            // The service label is fixed text, and only the number next to it comes from the
            // reply.
            tv_phone_service.setText("316客服");
            if (orderDetailBean.getPhone() != null && (orderDetailBean.getPhone().length() > 0))
                tv_phone_service_call.setText(orderDetailBean.getPhone());
        } else {
            view_phone_line.setVisibility(View.GONE);
            ll_phone_entire.setVisibility(View.GONE);
        }
    }

    private void setFedexData(OrderDetailBean orderDetailBean) {
        // With no express object, both the divider and the express content are hidden.
        if (orderDetailBean.getRepairExpressVo()==null)
        {
            view_fedex_line.setVisibility(View.GONE);
            ll_fedex_entire.setVisibility(View.GONE);
        }else {
            view_fedex_line.setVisibility(View.VISIBLE);
            if (tv_fedex_hidden.getText().equals("收起"))
                ll_fedex_entire.setVisibility(View.VISIBLE);
            // When both the express name and number are present, status 0 or 1 picks a sending or
            // delivered label. Any other status leaves the previous text, and if either value is
            // missing only "是" is shown.
            if (orderDetailBean.getRepairExpressVo().getExpressName()!=null && orderDetailBean.getRepairExpressVo().getExpressNumber()!=null)
            {
                if (orderDetailBean.getRepairExpressVo().getExpressStatus()==0)
                {
                    tv_fedex_sending.setText("是 寄送中");
                }else if (orderDetailBean.getRepairExpressVo().getExpressStatus()==1)
                {
                    tv_fedex_sending.setText("是 已送达");
                }
            }else {
                tv_fedex_sending.setText("是");
            }
            if (orderDetailBean.getRepairExpressVo().getExpressName() != null && (orderDetailBean.getRepairExpressVo().getExpressName().length() > 0))
                tv_fedex_company.setText(orderDetailBean.getRepairExpressVo().getExpressName());
            if (orderDetailBean.getRepairExpressVo().getExpressNumber() != null && (orderDetailBean.getRepairExpressVo().getExpressNumber().length() > 0))
                tv_fedex_numbers.setText(orderDetailBean.getRepairExpressVo().getExpressNumber());
        }
    }

    private void setRecallData(OrderDetailBean orderDetailBean) {
        // The return section is shown if either a factory return (sendBack == 1) or a voucher
        // return address applies. The two sub-blocks below are then shown or hidden on their own.
        if (orderDetailBean.getSendBack() == 1 || orderDetailBean.getVoucherSendBackAddress() != null) {
            view_recall_line.setVisibility(View.VISIBLE);
            if (tv_recall_hidden.getText().equals("收起"))
                ll_recall_entire.setVisibility(View.VISIBLE);
            if (orderDetailBean.getSendBack() == 1 && orderDetailBean.getFirmRecallAddress() != null) {
                ll_recall_fitting.setVisibility(View.VISIBLE);
                ll_recall_address.setVisibility(View.VISIBLE);
                ll_recall_contact.setVisibility(View.VISIBLE);
                tv_recall_fitting.setText("是");
                // The address is built by joining province, city, area and street with no
                // separators, for example "P" + "C" + "A" + "S" gives "PCAS".
                tv_recall_address.setText(orderDetailBean.getFirmRecallAddress().getProvinceName() +
                        orderDetailBean.getFirmRecallAddress().getCityName() +
                        orderDetailBean.getFirmRecallAddress().getAreaName() +
                        orderDetailBean.getFirmRecallAddress().getAddress());
                if (orderDetailBean.getFirmRecallAddress().getContacts() != null && (orderDetailBean.getFirmRecallAddress().getContacts().length() > 0))
                    tv_recall_contact.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getFirmRecallAddress().getContacts());
                // Unlike the service contact, this call field shows the phone number itself once
                // the order is past status 7.
                if (orderDetailBean.getFirmRecallAddress().getContactsPhone() != null && (orderDetailBean.getFirmRecallAddress().getContactsPhone().length() > 0))
                    tv_recall_contact_call.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getFirmRecallAddress().getContactsPhone());
            } else {
                ll_recall_fitting.setVisibility(View.GONE);
                ll_recall_address.setVisibility(View.GONE);
                ll_recall_contact.setVisibility(View.GONE);
            }
            if (orderDetailBean.getVoucherSendBackAddress() != null) {
                ll_accept_fitting.setVisibility(View.VISIBLE);
                ll_accept_address.setVisibility(View.VISIBLE);
                ll_accept_contact.setVisibility(View.VISIBLE);
                tv_accept_fitting.setText("是");
                tv_accept_address.setText(orderDetailBean.getVoucherSendBackAddress().getProvinceName() +
                        orderDetailBean.getVoucherSendBackAddress().getCityName() +
                        orderDetailBean.getVoucherSendBackAddress().getAreaName() +
                        orderDetailBean.getVoucherSendBackAddress().getAddress());
                if (orderDetailBean.getVoucherSendBackAddress().getContacts() != null && (orderDetailBean.getVoucherSendBackAddress().getContacts().length() > 0))
                    tv_accept_contact.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getVoucherSendBackAddress().getContacts());
                if (orderDetailBean.getVoucherSendBackAddress().getContactsPhone() != null && (orderDetailBean.getVoucherSendBackAddress().getContactsPhone().length() > 0))
                    tv_accept_contact_call.setText(orderDetailBean.getOrderStatus() == 7 ? "接单后显示" : orderDetailBean.getVoucherSendBackAddress().getContactsPhone());
            } else {
                ll_accept_fitting.setVisibility(View.GONE);
                ll_accept_address.setVisibility(View.GONE);
                ll_accept_contact.setVisibility(View.GONE);
            }
        } else {
            view_recall_line.setVisibility(View.GONE);
            ll_recall_entire.setVisibility(View.GONE);
        }
    }

    /**
     * The request-start callback from OnResponseListener, separate from the Fragment lifecycle
     * onStart above. Nothing is done when a request begins.
     */
    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {
        // Logs the URL, the request parameter names, the status code and the reply body for each
        // successful reply.
        Log.d("HttpResponseListener", "OrderDetailFragment.onSucceed.url: " + response.request().url());
        Log.d("HttpResponseListener", "OrderDetailFragment.onSucceed.keySet: " + response.request().getParamKeyValues().keySet());
        Log.d("HttpResponseListener", "OrderDetailFragment.onSucceed.responseCode: " + response.responseCode());
        Log.d("HttpResponseListener", "OrderDetailFragment.onSucceed.responseBody: " + response.get().toString());
        switch (what) {
            case 1:
                if (response.responseCode() == 200)
                    parseOrderDetailResult(response);
                break;
        }
    }

    @Override
    public void onFinish(int what) {

    }

}
