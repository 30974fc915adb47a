/*
 * The banner library passes each page's data item as path. It must be a MainBannerBean or the cast
 * fails, and its image is loaded as a still bitmap.
 */
package com.melvolio.o2o.mvp.ui.widget;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 首页、货源页广告图加载：每页是一个MainBannerBean，显示它的图片
 */
public class MainBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(((MainBannerBean) path).getImage()).asBitmap().into(imageView);
    }
}
