/*
 * Checks the feedback text and sends it for the logged-in user, then closes the screen or shows
 * the server's reason for refusing it.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Sends the text of MyOpinionBackActivity (type 1 feedback, 2 report, 3 complaint, relateId the
 * order it concerns) and closes the screen once the server took it.
 */
@ActivityScope
public class MyOpinionBackPresenter extends BasePresenter<MyOpinionBackContract.Model, MyOpinionBackContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public MyOpinionBackPresenter(MyOpinionBackContract.Model model, MyOpinionBackContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    /**
     * Only an empty string is refused, with a prompt and no request. The check is on length alone,
     * so text made only of spaces is still sent.
     */
    public void feedback(int type, String content, int relateId) {
        if (content.length() == 0) {
            UiUtils.makeText("请输入内容");
            return;
        }
        // The three values go into the request map under the server's names "type", "content" and
        // "relateId".
        TosMap params = new TosMap();
        params.put("type", type);
        params.put("content", content);
        params.put("relateId", relateId);
        // The user id is read from the login singleton and sent as a string, with the feedback
        // fields carried in the map.
        mModel.feedback(String.valueOf(TosUserInfo.getInstance().getId()), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> baseJson) {
                        // On success a confirmation toast appears and the screen closes. On
                        // refusal the server's message is shown and the screen stays open.
                        // Transport errors are handled by RxErrorHandler.
                        if (baseJson.isSuccess()) {
                            UiUtils.makeText("提交成功");
                            mRootView.killMyself();
                        } else {
                            UiUtils.makeText(baseJson.getMessage());
                        }
                    }
                });
    }
}
