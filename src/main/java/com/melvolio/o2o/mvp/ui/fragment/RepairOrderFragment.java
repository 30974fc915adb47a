/*
 * Shows repair orders in four swipeable tabs. A ViewPager holds one OrderCommonFragment per tab,
 * and a PagerSlidingTabStrip shows the titles. onCreateView binds the pager and strip through
 * ButterKnife onto the view the base class creates. initData reads those bound fields, so it
 * depends on that binding being in place. onDestroyView releases the bindings.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.ui.adapter.PagerSlidingTabMessageAdapter;
import com.melvolio.o2o.mvp.ui.fragment.order.OrderCommonFragment;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 维修页面
 */
public class RepairOrderFragment extends WEFragment {


    final List<Fragment> fragmentList = new ArrayList<>();
    private ArrayList<String> titleList = new ArrayList<>();
    private String[] titles = {"全部", "已接单", "维修中", "已完成"};
    Unbinder unbinder;

    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;
    @BindView(R.id.order_pager_title_strip)
    PagerSlidingTabStrip orderPagerTitleStrip;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflated with a null parent, so the given container is not used and the root's layout
        // attributes are ignored.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.repair_order_fragment, null, false);
        return view;
    }

    @Override
    protected void initData() {
        // one order list per tab title, in the same order
        fragmentList.add(new OrderCommonFragment(1, 4, 0));
        fragmentList.add(new OrderCommonFragment(1, 4, 8));
        fragmentList.add(new OrderCommonFragment(1, 4, 23));
        fragmentList.add(new OrderCommonFragment(1, 4, 5));
        // The child fragment manager is used because the pages live inside this fragment; titles
        // supplies the tab labels by position.
        orderViewPager.setAdapter(new PagerSlidingTabMessageAdapter(getChildFragmentManager(), fragmentList, titles));
        orderPagerTitleStrip.setViewPager(orderViewPager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so that onDestroyView can clear the bound view fields;
        // orderViewPager and orderPagerTitleStrip stay null until this call.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the view references; a second unbind throws, as the binding
        // class enforces.
        unbinder.unbind();
    }

}
