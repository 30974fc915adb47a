/*
 * Holder for UserInfo rows on the arms BaseHolder, taking its item view in the constructor.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.mvp.model.entity.mine.UserInfo;

public class HomeItemHolder extends BaseHolder<UserInfo> {
    public HomeItemHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(UserInfo data, int position) {

    }
}
