/*
 * Builds a two-tab screen: a ViewPager holding MyRepairOrderPageFragment and NormalOrderFragment,
 * with a TabLayout that takes its labels from the adapter. The intent's "type" extra picks the tab
 * shown first, and the back icon in the common title bar closes the activity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.RepairOrderMainPageFragmentPagerAdapter;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.ui.fragment.MyRepairOrderPageFragment;
import com.melvolio.o2o.mvp.ui.fragment.NormalOrderFragment;

import java.util.ArrayList;

/**
 * 维修订单主页：第 0 页我的订单，第 1 页公单大厅；type 选开始的一页。
 */
public class RepairOrderMainPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.orders_activity_tabs);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // The title bar sends its left-icon clicks to this activity's onClick.
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("维修订单");
        RepairOrderMainPageFragmentPagerAdapter adapter = new RepairOrderMainPageFragmentPagerAdapter(
                getSupportFragmentManager(), new ArrayList<String>(), new ArrayList<Fragment>());
        // The order of addFragment calls sets the page indexes, 0 and then 1, that the "type"
        // extra selects.
        adapter.addFragment(new MyRepairOrderPageFragment(), "我的订单");
        NormalOrderFragment hall = new NormalOrderFragment();
        hall.setArguments(new Bundle()); // orderType 0: the hall's service orders
        adapter.addFragment(hall, "公单大厅");
        ViewPager vp_pages = (ViewPager) findViewById(R.id.vp_pages);
        vp_pages.setAdapter(adapter);
        ((TabLayout) findViewById(R.id.tl_tabs)).setupWithViewPager(vp_pages);
        // Runs after setAdapter so the pager has pages to select; a "type" of 0 or a missing extra
        // opens 我的订单, and 1 opens 公单大厅.
        vp_pages.setCurrentItem(getIntent().getIntExtra("type", 0));
    }

    @Override
    public void onClick(View v) {
        // Only the title bar's left icon is handled here.
        if (v.getId() == R.id.iv_left) {
            finish();
        }
    }
}
