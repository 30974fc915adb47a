/*
 * Lets the user complete the shop address. The current address is fetched on open and shown as
 * text. A region is picked in SelectAddressPopup, and an exact point is picked on a map screen
 * opened for result with code 1001. Both picks set isChanged and fill the beans below, and confirm
 * posts them in one save request. Requests carry tag 1 for the query and tag 2 for the save, and
 * onSucceed and onFailed branch on that tag; a successful save shows a toast and closes the
 * screen.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.MapLocationBean;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.ui.popwindow.SelectAddressPopup;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class CompleteAddressActivity extends BaseActivity {


    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private Context mContext;
    /**
     * Set by either picker; confirm refuses to submit while it is false.
     */
    private boolean isChanged;
    /**
     * Region chosen in the popup; it starts as an empty bean so that its checks in onClick have an
     * object before any selection.
     */
    private SelectAddressBean mAddressBean;
    private SelectAddressPopup mAddressPopup;
    /**
     * Map point returned from the location screen; it is replaced by the bean in the result
     * intent.
     */
    private MapLocationBean mLocationBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_address);

        initView();
        initData();
        initListener();

        // Fetches the stored address once per creation; the reply lands in onSucceed with tag 1.
        getQueryAddressRequest();
    }

    private void initListener() {
        tv_address.setOnClickListener(this);
        tv_location.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

        // The popup uses layout popup_select_address_2 and reports each pick through the listener
        // below.
        mAddressPopup = new SelectAddressPopup(mContext, R.layout.popup_select_address_2);
        mAddressPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean mAddressBean) {
                // The callback bean replaces the field outright, and its toString is shown as the
                // address text.
                isChanged = true;
                CompleteAddressActivity.this.mAddressBean = mAddressBean;
                tv_address.setText(CompleteAddressActivity.this.mAddressBean.toString());
                TosUtils.setTextColor(mContext,tv_address,R.color.color_333333);
            }
        });
    }

    private void initData() {
        mAddressBean = new SelectAddressBean();
        mLocationBean = new MapLocationBean();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("完善店铺地址");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_address:
                mAddressPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_location:
                // The map screen needs a city, so it opens only after a region with a city name
                // has been chosen.
                if (mAddressBean.getCityName()!=null) {
                    Navigation.goMapLocationPageForResult(this, 1001, mAddressBean.getCityName());
                }else {
                    ToastUtils.showShortToast("请先选择店铺地址");
                }
                break;
            case R.id.tv_confirm:
                // Checks run in the order changed, region, map point; the first failing one shows
                // a toast and nothing is sent.
                if (!isChanged) {
                    ToastUtils.showShortToast("请修改后再提交");
                    return;
                }
                if (!mAddressBean.isSelected()) {
                    ToastUtils.showShortToast("请选择店铺地址");
                    return;
                }
                if (!mLocationBean.isSelected()) {
                    ToastUtils.showShortToast("请选择详细地址");
                    return;
                }
                postSaveAddressRequest(mAddressBean, mLocationBean);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, which leaves the previous location untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    isChanged = true;
                    // The map screen returns its pick as a Serializable under the key
                    // mapLocationBean.
                    mLocationBean = (MapLocationBean)data.getSerializableExtra("mapLocationBean");
                    tv_location.setText(mLocationBean.getAddress());
                    TosUtils.setTextColor(mContext,tv_location,R.color.color_333333);
                    break;
            }
        }
    }

    /**
     * 查询店铺地址信息
     */
    private void getQueryAddressRequest() {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().getQueryAddressUrl(), RequestMethod.GET, BaseEntity.class);

        doHttpRequest(1, request, false, false);
    }

    /**
     * 查询店铺地址信息--结果解析
     */
    private void parseQueryAddressResult(BaseEntity result) {
        // result.data is serialized back to JSON and read as an object, and nothing changes when
        // that yields null. Its location and address strings are shown only as text and do not
        // fill the beans.
        JSONObject object = JSON.parseObject(JSON.toJSONString(result.data));
        if (object != null) {
            tv_address.setText(object.getString("location"));
            tv_location.setText(object.getString("address"));
        }
    }

    /**
     * 保存地址
     */
    private void postSaveAddressRequest(SelectAddressBean mAddressBean, MapLocationBean mLocationBean) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postSaveAddressUrl(), RequestMethod.POST, BaseEntity.class);
        // type is always 1; the rest carries region codes and names plus the map point's latitude,
        // longitude and address.
        request.add("type", 1);
        request.add("provinceCode", mAddressBean.getProvCode());
        request.add("provinceName", mAddressBean.getProvName());
        request.add("cityCode", mAddressBean.getCityCode());
        request.add("cityName", mAddressBean.getCityName());
        request.add("areaCode", mAddressBean.getAreaCode());
        request.add("areaName", mAddressBean.getAreaName());
        request.add("latitude", mLocationBean.getLatitude());
        request.add("longitude", mLocationBean.getLongitude());
        request.add("address", mLocationBean.getAddress());

        // Tag 2 routes the answer to the save branch of onSucceed and onFailed.
        doHttpRequest(2, request, false, false);
    }

    /**
     * 保存地址--结果解析
     */
    private void parseSaveAddressResult() {
        ToastUtils.showShortToast("保存成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        if (what == 1) {
            // The status string 200 means success for both requests; other statuses show the
            // server message.
            if ("200".equals(result.status)) {
                parseQueryAddressResult(result);
            } else {
                ToastUtils.showShortToast(result.message);
            }
        } else if (what == 2) {
            if ("200".equals(result.status)) {
                parseSaveAddressResult();
            } else {
                ToastUtils.showShortToast(result.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Failures of either request are only logged, and the user gets no toast.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }


}
