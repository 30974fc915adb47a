/*
 * Screen for changing an order's price. It reads the order id from the launching intent and asks
 * the presenter for the order details, and the current price comes back through initPrice, which
 * fills the edit box. While the user types, a text watcher blanks a lone "0" and swaps the confirm
 * button's background depending on whether any text is present. On confirm, the trimmed input is
 * checked for empty and "0", then parsed to an int and sent with the order id to the presenter's
 * modifyPrice. The presenter is injected by the Dagger component built in setupActivityComponent.
 */
package com.melvolio.o2o.mvp.ui.activity.order;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Utils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.order.DaggerOrderModifyPriceComponent;
import com.melvolio.o2o.di.module.order.OrderModifyPriceModule;
import com.melvolio.o2o.mvp.contract.order.OrderModifyPriceContract;
import com.melvolio.o2o.mvp.presenter.order.OrderModifyPricePresenter;

/**
 * ================================================
 * <p>
 * 修改价格
 * <p>
 * ================================================
 */
public class OrderModifyPriceActivity extends WEActivity<OrderModifyPricePresenter> implements OrderModifyPriceContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_modify_price)
    EditText tvModifyPrice;
    @BindView(R.id.tv_confirm_price)
    TextView tvConfirmPrice;

    /**
     * Intent extra key for the order id; callers must store an int under it, and a missing extra
     * leaves orderId at 0.
     */
    public final static String ORDER_ID = "ORDER_ID";

    /**
     * Holds the price as text, first from initPrice and then overwritten with the trimmed input on
     * confirm.
     */
    private String totalAmount;
    private int orderId;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity as the view to the module and injects mPresenter, which initData
        // needs, so this must run before initData.
        DaggerOrderModifyPriceComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .orderModifyPriceModule(new OrderModifyPriceModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.order_modify_price_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("修改价格");

        if (getIntent() != null) {
            // getIntExtra falls back to 0 when the extra is absent.
            orderId = getIntent().getIntExtra(ORDER_ID, 0);
        }

        // Called even when orderId is 0; the price reaches the screen later through initPrice.
        mPresenter.getOrderDetail(orderId);

        tvModifyPrice.addTextChangedListener(new TextWatcher() {
            // Stores the text captured in onTextChanged so afterTextChanged can inspect it.
            private CharSequence temp;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }

            @Override
            public void afterTextChanged(Editable s) {

                // Rejects a leading zero as it is typed: typing "0" into an empty box clears it,
                // and temp is reset to empty so the check below picks the empty-state background.
                if (temp.length() == 1 && TextUtils.equals(temp, "0")) {
                    tvModifyPrice.setText("");
                    temp = "";
                }

                // Only the background changes here; the confirm handler still does its own empty
                // and zero checks.
                if (temp.length() > 0) {
                    tvConfirmPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_blue_bg));
                } else {
                    tvConfirmPrice.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_login_btn_bg));
                }
            }
        });

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * Example: a price of 25 shows "25" with the cursor at position 2, so further typing appends
     * to the end.
     */
    @Override
    public void initPrice(int priceNow) {
        tvModifyPrice.setText(priceNow + "");
        tvModifyPrice.setSelection(tvModifyPrice.getText().length());
        totalAmount = priceNow + "";
    }

    @OnClick({R.id.btn_back, R.id.tv_confirm_price})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                killMyself();
                break;
            case R.id.tv_confirm_price:
                // Trimmed so that input made only of spaces counts as empty in the check below.
                totalAmount = tvModifyPrice.getText().toString().trim();

                // Empty input shows a toast, refocuses the field with the keyboard, and returns
                // without calling the presenter.
                if (TextUtils.isEmpty(totalAmount)) {
                    UiUtils.makeText("价格不能为空");
                    Utils.getFocusAndshowInputMethod(this, tvModifyPrice);
                    break;
                }

                if (TextUtils.equals(totalAmount, "0")) {
                    UiUtils.makeText("价格不能为零");
                    Utils.getFocusAndshowInputMethod(this, tvModifyPrice);
                    break;
                }

                // The text is parsed as a whole int and sent with the order id from the intent.
                mPresenter.modifyPrice(orderId, Integer.parseInt(totalAmount));
                break;
        }
    }
}
