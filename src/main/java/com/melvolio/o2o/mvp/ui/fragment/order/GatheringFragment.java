/*
 * Shows two tabbed pages of orders in a ViewPager, each an OrderCommonFragment with the same first
 * argument and a second argument of 2 or 10, titled from titles in the same order. initData needs
 * both bound views set before it runs.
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
 * 订单收款Fragment：卖家的货源、二手订单（订单类型 1），与订单支付页同一布局。
 */
public class GatheringFragment extends WEFragment {
    @BindView(R.id.order_pager_title_strip)
    PagerSlidingTabStrip orderPagerTitleStrip;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    /**
     * Filled in initData only, so a second call to initData would add two more pages.
     */
    final List<Fragment> fragmentList = new ArrayList<>();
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
        fragmentList.add(new OrderCommonFragment(1, 2));
        fragmentList.add(new OrderCommonFragment(1, 10));
        // Keeps one page on each side alive, so with only two tabs both fragments stay loaded
        // while switching.
        orderViewPager.setOffscreenPageLimit(1);
        orderViewPager.setAdapter(new PagerSlidingTabMessageAdapter(getChildFragmentManager(), fragmentList, titles));
        orderPagerTitleStrip.setViewPager(orderViewPager);
    }
}
