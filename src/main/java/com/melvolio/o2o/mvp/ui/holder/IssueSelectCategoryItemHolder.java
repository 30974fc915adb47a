/*
 * Binds a SelectCategory to a category row by showing its name in tvCategoryItem.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;

import java.util.ArrayList;
import java.util.List;

public class IssueSelectCategoryItemHolder extends BaseHolder<SelectCategory> {
    private List<SelectCategory> selectlist;
    private List<SelectCategory> tmplist = new ArrayList<>();
    /**
     * ButterKnife assigns this field through its generated binder, which is why it cannot be
     * private.
     */
    @BindView(R.id.tv_category_item)
    TextView tvCategoryItem;

    public IssueSelectCategoryItemHolder(View itemView) {
        super(itemView);
    }

    public void setList(List<SelectCategory> selectlist) {
        this.selectlist = selectlist;
    }

    @Override
    public void setData(SelectCategory data, int position) {
        // The position argument is not used; only the category name is written.
        tvCategoryItem.setText(data.getName());
    }
}
