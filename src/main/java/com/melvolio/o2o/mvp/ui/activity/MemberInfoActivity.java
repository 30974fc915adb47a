/*
 * Fetches one team member's order statistics for the memberId extra and shows them as two lines of
 * text. The page reuses the message page layout, sets a back-arrow title and sends one request
 * under id 1, so onSucceed treats every reply as that one.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MemberInfoBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * A team member's order figures (Navigation.goMemberInfoPage, extra "memberId"): order count and
 * total paid amount from getMemberInfoUrl.
 */
public class MemberInfoActivity extends BaseActivity {
    private TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_page);
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("成员信息");
        tv_content = (TextView) findViewById(R.id.tv_content);

        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMemberInfoUrl(), RequestMethod.GET, BaseEntity.class);
        // A missing memberId extra queries member 0.
        request.add("memberId", getIntent().getIntExtra("memberId", 0));
        doHttpRequest(1, request, false, true);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A non-200 reply only shows the server message; the text view keeps whatever the layout
        // gave it.
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
            return;
        }
        MemberInfoBean info = JSON.parseObject(JSON.toJSONString(entity.data), MemberInfoBean.class);
        if (info != null) {
            // A null amount shows as 0; otherwise toPlainString avoids exponent notation, e.g. an
            // amount held as 1E+3 shows as 1000.
            tv_content.setText("订单数：" + info.getOrderCount() + "\n成交金额：¥ "
                    + (info.getPaymentAmountAll() == null ? "0" : info.getPaymentAmountAll().toPlainString()));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the title's back image is handled.
        if (view.getId() == R.id.iv_left) {
            finish();
        }
    }
}
