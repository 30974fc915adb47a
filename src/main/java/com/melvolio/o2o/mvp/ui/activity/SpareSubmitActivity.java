/*
 * Collects a spare-part request for an order and posts it to the server. onCreate runs initView,
 * then initData, then initListener. initView builds the title bar, the exit and submit
 * confirmation dialogs and the three selection popups. initData reads the order id and number from
 * the intent. initListener attaches handlers to the popups, so it must run after initView has
 * created them. Popup choices and the custom spec text land in shared fields. The save click
 * checks them and opens the submit dialog, whose confirm button sends request 1; onSucceed closes
 * the screen when the status is "200".
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.ui.popwindow.SelectAddressPopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * The activity is also the click listener for its own views, and the request id 1 given to
 * doHttpRequest is the value matched in onSucceed and onFailed.
 */
public class SpareSubmitActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_numb)
    EditText et_numb;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.et_type)
    EditText et_type;
    @BindView(R.id.ll_spec)
    LinearLayout ll_spec;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Trimmed texts copied from the edit texts only when save is clicked, so the submit dialog
     * sends what was on screen at that moment.
     */
    private String mName;
    private String mNumb;
    private String mSite;
    /**
     * These start as empty strings rather than null because the spec click and the save checks
     * call length() on them before any choice is made.
     */
    private String mTypeName = "";
    private String mSpecName = "";
    private String mMark;

    /**
     * Read from the intent and defaulting to 0 when the orderId extra is missing; it is passed to
     * both popup queries and to the final request.
     */
    private int mOrderId;
    private String mOrderSn;

    private SelectAddressPopup mAddressPopup;
    /**
     * Replaced by the address popup's result object; initData gives it an empty instance so
     * isSelected() can be called before the user picks anything.
     */
    private SelectAddressBean mAddressBean;
    private SelectRepairPopup mTypePopup;
    private SelectRepairPopup mSpecPopup;

    private TosPopupDialog mCancelPopup;
    private TosPopupDialog mSubmitPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_submit);

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_area.setOnClickListener(this);
        tv_type.setOnClickListener(this);
        tv_spec.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        //自定义备件规格输入
        et_type.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The free-text path fills mSpecName here, while the spec popup writes the same
                // field when the list path is in use.
                mSpecName = s.toString().trim();
            }
        });

        //选择省市区
        mAddressPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean result) {
                // The result object is kept as it is and is later read for the province, city and
                // area codes and names sent with the request.
                mAddressBean = result;
                tv_area.setText(mAddressBean.toString());
                TosUtils.setTextColor(mContext, tv_area, R.color.color_333333);
            }
        });

        //选择备件类型
        mTypePopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean item) {
                mTypeName = item.getName();
                tv_type.setText(mTypeName);
                TosUtils.setTextColor(mContext, tv_type, R.color.color_333333);

                // Choosing the type named 工程师自行填写 swaps the spec list row for a free-text box, and
                // every other type shows the list row; whichever is visible decides which spec
                // check runs on save.
                if (mTypeName.equals("工程师自行填写")){
                    et_type.setVisibility(View.VISIBLE);
                    ll_spec.setVisibility(View.GONE);
                } else {
                    et_type.setVisibility(View.GONE);
                    ll_spec.setVisibility(View.VISIBLE);
                }

                // A spec chosen earlier belongs to the previous type, so the field, the text box
                // and the label are all reset and the label goes back to the grey prompt; clearing
                // et_type also fires the watcher, which sets mSpecName to the empty string again.
                mSpecName = "";
                et_type.setText("");
                tv_spec.setText("请选择备件规格");
                TosUtils.setTextColor(mContext, tv_spec, R.color.color_999999);
            }
        });

        //选择备件规格
        mSpecPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean item) {
                mSpecName = item.getName();
                tv_spec.setText(mSpecName);
                TosUtils.setTextColor(mContext, tv_spec, R.color.color_333333);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId",0);
            mOrderSn = getIntent().getStringExtra("orderSn");
        }

        mAddressBean = new SelectAddressBean();
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        CommonTitleLayout common = new CommonTitleLayout(this);
        common.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("申请备件");

        //退出
        mCancelPopup = TosPopupDialog.newInstance(mContext);
        // Shown by the back arrow; only the right button closes the screen, and the left one has
        // no listener.
        mCancelPopup.setTitle("提示").setMsg("确定要退出当前页面？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

        //提交
        mSubmitPopup = TosPopupDialog.newInstance(mContext);
        // The confirm button sends the values stored by the last save click, so this dialog is
        // only opened after every check in onClick passes.
        mSubmitPopup.setTitle("提示").setMsg("是否完成相关信息提交？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postSpareSubmitRequest(mOrderId, mOrderSn, mName, mNumb, mAddressBean, mSite, mTypeName, mSpecName, mMark);
                    }
                });

        mAddressPopup = new SelectAddressPopup(mContext, R.layout.popup_select_address_2);
        // The type and spec popups share one class and layout and differ only in the last
        // constructor argument and in which request method onClick calls on them.
        mTypePopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 6);
        mSpecPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 7);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                mCancelPopup.showAtCenter(getWindow().getDecorView());
                break;
            case R.id.tv_area:
                mAddressPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_type:
                // The type list is requested for this order on every tap of the row.
                mTypePopup.getSpareTypeRequest(mOrderId);
                mTypePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_spec:
                // Specs are looked up by type name, so the spec popup is refused until a type has
                // been chosen.
                if (mTypeName.length() == 0) {
                    ToastUtils.showShortToast("请先选择备件类型");
                    return;
                }
                mSpecPopup.getSpareSpecRequest(mOrderId, mTypeName);
                mSpecPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save:
                // Values are trimmed, so input made only of spaces counts as empty in the checks
                // below.
                mName = et_name.getText().toString().trim();
                mNumb = et_numb.getText().toString().trim();
                mSite = et_site.getText().toString().trim();
                mMark = et_mark.getText().toString().trim();

                // Checks run in screen order and stop at the first failure, so only one toast is
                // shown.
                if (mName.length() == 0) {
                    ToastUtils.showShortToast("请输入收件人姓名");
                    return;
                }

                if (mNumb.length() == 0) {
                    ToastUtils.showShortToast("请输入收件人号码");
                    return;
                }

                if (!mAddressBean.isSelected()) {
                    ToastUtils.showShortToast("请选择地区(省市区)");
                    return;
                }

                if (mSite.length() == 0) {
                    ToastUtils.showShortToast("请输入详细地址");
                    return;
                }

                if (mTypeName.length() == 0) {
                    ToastUtils.showShortToast("请选择备件类型");
                    return;
                }

                // Each type choice shows one of et_type and ll_spec and hides the other, so only
                // the check that matches the visible spec input can fire.
                if (et_type.getVisibility() == View.VISIBLE && mSpecName.length() == 0) {
                    ToastUtils.showShortToast("请填写备件规格");
                    return;
                }

                if (ll_spec.getVisibility() == View.VISIBLE && mSpecName.length() == 0) {
                    ToastUtils.showShortToast("请选择备件规格");
                    return;
                }

                mSubmitPopup.showAtCenter(getWindow().getDecorView());
                break;
            default:
                break;
        }
    }

    /**
     * 备件申请提交
     */
    private void postSpareSubmitRequest(int orderId, String orderSn, String name, String numb, SelectAddressBean addressBean, String address, String typeName, String intro, String remark) {
        // Builds a POST form with the order, the recipient, the six address code and name fields,
        // the detailed address, the type and the spec, which is sent as intro; applyType is fixed
        // to apply.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postSpareSubmitUrl()
                , RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("orderSn", orderSn);
        request.add("name", name);
        request.add("mobile", numb);
        request.add("provinceCode", addressBean.getProvCode());
        request.add("provinceName", addressBean.getProvName());
        request.add("cityCode", addressBean.getCityCode());
        request.add("cityName", addressBean.getCityName());
        request.add("areaCode", addressBean.getAreaCode());
        request.add("areaName", addressBean.getAreaName());
        request.add("address", address);
        request.add("type", typeName);
        request.add("intro", intro);
        request.add("remark", remark);
        request.add("applyType", "apply");

        doHttpRequest(1, request, false, false);
    }

    private void parseSpareSubmitResult() {
        ToastUtils.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        switch (what) {
            case 1:
                // The status is compared as a string; any other status shows the server's message
                // and leaves the screen open, so the user can retry.
                if ("200".equals(result.status)) {
                    parseSpareSubmitResult();
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                // A failed submit is only logged; no toast is shown and the screen stays open.
                Logger.e(response.getException(), "onFailed");
                break;
            default:
                break;
        }
    }

}
