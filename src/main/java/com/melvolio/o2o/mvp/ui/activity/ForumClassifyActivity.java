/*
 * Forum posts of one category from extra "classifyId", shown with ForumReplyAdapter. A tap opens
 * the post's detail by id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumReplyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ForumDetailBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 论坛：某一分类的帖子（classifyId，-1为全部），点击进入帖子详情
 */
public class ForumClassifyActivity extends SimpleListActivity<ForumDetailBean> {

    @Override
    protected String getPageTitle() {
        return "论坛";
    }

    @Override
    protected BaseQuickAdapter<ForumDetailBean> createAdapter() {
        return new ForumReplyAdapter(R.layout.item_forum_reply, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumListUrl(), RequestMethod.GET, BaseEntity.class);
        // A missing extra sends -1, which the class comment describes as all categories. Only page
        // 1 is requested.
        request.add("classifyId", getIntent().getIntExtra("classifyId", -1));
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<ForumDetailBean> getBeanClass() {
        return ForumDetailBean.class;
    }

    @Override
    protected void onItemClick(ForumDetailBean item) {
        Navigation.goForumDetailPage(this, item.getId(), false);
    }
}
