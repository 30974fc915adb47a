/*
 * Shows the receipt details of one spare part, identified by the spareSn intent extra. A single
 * GET request fetches the record. Its creation time, receive time, remark and image list fill
 * three text views and a three-column photo grid. onCreate binds the views, reads the extra and
 * builds the grid adapter before it wires listeners and sends the request, so the adapter and its
 * backing list exist before any response or tap arrives. Responses come back through onSucceed and
 * onFailed under request code 1, and tapping a photo opens the full-size viewer on the whole list.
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
import com.melvolio.o2o.mvp.model.entity.SpareGatherBean;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 备件收货信息
 */
public class SpareGatherActivity extends BaseActivity {

    @BindView(R.id.rv_cert)
    RecyclerView rv_cert;
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_take)
    TextView tv_take;
    @BindView(R.id.tv_mark)
    TextView tv_mark;
    /**
     * Spare serial read from the intent; stays null when there is no intent or the extra is
     * missing.
     */
    private String mSpareSn;
    private OrderMediaAdapter mCertAdapter;
    /**
     * Backing list shared by the adapter, the parse step and the image viewer; it is changed in
     * place so the adapter keeps seeing the same instance.
     */
    private List<String> mCertList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_gather);
        // Order matters: initView binds rv_cert, which initData then configures, and initData
        // creates mCertAdapter, which initListener attaches to.
        initView();
        initData();
        initListener();
        getSpareGatherRequest(mSpareSn);
    }

    private void initCertData() {
        mCertList = new ArrayList<>();
        mCertAdapter = new OrderMediaAdapter(R.layout.item_order_media, mCertList, "photo");
        rv_cert.setAdapter(mCertAdapter);
        // Three columns match the GridLayoutManager span count below, and the 5dp gaps are
        // converted to pixels first.
        rv_cert.addItemDecoration(new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(5), SizeUtils.dp2px(5), 0, 0));
        rv_cert.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Stops the grid from running its own nested scroll.
        rv_cert.setNestedScrollingEnabled(false);
    }

    private void initListener() {
        mCertAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mCertAdapter.onItemClick: " + position);
                // Passes the tapped index together with the whole list, so the viewer opens on
                // that photo within the full set.
                Navigation.goShowBigImage(mContext, position, mCertList);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mSpareSn = getIntent().getStringExtra("spareSn");
        }
        initCertData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("收货信息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void getSpareGatherRequest(String spareSn) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSpareGatherUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("spareSn", spareSn);
        // Request code 1 is the key that onSucceed and onFailed switch on; any other code is
        // ignored there.
        doHttpRequest(1, request, false, false);
    }

    private void parseSpareGatherResult(BaseEntity response) {
        // Round-trips response.data through a JSON string to convert it into a SpareGatherBean.
        SpareGatherBean gatherBean = JSON.parseObject(JSON.toJSONString(response.data), SpareGatherBean.class);
        if (gatherBean != null) {
            tv_save.setText(gatherBean.getCreateTime());
            tv_take.setText(gatherBean.getReceiveTime());
            tv_mark.setText(gatherBean.getReceiveRemark());
            // A null or empty image list leaves the grid as it was, which is empty on the first
            // load.
            if (gatherBean.getImageList() != null && gatherBean.getImageList().size() > 0) {
                mCertList.clear();
                mCertList.addAll(gatherBean.getImageList());
                mCertAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity data) {
        switch (what) {
            case 1:
                // Calling equals on the literal means a null status falls to the toast branch
                // instead of throwing.
                if ("200".equals(data.status)) {
                    parseSpareGatherResult(data);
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
                // Failures are only logged; nothing on screen changes.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }
}
