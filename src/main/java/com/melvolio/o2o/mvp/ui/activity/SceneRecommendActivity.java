/*
 * Lists recommended plans through SimpleListActivity, switching title and endpoint on the intent's
 * "type" extra. isQuality reads that extra on each call, so getPageTitle and createRequest pick
 * the same mode. Rows are drawn by SceneRecommendAdapter, and a tap opens the plan's detail page
 * by id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.SceneRecommendAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SceneRecommendBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 推荐方案列表：type 0 为商城的场景推荐，1 为首页的品质推荐。点一项打开方案详情。
 */
public class SceneRecommendActivity extends SimpleListActivity<SceneRecommendBean> {

    private boolean isQuality() {
        // Only 1 selects quality; 0, a missing extra or any other value fall back to the scene
        // list.
        return getIntent().getIntExtra("type", 0) == 1;
    }

    @Override
    protected String getPageTitle() {
        return isQuality() ? "品质推荐" : "场景推荐";
    }

    @Override
    protected Class<SceneRecommendBean> getBeanClass() {
        return SceneRecommendBean.class;
    }

    @Override
    protected BaseQuickAdapter<SceneRecommendBean> createAdapter() {
        return new SceneRecommendAdapter(R.layout.item_scene_recommend, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        // Neither endpoint takes parameters here; the mode only chooses the URL.
        String url = isQuality() ? TosUrls.getInstance().getQualityRecommendListUrl() : TosUrls.getInstance().getSceneRecommendListUrl();
        return new BaseRequest<>(url, RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected void onItemClick(SceneRecommendBean item) {
        Navigation.goSceneRecommendDetail(this, item.getId());
    }
}
