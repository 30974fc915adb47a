/*
 * Shows a list of the user's feedback entries, binding each one through MineFeedbackHolder with
 * one fixed item layout.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.view.View;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.base.DefaultAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;
import com.melvolio.o2o.mvp.ui.holder.MineFeedbackHolder;

import java.util.List;

public class MineFeedbackAdapter extends DefaultAdapter<TosUserFeedback> {

    public MineFeedbackAdapter(List<TosUserFeedback> infos) {
        super(infos);
    }

    @Override
    public BaseHolder<TosUserFeedback> getHolder(View v, int viewType) {
        // Every view type gets the same holder class.
        return new MineFeedbackHolder(v);

    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_mine_feedback_layout;
    }


}
