/*
 * Serves a tab pager from two index-aligned lists, category beans and fragments, where entry i of
 * each belongs to the same page. getItem passes page i's bean to its fragment, and getPageTitle
 * reads that bean's type name. addFragment and removeFragment change both lists together before
 * notifying. Since getItemPosition always returns POSITION_NONE, every page is rebuilt after a
 * change, while ids taken from fragment identity stay with each fragment.
 */
package com.melvolio.o2o.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.melvolio.o2o.mvp.model.entity.CommunityBean;

import java.util.List;

/**
 * 社区类别 FragmentAdapter
 */
public class CommunityFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<CommunityBean> mCommunityList;
    private List<Fragment> mFragmentList;

    public CommunityFragmentPagerAdapter(FragmentManager fm, List<CommunityBean> communityList, List<Fragment> fragmentList) {
        super(fm);
        mCommunityList = communityList;
        mFragmentList = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // On each call the arguments are replaced with the bean at the same index, under the key
        // "CommunityBean".
        Fragment fragment = mFragmentList.get(position);
        Bundle bundle = new Bundle();
        bundle.putSerializable("CommunityBean", mCommunityList.get(position));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        // The count follows the fragment list, so the bean list must be at least as long or
        // getItem and getPageTitle fail.
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCommunityList.get(position).getTypeName();
    }

    public void addFragment(Fragment fragment, CommunityBean communityBean) {
        mCommunityList.add(communityBean);
        mFragmentList.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(CommunityBean communityBean) {
        // Finds the page by the bean's equals, so the bean must be in the list: an index of -1
        // makes remove throw. Both lists drop the same index and stay aligned.
        int index = mCommunityList.indexOf(communityBean);
        mCommunityList.remove(index);
        mFragmentList.remove(index);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Id tied to the fragment itself, so a page keeps its id when pages before it are removed.
        return System.identityHashCode(mFragmentList.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        //返回POSITION_NONE，使notifyDataSetChanged()后页面重新加载
        return POSITION_NONE;
    }

}
