/*
 * Screen where the user picks one of two after-sale request types for an order. It reads the order
 * id from the intent, sets the title, and wires the back button to close the screen. Each row
 * passes its type code and the order id to Navigation.goOrderRefund. No Dagger component is set
 * up, so no presenter is used.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;

/**
 * 选择申请售后
 */
public class OrderRefundServiceActivity extends WEActivity {
    public final static String ORDER_ID = "ORDER_ID";

    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Stays 0 when the launching intent has no ORDER_ID extra.
     */
    private int orderId;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.act_order_refund_service, null, false);
    }

    @Override
    protected void initData() {
        initTitleBar();
        // 获取页面传递参数
        orderId = getIntent().getIntExtra(ORDER_ID, 0);
    }

    private void initTitleBar() {
        tvTitle.setText("申请退款");
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OrderRefundServiceActivity.this.finish();
            }
        });
    }

    @OnClick({R.id.rl_order_rejected, R.id.rl_order_refund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_order_rejected:
                // The rejected row maps to type 0 and the refund row maps to type 1; these codes
                // go straight to navigation.
                goOrderRefund(0);
                break;
            case R.id.rl_order_refund:
                goOrderRefund(1);
                break;
            default:
                break;
        }
    }

    /**
     * 申请退款
     *
     * @param after_service 售后申请类型
     */
    private void goOrderRefund(int after_service) {
        // Navigation only happens for a positive id, so with the default 0 both rows do nothing.
        if (orderId > 0) {
            Navigation.goOrderRefund(this, after_service, orderId);
        }
    }
}
