/*
 * Searches goods by name and shows the hits in a two-column grid of MajorAdapter cells, built on
 * SimpleListActivity. initPage shows the shared input box and calls requestList on the keyboard's
 * action, and createRequest reads the box on each call, so the query follows the current text.
 * getBeanClass gives TosGoods as the row type, and a tap opens that item's detail page by id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MajorAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;

/**
 * 搜索货源商品：输入商品名称后搜索，结果两列显示
 */
public class SearchGoodsActivity extends SimpleListActivity<TosGoods> {

    /**
     * Set in initPage; createRequest reads it, so it has to be assigned before any request is
     * built.
     */
    private EditText et_input;

    @Override
    protected String getPageTitle() {
        return "搜索商品";
    }

    @Override
    protected void initPage() {
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setVisibility(View.VISIBLE);
        et_input.setHint("请输入商品名称");
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action starts a new search with the box's current text.
                requestList();
                return true;
            }
        });
    }

    @Override
    protected BaseQuickAdapter<TosGoods> createAdapter() {
        return new MajorAdapter(R.layout.item_major_subclass, mList);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Two items per row.
        return new GridLayoutManager(this, 2);
    }

    /**
     * 打开界面时不搜索，输入名称后才请求
     */
    @Override
    protected BaseRequest<BaseEntity> createRequest() {
        String keyword = et_input.getText().toString().trim();
        // The text is trimmed first, so "  " counts as empty and null is returned instead of a
        // request.
        if (keyword.length() == 0) {
            return null;
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSearchGoodsUrl(), RequestMethod.GET, BaseEntity.class);
        // goodsType is fixed at 2 and pageIndex at 1, so each search asks for page 1.
        request.add("goodsType", 2);
        request.add("goodsName", keyword);
        request.add("pageIndex", 1);
        return request;
    }

    @Override
    protected Class<TosGoods> getBeanClass() {
        return TosGoods.class;
    }

    @Override
    protected void onItemClick(TosGoods item) {
        // Only the goods id is passed to the detail page.
        Navigation.goGoodsDetailPage(this, item.getId());
    }
}
