/*
 * Shared base for the college course lists. It fixes the item layout and adapter, the bean type,
 * and what a tap does, while each subclass supplies its own title and request.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CollegeRecommendAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.CollegeRecommendBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

/**
 * 乐学课程列表的共同部分：课程图片、名称、学习人数，点击进入课程详情（需登录）
 */
public abstract class CollegeCourseListActivity extends SimpleListActivity<CollegeRecommendBean> {

    @Override
    protected BaseQuickAdapter<CollegeRecommendBean> createAdapter() {
        return new CollegeRecommendAdapter(R.layout.item_college_recommend, mList);
    }

    @Override
    protected Class<CollegeRecommendBean> getBeanClass() {
        return CollegeRecommendBean.class;
    }

    /**
     * A tap opens the course detail by id only for a logged-in user. Otherwise it goes to the
     * login page, and the tapped course is not kept for afterwards.
     */
    @Override
    protected void onItemClick(CollegeRecommendBean item) {
        if (TosUserInfo.getInstance().isLogin()) {
            Navigation.goCollegeDetailPage(this, item.getId());
        } else {
            Navigation.goLoginPage(this);
        }
    }
}
