/*
 * Base activity for simple pages. It inflates a shared layout with a title bar, a RecyclerView and
 * a text block, and subclasses plug in the title, adapter, request and bean class through
 * overridable hooks. onCreate wires these in a fixed order, runs initPage, then sends the list
 * request as id 1. A reply with status "200" is converted into typed beans, copied into mList and
 * redrawn; any other status shows the server message as a toast.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 简单页面的共同部分：标题栏，可选的一个列表。子类给出标题；有列表的子类再给出适配器、请求和数据类型，
 * 请求(what 1)成功后data解析成列表显示，点击一项交给onItemClick。
 */
public abstract class SimpleListActivity<T> extends BaseActivity {

    /**
     * Subclasses pass this same instance to their adapter, so it is only cleared and refilled,
     * never reassigned; replacing it would leave the adapter showing the old list.
     */
    protected List<T> mList = new ArrayList<>();
    protected BaseQuickAdapter<T> mAdapter;
    protected RecyclerView rv_list;
    protected TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_list);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText(getPageTitle());
        tv_content = (TextView) findViewById(R.id.tv_content);
        rv_list = (RecyclerView) findViewById(R.id.rv_list);
        mAdapter = createAdapter();
        // Pages without a list return null from createAdapter. The RecyclerView then stays
        // unconfigured and no item click is wired.
        if (mAdapter != null) {
            rv_list.setLayoutManager(createLayoutManager());
            rv_list.setAdapter(mAdapter);
            mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The adapter position indexes mList directly because the adapter renders that
                    // same list.
                    SimpleListActivity.this.onItemClick(mList.get(position));
                }
            });
        }
        // initPage runs after the views and adapter exist but before the request, so subclass
        // setup such as preselected state is ready before the first data arrives.
        initPage();
        requestList();
    }

    protected abstract String getPageTitle();

    /**
     * 页面自己的初始化（列表之外的控件）
     */
    protected void initPage() {
    }

    protected BaseQuickAdapter<T> createAdapter() {
        return null;
    }

    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(this);
    }

    /**
     * 列表请求，没有列表的页面返回null
     */
    protected BaseRequest<BaseEntity> createRequest() {
        return null;
    }

    protected Class<T> getBeanClass() {
        return null;
    }

    protected void onItemClick(T item) {
    }

    /**
     * 显示一段说明文字
     */
    protected void showContent(String content) {
        tv_content.setVisibility(View.VISIBLE);
        tv_content.setText(content);
    }

    protected void requestList() {
        BaseRequest<BaseEntity> request = createRequest();
        if (request != null) {
            doHttpRequest(1, request, false, false);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Only request id 1 is handled here; replies for any other id are ignored.
        if (what != 1) {
            return;
        }
        if ("200".equals(entity.status)) {
            // Clearing first makes a reload replace the rows rather than append to them. A null
            // parse result leaves the list empty.
            mList.clear();
            // entity.data is serialized back to JSON text and parsed as an array of the bean
            // class. For example, a data array of two objects becomes two T instances.
            List<T> list = JSON.parseArray(JSON.toJSONString(entity.data), getBeanClass());
            if (list != null) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is handled here; subclasses pass their other ids through
        // super.onClick.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
