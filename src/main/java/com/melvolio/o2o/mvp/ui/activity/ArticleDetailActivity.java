/*
 * Fetches one article by the articleId extra and shows its title and body as one block of text.
 * createRequest chooses the endpoint from the useNewUrl extra and posts the id. onSucceed then
 * either shows the parsed content or toasts the server's message.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 资讯文章详情（articleId）：标题和正文。useNewUrl为true时用新接口。
 */
public class ArticleDetailActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "详情";
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        // useNewUrl defaults to false, so callers that omit it get the older article endpoint.
        String url = getIntent().getBooleanExtra("useNewUrl", false) ?
                TosUrls.getInstance().postQueryArticleDetailUrlNew() : TosUrls.getInstance().postQueryArticleDetailUrl();
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        // A missing articleId extra sends 0.
        request.add("articleId", getIntent().getIntExtra("articleId", 0));
        return request;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            // entity.data is serialized and parsed again so it can be read as a JSONObject
            // whatever type it was deserialized into; the null check skips the display when
            // nothing was parsed.
            JSONObject article = JSON.parseObject(JSON.toJSONString(entity.data));
            if (article != null) {
                // Title and content are separated by a blank line; a missing key yields null from
                // getString, which string concatenation prints as the text null.
                showContent(article.getString("title") + "\n\n" + article.getString("content"));
            }
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
