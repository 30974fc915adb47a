/*
 * Shows another user's goods in a grid and opens a goods detail page on tap. onCreateView builds
 * the grid and an adapter over mGoods, then requests page 1 of that user's goods. onSucceed
 * replaces the contents of mGoods with the parsed reply and refreshes the adapter, so the adapter
 * and the click handler share one backing list.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of user "otherUserId" (argument) in column columns; goods lists elsewhere read column
 * (GoodsItemViewHelper) to lay their rows out the same way.
 */
public class UserHomeFragment extends BaseFragment {
    /**
     * Public and mutable, so changing it alters the column count of every grid built after the
     * change, but not of grids already laid out.
     */
    public static int column = 2;
    private final List<TosGoods> mGoods = new ArrayList<>();
    private BaseQuickAdapter<TosGoods> mAdapter;

    /**
     * The id travels in the arguments bundle, which onCreateView reads back under the same key.
     */
    public static UserHomeFragment newInstance(int otherUserId) {
        UserHomeFragment fragment = new UserHomeFragment();
        Bundle args = new Bundle();
        args.putInt("otherUserId", otherUserId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(getContext());
        list.setLayoutManager(new GridLayoutManager(getContext(), column));
        mAdapter = new BaseQuickAdapter<TosGoods>(R.layout.item_mine_text, mGoods) {
            @Override
            protected void convert(BaseViewHolder helper, TosGoods item) {
                helper.setText(R.id.tv_text, item.getName() + "\n¥" + item.getPrice());
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mGoods directly, which holds because the adapter was built
                // over that same list.
                Navigation.goGoodsDetailPage(getActivity(), mGoods.get(position));
            }
        });
        list.setAdapter(mAdapter);
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSelectUserGoods2(), RequestMethod.GET, BaseEntity.class);
        request.add("otherUserId", getArguments().getInt("otherUserId"));
        // Only the first page is asked for; nothing here requests later pages.
        request.add("pageIndex", 1);
        doHttpRequest(1, request, false, false);
        return list;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Any status other than "200", or null data, leaves the current list as it was. The data
        // is turned back into JSON and parsed as a TosGoods array, and clearing first makes a
        // reply replace the list rather than add to it.
        if ("200".equals(entity.status) && entity.data != null) {
            mGoods.clear();
            mGoods.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoods.class));
            mAdapter.notifyDataSetChanged();
        }
    }
}
