/*
 * Loads another user's profile for a home page and adds or removes that user as a contact of the
 * logged-in user. Each request takes the current user's id from the TosUserInfo singleton, and the
 * profile request also takes its token. Requests run on the IO scheduler and report back on the
 * main thread, while transport errors are handled by ErrorHandleSubscriber. Results reach the view
 * through initUserInfo and isAddContact, which receives true after an add and false after a
 * delete.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class ConsumerHomePagePresenter extends BasePresenter<ConsumerHomePageContract.Model, ConsumerHomePageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public ConsumerHomePagePresenter(ConsumerHomePageContract.Model model, ConsumerHomePageContract.View rootView, AppManager appManager,
                                     Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * 用户 id 获取用户详细信息
     */
    public void getUserInfo(int id) {
        // The logged-in user's id goes first and the viewed user's id second; on failure the
        // server message appears in a snackbar and initUserInfo is not called.
        mModel.userInfo(TosUserInfo.getInstance().getId(), id, TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosUser> tosUserBaseJson) {
                        if (tosUserBaseJson.isSuccess()) {
                            mRootView.initUserInfo(tosUserBaseJson.getData());
                        } else {
                            UiUtils.SnackbarText(tosUserBaseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * 新增联系人
     */
    public void addContact(Map<String, Object> mParams) {
        // mParams is forwarded unchanged, so the caller decides which keys it carries.
        mModel.updateContactList(TosUserInfo.getInstance().getId(), mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> stringBaseJson) {
                        // Success is decided only by data equal to 1, not by isSuccess; the
                        // Integer.equals comparison also returns false for null data instead of
                        // throwing on unboxing. For example, data 2 or null shows the server's
                        // message and leaves the view's contact state unchanged.
                        if (Integer.valueOf(1).equals(stringBaseJson.getData())) {
                            //添加成功
                            UiUtils.makeText("添加联系人成功");
                            mRootView.isAddContact(true);
                        } else {
                            UiUtils.makeText(stringBaseJson.getMessage());
                        }
                    }
                });


    }

    /**
     * 删除联系人
     */
    public void deleteContact(Map<String, Object> mParams) {
        mModel.deleteContactByPhone(TosUserInfo.getInstance().getId(), mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> stringBaseJson) {
                        // Three outcomes: success with data other than "0" (null counts as other)
                        // confirms the deletion and tells the view the contact is gone, success
                        // with exactly "0" shows nothing, and failure shows the server message.
                        if (stringBaseJson.isSuccess() && !TextUtils.equals(stringBaseJson.getData(), "0")) {
                            UiUtils.makeText("删除联系人成功");
                            mRootView.isAddContact(false);
                        } else if (!stringBaseJson.isSuccess()) {
                            UiUtils.makeText(stringBaseJson.getMessage());
                        }
                    }
                });
    }
}
