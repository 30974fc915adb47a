/*
 * Shows one brand's special-offer goods. On create it posts the brand id from the extras to the
 * sale-goods endpoint with the static AnyCallActivity token. onSucceed fills the list when
 * errorCode is 2000 and otherwise toasts the reply data. Tapping an item marks only that item as
 * checked and redraws the list; no request follows.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.AnyCallSaleDetailAdapter;
import com.melvolio.o2o.common.AnyUrls;
import com.melvolio.o2o.mvp.model.entity.AnyCallSaleDetailBean;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 天天通话特价详情：extras "brandId" 与 "brandName"(标题)；该品牌的特价商品(AnyCallSaleDetailAdapter)，
 * 点一个商品选中它
 */
public class AnyCallSaleDetailActivity extends MinePageActivity {
    /**
     * Shared with the adapter, so a reply clears and refills it in place instead of replacing it.
     */
    private final List<AnyCallSaleDetailBean> mDetailList = new ArrayList<>();
    private AnyCallSaleDetailAdapter mDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage(getIntent().getStringExtra("brandName"));
        mDetailAdapter = new AnyCallSaleDetailAdapter(R.layout.item_any_call_sale_detail, mDetailList);
        mDetailAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: for example, tapping position 2 of four items sets the flags
                // to false, false, true, false.
                for (int i = 0; i < mDetailList.size(); i++) {
                    mDetailList.get(i).setCheck(i == position);
                }
                mDetailAdapter.notifyDataSetChanged();
            }
        });
        showList(mDetailAdapter);

        BaseRequest<BaseEntity> request = new BaseRequest<>(AnyUrls.getInstance().postSaleGoodsUrl(), RequestMethod.POST,
                BaseEntity.class, AnyCallActivity.mAnyToken);
        // Same endpoint as the category screen, but keyed by BrandId. The extra is read as a
        // String, and a missing one is sent as null.
        request.add("BrandId", getIntent().getStringExtra("brandId"));
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Only one request is made here, so the request code is not checked.
        if (2000 == entity.errorCode) {
            mDetailList.clear();
            mDetailList.addAll(JSON.parseArray(entity.json.toString(), AnyCallSaleDetailBean.class));
            mDetailAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(String.valueOf(entity.data));
        }
    }
}
