/*
 * Lists flash-sale goods, showing either the current sale (type 0) or the next one (type 1) from
 * one shared response. The page type is read from the Intent when the title is built and copied
 * into the static mClickType. onResume copies it back, since another instance of this page with
 * the other type writes the same static. onSucceed also stores the next sale's id in the static
 * mNextId on every successful load.
 */
package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsKillAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 限时秒杀：type 0为正在抢购的商品，1为下一场即将开抢的商品（可设开抢提醒）
 */
public class GoodsKillActivity extends SimpleListActivity<TosGoods> {

    /**
     * 当前列表类型，GoodsKillAdapter据此显示按钮
     */
    public static int mClickType;
    /**
     * 下一场秒杀的id，设置开抢提醒时使用
     */
    public static int mNextId;
    /**
     * 本页面自己的列表类型
     */
    private int mType;

    @Override
    protected String getPageTitle() {
        // mType is assigned only here; a missing extra means type 0.
        mType = getIntent().getIntExtra("type", 0);
        mClickType = mType;
        return mClickType == 0 ? "限时秒杀" : "即将开抢";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 回到本页时恢复本页的列表类型，GoodsKillAdapter据此显示按钮
        mClickType = mType;
    }

    @Override
    protected BaseQuickAdapter<TosGoods> createAdapter() {
        return new GoodsKillAdapter(R.layout.item_goods_kill, mList);
    }

    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        return new BaseRequest<>(TosUrls.getInstance().getGoodsKillUrl(), RequestMethod.GET, BaseEntity.class);
    }

    @Override
    protected void onItemClick(TosGoods item) {
        Navigation.goGoodsDetailPage(this, item.getId());
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            JSONObject object = JSON.parseObject(JSON.toJSONString(entity.data));
            // getIntValue gives 0 when nextId is absent, and the value is stored whichever type
            // this page shows.
            mNextId = object.getIntValue("nextId");
            mList.clear();
            // Both lists come in one response and the key picks this page's half, e.g. type 1
            // reads nextGoods. A missing array leaves the list empty, since it was cleared above.
            String key = mType == 0 ? "goods" : "nextGoods";
            if (object.getJSONArray(key) != null) {
                mList.addAll(JSON.parseArray(object.getJSONArray(key).toJSONString(), TosGoods.class));
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
