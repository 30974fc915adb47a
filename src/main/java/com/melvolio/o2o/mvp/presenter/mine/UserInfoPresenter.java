/*
 * Drives the signed-in user's own profile screen. The constructor builds a CommonAdapter over
 * mUsers and hands it to the view. requestUserInfo then fills the list with entries from the
 * model. updateHeadImg uploads a new avatar as a multipart form field. getUserInfo refreshes the
 * TosUserInfo singleton from the server and asks the view to redraw the head image. Both network
 * calls run on an IO thread, deliver on the main thread and send errors to the injected
 * RxErrorHandler.
 */
package com.melvolio.o2o.mvp.presenter.mine;

import android.app.Application;
import android.text.TextUtils;
import android.widget.ImageView;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.ImageUtil;
import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.UserInfo;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScope
public class UserInfoPresenter extends BasePresenter<UserInfoContract.Model, UserInfoContract.View> {

    private Application mApplication;
    private AppManager mAppManager;
    private RxErrorHandler mErrorHandler;
    private List<UserInfo> mUsers = new ArrayList<>();
    private final CommonAdapter<UserInfo> adapter;

    @Inject
    public UserInfoPresenter(UserInfoContract.Model model, UserInfoContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        mApplication = application;
        mAppManager = appManager;
        mErrorHandler = handler;

        // Binds each entry's type text to the name view and its img value as an image resource id.
        adapter = new CommonAdapter<UserInfo>(mApplication, mUsers, R.layout.mine_item){

            @Override
            public void convert(ViewHolder helper, final UserInfo item, int position) {
                helper.setText(R.id.tv_item_name, item.getType());
                ImageView img = helper.getView(R.id.iv_item_img);
                img.setImageResource(item.getImg());
            }
        };
        mRootView.setAdapter(adapter);

    }

    public void requestUserInfo() {
        // Appends without clearing, so calling this twice lists every entry twice.
        mUsers.addAll(mModel.getUserInfo());
        adapter.notifyDataSetChanged();
    }

    public void updateHeadImg(String img) {
        // The image path is turned into an upload file. That whole file is sent as the form field
        // "imgFile" under its own file name.
        File file = ImageUtil.createUploadFile(img);
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);

        // The user id and token both come from the TosUserInfo singleton, so that singleton must
        // already hold them.
        mModel.updateUserAvator(TosUserInfo.getInstance().getId(), part, TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> stringBaseJson) {
                        if (stringBaseJson.isSuccess()) {
                            UiUtils.makeText("头像修改成功");
                            // The data string the server returns is stored as the new avatar; the
                            // view is not redrawn here.
                            TosUserInfo.getInstance().setAvator(stringBaseJson.getData());
                        } else {
                            UiUtils.makeText("头像修改失败");
                        }
                    }
                });

    }

    public void getUserInfo() {
        // The signed-in user's id is passed as both the requester and the user being looked up.
        mModel.userInfo(TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<TosUser>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<TosUser> stringBaseJson) {
                        if (TextUtils.equals(stringBaseJson.getStatus(), "200")) {
                            // The singleton is updated before sync and before setUserHead, so both
                            // act on the fresh values.
                            TosUserInfo.getInstance().update(stringBaseJson.getData());
                            TosUserInfo.getInstance().sync();
                            mRootView.setUserHead();
                        } else {
                            UiUtils.SnackbarText(stringBaseJson.getMessage());
                        }
                    }
                });
    }
}
