/*
 * Shows one of three video lists, chosen by header tabs, and lets records be deleted. mType is the
 * shared state: selectType sets it and restyles the tabs, and createRequest reads it to pick the
 * URL, so a tab tap must select before it requests. Delete replies come back under request code 2
 * and trigger a reload, while other codes go to the base list handling.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeVideoAdapter;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CollegeRecommendBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 乐学视频：学习、我的记录、考试三个列表（type 0、1、2），我的记录可删除，点击课程进入课程详情
 */
public class CollegeVideoActivity extends CollegeCourseListActivity {

    private TextView[] mTabs;
    /**
     * Current tab: 0 is study, 1 is my records and 2 is exams. The same value is also handed to
     * the adapter through setType.
     */
    private int mType;

    @Override
    protected String getPageTitle() {
        return "乐学视频";
    }

    /**
     * Replaces the parent's recommend adapter with the video row layout. The bean class and the
     * tap behaviour are still inherited.
     */
    @Override
    protected BaseQuickAdapter<CollegeRecommendBean> createAdapter() {
        return new CollegeVideoAdapter(R.layout.item_college_video, mList);
    }

    @Override
    protected void initPage() {
        View header = getLayoutInflater().inflate(R.layout.header_college_video, rv_list, false);
        mTabs = new TextView[]{(TextView) header.findViewById(R.id.tv_study), (TextView) header.findViewById(R.id.tv_record),
                (TextView) header.findViewById(R.id.tv_exam)};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
        mAdapter.addHeaderView(header);
        // Any child-view tap in a row is taken as a delete: that row's recordId is posted, and the
        // reply arrives under code 2.
        mAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCollegeDeleteVideoUrl(), RequestMethod.POST, BaseEntity.class);
                request.add("recordId", mList.get(position).getRecordId());
                doHttpRequest(2, request, false, false);
            }
        });
        // Starts on the study tab. This only sets state; no request is made here.
        selectType(0);
    }

    private void selectType(int type) {
        mType = type;
        ((CollegeVideoAdapter) mAdapter).setType(type);
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTypeface(i == type ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        // Example: mType 1 gives the my-videos URL and 2 gives the exam URL, while 0 or any other
        // value falls to the study URL. It is always a plain GET with no parameters.
        String url = mType == 1 ? TosUrls.getInstance().getCollegeMyVideoUrl()
                : mType == 2 ? TosUrls.getInstance().getCollegeExamVideoUrl() : TosUrls.getInstance().getCollegeStudyVideoUrl();
        return new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_study || v.getId() == R.id.tv_record || v.getId() == R.id.tv_exam) {
            // Maps the tapped tab to its type (record 1, exam 2, study 0) and then reloads. Any
            // other view goes to the parent.
            selectType(v.getId() == R.id.tv_record ? 1 : v.getId() == R.id.tv_exam ? 2 : 0);
            requestList();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what == 2) {
            // Status "200" shows a fixed success toast, and anything else shows the server
            // message. The list reloads in both cases.
            ToastUtils.showShortToast("200".equals(entity.status) ? "删除成功" : entity.message);
            requestList();
        } else {
            super.onSucceed(what, response, entity);
        }
    }
}
