/*
 * Serves a fixed set of pages to a view pager: page i is mFragments.get(i), and its tab title is
 * mTitles.get(i) at the same index.
 */
package com.melvolio.o2o.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 服务币券的三个列表页(未使用/已使用/已失效)，标题与页一一对应
 */
public class ServerCoinFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * The page count comes from mFragments alone, so mTitles needs at least as many entries;
     * otherwise getPageTitle throws IndexOutOfBoundsException for the last pages.
     */
    private final List<String> mTitles;
    private final List<Fragment> mFragments;

    public ServerCoinFragmentPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager adapter creates each page once and reuses it, so the fragments in this list
        // are the page instances it shows.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
