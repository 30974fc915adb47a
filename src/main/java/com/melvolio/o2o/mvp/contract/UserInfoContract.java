package com.melvolio.o2o.mvp.contract;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.mine.UserInfo;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Pairs the user-profile screen with its data layer. The model returns local UserInfo rows
 * directly, and returns profile fetches and image uploads as RxJava Observables of BaseJson. The
 * view refreshes the head image and binds a CommonAdapter.
 */
public interface UserInfoContract {

    interface View extends BaseView {

        void setUserHead();

        void setAdapter(CommonAdapter adapter);

    }

    interface Model extends IModel {

        /**
         * Synchronous, unlike the other model methods, so it returns a List rather than an
         * Observable.
         */
        List<UserInfo> getUserInfo();

        Observable<BaseJson<TosUser>> userInfo(int userId,int otherUserId);//获取信息

        /**
         * Sends a single multipart image part with the token, where upload sends a list of parts.
         */
        Observable<BaseJson<String>> updateUserAvator(int userId,MultipartBody.Part part,String token);//修改用户头像

        Observable<BaseJson<String>> upload(int userId,List<MultipartBody.Part> parts,String token);

    }
}
