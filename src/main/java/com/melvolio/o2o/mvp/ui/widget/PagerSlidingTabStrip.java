/*
 * setViewPager fills an inner LinearLayout with one TextView per page and registers the strip as
 * the pager's listener. onPageSelected recolours the tabs and invalidates. onDraw then paints the
 * underline under the child at the pager's current item. Tab clicks go back through the pager, so
 * the pager alone decides the current page.
 */
package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The tab row over a ViewPager: one tab per page (its title, and its icon when the adapter is an
 * IconTabProvider), the current one coloured and underlined; tapping a tab turns to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED = Color.parseColor("#F7CB40");
    private static final int NORMAL = Color.parseColor("#333333");

    private final LinearLayout mTabs;
    private final Paint mLinePaint = new Paint();
    private ViewPager mPager;

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // Makes sure onDraw runs, since the underline is painted there.
        setWillNotDraw(false);
        mTabs = new LinearLayout(context);
        // With fill-viewport and a match-parent row, the weighted tabs share the strip's full
        // width.
        addView(mTabs, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLinePaint.setColor(SELECTED);
    }

    public void setViewPager(ViewPager pager) {
        mPager = pager;
        pager.addOnPageChangeListener(this);
        PagerAdapter adapter = pager.getAdapter();
        mTabs.removeAllViews();
        // 12 dp of side padding per tab, which is 36 px at a density of 3.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            if (adapter instanceof IconTabProvider) {
                tab.setCompoundDrawablesWithIntrinsicBounds(0, ((IconTabProvider) adapter).getPageIconResId(i), 0, 0);
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPager.setCurrentItem(position);
                }
            });
            // Width 0 with weight 1 gives every tab an equal share of the row, however long its
            // title is.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        // Colours the tabs for the page already showing, because the listener hears only later
        // changes.
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null before setViewPager, or when the current item has no tab.
        View tab = mPager == null ? null : mTabs.getChildAt(mPager.getCurrentItem());
        if (tab != null) {
            float line = 2 * getResources().getDisplayMetrics().density;
            // A 2 dp bar along the strip's bottom edge, spanning the tab. It jumps to the new tab
            // on selection and does not slide, since onPageScrolled does nothing.
            canvas.drawRect(tab.getLeft(), getHeight() - line, tab.getRight(), getHeight(), mLinePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Each child is a TextView built in setViewPager, which is what makes the cast below hold.
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? SELECTED : NORMAL);
            mTabs.getChildAt(i).setSelected(i == position);
        }
        // Redraws so that onDraw moves the underline.
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface IconTabProvider {
        int getPageIconResId(int position);
    }
}
