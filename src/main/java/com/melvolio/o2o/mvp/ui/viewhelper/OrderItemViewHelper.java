/*
 * Binds one TosGoodsOrder into an order list row by filling the buyer block, the status label and
 * the goods block, in that order. Every value is read from the order or from its nested user and
 * goods detail. Clicks on the avatar's parent view open the buyer's home page, and clicks on the
 * goods image's parent view open the order detail page, both through Navigation. The status text
 * comes from orderStatus combined with cancelStatus and goodsType.
 */
package com.melvolio.o2o.mvp.ui.viewhelper;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.order.OrderGoodsDetail;

public class OrderItemViewHelper extends BaseViewHelper {
    
    public OrderItemViewHelper(WEApplication mApplication) {
        super(mApplication);
    }

    /**
     * order must not be null, because each step dereferences it without a check.
     */
    public void updateView(BaseViewHolder holder, TosGoodsOrder order) {
        updateUserView(holder, order.getUser());
        setOrderStatus(holder, order);
        updateGoodsLayout(holder, order);
    }

    /**
     * A null user leaves the name and avatar views untouched. The listener captures user, and the
     * current activity is looked up from the application's app manager when the click happens, not
     * at bind time.
     */
    private void updateUserView(BaseViewHolder holder, final TosUser user) {
        if (user != null){
            holder.setText(R.id.tv_user_name, user.getNickname());
            final ImageView iv = holder.getView(R.id.iv_user_head_img);
            loadImage(user.getAvator(), iv);
            ((View) iv.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigation.goCommonHomePage(mApplication.getAppComponent().appManager().getCurrentActivity(), user.getId(), 1);
                }
            });
        }
    }

    /**
     * The label is hidden first, so any orderStatus without a case below ends up hidden. For
     * statuses 2 and 3, cancelStatus 3 and 4 show refund states. cancelStatus 1 or 2 shows the
     * in-repair text for goods type 4, or else a status-specific text. Any other cancelStatus
     * hides the label.
     */
    private void setOrderStatus(BaseViewHolder holder, TosGoodsOrder order) {
        int resId = R.id.tv_order_status;
        holder.setVisible(resId, false);
        if (order.getOrderStatus() == -1){
            holder.setVisible(resId, true);
            holder.setText(resId, "已取消");
        } else if (order.getOrderStatus() == 1){
            holder.setVisible(resId, true);
            holder.setText(resId, "待支付");
        } else if (order.getOrderStatus() == 2){
            holder.setVisible(resId, true);
            if (order.getCancelStatus() == 3){
                holder.setText(resId, "退款中");
            } else if (order.getCancelStatus() == 1) {
                if (order.getGoodsType() == 4) {
                    holder.setText(resId, "维修中");
                } else {
                    holder.setText(resId, "待发货");
                }
            } else if (order.getCancelStatus() == 2) {
                if (order.getGoodsType() == 4) {
                    holder.setText(resId, "维修中");
                } else {
                    holder.setText(resId, "待发货");
                }
            } else if (order.getCancelStatus() == 4){
                holder.setText(resId, "已退款");
            } else {
                holder.setVisible(resId, false);
            }
        } else if (order.getOrderStatus() == 3){
            holder.setVisible(resId, true);
            if (order.getCancelStatus() == 3){
                holder.setText(resId, "退款中");
            } else if (order.getCancelStatus() == 1) {
                if (order.getGoodsType() == 4) {
                    holder.setText(resId, "维修中");
                } else {
                    holder.setText(resId, "待收货");
                }
            } else if (order.getCancelStatus() == 2) {
                if (order.getGoodsType() == 4) {
                    holder.setText(resId, "维修中");
                } else {
                    holder.setText(resId, "待收货");
                }
            } else if (order.getCancelStatus() == 4){
                holder.setText(resId, "已退款");
            } else {
                holder.setVisible(resId, false);
            }
        } else if (order.getOrderStatus() == 4){
            holder.setVisible(resId, true);
            if (order.getGoodsType() == 3){
                holder.setText(resId, "待评价");
            } else {
                holder.setText(resId, "已完成");
            }
        } else if (order.getOrderStatus() == 5){
            holder.setVisible(resId, true);
            holder.setText(resId, "已完成");
        } else if (order.getOrderStatus() == 6){
            holder.setVisible(resId, true);
            holder.setText(resId, "已退款");
        } else if (order.getOrderStatus() == 7){
            if (order.getGoodsType() == 4) {
                holder.setVisible(resId, true);
                holder.setText(resId, "待接单");
            }else {
                holder.setVisible(resId, false);
            }
        } else if (order.getOrderStatus() == 8){
            if (order.getGoodsType() == 4) {
                holder.setVisible(resId, true);
                holder.setText(resId, "已接单");
            }else {
                holder.setVisible(resId, false);
            }
        } else if (order.getOrderStatus() == 9){
            holder.setVisible(resId, true);
            holder.setText(resId, "退款中");
        }
    }

    private void updateGoodsLayout(BaseViewHolder holder, final TosGoodsOrder order) {
        OrderGoodsDetail goods = order.getOrderGoodsDetail();
        if (goods != null){
            // The unit price is the total divided by the quantity, with no rounding: a total of 30
            // and a quantity of 3 give "¥ 10.0", and 10 with 3 gives "¥ 3.3333333333333335". A
            // quantity of 0 puts Infinity or NaN in the text.
            holder.setText(R.id.tv_order_price, "¥ " + goods.getPrice().doubleValue() / goods.getNum());
            holder.setText(R.id.tv_order_goods_number, "x" + goods.getNum());
            // When sku is not 1, the classify text is set to empty so a recycled row does not keep
            // an earlier order's value.
            if (order.getSku() == 1){
                holder.setText(R.id.tv_goods_classify, order.getKeyName());
            } else {
                holder.setText(R.id.tv_goods_classify, "");
            }
            ImageView imageView = holder.getView(R.id.iv_order_goods_img);
            loadImage(goods.getImage(), imageView);
            // Type 4 shows the order number and a model line. If goodsTypeName is not null, the
            // line starts with "类型: " and the name plus a newline. The service part reads install
            // when serviceType is 1 and repair for any other value.
            if (order.getGoodsType() == 4) {
                holder.setText(R.id.tv_order_number, "订单号: " + order.getOrderSn());
                holder.setVisible(R.id.tv_order_goods_model, true);
                StringBuffer buffer = new StringBuffer();
                if (goods.getGoodsTypeName() != null) {
                    buffer.append("类型: ").append(goods.getGoodsTypeName());
                }
                if (buffer.length() > 0) buffer.append("\n");
                if (order.getServiceType() == 1) {
                    buffer.append("服务: 安装");
                } else {
                    buffer.append("服务: 维修");
                }
                holder.setText(R.id.tv_order_goods_model, buffer.toString());
            } else {
                // Other types put the goods name in the order-number view, and hide and clear the
                // model line.
                holder.setText(R.id.tv_order_number, goods.getGoodsName());
                holder.setVisible(R.id.tv_order_goods_model, false);
                holder.setText(R.id.tv_order_goods_model, "");
            }
            ((View)imageView.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigation.goOrderDetailPage(getCurrentActivity(), order.getId(),order.getOrderDetailUrl(),4, order.getOrderSn(),0);
                }
            });
        }
    }
}
