/*
 * Shows one user's goods as a paged, pull-to-refresh RecyclerView whose header labels the goods
 * type and switches between a one-column list and a two-column grid. The goods type comes from the
 * fragment arguments and the user id from the host activity's "otherUserId" extra. The presenter
 * loads pages through selectUserGoods and hands back an adapter in setAdapter, where the header
 * and load-more listener are attached and the layout is applied. pageIndex is shared state:
 * initData and refresh reset it to 1, and load-more increments it.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.mine.DaggerServerGoodsComponent;
import com.melvolio.o2o.di.module.mine.ServerGoodsModule;
import com.melvolio.o2o.mvp.contract.mine.ServerGoodsContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.ServerGoodsPresenter;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务商我的商品列表
 */

public class ServerGoodsFragment extends WEFragment<ServerGoodsPresenter> implements ServerGoodsContract.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private ImageView ivChangedGrid;//表格样式图片
    private ImageView ivChangedList;//列表样式图片
    /**
     * Page number sent to selectUserGoods, starting at 1.
     */
    private int pageIndex = 1;
    private int otherUserId;
    private GridSpacingItemDecoration mGridSpacingItemDecoration;
    /**
     * 1 means list and 2 means grid; initRecycleView leaves the layout manager unchanged for any
     * other value.
     */
    private int column = 1;
    private List<ImageView> listView = new ArrayList<>();
    private View headView;
    private TextView tvGoodsType;
    /**
     * -1, 0 and 1 each set a header label in initData; any other value leaves the label as the
     * layout defines it.
     */
    private int goodsType;

    /**
     * Used when the system recreates the fragment. goodsType then comes back from the arguments.
     */
    public ServerGoodsFragment(){
    }

   /**
    * goodsType is also saved in the fragment arguments, so a recreated fragment keeps it.
    */
   @SuppressLint("ValidFragment")
    public ServerGoodsFragment(int goodsType){
        this.goodsType = goodsType;
        Bundle arguments = new Bundle();
        arguments.putInt("goodsType", goodsType);
        setArguments(arguments);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerServerGoodsComponent
                .builder()
                .appComponent(appComponent)
                .serverGoodsModule(new ServerGoodsModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // The header is inflated here, before initData, because initData looks up its children and
        // setAdapter later adds it to the adapter.
        headView = LayoutInflater.from(getActivity())
                .inflate(R.layout.server_goods_head,null,false);
        ivChangedGrid = (ImageView) headView.findViewById(R.id.iv_changed_grid);
        ivChangedList = (ImageView) headView.findViewById(R.id.iv_changed_list);
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.server_goods_fragment,null,false);
    }

    @Override
    protected void initData() {
        pageIndex = 1;
        // Restores the type saved by the one-argument constructor; a missing key reads as 0.
        if (getArguments() != null) {
            goodsType = getArguments().getInt("goodsType");
        }
        tvGoodsType = (TextView)headView.findViewById(R.id.tv_goods_type);
        listView.add((ImageView) headView.findViewById(R.id.iv_changed_grid));
        listView.add((ImageView) headView.findViewById(R.id.iv_changed_list));
        OnUpdateItemView mOnUpdateItemView = new OnUpdateItemView();
        ivChangedGrid.setOnClickListener(mOnUpdateItemView);
        ivChangedList.setOnClickListener(mOnUpdateItemView);
        // init data
        if (column == 1) {
            ivChangedGrid.setImageResource(R.mipmap.icon_grid_unselected);
            ivChangedList.setImageResource(R.mipmap.icon_list_selected);
            ivChangedGrid.setClickable(true);
            ivChangedList.setClickable(false);
        }else {
            ivChangedGrid.setImageResource(R.mipmap.icon_grid_selected);
            ivChangedList.setImageResource(R.mipmap.icon_list_unselected);
            ivChangedGrid.setClickable(false);;
            ivChangedList.setClickable(true);
        }
        mPresenter.updateGridState(column);
        if (goodsType == -1){//动态
            tvGoodsType.setText("动态");
        }else if (goodsType == 0){//新品
            tvGoodsType.setText("新品");
        }else if (goodsType == 1){//二手
            tvGoodsType.setText("二手");
        }
        // Falls back to the current user's id when the host intent has no "otherUserId" extra.
        otherUserId = getActivity().getIntent().getIntExtra("otherUserId", TosUserInfo.getInstance().getId());//查看的他人主页界面
        mPresenter.selectUserGoods(otherUserId,pageIndex,goodsType);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // Enables load-more on the presenter's adapter; each request asks for the next page of the
        // same user and type.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after the first page (1) the next call asks
                // for page 2.
                pageIndex++;
                mPresenter.selectUserGoods(otherUserId,pageIndex,goodsType);
            }
        });
        // The header takes adapter position 0, which is why the grid span lookup gives position 0
        // the full width.
        adapter.addHeaderView(headView);
        mRecyclerView.setAdapter(adapter);
        // The layout is applied only after the adapter is set, using the current column value.
        initRecycleView(column);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onRefresh() {
        // Starts again from page 1; hideLoading stops the refresh spinner once the presenter is
        // done.
        pageIndex = 1;
        mPresenter.selectUserGoods(otherUserId,pageIndex,goodsType);
    }

    public void initRecycleView(int column){
        // Stores column so that a later setAdapter rebuilds the same layout.
        mSwipeRefreshLayout.setOnRefreshListener(this);
        this.column = column;
        if (column == 1){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(mRecyclerView.getContext()));
            // Removes the grid spacing when returning to the list, since the decoration object
            // stays cached.
            if (mGridSpacingItemDecoration != null) {
                mRecyclerView.removeItemDecoration(mGridSpacingItemDecoration);
            }
        }else if (column == 2){
            GridLayoutManager mGridLayoutManager = new GridLayoutManager(mRecyclerView.getContext(), 2);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: position 0 (the header) takes both spans, and each later position
                    // takes 1, so goods sit two to a row.
                    return position == 0 ? 2 : 1;
                }
            });
            // Created once and reused on every switch to the grid.
            if (mGridSpacingItemDecoration == null) {
                mGridSpacingItemDecoration = new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.item_grid_space), true, true);
            }

            mRecyclerView.setLayoutManager(mGridLayoutManager);
            mRecyclerView.addItemDecoration(mGridSpacingItemDecoration);
        }
    }

    /**
     * 切换列表/表格显示方式
     */
    class OnUpdateItemView implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Selects the tapped icon, re-enables the other one, then switches both the layout and
            // the presenter's state to match.
            if (ivChangedGrid == v) {
                ivChangedGrid.setImageResource(R.mipmap.icon_grid_selected);
                ivChangedList.setImageResource(R.mipmap.icon_list_unselected);
                ivChangedList.setClickable(true);
                initRecycleView(2);
                mPresenter.updateGridState(2);
            }
            else if (ivChangedList == v) {
                ivChangedGrid.setImageResource(R.mipmap.icon_grid_unselected);
                ivChangedList.setImageResource(R.mipmap.icon_list_selected);
                ivChangedGrid.setClickable(true);
                initRecycleView(1);
                mPresenter.updateGridState(1);
            }
            // Disables whichever icon was tapped, so the same mode cannot be applied twice in a
            // row.
            v.setClickable(false);
        }
    }
}
