// Stand-in for MVPArms 1.x com.jess.arms.widget.imageloader.ImageConfig: what to load where.
package com.jess.arms.widget.imageloader;

import android.widget.ImageView;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;

    public String getUrl() {
        return url;
    }

    public ImageView getImageView() {
        return imageView;
    }
}
