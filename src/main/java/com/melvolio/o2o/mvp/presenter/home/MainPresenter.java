/*
 * Asks the server for the current user's message read state and for version update info, and
 * passes each result to the main view. Both requests run on the io scheduler and deliver on the
 * Android main thread. Stream errors go to the shared RxErrorHandler, while an unsuccessful reply
 * is dropped without any message to the user.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 主页面：查询消息已读状态，检查版本更新
 */
@ActivityScope
public class MainPresenter extends BasePresenter<MainContract.Model, MainContract.View> {
    /**
     * Passed to both subscribers so that stream errors take one path.
     */
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;

    @Inject
    public MainPresenter(MainContract.Model model, MainContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * 消息已读状态，格式同MessagePresenter："商品已读:维修已读"
     */
    public void getMsgState() {
        // The token travels inside the map, while the user id is a separate argument; both are
        // read from TosUserInfo when the method runs.
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", TosUserInfo.getInstance().getToken());
        mModel.getMsgState(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageReadState>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageReadState> state) {
                        // A failed reply or null data leaves the view unchanged.
                        if (state.isSuccess() && state.getData() != null) {
                            // Each value is turned to text by concatenation; for example, goods
                            // state 1 and maintenance state 0 give "1:0".
                            mRootView.showMsgData(state.getData().getIsReadMessageGoods() + ":" + state.getData().getIsReadMessageMaintenance());
                        }
                    }
                });
    }

    /**
     * 检查版本更新
     */
    public void getVersionInfo(int userId, Map<String, Object> map) {
        // Unlike getMsgState, the caller supplies both the user id and the map, so no token is
        // added here.
        mModel.checkVersionUpdate(userId, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<UpdateVersion>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<UpdateVersion> updateVersion) {
                        // Only the success flag is checked, and the whole BaseJson goes to the
                        // view, so setVersionUpdate must cope with null data.
                        if (updateVersion.isSuccess()) {
                            mRootView.setVersionUpdate(updateVersion);
                        }
                    }
                });
    }
}
