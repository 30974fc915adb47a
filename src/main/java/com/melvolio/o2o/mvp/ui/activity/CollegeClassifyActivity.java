/*
 * Lists the courses of one category. The page title comes from the typeName extra, and the course
 * request sends the typeId extra. Everything else is inherited from CollegeCourseListActivity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 乐学分类的课程（typeId，typeName）
 */
public class CollegeClassifyActivity extends CollegeCourseListActivity {

    @Override
    protected String getPageTitle() {
        return getIntent().getStringExtra("typeName");
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCollegeClassListUrl(), RequestMethod.GET, BaseEntity.class);
        // A missing typeId extra sends 0.
        request.add("typeId", getIntent().getIntExtra("typeId", 0));
        return request;
    }
}
