package com.melvolio.o2o.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.MyBean;

import java.util.List;

/**
 * The entries of the “我的” page grids: icon over name.
 */
public class MyAdapter extends BaseQuickAdapter<MyBean> {

    public MyAdapter(int layoutResId, List<MyBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyBean item) {
        TextView tv_my_name = holder.getView(R.id.tv_my_name);
        tv_my_name.setText(item.getText());
        TosUtils.setCompoundDrawableTop(mContext, tv_my_name, item.getIcon());
    }
}
