/*
 * Shows two tabbed order lists in a view pager. Each tab is an OrderCommonFragment with order type
 * 0 and its own goods type, titled by the matching entry in titles. The pager's adapter uses the
 * child fragment manager, so the pages belong to this fragment.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.ui.adapter.PagerSlidingTabMessageAdapter;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单支付Fragment
 */

public class PaymentFragment extends WEFragment {
    @BindView(R.id.order_pager_title_strip)
    PagerSlidingTabStrip orderPagerTitleStrip;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    final List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The titles line up with fragmentList by index: the first title names the goods type 2 page
     * and the second names the goods type 10 page.
     */
    private String[] titles = new String[]{"货源", "二手"};

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.order_payment_fragment, null, false);
    }

    @Override
    protected void initData() {
        fragmentList.add(new OrderCommonFragment(0, 2));
        fragmentList.add(new OrderCommonFragment(0, 10));
        // With only two pages, a limit of one keeps both pages alive.
        orderViewPager.setOffscreenPageLimit(1);
        orderViewPager.setAdapter(new PagerSlidingTabMessageAdapter(getChildFragmentManager(), fragmentList, titles));
        orderPagerTitleStrip.setViewPager(orderViewPager);
    }
}
