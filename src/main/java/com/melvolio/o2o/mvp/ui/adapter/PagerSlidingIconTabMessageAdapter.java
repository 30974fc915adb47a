/*
 * Supplies fragments to a pager and a title and icon for each tab strip entry, read by index from
 * the arrays given at construction.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

import java.util.List;

public class PagerSlidingIconTabMessageAdapter extends FragmentStatePagerAdapter
        implements PagerSlidingTabStrip.IconTabProvider {
    private List<Fragment> mFragments;
    private String[] titles;
    private int[] titlesIcons;


    public PagerSlidingIconTabMessageAdapter(FragmentManager fm, List<Fragment> mFragments, String[] titles, int[] titleicons) {
        super(fm);
        this.mFragments = mFragments;
        this.titles = titles;
        this.titlesIcons = titleicons;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions are not checked, so a position outside the list throws.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives an empty pager instead of failing.
        return mFragments != null ? mFragments.size() : 0;
    }

    @Override
    public String getPageTitle(int position) {
        // Both arrays must be at least as long as the fragment list, or a high index throws
        // ArrayIndexOutOfBoundsException.
        return titles[position];
    }

    @Override
    public int getPageIconResId(int index) {
        return titlesIcons[index];
    }
}
