/*
 * Extends the treasure list with a five-column grid of plan types placed as a header above the
 * parent's list. initPage builds the grid and sends request 2 for the types. createRequest
 * supplies the parent's list request for new hot plans, and onSucceed handles type answers itself
 * while passing the rest to the parent.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeClassifyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 新品乐宝：方案类型（五列，点击进入该类型的方案）和新品热门方案
 */
public class NewTreasureActivity extends TreasureActivity {

    /**
     * The list is shared with mTypeAdapter, so it is refilled in place rather than replaced.
     */
    private List<TosGoodsType> mTypeList = new ArrayList<>();
    private CollegeClassifyAdapter mTypeAdapter;

    @Override
    protected String getPageTitle() {
        return "新品乐宝";
    }

    @Override
    protected void initPage() {
        RecyclerView rv_type = new RecyclerView(this);
        rv_type.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Five columns, so types fill rows of five.
        rv_type.setLayoutManager(new GridLayoutManager(this, 5));
        mTypeAdapter = new CollegeClassifyAdapter(R.layout.item_college_classify, mTypeList);
        mTypeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mTypeList directly, because this inner adapter has no header of
                // its own.
                Navigation.goTreasureListByTypePage(mContext, mTypeList.get(position).getId());
            }
        });
        rv_type.setAdapter(mTypeAdapter);
        // The grid goes in as a header of the parent's adapter, so it scrolls with the plans.
        mAdapter.addHeaderView(rv_type);
        // Request code 2 keeps the type answer apart from the parent's list answer.
        doHttpRequest(2, new BaseRequest<>(TosUrls.getInstance().getQueryPlansTypeInfo(), RequestMethod.GET, BaseEntity.class), false, false);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryPlansNewHot(), RequestMethod.GET, BaseEntity.class);
        // Only the first page of plans is asked for.
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Only a "200" answer to request 2 is handled here; any other answer, including a failed
        // request 2, goes to the parent's handler.
        if (what == 2 && "200".equals(entity.status)) {
            mTypeList.clear();
            // data is serialized back to JSON and parsed as a TosGoodsType list, then the existing
            // entries are replaced.
            mTypeList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsType.class));
            mTypeAdapter.notifyDataSetChanged();
        } else {
            super.onSucceed(what, response, entity);
        }
    }
}
