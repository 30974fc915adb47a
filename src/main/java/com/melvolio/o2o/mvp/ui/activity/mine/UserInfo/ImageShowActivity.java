/*
 * Shows one image full screen from the URL in the "imageurl" intent extra, and tapping it closes
 * the screen.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.UserInfo;

import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.mvp.ui.widget.SmoothImageView;

public class ImageShowActivity extends WEActivity {

    @BindView(R.id.siv_big_head_img)
    SmoothImageView sivBigHeadImg;
    private int locationW;
    private int locationH;
    private int[] locationXY;
    private ImageLoader imageLoader;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_image_show_activity, null, false);
    }

    @Override
    protected void initData() {
        imageLoader = mWeApplication.getAppComponent().imageLoader();

        // 头图的原始信息
        locationH = 70;
        locationW = 70;
        // A new int array holds zeros, so the view starts from a 70 by 70 size at position 0,0
        // before transformIn is called.
        locationXY = new int[2];

        sivBigHeadImg.setOriginalInfo(locationW, locationH, locationXY[0], locationXY[1]);
        sivBigHeadImg.transformIn();


        // The image loads into the same view that transformIn was just called on, so the animation
        // and the image load are both started here.
        String imageUrl = getIntent().getStringExtra("imageurl");
        //加载逻辑
        imageLoader.loadImage(getApplicationContext(), GlideImageConfig.builder().url(imageUrl).imageView(sivBigHeadImg).build());


    }


    @OnClick(R.id.siv_big_head_img)
    public void onViewClicked() {
        finish();
    }
}
