package com.melvolio.o2o.mvp.model.api.service;

import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.User;
import com.melvolio.o2o.mvp.model.entity.home.HomeCommon;
import com.melvolio.o2o.mvp.model.entity.message.MessageInfo;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceItem;
import com.melvolio.o2o.mvp.model.entity.mine.PreferenceSetting;
import com.melvolio.o2o.mvp.model.entity.mine.RegisterInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosFunds;
import com.melvolio.o2o.mvp.model.entity.mine.TosFundsBank;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.mine.TosGoodsCollect;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserFeedback;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserService {

    String HEADER_API_VERSION = "Accept: application/vnd.github.v3+json";

    /**
     * 用户列表
     *
     * @param since
     * @param perPage
     * @return
     */
    @Headers(HEADER_API_VERSION)
    @GET("/users")
    Observable<List<User>> getUsers(@Query("since") int since, @Query("per_page") int perPage);


    /**
     * 注册
     *
     * @param mphone
     * @param pwd
     */
    @POST("/app/register")
    Observable<RegisterInfo> getReisterInfo(@Query("mphone") String mphone, @Query("password") String pwd);

    /**
     * 注册，获取验证码
     *
     * @param userId
     * @param mphone
     * @param type
     * @param token
     * @return
     */
    @POST("api/user/{userId}/sendMsg")
    Observable<BaseJson> getSmsCode(@Path("userId") String userId, @Query("mphone") String mphone, @Query("token") String token, @Query("type") int type);

    /**
     * 注册，校验验证码
     *
     * @param userId
     * @param mphone
     * @param code
     * @param token
     * @return
     */
    @GET("api/user/{userId}/checkCode")
    Observable<BaseJson> checkCode(@Path("userId") String userId, @Query("mphone") String mphone, @Query("code") String code, @Query("token") String token);


    /**
     * 注册，完善个人资料
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/register")
    Observable<BaseJson<TosUser>> register(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * 登录
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/login")
    Observable<BaseJson<TosUser>> login(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * 登出
     *
     * @param userId
     * @param token
     * @return
     */
    @POST("api/user/{userId}/logout")
    Observable<BaseJson> logout(@Path("userId") int userId, @Query("token") String token);

    /**
     * 找回密码
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/resetPwd")
    Observable<BaseJson<Integer>> resetPwd(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * 其他用户信息
     *
     * @param userId
     * @param otherUserId
     * @param info_token
     * @return
     */
    @GET("api/user/{userId}/userInfo")
    Observable<BaseJson<TosUser>> userInfo(@Path("userId") int userId, @Query("otherUserId") int otherUserId, @Query("token") String info_token);

    /**
     * 其他用户信息
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/userInfo")
    Observable<BaseJson<TosUser>> userInfo(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 修改用户密码
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/modifyUserPassword")
    Observable<BaseJson<Integer>> modifyUserPassword(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 检验用户旧密码
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/checkPassword")
    Observable<BaseJson<Integer>> checkPwd(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 修改手机号
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/modifyUserPhone")
    Observable<BaseJson<Integer>> modifyUserPhone(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 维修服务消息列表
     *
     * @param userId
     * @return
     */
    @GET("api/user/{userId}/v3/goodsOrder")
    Observable<BaseJson<List<MessageInfo>>> getRepairMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * 订单消息列表
     *
     * @param userId
     * @return
     */
    @GET("api/user/{userId}/v3/goodsOrderMessage")
    Observable<BaseJson<List<MessageInfo>>> getGoodsMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * 系统消息
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/listAllSysMessage")
    Observable<BaseJson<List<MessageInfo>>> getSysMessage(@Path("userId") String userId, @QueryMap Map<String, Object> params);

    /**
     * 根据条件查询，参数都封装在 params 中
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/selectUserGoods")
    Observable<BaseJson<List<HomeCommon>>> selectUserGoods(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 维修消息详情
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/setMaintenanceMessage")
    Observable<BaseJson<String>> setMaintenanceMessage(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 订单消息详情
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/setGoodsMessage")
    Observable<BaseJson<String>> setMsgGoodsState(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 意见反馈
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/feedback")
    Observable<BaseJson<Integer>> feedback(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * 意见反馈列表
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/selectFeedbacks")
    Observable<BaseJson<List<TosUserFeedback>>> getFeedbackList(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 意见反馈详情
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/feedbackDetail")
    Observable<BaseJson<TosUserFeedback>> feedbackDetail(@Path("userId") String userId, @FieldMap Map<String, Object> params);

    /**
     * 收藏列表
     *
     * @param userId
     * @param token
     * @param pageIndex
     * @return
     */
    @GET("api/user/{userId}/v3/goodsCollectList")
    Observable<BaseJson<List<TosGoodsCollect>>> getCollectList(@Path("userId") int userId, @Query("token") String token, @Query("pageIndex") int pageIndex);

    /**
     * 设置-新消息通知-短信设置
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/updateUserColumn")
    Observable<BaseJson<Integer>> updateUserColumn(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 用户更新区域Code
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/updateUserRegion")
    Observable<BaseJson<Integer>> updateUserRegion(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 地址列表
     *
     * @param userId
     * @param pageIndex
     * @param token
     * @return
     */
    @GET("api/user/{userId}/v3/addresses")
    Observable<BaseJson<List<TosUserAddress>>> getAddressList(@Path("userId") String userId, @Query("pageIndex") int pageIndex, @Query("token") String token);

    /**
     * 地址详情
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/addressDetail")
    Observable<BaseJson<TosUserAddress>> getAddressDetail(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 获取默认地址
     *
     * @param userId
     * @return
     */
    @GET("api/user/{userId}/v3/selectDefaultAddress")
    Observable<BaseJson<TosUserAddress>> getDefaultAddress(@Path("userId") int userId, @Query("token") String token);

    /**
     * 添加或修改地址
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/editAddress")
    Observable<BaseJson<Integer>> addOrUpdateAddress(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 设置默认地址
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/defaultAddress")
    Observable<BaseJson<Integer>> setDefaultAddress(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 删除地址
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/delAddress")
    Observable<BaseJson<Integer>> deleteAddress(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 提现
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/applyCash")
    Observable<BaseJson> withDraw(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 查询绑定的支付宝信息
     *
     * @param userId
     * @param token
     * @return
     */
    @GET("api/user/{userId}/v3/selectBank")
    Observable<BaseJson<TosFundsBank>> getZFBInfo(@Path("userId") int userId, @Query("token") String token);

    /**
     * 绑定支付宝
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/addServerInfo")
    Observable<BaseJson<Integer>> updateServerInfo(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 收支明细
     *
     * @param userId
     * @param token
     * @param pageIndex
     * @return
     */
    @GET("api/user/{userId}/v3/selectFunds")
    Observable<BaseJson<List<TosFunds>>> getBalanceDetail(@Path("userId") int userId, @Query("token") String token, @Query("pageIndex") int pageIndex);

    /**
     * 重置紧急联系号码
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/updateContactByPhone")
    Observable<BaseJson<Integer>> updateContactByPhone(@Path("userId") int userId, @QueryMap Map<String, Object> params);

    /**
     * 修改头部头像
     *
     * @param userId
     * @param imgUrl
     * @param token
     * @return
     */
    @Multipart
    @POST("api/user/{userId}/v3/updateUserAvator")
    Observable<BaseJson<String>> updateUserAvator(@Path("userId") int userId, @Part MultipartBody.Part imgUrl, @Query("token") String token);

    /**
     * 上传单个图片
     *
     * @param userId
     * @param imgUrl
     * @param token
     * @return
     */
    @Multipart
    @POST("api/user/{userId}/uploadImg")
    Observable<BaseJson<String>> upload(@Path("userId") int userId, @Part MultipartBody.Part imgUrl, @Query("token") String token);

    /**
     * 多个图片上传
     *
     * @param imgUrl
     * @param token
     * @return
     */
    @Multipart
    @POST("api/user/{userId}/uploadImgs")
    Observable<BaseJson<String>> upload(@Path("userId") String userId, @Part List<MultipartBody.Part> imgUrl, @Query("token") String token);

    /**
     * 获取个人类型偏好
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/listGoodsTypeDefaultPreference")
    Observable<BaseJson<List<PreferenceItem>>> getPreferenceList(@Path("userId") int userId, @Query("token") String params);

    /**
     * 首次选择 设置个人类型偏好设置
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/settingPreference")
    Observable<BaseJson<Integer>> setPreference(@Path("userId") int userId, @FieldMap Map<String, Object> params);

    /**
     * 我的偏好设置的种类
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/getGoodsTypePreferenceByUserId")
    Observable<BaseJson<List<PreferenceSetting>>> getSelected(@Path("userId") int userId, @Query("token") String params);

    /**
     * 我的发布的商品列表
     *
     * @param userId
     * @param params
     * @return
     */
    @GET("api/user/{userId}/v3/myGoods")
    Observable<BaseJson<List<TosGoods>>> getIssueGoods(@Path("userId") String userId, @Query("pageIndex") int pageIndex, @Query("token") String params, @Query("goodsType") int goodsType);

    /**
     * 我的发布 下架/删除
     *
     * @param userId
     * @param id
     * @param token
     * @return
     */
    @POST("api/user/{userId}/v3/deleteGoods")
    Observable<BaseJson> deleteIssueGoods(@Path("userId") int userId, @Query("token") String token, @Query("goodsId") int id);

    /**
     * 我的发布 上架
     *
     * @param userId
     * @param params
     * @return
     */
    @FormUrlEncoded
    @POST("api/user/{userId}/v3/editSale")
    Observable<BaseJson> issueGoodsPutAway(@Path("userId") int userId, @FieldMap Map<String, Object> params);
}
