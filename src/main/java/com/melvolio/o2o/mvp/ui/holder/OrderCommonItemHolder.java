/*
 * Fills one row of an order list from an OrderCommon. setData reads the buyer info and goods
 * detail from the order and starts two image loads: the avatar, cropped to a circle, and the goods
 * picture. It then sets the name, the cancel label, the order number, the price, the quantity and
 * the creation time. The loader and application are fetched once at construction and reused, and
 * onRelease clears both image views through the same loader.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.base.BaseHolder;
import com.jess.arms.utils.GlideCircleTransform;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.order.OrderCommon;
import com.melvolio.o2o.mvp.model.entity.order.OrderGoodsDetail;
import com.melvolio.o2o.mvp.model.entity.order.OrderUserInfo;

public class OrderCommonItemHolder extends BaseHolder<OrderCommon> {

    @BindView(R.id.iv_order_item_head_img)
    ImageView ivOrderItemHeadImg;
    @BindView(R.id.tv_order_item_username)
    TextView tvOrderItemUsername;
    @BindView(R.id.iv_user_identification_type)
    ImageView ivUserIdentificationType;
    @BindView(R.id.tv_order_item_deal_status)
    TextView tvOrderItemDealStatus;
    @BindView(R.id.iv_order_goods_img)
    ImageView ivOrderGoodsImg;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.tv_order_goods_model)
    TextView tvOrderGoodsModel;
    @BindView(R.id.tv_order_goods_number)
    TextView tvOrderGoodsNumber;
    @BindView(R.id.tv_order_goods_color)
    TextView tvOrderGoodsColor;
    @BindView(R.id.tv_order_goods_fault)
    TextView tvOrderGoodsFault;
    @BindView(R.id.tv_order_created_time)
    TextView tvOrderCreatedTime;
    @BindView(R.id.tv_order_read_price)
    TextView tvOrderReadPrice;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_to_pay)
    TextView tvOrderToPay;

    /**
     * One loader from the app component serves both loading and clearing, so clear reaches the
     * requests that load started.
     */
    private ImageLoader mImageLoader;
    private final WEApplication mApplication;

    public OrderCommonItemHolder(View itemView) {
        super(itemView);
        // The application context must be a WEApplication; under any other Application class this
        // cast throws ClassCastException.
        mApplication = (WEApplication) itemView.getContext().getApplicationContext();
        mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    @Override
    public void setData(OrderCommon data, int position) {
        // setData expects both nested objects to be non-null; if either is missing, the first
        // dereference below throws NullPointerException.
        OrderUserInfo orderUserInfo = data.getOrderUserInfo();
        OrderGoodsDetail orderGoodsDetail = data.getOrderGoodsDetail();
        mImageLoader.loadImage(mApplication,
                GlideImageConfig.builder()
                        .url(orderUserInfo.getAvator())
                        .imageView(ivOrderItemHeadImg)
                        .transformation(new GlideCircleTransform(mApplication.getApplicationContext()))
                        .build());
        mImageLoader.loadImage(mApplication, GlideImageConfig.builder()
                .url(orderGoodsDetail.getImage())
                .imageView(ivOrderGoodsImg)
                .build());
        tvOrderItemUsername.setText(orderUserInfo.getNickname());
        // Only cancel status 2 sets this text; any other value clears it.
        if(data.getCancelStatus()==2){
            tvOrderItemDealStatus.setText("交易取消");
        }else{
            // Rows are reused for different orders, so without this reset a recycled row would
            // keep the cancel label of an earlier order.
            tvOrderItemDealStatus.setText("");
        }
        tvOrderNumber.setText("订单号："+data.getOrderSn());
        // The value is appended in its plain string form with no currency formatting; if getPrice
        // yields "99.5", the row shows ¥：99.5.
        tvOrderPrice.setText("¥："+orderGoodsDetail.getPrice());
        tvOrderGoodsNumber.setText("x："+orderGoodsDetail.getNum());
        tvOrderCreatedTime.setText(data.getCreateTime());
    }

    @Override
    protected void onRelease() {
        // Clears both image views when the row is released, so a pending load cannot later put an
        // image into a view that now shows another order.
        mImageLoader.clear(mApplication, GlideImageConfig.builder()
                .imageViews(ivOrderItemHeadImg, ivOrderGoodsImg)
                .build());
    }
}
