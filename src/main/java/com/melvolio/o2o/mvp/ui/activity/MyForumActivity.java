package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;

/**
 * 我的帖子：论坛帖子中自己发布的
 */
public class MyForumActivity extends ForumClassifyActivity {

    @Override
    protected String getPageTitle() {
        return "我的帖子";
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = super.createRequest();
        request.add("userId", TosUserInfo.getInstance().getId());
        return request;
    }
}
