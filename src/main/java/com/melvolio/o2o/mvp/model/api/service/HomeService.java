/*
 * Declares HTTP endpoints for the home page, banners, search, goods, comments, message read state
 * and contacts. Each is a Retrofit method returning an RxJava Observable of a BaseJson wrapper
 * around its payload type. Every path is relative and starts with api/user/{userId}, so the userId
 * argument is written into the URL. The rest of the request comes from single @Query values, from
 * a @QueryMap whose entries each become a query parameter, or, for the @FormUrlEncoded POSTs, from
 * a @FieldMap sent as a form body.
 */
package com.melvolio.o2o.mvp.model.api.service;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.ContactVo;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.model.entity.home.HomeCity;
import com.melvolio.o2o.mvp.model.entity.home.HomeCommon;
import com.melvolio.o2o.mvp.model.entity.home.HomeSearchGoods;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;
import com.melvolio.o2o.mvp.model.entity.TosGoods;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * userId is a String in getHomeItems, getBanners, search and searchGoods and an int everywhere
 * else. Retrofit writes either as text in the path, so getBanners("42", token) and getCityList(42,
 * token) both request under api/user/42/v3/. For example, checkGoods with userId 7, token "abc"
 * and goodsId 3 becomes GET api/user/7/v3/checkGoods?token=abc&goodsId=3.
 */
public interface HomeService {

    //getHomeItems
    @GET("api/user/{userId}/v3/homePage")
    Observable<BaseJson<List<HomeCommon>>> getHomeItems(@Path("userId") String userId,
                                                @Query("token")String token,
                                                @Query("pageIndex")int pageIndex,
                                                @Query("currentCity")String currentCity);

    //getHomeBanners
    @GET("api/user/{userId}/v3/banners")
    Observable<BaseJson<List<HomeBanner>>> getBanners(@Path("userId")String userId,
                                                      @Query("token")String token);

    //search
    @GET("api/user/{userId}/v3/search")
    Observable<BaseJson<List<HomeSearchGoods>>> search(@Path("userId")String userId,
                                                       @QueryMap Map<String, Object> query);

    //getCityList
    @GET("api/user/{userId}/v3/homeDistricts")
    Observable<BaseJson<List<HomeCity>>> getCityList(@Path("userId")int userId,
                                                     @Query("token")String token);

    //goodsList
    @GET("api/user/{userId}/v3/goodsList")
    Observable<BaseJson<List<HomeSearchGoods>>> searchGoods(@Path("userId")String userId,
                                                            @QueryMap Map<String, Object> query);

    /**
     * 商品详情
     */
    @GET("api/user/{userId}/v3/selectGoodsById")
    Observable<BaseJson<TosGoods>> goodsDetail(@Path("userId") int userId,
                                               @QueryMap Map<String, Object> query);

    /**
     * 商品收藏
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/collection")
    Observable<BaseJson<Integer>> goodsCollection(@Path("userId") int userId,
                                                  @FieldMap Map<String, Object> query);

    /**
     * 商品评论
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addComments")
    Observable<BaseJson<Integer>> goodsComments(@Path("userId") int userId,
                                                @FieldMap Map<String, Object> query);

    /**
     * 商品检测接口
     */
    @GET("api/user/{userId}/v3/checkGoods")
    Observable<BaseJson<Integer>> checkGoods(@Path("userId") int userId,
                                             @Query("token") String token,
                                             @Query("goodsId") int goodsId);

    /**
     * 消息已读状态
     */
    @GET("api/user/{userId}/v3/getMessageReadStatus")
    Observable<BaseJson<MessageReadState>> getMsgState(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 联系人列表
     */
    @GET("api/user/{userId}/v3/listAllContactByUserId")
    Observable<BaseJson<List<ContactVo>>> getConstanList(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 删除联系人
     */
    @GET("api/user/{userId}/v3/deleteContactByPhone")
    Observable<BaseJson<String>> deleteContactByPhone(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 更改联系人
     */
    @GET("api/user/{userId}/v3/updateContactByPhone")
    Observable<BaseJson<String>> updateConstanIndex(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * Sends a form-encoded POST to the same api/user/{userId}/v3/addComments path as
     * goodsComments, with the same int userId, field map and BaseJson<Integer> result.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addComments")
    Observable<BaseJson<Integer>> addComments(@Path("userId") int userId, @FieldMap Map<String, Object> query);
}
