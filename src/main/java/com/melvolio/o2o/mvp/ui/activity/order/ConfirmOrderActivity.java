/*
 * Confirm-order screen for one goods item at quantity 1. initData reads goodsId and an optional
 * GoodsDetailPriceBean from the intent and asks the presenter for order info. The presenter
 * answers through showGoods, which fills the single-row list and the total. On confirm, an order
 * without a price bean goes through the presenter's confirmOrder. An order with one sends its own
 * NoHttp request, which onSucceed turns into a goPay call on success.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ConfirmOrderAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.order.DaggerConfirmOrderComponent;
import com.melvolio.o2o.di.module.order.ConfirmOrderModule;
import com.melvolio.o2o.mvp.contract.order.ConfirmOrderContract;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailPriceBean;
import com.melvolio.o2o.mvp.model.entity.ShoppingCartBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.presenter.order.ConfirmOrderPresenter;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 确认订单（goodsId；选了规格时带GoodsDetailPriceBean）：列出要买的商品和合计，提交订单后去支付。
 * 有规格的商品走规格下单接口。
 */
public class ConfirmOrderActivity extends WEActivity<ConfirmOrderPresenter> implements ConfirmOrderContract.View, View.OnClickListener, HttpListener<BaseEntity> {

    /**
     * 0 when the intent carries no goodsId.
     */
    private int mGoodsId;
    /**
     * Null when the intent carries no price bean; onClick uses this to choose between the two
     * order paths.
     */
    private GoodsDetailPriceBean mPriceBean;
    /**
     * Holds at most one row, because showGoods, its only writer, clears it before adding.
     */
    private List<ShoppingCartBean> mList = new ArrayList<>();
    private ConfirmOrderAdapter mAdapter;
    private TextView tv_total;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerConfirmOrderComponent
                .builder()
                .appComponent(appComponent)
                .confirmOrderModule(new ConfirmOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_confirm_order, null, false);
    }

    @Override
    protected void initData() {
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("确认订单");
        mGoodsId = getIntent().getIntExtra("goodsId", 0);
        mPriceBean = (GoodsDetailPriceBean) getIntent().getSerializableExtra("GoodsDetailPriceBean");
        tv_total = (TextView) findViewById(R.id.tv_total);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
        RecyclerView rv_list = (RecyclerView) findViewById(R.id.rv_list);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order, mList);
        rv_list.setAdapter(mAdapter);
        // Passes 0 as the specification id when no price bean came with the intent.
        mPresenter.getOrderInfo(mGoodsId, mPriceBean == null ? 0 : mPriceBean.getId());
    }

    /**
     * Turns the fetched goods into one cart row with quantity 1 and the goods' postage, replacing
     * any earlier row.
     */
    @Override
    public void showGoods(TosGoods goods) {
        ShoppingCartBean bean = new ShoppingCartBean();
        bean.setGoodsId(goods.getId());
        bean.setSkuId(goods.getModelId());
        bean.setSku(goods.getModel());
        bean.setGoodsName(goods.getName());
        bean.setGoodsImage(goods.getImage());
        bean.setPrice(goods.getPrice());
        bean.setGoodsNum(1);
        bean.setStoreCount(goods.getStoreCount());
        // BigDecimal.valueOf(double) goes through the double's string form, so a postage of 0.1
        // becomes exactly 0.1 and not its binary expansion.
        bean.setPostAmount(BigDecimal.valueOf(goods.getPostage()));
        mList.clear();
        mList.add(bean);
        mAdapter.notifyDataSetChanged();
        // Total is price times quantity plus postage. Example: price 12.50, quantity 1 and postage
        // 5 give 17.50, shown as 合计：¥17.5. A total of 20 strips to 2E+1, but toPlainString still
        // prints 20.
        BigDecimal total = bean.getPrice().multiply(BigDecimal.valueOf(bean.getGoodsNum())).add(bean.getPostAmount());
        tv_total.setText("合计：¥" + total.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_confirm:
                // Confirm does nothing until showGoods has filled the list.
                if (mList.isEmpty()) {
                    return;
                }
                if (mPriceBean == null) {
                    // Only the first row's quantity is sent, which is enough because the list
                    // never holds more than one row.
                    mPresenter.confirmOrder(mGoodsId, mList.get(0).getGoodsNum());
                } else {
                    // 规格商品下单
                    BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postSubmitGoodsOrderUrl(), RequestMethod.POST, BaseEntity.class);
                    request.add("goodsId", mGoodsId);
                    request.add("skuId", mPriceBean.getId());
                    request.add("goodsNum", mList.get(0).getGoodsNum());
                    // what is 1. This is the only request this screen sends itself, so onSucceed
                    // does not look at what.
                    CallServer.getRequestInstance().addRequest(this, 1, request, this, false, false, false);
                }
                break;
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // status is compared as a string. On "200", data is turned into the order id through its
        // string form, so it must print as a plain integer: 1024 works, while 1024.0 makes
        // parseInt throw NumberFormatException.
        if ("200".equals(entity.status)) {
            goPay(Integer.parseInt(String.valueOf(entity.data)));
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
    }

    /**
     * Finishing removes this screen from the back stack, so going back from the pay page does not
     * return here.
     */
    @Override
    public void goPay(int orderId) {
        Navigation.goPayPage(this, orderId);
        finish();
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
