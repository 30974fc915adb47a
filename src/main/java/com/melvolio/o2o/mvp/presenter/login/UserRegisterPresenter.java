/*
 * Handles login, SMS code requests and registration for a phone-number account. Each request goes
 * through the model, runs on an IO thread and delivers its result on the Android main thread.
 * Login and registration both finish in onUserResult. On success it stores the user, starts the
 * chat login, posts a login event and closes the screen. Failures are passed to the injected
 * RxErrorHandler after the loading indicator is hidden.
 */
package com.melvolio.o2o.mvp.presenter.login;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.event.mine.UserInfoLoginEvent;
import com.melvolio.o2o.mvp.contract.login.UserRegisterContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import com.melvolio.o2o.chat.ChatHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class UserRegisterPresenter extends BasePresenter<UserRegisterContract.Model, UserRegisterContract.View> {
    /** sendMsg purpose of a register code. */
    public static final int SMS_TYPE_REGISTER = 1;

    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public UserRegisterPresenter(UserRegisterContract.Model model, UserRegisterContract.View rootView, AppManager appManager,
                                 Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * Logs in with phone and password (hashed as at registration) and keeps the returned user.
     */
    public void login(String mphone, String password) {
        // The password is never sent as typed; the server receives the SHA-1 of it wrapped as
        // "tos_" + password + "_". The token is the fixed base constant and userFrom is always 2.
        Map<String, Object> map = new HashMap<>();
        map.put("mphone", mphone);
        map.put("password", SignUtil.SHA1("tos_" + password + "_"));
        map.put("token", Constants.BASE_TOKEN);
        map.put("userFrom", 2);
        mModel.login(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    // hideLoading runs before onUserResult, so the indicator is already gone if
                    // the result closes the screen.
                    @Override
                    public void onNext(BaseJson<TosUser> json) {
                        mRootView.hideLoading();
                        onUserResult(json);
                    }

                    // Overridden only to hide the loading indicator; super.onError still routes
                    // the error to RxErrorHandler.
                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        super.onError(e);
                    }
                });
    }

    public void getSmsCode(String mphone) {
        // Asks for a code of the register purpose. onNext shows the server's message whether the
        // request succeeded or not, and transport errors go to RxErrorHandler.
        mModel.getSmsCode(mphone, SMS_TYPE_REGISTER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson json) {
                        UiUtils.makeText(json.getMessage());
                    }
                });
    }

    /**
     * The caller builds the whole form map; nothing is added or hashed here, unlike login. The
     * response goes through the same onUserResult handling as login.
     */
    public void registerUser(String userId, Map<String, Object> map) {
        mModel.registerUser(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosUser> json) {
                        mRootView.hideLoading();
                        onUserResult(json);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideLoading();
                        super.onError(e);
                    }
                });
    }

    /**
     * On success the user (with id and token) becomes the stored login and the screen closes;
     * otherwise the server message is shown.
     */
    private void onUserResult(BaseJson<TosUser> json) {
        // Needs both the success flag and non-null data. A success response with no data takes the
        // else branch and only shows the message.
        if (json.isSuccess() && json.getData() != null) {
            // The user is updated first, so the sync and chat login that follow run after the
            // singleton holds the new id and token.
            TosUserInfo.getInstance().update(json.getData());
            TosUserInfo.getInstance().sync();
            ChatHelper.getInstance().login();
            // The event is posted before killMyself, so subscribers hear of the login while this
            // screen is still open.
            EventBus.getDefault().post(new UserInfoLoginEvent(true, false, null));
            mRootView.killMyself();
        } else {
            UiUtils.makeText(json.getMessage());
        }
    }
}
