/*
 * Shows an order's on-site service flow as a pull-to-refresh list of process-confirmation entries
 * plus a tip line, with header buttons that open a group chat or offer a customer-service call.
 * The order id and confirm type come from the launching intent, and both the list and the tip are
 * fetched again on every resume and every pull. Each request goes through doHttpRequest with a
 * numeric code (1 confirm list, 2 process tip, 3 group chat id, 4 service phone), and onSucceed
 * and onFailed branch on that same code to pick the handler. mList is shared with the adapter, so
 * the parser changes it in place and then notifies.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.SiteWorkAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 现场服务流程管理页面
 */
@Deprecated
public class SiteWorkActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;//返回
    @BindView(R.id.iv_chat)
    ImageView iv_chat;//群
    @BindView(R.id.iv_call)
    ImageView iv_call;//客服
    @BindView(R.id.tv_process)
    TextView tv_process;
    @BindView(R.id.sr_work)
    SmartRefreshLayout sr_work;
    @BindView(R.id.rv_work)
    RecyclerView rv_work;
    /**
     * Set to this activity in initView; initData needs it to be set already when it builds the
     * layout manager.
     */
    private Context mContext;
    private SiteWorkAdapter mAdapter;
    /**
     * The same list instance is handed to the adapter and is only cleared and refilled, never
     * replaced, so the adapter always sees current data.
     */
    private List<OrderConfirmBean> mList;//流程确认
    /**
     * Created once in initView and reconfigured on each successful phone lookup.
     */
    private TosPopupDialog mCallDialog;//拨打客服
    /**
     * Both ids stay 0 when the intent lacks the extra.
     */
    private int mOrderId;//订单id
    private int mConfirmType;//客制化流程类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_site_work);
        // Order matters: initView binds the views and sets mContext before initData uses rv_work
        // and mContext, and initListener needs the bound views.
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate still loads on first show, since onResume follows
        // onCreate, and reloads whenever the user comes back to the page.
        getOrderConfirmRequest(mOrderId, mConfirmType);
        getOrderProcessRequest(mOrderId, mConfirmType);
    }

    private void initListener() {
        //返回
        iv_left.setOnClickListener(this);
        //群聊
        iv_chat.setOnClickListener(this);
        //拨打客服
        iv_call.setOnClickListener(this);
        sr_work.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull sends both requests again, but only the code-1 reply ends the refresh
                // animation.
                getOrderConfirmRequest(mOrderId, mConfirmType);
                getOrderProcessRequest(mOrderId, mConfirmType);
            }
        });
        // Load-more is turned off because each fetch replaces the whole list.
        sr_work.setEnableLoadMore(false);
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mConfirmType = getIntent().getIntExtra("confirmType", 0);
        }
        mList = new ArrayList<>();
        // The adapter takes the order id at construction, so it is built only after mOrderId has
        // been read from the intent.
        mAdapter = new SiteWorkAdapter(mOrderId, mList);
        rv_work.setAdapter(mAdapter);
        rv_work.setLayoutManager(new LinearLayoutManager(mContext));
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        mCallDialog = TosPopupDialog.newInstance(mContext);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left://返回
                finish();
                break;
            case R.id.iv_chat://群聊
                getGroupChatIdRequest(mOrderId);
                break;
            case R.id.iv_call://客服
                getContactServiceRequest(mOrderId);
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单流程确认信息
     */
    private void getOrderConfirmRequest(int orderId, int customProcessType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderConfirmUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("customProcessType", customProcessType);
        // Code 1 routes the reply to parseOrderConfirmResult through onSucceed.
        doHttpRequest(1, request, false, false);
    }

    private void parseOrderConfirmResult(BaseEntity baseEntity) {
        // The untyped data goes through JSON text and back to get typed beans; a null parse result
        // leaves the list empty after the clear.
        List<OrderConfirmBean> orderConfirmList = JSON.parseArray(JSON.toJSONString(baseEntity.data), OrderConfirmBean.class);
        mList.clear();
        if (orderConfirmList != null) {
            mList.addAll(orderConfirmList);
        }
        mAdapter.notifyDataSetChanged();
        Log.d("Logger", "parseOrderConfirmResult.mList: " + mList.size());
    }

    /**
     * 获取订单流程跟进数据
     */
    private void getOrderProcessRequest(int orderId, int customProcessType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderProcessUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("customProcessType", customProcessType);
        doHttpRequest(2, request, false, false);
    }

    private void parseOrderProcessResult(BaseEntity baseEntity) {
        // The same JSON text round-trip gives a JSONObject view of the data.
        JSONObject dataObject = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        if (dataObject != null) {
            String tip = dataObject.getString("tip");
            // The tip is shown only when non-empty; with non-null data but an empty or missing
            // tip, the view keeps its previous visibility and text, and only a null object hides
            // it.
            if (tip != null && tip.length() > 0) {
                tv_process.setVisibility(View.VISIBLE);
                tv_process.setText(tip);
            }
            Log.d("Logger", "parseOrderProcessResult.dataObject: " + dataObject.toString());
        } else {
            tv_process.setVisibility(View.GONE);
        }
    }

    /**
     * 拉群
     */
    private void getGroupChatIdRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGroupChatIdUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(3, request, false, false);
    }

    private void parseGroupChatIdResult(BaseEntity baseEntity) {
        // The data is passed on as a string id for the chat page; null data means there is no
        // group, reported by a toast.
        if (baseEntity.data != null) {
            String houseId = baseEntity.data.toString();
            Navigation.goGroupChatPage(mContext, 2, houseId, true);
        } else {
            ToastUtils.showShortToast("暂无群组");
        }
    }

    /**
     * 拨打客服
     */
    private void getContactServiceRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getContactServiceUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(4, request, false, false);
    }

    private void parseContactServiceResult(BaseEntity baseEntity) {
        if (baseEntity.data != null) {
            String phone = baseEntity.data.toString();
            // The phone string is captured by the dial listener, so the right button dials the
            // number from this reply; the left button gets no listener of its own.
            mCallDialog.setTitle("联系客服")
                    .setMsg(phone)
                    .setRightButton("拨打", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goSystemPhonePage(mContext, phone);
                        }
                    })
                    .setLeftButton("取消", null)
                    .showAtCenter(getWindow().getDecorView());
        } else {
            ToastUtils.showShortToast("暂无客服");
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        // Status is compared with "200" on the left, so a null status falls to the toast branch;
        // code 1 ends the pull-refresh before the status check so the spinner stops on any reply.
        if (what == 1) {
            sr_work.finishRefresh();
            if ("200".equals(baseEntity.status)) {
                parseOrderConfirmResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                parseOrderProcessResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseGroupChatIdResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 4) {
            if ("200".equals(baseEntity.status)) {
                parseContactServiceResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // A failed list request also ends the refresh, while the other codes only log.
            sr_work.finishRefresh();
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        }
    }

}
