/*
 * Binds deposit bill rows. payStatus selects recharge or withdrawal, which sets the type text, a
 * signed amount and its colour; a status line follows. An order number row with a copy button
 * shows only when the record has an order number.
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
import com.melvolio.o2o.mvp.model.entity.DepositRecordBean;

import java.util.List;

/**
 * 保证金账单Adapter
 */
public class DepositRecordAdapter extends BaseQuickAdapter<DepositRecordBean> {

    public DepositRecordAdapter(int layoutResId, List<DepositRecordBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final DepositRecordBean item) {

        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvCash = helper.getView(R.id.tv_cash);
        // payStatus 0 is a recharge, whose payType picks the text: 0 balance, 1 WeChat, 2 Alipay,
        // 3 automatic payment, anything else other. Any nonzero payStatus is a withdrawal.
        if (item.getPayStatus() == 0) {
            //充值
            if (item.getPayType() == 0) {
                tvType.setText("保证金充值(余额)");
            } else if (item.getPayType() == 1) {
                tvType.setText("保证金充值(微信)");
            } else if (item.getPayType() == 2) {
                tvType.setText("保证金充值(支付宝)");
            } else if (item.getPayType() == 3) {
                tvType.setText("保证金缴纳(自动)");
            } else {
                tvType.setText("保证金充值(其他)");
            }
            // Recharges show "+" with the red colour, withdrawals "-" with the dark grey colour.
            tvCash.setText("+" + item.getMoney());

            TosUtils.setTextColor(mContext, tvCash, R.color.color_EB4C43);
        } else {
            //提取
            tvType.setText("保证金提取");
            tvCash.setText("-" + item.getMoney());

            TosUtils.setTextColor(mContext, tvCash, R.color.color_333333);
        }
        helper.setText(R.id.tv_time, item.getCreateTime());


        TextView tvForm = helper.getView(R.id.tv_form);
        // Recharges always read as successful; withdrawal status 0 is under review, 1 succeeded, 2
        // failed, and any other value shows other.
        if (item.getPayStatus() == 0) {
            //充值
            tvForm.setText("充值成功");
        } else {
            //提取
            if (item.getStatus() == 0) {
                tvForm.setText("审核中");
            } else if (item.getStatus() == 1) {
                tvForm.setText("提取成功");
            } else if (item.getStatus() == 2) {
                tvForm.setText("提取失败");
            } else {
                tvForm.setText("其他");
            }
        }

        LinearLayout llNumb = helper.getView(R.id.ll_numb);
        TextView tvNumb = helper.getView(R.id.tv_numb);
        // The order number row is hidden when the number is null or empty.
        if (item.getOrderSn() != null && item.getOrderSn().length() > 0) {
            //订单号
            llNumb.setVisibility(View.VISIBLE);
            tvNumb.setText("订单号：" + item.getOrderSn());
        } else {
            llNumb.setVisibility(View.GONE);
        }

        // The listener is set again on each bind and captures this bind's item, so a recycled row
        // copies the order number it is now showing.
        helper.setOnClickListener(R.id.tv_copy,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(item.getOrderSn());
                        ToastUtils.showShortToast("复制成功");
                    }
                });
    }
}
