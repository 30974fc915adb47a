// Stand-in for the Dagger factory MVPArms 1.x ships for GlideImageLoaderStrategy.
package com.jess.arms.widget.imageloader.glide;

import dagger.internal.Factory;

public final class GlideImageLoaderStrategy_Factory implements Factory<GlideImageLoaderStrategy> {
    private static final GlideImageLoaderStrategy_Factory INSTANCE = new GlideImageLoaderStrategy_Factory();

    @Override
    public GlideImageLoaderStrategy get() {
        return new GlideImageLoaderStrategy();
    }

    public static Factory<GlideImageLoaderStrategy> create() {
        return INSTANCE;
    }
}
