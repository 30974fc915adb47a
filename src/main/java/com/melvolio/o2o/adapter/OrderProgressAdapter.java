/*
 * Binds each order field to a row with a caption and, when the field has uploaded contents, a
 * nested three-column grid of its media. The comma-separated uploads are split, and each relative
 * entry gets a base address put in front of it. The resulting list feeds a new OrderMediaAdapter,
 * which uses the field's type to draw photos or video frames. Clicking a grid cell opens the
 * large-image viewer at that position for photos, or the video player for that one address.
 */
package com.melvolio.o2o.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderProgressAdapter extends BaseQuickAdapter<OrderConfirmBean> {

    /**
     * One decoration instance is shared by every nested grid, so convert can remove it before
     * adding it and a reused RecyclerView never stacks the spacing twice.
     */
    private TosGridSpacingItemDecoration mItemDecoration = new TosGridSpacingItemDecoration(3, SizeUtils.dp2px(2), SizeUtils.dp2px(2), 0, 0);

    public OrderProgressAdapter(int layoutResId, List<OrderConfirmBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OrderConfirmBean item) {
        LinearLayout llCustomField = holder.getView(R.id.ll_custom_field);
        TextView tvCustomField = holder.getView(R.id.tv_custom_field);
        RecyclerView rvCustomField = holder.getView(R.id.rv_custom_field);

        // Null or empty uploads hide the whole block, and the check below then skips building the
        // grid.
        if (item.getUploadContents() != null && item.getUploadContents().length() > 0) {
            llCustomField.setVisibility(View.VISIBLE);
        } else {
            llCustomField.setVisibility(View.GONE);
        }

        tvCustomField.setText(item.getFieldName());
        if (item.getUploadContents() != null && item.getUploadContents().length() > 0) {
            List<String> mediaList = new ArrayList<>();
            // For example "a.jpg,b.jpg" splits into two entries; Arrays.asList returns a
            // fixed-size view, so the displayed addresses are collected in the separate mediaList.
            List<String> oldMediaList = Arrays.asList(item.getUploadContents().split(","));
            OrderMediaAdapter quickAdapter = new OrderMediaAdapter(R.layout.item_order_media, mediaList, item.getFieldType());
            rvCustomField.setAdapter(quickAdapter);
            rvCustomField.removeItemDecoration(mItemDecoration);
            rvCustomField.addItemDecoration(mItemDecoration);
            rvCustomField.setLayoutManager(new GridLayoutManager(mContext, 3));
            rvCustomField.setNestedScrollingEnabled(false);

            // The nested adapter was built with mediaList, so filling it after setAdapter and then
            // calling notifyDataSetChanged is what makes the cells appear.
            mediaList.clear();
            for (int i = 0; i < oldMediaList.size(); i++) {
                String url = oldMediaList.get(i);
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    mediaList.add(url);
                } else {
                    // relative paths point into the image storage bucket
                    mediaList.add("http://oss.example/images/" + url);
                }
            }
            quickAdapter.notifyDataSetChanged();
            quickAdapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (item.getFieldType().equals("photo")) {
                        Navigation.goShowBigImage(mContext, position, mediaList);
                    } else if (item.getFieldType().equals("video")) {
                        Navigation.goVideoPlayerPage(mContext, mediaList.get(position));
                    }
                }
            });
        }
    }
}
