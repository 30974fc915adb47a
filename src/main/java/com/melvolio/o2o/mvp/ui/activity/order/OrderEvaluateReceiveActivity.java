/*
 * Only the title changes; hint and submit come from OrderEvaluatePayActivity.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

/**
 * 评价买家（卖家），与买家评价同一接口。
 */
public class OrderEvaluateReceiveActivity extends OrderEvaluatePayActivity {

    @Override
    protected String getPageTitle() {
        return "评价买家";
    }
}
