/*
 * Tab pager adapter that serves fragments from a fixed list and tab titles from a parallel array.
 * FragmentStatePagerAdapter may destroy offscreen pages and later ask getItem for them again,
 * which returns the same list entry.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Fragment pages with a title per tab; titles are indexed by page position.
 */
public class PagerSlidingTabMessageAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    private String[] titles;

    public PagerSlidingTabMessageAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles) {
        super(fm);
        this.mFragments = mFragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields no pages.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public String getPageTitle(int position) {
        // titles must hold at least as many entries as the fragment list, in the same order, or
        // this index fails.
        return titles[position];
    }
}
