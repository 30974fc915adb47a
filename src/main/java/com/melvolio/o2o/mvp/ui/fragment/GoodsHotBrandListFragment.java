/*
 * Shows brands of type 2 as a three-column grid of icon and name, fetched each time the fragment's
 * view is created. onCreateView builds the adapter over itemData and sends the request. The
 * response reaches onSucceed with code GET_MAJOR_BRAND_TYPE2 and replaces the whole list. Tapping
 * a brand opens that brand's goods page through Navigation. The grid has no paging or
 * pull-to-refresh.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门品牌列表
 */
public class GoodsHotBrandListFragment extends BaseFragment {

    private View view;
    private RecyclerView recyclerView;
    /**
     * Adapter data, replaced in full on each successful response and read by position on click.
     */
    private List<MajorBrandBean> itemData;
    private BaseQuickAdapter<MajorBrandBean> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The request goes out before the view is returned, so the grid starts empty and fills
        // when the response arrives.
        view = inflater.inflate(R.layout.frag_goods_hot_brand_list, container, false);
        initView();
        getMajorBrandRequest();
        return view;
    }

    @Override
    public void onClick(View v) {

    }

    private void initView() {
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        initAdapter();
    }

    private void initAdapter() {
        itemData = new ArrayList<>();
        mAdapter = new BaseQuickAdapter<MajorBrandBean>(R.layout.item_goods_hot_brand, itemData) {
            @Override
            protected void convert(BaseViewHolder helper, MajorBrandBean item) {
                ImageView imageView = helper.getView(R.id.iv_picture);
                // The icon is loaded as a bitmap into the cell's image view.
                Glide.with(mContext).load(item.getIcon()).asBitmap().into(imageView);
                helper.setText(R.id.tv_name, item.getName());
            }
        };
        // The decoration's span count of 3 matches the grid's three columns; its spacing is 5 dp
        // converted to pixels.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5.0f), false, false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mBrandAdapter.onItemClick: " + position);
                // No header views are added, so the click position maps straight to an index in
                // itemData.
                MajorBrandBean bean = itemData.get(position);
                Navigation.goBrandGoodsPage(getActivity(), bean);
            }
        });
    }

    /**
     * Request code that onSucceed uses to recognise the brand response.
     */
    private static final int GET_MAJOR_BRAND_TYPE2 = 6;
    private void getMajorBrandRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMajorBrandUrl2(), RequestMethod.GET, BaseEntity.class);
        request.add("type", 2);
        doHttpRequest(GET_MAJOR_BRAND_TYPE2, request, false, false);
    }

    private void parseMajorBrandResult(BaseEntity entity) {
        // entity.data goes through two JSON round trips: first to a generic array, then to typed
        // brand beans.
        JSONArray jsonArray = JSON.parseArray(JSON.toJSONString(entity.data));
        // Clearing and refilling keeps the same list instance the adapter was built with.
        itemData.clear();
        itemData.addAll(JSON.parseArray(JSON.toJSONString(jsonArray), MajorBrandBean.class));
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity entity) {
        // The base class handles the response first. Other request codes are ignored here, and a
        // status other than "200" toasts the server message and leaves the grid unchanged.
        super.onSucceed(what, response, entity);
        if (what == GET_MAJOR_BRAND_TYPE2) {
            if ("200".equals(entity.status)) {
                parseMajorBrandResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

}
