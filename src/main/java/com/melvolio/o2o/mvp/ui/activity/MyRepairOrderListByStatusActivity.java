/*
 * Splits the repair orders into six tabs. Each tab is a fragment that gets a set of status codes
 * and its title. A ViewPager holds the fragments and a scrollable TabLayout is bound to it. The
 * "pagePosition" extra picks the tab shown first.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsSourceClassifyFragmentPagerAdapter;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.ui.fragment.MyRepairOrderListByStatusFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的维修单按状态分页，页序与订单页的状态栏相同；pagePosition 选开始的一页。
 */
public class MyRepairOrderListByStatusActivity extends BaseActivity {
    /**
     * TITLES and STATUS are matched by index; both must keep six entries in the same order.
     */
    private static final String[] TITLES = {"全部", "已接单", "维修中", "待核销", "待结算", "已完成"};
    /**
     * Each tab can cover several codes; for example tab 2, 维修中, gets {2, 3} and tab 5, 已完成, gets
     * {1, 5}.
     */
    private static final int[][] STATUS = {{0}, {8}, {2, 3}, {16}, {17}, {1, 5}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_tabs);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("我的订单");
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TITLES.length; i++) {
            fragments.add(MyRepairOrderListByStatusFragment.newInstance(STATUS[i], TITLES[i]));
        }
        ViewPager vp_pages = (ViewPager) findViewById(R.id.vp_pages);
        vp_pages.setAdapter(new GoodsSourceClassifyFragmentPagerAdapter(getSupportFragmentManager(), fragments));
        TabLayout tl_tabs = (TabLayout) findViewById(R.id.tl_tabs);
        // Scrollable mode keeps six tabs readable instead of squeezing them into the screen width.
        tl_tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        tl_tabs.setupWithViewPager(vp_pages);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it.
        // getTabAt assumes the adapter has as many pages as TITLES has entries.
        for (int i = 0; i < TITLES.length; i++) {
            tl_tabs.getTabAt(i).setText(TITLES[i]);
        }
        // Without the extra the first tab, 全部, is shown.
        vp_pages.setCurrentItem(getIntent().getIntExtra("pagePosition", 0));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
