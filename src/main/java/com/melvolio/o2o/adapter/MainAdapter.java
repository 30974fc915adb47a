/*
 * Binds goods into the caller's two-column layout and offers position tests that tell header, item
 * and footer slots apart.
 */
package com.melvolio.o2o.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;

/**
 * 旧首页商品列表（两列）
 */
public class MainAdapter extends BaseQuickAdapter<TosGoods> {

    private List<TosGoods> mList;

    public MainAdapter(int layoutResId, List<TosGoods> data) {
        super(layoutResId, data);
        mList = data;
    }

    @Override
    protected void convert(BaseViewHolder holder, TosGoods item) {
        Glide.with(mContext).load(item.getImage()).asBitmap().into((ImageView) holder.getView(R.id.iv_goods));
        holder.setText(R.id.tv_name, item.getName());
        // Rounds half up to two places, then drops trailing zeros: 12.345 shows as ¥12.35, 12.50
        // as ¥12.5 and 10.00 as ¥10.
        holder.setText(R.id.tv_price, "¥" + item.getPrice().setScale(2, 4).stripTrailingZeros().toPlainString());
    }

    public boolean isHeaderView(int position) {
        return position < getHeaderViewsCount();
    }

    public boolean isFooterView(int position) {
        // With one header and ten items, positions 1 to 10 are items and any position from 11 up
        // counts as footer.
        return position > mList.size() - 1 + getHeaderViewsCount();
    }
}
