/*
 * Shows one goods item, chosen by the id in the intent, lets the user pick one value for each spec
 * attribute, and maps that choice to a priced SKU for buying or adding to the cart. initData wires
 * the views and starts two loads. The presenter fetches the goods, which arrive in
 * showGoodsDetail, and a direct request with what 1 fetches the spec and price lists, which arrive
 * in onSucceed. mChosen tracks one chosen index per attribute, and each tag change rebuilds a key
 * name, looks it up in mPriceList and refreshes the price. The two loads can finish in either
 * order, so showPrice skips until the goods exist.
 */
package com.melvolio.o2o.mvp.ui.activity.home.goods;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsDetailAttributeAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.home.DaggerGoodsDetailComponent;
import com.melvolio.o2o.di.module.home.GoodsDetailModule;
import com.melvolio.o2o.mvp.contract.home.GoodsDetailContract;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailAttributeBean;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailPriceBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.home.GoodsDetailPresenter;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/**
 * 商品详情：图片、名称、价格、详情，选规格（每个属性选一个取值），收藏、加入购物车和立即购买。读取GOODS_ID。
 */
public class GoodsDetailActivity extends WEActivity<GoodsDetailPresenter> implements GoodsDetailContract.View, View.OnClickListener, HttpListener<BaseEntity> {

    /**
     * 最近一次打开的商品，素材视频界面读取
     */
    public static TosGoods goods;
    /**
     * 最近一次打开的商品的分享弹窗，素材视频界面的"去推广"使用
     */
    public static SharePopWindow mShareSecondPopWindow;

