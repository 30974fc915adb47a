/*
 * Shows the user's partner certification progress and offers the next step. On each show it reads
 * the stored server status and switches between the write panel, the review panel and the
 * rejection panel, with a matching title, button text and step icons. For statuses 8 and 9 it also
 * requests the current status from the server under code 1 and fills the rejection reason from its
 * remarks. The start button opens AuthenticationIntroduceActivity for status 0 and
 * ServerIdentificationActivity for 8 or 9, then dismisses.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.AuthenticationIntroduceActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class MyCertDialog extends BaseDialog {
    TextView tv_title;//title
    TextView tv_write;//write
    TextView tv_check;//check
    TextView tv_order;

    LinearLayout ll_write;
    LinearLayout ll_check;
    LinearLayout ll_repel;

    TextView tv_repel;

    TextView tv_start;//start

    public MyCertDialog(Context context, int themeResId, int layoutResID) {
        super(context, themeResId, layoutResID);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // Re-evaluated on every show so the panels follow the current status; for statuses 8 and 9
        // the reason is fetched again each time.
        resetView();
    }

    private void resetView() {
        // The status is read again in each branch. Any status other than 0, 2, 8 or 9, including
        // 1, leaves the panels as the last show set them, or as the layout defines them on first
        // show.
        if (TosUserInfo.getInstance().getServerStatus() == 0) {// 未认证
            ll_write.setVisibility(View.VISIBLE);
            ll_check.setVisibility(View.GONE);
            ll_repel.setVisibility(View.GONE);
            tv_title.setText("完成认证，获得接单资格");
            tv_start.setText("开始认证");
            tv_start.setVisibility(View.VISIBLE);
            // 填写、审核
            TosUtils.setCompoundDrawableLeft(mContext, tv_write,R.mipmap.my_cert_yes);
            TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_def);
        } else if (TosUserInfo.getInstance().getServerStatus() == 1) {

        } else if (TosUserInfo.getInstance().getServerStatus() == 2) {// 已提交审核的

            ll_write.setVisibility(View.GONE);
            ll_check.setVisibility(View.VISIBLE);
            ll_repel.setVisibility(View.GONE);
            tv_title.setText("已提交审核");
            tv_start.setText("正在审核");
            tv_start.setVisibility(View.GONE);
            TosUtils.setCompoundDrawableLeft(mContext, tv_write,R.mipmap.my_cert_yes);
            TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_def);
        } else if (TosUserInfo.getInstance().getServerStatus() == 8 ||
                TosUserInfo.getInstance().getServerStatus() == 9) {// 认证失败-重新认证

            ll_write.setVisibility(View.GONE);
            ll_check.setVisibility(View.GONE);
            ll_repel.setVisibility(View.VISIBLE);
            tv_title.setText("申请合作商认证失败");
            tv_start.setText("重新认证");
            tv_start.setVisibility(View.VISIBLE);
            TosUtils.setCompoundDrawableLeft(mContext, tv_write,R.mipmap.my_cert_yes);
            TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_not);

            // Requested after the rejection panel is made visible, so the reason text fills in
            // when the response arrives; until then tv_repel keeps its earlier text.
            getServerStatusRequest();

        }

    }

    private void initListener() {
        tv_title.setOnClickListener(this);
        tv_start.setOnClickListener(this);

    }

    private void initView() {

    }

    private void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                dismiss();
                break;
            case R.id.tv_start:// 开始认证
                // Status 2 hides this button and other statuses fall through, so a tap in those
                // states does nothing and the dialog stays open.
                if (TosUserInfo.getInstance().getServerStatus() == 0) {
                    Navigation.isLoginAndGoPage(mContext, AuthenticationIntroduceActivity.class);
                    dismiss();
                } else if (TosUserInfo.getInstance().getServerStatus() == 8 ||
                        TosUserInfo.getInstance().getServerStatus() == 9) {//重新认证
                    Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class);
                    dismiss();
                }
                break;

        }
    }

    /**
     * 获取认证状态
     */
    private void getServerStatusRequest() {
        BaseRequest<BaseEntity> requestCommon = new BaseRequest<>(TosUrls.getInstance().getServerStatusUrl(), RequestMethod.GET, BaseEntity.class);
        // Only responses tagged 1 reach parseServerStatusResult; a failure is only logged and the
        // reason text stays unchanged.
        doHttpRequest(1, requestCommon, false, false);
    }

    /**
     * 解析认证状态，显示拒绝原因
     * @param baseEntity
     */
    private void parseServerStatusResult(BaseEntity baseEntity){
        // Round-trips data through a JSON string so whatever object type the response holds
        // becomes a JSONObject. A null result returns without touching the reason text.
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        if (jsonObject == null){
            return;
        }
        String remarks = jsonObject.getString("remarks");
        tv_repel.setText("拒绝原因："+remarks);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            // A status other than "200" shows the server message, and the panels stay as resetView
            // set them.
            if ("200".equals(baseEntity.status)) {
                parseServerStatusResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
