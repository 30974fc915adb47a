/*
 * Shows a small popup with three score values of a goods order. The caller sets the order to fill
 * the three text views. Before reading the cached size getters, the caller can run
 * measureWidthHeight to learn the content size, for example to place the popup.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

public class OrderScorePopup extends com.melvolio.o2o.common.BasePopupWindow {

    @BindView(R.id.tv_price_1)
    TextView tv_price_1;
    @BindView(R.id.tv_price_2)
    TextView tv_price_2;
    @BindView(R.id.tv_price_3)
    TextView tv_price_3;

    private TosGoodsOrder mGoodsOrder;

    /**
     * Measured content size; both values stay 0 until measureWidthHeight runs.
     */
    private int mPopupWidth;
    private int mPopupHeight;

    public int getPopupWidth() {
        return mPopupWidth;
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    /**
     * goodsOrder must be non-null, because initGoodsOrder reads its values right away.
     */
    public void setGoodsOrder(TosGoodsOrder goodsOrder) {
        mGoodsOrder = goodsOrder;
        initGoodsOrder();
    }

    public void measureWidthHeight() {
        // Measuring with an unspecified spec lets the content take its natural size, unbounded by
        // any parent.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWidth = getContentView().getMeasuredWidth();// 获取测量后的宽度
        mPopupHeight = getContentView().getMeasuredHeight();// 获取测量后的高度
    }

    public OrderScorePopup(Context context, int resLayout) {
        super(context, resLayout);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // The value -1 asks PopupWindow for its default animation.
        this.setAnimationStyle(-1);
    }

    private void initGoodsOrder() {
        tv_price_1.setText(TosUtils.bigDecimal2String(mGoodsOrder.getServicePoints()));
        tv_price_2.setText(TosUtils.bigDecimal2String(mGoodsOrder.getCompletionScore()));
        tv_price_3.setText(TosUtils.bigDecimal2String(mGoodsOrder.getServicePointsCount()));
    }

    private void initData() {

    }

    private void initListener() {

    }
}
