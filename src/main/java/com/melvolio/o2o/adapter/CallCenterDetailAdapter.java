/*
 * Shows a list of help categories, each a header that expands or collapses a nested list of its
 * questions. The expanded state lives in each CallCenterBean's show flag, so it survives
 * rebinding. A click on a nested question goes to the listener set by setOnItemClickListener,
 * along with that question and its index within the category.
 */
package com.melvolio.o2o.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.CallCenterBean;

import java.util.List;

public class CallCenterDetailAdapter extends BaseQuickAdapter<CallCenterBean> {

    /**
     * Receives clicks on nested questions; while it is null, those clicks are ignored.
     */
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(CallCenterBean.QuesBean bean, int position);
    }

    public CallCenterDetailAdapter(int layoutResId, List<CallCenterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final CallCenterBean item) {
        final TextView tv_type = (TextView) helper.getView(R.id.tv_type);
        tv_type.setText(item.getName());

        final RecyclerView rv_ques = (RecyclerView) helper.getView(R.id.rv_ques);
        final List<CallCenterBean.QuesBean> quesList = item.getQa();
        // A new inner adapter is built on every bind, over this category's own qa list.
        final CallCenterNormalAdapter adapter = new CallCenterNormalAdapter(R.layout.item_call_center_normal,
                quesList);
        rv_ques.setAdapter(adapter);
        rv_ques.setLayoutManager(new LinearLayoutManager(mContext));
        // Turning off nested scrolling lets the inner list lay out fully and scroll together with
        // the outer list.
        rv_ques.setNestedScrollingEnabled(false);
        // The arrow and the list visibility are set from the stored flag on each bind so a
        // recycled row reflects this category's state.
        TosUtils.setCompoundDrawableRight(mContext, tv_type,
                item.isShow() ? R.mipmap.college_detail_up : R.mipmap.college_detail_down);
        rv_ques.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle flips the flag and updates the arrow and the list directly, without
                // notifying the outer adapter.
                if (item.isShow()) {    //关闭
                    item.setShow(false);
                    TosUtils.setCompoundDrawableRight(mContext, tv_type, R.mipmap.college_detail_down);
                    rv_ques.setVisibility(View.GONE);
                } else {    //打开
                    item.setShow(true);
                    TosUtils.setCompoundDrawableRight(mContext, tv_type, R.mipmap.college_detail_up);
                    rv_ques.setVisibility(View.VISIBLE);
                }
            }
        });

        adapter.setOnRecyclerViewItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mOnItemClickListener != null) {
                    // The position is the index within this category's questions, not within the
                    // outer list.
                    mOnItemClickListener.onItemClick(quesList.get(position), position);
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

}
