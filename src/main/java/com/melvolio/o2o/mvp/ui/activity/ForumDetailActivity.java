package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumReplyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ForumDetailBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 帖子详情（forumId）：帖子正文和评论，点击评论进入回复详情
 */
public class ForumDetailActivity extends SimpleListActivity<ForumDetailBean> {

    @Override
    protected String getPageTitle() {
        return "帖子详情";
    }

    @Override
    protected void initPage() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumDetailUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("postId", getIntent().getIntExtra("forumId", 0));
        doHttpRequest(2, request, false, false);
    }

    @Override
    protected BaseQuickAdapter<ForumDetailBean> createAdapter() {
        return new ForumReplyAdapter(R.layout.item_forum_reply, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumCommentUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("postId", getIntent().getIntExtra("forumId", 0));
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<ForumDetailBean> getBeanClass() {
        return ForumDetailBean.class;
    }

    @Override
    protected void onItemClick(ForumDetailBean item) {
        Navigation.goForumReplyPage(this, item.getId());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what != 2) {
            super.onSucceed(what, response, entity);
        } else if ("200".equals(entity.status)) {
            JSONObject post = JSON.parseObject(JSON.toJSONString(entity.data));
            if (post != null) {
                showContent(post.getString("title") + "\n\n" + post.getString("content"));
            }
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
