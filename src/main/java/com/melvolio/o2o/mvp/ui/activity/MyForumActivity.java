/*
 * Reuses the forum category list, narrows its request to the current user's posts, opens a tapped
 * post's detail with the extra flag set to true, and reloads the list when the activity comes back
 * to the front.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.ForumDetailBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;

/**
 * 我的帖子：论坛帖子中自己发布的，打开的帖子可删除，回到列表时重新加载
 */
public class MyForumActivity extends ForumClassifyActivity {

    @Override
    protected String getPageTitle() {
        return "我的帖子";
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = super.createRequest();
        // The parent's parameters are kept, and userId is added on top of them.
        request.add("userId", TosUserInfo.getInstance().getId());
        return request;
    }

    @Override
    protected void onItemClick(ForumDetailBean item) {
        Navigation.goForumDetailPage(this, item.getId(), true);
    }

    @Override
    protected void onRestart() {
        // onRestart is not called on first creation, only when the stopped activity returns, so
        // this reload is separate from the first load.
        super.onRestart();
        requestList();
    }
}
