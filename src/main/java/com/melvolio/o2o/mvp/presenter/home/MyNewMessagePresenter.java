/*
 * Presents a paged list of the user's messages in one shared adapter. Rows are bound either as
 * system messages or as goods/repair order messages, according to the view's getMessageType(). The
 * constructor builds the adapter, wires load-more and item clicks to the view, and hands the
 * adapter to the view. Each list loader calls the model through RxJava and appends to the one list
 * the adapter renders. The loaders share pageIndex, so a pull-to-refresh resets paging for
 * whichever loader runs next. getOrderState supplies the title text for non-repair order rows.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hyphenate.util.DateUtils;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.ta.utdid2.android.utils.StringUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.chat.utils.DateTimeUtil;
import com.melvolio.o2o.mvp.contract.message.MyNewMessageContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.message.MessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Activity-scoped presenter; the message type is not stored here but read from mRootView on every
 * bind, load-more and click, so the view must return a stable value while the list is shown.
 */
@ActivityScope
public class MyNewMessagePresenter extends BasePresenter<MyNewMessageContract.Model, MyNewMessageContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    /**
     * The same list instance is passed to the adapter, so loaders change the display by mutating
     * it and then notifying the adapter; replacing the reference would detach it.
     */
    private List<MessageInfo> feedbackList = new ArrayList<>();
    /**
     * One-based index of the next page to request; each loader resets it to 1 on refresh and
     * advances it only after a full page.
     */
    private int pageIndex = 1;
    /**
     * Page length used both to open load-more and as the threshold below which a response counts
     * as the last page.
     */
    private int pageSize = 10;
    private final BaseQuickAdapter<MessageInfo> mAdapter;

    @Inject
    public MyNewMessagePresenter(MyNewMessageContract.Model model, MyNewMessageContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // Binding uses only getMessageType(), so a type 2 and a type 3 screen bind identically.
        mAdapter = new BaseQuickAdapter<MessageInfo>(R.layout.item_sys_message, feedbackList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, final MessageInfo messageInfo) {
                TextView tv_message_time = baseViewHolder.getView(R.id.tv_message_time);
                RelativeLayout sys_view = baseViewHolder.getView(R.id.sys_view);
                RelativeLayout good_view = baseViewHolder.getView(R.id.good_view);
                //系统消息
                TextView tv_sys_title = baseViewHolder.getView(R.id.tv_sys_title);
                ImageView image_sys = baseViewHolder.getView(R.id.image_sys);
                TextView tv_sys_content = baseViewHolder.getView(R.id.tv_sys_content);

                //商品信息
                TextView tv_good_title = baseViewHolder.getView(R.id.tv_good_title);
                ImageView image_good = baseViewHolder.getView(R.id.image_good);
                TextView tv_good_content = baseViewHolder.getView(R.id.tv_good_content);
                TextView tv_good_order = baseViewHolder.getView(R.id.tv_good_order);
                // Any exception while binding a row, such as a null getiStext(), null
                // getOrderGoods() or an unparsable time string, is only printed. The row's
                // text and images are then cleared.
                try {
                    // Type 1 shows the system block and hides the goods block; every other type
                    // does the reverse, so exactly one block is visible per row.
                    if (mRootView.getMessageType() == 1) {
                        //系统信息
                        tv_message_time.setText(DateUtils.getTimestampString(DateTimeUtil.strToDateLong(messageInfo.getCreateTime())));

                        sys_view.setVisibility(View.VISIBLE);
                        good_view.setVisibility(View.GONE);
                        if (!StringUtils.isEmpty(messageInfo.getTitle())) {
                            tv_sys_title.setVisibility(View.VISIBLE);
                            tv_sys_title.setText(messageInfo.getTitle());
                        } else {
                            tv_sys_title.setVisibility(View.GONE);
                        }
                        // An iStext of "1" shows the describe field instead of content.
                        if (messageInfo.getiStext().equals("1")) {
                            tv_sys_content.setText(messageInfo.getDescribe());
                        } else {
                            tv_sys_content.setText(messageInfo.getContent());
                        }
                        // The image view is hidden when there is no URL, so a recycled row never
                        // keeps an image that was loaded for another message.
                        if (StringUtils.isEmpty(messageInfo.getImage())) {
                            image_sys.setVisibility(View.GONE);
                        } else {
                            image_sys.setVisibility(View.VISIBLE);
                            // Glide is given the Application context, not an Activity.
                            Glide.with(application).load(messageInfo.getImage()).centerCrop().into(image_sys);
                        }
                    } else {
                        sys_view.setVisibility(View.GONE);
                        good_view.setVisibility(View.VISIBLE);
                        Log.i("Logger", "convert.getGoodsType: " + messageInfo.getGoodsType());
                        // goodsType "4" rows get a repair-dispatch title chosen by order status.
                        // Statuses 2 and 3 share one text, and any status not listed gets the bare
                        // title; other goods types use getOrderState instead.
                        if (messageInfo.getGoodsType().equals("4")) {
                            if (messageInfo.getOrderStatus() == 1) {
                                tv_good_title.setText("维修派单(待支付)");
                            } else if (messageInfo.getOrderStatus() == 2) {
                                tv_good_title.setText("维修派单(维修中)");
                            } else if (messageInfo.getOrderStatus() == 3) {
                                tv_good_title.setText("维修派单(维修中)");
                            } else if (messageInfo.getOrderStatus() == 4) {
                                tv_good_title.setText("维修派单(待评价)");
                            } else if (messageInfo.getOrderStatus() == 5) {
                                tv_good_title.setText("维修派单(已完成)");
                            } else if (messageInfo.getOrderStatus() == 7) {
                                tv_good_title.setText("维修派单(待接单)");
                            } else if (messageInfo.getOrderStatus() == 8) {
                                tv_good_title.setText("维修派单(已接单)");
                            } else {
                                tv_good_title.setText("维修派单");
                            }
                        } else {
                            tv_good_title.setText(getOrderState(messageInfo.getOrderStatus(), messageInfo));
                        }

                        // getOrderGoods() is required for every goods row; when it is null, the
                        // catch block clears the row.
                        Glide.with(application).load(messageInfo.getOrderGoods().getImage()).centerCrop().into(image_good);
                        if (messageInfo.getGoodsType().equals("4")) {
                            // Repair rows show the goods type name with a prefix, while other
                            // orders show the goods name.
                            tv_good_content.setText("类型：" + messageInfo.getOrderGoods().getGoodsTypeName());
                        } else {
                            tv_good_content.setText(messageInfo.getOrderGoods().getGoodsName());
                        }
                        tv_good_order.setText("订单编号：" + messageInfo.getOrderSn());
                    // Goods messages show updateTime, or createTime when updateTime is empty.
                    if (!StringUtils.isEmpty(messageInfo.getUpdateTime())){
                        tv_message_time.setText(DateUtils.getTimestampString(DateTimeUtil.strToDateLong(messageInfo.getUpdateTime())));
                    } else {
                        tv_message_time.setText(DateUtils.getTimestampString(DateTimeUtil.strToDateLong(messageInfo.getCreateTime())));
                    }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    tv_message_time.setText("");
                    tv_sys_title.setText("");
                    tv_sys_content.setText("");
                    image_sys.setImageDrawable(null);
                    tv_good_title.setText("");
                    tv_good_content.setText("");
                    tv_good_order.setText("");
                    image_good.setImageDrawable(null);
                }
            }
        };
        // Opens load-more with the page size before the listener is attached; loaders close it
        // once a short page arrives.
        mAdapter.openLoadMore(pageSize, true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Type 1 loads system messages, type 2 loads goods type 10 and any other type
                // loads goods type 4. Each call passes false, so the next page is appended at the
                // current pageIndex.
                if (mRootView.getMessageType() == 1) {
                    getSysMessageList(false);
                } else if (mRootView.getMessageType() == 2) {
                    getGoodsMessageList(false, 10);
                } else {
                    getGoodsMessageList(false, 4);
                }
            }
        });

        // The view receives the adapter while the presenter is still being constructed, so it must
        // be ready to accept it at injection time.
        mRootView.setAdapter(mAdapter);
        mAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are resolved by indexing feedbackList with the adapter position, so the
                // list and the adapter must stay in step.
                if (mRootView.getMessageType() == 1) {
                    if (!StringUtils.isEmpty(feedbackList.get(position).getBannerUrl())) {
                        Navigation.goWebViewPage(mAppManager.getCurrentActivity(), feedbackList.get(position).getBannerUrl(), true);
                    }
                } else if (mRootView.getMessageType() == 2 || mRootView.getMessageType() == 3) {
                    // Repair rows open the order detail using the message's own id with flag 0.
                    // Other orders use the order id from orderGoods, with flag 1 only when the
                    // message's user id equals the current user's id.
                    if (feedbackList.get(position).getGoodsType().equals("4")) {
                        //跳转维修派单
                        Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(),
                                feedbackList.get(position).getId(),feedbackList.get(position).getOrderDetailUrl(), 0, feedbackList.get(position).getOrderSn(),0);
                    } else {
                        //一般订单
                        if (feedbackList.get(position).getUser().getId() == TosUserInfo.getInstance().getId()) {
                            Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(),
                                    feedbackList.get(position).getOrderGoods().getOrderId(), feedbackList.get(position).getOrderDetailUrl(),1, feedbackList.get(position).getOrderSn(),0);
                        } else {
                            Navigation.goOrderDetailPage(mAppManager.getCurrentActivity(),
                                    feedbackList.get(position).getOrderGoods().getOrderId(), feedbackList.get(position).getOrderDetailUrl(),0, feedbackList.get(position).getOrderSn(),0);
                        }

                    }
                } else if (mRootView.getMessageType() == 3) {
                    if (!StringUtils.isEmpty(feedbackList.get(position).getBannerUrl())) {
                    }
                }

            }
        });
    }


    /**
     * 获取维修派单消息
     */
    public void getRepairMessageList(boolean pullToRefresh) {
        // Refresh restarts at page 1; a load-more call keeps the shared pageIndex.
        if (pullToRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        // Requests goodsType 3 with orderType 0 through the model's repair endpoint.
        params.put("orderType", 0);
        params.put("token", TosUserInfo.getInstance().getToken());
        params.put("goodsType", 3);
        // In RxJava 1 the first subscribeOn (io) decides where the request runs. The later
        // subscribeOn(mainThread) makes doOnSubscribe, and thus showLoading, run on the main
        // thread. observeOn delivers onNext and hideLoading on the main thread, where the list and
        // adapter are changed.
        mModel.getRepairMessage(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageInfo>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<MessageInfo>> listBaseJson) {
                // A response that is not successful changes nothing: the list, pageIndex and
                // load-more state are left as they were.
                if (listBaseJson.isSuccess()) {
                    // The list is cleared only when the response arrives, so old rows stay visible
                    // while a refresh is loading.
                    if (pullToRefresh) {
                        feedbackList.clear();
                    }
                    feedbackList.addAll(listBaseJson.getData());
                    // Worked case: with pageSize 10, a page of 10 moves pageIndex from 1 to 2 and
                    // keeps load-more on. A page of 7 (or 0) closes load-more and leaves pageIndex
                    // unchanged.
                    if (listBaseJson.getData().size() < MyNewMessagePresenter.this.pageSize) {
                        mAdapter.openLoadMore(false);
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    } else {
                        pageIndex++;
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    }

                }
            }
        });
    }

    /**
     * 获取系统消息
     */
    public void getSysMessageList(boolean pullToRefresh) {
        // Same paging flow as the repair loader, but the request carries only pageIndex and token.
        if (pullToRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("token", TosUserInfo.getInstance().getToken());
        mModel.getSysMessage(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageInfo>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<MessageInfo>> listBaseJson) {
                if (listBaseJson.isSuccess()) {
                    if (pullToRefresh) {
                        feedbackList.clear();
                    }
                    feedbackList.addAll(listBaseJson.getData());
                    if (listBaseJson.getData().size() < MyNewMessagePresenter.this.pageSize) {
                        mAdapter.openLoadMore(false);
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    } else {
                        pageIndex++;
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    }

                }
            }
        });
    }

    /**
     * 获取商品消息
     */
    public void getGoodsMessageList(boolean pullToRefresh, final int goodsType) {
        // goodsType is forwarded as a request parameter; load-more passes 10 or 4 according to the
        // view's message type.
        if (pullToRefresh) {
            pageIndex = 1;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", pageIndex);
        params.put("token", TosUserInfo.getInstance().getToken());
        params.put("orderType", 0);
        params.put("goodsType", goodsType);
        // Same threading as the other loaders: the request runs on io, while loading callbacks and
        // onNext run on the main thread.
        mModel.getGoodMessage(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseJson<List<MessageInfo>>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<List<MessageInfo>> listBaseJson) {
                if (listBaseJson.isSuccess()) {
                    if (pullToRefresh) {
                        feedbackList.clear();
                    }
                    feedbackList.addAll(listBaseJson.getData());
                    int size = listBaseJson.getData().size();
                    Log.i("Logger", "getGoodsMessageList.size: " + size);
                    // A short page ends paging by closing load-more. A full page advances
                    // pageIndex for the next load-more call.
                    if (size < MyNewMessagePresenter.this.pageSize) {
                        mAdapter.openLoadMore(false);
                        mAdapter.notifyDataChangedAfterLoadMore(false);
                    } else {
                        pageIndex++;
                        mAdapter.notifyDataChangedAfterLoadMore(true);
                    }
                }
            }
        });
    }

    /**
     * 修改维修派单消息
     */
    public void setRepairMessage() {
        // Sends only the token for the current user id; the response and both lifecycle hooks are
        // empty, so only errors reach mErrorHandler.
        Map<String, Object> params = new HashMap<>();
        params.put("token", TosUserInfo.getInstance().getToken());
        mModel.setMessageRepair(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<String> listBaseJson) {
            }
        });
    }


    /**
     * 修改商品消息
     */
    public void setGoodsMessage() {
        // Same shape as setRepairMessage, but it goes through the model's setMessageGood call.
        Map<String, Object> params = new HashMap<>();
        params.put("token", TosUserInfo.getInstance().getToken());
        mModel.setMessageGood(TosUserInfo.getInstance().getId(), params).subscribeOn(Schedulers.io()).
                doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                    }
                }).subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<String> listBaseJson) {
            }
        });
    }


    /**
     * Maps order statuses -1 and 1 through 9 to a status label and returns an empty string for any
     * other value. When the message has a non-empty express name, it is appended in brackets, so
     * status 3 with express name "X" yields the awaiting-receipt label followed by "(X)".
     */
    private String getOrderState(int orderState, MessageInfo orderGoodsDetail) {
        String orderStateStr = "";
        if (orderState == -1) {
            orderStateStr = "订单已取消" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 1) {
            orderStateStr = "订单待支付" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 2) {
            orderStateStr = "订单待发货" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 3) {
            orderStateStr = "订单待收货" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 4) {
            orderStateStr = "订单待评价" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 5) {
            orderStateStr = "订单已完成" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 6) {
            orderStateStr = "订单已退款" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 7) {
            orderStateStr = "订单待接单" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 8) {
            orderStateStr = "订单已接单" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        } else if (orderState == 9) {
            orderStateStr = "申请退款中" + (StringUtils.isEmpty(orderGoodsDetail.getExpressName()) ? "" : "(" + orderGoodsDetail.getExpressName() + ")");
        }
        return orderStateStr;
    }
}
