package com.melvolio.o2o.mvp.ui.activity;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 商品订单详情（order_id）：订单编号、商品、数量、金额和收货信息。
 */
public class GoodsOrderDetailActivity extends SimpleListActivity<Object> {

    @Override
    protected String getPageTitle() {
        return "订单详情";
    }

    @Override
    protected void initPage() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryOrder(), RequestMethod.GET, BaseEntity.class);
        request.add("orderId", getIntent().getIntExtra("order_id", 0));
        doHttpRequest(2, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what != 2) {
            super.onSucceed(what, response, entity);
        } else if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else {
            TosGoodsOrder order = JSON.parseObject(JSON.toJSONString(entity.data), TosGoodsOrder.class);
            StringBuilder text = new StringBuilder("订单编号：" + order.getOrderSn());
            if (order.getOrderGoods() != null) {
                text.append("\n商品：").append(order.getOrderGoods().getGoodsName())
                        .append(" x").append(order.getOrderGoods().getNum());
            }
            text.append("\n金额：¥").append(order.getPayment())
                    .append("\n收货人：").append(order.getCustomerName()).append(" ").append(order.getCustomerPhone())
                    .append("\n地址：").append(order.getCustomerAddress())
                    .append("\n下单时间：").append(order.getCreateTime());
            showContent(text.toString());
        }
    }
}
