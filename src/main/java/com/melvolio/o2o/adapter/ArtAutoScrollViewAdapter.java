/*
 * Supplies banner pages to a ViewPager from a list and leaves subclasses to bind each page and
 * handle its clicks. instantiateItem inflates a position once, caches the view in mViews and adds
 * it to the container. destroyItem only detaches the view, so it can return later.
 * notifyDataSetChanged records the page count so that getItemPosition reports POSITION_NONE that
 * many times, making the pager rebuild its pages. Every page shares one indicator icon resource.
 */
package com.melvolio.o2o.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.IconPagerAdapter;

import java.util.List;

public abstract class ArtAutoScrollViewAdapter<T> extends PagerAdapter implements IconPagerAdapter {

    private Activity mContext;
    private LayoutInflater mInflater;
    private List<T> mData;
    private int layoutId;
    /**
     * Page views keyed by position. A position is inflated only once, and later
     * instantiations reuse the cached view and bind it again.
     */
    private SparseArray<View> mViews = new SparseArray<View>();
    private int iconResId = R.drawable.selector_indicator;
    /**
     * Number of remaining getItemPosition calls that should answer POSITION_NONE. It is set from
     * getCount() in notifyDataSetChanged and drops by one on each such call.
     */
    private int mChildCount = 0;



    public ArtAutoScrollViewAdapter(Activity context, List<T> data, int layoutId) {
        mContext = context;
        mInflater = context.getLayoutInflater();
        mData = data;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public LayoutInflater getmInflater() {
        return mInflater;
    }


    /**
     * Called on every instantiation, whether the view is fresh or cached, to fill the view from
     * the item at that position.
     */
    public abstract void convert(View view, T data, int position);

    //如果指示器需要指定图片， 可以通过修改iconResId 成员变量后 调用notifyDataSetChanged() 刷新
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    @Override
    public int getIconResId(int index) {
        return iconResId;
    }


    @Override
    public View instantiateItem(ViewGroup container, final int position) {
        View v;
        // A cached view is bound again with the current data before it is added back.
        if (mViews.size() != 0 && mViews.get(position) != null) {
            v = mViews.get(position);
            convert(v, mData.get(position), position);

        } else {
            v = mInflater.inflate(layoutId, container, false);
            // The listener is attached only when the view is inflated. It reads mData at click
            // time, so it gets whatever item the list holds at the captured position when the
            // click happens.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBannerClick(mData.get(position), position);
                }
            });
            convert(v, mData.get(position), position);
            mViews.put(position, v);
        }
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Detaches the cached view but keeps it in mViews, so a later instantiateItem for this
        // position reuses it.
        container.removeView(mViews.get(position));
    }

    public abstract void onBannerClick(T data, int position);

    @Override
    public void notifyDataSetChanged() {
        this.mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // Forces each page to be recreated once after notifyDataSetChanged()
    @Override
    public int getItemPosition(Object object) {
        // With three pages, the first three calls after notifyDataSetChanged return POSITION_NONE,
        // and later calls fall back to the default answer, POSITION_UNCHANGED.
        if (mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

}
