/*
 * Shows the user's coupons on three pages, unused, used and expired, with a radio group as tabs
 * above a ViewPager. Checking a radio button moves the pager to that button's index in rbIds, and
 * selecting a page checks the radio button at that child position, so both stay in step. Each page
 * is a ServerCoinListFragment built with its index and paired with a title in the same order.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ServerCoinFragmentPagerAdapter;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.ui.fragment.ServerCoinListFragment;

import java.util.ArrayList;
import java.util.List;

public class ServerCoinActivity extends BaseActivity{

    private RadioGroup top_rg;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> itemList = new ArrayList<String>();
    private FragmentPagerAdapter mFragmentPagerAdapter;
    /**
     * Position in this array is the page index, so it must follow the order of the fragments.
     */
    private Integer[]rbIds = new Integer[]{R.id.rb_server_coin,
            R.id.rb_server_coin_used,
            R.id.rb_server_coin_invalid
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_coin);
        setStatusBarImmerse(R.id.ll_title);
        initViews();
    }

    private void initViews(){
        initTitleBar();

        top_rg = (RadioGroup) getViewById(R.id.rg);

        viewPager = (ViewPager) getViewById(R.id.viewPager);
        // Has to run before setAdapter below, which would otherwise receive a null adapter.
        initAdapter();
        top_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                for(int index = 0; index < rbIds.length; index++){
                    // The Integer element is unboxed here, so ids are compared by value.
                    if(rbIds[index] == i){
                        viewPager.setCurrentItem(index);
                        break;
                    }
                }
            }
        });

        viewPager.setAdapter(mFragmentPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Assumes the radio buttons are the group's only children, in page order.
                RadioButton rb = (RadioButton) top_rg.getChildAt(position);
                // The check-change listener then asks the pager for the page already shown.
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Empty; the back icon has its own listener set in initTitleBar.
     */
    @Override
    public void onClick(View view) {

    }

    private void initTitleBar(){
        View.OnClickListener backListener = new  View.OnClickListener(){
            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                ServerCoinActivity.this.finish();
            }
        };
        new CommonTitleLayout(this)
                .setTitleText("优惠券")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(backListener);
    }

    private void initAdapter() {
        // The arguments 0, 1 and 2 line up with the titles added below and with the ids in rbIds.
        fragmentList.add(ServerCoinListFragment.newInstance(0));
        fragmentList.add(ServerCoinListFragment.newInstance(1));
        fragmentList.add(ServerCoinListFragment.newInstance(2));

        itemList.add("未使用");
        itemList.add("已使用");
        itemList.add("已失效");
        mFragmentPagerAdapter = new ServerCoinFragmentPagerAdapter(getSupportFragmentManager(), itemList, fragmentList);
    }
}
