/*
 * Binds each option row to its name, with a right-hand icon showing whether checkedStatus is 0
 * (unselected) or 1 (selected).
 */
package com.melvolio.o2o.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.CheckSceneOptionBean;

import java.util.List;

public class CheckSceneOptionAdapter extends BaseQuickAdapter<CheckSceneOptionBean> {

    public CheckSceneOptionAdapter(int layoutResId, List<CheckSceneOptionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckSceneOptionBean item) {
        TextView tv_option = (TextView) helper.getView(R.id.tv_option);
        tv_option.setText(item.getOptionsName());

        // A status other than 0 or 1 sets no icon, so a recycled row keeps the icon it had before.
        if (item.getCheckedStatus() == 0) {
            TosUtils.setCompoundDrawableRight(mContext, tv_option, R.mipmap.upload_scene_delay);
        } else if (item.getCheckedStatus() == 1) {
            TosUtils.setCompoundDrawableRight(mContext, tv_option, R.mipmap.upload_scene_delay_selected);
        }
    }

}
