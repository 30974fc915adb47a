/*
 * Declares the app's HTTP endpoints as a Retrofit interface: each method becomes a request whose
 * {userId} path segment is filled from the first argument, with other values sent as query
 * parameters, form fields from a map, or multipart parts. Every method returns an rx Observable of
 * the BaseJson envelope typed by the expected payload, and nothing is sent until that Observable
 * is subscribed. The session token goes either as its own query argument or inside the map, which
 * a TosMap fills in on construction. Some paths are declared by several methods so one response
 * can be read with different payload types.
 */
package com.melvolio.o2o.mvp.model.api.service;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.message.MessageInfo;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;
import com.melvolio.o2o.mvp.model.entity.message.MessageReadState;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceSetting;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;
import com.melvolio.o2o.mvp.model.entity.order.LogisticsCompany;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * ================================================
 * 存放关于用户的一些 API
 * ================================================
 */
public interface CommonService {

    //-------------------------------------------------------------------------------
    //--------------------------------接口---------------------------------
    //-------------------------------------------------------------------------------
    @GET("api/user/{userId}/checkCode")
    Observable<BaseJson> checkCode(@Path("userId") String userId, @Query("mphone") String mphone, @Query("code") String code, @Query("token") String token);

    /**
     * POST with no body: the token travels in the query string and userId is an int path value.
     */
    @POST("api/user/{userId}/logout")
    Observable<BaseJson> logout(@Path("userId") int userId, @Query("token") String token);

    /**
     * userId is a String here; all arguments, type included, go in the query string although this
     * is a POST.
     */
    @POST("api/user/{userId}/sendMsg")
    Observable<BaseJson> getSmsCode(@Path("userId") String userId, @Query("mphone") String mphone, @Query("token") String token, @Query("type") int type);

    /**
     * Each map entry becomes a form field; Retrofit fails the call on a null map, key or value.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/register")
    Observable<BaseJson<TosUser>> register(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * Same form-map rules as register; the payload is read as an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/resetPwd")
    Observable<BaseJson<Integer>> resetPwd(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * mUserId fills the same {userId} segment as the other methods.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/login")
    Observable<BaseJson<TosUser>> login(@Path("userId") String mUserId, @FieldMap Map<String, Object> params);

    /**
     * 上传单张图片
     */
    @Multipart
    @POST("api/user/{userId}/uploadImg")
    Observable<BaseJson<String>> upload(@Path("userId") int userId, @Part MultipartBody.Part file, @Query("token") String token);

    /**
     * 上传多张图片
     */
    @Multipart
    @POST("api/user/{userId}/uploadImgs")
    Observable<BaseJson<String>> upload(@Path("userId") int userId, @Part List<MultipartBody.Part> files, @Query("token") String token);

    /**
     * Single multipart part under the v3 path; the token rides in the query string beside the
     * body.
     */
    @Multipart
    @POST("api/user/{userId}/v3/updateUserAvator")
    Observable<BaseJson<String>> updateUserAvator(@Path("userId") int userId, @Part MultipartBody.Part file, @Query("token") String token);

    /**
     * goodsId and token are query parameters on a bodyless POST.
     */
    @POST("api/user/{userId}/v3/deleteGoods")
    Observable<BaseJson> deleteIssueGoods(@Path("userId") int userId, @Query("token") String token, @Query("goodsId") int goodsId);

    /**
     * Same path as the next overload: this one fixes otherUserId and token as separate query
     * arguments.
     */
    @GET("api/user/{userId}/userInfo")
    Observable<BaseJson<TosUser>> userInfo(@Path("userId") int userId, @Query("otherUserId") int otherUserId, @Query("token") String token);

    /**
     * Map form of userInfo: each entry is appended to the URL, and Retrofit rejects null keys or
     * values.
     */
    @GET("api/user/{userId}/userInfo")
    Observable<BaseJson<TosUser>> userInfo(@Path("userId") int userId, @QueryMap Map<String, Object> params);


