/*
 * Lists selectable categories and hands every holder it creates the same selection list given at
 * construction. The multiSelect flag picks between two item layouts.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.ui.holder.IssueSelectCategoryItemHolder;

import java.util.List;

public class IssueSelectCategoryAdapter extends DefaultAdapter<SelectCategory> {
    private boolean multiSelect;
    private List<SelectCategory> selectlist;


    public IssueSelectCategoryAdapter(List<SelectCategory> infos, List<SelectCategory> selectlist) {
        super(infos);
        this.selectlist = selectlist;
    }

    @Override
    public BaseHolder<SelectCategory> getHolder(View v, int viewType) {
        IssueSelectCategoryItemHolder mIssueSelectCategoryItemHolder= new IssueSelectCategoryItemHolder(v);
        // Each holder gets the shared selection list, so selections made in one row can be seen
        // from the others.
        mIssueSelectCategoryItemHolder.setList(selectlist);
        return mIssueSelectCategoryItemHolder;
    }

    /**
     * Changes only the layout chosen from now on; it does not refresh rows that are already bound.
     */
    public void setMultiSelect(boolean multiSelect){
        this.multiSelect = multiSelect;

    }

    @Override
    public int getLayoutId(int viewType) {
        return multiSelect ? R.layout.issue_select_category_item_rb : R.layout.issue_select_category_item;
    }
}
