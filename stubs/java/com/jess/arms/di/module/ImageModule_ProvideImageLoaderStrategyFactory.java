// Stand-in for the Dagger factory MVPArms 1.x ships for ImageModule.provideImageLoaderStrategy().
package com.jess.arms.di.module;

import com.jess.arms.widget.imageloader.BaseImageLoaderStrategy;
import com.jess.arms.widget.imageloader.glide.GlideImageLoaderStrategy;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ImageModule_ProvideImageLoaderStrategyFactory implements Factory<BaseImageLoaderStrategy> {
    private final ImageModule module;
    private final Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider;

    public ImageModule_ProvideImageLoaderStrategyFactory(ImageModule module, Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider) {
        this.module = module;
        this.glideImageLoaderStrategyProvider = glideImageLoaderStrategyProvider;
    }

    @Override
    public BaseImageLoaderStrategy get() {
        return module.provideImageLoaderStrategy(glideImageLoaderStrategyProvider.get());
    }

    public static Factory<BaseImageLoaderStrategy> create(ImageModule module, Provider<GlideImageLoaderStrategy> glideImageLoaderStrategyProvider) {
        return new ImageModule_ProvideImageLoaderStrategyFactory(module, glideImageLoaderStrategyProvider);
    }
}
