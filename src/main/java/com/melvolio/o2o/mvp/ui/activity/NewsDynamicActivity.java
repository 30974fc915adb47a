/*
 * Shows news articles in three tabs, recruitment, updates and info, which are types 1, 2 and 3.
 * mType holds the chosen tab. selectType bolds its label and calls onRefresh, which requests page
 * 1 of that type. Pull-to-refresh calls onRefresh the same way. Each successful answer replaces
 * the list, and tapping an article opens its detail by id.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.NewsDynamicAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.NewsDynamicBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻动态：招聘、动态、资讯三类（type 1、2、3），下拉刷新，点击进入文章详情
 */
public class NewsDynamicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.tv_recruit)
    TextView tv_recruit;
    @BindView(R.id.tv_dynamic)
    TextView tv_dynamic;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.srl_news)
    SwipeRefreshLayout srl_news;
    @BindView(R.id.rv_news)
    RecyclerView rv_news;

    /**
     * The adapter is built on this list, so changes to it show after notifyDataSetChanged.
     */
    private List<NewsDynamicBean> mList = new ArrayList<>();
    private NewsDynamicAdapter mAdapter;
    /**
     * Starts at 2, so the page opens on the updates tab.
     */
    private int mType = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_dynamic);
        ButterKnife.bind(this);
        setStatusBarImmerse(ll_title);
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("新闻动态");
        tv_recruit.setOnClickListener(this);
        tv_dynamic.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        srl_news.setOnRefreshListener(this);
        mAdapter = new NewsDynamicAdapter(R.layout.item_news_dynamic, mList);
        rv_news.setLayoutManager(new LinearLayoutManager(this));
        rv_news.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList directly, since the adapter has no header.
                Navigation.goArticleDetail(mContext, mList.get(position).getId());
            }
        });
        // Applies the first tab's styling and starts the first load.
        selectType(mType);
    }

    private void selectType(int type) {
        mType = type;
        // Exactly one label is bold, the one matching type.
        tv_recruit.setTypeface(type == 1 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv_dynamic.setTypeface(type == 2 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        tv_message.setTypeface(type == 3 ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        // The list is reloaded at once for the new type.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Each refresh asks for page 1 of the current type, so the result replaces the list and
        // does not add to it.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getNewsDynamicListUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("type", mType);
        request.add("pageIndex", 1);
        // Request code 1 is the only one sent, so onSucceed does not check what.
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_recruit:
                selectType(1);
                break;
            case R.id.tv_dynamic:
                selectType(2);
                break;
            case R.id.tv_message:
                selectType(3);
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // The spinner is stopped before the status check, so it stops on error answers too.
        srl_news.setRefreshing(false);
        if ("200".equals(entity.status)) {
            // The list is cleared before the null check, so an answer whose data parses to null
            // leaves the list empty.
            mList.clear();
            List<NewsDynamicBean> list = JSON.parseArray(JSON.toJSONString(entity.data), NewsDynamicBean.class);
            if (list != null) {
                mList.addAll(list);
            }
            mAdapter.notifyDataSetChanged();
        } else {
            // The server's message is shown and the current list is left as it was.
            ToastUtils.showShortToast(entity.message);
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // A failed request only stops the spinner; the old list stays.
        srl_news.setRefreshing(false);
    }
}
