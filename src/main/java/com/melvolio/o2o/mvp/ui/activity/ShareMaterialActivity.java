/*
 * Lists a product's share materials for the "goodsId" extra, one description per row, and opens
 * the material video page with the tapped item.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ShareMaterialBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 商品的分享素材（goodsId），点击观看素材视频
 */
public class ShareMaterialActivity extends SimpleListActivity<ShareMaterialBean> {

    @Override
    protected String getPageTitle() {
        return "分享素材";
    }

    @Override
    protected BaseQuickAdapter<ShareMaterialBean> createAdapter() {
        // Uses Android's built-in one-line layout, whose only view is android.R.id.text1.
        return new BaseQuickAdapter<ShareMaterialBean>(android.R.layout.simple_list_item_1, mList) {
            @Override
            protected void convert(BaseViewHolder holder, ShareMaterialBean item) {
                holder.setText(android.R.id.text1, item.getDescription());
            }
        };
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getShareMaterialUrl(), RequestMethod.GET, BaseEntity.class);
        // goodsId 0 is sent if the extra is missing.
        request.add("goodsId", getIntent().getIntExtra("goodsId", 0));
        return request;
    }

    @Override
    protected Class<ShareMaterialBean> getBeanClass() {
        return ShareMaterialBean.class;
    }

    @Override
    protected void onItemClick(ShareMaterialBean item) {
        // Hands on the whole bean, not just an id.
        Navigation.goMaterialVideoPage(this, item);
    }
}
