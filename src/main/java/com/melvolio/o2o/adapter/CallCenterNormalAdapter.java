/*
 * Binds each question of a help category to a single text row showing its question text; it serves
 * as the nested list inside CallCenterDetailAdapter.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.CallCenterBean;

import java.util.List;

public class CallCenterNormalAdapter extends BaseQuickAdapter<CallCenterBean.QuesBean> {

    public CallCenterNormalAdapter(int layoutResId, List<CallCenterBean.QuesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallCenterBean.QuesBean item) {
        helper.setText(R.id.tv_type, item.getQ());
    }

}
