package com.melvolio.o2o.mvp.ui.widget;

/**
 * A pager adapter whose pages each have an indicator icon (IconPageIndicator).
 */
public interface IconPagerAdapter {

    /**
     * The drawable (a selector: selected is the current page) of the page's dot.
     */
    int getIconResId(int index);

    int getCount();
}
