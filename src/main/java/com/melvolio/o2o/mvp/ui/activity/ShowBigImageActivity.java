/*
 * Full-screen image viewer. It reads a list of image paths and a start index from the launching
 * intent, then builds a black ViewPager in code without a layout file. Each page is an ImageView
 * that Glide fills from one path, and tapping any image finishes the activity. A missing path list
 * gives zero pages.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 查看大图：左右翻看传入的图片（paths），从 position 开始，点图片关闭。
 */
public class ShowBigImageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final List<String> paths = getIntent().getStringArrayListExtra("paths");
        ViewPager viewPager = new ViewPager(this);
        viewPager.setBackgroundColor(Color.BLACK);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Returning 0 for a missing list means instantiateItem is never asked for a page,
                // so paths.get there does not run against null.
                return paths == null ? 0 : paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the page key, so comparing
                // identity is enough to match a page to its view.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ShowBigImageActivity.this);
                // Passing the activity to Glide.with ties the load to the activity's lifecycle, so
                // pending loads stop when it is destroyed.
                Glide.with(ShowBigImageActivity.this).load(paths.get(position)).into(imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages that leave the offscreen window are removed here; without this, old
                // ImageViews would pile up in the pager.
                container.removeView((View) object);
            }
        });
        setContentView(viewPager);
        // This runs after setAdapter so the pages exist when the index is applied. A missing extra
        // starts at the first image.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
