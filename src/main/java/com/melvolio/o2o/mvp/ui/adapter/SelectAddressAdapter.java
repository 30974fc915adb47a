/*
 * Address-selection list that reuses the category item layouts, with the single or multi-select
 * row chosen by a flag.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.holder.SelectAddressHolder;

import java.util.List;

public class SelectAddressAdapter extends DefaultAdapter<Object> {
    private boolean multiSelect;

    public SelectAddressAdapter(List<Object> infos) {
        super(infos);
    }

    public void setMultiSelect(boolean multiSelect){
        this.multiSelect = multiSelect;
    }

    /**
     * Getter for the flag, so callers can read back the current selection mode.
     */
    public boolean getMultiSelect(){
        return multiSelect;
    }

    @Override
    public BaseHolder<Object> getHolder(View v, int viewType) {
        return new SelectAddressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        // The flag is read each time a layout is requested, so changing it affects only rows
        // created afterwards.
        return multiSelect ? R.layout.issue_select_category_item_rb : R.layout.issue_select_category_item;
    }


}
