package com.melvolio.o2o.mvp.ui.activity.home.goods;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.home.DaggerGoodsDetailComponent;
import com.melvolio.o2o.di.module.home.GoodsDetailModule;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;

/**
 * 商品详情：图片、名称、价格、详情，收藏和立即购买。读取GOODS_ID。
 */
public class GoodsDetailActivity extends WEActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, View.OnClickListener {

    /**
     * 最近一次打开的商品，素材视频界面读取
     */
    public static TosGoods goods;
    /**
     * 最近一次打开的商品的分享弹窗，素材视频界面的"去推广"使用
     */
    public static SharePopWindow mShareSecondPopWindow;

    private int mGoodsId;
    private boolean isCollect;
    private TextView tv_collect;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerGoodsDetailComponent
                .builder()
                .appComponent(appComponent)
                .goodsDetailModule(new GoodsDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_goods_detail, null, false);
    }

    @Override
    protected void initData() {
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("商品详情");
        tv_collect = (TextView) findViewById(R.id.tv_collect);
        tv_collect.setOnClickListener(this);
        findViewById(R.id.tv_buy).setOnClickListener(this);
        mGoodsId = getIntent().getIntExtra("GOODS_ID", 0);
        mPresenter.getGoodsDetail(mGoodsId);
    }

    @Override
    public void showGoodsDetail(TosGoods tosGoods) {
        goods = tosGoods;
        mShareSecondPopWindow = SharePopWindow.newInstance(this);
        mShareSecondPopWindow.setShareTitle(tosGoods.getName());
        mShareSecondPopWindow.setShareContent(tosGoods.getContent());
        mShareSecondPopWindow.setSharePic(tosGoods.getImage());
        mShareSecondPopWindow.setShareUrl(tosGoods.getShareUrl());
        Glide.with(this).load(tosGoods.getImage()).asBitmap().into((ImageView) findViewById(R.id.iv_goods));
        ((TextView) findViewById(R.id.tv_name)).setText(tosGoods.getName());
        ((TextView) findViewById(R.id.tv_price)).setText("¥" + tosGoods.getPrice().setScale(2, 4).stripTrailingZeros().toPlainString());
        ((TextView) findViewById(R.id.tv_content)).setText(tosGoods.getContent());
        showCollect(tosGoods.isCollect());
    }

    @Override
    public void showCollect(boolean collect) {
        isCollect = collect;
        tv_collect.setText(collect ? "已收藏" : "收藏");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_collect:
                if (TosUserInfo.getInstance().isLogin()) {
                    mPresenter.collectGoods(mGoodsId, !isCollect);
                } else {
                    Navigation.goLoginPage(this);
                }
                break;
            case R.id.tv_buy:
                if (TosUserInfo.getInstance().isLogin()) {
                    Navigation.goConfirmOrderPage(this, mGoodsId, null);
                } else {
                    Navigation.goLoginPage(this);
                }
                break;
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.showShortToast(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
