/*
 * Shows the return details of one spare-part order, identified by the spareId intent extra. A
 * single GET to the spare detail endpoint fills ten text views and a three-column grid of return
 * photos. onCreate binds the views, reads the extra and builds the grid before it wires listeners
 * and sends the request. The parsed bean is kept in mDetailBean so the three copy buttons can put
 * the order serial, the spare serial or the express number on the clipboard. Photo taps open the
 * full-size viewer on the whole list, and results arrive through the callbacks under request code
 * 1.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.OrderMediaAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SpareDetailBean;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 备件寄回信息
 */
public class SpareMatterActivity extends BaseActivity {

    @BindView(R.id.tv_order)
    TextView tv_order;
    @BindView(R.id.tv_order_copy)
    TextView tv_order_copy;
    @BindView(R.id.tv_spare)
    TextView tv_spare;
    @BindView(R.id.tv_spare_copy)
    TextView tv_spare_copy;
    @BindView(R.id.tv_forms)
    TextView tv_forms;
    @BindView(R.id.tv_times)
    TextView tv_times;
    @BindView(R.id.tv_units)
    TextView tv_units;
    @BindView(R.id.tv_fedex)
    TextView tv_fedex;
    @BindView(R.id.tv_fedex_copy)
    TextView tv_fedex_copy;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.rv_cert)
    RecyclerView rv_cert;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    /**
     * Spare order id from the intent; 0 when the extra is missing, and sent as spareOrderId.
     */
    private int mSpareId;
    private OrderMediaAdapter mCertAdapter;
    private List<String> mCertList;
    /**
     * Last successfully parsed detail; it stays null until the first good response, and the copy
     * handlers check for that.
     */
    private SpareDetailBean mDetailBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_matter);
        initView();
        initData();
        initListener();
        // Sent last so that mCertList and mCertAdapter exist before parseSpareMatterResult can
        // write to them.
        getSpareMatterRequest(mSpareId);
    }

    private void initCertData() {
        mCertList = new ArrayList<>();
        mCertAdapter = new OrderMediaAdapter(R.layout.item_order_media, mCertList, "photo");
        rv_cert.setAdapter(mCertAdapter);
        // Three columns match the GridLayoutManager span count, and the 5dp gaps are converted to
        // pixels.
        rv_cert.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0));
        rv_cert.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Stops the grid from running its own nested scroll.
        rv_cert.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        // The back icon is wired through CommonTitleLayout in initView; only the three copy
        // buttons are registered here.
        tv_order_copy.setOnClickListener(this);
        tv_spare_copy.setOnClickListener(this);
        tv_fedex_copy.setOnClickListener(this);

        mCertAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mCertAdapter.onItemClick: " + position);
                // Passes the tapped index with the whole list, so the viewer opens on that photo
                // within the set.
                Navigation.goShowBigImage(mContext, position, mCertList);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mSpareId = getIntent().getIntExtra("spareId", 0);
        }
        initCertData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("返还详情");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_order_copy:
                // details may not be loaded yet
                if (mDetailBean == null) {
                    break;
                }
                // Copies whatever the stored bean holds, and a toast confirms the copy.
                ClipboardUtils.copyText(mDetailBean.getOrderSn());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_spare_copy:
                // Same guard as above: a tap before the first successful response does nothing.
                if (mDetailBean == null) {
                    break;
                }
                ClipboardUtils.copyText(mDetailBean.getSpareSn());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_fedex_copy:
                if (mDetailBean == null) {
                    break;
                }
                // Copies the express number, the same value shown in tv_fedex.
                ClipboardUtils.copyText(mDetailBean.getExpress());
                ToastUtils.showShortToast("复制成功");
                break;
        }
    }

    private void getSpareMatterRequest(int spareOrderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSpareDetailUrl(), RequestMethod.GET, BaseEntity.class);
        // The activity's spareId goes out under the spareOrderId parameter name.
        request.add("spareOrderId", spareOrderId);
        doHttpRequest(1, request, false, false);
    }

    private void parseSpareMatterResult(BaseEntity response) {
        // Round-trips response.data through a JSON string to convert it into a SpareDetailBean.
        SpareDetailBean detailBean = JSON.parseObject(JSON.toJSONString(response.data), SpareDetailBean.class);
        if (detailBean != null) {
            // Only a non-null parse replaces the stored bean, so a later empty response keeps the
            // previous copy targets.
            mDetailBean = detailBean;
        }
        if (detailBean != null) {
            tv_order.setText(detailBean.getOrderSn());
            tv_spare.setText(detailBean.getSpareSn());
            tv_forms.setText(detailBean.getStatusName());
            tv_times.setText(detailBean.getCreateTime());
            tv_units.setText(detailBean.getExpressName());
            tv_fedex.setText(detailBean.getExpress());
            tv_back.setText(detailBean.getBackTypeName());
            tv_type.setText(detailBean.getTypeName());
            tv_spec.setText(detailBean.getIntro());
            tv_mark.setText(detailBean.getRemark());
            // Photos come from the back image list; a null or empty list leaves the grid
            // unchanged.
            if (detailBean.getBackImageList() != null && detailBean.getBackImageList().size() > 0) {
                mCertList.clear();
                mCertList.addAll(detailBean.getBackImageList());
                mCertAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity data) {
        switch (what) {
            case 1:
                // Calling equals on the literal sends a null status to the toast branch instead of
                // throwing.
                if ("200".equals(data.status)) {
                    parseSpareMatterResult(data);
                } else {
                    ToastUtils.showShortToast(data.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        switch (what) {
            case 1:
                // Failures are only logged; the fields and copy targets stay as they were.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }
}
