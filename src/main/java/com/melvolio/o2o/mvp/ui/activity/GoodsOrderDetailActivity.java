/*
 * Shows one goods order and offers the single buyer action its state allows. requestOrder loads
 * the order under request id 2; onSucceed keeps it in mOrder, writes the text block and labels the
 * button with GoodsOrderListFragment.actionName. A button press sends the request built by
 * GoodsOrderListFragment.actionRequest as id 3, after which the page either closes or reloads the
 * order to show its new state.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.fragment.GoodsOrderListFragment;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 商品订单详情（order_id）：订单编号、商品、数量、金额、收货信息和状态；买家在订单状态下能做的事（取消、删除、确认收货）。
 */
public class GoodsOrderDetailActivity extends SimpleListActivity<Object> {

    /**
     * The last loaded order, read both by the button click and by the id 3 reply.
     */
    private TosGoodsOrder mOrder;
    private TextView tv_confirm;

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }

    @Override
    protected void initPage() {
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);
        requestOrder();
    }

    private void requestOrder() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryOrder(), RequestMethod.GET, BaseEntity.class);
        // A missing order_id extra queries order 0.
        request.add("orderId", getIntent().getIntExtra("order_id", 0));
        doHttpRequest(2, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Id 1 goes straight to the parent; for other ids a non-200 status only shows the message
        // and keeps the current text and button.
        if (what == 1) {
            super.onSucceed(what, response, entity);
        } else if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 3) {
            // 删除后订单就没有了
            if (mOrder.getOrderStatus() == -1) {
                finish();
            } else {
                requestOrder();
            }
        } else {
            // Any remaining successful reply is treated as the order load.
            TosGoodsOrder order = JSON.parseObject(JSON.toJSONString(entity.data), TosGoodsOrder.class);
            mOrder = order;
            StringBuilder text = new StringBuilder("订单编号：" + order.getOrderSn());
            // The goods line is left out when the order has no goods, e.g. the text then runs
            // straight from the order number to the amount.
            if (order.getOrderGoods() != null) {
                text.append("\n商品：").append(order.getOrderGoods().getGoodsName())
                        .append(" x").append(order.getOrderGoods().getNum());
            }
            text.append("\n金额：¥").append(order.getPayment())
                    .append("\n收货人：").append(order.getCustomerName()).append(" ").append(order.getCustomerPhone())
                    .append("\n地址：").append(order.getCustomerAddress())
                    .append("\n下单时间：").append(order.getCreateTime())
                    .append("\n状态：").append(GoodsOrderListFragment.statusName(order.getOrderStatus()));
            showContent(text.toString());
            String action = GoodsOrderListFragment.actionName(order);
            // A null action hides the button; setText(null) still runs and leaves it blank.
            tv_confirm.setVisibility(action == null ? View.GONE : View.VISIBLE);
            tv_confirm.setText(action);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            doHttpRequest(3, GoodsOrderListFragment.actionRequest(mOrder), false, false);
        } else {
            super.onClick(v);
        }
    }
}
