/*
 * Bottom popup form for redeeming one points-priced goods item. The caller passes the item through
 * setIntegralsGoods, which also fixes goodsType, and then opens the window with showAtBottom,
 * which shows or hides the form rows for that type. The confirm view runs onBuy, which checks the
 * fields that type requires, asks for confirmation in an AlertDialog and, on submit, posts the
 * order; onSucceed opens the redemption list page when the status is 200. The region row opens a
 * separate SelectAddressPopup, whose listener stores the three region codes and whose dismissal
 * reopens this window.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.model.entity.mine.TosIntegralsGoods;
import com.melvolio.o2o.mvp.ui.activity.mine.MyBuyIntegralGoodsActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

/**
 * 兑换购物车
 */
public class BuyIntegralsGoodsPopWindow extends BasePopupWindow implements HttpListener<BaseEntity>, View.OnClickListener {

    /**
     * Form inputs; the parent view of each is the row that showAtBottom shows or hides.
     */
    private EditText et_buy_name;
    private EditText et_buy_phone;
    private TextView et_buy_province;
    private EditText et_buy_address;
    private EditText et_buy_remark;
    private TextView btn_sure;
    private SelectAddressPopup mLocationPopup;

    /**
     * Region codes from the last picker choice. They stay null until a region is picked, nothing
     * here clears them, and they are posted as they stand.
     */
    private String provinceCode;
    private String cityCode;
    private String areaCode;

    private TosIntegralsGoods integralsGoods;
    /**
     * Read from the goods in setIntegralsGoods and 0 until then; 0 needs the full delivery form, 2
     * skips the phone check, and any other value needs only the phone.
     */
    private int goodsType;

    public static BuyIntegralsGoodsPopWindow newInstance(Context context) {
        return new BuyIntegralsGoodsPopWindow(context);
    }

    /**
     * The superclass constructor inflates the layout into view, which initViews reads; the window
     * then spans the full width and builds the region picker once for reuse.
     */
    private BuyIntegralsGoodsPopWindow(Context context) {
        super(context, R.layout.popup_buy_integrals_goods);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setAnimationStyle();
        initViews();
        initLocationPopup();
    }

    /**
     * 设置动画效果
     */
    private void setAnimationStyle() {
        // 设置动画效果
        popupWindow.setAnimationStyle(R.style.popwin_anim_style_bottom);
    }

    @Override
    public void showAtBottom(View parent) {
        // Rows are set again on every show, so a type passed to setIntegralsGoods takes effect on
        // the next show. For type 0 all delivery rows show; for any other type the name, region
        // and address rows are gone, and the phone and remark rows always show.
        if (goodsType == 0) {
            ((View) et_buy_name.getParent()).setVisibility(View.VISIBLE);
            ((View) et_buy_phone.getParent()).setVisibility(View.VISIBLE);
            ((View) et_buy_province.getParent()).setVisibility(View.VISIBLE);
            ((View) et_buy_address.getParent()).setVisibility(View.VISIBLE);
        } else {
            ((View) et_buy_name.getParent()).setVisibility(View.GONE);
            ((View) et_buy_province.getParent()).setVisibility(View.GONE);
            ((View) et_buy_address.getParent()).setVisibility(View.GONE);
        }
        ((View) et_buy_phone.getParent()).setVisibility(View.VISIBLE);
        ((View) et_buy_remark.getParent()).setVisibility(View.VISIBLE);

        super.showAtBottom(parent);
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        et_buy_name = (EditText) view.findViewById(R.id.et_buy_name);
        et_buy_phone = (EditText) view.findViewById(R.id.et_buy_phone);
        et_buy_province = (TextView) view.findViewById(R.id.et_buy_province);
        et_buy_address = (EditText) view.findViewById(R.id.et_buy_address);
        et_buy_remark = (EditText) view.findViewById(R.id.et_buy_remark);
        btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        et_buy_province.setOnClickListener(this);

    }

