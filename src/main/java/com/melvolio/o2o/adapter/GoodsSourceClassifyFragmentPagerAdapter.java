package com.melvolio.o2o.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 货源分类分页、我的订单分页共用的FragmentAdapter
 */
public class GoodsSourceClassifyFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;

    public GoodsSourceClassifyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
        super(fm);
        mFragmentList = fragmentList;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    /**
     * One id per fragment instance: FragmentPagerAdapter finds a page's fragment again by this id,
     * so a fragment put in a page's place is shown instead of the one it replaced.
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(mFragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，使notifyDataSetChanged()后页面重新加载
        return POSITION_NONE;
    }
}
