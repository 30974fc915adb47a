/*
 * Shows the user's paged distribution list with pull-to-refresh, load-more, tap to open a goods
 * detail, and a per-row delete. Page requests use request code 1 and deletes use code 2, and
 * onSucceed and onFailed branch on that code. mIndex holds the next page to fetch, isPull marks
 * that the pending page-1 response must replace the list, and mPosition remembers which row a
 * delete targets until its response arrives. onRestart clears everything and reloads from page 1.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.DistributionAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.DistributionBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class DistributionActivity extends BaseActivity
{
    private Context     mContext;
    /**
     * Next page number to request; it starts at 1 and advances only after a full page arrives.
     */
    private int         mIndex = 1;
    private int         mPosition;
    /**
     * Set by pull-to-refresh and cleared when the list response comes back, whether it succeeds or
     * fails.
     */
    private boolean     isPull;
    private List<DistributionBean>   mList;
    private DistributionAdapter mDistributionAdapter;

    SwipeRefreshLayout srl_distribution;
    RelativeLayout     rl_empty;
    RecyclerView       rv_distribution;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distribution);
        setStatusBarImmerse(R.id.ll_title);
        initView();
        initData();
        initListener();
        getDistributionListRequest(mIndex);
    }

    private void getDistributionListRequest(int index)
    {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getDistributionListUrl(), RequestMethod.GET, BaseEntity.class);
        // Pages are numbered from 1 and sent as the pageIndex parameter.
        request.add("pageIndex", index);
        doHttpRequest(1, request, false, false);
    }

    private void postDeleteDistributionRequest(int id)
    {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postDeleteDistributionUrl(), RequestMethod.POST, BaseEntity.class);
        // The row's server-side id, not its position in the list.
        request.add("distributeId", id);
        doHttpRequest(2, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity)
    {
        super.onSucceed(what, response, baseEntity);
        if (what == 1)
        {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status))
            {
                // A refresh response replaces the list: old rows are dropped and paging restarts
                // at 1 before the new page is appended.
                if (isPull)
                {
                    mList.clear();
                    mIndex = 1;
                    srl_distribution.setRefreshing(false);
                    isPull = false;
                }
                // The response is serialized back to JSON and reparsed to read its data array, and
                // each element is converted the same way into a DistributionBean.
                JSONArray data = JSON.parseObject(JSON.toJSONString(response.get())).getJSONArray("data");
                for (int x = 0; x < data.size(); x++)
                {
                    JSONObject jsonObject = data.getJSONObject(x);
                    mList.add(JSON.parseObject(JSON.toJSONString(jsonObject), DistributionBean.class));
                }
                if (mList.size() == 0)
                {
                    rl_empty.setVisibility(View.VISIBLE);
                } else
                {
                    rl_empty.setVisibility(View.INVISIBLE);
                }
                // a page shorter than 10 items means there is nothing more to load
                if (data.size() < 10)
                {
                    mDistributionAdapter.openLoadMore(false);
                    mDistributionAdapter.notifyDataChangedAfterLoadMore(false);
                } else
                {
                    // Example: page 1 with 10 rows enables load-more and sets mIndex to 2; if page
                    // 2 then returns 4 rows, load-more is closed and mIndex stays 2.
                    mDistributionAdapter.openLoadMore(true);
                    mDistributionAdapter.notifyDataChangedAfterLoadMore(true);
                    mIndex++;
                }
                Log.i("Logger", "onSucceed.mIndex: " + mIndex);
            } else
            {
                // On an error status the spinner stops and the refresh flag is cleared, so a later
                // page response is appended instead of replacing the list.
                srl_distribution.setRefreshing(false);
                isPull = false;
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2)
        {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status))
            {
                // Removes the row whose position was saved in mPosition when the delete was sent.
                mList.remove(mPosition);
                mDistributionAdapter.notifyDataSetChanged();
                ToastUtils.showShortToast("删除成功");
            } else
            {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response)
    {
        super.onFailed(what, response);
        if (what == 1)
        {
            // Stopping the spinner and clearing isPull keeps a failed refresh from leaving the
            // next response in replace mode.
            srl_distribution.setRefreshing(false);
            isPull = false;
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2)
        {
            Logger.e(response.getException(), "onFailed");
        }
    }

    private void initListener()
    {
        srl_distribution.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                isPull = true;
                // Refresh always asks for page 1, regardless of mIndex.
                getDistributionListRequest(1);
            }
        });
        mDistributionAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
        {
            @Override
            public void onLoadMoreRequested()
            {
                // Load-more asks for mIndex, which onSucceed has already advanced past the last
                // full page.
                getDistributionListRequest(mIndex);
            }
        });
        mDistributionAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener()
        {
            @Override
            public void onItemClick(View view, int position)
            {
                Log.i("Logger", "onItemClick: " + position);
                Navigation.goGoodsDetailPage(DistributionActivity.this, mList.get(position).getGoods().getId());
            }
        });
        mDistributionAdapter.setOnItemChildClickListener(new DistributionAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(View view, int position)
            {
                Log.i("Logger", "onItemChildClick: " + position);
                // Saved for the delete response, which removes this position from mList.
                mPosition = position;
                postDeleteDistributionRequest(mList.get(position).getId());
            }
        });
    }

    private void initData()
    {
        mContext = this;
        mList = new ArrayList<>();
        mDistributionAdapter = new DistributionAdapter(R.layout.item_distribution, mList);
        // This page size of 10 matches the 10-row check in onSucceed that decides whether more
        // pages exist.
        mDistributionAdapter.openLoadMore(10, true);
        rv_distribution.setAdapter(mDistributionAdapter);
        rv_distribution.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    }

    private void initView()
    {
        ButterKnife.bind(this);
        CommonTitleLayout commonTitleLayout = new CommonTitleLayout(this);
        commonTitleLayout.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this);
        commonTitleLayout.setTitleText("我的分销");
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
        // Returning to this screen discards all loaded pages and resets paging, then fetches page
        // 1 again.
        mList.clear();
        mDistributionAdapter.notifyDataSetChanged();
        mIndex = 1;
        getDistributionListRequest(mIndex);
    }
}
