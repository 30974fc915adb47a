/*
 * Collects an account and a real name, checks that both are non-empty after trimming, and posts
 * them to the URL from getSubmitUrl. A successful response toasts and closes the page.
 * getPageTitle and getSubmitUrl are protected hooks, so a subclass can reuse the same form with
 * another title and endpoint.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.activity.mine.MinePageActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * Binds the Alipay withdrawal account (account + real name) that WithdrawCashActivity reads back.
 * RebindAccountActivity uses the same form to ask for a change.
 */
public class BindAccountActivity extends MinePageActivity {
    private EditText mAccount, mAccountName;
    private Button mSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPage(getPageTitle());
        mAccount = addField("支付宝账号", "");
        mAccountName = addField("真实姓名", "");
        mSubmit = addButton("提交");
    }

    /**
     * Read in onCreate to set the page title, so an override takes effect before any field is
     * added.
     */
    protected String getPageTitle() {
        return "绑定支付宝";
    }

    protected String getSubmitUrl() {
        return TosUrls.getInstance().postBindAccountUrl();
    }

    @Override
    public void onClick(View v) {
        if (v == mSubmit) {
            String account = mAccount.getText().toString().trim();
            String accountName = mAccountName.getText().toString().trim();
            // Blank or whitespace-only input stops here with a toast and sends no request.
            if (account.length() == 0 || accountName.length() == 0) {
                ToastUtils.showShortToast("请填写账号和真实姓名");
                return;
            }
            // Request id 1 is the only one this page sends, so onSucceed does not check what.
            send(1, getSubmitUrl(), RequestMethod.POST, "account", account, "accountName", accountName);
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // When isOk rejects the entity nothing happens here and the page stays open for another
        // try.
        if (isOk(entity)) {
            ToastUtils.showShortToast("提交成功");
            finish();
        }
    }
}
