/*
 * Binds goods categories to tiles with an icon and a name, sizing each tile to a fixed share of
 * the screen width. The width is set on every bind because the layout params belong to a reused
 * view.
 */
package com.melvolio.o2o.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.blankj.utilcode.utils.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.TosGoodsType;

import java.util.List;

public class CollegeClassifyAdapter extends BaseQuickAdapter<TosGoodsType> {

    public CollegeClassifyAdapter(int layoutResId, List<TosGoodsType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TosGoodsType item) {
        // Five items per screen width
        LinearLayout ll_classify = (LinearLayout) helper.getView(R.id.ll_classify);
        ViewGroup.LayoutParams params = ll_classify.getLayoutParams();
        // Integer division of the screen width: 1080 px gives 216 px per item, and any remainder
        // of up to 4 px stays unused.
        params.width = ScreenUtils.getScreenWidth() / 5;
        ll_classify.setLayoutParams(params);

        ImageView iv_classify = (ImageView) helper.getView(R.id.iv_classify);
        // The icon comes from the category's new icon field, loaded as a bitmap by Glide.
        Glide.with(mContext).load(item.getNewIcon()).asBitmap().into(iv_classify);
        helper.setText(R.id.tv_classify, item.getName());
    }

}
