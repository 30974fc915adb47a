/*
 * Drives the feedback history screen. The constructor builds a list adapter over feedbackList,
 * hands it to the view, and hooks its load-more callback to getFeedbackList(false).
 * getFeedbackList asks the model for one page and shows and hides the view's loading state around
 * the request. On a successful reply it appends the rows and advances pageIndex. The list and
 * pageIndex are changed only inside onNext, which is observed on the main thread.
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
import com.melvolio.o2o.mvp.contract.mine.MyFeelBackContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;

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

@ActivityScope
public class MyFeelBackPresenter extends BasePresenter<MyFeelBackContract.Model, MyFeelBackContract.View> {
    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    /**
     * Passed to the adapter at construction; rows are added here and then announced with
     * notifyDataSetChanged.
     */
    private List<TosUserFeedback> feedbackList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and grows only when a full page of ten rows comes back.
     */
    private int pageIndex = 1;
    private int pageSize = 10;

    private final BaseQuickAdapter<TosUserFeedback> mAdapter;

    @Inject
    public MyFeelBackPresenter(MyFeelBackContract.Model model, MyFeelBackContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;

        mAdapter = new BaseQuickAdapter<TosUserFeedback>(R.layout.item_mine_feedback_layout, feedbackList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TosUserFeedback tosUserFeedback) {
                TextView tvFeedbackTime = baseViewHolder.getView(R.id.tv_feedback_time);
                TextView tvFeedbackContent = baseViewHolder.getView(R.id.tv_feedback_content);
                tvFeedbackTime.setText(tosUserFeedback.getCreateTime());
                tvFeedbackContent.setText(tosUserFeedback.getContent());
            }
        };
        // Load-more is enabled with the page size before the first load. It is turned off again
        // once a short page arrives.
        mAdapter.openLoadMore(pageSize, true);
        //上拉加载下一页
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getFeedbackList(false);
            }
        });
        mRootView.setAdapter(mAdapter);

    }

    /**
     * 获取意见反馈列表
     * @param pullToRefresh
     */
    public void getFeedbackList(boolean pullToRefresh){
        // A refresh requests page 1 without touching pageIndex here. The old items and pageIndex
        // are reset later in onNext, so they stay valid until a successful first page arrives.
        final int requestPage = pullToRefresh ? 1 : pageIndex;//下拉刷新默认只请求第一页

        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex", requestPage);//下一页页码
        params.put("token", TosUserInfo.getInstance().getToken());
        //获取意见反馈数据
        mModel.getFeedbackList(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Action0() {
                    @Override
                    public void call() {
                        mRootView.showLoading();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action0() {
                    @Override
                    public void call() {
                        mRootView.hideLoading();
                    }
                })
                .subscribe(new ErrorHandleSubscriber<BaseJson<List<TosUserFeedback>>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<List<TosUserFeedback>> listBaseJson) {
                        // Replies that are not successful change nothing here: the list, the page
                        // and the load-more state stay as they were.
                        if(listBaseJson.isSuccess()){
                            if(pullToRefresh){
                                feedbackList.clear();
                                pageIndex = 1;
                                mAdapter.openLoadMore(pageSize, true);
                            }
                            // A page of fewer than ten rows is treated as the last one. For
                            // example, pages of 10 then 4 rows leave pageIndex at 2 with load-more
                            // closed, while a page of exactly 10 advances pageIndex even if the
                            // next page turns out empty.
                            if(listBaseJson.getData().size()<10){
                                mAdapter.openLoadMore(false);
                            }else{
                                pageIndex++;
                            }
                            feedbackList.addAll(listBaseJson.getData());

                            mAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