    /**
     * Read from the GOODS_ID extra, 0 when absent, and sent as-is in every request.
     */
    private int mGoodsId;
    /**
     * Mirrors the last state passed to showCollect; the collect button sends its opposite.
     */
    private boolean isCollect;
    private TextView tv_collect;
    private TosGoods mGoods;
    //商品属性和各属性选中的取值位置（-1为未选）
    private List<GoodsDetailAttributeBean> mAttributeList = new ArrayList<>();
    /**
     * Starts empty, so before the specs load chosenPrice builds an empty key and can match only a
     * price whose key name is empty.
     */
    private int[] mChosen = new int[0];
    //商品的各规格价格，和选中的规格
    private List<GoodsDetailPriceBean> mPriceList = new ArrayList<>();
    /**
     * Null means there is no complete, matching SKU; add-to-cart then sends skuId 0.
     */
    private GoodsDetailPriceBean mPriceBean;
    private GoodsDetailAttributeAdapter mAttributeAdapter;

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
        findViewById(R.id.tv_add_cart).setOnClickListener(this);
        mGoodsId = getIntent().getIntExtra("GOODS_ID", 0);
        RecyclerView rv_attribute = (RecyclerView) findViewById(R.id.rv_attribute);
        rv_attribute.setLayoutManager(new LinearLayoutManager(this));
        mAttributeAdapter = new GoodsDetailAttributeAdapter(R.layout.item_goods_detail_attribute, mAttributeList, this);
        mAttributeAdapter.setOnTagSelectedListener(new GoodsDetailAttributeAdapter.OnTagSelectedListener() {
            @Override
            public void onTagSelected(int positionType, Set<Integer> selectPosSet) {
                // The adapter reports a set for each attribute. Only the set's first element is
                // kept, and an empty set resets that attribute to -1, so no SKU matches.
                mChosen[positionType] = selectPosSet.isEmpty() ? -1 : selectPosSet.iterator().next();
                mPriceBean = chosenPrice();
                showPrice();
            }
        });
        rv_attribute.setAdapter(mAttributeAdapter);
        mPresenter.getGoodsDetail(mGoodsId);
        //商品规格
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postGoodsDetailAttributeUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", mGoodsId);
        CallServer.getRequestInstance().addRequest(this, 1, request, this, false, false, false);
    }

    /**
     * 各属性都选了取值时，名字（"属性:取值"以空格连接）相同的规格；否则null
     */
    private GoodsDetailPriceBean chosenPrice() {
        // Example: attributes Color and Size with chosen items Red and L give the key "Color:Red
        // Size:L". A price's key name must equal this exactly, including the single spaces between
        // pairs.
        StringBuilder keyName = new StringBuilder();
        for (int i = 0; i < mChosen.length; i++) {
            // Any attribute without a choice ends the search early, so a partial selection never
            // matches a SKU.
            if (mChosen[i] < 0) {
                return null;
            }
            GoodsDetailAttributeBean attribute = mAttributeList.get(i);
            keyName.append(i == 0 ? "" : " ").append(attribute.getName()).append(":").append(attribute.getItemList().get(mChosen[i]).getItem());
        }
        for (GoodsDetailPriceBean price : mPriceList) {
            if (keyName.toString().equals(price.getKeyName())) {
                return price;
            }
        }
        return null;
    }

    /**
     * 选中规格的价格，否则商品的价格
     */
    private void showPrice() {
        // The goods may not have arrived yet when a tag is picked; the price is then shown later
        // by showGoodsDetail. The price is rounded half up to two places (mode 4), then trailing
        // zeros are stripped: 12.345 shows ¥12.35, 12.50 shows ¥12.5, and 100.00 shows ¥100,
        // because toPlainString avoids 1E+2.
        if (mGoods != null) {
            ((TextView) findViewById(R.id.tv_price)).setText("¥" + (mPriceBean == null ? mGoods.getPrice() : mPriceBean.getPrice())
                    .setScale(2, 4).stripTrailingZeros().toPlainString());
        }
    }

    /**
     * 有规格的商品要先选好规格
     */
    private boolean isSpecChosen() {
        // Goods without attributes pass even when no SKU is chosen.
        if (!mAttributeList.isEmpty() && mPriceBean == null) {
            ToastUtils.showShortToast("请选择规格");
            return false;
        }
        return true;
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A status other than "200" shows the server message for either request and skips the
        // rest.
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 1) {
            // Re-serializes entity.data so it can be read as a JSONObject, whatever type it was
            // parsed into.
            JSONObject data = JSON.parseObject(JSON.toJSONString(entity.data));
            if (data != null) {
                // Appends to the lists the adapter already holds; mChosen is then resized to match
                // mAttributeList by index, with every entry set to -1, meaning nothing chosen.
                mAttributeList.addAll(JSON.parseArray(data.getString("specList"), GoodsDetailAttributeBean.class));
                mPriceList.addAll(JSON.parseArray(data.getString("priceList"), GoodsDetailPriceBean.class));
                mChosen = new int[mAttributeList.size()];
                Arrays.fill(mChosen, -1);
                mAttributeAdapter.notifyDataSetChanged();
            }
        } else {
            // Any other successful what is taken as the add-to-cart reply.
            ToastUtils.showShortToast("已加入购物车");
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
    }

    @Override
    public void showGoodsDetail(TosGoods tosGoods) {
        // Sets the static goods and share popup that other screens read, so they reflect the goods
        // shown most recently.
        goods = tosGoods;
        mGoods = tosGoods;
        mShareSecondPopWindow = SharePopWindow.newInstance(this);
        mShareSecondPopWindow.setShareTitle(tosGoods.getName());
        mShareSecondPopWindow.setShareContent(tosGoods.getContent());
        mShareSecondPopWindow.setSharePic(tosGoods.getImage());
        mShareSecondPopWindow.setShareUrl(tosGoods.getShareUrl());
        Glide.with(this).load(tosGoods.getImage()).asBitmap().into((ImageView) findViewById(R.id.iv_goods));
        ((TextView) findViewById(R.id.tv_name)).setText(tosGoods.getName());
        showPrice();
        ((TextView) findViewById(R.id.tv_content)).setText(tosGoods.getContent());
        showCollect(tosGoods.isCollect());
    }

    @Override
    public void showCollect(boolean collect) {
        // Keeps the flag and the label together, so the next tap toggles from what is displayed.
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
                // Logged-out users go to the login page instead; the request asks for the opposite
                // of the current state.
                if (TosUserInfo.getInstance().isLogin()) {
                    mPresenter.collectGoods(mGoodsId, !isCollect);
                } else {
                    Navigation.goLoginPage(this);
                }
                break;
            case R.id.tv_buy:
                if (!TosUserInfo.getInstance().isLogin()) {
                    Navigation.goLoginPage(this);
                } else if (isSpecChosen()) {
                    // When the goods have attributes, mPriceBean is non-null here; without
                    // attributes it may be null and is passed as null.
                    Navigation.goConfirmOrderPage(this, mGoodsId, mPriceBean);
                }
                break;
            case R.id.tv_add_cart:
                if (!TosUserInfo.getInstance().isLogin()) {
                    Navigation.goLoginPage(this);
                } else if (isSpecChosen()) {
                    BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postAddCartGoodsUrl(), RequestMethod.POST, BaseEntity.class);
                    request.add("goodsId", mGoodsId);
                    request.add("skuId", mPriceBean == null ? 0 : mPriceBean.getId());
                    request.add("goodsNum", 1);
                    CallServer.getRequestInstance().addRequest(this, 2, request, this, false, false, false);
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
