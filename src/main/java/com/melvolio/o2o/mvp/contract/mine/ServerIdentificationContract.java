package com.melvolio.o2o.mvp.contract.mine;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.Map;

import okhttp3.MultipartBody;
import rx.Observable;

/**
 * Partner certification: photo uploads and the submitted certification form.
 */
public interface ServerIdentificationContract {
    interface View extends BaseView {
        /** The photo of slot index (0 store, 1 licence, 2/3 ID front/back, 4 ID in hand) is at url. */
        void updateImage(int index, String url);
    }

    interface Model extends IModel {
        Observable<BaseJson<Integer>> updateServerInfo(int userId, Map<String, Object> params);

        Observable<BaseJson<String>> upload(int userId, MultipartBody.Part file, String token);
    }
}
