/*
 * Fills one feedback row by copying the entry's creation time and its content unchanged into the
 * two bound text views.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;

public class MineFeedbackHolder extends BaseHolder<TosUserFeedback> {

    @BindView(R.id.tv_feedback_time)
    TextView tvFeedbackTime;
    @BindView(R.id.tv_feedback_content)
    TextView tvFeedbackContent;

    public MineFeedbackHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void setData(TosUserFeedback data, int position) {
        tvFeedbackTime.setText(data.getCreateTime());
        tvFeedbackContent.setText(data.getContent());
    }
}
