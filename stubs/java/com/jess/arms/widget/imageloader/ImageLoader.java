// Stand-in for MVPArms 1.x com.jess.arms.widget.imageloader.ImageLoader: hands image loads to the
// strategy the ImageModule provides (Glide).
package com.jess.arms.widget.imageloader;

import android.content.Context;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public final class ImageLoader {
    private final BaseImageLoaderStrategy mStrategy;

    @Inject
    public ImageLoader(BaseImageLoaderStrategy strategy) {
        this.mStrategy = strategy;
    }

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        mStrategy.loadImage(context, config);
    }

    public <T extends ImageConfig> void clear(Context context, T config) {
        mStrategy.clear(context, config);
    }
}
