/*
 * Backs a paged list of orders: it builds the list adapter, loads pages of ten orders from the
 * model, and handles taps on each row's two action buttons. The filters from the last
 * getOrderCommons call (type, goodsType, orderStatus) are stored in fields. Load-more, the refresh
 * after a cancel or delete, and the event-bus refresh all reuse them. convert picks each row's
 * button labels and visibility from the stored type and the order's status, cancel status and
 * goods type. A button tap first fetches the order's current status from the server, and the
 * matching action runs only if that status still equals the status in the local list.
 */
package com.melvolio.o2o.mvp.presenter.order;

import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding.view.RxView;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.order.OrderCommonListChangeEvent;
import com.melvolio.o2o.mvp.contract.order.OrderCommonContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.order.OrderGoodsDetail;
import com.melvolio.o2o.mvp.ui.dialog.ConfirmGetGoodsDialog;
import com.melvolio.o2o.mvp.ui.dialog.NewCommonDialog;
import com.melvolio.o2o.mvp.ui.dialog.RefundMoneyDialog;
import com.melvolio.o2o.mvp.ui.viewhelper.OrderItemViewHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.Subscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@FragmentScope
public class OrderCommonPresenter extends BasePresenter<OrderCommonContract.Model, OrderCommonContract.View> {
    /**
     * Stored list filter; 0 selects the first button table in convert and the first action set in
     * getOrderDetailInfo, and any other value selects the second; it is also passed to the order
     * detail page.
     */
    private int type;
    private int orderStatus;
    /**
     * Stored list filter, not the goods type of one order; when type is not 0 and this is 22,
     * convert hides both buttons on every row.
     */
    private int goodsType;
    private int goodsStatus;
    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    private final WEApplication wEApplication;
    private final ImageLoader imageLoader;
    /**
     * Backed by orderList itself, so clearing or appending to orderList changes the rows shown
     * once the adapter is notified.
     */
    private final BaseQuickAdapter<TosGoodsOrder> adapter;
    private List<TosGoodsOrder> orderList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on a refresh and increased only after a full page of 10
     * comes back.
     */
    private int pageIndex = 1;
    /**
     * The order whose button was tapped last; it is set before the status check and later stored
     * app-wide before the upload page opens.
     */
    private TosGoodsOrder mOrder;

