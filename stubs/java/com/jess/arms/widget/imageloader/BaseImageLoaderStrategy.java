// Stand-in for MVPArms 1.x com.jess.arms.widget.imageloader.BaseImageLoaderStrategy.
package com.jess.arms.widget.imageloader;

import android.content.Context;

public interface BaseImageLoaderStrategy<T extends ImageConfig> {
    void loadImage(Context ctx, T config);

    void clear(Context ctx, T config);
}
