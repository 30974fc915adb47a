/*
 * Sends a provider's certification data to the server. uploadImg posts one image file as a
 * multipart part and reports the returned string to the view, together with the slot index it was
 * called with. updateServerInfo turns a TosServerInfo into a flat parameter map and submits it.
 * Both requests run on an IO thread, deliver results on the main thread, and show the server
 * message when refused.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;

import com.alibaba.fastjson.JSON;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosServerInfo;

import java.io.File;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uploads the certification photos and submits the certification form. The form goes as its
 * fields (the address fields flattened in); once accepted, killMyself marks the user as under
 * review and closes the screen.
 */
@ActivityScope
public class ServerIdentificationPresenter extends BasePresenter<ServerIdentificationContract.Model, ServerIdentificationContract.View> {
    private RxErrorHandler mErrorHandler;
    private AppManager mAppManager;
    private Application mApplication;

    @Inject
    public ServerIdentificationPresenter(ServerIdentificationContract.Model model, ServerIdentificationContract.View rootView
            , AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
    }

    public void updateServerInfo(TosServerInfo info) {
        TosMap params = new TosMap();
        // Round-trips the object through fastjson to get a map of its properties keyed by their
        // JSON names. Nested objects come back as nested maps, and null properties are left out by
        // fastjson's default.
        params.putAll(JSON.parseObject(JSON.toJSONString(info)));
        // Drops the nested address map so it is not sent as one value; its fields are merged in at
        // the top level below.
        params.remove("userAddress");
        if (info.getUserAddress() != null) {
            // The address fields are put last, so a key present in both objects ends up with the
            // address value. With no address, the form is sent without any address fields.
            params.putAll(JSON.parseObject(JSON.toJSONString(info.getUserAddress())));
        }
        mModel.updateServerInfo(TosUserInfo.getInstance().getId(), params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> baseJson) {
                        if (baseJson.isSuccess()) {
                            UiUtils.makeText("提交成功，等待审核");
                            mRootView.killMyself();
                        } else {
                            UiUtils.makeText(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * index is only carried through to updateImage, so the view knows which slot the returned
     * string belongs to. It is final so the callback can capture it.
     */
    public void uploadImg(final int index, String path) {
        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The server receives the file under the form field "imgFile", using the file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
        mModel.upload(TosUserInfo.getInstance().getId(), part, TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> baseJson) {
                        if (baseJson.isSuccess()) {
                            // The returned data string is passed on unchanged.
                            mRootView.updateImage(index, baseJson.getData());
                        } else {
                            UiUtils.makeText(baseJson.getMessage());
                        }
                    }
                });
    }
}
