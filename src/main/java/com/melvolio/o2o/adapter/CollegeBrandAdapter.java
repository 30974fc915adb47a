/*
 * Binds college brand entries to tiles with an image and a name. It counts header and footer views
 * around the data so callers can tell which adapter positions are headers or footers.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CollegeBrandBean;

import java.util.List;

public class CollegeBrandAdapter extends BaseQuickAdapter<CollegeBrandBean> {

    private List<CollegeBrandBean> mList;

    public CollegeBrandAdapter(int layoutResId, List<CollegeBrandBean> data) {
        super(layoutResId, data);
        this.mList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollegeBrandBean item) {
        ImageView iv_brand = (ImageView) helper.getView(R.id.iv_brand);
        TextView tv_brand = (TextView) helper.getView(R.id.tv_brand);

        Glide.with(mContext).load(item.getImage()).asBitmap().into(iv_brand);
        tv_brand.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        // The count is the data size plus the headers and footers; 6 brands with 1 header and 0
        // footers give 7.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }

    public boolean isHeaderView(int position) {
        // Headers occupy the first positions; with 1 header, only position 0 is a header.
        return position < getHeaderViewsCount();
    }

    public boolean isFooterView(int position) {
        // Positions after the last brand are footers. With 1 header and 6 brands, the last brand
        // sits at 6, so positions 7 and beyond are footers.
        return position > mList.size() - 1 + getHeaderViewsCount();
    }

}
