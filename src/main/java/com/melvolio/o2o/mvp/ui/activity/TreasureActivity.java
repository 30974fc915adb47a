/*
 * List page of plans. It requests the first page from the treasure endpoint, draws each entry with
 * SceneRecommendAdapter over the shared mList, and opens the detail page for the tapped plan's id.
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
 * 天天乐宝：方案列表，点一项打开乐宝详情
 */
public class TreasureActivity extends SimpleListActivity<SceneRecommendBean> {

    @Override
    protected String getPageTitle() {
        return "天天乐宝";
    }

    @Override
    protected BaseQuickAdapter<SceneRecommendBean> createAdapter() {
        return new SceneRecommendAdapter(R.layout.item_scene_recommend, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getTreasureUrl(), RequestMethod.GET, BaseEntity.class);
        // This class only ever requests page 1.
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<SceneRecommendBean> getBeanClass() {
        return SceneRecommendBean.class;
    }

    @Override
    protected void onItemClick(SceneRecommendBean item) {
        // Navigation opens the detail page for this item's id.
        Navigation.goTreasureDetailPage(this, item.getId());
    }
}
