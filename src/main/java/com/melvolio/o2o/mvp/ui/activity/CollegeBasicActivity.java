/*
 * Adds a four-column grid of course modules as a header above the inherited course list. initPage
 * attaches the grid and fetches the modules with request id 2. createRequest builds the course
 * query for the typeId extra and narrows it by mModularId once a module has been tapped. onSucceed
 * handles the module response itself and passes every other response to CollegeCourseListActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeBaseAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CollegeBaseBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 乐学类型的课程（typeId，typeName）：该类型的课程模块（四列，点击只列该模块的课程）和课程列表
 */
public class CollegeBasicActivity extends CollegeCourseListActivity {

    private List<CollegeBaseBean> mModularList = new ArrayList<>();
    private CollegeBaseAdapter mModularAdapter;
    /**
     * 0 means no module is picked; the course query then omits modularId.
     */
    private int mModularId;

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("typeName");
    }

    @Override
    protected void initPage() {
        RecyclerView rv_modular = new RecyclerView(this);
        // WRAP_CONTENT height lets the header grid take only the rows its modules need.
        rv_modular.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rv_modular.setLayoutManager(new GridLayoutManager(this, 4));
        mModularAdapter = new CollegeBaseAdapter(R.layout.item_college_base, mModularList);
        mModularAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Tapping a module records its id and reloads the course list, whose request now
                // carries that modularId.
                mModularId = mModularList.get(position).getModularId();
                requestList();
            }
        });
        rv_modular.setAdapter(mModularAdapter);
        // Added as a header of the course adapter, so it scrolls with the courses; mAdapter must
        // already exist when initPage runs.
        mAdapter.addHeaderView(rv_modular);
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCollegeBaseUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        // Id 2 marks the module request so onSucceed can tell it apart from the course list
        // response.
        doHttpRequest(2, request, false, false);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCollegeBasicUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        // Only a picked module adds the parameter, so the first load lists every course of the
        // type.
        if (mModularId != 0) {
            request.add("modularId", mModularId);
        }
        return request;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A module response with a status other than 200 goes to the superclass handler as well.
        if (what == 2 && "200".equals(entity.status)) {
            mModularList.clear();
            // The module grid is replaced, not appended to, each time this response arrives.
            mModularList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), CollegeBaseBean.class));
            mModularAdapter.notifyDataSetChanged();
        } else {
            super.onSucceed(what, response, entity);
        }
    }
}
