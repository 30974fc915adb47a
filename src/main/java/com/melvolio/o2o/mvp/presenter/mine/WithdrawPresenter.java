/*
 * Drives a withdrawal screen. It fetches the account shown as ZFB info, verifies the login
 * password, submits the withdrawal and then reloads the user profile. Every request takes the
 * current user's id, and usually the token, from the TosUserInfo singleton. Each one runs on the
 * io scheduler and delivers its result on the main thread. An ErrorHandleSubscriber passes
 * failures to the injected RxErrorHandler, so onNext only sees responses that arrived. A
 * successful withDraw chains into getUserInfo, which writes the fresh profile back into
 * TosUserInfo and broadcasts a UserInfoChangeEvent.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.event.mine.UserInfoChangeEvent;
import com.melvolio.o2o.mvp.contract.mine.WithdrawContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class WithdrawPresenter extends BasePresenter<WithdrawContract.Model, WithdrawContract.View> {
    /**
     * Handed to every ErrorHandleSubscriber below, so network and parsing errors reach one shared
     * handler instead of each onNext.
     */
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public WithdrawPresenter(WithdrawContract.Model model, WithdrawContract.View rootView
            , AppManager appManager, Application application
            , RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    public void getZFBInfo() {
        mModel.getZFBInfo(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosFundsBank>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosFundsBank> tosFundsBankBaseJson) {
                        // A response without data leaves the view untouched rather than calling
                        // initZFB with null.
                        if (tosFundsBankBaseJson.getData() != null) {
                            mRootView.initZFB(tosFundsBankBaseJson.getData());
                        }
                    }
                });
    }

    /**
     * params is sent as given and only the user id is added here, so the caller must already put
     * in everything else the request needs.
     */
    public void withDraw(Map<String, Object> params) {
        mModel.withDraw(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (baseJson.isSuccess()) {
                            // The reload is asynchronous: its result is delivered later on the
                            // main thread, so showLoading on the next line actually runs before
                            // the refreshed user arrives.
                            getUserInfo();
                            mRootView.showLoading();
                        } else {
                            // Reached only when the server answers with isSuccess false; transport
                            // errors go to mErrorHandler and never get here.
                            UiUtils.makeText("提现失败");
                        }
                    }
                });
    }

    /**
     * 校验密码
     *
     * @param pwd
     */
    public void checkPwd(String pwd) {

        Map<String, Object> params = new HashMap<>();
        params.put("token", TosUserInfo.getInstance().getToken());
        params.put("mphone", TosUserInfo.getInstance().getMphone());
        // The raw password is not sent; it is wrapped as "tos_" + pwd + "_" and SHA1-hashed, so
        // pwd "1234" goes out as the SHA1 of "tos_1234_", and the server must expect the same
        // wrapping.
        params.put("password", SignUtil.SHA1("tos_" + pwd + "_"));

        mModel.checkPwd(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> integerBaseJson) {
                        // The null test comes first because comparing a null Integer with 1 would
                        // unbox it and throw; data 1 counts as a match, while 0 or null shows the
                        // retry toast.
                        if (integerBaseJson.getData() != null && integerBaseJson.getData() == 1) {
                            // On a match, hideLoading on the view is the only signal; the
                            // presenter starts no further request here.
                            mRootView.hideLoading();
                        } else {
                            UiUtils.makeText("密码错误，请重新输入");
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {

        // The current user's id is passed for both arguments, so this call always loads the
        // signed-in user's own profile.
        mModel.userInfo(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosUser> baseJson) {
                        // TextUtils.equals is null-safe, so a missing status counts as failure and
                        // falls through to the snackbar branch.
                        if (TextUtils.equals(baseJson.getStatus(), "200")) {
                            // The singleton is updated and synced before the event is posted, so
                            // any subscriber that reads TosUserInfo when the event arrives sees
                            // the new values.
                            TosUserInfo.getInstance().update(baseJson.getData());
                            TosUserInfo.getInstance().sync();
                            EventBus.getDefault().post(new UserInfoChangeEvent(true, false, null));
                        } else {
                            UiUtils.SnackbarText(baseJson.getMessage());
                        }
                    }
                });
    }
}
