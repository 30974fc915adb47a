/*
 * ViewPager adapter for the guide screens. Each page is a new ImageView that fills the container
 * with the image at that position. The page object returned to the pager is the view itself, which
 * is why isViewFromObject compares identity and destroyItem removes that object as a View.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * The first-start guide: one full-screen page per image resource id.
 */
public class GuideAdapter extends PagerAdapter {
    private final Context mContext;
    private final List<Integer> mImages;

    public GuideAdapter(Context context, List<Integer> images) {
        mContext = context;
        mImages = images;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // CENTER_CROP scales the image to cover the whole page and cuts off its edges, so images
        // of other aspect ratios show no bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImages.get(position));
        // The view has to be attached to the container here, because the pager displays only what
        // instantiateItem added.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object given back is the ImageView from instantiateItem, so it can be removed
        // directly.
        container.removeView((View) object);
    }
}
