/*
 * Fetches the user's message read-state and hands it both to the view and, as a
 * MessageClickChangeEvent, to the default event bus. At most one request is kept alive.
 * mMsgStateSubscription holds it, and both a new getMsgState call and onDestroy cancel it before
 * anything else.
 */
package com.melvolio.o2o.mvp.presenter.home;

import android.app.Application;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.melvolio.o2o.event.home.MessageClickChangeEvent;
import com.melvolio.o2o.mvp.contract.message.MessageContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import org.simple.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ================================================
 * 消息的presenter
 * <p>
 * ================================================
 */
@FragmentScope
public class MessagePresenter extends BasePresenter<MessageContract.Model, MessageContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * The subscription of the current read-state request. It is null before the first call and
     * after onDestroy.
     */
    private Subscription mMsgStateSubscription;

    @Inject
    public MessagePresenter(MessageContract.Model model, MessageContract.View rootView, AppManager appManager, Application application, RxErrorHandler rxErrorHandler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = rxErrorHandler;
    }

    public void getMsgState() {
        HashMap<String, Object> map = new HashMap<>();
        // The token goes in the request map, and the user id is passed as a separate argument.
        map.put("token", TosUserInfo.getInstance().getToken());
        // Cancelling the earlier request stops its late reply from reaching the view after the
        // newer one.
        if (mMsgStateSubscription != null && !mMsgStateSubscription.isUnsubscribed()) {
            mMsgStateSubscription.unsubscribe();
        }
        mMsgStateSubscription = mModel.getMsgState(TosUserInfo.getInstance().getId(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<MessageReadState>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<MessageReadState> result) {
                        // Only status "200" is handled. Any other status is dropped without a
                        // retry or a message.
                        if (result.getStatus().equals("200")) {
                            // Joins the goods flag and the maintenance flag with a colon; for
                            // example, values 1 and 0 give "1:0".
                            String msgData = result.getData().getIsReadMessageGoods() + ":" + result.getData().getIsReadMessageMaintenance();
                            mRootView.showMessage(msgData);
                            // The same string goes to event-bus subscribers with the fixed values
                            // 0 and true.
                            EventBus.getDefault().post(new MessageClickChangeEvent(msgData, 0, true));
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        if (mMsgStateSubscription != null && !mMsgStateSubscription.isUnsubscribed()) {
            mMsgStateSubscription.unsubscribe();
        }
        // Clearing the field after cancelling means nothing refers to the finished request, and
        // base teardown runs last.
        mMsgStateSubscription = null;
        super.onDestroy();
    }

}
