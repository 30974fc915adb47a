/*
 * Order-flow screen that pages through eight order stages, one NormalOrderFragment per stage,
 * under a tab indicator. The stage to open comes from the "orderType" intent extra. In initData
 * each title becomes a bean whose order type equals its index. The pager adapter then hands each
 * fragment that order type as an argument, and the indicator selects the requested tab. The title
 * bar's back icon finishes the activity through onClick.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.OrderTitleBean;
import com.melvolio.o2o.mvp.ui.fragment.NormalOrderFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * NormalOrderActivity
 *
 * @description  普通订单流程的界面
 */

public class NormalOrderActivity extends BaseActivity {

    /**
     * 适配器数据源
     */
    private List<Fragment> mFragmentList;
    /**
     * 存放TitleBean的集合
     */
    private List<OrderTitleBean> mTitleList;
    /**
     * 存放标题的数组
     */
    private String[] mTitleArray = new String[]{"待接单", "待预约", "待出发", "待签到", "待上传验收单", "待填写核销码", "待结算", "已完成"};
    /**
     * 从上一个界面传过来的ordertype
     */
    private int mOrderType;

    @BindView(R.id.tp_normal)
    TabPageIndicator tp_normal;
    @BindView(R.id.vp_normal)
    ViewPager vp_normal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal_order);
        // initView must run before initData, because initData uses the pager and indicator fields
        // that ButterKnife.bind fills in.
        initView();
        initData();
        initListener();
    }
    private void initData() {
        if (getIntent()!=null){
            // If the extra is missing, -1 is stored instead.
            mOrderType = getIntent().getIntExtra("orderType",-1);
        }
        mTitleList = new ArrayList<>();
        // A bean's order type is its array index, so for example "待出发" at index 2 carries order
        // type 2.
        for (int i = 0; i < mTitleArray.length; i++) {
            mTitleList.add(new OrderTitleBean(i,mTitleArray[i]));
        }
        mFragmentList = new ArrayList<>();
        // One separate fragment per title gives eight fragments, matched to the titles by
        // position.
        for (int i = 0; i < mTitleArray.length; i++) {
            mFragmentList.add(new NormalOrderFragment());
        }
        //通过TabPageIndicator设置适配器，指示器显示tab对应的标题
        PagerAdapter mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Returns the prebuilt fragment for this position rather than a new one, after
                // attaching the matching order type as its argument.
                Fragment fragment = mFragmentList.get(position);
                Bundle bundle = new Bundle();
                //传递orderType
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
                // POSITION_NONE makes the pager treat every item as changed whenever
                // notifyDataSetChanged is called.
                return POSITION_NONE;
            }
        };
        vp_normal.setAdapter(mAdapter);
        // The indicator must be attached to the pager, which already has its adapter, before it
        // can select a tab.
        tp_normal.setViewPager(vp_normal);
        // A limit of length minus one, 7 here, keeps all eight pages alive after they are first
        // created.
        vp_normal.setOffscreenPageLimit(mTitleArray.length-1);//设置页面的缓存，默认只缓存左右各一页，使页面刷新
        //让页面停留在传过来的position
        tp_normal.setCurrentItem(mOrderType);
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        //设置标题和点击事件
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("订单流程");
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Only the back icon is handled; clicks from any other view are ignored.
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initListener() {

    }
}
