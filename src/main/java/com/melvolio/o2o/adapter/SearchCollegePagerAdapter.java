/*
 * Pages through a list of prebuilt RecyclerViews. A page's view is added to the container when the
 * page is created and removed when it is destroyed, and each view serves as its own page key.
 */
package com.melvolio.o2o.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SearchCollegePagerAdapter extends PagerAdapter {
    private List<RecyclerView> mViewList;

    public SearchCollegePagerAdapter(List<RecyclerView> viewList) {
        mViewList = viewList;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }

    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the view itself, so comparing identities is enough to match a
        // page to its key object.
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // forces pages to be recreated on notifyDataSetChanged
        return POSITION_NONE;
    }
}
