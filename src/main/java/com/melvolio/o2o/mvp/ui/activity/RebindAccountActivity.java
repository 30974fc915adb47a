package com.melvolio.o2o.mvp.ui.activity;

import com.melvolio.o2o.common.TosUrls;

/**
 * Asks to change the bound withdrawal account; the change waits for review (checkStatus 0).
 */
public class RebindAccountActivity extends BindAccountActivity {

    @Override
    protected String getPageTitle() {
        return "更改提现账号";
    }

    @Override
    protected String getSubmitUrl() {
        return TosUrls.getInstance().postRebindAccountUrl();
    }
}
