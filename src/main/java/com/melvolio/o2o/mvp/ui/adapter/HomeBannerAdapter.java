/*
 * Abstract ViewPager adapter for banner images. Subclasses fill each ImageView in convert and
 * handle taps in onBannerClick. Each page's inflated view is cached in a SparseArray by position.
 * When the pager returns to a position, the cached view is added back instead of being inflated
 * and bound again. destroyItem only detaches the view from the container, and getIconResId
 * supplies the same indicator drawable for every page.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.ui.widget.IconPagerAdapter;

import java.util.List;

public abstract class HomeBannerAdapter<T> extends PagerAdapter implements IconPagerAdapter {

    private Activity mContext;

    private LayoutInflater mInflater;
    private List<T> mData;

    /**
     * Page views keyed by position; nothing here removes entries, so each position keeps its first
     * view for the adapter's lifetime.
     */
    private SparseArray<View> mViews = new SparseArray<>();

    public abstract void convert(ImageView view, T entity, int position);

    public abstract void onBannerClick(T entity, int position);

    public HomeBannerAdapter(Activity context, List<T> data) {
        mContext = context;
        mInflater = mContext.getLayoutInflater();

        mData = data;
    }

    /**
     * Reads directly from the list given to the constructor.
     */
    public T getItemData(int position) {
        return mData.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getIconResId(int index) {
        return R.drawable.selector_indicator;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public View instantiateItem(ViewGroup container, final int position) {

        View view;
        // First visit to a position inflates the page, binds it, and caches it. For example,
        // position 2 shown again later reuses that view, and convert is not called a second time.
        if (mViews.size() == 0 || (mViews.get(position) == null)) {
            view = mInflater.inflate(R.layout.item_banner_layout, container, false);
            ImageView img = (ImageView) view.findViewById(R.id.img_banner);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the view is built, and the list entry is
                    // looked up at click time.
                    onBannerClick(mData.get(position), position);
                }
            });

            convert(img, mData.get(position), position);
            mViews.put(position, view);
        } else {
            view = mViews.get(position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the cached view for the position rather than the passed object; the view stays
        // cached for reuse.
        container.removeView(mViews.get(position));
    }

}
