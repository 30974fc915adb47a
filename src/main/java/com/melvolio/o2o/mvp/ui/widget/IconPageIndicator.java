/*
 * setViewPager makes this row the pager's page-change listener and drops any earlier pager.
 * notifyDataSetChanged builds one ImageView per adapter page from that page's icon, then marks the
 * current one selected. onPageSelected moves that mark afterwards. notifyDataSetChanged reads
 * mViewPager, so setViewPager must run first, and the pager's adapter must implement
 * IconPagerAdapter.
 */
package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of dots under a pager, one per page (the adapter's icon), the current one selected.
 */
public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager, int initialPosition) {
        if (mViewPager != null) {
            // Otherwise the old pager would keep moving the selection on a row that no longer
            // matches it.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
        viewPager.setCurrentItem(initialPosition);
        select(initialPosition);
    }

    /**
     * Rebuilds the dots after the pages changed.
     */
    public void notifyDataSetChanged() {
        removeAllViews();
        IconPagerAdapter adapter = (IconPagerAdapter) mViewPager.getAdapter();
        // 3 dp in pixels on each side, so neighbouring dots are 6 dp apart. At a density of 2,
        // that is 6 px per side.
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(adapter.getIconResId(i));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
        select(mViewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            // Only the dot at position is selected. A position outside the row, such as -1, clears
            // every dot.
            getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
