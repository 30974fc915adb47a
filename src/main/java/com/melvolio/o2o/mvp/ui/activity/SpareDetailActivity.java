/*
 * Shows one spare-part order's details, fetched by the spare id from the intent, with copy buttons
 * for the order, spare and tracking numbers and links to the verify, record and return pages. The
 * detail request is sent once from onCreate with code 1, and onSucceed parses the reply into
 * mDetailBean and fills the text views. Every click except back reads mDetailBean, so onClick
 * ignores those clicks until a detail has loaded.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.SpareDetailBean;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 备件详情页面
 */
public class SpareDetailActivity extends BaseActivity {

    @BindView(R.id.tv_order)//订单号
    TextView tv_order;
    @BindView(R.id.tv_order_copy)//复制订单号
    TextView tv_order_copy;
    @BindView(R.id.tv_spare)//备件单号
    TextView tv_spare;
    @BindView(R.id.tv_spare_copy)//复制备件单号
    TextView tv_spare_copy;
    @BindView(R.id.tv_forms)//状态
    TextView tv_forms;
    @BindView(R.id.tv_times)//下单时间
    TextView tv_times;
    @BindView(R.id.tv_name)//收件人
    TextView tv_name;
    @BindView(R.id.tv_numb)//手机号码
    TextView tv_numb;
    @BindView(R.id.tv_area)//区域
    TextView tv_area;
    @BindView(R.id.tv_site)//收件地址
    TextView tv_site;
    @BindView(R.id.tv_units)//快递公司
    TextView tv_units;
    @BindView(R.id.tv_fedex)//快递号
    TextView tv_fedex;
    @BindView(R.id.tv_fedex_copy)//复制快递号
    TextView tv_fedex_copy;
    @BindView(R.id.tv_type)//备件类型
    TextView tv_type;
    @BindView(R.id.tv_spec)//规格型号
    TextView tv_spec;
    @BindView(R.id.tv_mark)//备注
    TextView tv_mark;
    @BindView(R.id.tv_verify)//查件
    TextView tv_verify;
    @BindView(R.id.ll_verify)//查件结果
    LinearLayout ll_verify;
    @BindView(R.id.tv_return)
    TextView tv_return;//退件
    @BindView(R.id.tv_checks)//查件记录
    TextView tv_checks;
    /**
     * Stays 0 when the intent lacks the extra.
     */
    private int mSpareId;//备件单id
    /**
     * Null until the first successful parse; a later reply with no bean keeps the last value.
     */
    private SpareDetailBean mDetailBean;//备件单详情

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_spare_detail);
        initView();
        initData();
        initListener();
        //备件请求
        getSpareDetailRequest(mSpareId);
    }

    private void initListener() {
        tv_order_copy.setOnClickListener(this);
        tv_spare_copy.setOnClickListener(this);
        tv_fedex_copy.setOnClickListener(this);
        tv_verify.setOnClickListener(this);
        tv_return.setOnClickListener(this);
        tv_checks.setOnClickListener(this);
    }

    private void initData() {
        if (getIntent() != null) {
            mSpareId = getIntent().getIntExtra("spareId", 0);
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // The title bar sends its left-image clicks to this activity's onClick.
        CommonTitleLayout titleLayout = new CommonTitleLayout(this);
        titleLayout.setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("备件详情");
    }

    @Override
    public void onClick(View view) {
        // This guard keeps the copy and navigation clicks from reading a null mDetailBean while
        // the request is pending or has failed, while back still works.
        if (view.getId() != R.id.iv_left && mDetailBean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.tv_order_copy://订单号复制
                ClipboardUtils.copyText(mDetailBean.getOrderSn());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_spare_copy://备件单复制
                ClipboardUtils.copyText(mDetailBean.getSpareSn());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_fedex_copy://快递单复制
                ClipboardUtils.copyText(mDetailBean.getExpress());
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_verify://查件
                Navigation.goSpareVerifyPage(mContext, mDetailBean.getSpareSn());
                break;
            case R.id.tv_checks://查件记录
                Navigation.goSpareGatherPage(mContext, mDetailBean.getSpareSn());
                break;
            case R.id.tv_return://退件
                // The return page gets the whole detail bean along with its order id and order
                // number.
                Navigation.goSpareReturnPage(mContext, mDetailBean.getOrderId(), mDetailBean.getOrderSn(), mDetailBean);
                break;
            default:
                break;
        }
    }


    /**
     * 备件请求-1
     */
    private void getSpareDetailRequest(int spareOrderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSpareDetailUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("spareOrderId", spareOrderId);
        // Code 1 ties this request to the matching branches in onSucceed and onFailed.
        doHttpRequest(1, request, false, false);
    }

    private void parseSpareDetailResult(BaseEntity baseEntity) {
        // Converts the untyped data to a SpareDetailBean through a JSON text round-trip.
        SpareDetailBean bean = JSON.parseObject(JSON.toJSONString(baseEntity.data), SpareDetailBean.class);
        if (bean != null) {
            mDetailBean = bean;
        }
        // A null bean leaves both the stored detail and the shown fields unchanged.
        if (bean != null) {
            tv_order.setText(bean.getOrderSn());
            tv_spare.setText(bean.getSpareSn());
            tv_forms.setText(bean.getStatusName());
            tv_times.setText(bean.getCreateTime());
            tv_name.setText(bean.getName());
            tv_numb.setText(bean.getMobile());
            tv_area.setText(bean.getDistrict());
            tv_site.setText(bean.getAddress());
            tv_units.setText(bean.getExpressName());
            tv_fedex.setText(bean.getExpress());
            tv_type.setText(bean.getTypeName());
            tv_spec.setText(bean.getIntro());
            tv_mark.setText(bean.getRemark());
            // The status decides which verify control shows: "spareShipping" shows the verify
            // button, "spareAccept" shows the result layout, and any other value hides both; for
            // example a bean with status "spareAccept" hides tv_verify and shows ll_verify.
            if (bean.getStatus().equals("spareShipping")) {
                tv_verify.setVisibility(View.VISIBLE);
                ll_verify.setVisibility(View.GONE);
            } else if (bean.getStatus().equals("spareAccept")) {
                tv_verify.setVisibility(View.GONE);
                ll_verify.setVisibility(View.VISIBLE);
            } else {
                tv_verify.setVisibility(View.GONE);
                ll_verify.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) {
            // A null or non-"200" status shows the server message as a toast.
            if ("200".equals(baseEntity.status)) {
                parseSpareDetailResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // Failures are only logged; if no detail ever loaded, mDetailBean stays null and
            // non-back clicks keep being ignored.
            Logger.e(response.getException(), "onFailed");
        }
    }

}
