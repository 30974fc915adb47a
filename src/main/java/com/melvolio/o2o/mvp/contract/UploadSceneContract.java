package com.melvolio.o2o.mvp.contract;

import com.jess.arms.mvp.BaseView;
import com.jess.arms.mvp.IModel;
import com.melvolio.o2o.adapter.ArtAdapter;
import com.melvolio.o2o.mvp.model.entity.BaseJson;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import rx.Observable;

/**
 * Pairs the scene-upload screen with its data layer. The view receives ArtAdapter instances and
 * upload results as a map. The model sends images and repair-order data and returns RxJava
 * Observables of BaseJson responses.
 */
public interface UploadSceneContract {

    interface View extends BaseView {

        void setAdapter(ArtAdapter mAdapter);

        void setArtAdapter(ArtAdapter mArtAdapter);

        void updateUploadList(Map<String, Object> map);

    }

    interface Model extends IModel {

        /**
         * Sends the images as multipart parts together with userId and accessToken.
         */
        Observable<BaseJson<String>> upload(int userId, List<MultipartBody.Part> parts, String accessToken);
        /**
         * Both repair-order calls send the given userId with a free-form map of fields and return
         * an integer payload.
         */
        Observable<BaseJson<Integer>> updateOrderRepair(int userId,Map<String, Object> map);
        Observable<BaseJson<Integer>> uploadOrderRepairVoucherImage(int userId,Map<String, Object> map);
    }
}
