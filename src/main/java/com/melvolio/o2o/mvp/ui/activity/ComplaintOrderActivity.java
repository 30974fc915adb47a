/*
 * Screen for filing a complaint against an order. The user picks a role from a bottom popup, picks
 * a two-level category from ComplaintTypePopup, types feedback, then submits. onCreate builds the
 * views and both popups, reads the order id from the intent, and then wires listeners; this order
 * matters because the type popup must exist before its callbacks are set. Selections live in the
 * fields below, and confirm checks them before posting one request tagged 1. The answer arrives in
 * onSucceed or onFailed, and a 200 status shows a toast and closes the screen.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintFirstBean;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.ui.popwindow.ComplaintTypePopup;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

public class ComplaintOrderActivity extends BaseActivity {

    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_feedback)
    TextView et_feedback;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context mContext;
    /**
     * Holds -1 when the launching intent lacks the orderId extra.
     */
    private int mOrderId;
    /**
     * Name of the chosen first-level category; it is set only when the user taps a first-level
     * item.
     */
    private String mFirstString;
    private String mSecondString;
    /**
     * Chosen role: 0 until one is picked, 1 after tv_vendor, 2 after tv_person; confirm refuses 0.
     */
    private int mRoleId;
    /**
     * Second-level category id; its default of 0 means nothing has been chosen yet.
     */
    private int mTypeId;
    private EasyPopup mRolePopup;
    private ComplaintTypePopup mTypePopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_order);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_role.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        mTypePopup.setOnFirstClickListener(new ComplaintTypePopup.OnFirstClickListener() {
            @Override
            public void onFirstClick(ComplaintFirstBean mItem) {
                // Only the name is kept; it becomes the left half of complaintMark on submit.
                mFirstString = mItem.getFirst();
            }
        });

        mTypePopup.setOnSecondClickListener(new ComplaintTypePopup.OnSecondClickListener() {
            @Override
            public void onSecondClick(ComplaintSecondBean mItem) {
                // A second-level pick records the id and name, shows the name, and closes the
                // popup, which completes the category choice.
                mTypeId = mItem.getId();
                mSecondString = mItem.getName();
                tv_type.setText(mItem.getName());
                mTypePopup.dismiss();
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", -1);
        }
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("投诉")
                .setRightText("投诉记录")
                .setRightTextListener(this);

        // Both popups are built here, before initListener runs, because initListener registers
        // callbacks on mTypePopup.
        initRolePopup();
        initTypePopup();
    }

    private void initRolePopup() {
        mRolePopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindowAnimation)
                .setContentView(mContext, R.layout.popup_complaint_role)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        // The role options route back to this activity's onClick, where their ids tv_vendor and
        // tv_person are handled.
        mRolePopup.findViewById(R.id.tv_vendor).setOnClickListener(this);
        mRolePopup.findViewById(R.id.tv_person).setOnClickListener(this);
    }

    private void initTypePopup() {
        mTypePopup = new ComplaintTypePopup(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Navigation.goComplaintRecordPage(mContext);
                break;
            case R.id.tv_person:
                mRoleId = 2;
                tv_role.setText("派单人员");
                mRolePopup.dismiss();
                break;
            case R.id.tv_vendor:
                mRoleId = 1;
                tv_role.setText("厂商");
                mRolePopup.dismiss();
                break;
            case R.id.tv_role:
                mRolePopup.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_type:
                mTypePopup.showAtLocation(findViewById(R.id.ll_root), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_confirm:
                // Checks run in the order role, category, feedback; the first missing one shows a
                // toast and stops the submit.
                if (mRoleId == 0) {
                    ToastUtils.showShortToast("请选择投诉角色");
                    return;
                }
                if (mTypeId == 0) {
                    ToastUtils.showShortToast("请选择投诉分类");
                    return;
                }
                if (et_feedback.getText().length() == 0) {
                    ToastUtils.showShortToast("请输入具体反馈事项");
                    return;
                }
                // complaintMark joins both category names with a bar; for example, first Service
                // and second Late give Service|Late.
                postComplaintOrderRequest(mOrderId, mRoleId, mTypeId, et_feedback.getText().toString(), mFirstString + "|" + mSecondString);
                break;
        }
    }

    /**
     * 投诉工单
     */
    private void postComplaintOrderRequest(int orderId, int role, int type, String feedback, String complaintMark) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postComplaintOrderUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("role", role);
        request.add("type", type);
        request.add("feedback", feedback);
        request.add("complaintMark", complaintMark);

        // Tag 1 ties this request to the what == 1 branches of onSucceed and onFailed.
        doHttpRequest(1, request, false, false);
    }

    /**
     * 投诉工单--结果解析
     */
    private void parseComplaintOrderResult() {
        ToastUtils.showShortToast("投诉成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        if (what == 1) {
            // Only the status string 200 counts as success; any other status shows the server
            // message and the screen stays open.
            if ("200".equals(result.status)) {
                parseComplaintOrderResult();
            } else {
                ToastUtils.showShortToast(result.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // Transport failures are only logged, so the user sees no toast and can tap confirm
            // again.
            Logger.e(response.getException(), "onFailed");
        }
    }
}