    //----------------------------------------------------------------------------------------------------------------------------------------
    //----------------------------------------------------------------------------------------------------------------------------------------
    @GET("api/user/{userId}/updateClientVersion")
    Observable<BaseJson<UpdateVersion>> checkVersionUpdate(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Form-encoded like register; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/modifyUserPassword")
    Observable<BaseJson<Integer>> modifyUserPassword(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * userId is a String here but renders into the same path segment as the int versions.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/feedback")
    Observable<BaseJson<Integer>> feedback(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * Map entries are sent as form fields.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/updateUserColumn")
    Observable<BaseJson<Integer>> updateUserColumn(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Map entries are sent as form fields; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/updateUserRegion")
    Observable<BaseJson<Integer>> updateUserRegion(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Posts to addServerInfo3, so the method name and endpoint differ.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addServerInfo3")
    Observable<BaseJson<Integer>> updateServerInfo(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Sent as GET, so every map entry, token included, ends up in the URL.
     */
    @GET("api/user/{userId}/v3/cancelOrderByService")
    Observable<BaseJson<Integer>> cancelRepairOrder(@Path("userId") int userId, @QueryMap Map<String, Object> params);
    //--------------------------------------------------------通讯录--------------------------------------------------------------------------

    @GET("api/user/{userId}/v3/deleteContactByPhone")
    Observable<BaseJson<String>> deleteContactByPhone(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * updateConstanIndex calls this same path but types the payload as String.
     */
    @GET("api/user/{userId}/v3/updateContactByPhone")
    Observable<BaseJson<Integer>> updateContactByPhone(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Posts to insertContactByUserId despite the update name.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/insertContactByUserId")
    Observable<BaseJson<Integer>> updateContactList(@Path("userId") int userId, @FieldMap Map<String, Object> params);
    //--------------------------------------------------------发布商品--------------------------------------------------------------------------

    @GET("api/user/{userId}/v3/selectUserGoods2")
    Observable<BaseJson<List<TosGoods>>> selectUserGoods(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Raw BaseJson: the payload has no declared type, so only envelope fields are typed.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/editSale")
    Observable<BaseJson> issueGoodsPutAway(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    //---------------------------------------------------收货地址--------------------------------------------------------------------------

    @GET("api/user/{userId}/v3/addresses")
    Observable<BaseJson<List<TosUserAddress>>> getAddressList(@Path("userId") int mUserId, @Query("pageIndex") int pageIndex, @Query("token") String token);

    /**
     * Address detail comes from map entries appended to the query string.
     */
    @GET("api/user/{userId}/v3/addressDetail")
    Observable<BaseJson<TosUserAddress>> getAddressDetail(@Path("userId") int mUserId, @QueryMap Map<String, Object> params);

    /**
     * Needs only the token; the payload is one address, not a list.
     */
    @GET("api/user/{userId}/v3/selectDefaultAddress")
    Observable<BaseJson<TosUserAddress>> getDefaultAddress(@Path("userId") int mUserId, @Query("token") String token);

    /**
     * Token-only GET returning a list of logistics companies.
     */
    @GET("api/user/{userId}/v3/selectExpress")
    Observable<BaseJson<List<LogisticsCompany>>> getExpressList(@Path("userId") int mUserId, @Query("token") String token);

    /**
     * Both adding and updating go through the single editAddress endpoint.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/editAddress")
    Observable<BaseJson<Integer>> addOrUpdateAddress(@Path("userId") int mUserId, @FieldMap Map<String, Object> params);


    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/defaultAddress")
    Observable<BaseJson<Integer>> setDefaultAddress(@Path("userId") int mUserId, @FieldMap Map<String, Object> params);


    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/delAddress")
    Observable<BaseJson<Integer>> deleteAddress(@Path("userId") int mUserId, @FieldMap Map<String, Object> params);


    //--------------------------------------------------------------------------------------------------------------------------------------------------

    @GET("api/user/{userId}/v3/selectGoodsById")
    Observable<BaseJson<TosGoods>> goodsDetail(@Path("userId") int userId, @QueryMap Map<String, Object> params);


    /**
     * Map entries are sent as form fields to the collection endpoint.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/collection")
    Observable<BaseJson<Integer>> goodsCollection(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * goodsComments below posts to this same path with identical types, so the two send the same
     * request.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addComments")
    Observable<BaseJson<Integer>> addComments(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Retrofit names each query value, so argument order affects only Java callers.
     */
    @GET("api/user/{userId}/v3/checkGoods")
    Observable<BaseJson<Integer>> checkGoods(@Path("userId") int userId, @Query("token") String token, @Query("goodsId") int mGoodsId);

    //--------------------------------------------------------------------------------------------------------------------------------------------------

    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addComments")
    Observable<BaseJson<Integer>> goodsComments(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Posts to createOrder despite the confirm name.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/createOrder")
    Observable<BaseJson<Integer>> confirmOrder(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Returns the order entity; map entries go in the query string.
     */
    @GET("api/user/{userId}/v3/selectGoodsOrderBaseInfo")
    Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Reads a goods entity, not an order, from selectBuyGoods.
     */
    @GET("api/user/{userId}/v3/selectBuyGoods")
    Observable<BaseJson<TosGoods>> getOrderInfo(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Three methods share payOrder: this reads the payload as String, getWxPayParams as
     * WxPayParams and getBalancePay as Integer; use the one matching the response expected for the
     * parameters sent.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/payment/payOrder")
    Observable<BaseJson<String>> getPayParams(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Same request as getPayParams; only the payload type differs.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/payment/payOrder")
    Observable<BaseJson<WxPayParams>> getWxPayParams(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    //--------------------------------------------------------------------------------------------------------------------------------------------------
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/cancelOrder")
    Observable<BaseJson<Integer>> cancelOrder(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * State change sent as GET, so all map entries appear in the URL.
     */
    @GET("api/user/{userId}/v3/updateOrderStatusByOrderId3")
    Observable<BaseJson<Integer>> changeOrderStatus(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    // 首页、商品分类、搜索、城市、联系人（同HomeService、OrderService中的路径）
    @GET("api/user/{userId}/v3/banners")
    Observable<BaseJson<List<com.melvolio.o2o.mvp.model.entity.home.HomeBanner>>> getBanners(@Path("userId") int userId, @Query("token") String token);

    /**
     * Single banner, unlike the list returned by getBanners.
     */
    @GET("api/user/{userId}/v3/selectActiveBanner")
    Observable<BaseJson<com.melvolio.o2o.mvp.model.entity.home.HomeBanner>> getActiveBanner(@Path("userId") int userId, @Query("token") String token);

    /**
     * Returns one goods entity, not a list.
     */
    @GET("api/user/{userId}/v3/queryBuyLimit")
    Observable<BaseJson<TosGoods>> getSecondKill(@Path("userId") int userId, @Query("token") String token);

    /**
     * pageIndex is sent as given; unlike TosMap.setPageIndex, values below 1 are not raised to 1.
     */
    @GET("api/user/{userId}/v3/homePage")
    Observable<BaseJson<List<TosGoods>>> getHomeItems(@Path("userId") int userId, @Query("token") String token, @Query("pageIndex") int pageIndex, @Query("currentCity") String currentCity);

    /**
     * Search terms arrive entirely through the query map.
     */
    @GET("api/user/{userId}/v3/search")
    Observable<BaseJson<List<TosGoods>>> search(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Payload types are fully qualified because they are not imported.
     */
    @GET("api/user/{userId}/v3/goodsTypes")
    Observable<BaseJson<List<com.melvolio.o2o.mvp.model.entity.issue.SelectCategory>>> goodsType(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Token-only GET returning a city list.
     */
    @GET("api/user/{userId}/v3/homeDistricts")
    Observable<BaseJson<List<com.melvolio.o2o.mvp.model.entity.home.HomeCity>>> getCityList(@Path("userId") int userId, @Query("token") String token);

    /**
     * Contact list comes from map entries sent as query parameters.
     */
    @GET("api/user/{userId}/v3/listAllContactByUserId")
    Observable<BaseJson<List<com.melvolio.o2o.mvp.model.entity.ContactVo>>> getConstanList(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Same path as updateContactByPhone, read here as a String payload.
     */
    @GET("api/user/{userId}/v3/updateContactByPhone")
    Observable<BaseJson<String>> updateConstanIndex(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    // 商品订单列表、改价、发布商品/维修单（同OrderService中的路径）；旧版上传现场照片、凭证
    @GET("api/user/{userId}/v3/goodsOrder")
    Observable<BaseJson<List<TosGoodsOrder>>> getOrderList(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Price change sent as GET with all map entries in the URL.
     */
    @GET("api/user/{userId}/v3/updateOrderPriceByOrderId")
    Observable<BaseJson<Integer>> modifyOrderPrice(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Posts to publishGoods; raw BaseJson, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/publishGoods")
    Observable<BaseJson> issueAboutGoodsOrder(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Posts to insertMaintenanceOrder; raw BaseJson, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/insertMaintenanceOrder")
    Observable<BaseJson> issueRepairOrder(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Form-encoded update; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/updateOrderRepair")
    Observable<BaseJson<Integer>> updateOrderRepair(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Form-encoded rather than multipart, so only field values are sent, never file bytes.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/uploadOrderRepairVoucherImage")
    Observable<BaseJson<Integer>> uploadOrderRepairVoucherImage(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/sendGoods")
    Observable<BaseJson<Integer>> sendGoods(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/deleteOrder")
    Observable<BaseJson<Integer>> deleteOrder(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Third payOrder declaration; it reads the payload as an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/payment/payOrder")
    Observable<BaseJson<Integer>> getBalancePay(@Path("userId") int userId, @FieldMap Map<String, Object> params);


    /**
     * Read-state query built from map entries.
     */
    @GET("api/user/{userId}/v3/getMessageReadStatus")
    Observable<BaseJson<MessageReadState>> getMsgState(@Path("userId") int userId, @QueryMap Map<String, Object> params);


    //--------------------------------------------------------------------------------------------------------------------------------------------------
    @GET("api/user/{userId}/cart/queryOrder")
    Observable<BaseJson<TosGoodsOrder>> getQueryOrderInfo(@Path("userId") int userId, @QueryMap Map<String, Object> params);


    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/checkPassword")
    Observable<BaseJson<Integer>> checkPwd(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    // 我的：换绑手机、偏好设置、提现、反馈列表、我发布的商品、余额明细、收藏（同UserService中的路径）
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/modifyUserPhone")
    Observable<BaseJson<Integer>> modifyUserPhone(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * The argument named params carries the token query value.
     */
    @GET("api/user/{userId}/v3/listGoodsTypeDefaultPreference")
    Observable<BaseJson<List<PreferenceItem>>> getPreferenceList(@Path("userId") int userId, @Query("token") String params);

    /**
     * Form-encoded; the payload is an Integer.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/settingPreference")
    Observable<BaseJson<Integer>> setPreference(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * As with getPreferenceList, params holds the token.
     */
    @GET("api/user/{userId}/v3/getGoodsTypePreferenceByUserId")
    Observable<BaseJson<List<PreferenceSetting>>> getSelected(@Path("userId") int userId, @Query("token") String params);

    /**
     * Token-only GET whose payload is a TosFundsBank.
     */
    @GET("api/user/{userId}/v3/selectBank")
    Observable<BaseJson<TosFundsBank>> getZFBInfo(@Path("userId") int userId, @Query("token") String token);

    /**
     * Posts to applyCash; raw BaseJson, so the payload is untyped.
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/applyCash")
    Observable<BaseJson> withDraw(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * Paging and other filters come from the map.
     */
    @GET("api/user/{userId}/v3/selectFeedbacks")
    Observable<BaseJson<List<TosUserFeedback>>> getFeedbackList(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * String userId; pageIndex is sent unclamped, and params holds the token.
     */
    @GET("api/user/{userId}/v3/myGoods")
    Observable<BaseJson<List<TosGoods>>> getIssueGoods(@Path("userId") String userId, @Query("pageIndex") int pageIndex, @Query("token") String params, @Query("goodsType") int goodsType);

    /**
     * token comes before pageIndex here, while getHomeItems takes pageIndex after token as well.
     */
    @GET("api/user/{userId}/v3/selectFunds")
    Observable<BaseJson<List<TosFunds>>> getBalanceDetail(@Path("userId") int userId, @Query("token") String token, @Query("pageIndex") int pageIndex);

    /**
     * Same argument order as getBalanceDetail.
     */
    @GET("api/user/{userId}/v3/goodsCollectList")
    Observable<BaseJson<List<TosGoodsCollect>>> getCollectList(@Path("userId") int userId, @Query("token") String token, @Query("pageIndex") int pageIndex);
    /**
     * String userId; filters come from the map.
     */
    @GET("api/user/{userId}/v3/listAllSysMessage")
    Observable<BaseJson<List<MessageInfo>>> getSysMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * String userId; payload list of MessageInfo.
     */
    @GET("api/user/{userId}/v3/goodsOrderMessage")
    Observable<BaseJson<List<MessageInfo>>> getGoodsMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * Shares the goodsOrder path with getOrderList but reads the list as MessageInfo rather than
     * TosGoodsOrder.
     */
    @GET("api/user/{userId}/v3/goodsOrder")
    Observable<BaseJson<List<MessageInfo>>> getRepairMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * Sent as GET; the payload is a String.
     */
    @GET("api/user/{userId}/v3/setGoodsMessage")
    Observable<BaseJson<String>> setMsgGoodsState(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * Sent as GET; the payload is a String.
     */
    @GET("api/user/{userId}/v3/setMaintenanceMessage")
    Observable<BaseJson<String>> setMaintenanceMessage(@Path("userId") int userId, @QueryMap Map<String, Object> params);
    //--------------------------------------------------------------------------------------------------------------------------------------------------
}
