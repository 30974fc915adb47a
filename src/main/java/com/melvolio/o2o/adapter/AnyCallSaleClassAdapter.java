/*
 * Binds each category entry to a row showing its name, with the text color and a marker image that
 * follow the entry's checked flag.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.AnyCallSaleClassBean;

import java.util.List;

public class AnyCallSaleClassAdapter extends BaseQuickAdapter<AnyCallSaleClassBean> {

    public AnyCallSaleClassAdapter(int layoutResId, List<AnyCallSaleClassBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnyCallSaleClassBean item) {
        TextView tv_class = (TextView) helper.getView(R.id.tv_class);
        ImageView iv_class = (ImageView) helper.getView(R.id.iv_class);

        tv_class.setText(item.getCategoryName());

        // A checked entry gets the highlight color and a visible marker. Otherwise the row gets
        // the default color and an INVISIBLE marker, which keeps the marker's space so the text
        // does not shift. Both branches set both properties because recycled rows keep the
        // previous entry's state.
        if (item.isCheck()) {
            TosUtils.setTextColor(mContext,tv_class, R.color.color_EB4C43);
            iv_class.setVisibility(View.VISIBLE);
        } else {
            TosUtils.setTextColor(mContext,tv_class, R.color.color_333333);
            iv_class.setVisibility(View.INVISIBLE);
        }
    }



}
