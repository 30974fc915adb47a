/*
 * Declares two Retrofit endpoints returning RxJava Observables of BaseJson: a GET whose query map
 * goes to updateClientVerion, and a form-encoded POST that sends its map as contact fields.
 */
package com.melvolio.o2o.mvp.model.api.service;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * The version path has no v3 segment, so it resolves to api/user/{userId}/updateClientVerion.
 */
public interface MainService {

    /**
     * 检查版本更新
     */
    @GET("api/user/{userId}/updateClientVerion")
    Observable<BaseJson<UpdateVersion>> checkVersionUpdate(@Path("userId") int userId,
                                                           @QueryMap Map<String, Object> query);

    /**
     * 上传联系人列表
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/insertContactByUserId")
    Observable<BaseJson<Integer>> updateContactList(@Path("userId") int userId,
                                                    @FieldMap Map<String, Object> query);

}
