/*
 * Lets the user enter how many service coins to spend on an order and returns that amount to the
 * caller under the usedIncome key, the key SelectCoinActivity reads its used amount from. The
 * order total and the part already paid come from the intent, and the user's balance from
 * TosUserInfo. initView binds the views before initData writes the balance text, so that order has
 * to stay.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.math.BigDecimal;

public class SelectSaleActivity extends BaseActivity {

    TextView tv_sale;
    EditText et_sale;
    TextView tv_save;

    private BigDecimal mTotalPrice;
    private BigDecimal mUsedPrice;
    private BigDecimal mAllIncome;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_sale);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // Only the save button is registered here; the back icon's listener is set through
        // CommonTitleLayout.
        tv_save.setOnClickListener(this);

    }

    private void initData() {
        if (getIntent() != null) {
            // Both extras must be present, since saving subtracts one from the other.
            mTotalPrice = (BigDecimal) getIntent().getSerializableExtra("totalPrice");
            mUsedPrice = (BigDecimal) getIntent().getSerializableExtra("usedPrice");
        }
        mAllIncome = TosUtils.bigDecimal2Format(BigDecimal.valueOf(TosUserInfo.getInstance().getIncome()));
        tv_sale.setText("可用服务币：" + TosUtils.bigDecimal2String(mAllIncome) + "个");
    }


    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("选择服务币");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_save:
                String inCoin = et_sale.getText().toString().trim();
                if (inCoin.length() == 0) {
                    ToastUtils.showShortToast("请输入服务币");
                    return;
                }
                // The format check comes before new BigDecimal, which throws on text it cannot
                // parse.
                if (!TosUtils.isMoney(inCoin)) {
                    ToastUtils.showShortToast("请输入正确的服务币");
                    return;
                }
                BigDecimal coinsDecimal = new BigDecimal(inCoin);
                // The amount must not exceed what is left of the order; with total 100 and used
                // 30, input 80 is rejected and the toast shows 70.
                if (coinsDecimal.compareTo(mTotalPrice.subtract(mUsedPrice)) > 0) {
                    ToastUtils.showShortToast("本单最多可用" + TosUtils.bigDecimal2String(mTotalPrice.subtract(mUsedPrice)) + "个");
                    return;
                }
                // An amount within the order limit is then also capped by the user's balance, so
                // both checks must pass.
                if (coinsDecimal.compareTo(mAllIncome) > 0) {
                    ToastUtils.showShortToast("累计最多可用" + TosUtils.bigDecimal2String(mAllIncome) + "个");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("usedIncome", coinsDecimal);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
