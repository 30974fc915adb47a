/*
 * Popup listing an order's service charges, one row per amount. setGoodsOrder stores the order and
 * at once shows each amount that is present and positive as "¥" plus its value, hiding the other
 * rows. Callers that place the popup by its size call measureWidthHeight first, then read
 * getPopupWidth and getPopupHeight, which are 0 until then. The popup wraps its content and uses
 * the platform default animation.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;

import java.math.BigDecimal;

public class ServicePricePopup extends com.melvolio.o2o.common.BasePopupWindow {
    private int mPopupWidth;
    private int mPopupHeight;
    private TosGoodsOrder mGoodsOrder;

    /**
     * Returns the width cached by the last measureWidthHeight call. It does not remeasure, so the
     * value goes stale if the order changes afterwards.
     */
    public int getPopupWidth() {
        return mPopupWidth;
    }

    public int getPopupHeight() {
        return mPopupHeight;
    }

    /**
     * The price TextViews must already be set when this is called, since initGoodsOrder writes to
     * each of them and to their parent rows.
     */
    public void setGoodsOrder(TosGoodsOrder goodsOrder) {
        mGoodsOrder = goodsOrder;
        initGoodsOrder();
    }

    public void measureWidthHeight() {
        // MeasureSpec.UNSPECIFIED is 0, which as a full spec means size 0 with no constraint. The
        // content therefore reports its natural size even before the popup is shown.
        getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        mPopupWidth = getContentView().getMeasuredWidth();
        mPopupHeight = getContentView().getMeasuredHeight();
    }

    /**
     * Each of tv_price_1 to tv_price_9 must sit directly inside a LinearLayout row, because
     * initGoodsOrder casts its parent to LinearLayout to show or hide the whole row.
     */
    TextView tv_price_1;
    TextView tv_price_2;
    TextView tv_price_3;
    TextView tv_price_4;
    TextView tv_price_5;
    TextView tv_price_6;
    TextView tv_price_7;
    TextView tv_price_8;
    TextView tv_price_9;

    public ServicePricePopup(Context context, int popupLayoutId) {
        super(context, popupLayoutId);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // In PopupWindow, -1 selects the platform default animation, whereas 0 would turn
        // animation off.
        setAnimationStyle(-1);
    }

    /**
     * Every amount follows one rule: hidden if null or not greater than zero, shown otherwise.
     * compareTo ignores scale, so 0.00 counts as zero and is hidden, while 35.50 shows as
     * "¥35.50".
     */
    private void initGoodsOrder() {
        // 上门费
        if (mGoodsOrder.getServerBasicPrice() != null && mGoodsOrder.getServerBasicPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_1.getParent()).setVisibility(View.VISIBLE);
            // BigDecimal.toString keeps the stored scale, so 35.5 and 35.50 display differently,
            // and a value with negative scale prints in exponent form such as 1E+2.
            tv_price_1.setText("¥" + mGoodsOrder.getServerBasicPrice().toString());
        } else {
            ((LinearLayout) tv_price_1.getParent()).setVisibility(View.GONE);
        }

        // 远程调度费
        if (mGoodsOrder.getServerRemoteSchedulingPrice() != null && mGoodsOrder.getServerRemoteSchedulingPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_2.getParent()).setVisibility(View.VISIBLE);
            tv_price_2.setText("¥" + mGoodsOrder.getServerRemoteSchedulingPrice().toString());
        } else {
            ((LinearLayout) tv_price_2.getParent()).setVisibility(View.GONE);
        }

        // 环境加价金额
        if (mGoodsOrder.getServerEnvironmentPrice() != null && mGoodsOrder.getServerEnvironmentPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_3.getParent()).setVisibility(View.VISIBLE);
            tv_price_3.setText("¥" + mGoodsOrder.getServerEnvironmentPrice().toString());
        } else {
            ((LinearLayout) tv_price_3.getParent()).setVisibility(View.GONE);
        }

        // 内容加价金额
        if (mGoodsOrder.getServerContentIncreasePrice() != null && mGoodsOrder.getServerContentIncreasePrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_4.getParent()).setVisibility(View.VISIBLE);
            tv_price_4.setText("¥" + mGoodsOrder.getServerContentIncreasePrice().toString());
        } else {
            ((LinearLayout) tv_price_4.getParent()).setVisibility(View.GONE);
        }

        // 工时费
        if (mGoodsOrder.getServerServiceTimePrice() != null && mGoodsOrder.getServerServiceTimePrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_5.getParent()).setVisibility(View.VISIBLE);
            tv_price_5.setText("¥" + mGoodsOrder.getServerServiceTimePrice().toString());
        } else {
            ((LinearLayout) tv_price_5.getParent()).setVisibility(View.GONE);
        }

        // 使用物料金额
        if (mGoodsOrder.getServerMaterialsPrice() != null && mGoodsOrder.getServerMaterialsPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_6.getParent()).setVisibility(View.VISIBLE);
            tv_price_6.setText("¥" + mGoodsOrder.getServerMaterialsPrice().toString());
        } else {
            ((LinearLayout) tv_price_6.getParent()).setVisibility(View.GONE);
        }

        // 空跑费用
        if (mGoodsOrder.getServerDryRunPrice() != null && mGoodsOrder.getServerDryRunPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_7.getParent()).setVisibility(View.VISIBLE);
            tv_price_7.setText("¥" + mGoodsOrder.getServerDryRunPrice().toString());
        } else {
            ((LinearLayout) tv_price_7.getParent()).setVisibility(View.GONE);
        }

        // 购买重要物料的金额
        if (mGoodsOrder.getServerImportancePrice() != null && mGoodsOrder.getServerImportancePrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_8.getParent()).setVisibility(View.VISIBLE);
            tv_price_8.setText("¥" + mGoodsOrder.getServerImportancePrice().toString());
        } else {
            ((LinearLayout) tv_price_8.getParent()).setVisibility(View.GONE);
        }

        // 总计费用
        if (mGoodsOrder.getServerSumPrice() != null && mGoodsOrder.getServerSumPrice().compareTo(BigDecimal.ZERO) > 0) {
            ((LinearLayout) tv_price_9.getParent()).setVisibility(View.VISIBLE);
            // The total is read from the order as given, not summed from the rows above, so it
            // shows even when some of the parts are hidden.
            tv_price_9.setText("¥" + mGoodsOrder.getServerSumPrice().toString());
        } else {
            ((LinearLayout) tv_price_9.getParent()).setVisibility(View.GONE);
        }
    }

    private void initData() {

    }

    private void initListener() {

    }
}
