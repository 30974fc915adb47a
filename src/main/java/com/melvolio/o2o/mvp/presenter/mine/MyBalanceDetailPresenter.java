/*
 * Shows the user's balance history as a paged list. The constructor builds an adapter over
 * balanceList and registers a load-more listener that requests the page held in pageIndxs.
 * getBalanceDetail fetches a page from the model and appends it, and any request for page 1 first
 * empties the list. Each row shows the record's source, time, signed amount and the balance after
 * it.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.mvp.contract.mine.MyBalanceDetailContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

@ActivityScope
public class MyBalanceDetailPresenter extends BasePresenter<MyBalanceDetailContract.Model, MyBalanceDetailContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;
    private final BaseQuickAdapter<TosFunds> mAdapter;
    /**
     * Shared with the adapter, so rows appended here appear once the adapter is notified.
     */
    private List<TosFunds> balanceList = new ArrayList<>();
    /**
     * Page used by load more. It is advanced only after a full page of 10 rows and reset to 1 by a
     * page-1 request.
     */
    private int pageIndxs = 1;

    @Inject
    public MyBalanceDetailPresenter(MyBalanceDetailContract.Model model, MyBalanceDetailContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

        mAdapter = new BaseQuickAdapter<TosFunds>(R.layout.item_mine_balance_detail, balanceList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TosFunds tosFunds) {
                TextView tv_source = (TextView) baseViewHolder.getView(R.id.tv_source);
                TextView tv_money = (TextView) baseViewHolder.getView(R.id.tv_money);
                TextView tv_time = (TextView) baseViewHolder.getView(R.id.tv_time);
                TextView tv_balance = (TextView) baseViewHolder.getView(R.id.tv_balance);

                tv_source.setText(tosFunds.getRelateType());
                tv_time.setText(tosFunds.getCreateTime());
                // The current balance is passed through doubleValue into a BigDecimal for the %.2f
                // format, so 12.5 prints as 余额:12.50元.
                BigDecimal bigDecimal = new BigDecimal(tosFunds.getCurrentBalance().doubleValue());
                tv_balance.setText(String.format("余额:%.2f元", bigDecimal));
                // Sign 1 gets a plus prefix and every other value gets a minus, so a sign of 0
                // also shows "-".
                if (tosFunds.getSign() == 1) {
                    tv_money.setText("+" + tosFunds.getAmount());
                } else {
                    tv_money.setText("-" + tosFunds.getAmount());
                }
            }
        };
        //添加是否加载更多的监听
        mAdapter.openLoadMore(10, true);
        //加载更多
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more asks for the stored page without showing the loading indicator.
                getBalanceDetail(pageIndxs, false);
            }
        });
        mRootView.setAdapter(mAdapter);
    }

    public void getBalanceDetail(int pageIndex, final boolean pullToRefresh) {
        // The reset depends on the page number, not on pullToRefresh: every page-1 request clears
        // the rows and reopens load more with a page size of 10. pullToRefresh only controls the
        // indicator.
        if (pageIndex == 1) {
            balanceList.clear();
            mAdapter.notifyDataSetChanged();
            pageIndxs = 1;
            mAdapter.openLoadMore(10, true);
        }
        mModel.getBalanceDetail(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken(), pageIndex)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        // doOnSubscribe is followed by the main-thread subscribeOn, so the
                        // indicator is shown on the main thread while the request runs on io.
                        if (pullToRefresh)
                            mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        // This runs after both success and error, so the indicator is always
                        // hidden.
                        if (pullToRefresh)
                            mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosFunds>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosFunds>> listBaseJson) {
                        // A null data payload leaves the rows and the paging state unchanged.
                        if (listBaseJson.getData() != null) {
                            balanceList.addAll(listBaseJson.getData());
                            // A page under 10 rows ends paging. For 15 records, page 1 returns 10
                            // and pageIndxs becomes 2; page 2 returns 5 and load more is closed.
                            if (listBaseJson.getData().size() < 10) {
                                mAdapter.openLoadMore(false);
                                mAdapter.notifyDataChangedAfterLoadMore(false);
                            } else {
                                pageIndxs++;
                                mAdapter.notifyDataChangedAfterLoadMore(true);
                            }

                        }
                    }
                });
    }
}
