// Stand-in for MVPArms 1.x com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy: loads
// the url into the ImageView with Glide 3 (centre crop, cross fade, optional transformation) and
// clears ImageViews.
package com.jess.arms.widget.imageloader.glide;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;

import javax.inject.Inject;

public class GlideImageLoaderStrategy implements BaseImageLoaderStrategy<GlideImageConfig> {
    @Inject
    public GlideImageLoaderStrategy() {
    }

    @Override
    public void loadImage(Context ctx, GlideImageConfig config) {
        if (config.getImageView() == null) throw new IllegalStateException("imageview is required");
        RequestManager manager = ctx instanceof Activity ? Glide.with((Activity) ctx) : Glide.with(ctx);
        // No placeholder, error image or disk-cache strategy is applied here, unlike the library,
        // which sets them from the config.
        DrawableRequestBuilder<String> request = manager.load(config.getUrl()).crossFade().centerCrop();
        if (config.getTransformation() != null) request.transform(config.getTransformation());
        request.into(config.getImageView());
    }

    @Override
    public void clear(Context ctx, GlideImageConfig config) {
        if (config.getImageViews() == null) return;
        for (ImageView imageView : config.getImageViews()) Glide.clear(imageView);
    }
}
