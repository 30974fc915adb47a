/*
 * Declares Retrofit endpoints for orders, goods publishing, express companies, goods categories,
 * payment and repair orders, each returning an RxJava Observable of BaseJson. Reads, status and
 * price changes and the repair-order cancel are GETs that put their query map in the URL. Order
 * creation, cancel, delete, shipping, publishing and payment are form-encoded POSTs whose field
 * map becomes the body. Each path starts with api/user/ followed by the caller's user id.
 */
package com.melvolio.o2o.mvp.model.api.service;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.issue.SelectCategory;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.order.LogisticsCompany;
import com.melvolio.o2o.mvp.model.entity.order.OrderCommon;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.order.WxPayParams;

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

public interface OrderService {

    /**
     * 获取商品信息（立即购买）
     */
    @GET("api/user/{userId}/v3/selectBuyGoods")
    Observable<BaseJson<TosGoods>> getOrderInfo(@Path("userId") int userId,
                                                      @QueryMap Map<String, Object> query);

    /**
     * 订单列表
     */
    @GET("api/user/{userID}/v3/goodsOrder")
    Observable<BaseJson<List<OrderCommon>>> getOrderList(@Path("userID") String userID,
                                                         @QueryMap Map<String, Object> query);

    /**
     * 发布商品
     */
    @FormUrlEncoded
    @POST("api/user/{userID}/v3/publishGoods")
    Observable<BaseJson> issueAboutGoodsOrder(@Path("userID") String userID,
                                                 @FieldMap Map<String, Object> query);

    /**
     * 快递公司列表
     */
    @GET("api/user/{userId}/v3/selectExpress")
    Observable<BaseJson<List<LogisticsCompany>>> getExpressList(@Path("userId") int userId,
                                                                @Query("token") String token);

    /**
     * 商品类别
     */
    @GET("api/user/{userID}/v3/goodsTypes")
    Observable<BaseJson<List<SelectCategory>>> goodsType(@Path("userID") int userID,
                                                         @QueryMap Map<String, Object> query);

    /**
     * 发货
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/sendGoods")
    Observable<BaseJson<Integer>> sendGoods(@Path("userId") int userId, @FieldMap Map<String, Object> query);

    /**
     * 修改订单状态
     */
    @GET("api/user/{userId}/v3/updateOrderStatusByOrderId")
    Observable<BaseJson<Integer>> changeOrderStatus(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 获取商品订单基本信息
     */
    @GET("api/user/{userId}/v3/selectGoodsOrderBaseInfo")
    Observable<BaseJson<TosGoodsOrder>> getOrderDetailInfo(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 修改商品价格
     */
    @GET("api/user/{userId}/v3/updateOrderPriceByOrderId")
    Observable<BaseJson<Integer>> modifyOrderPrice(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 订单取消
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/cancelOrder")
    Observable<BaseJson<Integer>> cancelOrder(@Path("userId") int userId, @FieldMap Map<String, Object> query);

    /**
     * 删除订单
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/deleteOrder")
    Observable<BaseJson<Integer>> deleteOrder(@Path("userId") int userId, @FieldMap Map<String, Object> query);

    /**
     * 订单确认
     */
    @FormUrlEncoded
    @POST("api/user/{userID}/v3/createOrder")
    Observable<BaseJson<Integer>> confirmOrder(@Path("userID") String userID, @FieldMap Map<String, Object> query);

    /**
     * 获取支付参数
     */
    @FormUrlEncoded
    @POST("api/user/{userID}/v3/payment/payInfo")
    Observable<BaseJson<String>> getPayParams(@Path("userID") String userID, @FieldMap Map<String, Object> query);

    /**
     * 获取微信支付参数
     */
    @FormUrlEncoded
    @POST("api/user/{userID}/v3/payment/payInfo")
    Observable<BaseJson<WxPayParams>> getWxPayParams(@Path("userID") String userID, @FieldMap Map<String, Object> query);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("api/user/{userID}/v3/payment/payInfo")
    Observable<BaseJson<Integer>> getBalancePay(@Path("userID") String userID, @FieldMap Map<String, Object> query);

    /**
     * 取消维修单
     */
    @GET("api/user/{userId}/v3/cancelOrderByService")
    Observable<BaseJson<Integer>> cancelRepairOrder(@Path("userId") int userId, @QueryMap Map<String, Object> query);

    /**
     * 申请维修
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/insertMaintenanceOrder")
    Observable<BaseJson> issueRepairOrder(@Path("userId") int userId, @FieldMap Map<String, Object> query);
}
