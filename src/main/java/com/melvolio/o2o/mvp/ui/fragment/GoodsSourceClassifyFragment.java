/*
 * Fragment for one page of categories. It reads the category list from its arguments, shows it as
 * a four-column grid of icon and name, and opens the goods category page for the tapped entry. It
 * keeps no fields: the list captured in onCreateView serves both the adapter and the click
 * handler, so both see the same entries. It must be created with an arguments bundle, since
 * getArguments() is read without a check.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.GoodsSourceClassifyBean;

import java.util.List;

/**
 * 货源页的一页分类（参数mClassifyList，最多8个，四列），点击进入该分类的商品
 */
public class GoodsSourceClassifyFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The key has to match the one the creating page put into the bundle; a missing bundle
        // throws here.
        final List<GoodsSourceClassifyBean> classifyList = getArguments().getParcelableArrayList("mClassifyList");
        RecyclerView recyclerView = new RecyclerView(getActivity());
        // With four columns, eight entries fill two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        BaseQuickAdapter<GoodsSourceClassifyBean> adapter = new BaseQuickAdapter<GoodsSourceClassifyBean>(R.layout.item_college_classify, classifyList) {
            @Override
            protected void convert(BaseViewHolder holder, GoodsSourceClassifyBean item) {
                // asBitmap loads the icon as a still bitmap, so an animated image shows its first
                // frame.
                Glide.with(mContext).load(item.getIcon()).asBitmap().into((ImageView) holder.getView(R.id.iv_classify));
                holder.setText(R.id.tv_classify, item.getName());
            }
        };
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The 2 is the same for every entry on this page; only the id and name come from
                // the tapped entry.
                Navigation.goGoodsCategoryPage(getActivity(), 2, classifyList.get(position).getId(), classifyList.get(position).getName());
            }
        });
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }
}
