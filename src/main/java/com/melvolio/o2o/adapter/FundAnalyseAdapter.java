/*
 * Shows one row per fund analysis detail, with a type label that carries the record count and an
 * amount whose sign prefix comes from the record's sign.
 */
package com.melvolio.o2o.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.FundAnalyseBean;

import java.util.List;

public class FundAnalyseAdapter extends BaseQuickAdapter<FundAnalyseBean.DetailBean> {

    public FundAnalyseAdapter(int layoutResId, List<FundAnalyseBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FundAnalyseBean.DetailBean detailBean) {
        // The type and the count are joined directly, followed by the unit suffix, e.g. a type of
        // "A" with a count of 3 gives "A3笔".
        baseViewHolder.setText(R.id.tv_type,detailBean.getRelateType() + detailBean.getRelateTypeCount() + "笔");
        // Sign -1 prefixes a minus and sign 1 a plus; any other sign leaves tv_amount unchanged
        // for this row.
        if(detailBean.getSign() == -1){
            baseViewHolder.setText(R.id.tv_amount,"-" + TosUtils.bigDecimal2String(detailBean.getAmount()));
        }else if(detailBean.getSign() == 1){
            baseViewHolder.setText(R.id.tv_amount,"+" + TosUtils.bigDecimal2String(detailBean.getAmount()));
        }
    }
}
