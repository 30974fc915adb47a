/*
 * Backs the screen for placing a repair order. It loads the user's default address into the view
 * and submits the order with the caller's parameters. Both requests take the user id from
 * TosUserInfo, and the address request also takes the token. Each runs on the io scheduler and
 * delivers on the main thread through ErrorHandleSubscriber, so failures go to the shared
 * RxErrorHandler.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.issue.IssueRepairOrderContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class IssueRepairOrderPresenter extends BasePresenter<IssueRepairOrderContract.Model, IssueRepairOrderContract.View> {
    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;

    @Inject
    public IssueRepairOrderPresenter(IssueRepairOrderContract.Model model, IssueRepairOrderContract.View rootView
                                     , AppManager appManager, Application application, RxErrorHandler handler
    ) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * Only a successful response shows the success toast and closes the screen. An unsuccessful
     * one leaves the screen open with no message from this method.
     */
    public void issueRepairOrder(Map<String, Object> params) {
        mModel.issueRepairOrder(TosUserInfo.getInstance().getId(),params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()){
                            UiUtils.makeText("下单成功");
                            mRootView.killMyself();
                        }
                    }
                });
    }

    public void getDefaultAddress() {
        mModel.getDefaultAddress(TosUserInfo.getInstance().getId(),
                TosUserInfo.getInstance().getToken()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseJson<TosUserAddress>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<TosUserAddress> tosUserAddressBaseJson) {
                // Empty data leaves the view untouched, so the address area keeps whatever it
                // showed before.
                if (tosUserAddressBaseJson.getData() != null){
                    mRootView.initDefaultAddress(tosUserAddressBaseJson.getData());
                }
            }
        });
    }
}
