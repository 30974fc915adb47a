/*
 * Online payment screen for one order: it loads the order total through the presenter, lets the
 * user subtract service coins and a coupon chosen on other screens, and pays by one of four
 * channels. The order id arrives as an intent extra and is sent with every request. The deductions
 * live in mUsedIncome and mUsedPrice, and each change re-runs showFinalPrice, which shows nothing
 * until initPaySuccess has set mTotalPrice. The coupon count is fetched directly through
 * CallServer under request code 1, while payments go through the presenter, which answers through
 * getPayPage, getWxPaY and showLoading.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.AlipayUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.WexPayUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.order.DaggerPayComponent;
import com.melvolio.o2o.di.module.order.PayModule;
import com.melvolio.o2o.event.PayResultEvent;
import com.melvolio.o2o.mvp.contract.order.PayContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.CoinBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;
import com.melvolio.o2o.mvp.presenter.order.PayPresenter;
import com.melvolio.o2o.mvp.ui.dialog.CheckPasswordDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;

import org.simple.eventbus.Subscriber;

/**
 * 支付页面
 */

public class PayActivity extends WEActivity<PayPresenter> implements PayContract.View, CompoundButton.OnCheckedChangeListener, HttpListener<BaseEntity> {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_coin)
    RelativeLayout rl_coin;
    @BindView(R.id.tv_coin_none)
    TextView tv_coin_none;
    @BindView(R.id.tv_coin_numb)
    TextView tv_coin_numb;
    @BindView(R.id.tv_coin_cost)
    TextView tv_coin_cost;
    @BindView(R.id.rl_sale)
    RelativeLayout rl_sale;
    @BindView(R.id.tv_sale_none)
    TextView tv_sale_none;
    @BindView(R.id.tv_sale_numb)
    TextView tv_sale_numb;
    @BindView(R.id.tv_sale_cost)
    TextView tv_sale_cost;
    @BindView(R.id.rl_aliPay)
    RelativeLayout rl_aliPay;
    @BindView(R.id.cb_aliPay)
    CheckBox cb_aliPay;
    @BindView(R.id.tv_aliPay)
    TextView tv_aliPay;
    @BindView(R.id.rl_wexPay)
    RelativeLayout rl_wexPay;
    @BindView(R.id.cb_wexPay)
    CheckBox cb_wexPay;
    @BindView(R.id.tv_wexPay)
    TextView tv_wexPay;
    @BindView(R.id.rl_uniPay)
    RelativeLayout rl_uniPay;
    @BindView(R.id.cb_uniPay)
    CheckBox cb_uniPay;
    @BindView(R.id.tv_uniPay)
    TextView tv_uniPay;
    @BindView(R.id.rl_balPay)
    RelativeLayout rl_balPay;
    @BindView(R.id.cb_balPay)
    CheckBox cb_balPay;
    @BindView(R.id.tv_balPay)
    TextView tv_balPay;
    @BindView(R.id.tvAmount)
    TextView tvAmount;
    @BindView(R.id.tv_pay)
    TextView tvPay;

    private Context mContext;
    //订单ID
    private int orderId;
    //使用服务币
    private BigDecimal mUsedIncome = BigDecimal.ZERO;
    //使用优惠劵
    private BigDecimal mUsedPrice = BigDecimal.ZERO;
    /**
     * mTotalPrice stays null until initPaySuccess runs; mSalePrice holds the amount due after both
     * deductions.
     */
    private BigDecimal mTotalPrice, mSalePrice;
    /**
     * The coupon returned by request 1002; its id is sent as userCoinId only when it is nonzero.
     */
    private CoinBean mCoinBean;
    //余额充足时，输入密码弹框
    private CheckPasswordDialog mCheckDialog;


    //网络请求
    private CallServer mCallServer;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the payment component with this activity as the view and injects mPresenter
        // through PayActivity_MembersInjector.
        DaggerPayComponent
                .builder()
                .appComponent(appComponent)
                .payModule(new PayModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //解决状态栏文字颜色
        super.onCreate(savedInstanceState);
        setStatusBarImmerse();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.pay_activity, null, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        mCallServer = CallServer.getRequestInstance();
        tvActionSubmit.setVisibility(View.GONE);
        tvTitle.setText("在线支付");
        // The ali box is checked before any listener is attached, so making it the default fires
        // no onCheckedChanged call.
        cb_aliPay.setChecked(true);
        cb_aliPay.setOnCheckedChangeListener(this);
        cb_wexPay.setOnCheckedChangeListener(this);
        cb_uniPay.setOnCheckedChangeListener(this);
        cb_balPay.setOnCheckedChangeListener(this);

        if (getIntent() != null) {
            // A missing extra leaves orderId at 0, and that 0 is still sent with every request
            // below.
            orderId = getIntent().getIntExtra("ORDER_ID", 0);
        }

        //获取服务单详情信息
        mPresenter.getOrderDetailInfo(orderId);
        //获取可用优惠劵数量
        postCoinSumRequest(orderId, TosUtils.bigDecimal2String(mUsedIncome));
        //初始化余额显示
        BigDecimal balanceBd = new BigDecimal(TosUserInfo.getInstance().getBalance());
        // A zero balance is shown as a fixed "0" text rather than going through bigDecimal2String.
        if (balanceBd.compareTo(BigDecimal.ZERO) == 0) {
            tv_balPay.setText("(可用0元)");
        } else {
            tv_balPay.setText("(可用" + TosUtils.bigDecimal2String(balanceBd) + "元)");
        }
        //初始化服务币显示
        BigDecimal coinBd = TosUtils.bigDecimal2Format(BigDecimal.valueOf(TosUserInfo.getInstance().getIncome()));
        // With no coins the "none" label shows; otherwise the available count shows, and the
        // deduction label stays hidden until result 1001 brings back an amount.
        if (coinBd.compareTo(BigDecimal.ZERO) == 0) {
            tv_coin_none.setVisibility(View.VISIBLE);
            tv_coin_numb.setVisibility(View.GONE);
            tv_coin_cost.setVisibility(View.GONE);
        } else {
            tv_coin_none.setVisibility(View.GONE);
            tv_coin_numb.setVisibility(View.VISIBLE);
            tv_coin_cost.setVisibility(View.GONE);
            tv_coin_numb.setText(TosUtils.bigDecimal2String(coinBd) + "个可用");
        }

        //初始化支付密码弹框
        initCheckDialog();
    }

    /**
     * 初始化支付密码弹框
     */
    private void initCheckDialog() {
        // The dialog is built once and reused; its success callback is the only route to a balance
        // payment, through hideLoading.
        mCheckDialog = new CheckPasswordDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_check_password);
        mCheckDialog.setOnCheckSuccessListener(new CheckPasswordDialog.OnCheckSuccessListener() {
            @Override
            public void onCheckSuccess() {
                hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        // Opens the pay success page and closes this screen, the same exit payResult takes on a
        // successful event.
        Navigation.goPaySuccessPage(mContext, orderId);
        finish();
    }

    @Override
    public void hideLoading() {
        // Sends a balance payment (payType 3) with the coins used; userCoinId is added only when a
        // coupon with a nonzero id was picked, so a coupon with id 0 sends none.
        TosMap serParams = new TosMap();
        serParams.put("orderId", orderId);
        serParams.put("payType", 3);
        serParams.put("paySource", 0);
        serParams.put("income", mUsedIncome);
        if (mCoinBean != null && mCoinBean.getId() != 0) {
            serParams.put("userCoinId", mCoinBean.getId());
        }
        mPresenter.balancePay(TosUserInfo.getInstance().getId(), serParams);
    }

    /**
     * 使用服务币, 优惠劵, 选择支付方式
     *
     * @param view
     */
    @OnClick({R.id.btn_back, R.id.rl_coin, R.id.rl_sale, R.id.rl_aliPay, R.id.rl_wexPay, R.id.rl_uniPay, R.id.rl_balPay, R.id.tv_pay})
    public void onViewClicked(View view) {
        // rl_coin opens a page with request code 1001, whose result onActivityResult reads as
        // service coins. rl_sale uses 1002, whose result is read back as a coupon.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_coin:
                Navigation.goSelectSalePageForResult(PayActivity.this, mTotalPrice, mUsedPrice, 1001);
                break;
            case R.id.rl_sale:
                Navigation.goSelectCoinPageForResult(PayActivity.this, orderId, mUsedIncome, 1002);
                break;
            case R.id.rl_aliPay:
                setPayChecked(cb_aliPay);
                break;
            case R.id.rl_wexPay:
                setPayChecked(cb_wexPay);
                break;
            case R.id.rl_uniPay:
                setPayChecked(cb_uniPay);
                break;
            case R.id.rl_balPay:
                setPayChecked(cb_balPay);
                break;
            case R.id.tv_pay:
                // The checks run in the order ali, wex, uni, balance, and the first checked box
                // picks the channel; if no box is checked, tapping pay does nothing.
                if (cb_aliPay.isChecked()) {
                    TosMap serParams = new TosMap();
                    serParams.put("orderId", orderId);
                    // The ali and wex branches build the same parameters, differing only in
                    // payType, 1 or 2.
                    serParams.put("payType", 1);
                    serParams.put("paySource", 0);
                    serParams.put("income", mUsedIncome);
                    if (mCoinBean != null && mCoinBean.getId() != 0) {
                        serParams.put("userCoinId", mCoinBean.getId());
                    }
                    mPresenter.goAlipay(TosUserInfo.getInstance().getId(), serParams);
                } else if (cb_wexPay.isChecked()) {
                    TosMap serParams = new TosMap();
                    serParams.put("orderId", orderId);
                    serParams.put("payType", 2);
                    serParams.put("paySource", 0);
                    serParams.put("income", mUsedIncome);
                    if (mCoinBean != null && mCoinBean.getId() != 0) {
                        serParams.put("userCoinId", mCoinBean.getId());
                    }
                    mPresenter.goWxpay(TosUserInfo.getInstance().getId(), serParams);
                } else if (cb_uniPay.isChecked()) {
                    // The uni channel sends no coins or coupon; it opens a web page whose query
                    // carries the order id, the user id and the token.
                    String url = "https://pay.example/tos-server/sandpay/cashierPayFormDemo.html?orderId=" + orderId
                            + "&uid=" + TosUserInfo.getInstance().getId()
                            + "&token=" + TosUserInfo.getInstance().getToken();
                    Navigation.goAnyCallPaysPage(mContext, url);
                } else if (cb_balPay.isChecked()) {
                    // The balance path pays only after the password dialog reports success.
                    mCheckDialog.show();
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only changes to checked act, so the unchecked notifications raised while setPayChecked
        // clears the other boxes are ignored.
        switch (buttonView.getId()) {
            case R.id.cb_aliPay:
                if (isChecked) {
                    setPayChecked(cb_aliPay);
                }
                break;
            case R.id.cb_wexPay:
                if (isChecked) {
                    setPayChecked(cb_wexPay);
                }
                break;
            case R.id.cb_uniPay:
                if (isChecked) {
                    setPayChecked(cb_uniPay);
                }
                break;
            case R.id.cb_balPay:
                if (isChecked) {
                    setPayChecked(cb_balPay);
                }
                break;
        }
    }

    /**
     * Clears all four boxes and then checks the given one, so at most one box stays checked
     * whichever path called it.
     */
    private void setPayChecked(CheckBox cb) {
        cb_aliPay.setChecked(false);
        cb_wexPay.setChecked(false);
        cb_uniPay.setChecked(false);
        cb_balPay.setChecked(false);
        cb.setChecked(true);
    }

    @Override
    public void getPayPage(String params) {
        AlipayUtils.pay(this, params);
    }

    @Override
    public void getWxPaY(WxPayParams params) {
        WexPayUtils.pay(this, params);
    }

    /**
     * Total and due both start at the order payment; showFinalPrice then subtracts any deductions
     * already chosen, such as coins picked before the order detail arrived.
     */
    @Override
    public void initPaySuccess(TosGoodsOrder bean) {
        //总价
        mTotalPrice = bean.getPayment();
        //应付
        mSalePrice = bean.getPayment();
        //最终应付
        showFinalPrice();
    }

    @Subscriber
    private void payResult(PayResultEvent event) {
        if (event.isSuccess) {
            Navigation.goPaySuccessPage(mContext, orderId);
            finish();
        }
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored, so cancelling a picker keeps the previous
        // deduction.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    //服务币
                    mUsedIncome = (BigDecimal) data.getSerializableExtra("usedIncome");
                    // The picker must return a non-null usedIncome, since compareTo is called on
                    // it directly.
                    if (mUsedIncome.compareTo(BigDecimal.ZERO) == 0) {
                        tv_coin_none.setVisibility(View.VISIBLE);
                        tv_coin_numb.setVisibility(View.GONE);
                        tv_coin_cost.setVisibility(View.GONE);
                        tv_coin_none.setText("不使用服务币");
                    } else {
                        tv_coin_none.setVisibility(View.GONE);
                        tv_coin_numb.setVisibility(View.GONE);
                        tv_coin_cost.setVisibility(View.VISIBLE);
                        tv_coin_cost.setText("-¥" + TosUtils.bigDecimal2String(mUsedIncome));
                    }
                    //重新计算最终应付
                    showFinalPrice();

                    //优惠劵处理
                    if (mUsedPrice.compareTo(BigDecimal.ZERO) == 0) {
                        // A new coupon count is requested for the new coin amount only while no
                        // coupon is applied; once a coupon is set, its label is left as it is.
                        postCoinSumRequest(orderId, TosUtils.bigDecimal2String(mUsedIncome));
                    }
                    break;
                case 1002:
                    //优惠劵
                    mCoinBean = (CoinBean) data.getSerializableExtra("CoinBean");
                    // The coupon price is parsed as a BigDecimal; a price of zero is shown as "no
                    // coupon" and deducts nothing.
                    mUsedPrice = new BigDecimal(mCoinBean.getPrice());
                    if (mUsedPrice.compareTo(BigDecimal.ZERO) == 0) {
                        tv_sale_none.setVisibility(View.VISIBLE);
                        tv_sale_numb.setVisibility(View.GONE);
                        tv_sale_cost.setVisibility(View.GONE);
                        tv_sale_none.setText("不使用优惠券");
                    } else {
                        tv_sale_none.setVisibility(View.GONE);
                        tv_sale_numb.setVisibility(View.GONE);
                        tv_sale_cost.setVisibility(View.VISIBLE);
                        tv_sale_cost.setText("-¥" + TosUtils.bigDecimal2String(mUsedPrice));
                    }
                    //重新计算最终应付
                    showFinalPrice();
                    break;
            }
        }
    }

    /**
     * 服务币抵扣结果计算，最终优惠结果展示
     */
    private void showFinalPrice() {
        // Nothing is updated before initPaySuccess() sets mTotalPrice. Nothing is updated when the
        // deductions exceed the total, so the amount and the pay options keep their previous
        // state. Example: total 100, coins 30, coupon 20 gives 50; coins 60 and coupon 50 give no
        // change.
        if (mTotalPrice != null && mTotalPrice.compareTo(mUsedIncome.add(mUsedPrice)) >= 0) {
            //最终应付
            mSalePrice = mTotalPrice.subtract(mUsedIncome).subtract(mUsedPrice);
            tvAmount.setText("¥" + TosUtils.bigDecimal2String(mSalePrice));
            // A due of exactly zero locks the choice to balance; any positive due re-opens every
            // channel.
            if (mSalePrice.compareTo(BigDecimal.ZERO) == 0) {
                //应付为0
                setOnePayment();
            } else {
                //应付大于0
                setAllPayment();
            }
        }
    }

    /**
     * 应付金额大于0，选择支付方式
     */
    private void setAllPayment() {
        // Restores colours, icons and clickability but keeps the current choice, so after a zero
        // due the balance box stays checked until the user picks another.
        tv_aliPay.setTextColor(getResources().getColor(R.color.color_333333));
        tv_wexPay.setTextColor(getResources().getColor(R.color.color_333333));
        tv_uniPay.setTextColor(getResources().getColor(R.color.color_333333));
        TosUtils.setCompoundDrawableLeft(mContext, tv_aliPay, R.mipmap.zhifubao);
        TosUtils.setCompoundDrawableLeft(mContext, tv_wexPay, R.mipmap.weixin);
        TosUtils.setCompoundDrawableLeft(mContext, tv_uniPay, R.mipmap.pay_icon_unipay_yes);
        rl_aliPay.setClickable(true);
        cb_aliPay.setClickable(true);
        rl_wexPay.setClickable(true);
        cb_wexPay.setClickable(true);
        rl_uniPay.setClickable(true);
        cb_uniPay.setClickable(true);
        rl_balPay.setClickable(true);
        cb_balPay.setClickable(true);
    }

    /**
     * 应付金额等于0，选择余额支付
     */
    private void setOnePayment() {
        // The three external channels are greyed out and made unclickable, and balance is forced,
        // so a zero amount can be settled only through the password dialog.
        tv_aliPay.setTextColor(getResources().getColor(R.color.color_999999));
        tv_wexPay.setTextColor(getResources().getColor(R.color.color_999999));
        tv_uniPay.setTextColor(getResources().getColor(R.color.color_999999));
        TosUtils.setCompoundDrawableLeft(mContext, tv_aliPay, R.mipmap.pay_icon_alipay);
        TosUtils.setCompoundDrawableLeft(mContext, tv_wexPay, R.mipmap.pay_icon_wechat);
        TosUtils.setCompoundDrawableLeft(mContext, tv_uniPay, R.mipmap.pay_icon_unipay_not);
        rl_aliPay.setClickable(false);
        cb_aliPay.setClickable(false);
        rl_wexPay.setClickable(false);
        cb_wexPay.setClickable(false);
        rl_uniPay.setClickable(false);
        cb_uniPay.setClickable(false);
        rl_balPay.setClickable(true);
        cb_balPay.setClickable(true);
        cb_aliPay.setChecked(false);
        cb_wexPay.setChecked(false);
        cb_uniPay.setChecked(false);
        cb_balPay.setChecked(true);
    }

    /*---------------------------------------网络请求方法-----------------------------------*/

    /**
     * 统计可用优惠劵数量
     */
    private void postCoinSumRequest(int orderId, String consumeIncome) {
        // Sends the order id and the coins used as a string; the reply arrives in onSucceed under
        // what 1.
        Request<BaseEntity> mRequest = new BaseRequest<>(TosUrls.getInstance().postCoinSumUrl(), RequestMethod.POST, BaseEntity.class);
        mRequest.add("orderId", orderId);
        mRequest.add("consumeIncome", consumeIncome);
        // Runs with no loading indicator and cannot be cancelled.
        doHttpRequest(1, mRequest, false, false);
    }

    /**
     * 统计可用优惠劵数量返回结果
     */
    private void parseCoinSumResult(BaseEntity response) {
        // data is round-tripped through JSON so it can be read as a JSONObject whatever its
        // runtime type; getIntValue gives 0 when userCoinsSum is absent, which shows the "none"
        // label.
        JSONObject obj = JSON.parseObject(JSON.toJSONString(response.data));
        if (obj != null) {
            int numb = obj.getIntValue("userCoinsSum");
            if (numb == 0) {
                tv_sale_none.setVisibility(View.VISIBLE);
                tv_sale_numb.setVisibility(View.GONE);
                tv_sale_cost.setVisibility(View.GONE);
            } else {
                tv_sale_none.setVisibility(View.GONE);
                tv_sale_numb.setVisibility(View.VISIBLE);
                tv_sale_cost.setVisibility(View.GONE);
                tv_sale_numb.setText(numb + "张可用");
            }
        }
    }

    /**
     * 这里执行网络请求
     *
     * @param what
     * @param request
     * @param isLoading
     * @param canCancel
     */
    public void doHttpRequest(int what, Request<BaseEntity> request, boolean isLoading, boolean canCancel) {
        // When offline, the request is dropped after a toast and neither onSucceed nor onFailed
        // runs, so the labels keep their previous state.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        // This activity is the listener, and the what code routes the reply in onSucceed and
        // onFailed.
        mCallServer.addRequest(mContext, what, request, this, isLoading, canCancel, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity resultBase) {
        switch (what) {
            case 1:
                // 统计可用优惠劵数量
                if ("200".equals(resultBase.status)) {
                    parseCoinSumResult(resultBase);
                } else {
                    ToastUtils.showShortToast(resultBase.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        switch (what) {
            case 1:
                // Failures are only logged, and the coupon labels are left unchanged.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }
}
