/*
 * Drives the change-phone screen through two network calls: requesting a verification SMS and
 * submitting the new number. Both subscribe to the model's observable on the IO scheduler and
 * deliver results on the Android main thread. Errors go to the injected RxErrorHandler through
 * ErrorHandleSubscriber. updatePhone reads the logged-in user's id and token from the TosUserInfo
 * singleton; once success is confirmed, it writes the new number back into that singleton and
 * closes the view.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.app.utils.SignUtil;
import com.melvolio.o2o.mvp.contract.mine.ChangePhoneContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ActivityScope
public class ChangePhonePresenter extends BasePresenter<ChangePhoneContract.Model, ChangePhoneContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ChangePhonePresenter(ChangePhoneContract.Model model, ChangePhoneContract.View rootView, AppManager appManager,
                                Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * Only the response message is read, and it is shown whether the request succeeded or not.
     */
    public void getSmsCode(String userId, String mphone, String token, int type) {
        mModel.getSmsCode(userId, mphone, token, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson o) {
                        mRootView.showMessage(o.getMessage());
                    }
                });
    }

    /**
     * mphone is final because the anonymous subscriber reads it later to update the stored
     * profile.
     */
    public void updatePhone(final String mphone, String password, String smsCode) {
        Map<String, Object> params = new HashMap<String, Object>();
        int id = TosUserInfo.getInstance().getId();
        String token = TosUserInfo.getInstance().getToken();
        params.put("token", token);
        // The password is wrapped in a fixed prefix and suffix and hashed with SHA-1, and the SMS
        // code is MD5-encoded, so neither plain value goes into the request map; the server must
        // expect the same transforms.
        params.put("password", SignUtil.SHA1("tos_" + password + "_"));
        params.put("code", UiUtils.MD5encode(smsCode));
        params.put("mphone", mphone);

        mModel.modifyUserPhone(id, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> listBaseJson) {
                        // Three outcomes: success with a positive count saves the number and
                        // closes the screen, success with null or a count of zero or less shows a
                        // failure toast, and an unsuccessful response shows the server's message.
                        // For example, data 1 saves the number, while data 0 leaves the screen
                        // open.
                        if (listBaseJson.isSuccess()) {
                            if (listBaseJson.getData() != null && listBaseJson.getData() > 0) {
                                UiUtils.makeText("手机号修改完成！");
                                TosUserInfo info = TosUserInfo.getInstance();
                                info.setMphone(mphone);
                                // The singleton is updated and synced before killMyself, so the
                                // screen closes only after the local profile holds the new number.
                                info.sync();
                                mRootView.killMyself();
                            } else {
                                UiUtils.makeText("手机号修改失败！");
                            }
                        } else {
                            UiUtils.makeText(listBaseJson.getMessage());
                        }
                    }
                });
    }
}