    /**
     * Calls getGoodsType on the argument, so a null item throws; call this before showAtBottom so
     * the rows match the new type.
     */
    public void setIntegralsGoods(TosIntegralsGoods integralsGoods) {
        this.integralsGoods = integralsGoods;
        goodsType = integralsGoods.getGoodsType();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_sure:
                onBuy();
                break;
            case R.id.et_buy_province:
                showAddress();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first empty field with a toast. Example: type 1 with an
     * empty phone stops at the phone check, while type 2 passes with every field empty. The order
     * is sent only when the positive button is tapped.
     */
    public void onBuy() {
        hideSoftKeyboard(btn_sure);
        if (goodsType == 0 && et_buy_name.getText().toString().trim().length() == 0) {
            ToastUtils.showShortToast("请输入收货人姓名");
            return;
        }
        if (goodsType != 2 && et_buy_phone.getText().toString().trim().length() == 0) {
            ToastUtils.showShortToast("请输入手机号");
            return;
        }
        if (goodsType == 0 && et_buy_province.getText().toString().trim().length() == 0) {
            ToastUtils.showShortToast("请输入省市区");
            return;
        }
        if (goodsType == 0 && et_buy_address.getText().toString().trim().length() == 0) {
            ToastUtils.showShortToast("请输入详细地址");
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setTitle("提示");
        builder.setMessage("请确认您的信息，提交订单后平台将在3个工作日内发货，请耐心等待！");
        builder.setPositiveButton("提交", (dialog, which) -> {
            // Name and address are read even for types whose rows are hidden, so any text they
            // hold is sent.
            postCreateTosIntegralsOrder(et_buy_phone.getText().toString().trim(),
                    et_buy_name.getText().toString().trim(),
                    et_buy_address.getText().toString().trim(),
                    et_buy_remark.getText().toString().trim());
        });
        builder.setNegativeButton("取消", null);

        builder.show();
    }

    /**
     * 购买积分商品
     */
    private void postCreateTosIntegralsOrder(String mphone, String userName, String address, String remarks) {
        // goodsId and integrals are narrowed with intValue, so getId and getServerNeededIntegrals
        // must not return null.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postCreateTosIntegralsOrder(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", integralsGoods.getId().intValue());
        //所需积分
        request.add("integrals", integralsGoods.getServerNeededIntegrals().intValue());
        //联系电话
        request.add("mphone", mphone);
        //收货人姓名
        request.add("userName", userName);
        //省
        request.add("provinceCode", provinceCode);
        //市
        request.add("cityCode", cityCode);
        //区
        request.add("areaCode", areaCode);
        //详细地址
        request.add("address", address);

        request.add("remarks", remarks);

        // Request code 1 is what onSucceed and onFailed test for.
        this.doHttpRequest(1, request, false, false);
    }

    /**
     * With no network connection this shows a toast and sends nothing; otherwise the request is
     * queued on the shared CallServer with this window as the listener.
     */
    private void doHttpRequest(int what, Request request, boolean showDialog, boolean cancelAble) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        CallServer.getRequestInstance().addRequest(mActivity, what, request, this, showDialog, cancelAble, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        // A status other than the string 200 keeps the form open and shows the server's message.
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                //到“我的兑换”页面
                Navigation.isLoginAndGoPage(mActivity, MyBuyIntegralGoodsActivity.class);
                dismiss();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // Failures are only logged; the user sees no message and the form keeps its input.
            Logger.e(response.getException(), "onFailed");
        }
    }

    /**
     * This window closes before the picker opens, and the picker's dismiss listener reopens it, so
     * the two are not shown together.
     */
    private void showAddress() {
        hideSoftKeyboard(et_buy_province);
        popupWindow.dismiss();
        mLocationPopup.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void initLocationPopup() {
        mLocationPopup = new SelectAddressPopup(mActivity, R.layout.popup_select_address_2);

        mLocationPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean addressBean) {
                // The row shows the three names joined by slashes; names A, B and C give A/B/C.
                // The codes are kept separately for the order request.
                String address = addressBean.getProvName() + "/" + addressBean.getCityName() + "/" + addressBean.getAreaName();
                et_buy_province.setText(address);
                provinceCode = addressBean.getProvCode();
                cityCode = addressBean.getCityCode();
                areaCode = addressBean.getAreaCode();
            }
        });

        mLocationPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs whenever the picker closes, whether or not a region was picked, and reopens
                // this form on the activity's window; dimBackground(1f, 0.5f) is posted 200 ms
                // later.
                showAtBottom(mActivity.getWindow().getDecorView());
                et_buy_province.postDelayed(() -> dimBackground(1f, 0.5f), 200);
            }
        });
    }
}
