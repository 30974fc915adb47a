/*
 * Shows abnormal orders as five tabs, each a FreaksOrderFragment whose "orderType" argument is its
 * tab index plus one. The "orderType" intent extra picks the opening tab by the same numbering, so
 * 1 opens the first tab and 5 the last. The title list and fragment list are built side by side
 * from mTitleArray and must keep the same length, since the adapter indexes both by position.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.OrderTitleBean;
import com.melvolio.o2o.mvp.ui.fragment.FreaksOrderFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 异常订单
 */
public class FreaksOrderActivity extends BaseActivity {

    TabPageIndicator tp_freaks;
    ViewPager vp_freaks;
    private String[] mTitleArray = new String[]{"未及时预约", "未及时上门", "未及时挂起", "已挂起订单", "投诉订单"};
    private List<OrderTitleBean> mTitleList;
    private List<Fragment> mFragmentList;
    private int mOrderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_freaks_order);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderType = getIntent().getIntExtra("orderType", -1);
        }
        mTitleList = new ArrayList<>();
        for (int i = 0; i < mTitleArray.length; i++) {
            // Order types run 1 to 5 in array order.
            mTitleList.add(new OrderTitleBean(i + 1, mTitleArray[i]));
        }
        mFragmentList = new ArrayList<>();
        for (int i = 0; i < mTitleArray.length; i++) {
            mFragmentList.add(new FreaksOrderFragment());
        }
        FragmentPagerAdapter fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The fragments are made in advance; each gets its arguments here when the pager
                // asks for that position.
                Fragment fragment = mFragmentList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("orderType", mTitleList.get(position).getOrderType());
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position).getOrderTitle();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager drop and recreate pages on notifyDataSetChanged.
                return POSITION_NONE;
            }
        };
        vp_freaks.setAdapter(fragmentPagerAdapter);
        tp_freaks.setViewPager(vp_freaks);
        // A limit of 4 keeps all five pages alive once created.
        vp_freaks.setOffscreenPageLimit(mTitleArray.length - 1);
        // Example: orderType 3 selects index 2, the third title.
        tp_freaks.setCurrentItem(mOrderType - 1);
    }

    private void initListener() {
    }

    private void initView() {
        ButterKnife.bind(FreaksOrderActivity.this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(FreaksOrderActivity.this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("异常订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
