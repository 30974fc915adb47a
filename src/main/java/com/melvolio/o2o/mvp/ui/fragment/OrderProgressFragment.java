/*
 * Shows the service progress of one order as a timeline of stages: accepted, scheduled, arrived,
 * repaired or installed, and checked. onCreateView binds the views, onActivityCreated reads the
 * order id and builds the adapters and click listeners, and onStart fetches the order detail over
 * HTTP unless one refresh was suppressed. The JSON reply is parsed into an OrderProgressBean, and
 * each set...Data method turns its fields into icons, timestamps, labels and media grids. Media
 * lists and their photo/video types are kept in fields so that the item click listeners can open
 * an image viewer or a video player for the right URLs.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderMediaAdapter;
import com.melvolio.o2o.adapter.OrderProgressAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.model.entity.OrderProgressBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.OnResponseListener;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class OrderProgressFragment extends BaseFragment implements OnResponseListener<JSONObject> {

    /**
     * Static, so it is shared by every instance: when false, the next onStart skips the detail
     * request once and sets it back to true, so any later onStart reloads again.
     */
    public static boolean isNeedRefresh = true;

    /**
     * Read from the "orderId" argument in initData; Bundle.getInt yields 0 when the key is absent,
     * and that value is then sent as the orderId request parameter.
     */
    private int mOrderId;

    private TosGoodsOrder mGoodsOrder;
    public void setTosGoodsOrder(TosGoodsOrder order){
        mGoodsOrder = order;
    }

    /**
     * Each media section keeps the URL list its adapter displays, the adapter itself, and (for
     * sections whose type is detected) the "photo", "video" or "" type taken from the first entry;
     * the type stays null until a reply with media for that section has been parsed.
     */
    private List<String> mSceneList;
    private OrderMediaAdapter mSceneAdapter;
    private String mSceneType;

    private List<String> mFrontList;
    private OrderMediaAdapter mFrontAdapter;
    private String mFrontType;

    private List<String> mAfterList;
    private OrderMediaAdapter mAfterAdapter;
    private String mAfterType;

    private List<String> mCheckList;
    private OrderMediaAdapter mCheckAdapter;
    private String mCheckType;

    /**
     * Parts and proof sections have no type field because their adapters are built with a fixed
     * "photo" type.
     */
    private List<String> mPartsList;
    private OrderMediaAdapter mPartsAdapter;

    private List<String> mProofList;
    private OrderMediaAdapter mProofAdapter;

    /**
     * Rows for the custom steps of the arrive and repair stages, filled from getCustomProcess4 and
     * getCustomProcess5.
     */
    private List<OrderConfirmBean> mArriveList;
    private OrderProgressAdapter mArriveAdapter;

    private List<OrderConfirmBean> mRepairList;
    private OrderProgressAdapter mRepairAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to container, as fragments must, and
        // ButterKnife then fills every @BindView field from it; no bound view may be used before
        // this returns.
        View view = inflater.inflate(R.layout.fragment_order_progress, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Order matters here: initData creates the adapters that initListener attaches listeners
        // to, so swapping them would dereference null adapters.
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void onStart() {
        super.onStart();

        // onStart runs after onActivityCreated, so mOrderId is already set; it also runs again on
        // each return to the screen, which is why every set...Data step clears its lists before
        // refilling them.
        if (isNeedRefresh){
            getOrderDetailRequest(mOrderId);
        }else{
            isNeedRefresh = true;
        }

    }

    /**
     * 界面初始化
     */
    private void initView() {

    }

    /**
     * Wires the timing note link to onClick and gives each media grid a click handler; an item
     * click uses the section's detected type, so a section whose type is "" opens nothing.
     */
    private void initListener() {

        tv_timing_note.setOnClickListener(this);

        // Photos open the full-size viewer at the tapped index with the whole list for paging,
        // while a video opens the player for only the tapped URL.
        mSceneAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mSceneAdapter.onItemClick: " + i);
                if (mSceneType.equals("photo")){
                    Navigation.goShowBigImage(mContext, i, mSceneList);
                }else if (mSceneType.equals("video")){
                    Navigation.goVideoPlayerPage(mContext, mSceneList.get(i));
                }
            }
        });

        mFrontAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mFrontAdapter.onItemClick: " + i);
                if (mFrontType.equals("photo")){
                    Navigation.goShowBigImage(mContext, i, mFrontList);
                }else if (mFrontType.equals("video")){
                    Navigation.goVideoPlayerPage(mContext, mFrontList.get(i));
                }
            }
        });

        mAfterAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mAfterAdapter.onItemClick: " + i);
                if (mAfterType.equals("photo")){
                    Navigation.goShowBigImage(mContext, i, mAfterList);
                }else if (mAfterType.equals("video")){
                    Navigation.goVideoPlayerPage(mContext, mAfterList.get(i));
                }
            }
        });

        mCheckAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mCheckAdapter.onItemClick: " + i);
                if (mCheckType.equals("photo")){
                    Navigation.goShowBigImage(mContext, i, mCheckList);
                }else if (mCheckType.equals("video")){
                    Navigation.goVideoPlayerPage(mContext, mCheckList.get(i));
                }
            }
        });

        // Parts and proof grids always open the image viewer, since their media is treated as
        // photos regardless of extension.
        mPartsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mPartsAdapter.onItemClick: " + i);
                Navigation.goShowBigImage(mContext, i, mPartsList);
            }
        });

        mProofAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mProofAdapter.onItemClick: " + i);
                Navigation.goShowBigImage(mContext, i, mProofList);
            }
        });
    }

    /**
     * 数据初始化
     */
    private void initData() {

        // getArguments must return a bundle here; the fragment expects to be created with
        // arguments holding an int "orderId".
        mOrderId = getArguments().getInt("orderId");

        initSceneData();
        initFrontData();
        initAfterData();
        initCheckData();
        initPartsData();
        initProofData();

        initArriveData();
        initRepairData();

    }

    /**
     * Every media grid uses the same setup: three columns with 2dp horizontal and vertical
     * spacing, nested scrolling turned off so the grid does not scroll on its own inside the page,
     * and a fixed-size hint so adapter changes do not force the RecyclerView to re-measure itself.
     */
    private void initSceneData() {
        mSceneList = new ArrayList<>();
        // The adapter holds this list instance, which is why later updates clear and refill it in
        // place rather than replacing it.
        mSceneAdapter = new OrderMediaAdapter(R.layout.item_order_media, mSceneList);

        rv_arrive_scene.setAdapter(mSceneAdapter);
        rv_arrive_scene.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_arrive_scene.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_arrive_scene.setNestedScrollingEnabled(false);
        rv_arrive_scene.setHasFixedSize(true);

    }

    private void initFrontData() {
        mFrontList = new ArrayList<>();
        mFrontAdapter = new OrderMediaAdapter(R.layout.item_order_media, mFrontList);

        rv_arrive_front.setAdapter(mFrontAdapter);
        rv_arrive_front.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_arrive_front.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_arrive_front.setNestedScrollingEnabled(false);
        rv_arrive_front.setHasFixedSize(true);

    }

    private void initAfterData() {
        mAfterList = new ArrayList<>();
        mAfterAdapter = new OrderMediaAdapter(R.layout.item_order_media, mAfterList);

        rv_repair_after.setAdapter(mAfterAdapter);
        rv_repair_after.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_repair_after.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_repair_after.setNestedScrollingEnabled(false);
        rv_repair_after.setHasFixedSize(true);

    }

    private void initCheckData() {
        mCheckList = new ArrayList<>();
        mCheckAdapter = new OrderMediaAdapter(R.layout.item_order_media, mCheckList);

        rv_repair_check.setAdapter(mCheckAdapter);
        rv_repair_check.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_repair_check.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_repair_check.setNestedScrollingEnabled(false);
        rv_repair_check.setHasFixedSize(true);

    }

    private void initPartsData() {
        mPartsList = new ArrayList<>();
        // The third argument fixes the media type to "photo" for this adapter, unlike the scene,
        // front, after and check adapters, whose type is set per reply through setMediaType.
        mPartsAdapter = new OrderMediaAdapter(R.layout.item_order_media, mPartsList, "photo");

        rv_repair_parts.setAdapter(mPartsAdapter);
        rv_repair_parts.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_repair_parts.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_repair_parts.setNestedScrollingEnabled(false);
        rv_repair_parts.setHasFixedSize(true);

    }

    private void initProofData() {
        mProofList = new ArrayList<>();
        mProofAdapter = new OrderMediaAdapter(R.layout.item_order_media, mProofList, "photo");

        rv_repair_proof.setAdapter(mProofAdapter);
        rv_repair_proof.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0));
        rv_repair_proof.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_repair_proof.setNestedScrollingEnabled(false);
        rv_repair_proof.setHasFixedSize(true);

    }

    /**
     * The arrive and repair step lists are vertical lists of OrderConfirmBean rows, not grids, and
     * like the grids they do not scroll by themselves.
     */
    private void initArriveData() {
        mArriveList = new ArrayList<>();
        mArriveAdapter = new OrderProgressAdapter(R.layout.item_order_progress, mArriveList);

        rv_arrive_multi.setAdapter(mArriveAdapter);
        rv_arrive_multi.setLayoutManager(new LinearLayoutManager(mContext));
        rv_arrive_multi.setNestedScrollingEnabled(false);
        rv_arrive_multi.setHasFixedSize(true);

    }

    private void initRepairData() {
        mRepairList = new ArrayList<>();
        mRepairAdapter = new OrderProgressAdapter(R.layout.item_order_progress, mRepairList);

        rv_repair_multi.setAdapter(mRepairAdapter);
        rv_repair_multi.setLayoutManager(new LinearLayoutManager(mContext));
        rv_repair_multi.setNestedScrollingEnabled(false);
        rv_repair_multi.setHasFixedSize(true);

    }

    @Override
    public void onClick(View v) {

        // The only click handled is the timing note, which is shown only when a previous
        // reservation time exists; it opens the reservation history page with the user id, token
        // and order id as query parameters.
        if (v.getId() == R.id.tv_timing_note){
            //预约记录
            String html = "time-reservation-record.html?" +
                    "uid=" + TosUserInfo.getInstance().getId() +
                    "&token=" + TosUserInfo.getInstance().getToken() +
                    "&oid=" + mOrderId;
            // The URL is the fixed server path plus the page built above; the false and 4
            // arguments are passed through to Navigation unchanged, and the last argument is the
            // page title (reservation history record).
            Navigation.goWebViewPageWithID(mContext, "https://interface.service-host.example/tos-server/" + html, false, 4, "预约历史记录");
        }
    }

    /**
     * 订单流程 -> 订单详情
     * @param orderId 订单ID
     */
    public void getOrderDetailRequest(int orderId){
        // Builds a GET request for the order detail URL; the orderId and token are added as
        // request parameters rather than written into the URL by hand.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest(
                Api.APP_DOMAIN_H5 + TosUrls.getInstance().getOrderDetailUrl(), RequestMethod.GET);
        request.add("orderId", orderId);
        request.add("token", TosUserInfo.getInstance().getToken());
        // The request goes on the queue owned by OrderDetailActivity with what = 1, and its
        // callbacks come back to this fragment through the OnResponseListener methods below.
        OrderDetailActivity.mRequestQueue.add(1, request, this);
    }

    @Override
    public void onStart(int what) {

    }

    @Override
    public void onSucceed(int what, Response<JSONObject> response) {

        // Logs the URL, parameter names, status code and full body of every successful response
        // for debugging.
        Log.d("HttpResponseListener", "OrderProgressFragment.onSucceed.url: " + response.request().url());
        Log.d("HttpResponseListener", "OrderProgressFragment.onSucceed.keySet: " + response.request().getParamKeyValues().keySet());
        Log.d("HttpResponseListener", "OrderProgressFragment.onSucceed.responseCode: " + response.responseCode());
        Log.d("HttpResponseListener", "OrderProgressFragment.onSucceed.responseBody: " + response.get().toString());

        // Only what = 1 is ever queued by this fragment, and a non-200 status is ignored, so the
        // screen keeps showing whatever the previous reply filled in.
        if (what == 1 && response.responseCode() == 200){
            parseOrderDetailResult(response);
        }
    }

    private void parseOrderDetailResult(Response<JSONObject> response) {

        // fastjson maps the whole response body onto OrderProgressBean; a null result skips all
        // updates.
        OrderProgressBean orderProgressBean = JSON.parseObject(response.get().toString(), OrderProgressBean.class);

        if (orderProgressBean != null){
            // Each stage is updated independently from the same bean, so one stage's fields never
            // affect another stage's views.
            setAcceptData(orderProgressBean);
            setTimingData(orderProgressBean);
            setArriveData(orderProgressBean);
            setRepairData(orderProgressBean);
            setChecksData(orderProgressBean);
        }
    }

    /**
     * A non-zero accept timestamp marks the stage done with the finish icon and the time formatted
     * by TimeUtils.millis2String; zero shows the pending accept icon and hides the time.
     */
    private void setAcceptData(OrderProgressBean orderProgressBean){

        if (orderProgressBean.getAccepteDate() != 0){
            iv_accept_icon.setImageResource(R.mipmap.order_progress_finish);
            tv_accept_time.setVisibility(View.VISIBLE);
            tv_accept_time.setText(TimeUtils.millis2String(orderProgressBean.getAccepteDate()));
        }else{
            iv_accept_icon.setImageResource(R.mipmap.order_progress_accept);
            tv_accept_time.setVisibility(View.GONE);
        }

    }

    /**
     * Unlike the other stages, the scheduled time arrives as a ready-made string, so it is shown
     * as is and the stage counts as done only when that string is non-empty.
     */
    private void setTimingData(OrderProgressBean orderProgressBean) {

        if (orderProgressBean.getServerSetTime() != null && orderProgressBean.getServerSetTime().length() > 0){
            iv_timing_icon.setImageResource(R.mipmap.order_progress_finish);

            tv_timing_time.setVisibility(View.VISIBLE);
            tv_timing_time.setText(orderProgressBean.getServerSetTime());
        } else{
            iv_timing_icon.setImageResource(R.mipmap.order_progress_timing);
            tv_timing_time.setVisibility(View.GONE);
        }

        // The history link is shown only when a previous scheduled time exists, that is, when the
        // appointment has been changed at least once.
        if (orderProgressBean.getPrevServerSetTime() != null && orderProgressBean.getPrevServerSetTime().length() > 0){
            //预约记录
            tv_timing_note.setVisibility(View.VISIBLE);
        }else{
            tv_timing_note.setVisibility(View.GONE);
        }

        // Remarks are prefixed with the label "备注：" (remarks); empty or null remarks hide the
        // line.
        if (orderProgressBean.getServerSetTimeRemarks() != null && orderProgressBean.getServerSetTimeRemarks().length() > 0){
            tv_timing_mark.setVisibility(View.VISIBLE);
            tv_timing_mark.setText("备注：" + orderProgressBean.getServerSetTimeRemarks());
        }else{
            tv_timing_mark.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the arrive stage: arrival time, the on-site media grid, the before-service media grid,
     * custom arrive steps, and the hang-up block.
     */
    private void setArriveData(OrderProgressBean orderProgressBean) {

        if (orderProgressBean.getArriveDate() != 0){
            iv_arrive_icon.setImageResource(R.mipmap.order_progress_finish);

            tv_arrive_time.setVisibility(View.VISIBLE);
            tv_arrive_time.setText(TimeUtils.millis2String(orderProgressBean.getArriveDate()));
        }else{
            iv_arrive_icon.setImageResource(R.mipmap.order_progress_arrive);
            tv_arrive_time.setVisibility(View.GONE);
        }

        // Scene media comes as a list, while the other media fields arrive as comma-separated
        // strings that must be split first.
        if (orderProgressBean.getRepairImages() != null && orderProgressBean.getRepairImages().size() > 0){
            ll_arrive_scene.setVisibility(View.VISIBLE);

            // The whole section takes its type from the first entry only; for example ["a.jpg",
            // "b.mp4"] is typed "photo", so tapping b.mp4 opens the image viewer too.
            mSceneType = getFileExtension(orderProgressBean.getRepairImages().get(0));
            mSceneAdapter.setMediaType(mSceneType);

            // If the first entry is neither photo nor video the label keeps whatever text it
            // already had.
            if (mSceneType.equals("photo")){
                tv_arrive_scene.setText("现场门头照片");
            }else if(mSceneType.equals("video")){
                tv_arrive_scene.setText("现场门头视频");
            }

            mSceneList.clear();
            for (int i = 0; i < orderProgressBean.getRepairImages().size(); i++) {

                String mediaUrl = orderProgressBean.getRepairImages().get(i);

                // Full http or https URLs are kept as they are; any other entry is treated as a
                // path on the media host, so "x/1.jpg" becomes the fixed prefix followed by
                // "x/1.jpg".
                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mSceneList.add(mediaUrl);
                }else{
                    mSceneList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mSceneAdapter.notifyDataSetChanged();
        }else{
            ll_arrive_scene.setVisibility(View.GONE);
        }

        if (orderProgressBean.getRepairFrontImages() != null && orderProgressBean.getRepairFrontImages().length() > 0){
            ll_arrive_front.setVisibility(View.VISIBLE);

            // String.split drops trailing empty pieces, so "a.jpg,b.jpg," yields two entries, but
            // an empty middle piece such as "a.jpg,,b.jpg" is kept and gets the host prefix like
            // any other path.
            String[] frontImages = orderProgressBean.getRepairFrontImages().split(",");
            List<String> frontList = Arrays.asList(frontImages);

            mFrontType = getFileExtension(frontList.get(0));
            mFrontAdapter.setMediaType(mFrontType);

            // The label depends on both media type and service type: 0 gives the repair wording, 1
            // the installation wording, and any other value leaves the label unchanged.
            if (mFrontType.equals("photo")){
                if (orderProgressBean.getServiceType() == 0){
                    tv_arrive_front.setText("维修前设备故障照片");
                }else if (orderProgressBean.getServiceType() == 1){
                    tv_arrive_front.setText("安装前设备照片");
                }
            }else if (mFrontType.equals("video")){
                if (orderProgressBean.getServiceType() == 0){
                    tv_arrive_front.setText("维修前设备故障视频");
                }else if (orderProgressBean.getServiceType() == 1){
                    tv_arrive_front.setText("安装前设备视频");
                }
            }

            mFrontList.clear();
            for (int i = 0; i < frontList.size(); i++) {

                String mediaUrl = frontList.get(i);

                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mFrontList.add(mediaUrl);
                }else{
                    mFrontList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mFrontAdapter.notifyDataSetChanged();
        }else{
            ll_arrive_front.setVisibility(View.GONE);
        }

        // Custom arrive steps replace the previous contents in place because the adapter holds
        // mArriveList itself.
        if (orderProgressBean.getCustomProcess4() != null && orderProgressBean.getCustomProcess4().size() > 0){
            rv_arrive_multi.setVisibility(View.VISIBLE);

            mArriveList.clear();
            mArriveList.addAll(orderProgressBean.getCustomProcess4());
            mArriveAdapter.notifyDataSetChanged();
        }else{
            rv_arrive_multi.setVisibility(View.GONE);
        }

        // A non-zero hang-up time shows the whole hang-up block with the formatted time; zero
        // hides the block and the time.
        if (orderProgressBean.getHangUpTime() != 0){
            ll_hangup_full.setVisibility(View.VISIBLE);
            tv_hangup_time.setVisibility(View.VISIBLE);
            tv_hangup_time.setText(TimeUtils.millis2String(orderProgressBean.getHangUpTime()));
        }else{
            ll_hangup_full.setVisibility(View.GONE);
            tv_hangup_time.setVisibility(View.GONE);
        }

        // The hang-up reason line is controlled separately from the hang-up time, so it is set
        // visible or gone on its own test even when the block around it is hidden.
        if (orderProgressBean.getHangUpReason() != null && orderProgressBean.getHangUpReason().length() > 0){
            tv_hangup_mark.setVisibility(View.VISIBLE);
            tv_hangup_mark.setText("备注：" + orderProgressBean.getHangUpReason());
        }else{
            tv_hangup_mark.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the repair or installation stage: its title, completion time taken from the voucher
     * upload time, text details, four media grids and custom repair steps.
     */
    private void setRepairData(OrderProgressBean orderProgressBean) {

        // Service type 0 titles the stage as repair complete and 1 as installation complete; other
        // values keep the layout's text.
        if (orderProgressBean.getServiceType() == 0){
            tv_repair_text.setText("维修完成");
        }else if (orderProgressBean.getServiceType() == 1){
            tv_repair_text.setText("安装完成");
        }

        // The stage counts as done once the voucher upload time is non-zero; that time is what the
        // stage shows.
        if (orderProgressBean.getUploadVoucherTime() != 0){
            iv_repair_icon.setImageResource(R.mipmap.order_progress_finish);

            tv_repair_time.setVisibility(View.VISIBLE);
            tv_repair_time.setText(TimeUtils.millis2String(orderProgressBean.getUploadVoucherTime()));
        }else{
            iv_repair_icon.setImageResource(R.mipmap.order_progress_repair);
            tv_repair_time.setVisibility(View.GONE);
        }

        // Each text detail below appears only when its field is present, with a fixed label
        // prefix: actual fault, repair method, product serial numbers, and service provider
        // remarks.
        if (orderProgressBean.getRealityFault() != null && orderProgressBean.getRealityFault().length() > 0){
            tv_repair_faults.setVisibility(View.VISIBLE);
            tv_repair_faults.setText("现场实际故障：" + orderProgressBean.getRealityFault());
        }else{
            tv_repair_faults.setVisibility(View.GONE);
        }

        if (orderProgressBean.getRealityRepairMethod() != null && orderProgressBean.getRealityRepairMethod().length() > 0){
            tv_repair_method.setVisibility(View.VISIBLE);
            tv_repair_method.setText("维修方法：" + orderProgressBean.getRealityRepairMethod());
        }else{
            tv_repair_method.setVisibility(View.GONE);
        }

        if (orderProgressBean.getProductIds() != null && orderProgressBean.getProductIds().length() > 0){
            tv_repair_serial.setVisibility(View.VISIBLE);
            tv_repair_serial.setText("产品序列号：" + orderProgressBean.getProductIds());
        }else{
            tv_repair_serial.setVisibility(View.GONE);
        }

        // The device count is shown only when non-zero, so a real count of zero is hidden the same
        // way as a missing one.
        if (orderProgressBean.getRealityRepairCount() != 0){
            tv_repair_number.setVisibility(View.VISIBLE);
            tv_repair_number.setText("实际维护设备数量：" + orderProgressBean.getRealityRepairCount());
        }else{
            tv_repair_number.setVisibility(View.GONE);
        }

        if (orderProgressBean.getRemarks() != null && orderProgressBean.getRemarks().length() > 0){
            tv_repair_remark.setVisibility(View.VISIBLE);
            tv_repair_remark.setText("服务商备注：" + orderProgressBean.getRemarks());
        }else{
            tv_repair_remark.setVisibility(View.GONE);
        }

        // After-service media follows the same rules as the before-service grid: split on commas,
        // type from the first entry, label chosen by type and service type, relative paths
        // prefixed.
        if (orderProgressBean.getRepairAfterImages() != null && orderProgressBean.getRepairAfterImages().length() > 0){
            ll_repair_after.setVisibility(View.VISIBLE);

            String[]  afterImages = orderProgressBean.getRepairAfterImages().split(",");
            List<String> afterList = Arrays.asList(afterImages);

            mAfterType = getFileExtension(afterList.get(0));
            mAfterAdapter.setMediaType(mAfterType);

            if (mAfterType.equals("photo")){
                if (orderProgressBean.getServiceType() == 0){
                    tv_repair_after.setText("维修后设备照片");
                }else if (orderProgressBean.getServiceType() == 1){
                    tv_repair_after.setText("安装后设备照片");
                }
            }else if (mAfterType.equals("video")){
                if (orderProgressBean.getServiceType() == 0){
                    tv_repair_after.setText("维修后设备视频");
                }else if (orderProgressBean.getServiceType() == 1){
                    tv_repair_after.setText("安装后设备视频");
                }
            }

            mAfterList.clear();
            for (int i = 0; i < afterList.size(); i++) {

                String mediaUrl = afterList.get(i);

                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mAfterList.add(mediaUrl);
                }else {
                    mAfterList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mAfterAdapter.notifyDataSetChanged();
        }else{
            ll_repair_after.setVisibility(View.GONE);
        }

        // Check-form media is labelled only by type, with no service-type wording.
        if (orderProgressBean.getVoucherImage() != null && orderProgressBean.getVoucherImage().length() > 0){
            ll_repair_check.setVisibility(View.VISIBLE);

            String[] checkImages = orderProgressBean.getVoucherImage().split(",");
            List<String> checkList = Arrays.asList(checkImages);

            mCheckType = getFileExtension(checkList.get(0));
            mCheckAdapter.setMediaType(mCheckType);

            if (mCheckType.equals("photo")){
                tv_repair_check.setText("验收单照片");
            }else if (mCheckType.equals("video")){
                tv_repair_check.setText("验收单视频");
            }

            mCheckList.clear();
            for (int i = 0; i < checkList.size(); i++) {

                String mediaUrl = checkList.get(i);

                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mCheckList.add(mediaUrl);
                }else{
                    mCheckList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mCheckAdapter.notifyDataSetChanged();
        }else{
            ll_repair_check.setVisibility(View.GONE);
        }

        // Parts and proof images skip type detection because their adapters are fixed to photos;
        // otherwise the split and prefix steps match the other sections.
        if (orderProgressBean.getSendBackImage() != null && orderProgressBean.getSendBackImage().length() > 0){
            ll_repair_parts.setVisibility(View.VISIBLE);

            String[] partsImages = orderProgressBean.getSendBackImage().split(",");
            List<String> partsList = Arrays.asList(partsImages);

            mPartsList.clear();
            for (int i = 0; i < partsList.size(); i++) {

                String mediaUrl = partsList.get(i);

                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mPartsList.add(mediaUrl);
                }else{
                    mPartsList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mPartsAdapter.notifyDataSetChanged();
        }else{
            ll_repair_parts.setVisibility(View.GONE);
        }

        if (orderProgressBean.getVoucherSendImage() != null && orderProgressBean.getVoucherSendImage().length() > 0){
            ll_repair_proof.setVisibility(View.VISIBLE);

            String[] proofImages = orderProgressBean.getVoucherSendImage().split(",");
            List<String> proofList = Arrays.asList(proofImages);

            mProofList.clear();
            for (int i = 0; i < proofList.size(); i++) {

                String mediaUrl = proofList.get(i);

                if (mediaUrl.startsWith("http://") || mediaUrl.startsWith("https://")){
                    mProofList.add(mediaUrl);
                }else{
                    mProofList.add("http://media-bucket.example/tos-img/" + mediaUrl);
                }
            }
            mProofAdapter.notifyDataSetChanged();
        }else{
            ll_repair_proof.setVisibility(View.GONE);
        }

        // Custom repair steps are refilled in place in mRepairList, which the repair adapter
        // holds.
        if (orderProgressBean.getCustomProcess5() != null && orderProgressBean.getCustomProcess5().size() > 0){
            rv_repair_multi.setVisibility(View.VISIBLE);

            mRepairList.clear();
            mRepairList.addAll(orderProgressBean.getCustomProcess5());
            mRepairAdapter.notifyDataSetChanged();
        }else{
            rv_repair_multi.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the final check stage from the completion time and the name and mobile of the user
     * shown with it.
     */
    private void setChecksData(OrderProgressBean orderProgressBean) {

        if (orderProgressBean.getCompleteTime() != 0){
            iv_checks_icon.setImageResource(R.mipmap.order_progress_finish);

            tv_checks_time.setVisibility(View.VISIBLE);
            tv_checks_time.setText(TimeUtils.millis2String(orderProgressBean.getCompleteTime()));
        }else{
            iv_checks_icon.setImageResource(R.mipmap.order_progress_checks);
            tv_checks_time.setVisibility(View.GONE);
        }

        // The name and mobile line needs a completion time and both values non-empty; they are
        // joined with one space, so "Li 123" would show for name "Li" and mobile "123".
        if (orderProgressBean.getCompleteTime() != 0 &&
                orderProgressBean.getSysUserName() != null &&
                orderProgressBean.getSysUserName().length() > 0 &&
                orderProgressBean.getSysUserMobile() != null &&
                orderProgressBean.getSysUserMobile().length() > 0){

            tv_checks_info.setVisibility(View.VISIBLE);
            tv_checks_info.setText(orderProgressBean.getSysUserName() + " " + orderProgressBean.getSysUserMobile());
        }else{
            tv_checks_info.setVisibility(View.GONE);
        }

    }

    /**
     * Maps a path's extension to the section type used by the adapters and click handlers: jpg,
     * jpeg, jpe, png and gif give "photo", mpg, mpeg, avi, mp4 and wmv give "video", and anything
     * else gives "".
     */
    private String getFileExtension(String mediaUrl){

        //获取路径的文件后缀名
        String type = FileUtils.getFileExtension(mediaUrl);

        // Comparisons are exact and case-sensitive, so an upper-case "JPG" extension falls through
        // to "".
        if (type.equals("jpg") || type.equals("jpeg") || type.equals("jpe") || type.equals("png") || type.equals("gif")){
            return "photo";
        }else if (type.equals("mpg") || type.equals("mpeg") || type.equals("avi") || type.equals("mp4") || type.equals("wmv")){
            return "video";
        }

        return "";
    }

    @Override
    public void onFinish(int what) {

    }

    /**
     * Views bound by ButterKnife in onCreateView, grouped by stage; each stage has a status icon
     * and a time text that the set...Data methods toggle.
     */
    @BindView(R.id.iv_accept_icon)
    ImageView iv_accept_icon;
    @BindView(R.id.tv_accept_time)
    TextView tv_accept_time;

    @BindView(R.id.iv_timing_icon)
    ImageView iv_timing_icon;
    @BindView(R.id.tv_timing_time)
    TextView tv_timing_time;
    @BindView(R.id.tv_timing_note)
    TextView tv_timing_note;
    @BindView(R.id.tv_timing_mark)
    TextView tv_timing_mark;

    /**
     * Arrive stage views: each media section has a container that is hidden as a whole, a title
     * text and a grid.
     */
    @BindView(R.id.iv_arrive_icon)
    ImageView iv_arrive_icon;
    @BindView(R.id.tv_arrive_time)
    TextView tv_arrive_time;
    @BindView(R.id.ll_arrive_scene)
    LinearLayout ll_arrive_scene;
    @BindView(R.id.tv_arrive_scene)
    TextView tv_arrive_scene;
    @BindView(R.id.rv_arrive_scene)
    RecyclerView rv_arrive_scene;
    @BindView(R.id.ll_arrive_front)
    LinearLayout ll_arrive_front;
    @BindView(R.id.tv_arrive_front)
    TextView tv_arrive_front;
    @BindView(R.id.rv_arrive_front)
    RecyclerView rv_arrive_front;
    @BindView(R.id.rv_arrive_multi)
    RecyclerView rv_arrive_multi;
    @BindView(R.id.ll_hangup_full)
    LinearLayout ll_hangup_full;
    @BindView(R.id.tv_hangup_time)
    TextView tv_hangup_time;
    @BindView(R.id.tv_hangup_mark)
    TextView tv_hangup_mark;

    /**
     * Repair stage views; the parts and proof sections have no title view of their own, since
     * their labels are not changed in code.
     */
    @BindView(R.id.iv_repair_icon)
    ImageView iv_repair_icon;
    @BindView(R.id.tv_repair_text)
    TextView tv_repair_text;
    @BindView(R.id.tv_repair_time)
    TextView tv_repair_time;
    @BindView(R.id.tv_repair_faults)
    TextView tv_repair_faults;
    @BindView(R.id.tv_repair_method)
    TextView tv_repair_method;
    @BindView(R.id.tv_repair_serial)
    TextView tv_repair_serial;
    @BindView(R.id.tv_repair_number)
    TextView tv_repair_number;
    @BindView(R.id.tv_repair_remark)
    TextView tv_repair_remark;
    @BindView(R.id.ll_repair_after)
    LinearLayout ll_repair_after;
    @BindView(R.id.tv_repair_after)
    TextView tv_repair_after;
    @BindView(R.id.rv_repair_after)
    RecyclerView rv_repair_after;
    @BindView(R.id.ll_repair_check)
    LinearLayout ll_repair_check;
    @BindView(R.id.tv_repair_check)
    TextView tv_repair_check;
    @BindView(R.id.rv_repair_check)
    RecyclerView rv_repair_check;
    @BindView(R.id.ll_repair_parts)
    LinearLayout ll_repair_parts;
    @BindView(R.id.rv_repair_parts)
    RecyclerView rv_repair_parts;
    @BindView(R.id.ll_repair_proof)
    LinearLayout ll_repair_proof;
    @BindView(R.id.rv_repair_proof)
    RecyclerView rv_repair_proof;
    @BindView(R.id.rv_repair_multi)
    RecyclerView rv_repair_multi;

    /**
     * Check stage views: status icon, completion time and the name plus mobile line.
     */
    @BindView(R.id.iv_checks_icon)
    ImageView iv_checks_icon;
    @BindView(R.id.tv_checks_time)
    TextView tv_checks_time;
    @BindView(R.id.tv_checks_info)
    TextView tv_checks_info;

}
