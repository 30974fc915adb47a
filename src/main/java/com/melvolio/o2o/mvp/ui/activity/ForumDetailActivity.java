/*
 * Shows one forum post with its comments as a list, and lets the post be deleted when the opening
 * Intent sets "delete" to true. initPage fetches the post body under request id 2, createRequest
 * supplies the comment query, and the delete button fires request id 3; onSucceed routes each
 * reply by that id. Every request sends the same "forumId" extra as "postId", with 0 when the
 * extra is absent. A successful delete closes the page.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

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
 * 帖子详情（forumId）：帖子正文和评论，点击评论进入回复详情；自己的帖子（delete）可删除
 */
public class ForumDetailActivity extends SimpleListActivity<ForumDetailBean> {

    @Override
    protected String getPageTitle() {
        return "帖子详情";
    }

    @Override
    protected void initPage() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumDetailUrl(), RequestMethod.GET, BaseEntity.class);
        // A missing forumId extra sends postId 0; the comment query and the delete use the same
        // fallback.
        request.add("postId", getIntent().getIntExtra("forumId", 0));
        doHttpRequest(2, request, false, false);
        // The delete button stays hidden unless the launching Intent sets delete to true, so only
        // that caller can reach request 3.
        if (getIntent().getBooleanExtra("delete", false)) {
            TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
            tv_confirm.setText("删除帖子");
            tv_confirm.setVisibility(View.VISIBLE);
            tv_confirm.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks on other views are passed up so SimpleListActivity keeps its own handling.
        if (v.getId() == R.id.tv_confirm) {
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumDeleteUrl(), RequestMethod.GET, BaseEntity.class);
            request.add("postId", getIntent().getIntExtra("forumId", 0));
            doHttpRequest(3, request, false, false);
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected BaseQuickAdapter<ForumDetailBean> createAdapter() {
        return new ForumReplyAdapter(R.layout.item_forum_reply, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getForumCommentUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("postId", getIntent().getIntExtra("forumId", 0));
        // The comment query always asks for the first page.
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<ForumDetailBean> getBeanClass() {
        return ForumDetailBean.class;
    }

    @Override
    protected void onItemClick(ForumDetailBean item) {
        // Opens the reply thread for the tapped comment, keyed by the comment's id rather than the
        // post's.
        Navigation.goForumReplyPage(this, item.getId());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Ids are checked in order: a delete with status 200 toasts and finishes; id 1 goes to the
        // parent unchanged; id 2 with status 200 fills the header; anything else, including a
        // failed delete or a failed detail load, shows the server message.
        if (what == 3 && "200".equals(entity.status)) {
            ToastUtils.showShortToast("删除成功");
            finish();
        } else if (what == 1) {
            super.onSucceed(what, response, entity);
        } else if (what == 2 && "200".equals(entity.status)) {
            // The data is turned into JSON text and parsed back so it can be read by key as a
            // JSONObject. Title and content are joined by a blank line, e.g. title Hi and content
            // ok show as Hi, an empty line, then ok.
            JSONObject post = JSON.parseObject(JSON.toJSONString(entity.data));
            if (post != null) {
                showContent(post.getString("title") + "\n\n" + post.getString("content"));
            }
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
