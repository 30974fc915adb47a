/*
 * Shows the user's wallet balance, taken from the TosUserInfo singleton, with links to the balance
 * detail and withdrawal screens. initData shows the cached balance at once, then asks
 * WithdrawPresenter for user info; when a successful UserInfoChangeEvent arrives, the balance is
 * read from the singleton again. Every WithdrawContract.View callback here, including initZFB and
 * the loading methods, has an empty body.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerWithdrawComponent;
import com.melvolio.o2o.di.module.mine.WithdrawModule;
import com.melvolio.o2o.event.mine.UserInfoChangeEvent;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;
import com.melvolio.o2o.mvp.presenter.mine.WithdrawPresenter;

import org.simple.eventbus.Subscriber;

public class MyWalletActivity extends WEActivity<WithdrawPresenter> implements WithdrawContract.View {
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_freeze_money)
    TextView tvFreezeMoney;
    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // injectM fills mPresenter for this activity; initData calls the presenter, so this must
        // have run first.
        DaggerWithdrawComponent.builder().appComponent(appComponent)
                .withdrawModule(new WithdrawModule(this))
                .build().injectM(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_wallet_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("我的钱包");
        // Shows the balance already held by the singleton, so the field is filled before the
        // presenter's request finishes.
        tvAccountBalance.setText(TosUserInfo.getInstance().getBalance());
        mPresenter.getUserInfo();
        //冻结金额暂未用到
        ((View) tvFreezeMoney.getParent()).setVisibility(View.GONE);

    }


    @OnClick({R.id.btn_back, R.id.rl_account_balance, R.id.rl_with_draw, R.id.tv_freeze_money})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id; tv_freeze_money is bound to this handler but falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_account_balance:
                Navigation.goPage(this, MyBalanceDetailActivity.class);
                break;
            case R.id.rl_with_draw:
                Navigation.goPage(this, WithdrawActivity.class);
                break;
            default:
                break;
        }
    }

    @Subscriber
    private void UserInfoChangeEvent(UserInfoChangeEvent event) {
        if (event.isSuccess) {
            tvAccountBalance.setText(TosUserInfo.getInstance().getBalance());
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
    public void initZFB(TosFundsBank tosFundsBank) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
