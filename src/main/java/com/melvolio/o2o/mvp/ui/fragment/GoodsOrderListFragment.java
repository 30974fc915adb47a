/*
 * The order list is requested in onStart with code 1 and rebuilt in onSucceed. Each row's action
 * button posts actionRequest with code 2, and a successful action triggers a fresh list request,
 * so rows always reload from the server after a change. statusName, actionName and actionRequest
 * are static and depend only on the order and the current user. actionRequest falls back to
 * confirm-receipt for every status other than -1 and 1, so it is meant only for orders where
 * actionName returned a label.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseFragment;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品订单：订单编号、商品名、金额和状态，买家可取消待支付的订单、删除已取消的订单、确认收货；点一行打开订单详情。
 */
public class GoodsOrderListFragment extends BaseFragment {
    /**
     * Shared with the adapter. It is cleared and refilled in place, never replaced, so the adapter
     * keeps showing the current contents.
     */
    private List<TosGoodsOrder> mList = new ArrayList<>();
    private BaseQuickAdapter<TosGoodsOrder> mAdapter;

    public static GoodsOrderListFragment newInstance() {
        return new GoodsOrderListFragment();
    }

    /**
     * Protected, so a subclass can swap the list endpoint while keeping the rows and actions.
     */
    protected String getListUrl() {
        return TosUrls.getInstance().getQueryOrderList();
    }

    /**
     * 订单状态的文字
     */
    public static String statusName(int orderStatus) {
        // Unknown codes, such as 0 or 5, give an empty label rather than an error.
        switch (orderStatus) {
            case -1:
                return "已取消";
            case 1:
                return "待支付";
            case 2:
                return "待发货";
            case 3:
                return "待收货";
            case 4:
                return "已完成";
            default:
                return "";
        }
    }

    /**
     * 买家在订单当前状态能做的事：待支付可取消，已取消可删除，待收货可确认收货；没有时为null
     */
    public static String actionName(TosGoodsOrder order) {
        // Orders not placed by the logged-in user get no action, whatever their status.
        if (order.getUserId() != TosUserInfo.getInstance().getId()) {
            return null;
        }
        switch (order.getOrderStatus()) {
            case -1:
                return "删除订单";
            case 1:
                return "取消订单";
            case 3:
                return "确认收货";
            default:
                return null;
        }
    }

    /**
     * actionName的请求
     */
    public static BaseRequest<BaseEntity> actionRequest(TosGoodsOrder order) {
        // Status -1 maps to delete, 1 to cancel, and every other status to confirm receipt; for
        // example, status 3 posts to postConfirmReceipt.
        String url = order.getOrderStatus() == -1 ? TosUrls.getInstance().postDeletedOrder()
                : order.getOrderStatus() == 1 ? TosUrls.getInstance().postCancelOrder() : TosUrls.getInstance().postConfirmReceipt();
        BaseRequest<BaseEntity> request = new BaseRequest<>(url, RequestMethod.POST, BaseEntity.class);
        // The server identifies the order by its id, not by its order number.
        request.add("orderId", order.getId());
        return request;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        mAdapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_goods_order, mList) {
            @Override
            protected void convert(BaseViewHolder helper, final TosGoodsOrder item) {
                // Falls back to the order number when the order has no goods attached.
                helper.setText(R.id.tv_title, item.getOrderGoods() == null ? item.getOrderSn() : item.getOrderGoods().getGoodsName());
                // An order number X with payment 99 shows as "X  ¥99".
                helper.setText(R.id.tv_content, item.getOrderSn() + "  ¥" + item.getPayment());
                helper.setText(R.id.tv_order_status, statusName(item.getOrderStatus()));
                String action = actionName(item);
                // Visibility and text are both set on every bind, because recycled rows must lose
                // a button that an earlier order had.
                helper.setVisible(R.id.tv_order_action, action != null);
                helper.setText(R.id.tv_order_action, action == null ? "" : action);
                // A new listener is attached on each bind so it captures this row's order.
                helper.setOnClickListener(R.id.tv_order_action, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Code 2 marks an action result; on success the whole list is reloaded
                        // instead of the row being edited.
                        doHttpRequest(2, actionRequest(item), false, false);
                    }
                });
            }
        };
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes mList, the same list the adapter displays, and the order id is
                // passed to the detail page.
                Navigation.goGoodsOrderDetail(getActivity(), mList.get(position).getId());
            }
        });
        recyclerView.setAdapter(mAdapter);
        return recyclerView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so coming back from the detail page refreshes the list.
        requestList();
    }

    private void requestList() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(getListUrl(), RequestMethod.GET, BaseEntity.class);
        // Only page 1 is requested; this fragment does no paging.
        request.add("pageIndex", 1);
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // A status other than "200" shows the server message for either code and leaves the list
        // as it was.
        if (!"200".equals(entity.status)) {
            ToastUtils.showShortToast(entity.message);
        } else if (what == 1) {
            mList.clear();
            // entity.data is written back to JSON and parsed as a TosGoodsOrder list, whatever
            // type the generic parse produced.
            mList.addAll(JSON.parseArray(JSON.toJSONString(entity.data), TosGoodsOrder.class));
            mAdapter.notifyDataSetChanged();
        } else {
            // Any other code is an action result; reloading picks up the changed status or the
            // removed order.
            requestList();
        }
    }
}
