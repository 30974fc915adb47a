/*
 * Renders fund-flow records in a list, where the constructor flags choose which optional lines
 * each row shows: balance, unlock time, review status and payment ratio. Every convert call sets
 * the type and time, labels the order number by its relate type id, then shows or hides each
 * optional line from its flag and the record's fields. Finally it colours and signs the amount and
 * wires the copy button to the record's order number. The flags are set only at construction, so
 * one adapter instance shows the same set of lines for every row.
 */
package com.melvolio.o2o.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;

import java.math.BigDecimal;
import java.util.List;

public class FundDetailAdapter extends BaseQuickAdapter<TosFunds> {

    /**
     * Each of these flags is false unless a constructor that takes it sets it, so the shorter
     * constructors hide the later lines.
     */
    private boolean mShowCash;
    private boolean mShowLock;
    private boolean mShowForm;
    private boolean mShowRate;

    public FundDetailAdapter(int layoutResId, List<TosFunds> data, boolean showCash) {
        super(layoutResId, data);
        mShowCash = showCash;
    }

    public FundDetailAdapter(int layoutResId, List<TosFunds> data, boolean showCash,boolean showLock) {
        super(layoutResId, data);
        mShowCash = showCash;
        mShowLock = showLock;
    }

    public FundDetailAdapter(int layoutResId, List<TosFunds> data, boolean showCash,boolean showLock, boolean showForm) {
        super(layoutResId, data);
        mShowCash = showCash;
        mShowLock = showLock;
        mShowForm = showForm;
    }

    public FundDetailAdapter(int layoutResId, List<TosFunds> data, boolean showCash,boolean showLock, boolean showForm, boolean showRate) {
        super(layoutResId, data);
        mShowCash = showCash;
        mShowLock = showLock;
        mShowForm = showForm;
        mShowRate = showRate;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TosFunds tosFunds) {

        baseViewHolder.setText(R.id.tv_type, tosFunds.getRelateType());
        baseViewHolder.setText(R.id.tv_create_time, "时间：" + tosFunds.getCreateTime());

        LinearLayout llNumb = (LinearLayout) baseViewHolder.getView(R.id.ll_numb);
        TextView tvNumb = (TextView) baseViewHolder.getView(R.id.tv_numb);
        // The number line is hidden when the order number is null or empty. Otherwise its prefix
        // depends on the relate type id: 6 gets the purchase label, 7, 17, 18 and 23 get the
        // order-number label, and any other id gets the generic label.
        if (tosFunds.getOrderSn() != null && tosFunds.getOrderSn().length() > 0) {
            llNumb.setVisibility(View.VISIBLE);
            if(tosFunds.getRelateTypeId() == 6){
                tvNumb.setText("货源购买：" + tosFunds.getOrderSn());
            }else if(tosFunds.getRelateTypeId() == 7
                    || tosFunds.getRelateTypeId() == 17
                    || tosFunds.getRelateTypeId() == 18
                    || tosFunds.getRelateTypeId() == 23){
                tvNumb.setText("订单号：" + tosFunds.getOrderSn());
            }else{
                tvNumb.setText("其他：" + tosFunds.getOrderSn());
            }
        } else {
            llNumb.setVisibility(View.GONE);
        }

        LinearLayout llCash = (LinearLayout) baseViewHolder.getView(R.id.ll_cash);
        TextView tvCash = (TextView) baseViewHolder.getView(R.id.tv_cash);
        // The balance appears only for incoming records (sign 1) when mShowCash is set. A null
        // balance clears the text.
        if(mShowCash && tosFunds.getSign() == 1){
            llCash.setVisibility(View.VISIBLE);
            if(tosFunds.getCurrentBalance() != null){
                tvCash.setText(String.valueOf(tosFunds.getCurrentBalance()));
            }else{
                tvCash.setText("");
            }
        }else{
            llCash.setVisibility(View.GONE);
        }

        TextView tvUnlockTime = (TextView) baseViewHolder.getView(R.id.tv_unlock_time);
        if(mShowLock){
            tvUnlockTime.setVisibility(View.VISIBLE);
            // A null or empty unlock time keeps the line visible with its text cleared.
            if(tosFunds.getEstimatedUnlockTime() != null && tosFunds.getEstimatedUnlockTime().length() > 0){
                tvUnlockTime.setText("结算时间：" + tosFunds.getEstimatedUnlockTime());
            }else{
                tvUnlockTime.setText("");
            }
        }else{
            tvUnlockTime.setVisibility(View.GONE);
        }

        TextView tvForm = (TextView) baseViewHolder.getView(R.id.tv_form);
        // Status -2 and -1 both show the rejected text, 1 shows the pending text and 2 shows the
        // success text. Any other status hides the line even when mShowForm is set.
        if(mShowForm){
            if(tosFunds.getStatus() == -2 || tosFunds.getStatus() == -1){
                tvForm.setVisibility(View.VISIBLE);
                tvForm.setText("状态：审核未通过");
            }else if(tosFunds.getStatus() == 1){
                tvForm.setVisibility(View.VISIBLE);
                tvForm.setText("状态：审核中");
            }else if(tosFunds.getStatus() == 2){
                tvForm.setVisibility(View.VISIBLE);
                tvForm.setText("状态：提现成功");
            }else{
                tvForm.setVisibility(View.GONE);
            }
        }else{
            tvForm.setVisibility(View.GONE);
        }

        TextView tvRate = (TextView) baseViewHolder.getView(R.id.tv_rate);
        if(mShowRate){
            // The ratio line needs mShowRate, relate type id 23 and a non-empty bond remark all
            // together; failing any one of them hides it.
            if(tosFunds.getRelateTypeId() == 23 && tosFunds.getBondRemark() != null && tosFunds.getBondRemark().length() > 0){
                tvRate.setVisibility(View.VISIBLE);
                tvRate.setText("缴纳比例：" + tosFunds.getBondRemark());
            }else{
                tvRate.setVisibility(View.GONE);
            }
        }else{
            tvRate.setVisibility(View.GONE);
        }

        TextView tvAmount = (TextView) baseViewHolder.getView(R.id.tv_amount);
        // Sign 1 is drawn in the red colour with a plus, sign -1 in the dark colour with a minus,
        // and any other sign in the dark colour with no prefix.
        if(tosFunds.getSign() == 1){
            TosUtils.setTextColor(mContext,tvAmount,R.color.color_EB4C43);
            // The amount is turned into a double and back into a BigDecimal before formatting, so
            // getAmount must not be null here.
            tvAmount.setText("+" + TosUtils.bigDecimal2String(BigDecimal.valueOf(tosFunds.getAmount().doubleValue())));
        }else if(tosFunds.getSign() == -1){
            TosUtils.setTextColor(mContext,tvAmount,R.color.color_333333);
            tvAmount.setText("-" + TosUtils.bigDecimal2String(BigDecimal.valueOf(tosFunds.getAmount().doubleValue())));
        }else{
            TosUtils.setTextColor(mContext,tvAmount,R.color.color_333333);
            tvAmount.setText(TosUtils.bigDecimal2String(BigDecimal.valueOf(tosFunds.getAmount().doubleValue())));
        }

        baseViewHolder.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies this row's order number, which is captured when the row is bound, so the
                // click always refers to the record shown in that row.
                ClipboardUtils.copyText(tosFunds.getOrderSn());
                ToastUtils.showShortToast("复制成功");
            }
        });
    }
}
