/*
 * Edits a list of spare-part rows in place. Each row binds a fault type picker, a free-text name
 * field shown only for type id 0, and a part number field, and text watchers write the fields back
 * into the item. Tapping the picker loads options into a bottom popup, and the chosen option
 * updates both the item and the row. Only the last row shows quantity controls, whose add and
 * remove clicks go to caller-set listeners along with the row position. When that last row is also
 * the first, the remove control is hidden.
 */
package com.melvolio.o2o.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.RepairSpareBean;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;

import java.util.List;

public class RepairSpareAdapter extends BaseQuickAdapter<RepairSpareBean> {

    private Activity mActivity;
    /**
     * Same list given to the base class; it is read only to find which row is last.
     */
    private List<RepairSpareBean> mSpareList;
    private OnIncreaseClickListener mOnIncreaseClickListener;
    private OnDecreaseClickListener mOnDecreaseClickListener;

    public RepairSpareAdapter(Activity activity, int layoutResId, List<RepairSpareBean> data) {
        super(layoutResId, data);
        mActivity = activity;
        mSpareList = data;
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final RepairSpareBean item) {
        final TextView tv_spare = baseViewHolder.getView(R.id.tv_spare);
        final EditText et_spare = baseViewHolder.getView(R.id.et_spare);
        final EditText etModel = baseViewHolder.getView(R.id.et_model);
        LinearLayout llQuantity = baseViewHolder.getView(R.id.ll_quantity);
        TextView tvIncrease = baseViewHolder.getView(R.id.tv_increase);
        TextView tvDecrease = baseViewHolder.getView(R.id.tv_decrease);
        // Each bind adds new text watchers below. Keeping the holder out of recycling stops a
        // reused EditText from carrying watchers that write into an earlier item.
        baseViewHolder.setIsRecyclable(false);
        // Id -1 means nothing is chosen yet and shows a gray placeholder; any other id shows the
        // stored name in the normal color.
        if (item.getFaultTypeId() == -1) {
            tv_spare.setText("请选择");
            TosUtils.setTextColor(mContext, tv_spare, R.color.color_999999);
        } else {
            tv_spare.setText(item.getFaultTypeName());
            TosUtils.setTextColor(mContext, tv_spare, R.color.color_666666);
        }
        // Id 0 is the entry whose name is typed by hand, so the name field shows the stored name;
        // every other id clears and hides it.
        if (item.getFaultTypeId() == 0) {
            et_spare.setText(item.getFaultTypeName());
            et_spare.setVisibility(View.VISIBLE);
        } else {
            et_spare.setText("");
            et_spare.setVisibility(View.GONE);
        }
        if (item.getSparePartsNumber().length() == 0) {
            etModel.setText("");
        } else {
            etModel.setText(item.getSparePartsNumber());
        }
        // For example, with 3 rows only position 2 shows the quantity controls. With a single row,
        // position 0 is both first and last, so only increase is shown.
        if (baseViewHolder.getLayoutPosition() == mSpareList.size() - 1) {
            llQuantity.setVisibility(View.VISIBLE);
            tvIncrease.setVisibility(View.VISIBLE);
            tvDecrease.setVisibility(View.VISIBLE);
            if (baseViewHolder.getLayoutPosition() == 0) {
                tvDecrease.setVisibility(View.GONE);
            } else {
                tvDecrease.setVisibility(View.VISIBLE);
            }
        } else {
            llQuantity.setVisibility(View.GONE);
            tvIncrease.setVisibility(View.GONE);
            tvDecrease.setVisibility(View.GONE);
        }
        // A popup is built on every bind and captures this row's item and views, so a choice
        // always lands on the row that opened it.
        final SelectRepairPopup sparePopup = new SelectRepairPopup(mActivity, R.layout.popup_select_reason, 4);
        sparePopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean secondBean) {
                item.setFaultTypeId(secondBean.getId());
                tv_spare.setText(secondBean.getName());
                TosUtils.setTextColor(mContext, tv_spare, R.color.color_666666);
                // Choosing id 0 clears the stored name so the user can type one into et_spare,
                // whose watcher stores it. Any other choice stores the option's name directly.
                if (item.getFaultTypeId() == 0) {
                    item.setFaultTypeName("");
                    et_spare.setVisibility(View.VISIBLE);
                } else {
                    item.setFaultTypeName(secondBean.getName());
                    et_spare.setVisibility(View.GONE);
                }
            }
        });
        tv_spare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Options are requested each time the picker is tapped, and then the popup is
                // shown at the bottom of the activity's window.
                sparePopup.getRepairSpareRequest();
                sparePopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            }
        });

        tvIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnIncreaseClickListener != null) {
                    // The position is read when the click happens, not when the row is bound, so
                    // it reflects the holder's current place in the list.
                    mOnIncreaseClickListener.onIncreaseClick(baseViewHolder.getLayoutPosition(), item);
                }
            }
        });

        tvDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnDecreaseClickListener != null) {
                    mOnDecreaseClickListener.onDecreaseClick(baseViewHolder.getLayoutPosition(), item);
                }
            }
        });

        et_spare.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit is written straight into the bound item, so the list always holds the
                // latest typed name without a separate save step.
                item.setFaultTypeName(editable.toString());
            }
        });

        etModel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same write-back as above for the part number, which keeps the item in step with
                // what the user typed.
                item.setSparePartsNumber(editable.toString());
            }
        });
    }

    /**
     * Clicks on the increase and decrease controls are ignored until the caller registers these
     * listeners.
     */
    public void setOnIncreaseClickListener(OnIncreaseClickListener onIncreaseClickListener) {
        mOnIncreaseClickListener = onIncreaseClickListener;
    }

    public interface OnIncreaseClickListener {
        void onIncreaseClick(int position, RepairSpareBean item);
    }

    public void setOnDecreaseClickListener(OnDecreaseClickListener onDecreaseClickListener) {
        mOnDecreaseClickListener = onDecreaseClickListener;
    }

    public interface OnDecreaseClickListener {
        void onDecreaseClick(int position, RepairSpareBean item);
    }
}