    @Inject
    public OrderCommonPresenter(OrderCommonContract.Model model, OrderCommonContract.View rootView
            , AppManager appManager
            , Application application
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

        // The cast needs the injected Application to be a WEApplication, or construction throws
        // ClassCastException.
        wEApplication = (WEApplication) mApplication;
        imageLoader = wEApplication.getAppComponent().imageLoader();
        // One helper is shared by every row binding; it fills the fields that do not depend on the
        // button rules below.
        final OrderItemViewHelper helper = new OrderItemViewHelper(wEApplication);

        adapter = new BaseQuickAdapter<TosGoodsOrder>(R.layout.item_order_style_1, orderList) {
            @Override
            protected void convert(final BaseViewHolder holder, final TosGoodsOrder order) {
                TextView tv_order_created_time = holder.getView(R.id.tv_order_created_time);
                TextView tv_order_read_price = holder.getView(R.id.tv_order_read_price);
                TextView tv_order_read_price_right = holder.getView(R.id.tv_order_read_price_right);
                final TextView tv_order_to_pay = holder.getView(R.id.tv_order_to_pay);
                TextView tv_order_second_status = holder.getView(R.id.tv_order_second_status);
                // Both buttons start hidden because rows are recycled, so a status that no case
                // below handles leaves them hidden instead of keeping a previous order's buttons.
                tv_order_second_status.setVisibility(View.GONE);
                tv_order_to_pay.setVisibility(View.GONE);
                helper.updateView(holder, order);

                // The returned value is discarded; the call has no effect on this row.
                order.getOrderGoodsDetail();
                tv_order_read_price.setText(order.getTotalAmount() + "");
                // A positive shipping price adds a "(运费N)" note, e.g. 8 gives "(运费8)". Otherwise
                // the note is blanked and made INVISIBLE, not GONE, so it keeps its layout space.
                if (order.getShippingPrice() > 0) {
                    holder.setText(R.id.tv_order_read_price_right, "(运费" + order.getShippingPrice() + ")");
                    tv_order_read_price_right.setVisibility(View.VISIBLE);
                } else {
                    tv_order_read_price_right.setText("");
                    tv_order_read_price_right.setVisibility(View.INVISIBLE);
                }
                // The active style is restored on every bind because some cases below switch to
                // the inactive background and grey text, and a recycled row would keep it.
                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_activation_btn_bg);
                tv_order_to_pay.setTextColor(0xff198BE5);
                // Type 0 button table. For example, status 3 with cancel status 1 shows "确定收货" on
                // the main button and "申请退款" on the second; status 1 and 8 show "去支付" with a "取消"
                // second button.
                if (type == 0) {
                    switch (order.getOrderStatus()) {
                        case -1:
                            tv_order_second_status.setVisibility(View.GONE);
                            tv_order_to_pay.setVisibility(View.VISIBLE);
                            tv_order_to_pay.setText("删除");
                            tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                            tv_order_to_pay.setTextColor(0xff656565);
                            break;
                        case 1:
                            tv_order_to_pay.setText("去支付");
                            tv_order_second_status.setVisibility(View.VISIBLE);
                            tv_order_to_pay.setVisibility(View.VISIBLE);
                            tv_order_second_status.setText("取消");
                            break;
                        case 2:
                            // Cancel status 3 hides both buttons and 1 or 2 shows an inactive
                            // refund button; 4 and any other value leave both buttons hidden from
                            // the reset above.
                            if (order.getCancelStatus() == 3) {
                                tv_order_to_pay.setText("查看");
                                tv_order_to_pay.setVisibility(View.GONE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                            } else if (order.getCancelStatus() == 1) {
                                tv_order_to_pay.setText("申请退款");
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                            } else if (order.getCancelStatus() == 2) {
                                tv_order_to_pay.setText("申请退款");
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                            } else if (order.getCancelStatus() == 4) {
                            }

                            break;
                        case 3:
                            if (order.getCancelStatus() == 3) {
                                tv_order_to_pay.setText("查看");
                                tv_order_to_pay.setVisibility(View.GONE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                            } else if (order.getCancelStatus() == 1) {
                                tv_order_second_status.setVisibility(View.VISIBLE);
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_to_pay.setText("确定收货");
                                tv_order_second_status.setText("申请退款");
                            } else if (order.getCancelStatus() == 2) {
                                tv_order_second_status.setVisibility(View.VISIBLE);
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_to_pay.setText("确定收货");
                                tv_order_second_status.setText("申请退款");
                            }else if (order.getCancelStatus() == 4) {
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setVisibility(View.GONE);
                            }
                            break;
                        case 4:
                            // Only an order with goods type 3 gets "确定完成"; every other goods type
                            // gets "评价" on the same main button.
                            if (order.getGoodsType() == 3) {
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setText("确定完成");
                            } else {
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setText("评价");
                            }
                            break;
                        case 5:
                            tv_order_to_pay.setVisibility(View.GONE);
                            tv_order_second_status.setVisibility(View.GONE);
                            break;
                        case 6:
                            tv_order_to_pay.setVisibility(View.GONE);
                            tv_order_second_status.setVisibility(View.GONE);
                            break;
                        case 7:
                            tv_order_second_status.setVisibility(View.GONE);
                            tv_order_to_pay.setVisibility(View.VISIBLE);
                            tv_order_to_pay.setText("取消");
                            tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                            tv_order_to_pay.setTextColor(0xff656565);
                            break;
                        case 8:
                            tv_order_to_pay.setVisibility(View.VISIBLE);
                            tv_order_second_status.setVisibility(View.VISIBLE);
                            tv_order_to_pay.setText("去支付");
                            tv_order_second_status.setText("取消");
                            break;
                        case 9:
                            tv_order_to_pay.setVisibility(View.GONE);
                            tv_order_second_status.setVisibility(View.GONE);
                            break;
                        default:
                            break;
                    }
                } else {
                    // This tests the stored list filter, so the choice holds for the whole list,
                    // not per order.
                    if(goodsType != 22)
                    {
                        // Button table for a nonzero type; status 7 has no case here, so such rows
                        // keep both buttons hidden.
                        switch (order.getOrderStatus()) {
                            case -1:
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_to_pay.setText("删除");
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                                break;
                            case 1:
                                tv_order_to_pay.setText("取消");
                                tv_order_to_pay.setVisibility(View.GONE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                tv_order_to_pay.setTextColor(0xff656565);
                                break;
                            case 2:
                                if (order.getCancelStatus() == 3) {
                                    tv_order_to_pay.setText("查看");
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                    tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                    tv_order_to_pay.setTextColor(0xff656565);
                                } else if (order.getGoodsType() == 4 && order.getCancelStatus() == 1) {
                                    tv_order_to_pay.setText("上传客户凭证");
                                    tv_order_to_pay.setVisibility(View.VISIBLE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                } else if (order.getCancelStatus() == 1) {
                                    tv_order_to_pay.setText("发货");
                                    tv_order_to_pay.setVisibility(View.VISIBLE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                }

                                break;
                            case 3:
                                if (order.getCancelStatus() == 3) {
                                    tv_order_to_pay.setText("查看");
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                    tv_order_to_pay.setBackgroundResource(R.drawable.shape_order_unactivation_btn_bg);
                                    tv_order_to_pay.setTextColor(0xff656565);
                                } else if (order.getCancelStatus() == 1) {
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                }
                                break;
                            // With any goods type other than 3 nothing is set, so the buttons stay
                            // hidden from the reset at the top of convert.
                            case 4:
                                if (order.getGoodsType() == 3) {
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                }
                                break;
                            case 5:
                                if (order.getGoodsType() == 3) {
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                    break;
                                } else if (order.getCommentCount() > 0) {
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                } else {
                                    tv_order_to_pay.setVisibility(View.GONE);
                                    tv_order_second_status.setVisibility(View.GONE);
                                }
                                break;
                            case 6:
                                tv_order_to_pay.setVisibility(View.GONE);
                                tv_order_second_status.setVisibility(View.GONE);
                                break;
                            case 8:
                                tv_order_to_pay.setVisibility(View.VISIBLE);
                                tv_order_second_status.setVisibility(View.GONE);
                                tv_order_to_pay.setText("在现场");
                                break;
                            case 9:
                                tv_order_to_pay.setVisibility(View.GONE);
                                tv_order_second_status.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    else
                    {
                        tv_order_to_pay.setVisibility(View.GONE);
                        tv_order_second_status.setVisibility(View.GONE);

                        tv_order_to_pay.setVisibility(View.GONE);
                    }

                }

                // throttleFirst passes the first tap and drops further taps in the next second, so
                // a quick double tap sends one status check.
                RxView.clicks(tv_order_to_pay).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ErrorHandleSubscriber<Void>(mErrorHandler) {
                    @Override
                    public void onNext(Void aVoid) {
                        // Set before the request so the later upload-page branches in
                        // getOrderDetailInfo can store this order.
                        mOrder = order;
                        // getOrderDetailInfo finds the order again by its id when the answer
                        // arrives; true marks the main button and false the second button, which
                        // is how it picks its action.
                        getOrderDetailInfo(order.getId(), holder.getPosition(), true);
                    }
                });
                // The second button uses the same status check, with false so the second-button
                // action set is used.
                RxView.clicks(tv_order_second_status).throttleFirst(1, TimeUnit.SECONDS).subscribe(new ErrorHandleSubscriber<Void>(mErrorHandler) {
                    @Override
                    public void onNext(Void aVoid) {
                        mOrder = order;
                        getOrderDetailInfo(order.getId(), holder.getPosition(), false);
                    }
                });
                // Only the text before the first space is shown: "X Y" shows "X", and a value with
                // no space is shown whole.
                if (order.getCreateTime() != null) {
                    String mCreateTime = order.getCreateTime();
                    String[] createTimes = mCreateTime.split(" ");
                    List<String> timeList = Arrays.asList(createTimes);
                    tv_order_created_time.setText(timeList.get(0));
                } else {
                    tv_order_created_time.setText("");
                }

            }
        };
        // A row tap opens the detail page with the order's id, detail URL, order serial and the
        // stored type, reading the order from orderList by adapter position.
        adapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TosGoodsOrder orderCommon = orderList.get(position);
                Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(), orderCommon.getId(), orderCommon.getOrderDetailUrl(), type, orderCommon.getOrderSn(), 0);
            }
        });
        // Page size 10 must match the size check in getOrderCommons, which decides whether more
        // pages exist.
        adapter.openLoadMore(10, true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the stored filters with isRefresh false, so pageIndex is kept
                // and the next page is appended.
                getOrderCommons(type, goodsType, orderStatus, false);
            }
        });
        // The view gets the adapter during construction, before any data has loaded.
        mRootView.setAdapter(adapter);
    }

    /**
     * For callers that changed order data outside this presenter and need the rows rebound.
     */
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void getOrderCommons(int orderType, final int goodsTypeInfo, int orderStatusTypeInfo, final boolean isRefresh) {
        // The filters are stored first so that later load-more, cancel, delete and event refreshes
        // ask for the same list.
        type = orderType;
        goodsType = goodsTypeInfo;
        orderStatus = orderStatusTypeInfo;

        // A refresh restarts at page 1, re-enables load-more that a short page may have turned
        // off, and tells the view a refresh is running.
        if (isRefresh) {
            pageIndex = 1;
            adapter.openLoadMore(10, true);
            mRootView.notifition(true);
        }

        // orderStatus is read from the field just assigned, so it equals orderStatusTypeInfo.
        TosMap param = new TosMap();
        param.put("orderType", orderType);
        param.put("goodsType", goodsTypeInfo);
        param.put("orderStatus", orderStatus);

        param.setPageIndex(pageIndex);
        // The user id comes from the shared TosUserInfo singleton, so a user must be signed in
        // before loading.
        mModel.getOrderList(TosUserInfo.getInstance().getId(), param)
                .map(new Func1<BaseJson<List<TosGoodsOrder>>, List<TosGoodsOrder>>() {
                    @Override
                    public List<TosGoodsOrder> call(BaseJson<List<TosGoodsOrder>> listBaseJson) {
                        // Only the data list is passed on; the response's success flag is not
                        // checked here.
                        return listBaseJson.getData();
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        if (isRefresh) {
                            mRootView.showLoading();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        if (isRefresh) {
                            mRootView.hideLoading();
                        }
                    }
                })
                .subscribe(new ErrorHandleSubscriber<List<TosGoodsOrder>>(mErrorHandler) {

                    @Override
                    public void onNext(List<TosGoodsOrder> list) {
                        // The old rows are cleared only when the new first page arrives, so they
                        // stay visible while it loads.
                        if (isRefresh) {
                            orderList.clear();
                        }
                        orderList.addAll(list);
                        // A short page ends paging. With 7 items load-more is turned off and
                        // pageIndex stays; with 10 items pageIndex goes from 1 to 2 and the next
                        // load-more asks for page 2.
                        if (list.size() < 10) {
                            adapter.openLoadMore(false);
                            adapter.notifyDataChangedAfterLoadMore(false);
                        } else {
                            pageIndex++;
                            adapter.notifyDataChangedAfterLoadMore(true);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The view may be detached by the time the request ends, so it is checked
                        // for null before being told the refresh is over.
                        if (mRootView != null) {
                            mRootView.notifition(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (mRootView != null) {
                            mRootView.notifition(false);
                        }
                        // Load-more stays off until a refresh, so a failing page is not asked for again at once.
                        if (!isRefresh) {
                            adapter.notifyDataChangedAfterLoadMore(false);
                        }
                    }
                });
    }

    private TosGoodsOrder findOrderById(int orderId) {
        // Linear search over the loaded orders; the first order with a matching id is returned,
        // and null means it is no longer in the list.
        for (TosGoodsOrder item : orderList) {
            if (item.getId() == orderId) {
                return item;
            }
        }
        return null;
    }

    //取消普通订单
    public void cancelOrder(int orderId) {

        // Asks the server to cancel the order. On success the list reloads from page 1 with the
        // stored filters; otherwise the server's message is shown in a snackbar.
        TosMap param = new TosMap();
        param.put("orderId", orderId);

        mModel.cancelOrder(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        if (integerBaseJson.isSuccess()) {
                            getOrderCommons(type, goodsType, orderStatus, true);
                        } else {
                            UiUtils.SnackbarText(integerBaseJson.getMessage());
                        }
                    }
                });
    }

    //取消维修单
    public void cancelRepairOrder(int orderId) {
        // Same flow as cancelOrder but through the model's repair-order cancel call; commonDialog
        // calls it once the user confirms.
        TosMap param = new TosMap();
        param.put("orderId", orderId);

        mModel.cancelRepairOrder(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        if (integerBaseJson.isSuccess()) {
                            getOrderCommons(type, goodsType, orderStatus, true);
                        } else {
                            UiUtils.SnackbarText(integerBaseJson.getMessage());
                        }
                    }
                });
    }

    //删除订单
    public void deleteOrder(int orderId) {
        // Unlike the other requests, this one uses a plain map and puts the user's token in it,
        // then reloads the list on success or shows the server message on failure.
        Map<String, Object> param = new HashMap<>();
        param.put("orderId", orderId);
        param.put("token", TosUserInfo.getInstance().getToken());
        mModel.deleteOrder(TosUserInfo.getInstance().getId(), param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {

                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        if (integerBaseJson.isSuccess()) {
                            getOrderCommons(type, goodsType, orderStatus, true);
                        } else {
                            UiUtils.SnackbarText(integerBaseJson.getMessage());
                        }
                    }
                });
    }

    //先确认订单状态未改变，再处理列表按钮点击
    public void getOrderDetailInfo(final int orderId, final int position, final boolean tag) {
        // Checks the order's status on the server before acting on a button tap: tag true picks
        // the main-button actions and false the second-button actions. If the list shows status 1
        // and the server returns 2, a snackbar asks for a refresh and nothing else runs.
        TosMap param = new TosMap();
        param.put("orderId", orderId);

        mModel.getOrderDetailInfo(TosUserInfo.getInstance().getId(), param)
                .map(new Func1<BaseJson<TosGoodsOrder>, Integer>() {
                    @Override
                    public Integer call(BaseJson<TosGoodsOrder> tosGoodsOrderBaseJson) {
                        // Only the server's order status is kept; the rest of the detail is
                        // dropped.
                        return tosGoodsOrderBaseJson.getData().getOrderStatus();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<Integer>(mErrorHandler) {

                    @Override
                    public void onNext(Integer integerBaseJson) {
                        // The tapped order is looked up by id when the response arrives, since
                        // the list may have changed since the tap.
                        final TosGoodsOrder order = findOrderById(orderId);
                        if (order == null) {
                            UiUtils.SnackbarText("订单状态已改变，请刷新列表");
                            return;
                        }
                        // Read up front for the evaluate-page branches, which pass its goods id.
                        final OrderGoodsDetail orderGoods = order.getOrderGoodsDetail();

                        if (order.getOrderStatus() == integerBaseJson) {
                            if (tag) {
                                // Type 0 main-button actions follow the labels set in convert. For
                                // -1 ("删除"), getDialog gets true; for 7 ("取消"), it gets false; 1
                                // and 8 open the payment page.
                                if (type == 0) {
                                    switch (order.getOrderStatus()) {
                                        case -1:
                                            mRootView.getDialog(order.getId(), true);
                                            // The event keys only feed TosEvent.setTosEventClick;
                                            // they do not change which action runs.
                                            TosEvent.setTosEventClick("event_click_30");
                                            break;
                                        case 1:
                                            Navigation.goPayPage(mAppManager.getCurrentActivity(), order.getId());
                                            TosEvent.setTosEventClick("event_click_31");
                                            break;
                                        case 2:
                                            if (order.getCancelStatus() == 3) {
                                                refundDialog();
                                            } else if (order.getCancelStatus() == 1 || order.getCancelStatus() == 2) {
                                                refundDialog();
                                                TosEvent.setTosEventClick("event_click_32");
                                            }
                                            break;
                                        case 3:
                                            if (order.getCancelStatus() == 3) {
                                                refundDialog();
                                            } else if (order.getCancelStatus() == 1 || order.getCancelStatus() == 2) {
                                                // For status 3 with cancel status 1 or 2, the "确定收货"
                                                // button opens the evaluate page directly.
                                                Navigation.goEvaluatePayPage(mAppManager.getCurrentActivity(), orderGoods.getGoodsId(), order.getGoodsType(),order.getId());
                                                TosEvent.setTosEventClick("event_click_33");
                                                TosEvent.setTosEventClick("event_click_34");
                                            }
                                            break;
                                        case 4:
                                            Navigation.goEvaluatePayPage(mAppManager.getCurrentActivity(), orderGoods.getGoodsId(), order.getGoodsType(),order.getId());
                                            break;
                                        case 7:
                                            mRootView.getDialog(order.getId(), false);
                                            break;
                                        case 8:
                                            Navigation.goPayPage(mAppManager.getCurrentActivity(), order.getId());
                                            break;
                                    }

                                } else {

                                    // Actions for a nonzero type. Status 1 and -1 go to the view's
                                    // dialog, status 2 leads to the upload or delivery pages, and
                                    // status 5 opens the receive-side evaluate page.
                                    switch (order.getOrderStatus()) {
                                        case -1:
                                            mRootView.getDialog(order.getId(), true);
                                            TosEvent.setTosEventClick("event_click_24");
                                            break;
                                        case 1:
                                            mRootView.getDialog(order.getId(), false);
                                            break;
                                        case 2:
                                            if (order.getCancelStatus() == 3) {
                                                refundDialog();
                                            } else if (order.getGoodsType() == 4 && order.getCancelStatus() == 1) {
                                                // The tapped order is stored app-wide under
                                                // "tosGoodsOrder" before the upload page opens. The
                                                // page is opened for a result with request code
                                                // 10010 and mode 2, while status 8 uses mode 1.
                                                WEApplication.getInstance().putObject("tosGoodsOrder", mOrder);
                                                // The cast requires the view passed to this
                                                // presenter to be a Fragment, so that the result
                                                // returns to it.
                                                Navigation.goUploadSceneForResult(((Fragment) mRootView), 2, 10010);
                                                TosEvent.setTosEventClick("event_click_36");

                                            } else if (order.getCancelStatus() == 1) {
                                                // The delivery page gets both the order id and its
                                                // serial.
                                                Navigation.goDeliverGoodsPage(mAppManager.getCurrentActivity(), order.getId(), order.getOrderSn());
                                                TosEvent.setTosEventClick("event_click_23");

                                            }
                                            break;
                                        case 3:
                                            if (order.getCancelStatus() == 3) {
                                                refundDialog();
                                            } else if (order.getCancelStatus() == 1) {
                                            }
                                            break;
                                        case 5:
                                            Navigation.goEvaluateReceivePage(mAppManager.getCurrentActivity(), orderGoods.getGoodsId(), order.getGoodsType(),order.getId());
                                            break;
                                        case 8:
                                            WEApplication.getInstance().putObject("tosGoodsOrder", mOrder);
                                            Navigation.goUploadSceneForResult(((Fragment) mRootView),1 , 10010);
                                            TosEvent.setTosEventClick("event_click_35");
                                            break;
                                    }

                                }
                            } else {
                                // Second-button actions: with type 0, status 1 and 8 open the
                                // view's dialog with false, and status 3 with cancel status 1 or 2
                                // shows the refund dialog.
                                if (type == 0) {
                                    switch (order.getOrderStatus()) {
                                        case 1:
                                            mRootView.getDialog(order.getId(), false);
                                            TosEvent.setTosEventClick("event_click_28");
                                            break;
                                        case 3:
                                            if (order.getCancelStatus() == 1 || order.getCancelStatus() == 2) {
                                                refundDialog();
                                                TosEvent.setTosEventClick("event_click_32");
                                            }
                                            break;
                                        case 8:
                                            mRootView.getDialog(order.getId(), false);
                                            break;
                                    }
                                } else {
                                    switch (order.getOrderStatus()) {
                                        case 8:
                                            // For a nonzero type, status 8 asks for confirmation
                                            // before cancelling, through the repair-order cancel
                                            // call.
                                            commonDialog(order.getId());

                                            break;
                                    }

                                }
                            }

                        } else {
                            // The server's status differs from the one the row was drawn with, so
                            // the tap is ignored until the list is refreshed.
                            UiUtils.SnackbarText("订单状态已改变，请刷新列表");
                        }
                    }
                });
    }


    //监听列表更改
    @Subscriber
    private void orderCommonListChangeEvent(OrderCommonListChangeEvent event) {
        // Event-bus handler: a successful list-change event reloads from page 1 with the stored
        // filters; an unsuccessful one is ignored.
        if (event.isSuccess) {
            getOrderCommons(type, goodsType, orderStatus, true);
        }
    }

    //确认收货对话框
    private void showConfirm(final OrderGoodsDetail orderGoodsDetail, final TosGoodsOrder orderCommon) {
        // Confirm-receipt dialog: the positive button opens the evaluate page for the given goods
        // and order and then closes; the negative button only closes.
        final ConfirmGetGoodsDialog dialog = new ConfirmGetGoodsDialog(mAppManager.getCurrentActivity());
        dialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goEvaluatePayPage(mAppManager.getCurrentActivity(), orderGoodsDetail.getGoodsId(), orderCommon.getGoodsType(),orderCommon.getId());
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * 申请退款
     */
    private void refundDialog() {
        // The refund dialog's positive button opens the phone page with the fixed number given
        // here, then closes the dialog; the negative button only closes it.
        final RefundMoneyDialog refundMoneyDialog = new RefundMoneyDialog(mAppManager.getCurrentActivity());
        refundMoneyDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Navigation.goSystemPhonePage(mAppManager.getCurrentActivity(), "0000-00000000");
                refundMoneyDialog.dismiss();
            }
        });
        refundMoneyDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundMoneyDialog.dismiss();
            }
        });
        refundMoneyDialog.show();

    }

    private void commonDialog(final int orderId) {
        // Asks the user to confirm the cancel. The list refresh happens later, when
        // cancelRepairOrder's response reports success, not when the dialog closes.
        final NewCommonDialog newCommonDialog = new NewCommonDialog(mAppManager.getCurrentActivity());
        newCommonDialog.getDialogContent().setText("确定取消该订单吗？");
        newCommonDialog.setOnNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelRepairOrder(orderId);
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.show();

    }
}
