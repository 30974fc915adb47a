/*
 * Loads another user's profile for a home page screen. loadUser asks the model for the given
 * user's info on behalf of the signed-in user, whose id comes from the TosUserInfo singleton. The
 * request runs on an IO thread and the result is delivered on the main thread. A status of "200"
 * passes the user to the view's updateView, while any other status shows the server's message in a
 * snackbar. Request errors go to the injected RxErrorHandler.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ServerHomePagePresenter extends BasePresenter<ServerHomePageContract.Model, ServerHomePageContract.View> {

    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;

    @Inject
    public ServerHomePagePresenter(ServerHomePageContract.Model model, ServerHomePageContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = handler;
    }

    public void loadUser(int userId) {
        mModel.userInfo(TosUserInfo.getInstance().getId(), userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosUser> stringBaseJson) {
                        // The status is compared as a string; TextUtils.equals treats a null
                        // status as unequal, so it falls to the message branch.
                        if (TextUtils.equals(stringBaseJson.getStatus(), "200")) {
                            mRootView.updateView(stringBaseJson.getData());
                        } else {
                            UiUtils.SnackbarText(stringBaseJson.getMessage());
                        }
                    }
                });
    }
}
