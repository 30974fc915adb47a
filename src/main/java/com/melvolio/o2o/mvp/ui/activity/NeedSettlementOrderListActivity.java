/*
 * Shows the single-status order list fragment under a title bar, fixed to status 17.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.v4.app.Fragment;

import com.melvolio.o2o.mvp.ui.fragment.MyRepairOrderListByStatusFragment;

/**
 * 结算中的订单：我的维修单中待结算（状态 17）的一页。
 */
public class NeedSettlementOrderListActivity extends OrderFragmentActivity {

    @Override
    protected String getPageTitle() {
        return "结算中订单";
    }

    @Override
    protected Fragment createFragment() {
        // Same fragment and status code as the 待结算 tab of the status-tab page.
        return MyRepairOrderListByStatusFragment.newInstance(new int[]{17}, "待结算");
    }
}
