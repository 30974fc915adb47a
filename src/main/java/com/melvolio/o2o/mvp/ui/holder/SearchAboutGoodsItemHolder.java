/*
 * Fills one related-goods search result with its name, price, a sales label and an image loaded
 * through Glide, and clears that image when the holder is released. The application and its image
 * loader are fetched once per holder and reused on every bind. As a result, loading and clearing
 * go through the same loader and application.
 */
package com.melvolio.o2o.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jess.arms.base.BaseHolder;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import rx.Observable;

/**
 * 搜索相关商品界面
 */
public class SearchAboutGoodsItemHolder extends BaseHolder<TosGoods> {

    @BindView(R.id.iv_search_goods_img)
    ImageView ivSearchGoodsImg;
    @BindView(R.id.tv_goods_introduce)
    TextView tvGoodsIntroduce;
    @BindView(R.id.tv_goods_price_type)
    TextView tvGoodsPriceType;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_sales_number)
    TextView tvSalesNumber;

    private ImageLoader mImageLoader;
    private final WEApplication mApplication;

    /**
     * getApplicationContext makes the holder keep the application rather than the hosting
     * activity. The cast requires the application object to be a WEApplication.
     */
    public SearchAboutGoodsItemHolder(View itemView) {
        super(itemView);
        mApplication = (WEApplication) itemView.getContext().getApplicationContext();
        mImageLoader = mApplication.getAppComponent().imageLoader();
    }

    @Override
    public void setData(TosGoods data, int position) {
        // Each value passes through a one-item Observable into RxTextView.text, which sets the
        // view's text when that item is emitted on subscribe.
        Observable.just(data.getName()).subscribe(RxTextView.text(tvGoodsIntroduce));
        // Concatenating with "" turns the price into its plain string form, with no currency
        // formatting.
        Observable.just(data.getPrice() + "").subscribe(RxTextView.text(tvGoodsPrice));
        Observable.just("销量：" + 888).subscribe(RxTextView.text(tvSalesNumber));
        // 图片加载
        mImageLoader.loadImage(mApplication,
                GlideImageConfig.builder()
                .url(data.getImage())
                .imageView(ivSearchGoodsImg)
                .build());
    }

    /**
     * Clears the Glide request on ivSearchGoodsImg so the released holder's image view drops its
     * pending or loaded image.
     */
    @Override
    protected void onRelease() {
        mImageLoader.clear(mApplication, GlideImageConfig.builder()
                .imageViews(ivSearchGoodsImg)
                .build());
    }
}
