/*
 * Builds the address list for a RecyclerView by giving DefaultAdapter one row layout and a
 * MineSelectAddressHolder for each row view. viewType is ignored, so every row uses the same
 * layout and holder. The list given to the constructor is handed straight to the superclass.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.ui.holder.MineSelectAddressHolder;

import java.util.List;

public class MineSelectAddressAdapter extends DefaultAdapter<TosUserAddress> {
    public MineSelectAddressAdapter(List<TosUserAddress> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<TosUserAddress> getHolder(View v, int viewType) {
        return new MineSelectAddressHolder(v);
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_userinfo_addresslist;
    }
}
