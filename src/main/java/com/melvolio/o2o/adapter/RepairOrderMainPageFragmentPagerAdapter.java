/*
 * Pages through a list of fragments with a parallel list of titles matched by index, and lets
 * callers add a page or remove one by its title. getItem gives every fragment the same fixed
 * arguments before returning it.
 */
package com.melvolio.o2o.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class RepairOrderMainPageFragmentPagerAdapter extends FragmentPagerAdapter {

    /**
     * Must keep the same length and order as mFragmentList, because titles and fragments are
     * looked up and removed with one shared index.
     */
    private List<String> mList;
    private List<Fragment> mFragmentList;

    public RepairOrderMainPageFragmentPagerAdapter(FragmentManager fm, List<String> list, List<Fragment> fragmentList) {
        super(fm);
        this.mList = list;
        this.mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = mFragmentList.get(position);
        Bundle bundle = new Bundle();
        bundle.putString("name", "name");
        bundle.putInt("typeId", 34);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position);
    }

    public void addFragment(Fragment fragment, String title) {
        mList.add(title);
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(String title) {
        // indexOf finds the first matching title, so when titles repeat, only the first such page
        // is removed.
        int index = mList.indexOf(title);
        mList.remove(index);
        mFragmentList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // id follows the fragment, not its position, so cached pages match after a removal
        return System.identityHashCode(mFragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // forces pages to be recreated on notifyDataSetChanged
        return POSITION_NONE;
    }
}
