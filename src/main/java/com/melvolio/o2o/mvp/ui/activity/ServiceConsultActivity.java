/*
 * Lets the user submit a question about one goods item: the goods id and name come from the
 * launching intent, the description and phone come from two input fields, and tapping save posts
 * them with request code 1. A 200 reply opens a confirmation dialog whose buttons both close the
 * screen; any other status shows the server message, and a network failure is only logged.
 * onCreate binds the views before wiring tv_save, so the listener is set on a bound field.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class ServiceConsultActivity extends BaseActivity {
    private int mGoodsId;
    private String mGoodsName;

    private OrderRemindDialog mRemindDialog;


    TextView tv_save;
    EditText et_numb;
    EditText et_mark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_consult);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_save.setOnClickListener(this);
    }

    private void initData() {
        if (getIntent() != null) {
            // Missing extras leave goodsId at 0 and goodsName null, and these values go into the
            // request unchanged.
            mGoodsId = getIntent().getIntExtra("goodsId", 0);
            mGoodsName = getIntent().getStringExtra("goodsName");
        }
    }

    private void initView() {
        // mContext is set here because initRemindDialog, called at the end of this method, builds
        // the dialog with it.
        mContext = this;
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("客服咨询");

        initRemindDialog();
    }

    /**
     * 订单提醒对话框
     */
    private void initRemindDialog() {
        // The dialog is built once up front and shown only after a successful submission.
        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);

        mRemindDialog.setImageResource(R.mipmap.service_consult_yes);
        mRemindDialog.setTitlesText("提交成功");
        mRemindDialog.setDetailText("已经收到您关于该商品的问题，我们会安排客服尽快给您回复");

        mRemindDialog.setOnDialogClickListener(new OrderRemindDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelsClick() {
                finish();
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left: {
                finish();
                break;
            }
            case R.id.tv_save: {
                // Both inputs are trimmed; only the description is required, so an empty phone is
                // still submitted, while a blank description stops with a toast and sends nothing.
                String mark = et_mark.getText().toString().trim();
                String numb = et_numb.getText().toString().trim();
                if (mark.length() == 0) {
                    ToastUtils.showShortToast("请输入问题描述");
                    return;
                }
                postServiceConsultRequest(mGoodsId, mGoodsName, mark, numb);
                break;
            }
        }
    }


    /**
     * @param goodsId
     * @param goodsName
     * @param remark     备注
     * @param phone     电话
     */
    private void postServiceConsultRequest(int goodsId, String goodsName, String remark, String phone) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postServiceConsultUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", goodsId);
        request.add("goodsName", goodsName);
        request.add("remark", remark);
        request.add("phone", phone);
        doHttpRequest(1, request, false, false);
    }

    private void parseServiceConsultResult() {
        mRemindDialog.show();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            if ("200".equals(baseEntity.status))
                parseServiceConsultResult();
            else
                ToastUtils.showShortToast(baseEntity.message);
        }
    }


    /**
     * Logs the exception of a failed submission; the user sees no message.
     */
    @Override
    public void onFailed(int what, Response response) {
        if (what == 1)
            Logger.e(response.getException(), "onFailed");

    }

}
