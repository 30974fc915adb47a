package com.melvolio.o2o.mvp.ui.viewhelper;

import android.app.Activity;
import android.widget.ImageView;

import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.common.WEApplication;

/**
 * Base of the helpers that fill goods and order rows: pictures go through the app's image loader,
 * and the row's screen is the activity in front.
 */
public abstract class BaseViewHelper {

    protected final WEApplication mApplication;

    public BaseViewHelper(WEApplication application) {
        mApplication = application;
    }

    protected void loadImage(String url, ImageView imageView) {
        mApplication.getAppComponent().imageLoader().loadImage(mApplication,
                GlideImageConfig.builder().url(url).imageView(imageView).build());
    }

    protected Activity getCurrentActivity() {
        return mApplication.getAppManager().getCurrentActivity();
    }
}
