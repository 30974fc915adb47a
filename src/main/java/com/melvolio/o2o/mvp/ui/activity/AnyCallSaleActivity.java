/*
 * Builds the special-offer screen in code on the MinePageActivity base: a horizontal category
 * strip is added to mBody, and the goods list is shown with showList. On create it posts for the
 * categories with request code 1. When they arrive, the first category is selected, which posts
 * for its goods with code 2; tapping another category repeats that step. onSucceed tells the
 * replies apart by code, and both requests carry the static AnyCallActivity token.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.AnyCallSaleClassAdapter;
import com.melvolio.o2o.adapter.AnyCallSaleDetailAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AnyUrls;
import com.melvolio.o2o.mvp.model.entity.AnyCallSaleClassBean;
import com.melvolio.o2o.mvp.model.entity.AnyCallSaleDetailBean;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 天天通话特价：天天通话服务器的分类(AnyCallSaleClassAdapter，选中的一项标出)与选中分类的商品
 * (AnyCallSaleDetailAdapter)；点一个商品进入其品牌的特价详情
 */
public class AnyCallSaleActivity extends MinePageActivity {
    /**
     * Both lists are shared with their adapters, so replies clear and refill them in place and
     * notify the adapter; the lists are never replaced.
     */
    private final List<AnyCallSaleClassBean> mClassList = new ArrayList<>();
    private final List<AnyCallSaleDetailBean> mDetailList = new ArrayList<>();
    private AnyCallSaleClassAdapter mClassAdapter;
    private AnyCallSaleDetailAdapter mDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage("特价");
        RecyclerView rv_class = new RecyclerView(this);
        // Horizontal, so the categories scroll sideways above the goods list.
        rv_class.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mClassAdapter = new AnyCallSaleClassAdapter(R.layout.item_any_call_sale_class, mClassList);
        mClassAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                checkClass(position);
            }
        });
        rv_class.setAdapter(mClassAdapter);
        mBody.addView(rv_class);

        mDetailAdapter = new AnyCallSaleDetailAdapter(R.layout.item_any_call_sale_detail, mDetailList);
        mDetailAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mDetailList directly because the detail adapter was built
                // on that same list.
                AnyCallSaleDetailBean item = mDetailList.get(position);
                Navigation.goAnyCallSaleDetailPage(AnyCallSaleActivity.this, item.getBrandId(), item.getBrandName());
            }
        });
        showList(mDetailAdapter);

        // Request code 1 marks the category reply in onSucceed. If the token was never set, it is
        // sent as null.
        doHttpRequest(1, new BaseRequest<>(AnyUrls.getInstance().postSaleCategoryUrl(), RequestMethod.POST,
                BaseEntity.class, AnyCallActivity.mAnyToken), false, false);
    }

    /**
     * 选中一个分类，请求它的商品
     */
    private void checkClass(int position) {
        // Exactly one category ends up checked. For example, with three categories and position 1
        // the flags become false, true, false; then the whole strip is redrawn.
        for (int i = 0; i < mClassList.size(); i++) {
            mClassList.get(i).setCheck(i == position);
        }
        mClassAdapter.notifyDataSetChanged();
        BaseRequest<BaseEntity> request = new BaseRequest<>(AnyUrls.getInstance().postSaleGoodsUrl(), RequestMethod.POST,
                BaseEntity.class, AnyCallActivity.mAnyToken);
        // Sent under the key CategoryId, with a capital C; the goods reply comes back under code
        // 2.
        request.add("CategoryId", mClassList.get(position).getCategoryId());
        doHttpRequest(2, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // The errorCode check runs before the code test, so a failed reply of either kind only
        // shows a toast and leaves both lists as they were.
        if (2000 != entity.errorCode) {
            ToastUtils.showShortToast(String.valueOf(entity.data));
        } else if (what == 1) {
            mClassList.clear();
            // entity.json is parsed as an array of category beans that replaces the previous
            // contents.
            mClassList.addAll(JSON.parseArray(entity.json.toString(), AnyCallSaleClassBean.class));
            mClassAdapter.notifyDataSetChanged();
            // An empty category list selects nothing, so no goods request is made and the goods
            // list keeps what it had.
            if (mClassList.size() > 0) {
                checkClass(0);
            }
        } else if (what == 2) {
            mDetailList.clear();
            // Goods from the latest code-2 reply replace the list; after several quick taps, the
            // last reply to arrive is the one shown.
            mDetailList.addAll(JSON.parseArray(entity.json.toString(), AnyCallSaleDetailBean.class));
            mDetailAdapter.notifyDataSetChanged();
        }
    }
}
