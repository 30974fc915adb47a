/*
 * Shows one pull-to-refresh list of orders, filtered by order type, goods type and order status
 * type, and passes the user's actions on it to the injected presenter. The type values travel
 * through the fragment arguments so that initData can restore them before it asks the presenter
 * for the first load. The presenter answers through the view callbacks: it hands back the adapter,
 * toggles the refresh spinner and the touch-block flag, or asks for a confirm dialog. Confirming
 * that dialog calls back into the presenter to delete or cancel the order.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.order.DaggerOrderCommonComponent;
import com.melvolio.o2o.di.module.order.OrderCommonModule;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.presenter.order.OrderCommonPresenter;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.dialog.NewCommonDialog;

/**
 * 公共订单Fragment
 */
public class OrderCommonFragment extends WEFragment<OrderCommonPresenter> implements OrderCommonContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.ll_empty)
    View llEmpty;

    // 订单类型
    private int type;
    // 商品类型
    private int goodsType;
    /**
     * Third filter value. It is 0 when the fragment is built by the two-argument constructor.
     */
    private int orderStatusType;
    // 刷新中时拦截列表的触摸事件
    private boolean mIsRefreshing = false;

    /**
     * The system uses this constructor when it re-creates the fragment. type, goodsType and
     * orderStatusType then come back from the arguments that the other constructors set.
     */
    public OrderCommonFragment() {

    }

    /**
     * For Common OrderList
     *
     * @param type      订单类型
     * @param goodsType 商品类型
     */
    @SuppressLint("ValidFragment")
    public OrderCommonFragment(int type, int goodsType) {
        super();
        this.type = type;
        this.goodsType = goodsType;
        this.orderStatusType = 0;
        // Copies the values into the arguments as well, because only the arguments survive a
        // re-creation through the no-argument constructor.
        setTypeArguments(type, goodsType, 0);
        Log.i("Logger", "OrderCommonFragment.orderType: " + type);
        Log.i("Logger", "OrderCommonFragment.goodsType: " + goodsType);
    }

    /**
     * For Operate OrderList
     *
     * @param type            订单类型
     * @param goodsType       商品类型
     * @param orderStatusType 订单状态类型
     */
    @SuppressLint("ValidFragment")
    public OrderCommonFragment(int type, int goodsType, int orderStatusType) {
        super();
        this.type = type;
        this.goodsType = goodsType;
        this.orderStatusType = orderStatusType;
        setTypeArguments(type, goodsType, orderStatusType);
        Log.i("Logger", "OrderCommonFragment.orderType: " + type);
        Log.i("Logger", "OrderCommonFragment.goodsType: " + goodsType);
        Log.i("Logger", "OrderCommonFragment.orderStatusType: " + orderStatusType);
    }

    /**
     * Replaces any earlier arguments with a new Bundle that holds all three keys initData reads
     * back.
     */
    private void setTypeArguments(int type, int goodsType, int orderStatusType) {
        Bundle arguments = new Bundle();
        arguments.putInt("type", type);
        arguments.putInt("goodsType", goodsType);
        arguments.putInt("orderStatusType", orderStatusType);
        setArguments(arguments);
    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component around this fragment through OrderCommonModule and injects
        // it, which supplies the mPresenter used by every presenter call below.
        DaggerOrderCommonComponent.builder().appComponent(appComponent).orderCommonModule(new OrderCommonModule(this)).build().inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.frag_order_common, null, false);
    }

    @Override
    protected void initData() {
        // Reads the types back so that a re-created fragment gets the same filters. Without
        // arguments the fields keep their current values, and a missing key reads as 0.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
            goodsType = getArguments().getInt("goodsType");
            orderStatusType = getArguments().getInt("orderStatusType");
        }
        // Starts with the list visible and the empty view hidden. The adapter's own empty view
        // covers the case where there are no orders.
        llEmpty.setVisibility(View.GONE);
        swipeRefresh.setVisibility(View.VISIBLE);
        // The last argument is true both here and in onRefresh, so the first load and a
        // pull-to-refresh make the same request.
        mPresenter.getOrderCommons(type, goodsType, orderStatusType, true);
    }

    /**
     * Called from setAdapter, so the refresh listener, layout manager and touch listener are set
     * again each time the presenter hands over an adapter.
     */
    private void initRecycleView() {
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes the event, so scrolls and taps on the list are ignored
                // while the presenter reports that a refresh is in progress.
                return mIsRefreshing;
            }
        });
    }

    @OnClick(R.id.go_splash)
    public void onViewClicked() {
        Navigation.goPage(getActivity(), LoginActivity.class);
    }

    @Override
    public void onRefresh() {
        mPresenter.getOrderCommons(type, goodsType, orderStatusType, true);
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // The empty view takes its layout params from the list's parent but is not attached to it.
        // The adapter shows it when it has no items.
        View emptyView = getLayoutInflater(getArguments()).inflate(R.layout.layout_order_empty, (ViewGroup) recyclerView.getParent(), false);
        adapter.setEmptyView(emptyView);
        initRecycleView();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void getDialog(int orderId, boolean isDelete) {
        // The presenter asks for a confirmation. The dialog text and the action taken on confirm
        // depend on isDelete.
        commonDialog(orderId, isDelete);
    }

    @Override
    public void notifition(boolean mIsRefreshing) {
        // Read by the list's touch listener on every touch event.
        this.mIsRefreshing = mIsRefreshing;
    }

    @Override
    public void showLoading() {
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    /**
     * Opens a two-button confirm dialog for one order. The negative button only closes it. The
     * positive button asks the presenter to delete the order when isDelete is true, or to cancel
     * it otherwise, and then closes the dialog. The parameters are final so that the click
     * listeners can capture them.
     */
    private void commonDialog(final int orderId, final boolean isDelete) {
        final NewCommonDialog newCommonDialog = new NewCommonDialog(getActivity());
        TextView dialogContent = newCommonDialog.getDialogContent();
        if (isDelete) {
            dialogContent.setText("确定删除该订单吗？");
        } else {
            dialogContent.setText("确定取消该订单吗？");
        }
        newCommonDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isDelete) {
                    mPresenter.deleteOrder(orderId);
                } else {
                    mPresenter.cancelOrder(orderId);
                }
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 10010 makes the presenter refresh its data.
        // Any other result is passed to the superclass and ignored here.
        if (resultCode == Activity.RESULT_OK && requestCode == 10010) {
            mPresenter.notifyDataSetChanged();
        }
    }
}
