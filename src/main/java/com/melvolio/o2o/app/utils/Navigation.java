/*
 * Static helpers that build Android Intents and open the app's screens, so callers name a
 * destination and its arguments instead of repeating extra keys at every call site. Most helpers
 * create an explicit Intent for one Activity class and put arguments under string keys that the
 * destination reads back. They then call startActivity, or startActivityForResult when the caller
 * supplies a request code and expects the answer in onActivityResult. A few read shared state
 * first: the TosUserInfo singleton for login, the chat SDK client, static fields on MainActivity
 * and on two fragments, and WEApplication's object cache, which carries goods and orders outside
 * the Intent. Several overloads fill in fixed defaults and delegate to a fuller form, and the
 * class keeps no state of its own.
 */
package com.melvolio.o2o.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.hyphenate.chat.EMClient;
import com.melvolio.o2o.app.Constants;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.AnyCallCardBean;
import com.melvolio.o2o.mvp.model.entity.AnyCallFuelBean;
import com.melvolio.o2o.mvp.model.entity.CallCenterBean;
import com.melvolio.o2o.mvp.model.entity.CollegeBrandBean;
import com.melvolio.o2o.mvp.model.entity.CompleteInfoBean;
import com.melvolio.o2o.mvp.model.entity.DepositStatusBean;
import com.melvolio.o2o.mvp.model.entity.FundAnalyseBean;
import com.melvolio.o2o.mvp.model.entity.GoodsDetailPriceBean;
import com.melvolio.o2o.mvp.model.entity.MajorBrandBean;
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.model.entity.ShareMaterialBean;
import com.melvolio.o2o.mvp.model.entity.SpareDetailBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.AddRemindActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallCardActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallCardDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallCashActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallFuelActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallFuelDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallPaysActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallRechargeActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallSaleActivity;
import com.melvolio.o2o.mvp.ui.activity.AnyCallSaleDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.ApplyServiceActivity;
import com.melvolio.o2o.mvp.ui.activity.ArticleDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.ArticleVideoDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.AuthenticationIntroduceActivity;
import com.melvolio.o2o.mvp.ui.activity.BindAccountActivity;
import com.melvolio.o2o.mvp.ui.activity.BindBankActivity;
import com.melvolio.o2o.mvp.ui.activity.BrandGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.CallCenterActivity;
import com.melvolio.o2o.mvp.ui.activity.CallCenterQuesActivity;
import com.melvolio.o2o.mvp.ui.activity.CheckCodeActivity;
import com.melvolio.o2o.mvp.ui.activity.ChoiceAddressActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeBasicActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeBrandActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeClassifyActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.CollegeVideoActivity;
import com.melvolio.o2o.mvp.ui.activity.CommunityLiveActivity;
import com.melvolio.o2o.mvp.ui.activity.CommunityLiveRoomActivity;
import com.melvolio.o2o.mvp.ui.activity.CommunityPlayActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintRecordActivity;
import com.melvolio.o2o.mvp.ui.activity.CompleteAddressActivity;
import com.melvolio.o2o.mvp.ui.activity.CompleteInfoActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositActionActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositExtractActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositPaymentActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositRecordActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositSelectActivity;
import com.melvolio.o2o.mvp.ui.activity.DepositStatusActivity;
import com.melvolio.o2o.mvp.ui.activity.DistrictRepairOrderListActivity;
import com.melvolio.o2o.mvp.ui.activity.FollowAccountActivity;
import com.melvolio.o2o.mvp.ui.activity.ForumClassifyActivity;
import com.melvolio.o2o.mvp.ui.activity.ForumDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.ForumPublishActivity;
import com.melvolio.o2o.mvp.ui.activity.ForumReplyActivity;
import com.melvolio.o2o.mvp.ui.activity.FreaksOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.FundAnalyseActivity;
import com.melvolio.o2o.mvp.ui.activity.FundDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.GoodsBrandListActivity;
import com.melvolio.o2o.mvp.ui.activity.GoodsKillActivity;
import com.melvolio.o2o.mvp.ui.activity.GoodsListByTypeActivity;
import com.melvolio.o2o.mvp.ui.activity.GoodsOrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.GoodsSourceActivity;
import com.melvolio.o2o.mvp.ui.activity.GroupChatActivity;
import com.melvolio.o2o.mvp.ui.activity.GroupMemberActivity;
import com.melvolio.o2o.mvp.ui.activity.IntegralsGoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.InvitingCooperationActivity;
import com.melvolio.o2o.mvp.ui.activity.LeaderChangeActivity;
import com.melvolio.o2o.mvp.ui.activity.LiveRoomListActivity;
import com.melvolio.o2o.mvp.ui.activity.MainActivity;
import com.melvolio.o2o.mvp.ui.activity.MapActivity;
import com.melvolio.o2o.mvp.ui.activity.MapLocationActivity;
import com.melvolio.o2o.mvp.ui.activity.MaterialVideoActivity;
import com.melvolio.o2o.mvp.ui.activity.MemberInfoActivity;
import com.melvolio.o2o.mvp.ui.activity.MemberListActivity;
import com.melvolio.o2o.mvp.ui.activity.MessageActiveActivity;
import com.melvolio.o2o.mvp.ui.activity.message.MyNewMessageActivity;
import com.melvolio.o2o.mvp.ui.activity.MessageMutualActivity;
import com.melvolio.o2o.mvp.ui.activity.MessageSystemActivity;
import com.melvolio.o2o.mvp.ui.activity.MyCardActivity;
import com.melvolio.o2o.mvp.ui.activity.MyCertificateActivity;
import com.melvolio.o2o.mvp.ui.activity.MyDistributionOrderListActivity;
import com.melvolio.o2o.mvp.ui.activity.MyGoodsListActivity;
import com.melvolio.o2o.mvp.ui.activity.MyInformationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyOpinionBackActivity;
import com.melvolio.o2o.mvp.ui.activity.MyQuoteActivity;
import com.melvolio.o2o.mvp.ui.activity.MyRepairOrderListByStatusActivity;
import com.melvolio.o2o.mvp.ui.activity.MyStoreCollegeListActivity;
import com.melvolio.o2o.mvp.ui.activity.MyTeamActivity;
import com.melvolio.o2o.mvp.ui.activity.NewTreasureActivity;
import com.melvolio.o2o.mvp.ui.activity.NewsDynamicActivity;
import com.melvolio.o2o.mvp.ui.activity.NormalOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderCancelActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderCollegeActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderConfirmActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderGivenActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderHangupActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderQuoteActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderRecordActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderUploadActivity;
import com.melvolio.o2o.mvp.ui.activity.OrderWarningActivity;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;
import com.melvolio.o2o.mvp.ui.activity.PictureCheckActivity;
import com.melvolio.o2o.mvp.ui.activity.PlatformNoticeActivity;
import com.melvolio.o2o.mvp.ui.activity.PublishMaterialActivity;
import com.melvolio.o2o.mvp.ui.activity.RebindAccountActivity;
import com.melvolio.o2o.mvp.ui.activity.RegisterAccountActivity;
import com.melvolio.o2o.mvp.ui.activity.RepairOrderListActivity;
import com.melvolio.o2o.mvp.ui.activity.RepairOrderMainPageActivity;
import com.melvolio.o2o.mvp.ui.activity.RepairQuoteActivity;
import com.melvolio.o2o.mvp.ui.activity.RepairTypeSettingDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.SceneRecommendActivity;
import com.melvolio.o2o.mvp.ui.activity.SceneRecommendDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.SceneSignActivity;
import com.melvolio.o2o.mvp.ui.activity.SearchBrandActivity;
import com.melvolio.o2o.mvp.ui.activity.SearchCollegeActivity;
import com.melvolio.o2o.mvp.ui.activity.SearchGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.SearchOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.SelectAddressListActivity;
import com.melvolio.o2o.mvp.ui.activity.SelectBankActivity;
import com.melvolio.o2o.mvp.ui.activity.SelectCoinActivity;
import com.melvolio.o2o.mvp.ui.activity.SelectSaleActivity;
import com.melvolio.o2o.mvp.ui.activity.ServerRankingListActivity;
import com.melvolio.o2o.mvp.ui.activity.ServiceActivity;
import com.melvolio.o2o.mvp.ui.activity.ServiceChatActivity;
import com.melvolio.o2o.mvp.ui.activity.ServiceConsultActivity;
import com.melvolio.o2o.mvp.ui.activity.ServiceDelayActivity;
import com.melvolio.o2o.mvp.ui.activity.ShareMaterialActivity;
import com.melvolio.o2o.mvp.ui.activity.ShoppingCartActivity;
import com.melvolio.o2o.mvp.ui.activity.ShowBigImageActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareGatherActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareManageActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareMatterActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareReturnActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareSubmitActivity;
import com.melvolio.o2o.mvp.ui.activity.SpareVerifyActivity;
import com.melvolio.o2o.mvp.ui.activity.SpotWorkActivity;
import com.melvolio.o2o.mvp.ui.activity.TeamCheckActivity;
import com.melvolio.o2o.mvp.ui.activity.ThreeClassifyActivity;
import com.melvolio.o2o.mvp.ui.activity.TreasureActivity;
import com.melvolio.o2o.mvp.ui.activity.TreasureDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.TreasureListByTypeActivity;
import com.melvolio.o2o.mvp.ui.activity.UploadCardActivity;
import com.melvolio.o2o.mvp.ui.activity.UploadReceiptActivity;
import com.melvolio.o2o.mvp.ui.activity.UploadRepairOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.VainTripActivity;
import com.melvolio.o2o.mvp.ui.activity.VideoPlayerActivity;
import com.melvolio.o2o.mvp.ui.activity.VideoRecordActivity;
import com.melvolio.o2o.mvp.ui.activity.WalletActivity;
import com.melvolio.o2o.mvp.ui.activity.WalletIncomeActivity;
import com.melvolio.o2o.mvp.ui.activity.WalletLockedActivity;
import com.melvolio.o2o.mvp.ui.activity.WebViewActivity;
import com.melvolio.o2o.mvp.ui.activity.WithdrawCashActivity;
import com.melvolio.o2o.mvp.ui.activity.WriteOffActivity;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.login.CompleteDataActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserHomeActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserInfo.EditGenderActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserInfo.EditUserNameActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.address.AddOrUpdateAddressActivity;
import com.melvolio.o2o.mvp.ui.activity.order.ConfirmOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDeliverGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderDetailActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderEvaluatePayActivity;
import com.melvolio.o2o.mvp.ui.activity.order.OrderEvaluateReceiveActivity;
import com.melvolio.o2o.mvp.ui.activity.order.PaySucceedActivity;
import com.melvolio.o2o.mvp.ui.fragment.OrderDetailFragment;
import com.melvolio.o2o.mvp.ui.fragment.OrderProgressFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：页面导航类</p>
 */
public class Navigation {
    //通用模式打开Activity
    public static void goPage(Context context, Class cls) {
        // cls is a raw Class, so any class compiles here; the Intent only resolves at runtime if
        // it names an Activity declared in the manifest.
        Intent intent = new Intent(context, cls);
        // This is the only place in the class that adds FLAG_ACTIVITY_NEW_TASK, which lets a
        // non-Activity Context such as the application context start an Activity. The other
        // helpers start activities with the Context as given, so they need one that can start
        // activities without this flag, such as an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);// 必须设置才能跳转
        context.startActivity(intent);
    }

    /**
     * 进入服务商服务主页
     */
    public static void goServiceActivity(Context context, int otherUserId) {
        // The id travels under "otherUserId", the same key that goServerHomePage and
        // goCommonHomePage send to UserHomeActivity, but here the target is ServiceActivity and no
        // userType is sent.
        Intent intent = new Intent(context, ServiceActivity.class);
        intent.putExtra("otherUserId", otherUserId);
        context.startActivity(intent);
    }

    /**
     * 进入服务商首页
     *
     * @param context       上下文对象
     * @param serverGroupId 服务商家groupId
     */
    public static void goServerHomePage(Context context, int serverGroupId) {
        // Builds the same Intent as goCommonHomePage with userType fixed at 2, so
        // goServerHomePage(ctx, 15) matches goCommonHomePage(activity, 15, 2) except that it
        // accepts a plain Context.
        Intent intent = new Intent(context, UserHomeActivity.class);
        intent.putExtra("otherUserId", serverGroupId);//跳转的用户id
        intent.putExtra("userType", 2);//跳转的用户类型
        context.startActivity(intent);
    }

    /**
     * 进入编辑性别页面
     *
     * @param activity    上下文对象
     * @param REQUES_CODE 是否需要返回结果
     * @param sexCode     性别ID（-1 保密  1 男 2 女）
     */
    public static void goEditGenderPage(Activity activity, int REQUES_CODE, int sexCode) {
        // need_back is set to true unconditionally, and the editor's answer returns to this
        // activity's onActivityResult under REQUES_CODE; sexCode is passed through unchanged, so a
        // value outside -1, 1 and 2 still reaches the editor as given.
        Intent intent = new Intent(activity, EditGenderActivity.class);
        intent.putExtra("need_back", true);
        intent.putExtra("sexCode", sexCode);
        activity.startActivityForResult(intent, REQUES_CODE);
    }

    /**
     * 进入完善资料页面
     *
     * @param context  上下文对象
     * @param phone    手机号
     * @param smsCode  短信验证码
     */
    public static void goCompleteDataPage(Context context, String phone, String smsCode) {
        // The two keys are the shared constants Constants.PHONE_NUMBER and Constants.SMS_CODE, so
        // the receiving screen has to read them through the same constants for the phone and code
        // to arrive.
        Intent intent = new Intent(context, CompleteDataActivity.class);
        intent.putExtra(Constants.PHONE_NUMBER, phone);
        intent.putExtra(Constants.SMS_CODE, smsCode);
        context.startActivity(intent);
    }

    /**
     * 进入登录页面
     *
     * @param context 上下文
     */
    public static void goLoginPage(Context context) {
        // Routes through goPage, so the login screen gets FLAG_ACTIVITY_NEW_TASK and can be opened
        // from any Context, including the non-Activity ones the other helpers cannot use.
        goPage(context, LoginActivity.class);
    }

    /**
     * 判断是否是登录状态
     *
     * @param context 上下文
     * @return boolean true:已登录 false:未登录
     */
    public static boolean checkLogin(Context context) {
        // Besides returning the answer, this has a side effect: when TosUserInfo reports no login,
        // the login page is opened before false is returned, so a caller that gets false need not
        // open it itself.
        if (!TosUserInfo.getInstance().isLogin()) {
            Navigation.goLoginPage(context);
            return false;
        }
        return true;
    }

    /**
     * 若登录成功，则进入相应页面
     *
     * @param context 上下文
     * @param cls     继续进入的Activity
     *                判断是否需要登录，进入下一个页面
     */
    public static void isLoginAndGoPage(Context context, Class cls) {
        // Both branches go through goPage, so the target and the login page both start with
        // FLAG_ACTIVITY_NEW_TASK. cls is not stored anywhere here, so after logging in the user is
        // not forwarded to it by this method.
        if (TosUserInfo.getInstance().isLogin()) {
            goPage(context, cls);
        } else {
            goLoginPage(context);
        }

    }

    /**
     * 进入网页活动界面
     *
     * @param context   上下文
     * @param url       活动页地址
     * @param needShare 是否设置分享按钮
     * @param TYPE      webactivity类型
     * @param title     网页活动的标题
     */
    public static void goWebViewPageWithID(Context context, String url, boolean needShare, int TYPE, String title) {
        // Only url, needShare, TYPE and title are written; contents, shareUrl and img stay absent,
        // so getStringExtra returns null for them in WebViewActivity. Both goWebViewPage
        // overloads, by contrast, write all seven keys.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("needShare", needShare);
        intent.putExtra("TYPE", TYPE);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * webviewActivity
     *
     * @param context  上下文
     * @param type     活动类型，会根据类型设置标题栏（0：邀请码加入，1：创客联盟，2：我的二维码,3：普通)
     * @param needShar 是否需要分享
     * @param url      活动页地址
     * @param title    标题
     * @param contents 内容介绍
     * @param shareUrl 分享连接
     * @param img      图片地址
     */
    public static void goWebViewPage(Context context, int type, boolean needShar, String url, String title, String contents, String shareUrl, String img) {
        // All seven keys are written even when their values are null. The parameter type goes
        // under the upper-case key "TYPE", and needShar goes under "needShare", the same key
        // goWebViewPageWithID uses.
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("needShare", needShar);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("contents", contents);
        intent.putExtra("shareUrl", shareUrl);
        intent.putExtra("img", img);
        context.startActivity(intent);
    }

    /**
     * webviewActivity（普通网页）
     *
     * @param context   上下文
     * @param url       网页地址
     * @param needShare 是否需要分享
     */
    public static void goWebViewPage(Context context, String url, boolean needShare) {
        // Fills the long form with type 3, null title, contents and img, and reuses url as
        // shareUrl. For example goWebViewPage(ctx, u, true) sends TYPE 3, needShare true, and u
        // under both "url" and "shareUrl".
        goWebViewPage(context, 3, needShare, url, null, null, url, null);
    }

    /**
     * 进入商品详情界面
     *
     * @param context 上下文
     * @param goodsId 商品id
     */
    public static void goGoodsDetailPage(Context context, int goodsId) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The id goes under upper-case "GOODS_ID", while goShareMaterialPage and
        // goConfirmOrderPage use "goodsId", so this key has to match what GoodsDetailActivity
        // reads, not what the neighbouring helpers send.
        intent.putExtra("GOODS_ID", goodsId);
        context.startActivity(intent);
    }

    /**
     * 进入商品详情界面
     * 传递时使用Application传递goods的缓存。
     *
     * @param context 上下文
     * @param goods   商品对象
     */
    public static void goGoodsDetailPage(Context context, TosGoods goods) {
        // The goods object is not put in the Intent. It is parked in WEApplication's cache under
        // "afferentGoods" before the page starts, and only the id travels in the Intent. goods
        // must be non-null, because getId() is called on it right after caching.
        WEApplication.getInstance().putObject("afferentGoods", goods);
        goGoodsDetailPage(context, goods.getId());
    }

    /**
     * 跳转到分享素材页面
     *
     * @param context 上下文
     * @param goodsId 商品id
     */
    public static void goShareMaterialPage(Context context, int goodsId) {
        // Sends only the id, under lower-camel "goodsId", unlike the "GOODS_ID" key used by
        // goGoodsDetailPage.
        Intent intent = new Intent(context, ShareMaterialActivity.class);
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    /**
     * 进入消息通知详情
     *
     * @param context 上下文
     * @param url     网页地址
     */
    public static void goComplaintDetailPage(Context context, String url) {
        // The page address is the only extra, under "url"; nothing here checks that it is
        // non-null.
        Intent intent = new Intent(context, ComplaintDetailActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 选择地址信息界面
     *
     * @param activity    上下文
     * @param requestCode 请求码
     */
    public static void goAddressSelectPage(Activity activity, int requestCode, boolean isNeedBack, boolean isshow) {
        // requestCode is used twice: once as the "RequestCode" extra, which the list screen can
        // read, and once as the startActivityForResult code that routes the answer back to this
        // activity's onActivityResult.
        Intent intent = new Intent(activity, SelectAddressListActivity.class);
        intent.putExtra("RequestCode", requestCode);
        intent.putExtra("NEED_BACK", isNeedBack);// 是否需要结果回调 true:需要
        intent.putExtra("isShow", isshow);//是否显示popwindow
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入选择地址界面
     *
     * @param activity 上下文
     */
    public static void goAddressSelectPage(Activity activity) {
        // Starts without startActivityForResult and without extras, so NEED_BACK, isShow and
        // RequestCode are absent, the list screen falls back to its own defaults, and no result
        // comes back to the caller.
        Intent intent = new Intent(activity, SelectAddressListActivity.class);
        activity.startActivity(intent);
    }

    /**
     * 进入支付界面
     *
     * @param activity 上下文
     * @param orderId  订单ID
     */
    public static void goPayPage(Activity activity, int orderId) {
        // The order id travels under "ORDER_ID", the key that goPaySuccessPage and
        // goOrderDetailPage also use, so an id from one step of the order flow can be handed to
        // the next unchanged.
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    //选择优惠券
    public static void goSelectSalePageForResult(Activity activity, BigDecimal totalPrice, BigDecimal usedPrice, int requestCode) {
        // Both prices are BigDecimal, which is Serializable, so they are stored through the
        // Serializable overload of putExtra and must be read back with getSerializableExtra and a
        // cast. The chosen coupon returns through onActivityResult under requestCode.
        Intent intent = new Intent(activity, SelectSaleActivity.class);
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("usedPrice", usedPrice);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 选择抵扣金币
     *
     * @param activity    上下文
     * @param orderId     订单id
     * @param usedIncome  可用金币数
     * @param requestCode 请求参数
     */
    public static void goSelectCoinPageForResult(Activity activity, int orderId, BigDecimal usedIncome, int requestCode) {
        // usedIncome is a BigDecimal stored as a Serializable extra, while orderId is a plain int;
        // the selected amount returns through onActivityResult under requestCode.
        Intent intent = new Intent(activity, SelectCoinActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("usedIncome", usedIncome);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入天天乐宝页面
     *
     * @param context 上下文
     */
    public static void goTreasurePage(Context context) {
        Intent intent = new Intent(context, TreasureActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入新品乐宝界面
     *
     * @param context 上下文
     */
    public static void goNewTreasurePage(Context context) {
        Intent intent = new Intent(context, NewTreasureActivity.class);
        context.startActivity(intent);
    }


    /**
     * 进入乐宝详情界面
     *
     * @param context  上下文
     * @param treasuId 乐宝ID
     */
    public static void goTreasureDetailPage(Context context, int treasuId) {
        // The parameter is spelled treasuId but the key is the full "treasureId", so searching for
        // the parameter name will not find the key the detail screen reads.
        Intent intent = new Intent(context, TreasureDetailActivity.class);
        intent.putExtra("treasureId", treasuId);
        context.startActivity(intent);
    }

    /**
     * 跳转确认订单界面
     *
     * @param activity 上下文
     * @param goodsId  商品id
     */
    public static void goConfirmOrderPage(Activity activity, int goodsId
            , GoodsDetailPriceBean goodsDetailPriceBean) {
        // The price bean rides along under "GoodsDetailPriceBean" with the id under "goodsId". A
        // null bean still starts the page, with null stored under that key.
        Intent intent = new Intent(activity, ConfirmOrderActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("GoodsDetailPriceBean", goodsDetailPriceBean);
        activity.startActivity(intent);
    }

    /**
     * 跳转支付成功页面
     *
     * @param context 上下文
     * @param orderId 订单id
     */
    public static void goPaySuccessPage(Context context, int orderId) {
        // Uses "ORDER_ID" like goPayPage, so the id that the pay screen received can be passed
        // straight through to the success screen.
        Intent intent = new Intent(context, PaySucceedActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        context.startActivity(intent);
    }

    /**
     * 跳转商家、服务商主页
     *
     * @param activity     上下文
     * @param otherUserId  被跳转用户
     * @param groupManager 服务商或商家角色id
     */
    public static void goCommonHomePage(Activity activity, int otherUserId, int groupManager) {
        // Writes the same two keys as goServerHomePage, "otherUserId" and "userType".
        // UserHomeActivity therefore tells merchant and service-provider pages apart only by the
        // groupManager value passed here.
        Intent intent = new Intent(activity, UserHomeActivity.class);
        intent.putExtra("otherUserId", otherUserId);//跳转的用户id
        intent.putExtra("userType", groupManager);//跳转的用户类型
        activity.startActivity(intent);
    }

    /**
     * 调用系统拨打电话界面
     *
     * @param context     上下文
     * @param phoneNumber 电话号码
     */
    public static void goSystemPhonePage(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user. The tel: URI is built by plain concatenation, so "123" becomes tel:123 and a
        // null number becomes tel:null.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);// 系统拨打电话action
        intent.setData(Uri.parse("tel:" + phoneNumber));// 设置拨打电话的号码
        context.startActivity(intent);
    }

    /**
     * 进入选择地址界面
     */
    public static void goChoiceAddressPage4Result(Activity activity, int requestCode) {
        // Sends only RequestCode besides the result code, so regionClass, cityCode, provinceCode,
        // multiselect and codes from the longer overload are all absent.
        Intent intent = new Intent(activity, ChoiceAddressActivity.class);
        intent.putExtra("RequestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入选择地址界面(可选)
     *
     * @param activity    上下文
     * @param regionClass 地址级别 传2，表示获取省。传3，表示获取市
     * @param cityCode    上一级地址编码 默认不传，如果当regionClass传3时，表示获取AreaCode=cityCode的市区集合
     * @param multiselect 是否多选
     * @param requestCode 请求标识码
     */
    public static void goChoiceAddressPage4Result(Activity activity, int requestCode, int regionClass, String provinceCode, String cityCode, boolean multiselect, String codes) {
        Intent intent = new Intent(activity, ChoiceAddressActivity.class);
        intent.putExtra("regionClass", regionClass);
        intent.putExtra("cityCode", cityCode);
        intent.putExtra("provinceCode", provinceCode);
        intent.putExtra("multiselect", multiselect);
        // A null codes string is replaced with an empty one before it is stored, so the picker
        // never receives null under "codes"; any non-null value passes through unchanged.
        // provinceCode and cityCode get no such treatment and may arrive as null.
        intent.putExtra("codes", codes == null ? "" : codes);
        intent.putExtra("RequestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入待支付订单评价界面
     *
     * @param activity  上下文
     * @param goodsId   商品id
     * @param orderType 订单类型
     * @param orderId   订单id
     */
    public static void goEvaluatePayPage(Activity activity, int goodsId, int orderType, int orderId) {
        // The three ids go under the upper-case keys GOODS_ID, ORDER_TYPE and ORDER_ID;
        // goEvaluateReceivePage builds the same layout for a different screen.
        Intent intent = new Intent(activity, OrderEvaluatePayActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("ORDER_TYPE", orderType);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * 进入待收货订单评价页面
     *
     * @param activity  上下文
     * @param goodsId   商品id
     * @param orderType 订单类型
     * @param orderId   订单id
     */
    public static void goEvaluateReceivePage(Activity activity, int goodsId, int orderType, int orderId) {
        // Mirrors goEvaluatePayPage key for key and targets OrderEvaluateReceiveActivity instead.
        Intent intent = new Intent(activity, OrderEvaluateReceiveActivity.class);
        intent.putExtra("GOODS_ID", goodsId);
        intent.putExtra("ORDER_TYPE", orderType);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * 进入发货界面
     *
     * @param activity    上下文
     * @param orderId     订单id
     * @param orderNumber 订单encodeCode
     */
    public static void goDeliverGoodsPage(Activity activity, int orderId, String orderNumber) {
        // ORDER_NUMBER carries the order's code string alongside ORDER_ID; both are stored as
        // given, including a null orderNumber.
        Intent intent = new Intent(activity, OrderDeliverGoodsActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        intent.putExtra("ORDER_NUMBER", orderNumber);
        activity.startActivity(intent);
    }

    /**
     * 跳转订单详情界面
     *
     * @param activity 上下文
     * @param orderId  订单id
     */
    public static void goOrderDetailPage(Activity activity, int orderId) {
        // Sets only ORDER_ID, so SHOW_SHARE_BUTTON is absent and the detail screen uses its own
        // default for that flag.
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * 跳转订单详情界面
     *
     * @param activity        上下文
     * @param orderId         订单id
     * @param isShowCheckCode 是否显示消费码
     */
    public static void goOrderDetailPage(Activity activity, int orderId, boolean isShowCheckCode) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        // isShowCheckCode is stored under the key "SHOW_SHARE_BUTTON". The six-argument overload
        // feeds this method and turns its showShare value into this boolean.
        intent.putExtra("SHOW_SHARE_BUTTON", isShowCheckCode);
        activity.startActivity(intent);
    }

    /**
     * 跳转订单详情界面（旧的调用形式）。详情页只读订单id，最后一个参数为 1 时显示分享按钮；链接、类型和订单编号不再使用。
     */
    public static void goOrderDetailPage(Activity activity, int orderId, String url, int type, String orderSn, int showShare) {
        // Only showShare is tested: 1 gives true, and any other value, for example 0, 2 or -1,
        // gives false.
        goOrderDetailPage(activity, orderId, showShare == 1);
    }

    /**
     * 抢单大厅
     */
    public static void goRepairOrderHome(Activity activity) {
        // Names the target by its fully qualified class and sends no extras.
        activity.startActivity(new Intent(activity, com.melvolio.o2o.mvp.ui.activity.RepairOrderHomeActivity.class));
    }

    /**
     * 商品分类列表（TYPE：2货源，4维修，10二手，56回收）
     */
    public static void goGoodsCategoryPage(Activity activity, int type) {
        // Delegates with typeId 0 and typeName null, so the category screen gets its type together
        // with those two placeholder values.
        goGoodsCategoryPage(activity, type, 0, null);
    }

    /**
     * Writes all three keys; typeName may be null, in which case getStringExtra in the target
     * returns null.
     */
    public static void goGoodsCategoryPage(Activity activity, int type, int typeId, String typeName) {
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsCategorySecondActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        activity.startActivity(intent);
    }

    /**
     * 已发布商品、需求的详情
     */
    public static void goDemandDetailPage(Activity activity, int goodsId, int goodsType) {
        // goodsId and goodsType are both sent as ints, under keys of the same names.
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.DemandDetailActivity.class);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsType", goodsType);
        activity.startActivity(intent);
    }

    /**
     * 发布商品、需求（cls为发布界面）
     */
    public static void goIssuePage(Context context, Class<?> cls, int goodsType) {
        // cls is whatever Activity class the caller chooses. The type goes under
        // IssueAboutGoodsOrderActivity's ISSUE_TYPE constant, so cls has to read that same key for
        // the type to take effect.
        Intent intent = new Intent(context, cls);
        intent.putExtra(com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity.ISSUE_TYPE, goodsType);
        context.startActivity(intent);
    }

    /**
     * 编辑已发布的商品、需求
     */
    public static void goIssueGoodsPage(Activity activity, int goodsId, int goodsType) {
        // Unlike goIssuePage, the target here is fixed, and GOODS_ID is added next to ISSUE_TYPE,
        // both keys taken from IssueAboutGoodsOrderActivity's constants; the goods id points the
        // screen at an existing entry.
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity.class);
        intent.putExtra(com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity.ISSUE_TYPE, goodsType);
        intent.putExtra(com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity.GOODS_ID, goodsId);
        activity.startActivity(intent);
    }

    /**
     * 社区：全部论坛帖子
     */
    public static void goCommunity(Activity activity) {
        // Delegates with classifyId -1, so ForumClassifyActivity receives -1 under "classifyId".
        goForumClassifyPage(activity, -1);
    }

    /**
     * 上传现场照片/凭证（旧流程），订单由调用方先放入 WEApplication 的 "tosGoodsOrder"
     */
    public static void goUploadSceneForResult(android.support.v4.app.Fragment fragment, int type, int requestCode) {
        // The Intent's Context comes from fragment.getActivity(), so the fragment must be attached
        // when this runs. Calling startActivityForResult on the fragment routes the result to the
        // fragment's own onActivityResult.
        Intent intent = new Intent(fragment.getActivity(), com.melvolio.o2o.mvp.ui.activity.UploadSceneActivity.class);
        intent.putExtra("type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 发布维修单：选择分类、维修方式、地址
     */
    public static void goSelectCategoryPage4Result(Activity activity, int requestCode) {
        // requestCode is sent both as the "RequestCode" extra and as the result code.
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.issue.SelectCategoryActivity.class);
        intent.putExtra("RequestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * repairType goes under a key of the same name. Unlike goSelectCategoryPage4Result, no
     * RequestCode extra is written, so only onActivityResult sees requestCode.
     */
    public static void goSelectRepairWayPage4Result(Activity activity, int requestCode, int repairType) {
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.issue.SelectRepairWayActivity.class);
        intent.putExtra("repairType", repairType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Delegates with isShow false, so the popup flag stays off unless the four-argument form is
     * used.
     */
    public static void goAddressSelectPage(Activity activity, int requestCode, boolean isNeedBack) {
        goAddressSelectPage(activity, requestCode, isNeedBack, false);
    }

    /**
     * 发布商品：选择所在地区、需求类型
     */
    public static void goSelectAddressPage4Result(Activity activity, int requestCode) {
        // Writes RequestCode as an extra and also uses it as the result code, like
        // goSelectCategoryPage4Result.
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.issue.SelectAddressActivity.class);
        intent.putExtra("RequestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * needType goes under "needType". The answer returns through onActivityResult with
     * requestCode, and no RequestCode extra is added.
     */
    public static void goSelectGoodsNeedType(Activity activity, int requestCode, int needType) {
        Intent intent = new Intent(activity, com.melvolio.o2o.mvp.ui.activity.SelectGoodsNeedTypeActivity.class);
        intent.putExtra("needType", needType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转我的意见反馈界面
     *
     * @param activity 上下文
     * @param type     反馈类型id
     * @param orderId  订单id
     */
    public static void goOpinionBackPage(Activity activity, int type, int orderId) {
        // type goes under "TYPE" and orderId under "RELATE_ID", so the feedback screen receives
        // the order id only as a related id.
        Intent intent = new Intent(activity, MyOpinionBackActivity.class);
        intent.putExtra("TYPE", type);
        intent.putExtra("RELATE_ID", orderId);
        activity.startActivity(intent);
    }

    /**
     * 跳转添加/编辑收货人界面
     *
     * @param activity  上下文
     * @param addressId 用户地址id  若为0，则新增用户地址，不为0则是编辑用户地址
     */
    public static void goAddOrUpdateAddressPage(Activity activity, int addressId) {
        Intent intent = new Intent(activity, AddOrUpdateAddressActivity.class);
        // The value is passed through untouched, so per the parameter notes a caller creating a
        // new address has to pass exactly 0.
        intent.putExtra("ADDRESS_ID", addressId);
        activity.startActivity(intent);
    }

    /**
     * 进入修改用户昵称界面
     *
     * @param activity 上下文
     * @param nickName 玩家昵称
     */
    public static void goEditUserNamePage(Activity activity, String nickName) {
        Intent intent = new Intent(activity, EditUserNameActivity.class);
        // The current nickname is sent under "NICKNAME" and the editor is started with
        // startActivity, so the edited name does not come back through onActivityResult.
        intent.putExtra("NICKNAME", nickName);
        activity.startActivity(intent);
    }

    /**
     * 进入资讯文章详情界面
     *
     * @param context   上下文
     * @param articleId 资讯文章id
     */
    public static void goArticleDetail(Context context, int articleId) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        // Leaves useNewUrl unset, so ArticleDetailActivity falls back to its own default; the
        // three-argument overload writes that flag explicitly.
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * 进入资讯文章详情界面
     *
     * @param context   上下文
     * @param articleId 资讯文章id
     * @param useNewUrl 是否使用新接口
     */
    public static void goArticleDetail(Context context, int articleId, boolean useNewUrl) {
        // Same Intent as the two-argument form, plus the "useNewUrl" flag.
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("useNewUrl", useNewUrl);
        context.startActivity(intent);
    }

    /**
     * 进入资讯文章视频详情界面
     *
     * @param context   上下文
     * @param articleId 资讯文章id
     */
    public static void goArticleVideoDetail(Context context, int articleId) {
        // Same pattern as goArticleDetail: only articleId is sent, and the video screen uses its
        // default for useNewUrl.
        Intent intent = new Intent(context, ArticleVideoDetailActivity.class);
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * 进入资讯文章视频详情界面
     *
     * @param context   上下文
     * @param articleId 资讯文章id
     * @param useNewUrl 是否使用新接口
     */
    public static void goArticleVideoDetail(Context context, int articleId, boolean useNewUrl) {
        // Adds "useNewUrl" next to the articleId extra.
        Intent intent = new Intent(context, ArticleVideoDetailActivity.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("useNewUrl", useNewUrl);
        context.startActivity(intent);
    }

    /**
     * 进入资讯文章直播界面
     *
     * @param context    上下文
     * @param articleId  资讯文章id
     * @param screenType 资讯文章直播间封面样式1:横屏2:竖屏
     */
    public static void goCommunityLivePage(Context context, int articleId, int screenType) {
        Intent intent = new Intent(context, CommunityLiveActivity.class);
        intent.putExtra("articleId", articleId);
        // screenType is stored as given; the notes list 1 and 2, and nothing here rejects other
        // values.
        intent.putExtra("screenType", screenType);
        context.startActivity(intent);
    }

    /**
     * 进入资讯文章播放界面
     *
     * @param context   上下文
     * @param articleId 资讯文章id
     */
    public static void goCommunityPlayPage(Context context, int articleId) {
        Intent intent = new Intent(context, CommunityPlayActivity.class);
        // Sends only articleId, with no screenType, unlike goCommunityLivePage.
        intent.putExtra("articleId", articleId);
        context.startActivity(intent);
    }

    /**
     * 直播间
     *
     * @param context 上下文
     * @param userId  用户UserId
     */
    public static void goCommunityLiveRoomPage(Context context, int userId) {
        Intent intent = new Intent(context, CommunityLiveRoomActivity.class);
        // The room owner is passed as an int under "userId", whereas the chat helpers pass a
        // String user id under the same key name.
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 直播间列表
     *
     * @param context 上下文
     */
    public static void goLiveRoomListPage(Context context) {
        Intent intent = new Intent(context, LiveRoomListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入品牌商品详情
     *
     * @param context        上下文
     * @param majorBrandBean 品牌信息
     */
    public static void goBrandGoodsPage(Context context, MajorBrandBean majorBrandBean) {
        Intent intent = new Intent(context, BrandGoodsActivity.class);
        // The whole brand bean is passed as one extra under "MajorBrandBean"; the putExtra
        // overload chosen at compile time decides how it is stored.
        intent.putExtra("MajorBrandBean", majorBrandBean);
        context.startActivity(intent);
    }

    /**
     * 进入货源界面
     *
     * @param context 上下文
     */
    public static void goGoodsSourcePage(Context context) {
        Intent intent = new Intent(context, GoodsSourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入官方场景页面
     *
     * @param context 上下文
     * @param type    场景id
     */
    public static void goSceneRecommendPage(Context context, int type) {
        Intent intent = new Intent(context, SceneRecommendActivity.class);
        // The scene id is written under the key "type".
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 进入乐学详情界面
     *
     * @param context   上下文
     * @param subjectId 乐学商品id
     */
    public static void goCollegeDetailPage(Context context, int subjectId) {
        Intent intent = new Intent(context, CollegeDetailActivity.class);
        // subjectId is sent under a key of the same name.
        intent.putExtra("subjectId", subjectId);
        context.startActivity(intent);
    }

    /**
     * 进入资讯界面
     */
    public static void goNewsDynamicPage(Context context) {
        Intent intent = new Intent(context, NewsDynamicActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入招商合作页面
     *
     * @param context 上下文
     */
    public static void goInvitingCooperationPage(Context context) {
        Intent intent = new Intent(context, InvitingCooperationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入报修延期界面
     *
     * @param context 上下文
     */
    public static void goServiceDelayPage(Context context) {
        Intent intent = new Intent(context, ServiceDelayActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入乐学界面
     */
    public static void goCollegePage(Context context) {
        Intent intent = new Intent(context, CollegeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入乐学视频界面
     */
    public static void goCollegeVideoPage(Context context) {
        Intent intent = new Intent(context, CollegeVideoActivity.class);
        context.startActivity(intent);
    }

    /*
     * 进入乐学分类界面
     * @param typeId 乐学分类id
     */
    public static void goCollegeClassifyPage(Context context, int typeId, String typeName) {
        // Sends the typeId and typeName pair; goCollegeBasicPage sends the same pair to
        // CollegeBasicActivity.
        Intent intent = new Intent(context, CollegeClassifyActivity.class);
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    /**
     * 进入查看路线的界面
     *
     * @param context
     * @param orderId 订单Id
     */
    public static void goMapPage(Context context, int orderId) {
        Intent intent = new Intent(context, MapActivity.class);
        // The order id goes under lower-camel "orderId", unlike the upper-case "ORDER_ID" key the
        // order detail helpers use.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void goMyCertificatePage(Context context) {
        Intent intent = new Intent(context, MyCertificateActivity.class);
        context.startActivity(intent);
    }

    /**
     * The material bean is carried as one extra under "shareMaterialBean".
     */
    public static void goMaterialVideoPage(Context context, ShareMaterialBean shareMaterialBean) {
        Intent intent = new Intent(context, MaterialVideoActivity.class);
        intent.putExtra("shareMaterialBean", shareMaterialBean);
        context.startActivity(intent);
    }

    /**
     * The id argument is written under the key "type", not "id".
     */
    public static void goPublishMaterialPage(Context context, int id) {
        Intent intent = new Intent(context, PublishMaterialActivity.class);
        intent.putExtra("type", id);
        context.startActivity(intent);
    }

    public static void goShoppingCartPage(Context context) {
        Intent intent = new Intent(context, ShoppingCartActivity.class);
        context.startActivity(intent);
    }

    public static void goUploadCardPage(Context context) {
        Intent intent = new Intent(context, UploadCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * Like goCheckCodePage, goSceneSignPage and goSiteWorkPage, this puts the order in
     * WEApplication's cache under "tosGoodsOrder" before building the Intent, so the entry is set
     * by the time the activity starts; only the two int flags travel in the Intent.
     */
    public static void goUploadReceiptPage(Context context, TosGoodsOrder tosGoodsOrder, int toOrderDetailPage, int isPerfectInformation) {
        WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
        Intent intent = new Intent(context, UploadReceiptActivity.class);
        intent.putExtra("toOrderDetailPage", toOrderDetailPage);
        intent.putExtra("isPerfectInformation", isPerfectInformation);
        context.startActivity(intent);
    }

    /**
     * No extras are sent, so the order reaches CheckCodeActivity only through the "tosGoodsOrder"
     * cache entry.
     */
    public static void goCheckCodePage(Context context, TosGoodsOrder tosGoodsOrder) {
        WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
        Intent intent = new Intent(context, CheckCodeActivity.class);
        context.startActivity(intent);
    }

    /**
     * Caches the order first and then passes three int flags; toUploadReceipt is the one flag that
     * goUploadReceiptPage does not send.
     */
    public static void goSceneSignPage(Context context, TosGoodsOrder tosGoodsOrder, int toOrderDetailPage, int toUploadReceipt, int isPerfectInformation) {
        WEApplication.getInstance().putObject("tosGoodsOrder", tosGoodsOrder);
        Intent intent = new Intent(context, SceneSignActivity.class);
        intent.putExtra("toOrderDetailPage", toOrderDetailPage);
        intent.putExtra("toUploadReceipt", toUploadReceipt);
        intent.putExtra("isPerfectInformation", isPerfectInformation);
        context.startActivity(intent);
    }

    /**
     * Opens the chat screen with no extras and no login check, unlike goGroupChatPage.
     */
    public static void goServiceChatPage2(Context context) {
        Intent intent = new Intent(context, ServiceChatActivity.class);
        context.startActivity(intent);
    }

    public static void goServiceChatPage3(Context context) {
        //进入群聊界面，客服信息缺失时拨打客服电话
        if (MainActivity.mEaseId != null && MainActivity.mEaseName != null) {
            // chatType 1 and needBack false are fixed. Only mEaseId is passed on, while mEaseName
            // only gates the branch. Because goGroupChatPage checks the chat SDK login, this path
            // can still end at the login page.
            goGroupChatPage(context, 1, MainActivity.mEaseId, false);
        } else {
            // Reached when either static field is null; the fixed number is handed to
            // goSystemPhonePage, which only opens the dialer.
            goSystemPhonePage(context, "4000000000");
        }

    }

    /**
     * 进入群聊界面
     *
     * @param context  上下文
     * @param chatType 环信聊天方式
     * @param userId   环信用户id
     * @param needBack 是否需要结果返回
     */
    public static void goGroupChatPage(Context context, int chatType, String userId, boolean needBack) {
        // isLoggedInBefore reports whether the chat SDK client still holds a previous login; if it
        // does not, the user is sent to the login page and the chat is not opened.
        boolean isLoggedInBefore = EMClient.getInstance().isLoggedInBefore();
        if (isLoggedInBefore) {
            Intent intent = new Intent(context, GroupChatActivity.class);
            intent.putExtra("chatType", chatType);
            intent.putExtra("userId", userId);
            // needBack is stored under the key "isShow".
            intent.putExtra("isShow", needBack);
            context.startActivity(intent);
        } else {
            goLoginPage(context);
        }
    }

    /**
     * 进入群聊人员信息界面
     *
     * @param context   上下文
     * @param parameter 环信用户id
     */
    public static void goGroupMemberPage(Context context, String parameter) {
        // Opens the member list without expecting a result; the String id goes under "userId".
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra("userId", parameter);
        context.startActivity(intent);
    }

    /**
     * 进入群聊人员信息界面
     *
     * @param activity    上下文
     * @param parameter   环信用户id
     * @param isForResult 是否需要回调
     * @param isForAtUser 是否群聊@用户
     * @param requestCode 请求码
     */
    public static void goGroupMemberPageForResult(Activity activity, String parameter
            , boolean isForResult, boolean isForAtUser, int requestCode) {
        // Both booleans are written as given, and the picked member returns to onActivityResult
        // under requestCode; isForAtUser true is the mode for choosing someone to mention in the
        // group.
        Intent intent = new Intent(activity, GroupMemberActivity.class);
        intent.putExtra("userId", parameter);
        intent.putExtra("isForResult", isForResult);
        intent.putExtra("isForAtUser", isForAtUser);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入特价界面
     *
     * @param context 上下文
     * @param type    活动类型 type = 1：倒计时  type = 2：直接提示：准备补货
     */
    public static void goGoodsKillPage(Context context, int type) {
        Intent intent = new Intent(context, GoodsKillActivity.class);
        // type is stored unchanged; the documented values are 1 and 2, and nothing here checks for
        // others.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 进入论坛数据
     *
     * @param context
     * @param classifyId 分类id
     */
    public static void goForumClassifyPage(Context context, int classifyId) {
        Intent intent = new Intent(context, ForumClassifyActivity.class);
        // Receives -1 from goCommunity; any other classifyId is forwarded as given.
        intent.putExtra("classifyId", classifyId);
        context.startActivity(intent);
    }

    /**
     * 进入帖子详情
     *
     * @param context   上下文
     * @param forumId   帖子id
     * @param canDelete 是否可删除
     */
    public static void goForumDetailPage(Context context, int forumId, boolean canDelete) {
        Intent intent = new Intent(context, ForumDetailActivity.class);
        intent.putExtra("forumId", forumId);
        // canDelete is stored under the shorter key "delete".
        intent.putExtra("delete", canDelete);
        context.startActivity(intent);
    }

    /**
     * 进入论坛发布评论
     *
     * @param context
     */
    public static void goForumPublishPage(Context context) {
        Intent intent = new Intent(context, ForumPublishActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入论坛回复详情
     *
     * @param context
     * @param commentId 评论id
     */
    public static void goForumReplyPage(Context context, int commentId) {
        Intent intent = new Intent(context, ForumReplyActivity.class);
        // commentId is sent under a key of the same name.
        intent.putExtra("commentId", commentId);
        context.startActivity(intent);
    }

    /**
     * 三级分类
     *
     * @param context       上下文
     * @param classifyId    分类id
     * @param categoryLevel 1代表一级 2代表二级 3代表三级
     */
    public static void goThreeClassifyPage(Context context, int classifyId, int categoryLevel) {
        Intent intent = new Intent(context, ThreeClassifyActivity.class);
        intent.putExtra("classifyId", classifyId);
        // categoryLevel is stored under "classifyType". Both ForResult overloads use the same two
        // keys, so all three entry points reach ThreeClassifyActivity with one layout.
        intent.putExtra("classifyType", categoryLevel);
        context.startActivity(intent);
    }

    /**
     * 进入选择三级分类界面
     *
     * @param context       上下文
     * @param classifyId    标签分类id
     * @param categoryLevel 标签分类等级
     * @param classifyNames 标签名称集合
     * @param classifyIds   标签ID集合
     * @param requestCode   请求码
     */
    public static void goThreeClassifyPageForResult(Activity context, int classifyId
            , int categoryLevel, String classifyIds, String classifyNames, int requestCode) {
        Intent intent = new Intent(context, ThreeClassifyActivity.class);
        intent.putExtra("classifyId", classifyId);
        intent.putExtra("classifyType", categoryLevel);
        // The two string arguments go under list-named keys: classifyNames under
        // "mClassifyNameList" and classifyIds under "mClassifyIdList". The parameter order puts
        // ids before names, so swapping the two call arguments would cross them without any error.
        intent.putExtra("mClassifyNameList", classifyNames);
        intent.putExtra("mClassifyIdList", classifyIds);
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * 进入选择三级分类界面
     *
     * @param context       上下文
     * @param classifyId    标签分类id
     * @param categoryLevel 标签分类等级
     * @param requestCode   请求码
     */
    public static void goThreeClassifyPageForResult(Activity context, int classifyId
            , int categoryLevel, int requestCode) {
        Intent intent = new Intent(context, ThreeClassifyActivity.class);
        intent.putExtra("classifyId", classifyId);
        intent.putExtra("classifyType", categoryLevel);
        // Same as the longer overload without the preselected id and name strings, so those two
        // keys are absent.
        context.startActivityForResult(intent, requestCode);

    }

    /**
     * 跳转到系统消息界面
     *
     * @param context 上下文
     */
    public static void goMessageSystemPage(Context context) {
        Intent intent = new Intent(context, MessageSystemActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到活动中心界面
     *
     * @param context 上下文
     */
    public static void goMessageActivePage(Context context) {
        Intent intent = new Intent(context, MessageActiveActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到互动消息界面
     *
     * @param context 上下文
     */
    public static void goMessageMutualPage(Context context) {
        Intent intent = new Intent(context, MessageMutualActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到消息列表界面（1 系统消息，2 商品消息，3 维修消息）
     *
     * @param context 上下文
     * @param type    消息类型
     */
    public static void goNewMessageList(Context context, int type) {
        Intent intent = new Intent(context, MyNewMessageActivity.class);
        // type goes under "TYPE"; the documented values are 1, 2 and 3, and the list screen
        // receives whatever int is given.
        intent.putExtra("TYPE", type);
        context.startActivity(intent);
    }

    /**
     * 跳转订单取消界面
     *
     * @param activity 上下文
     * @param content  取消语录
     */
    public static void goOrderCancelPage(Context activity, String content) {
        Intent intent = new Intent(activity, OrderCancelActivity.class);
        // The parameter is a Context despite its name, so any Context compiles here; the cancel
        // text goes under "content".
        intent.putExtra("content", content);
        activity.startActivity(intent);
    }

    /**
     * 跳转拍照审核界面
     *
     * @param context    上下文
     * @param orderId    订单id
     * @param checkState 审核 3 表示重新拍照
     */
    public static void goPictureCheckPage(Context context, int orderId, int checkState) {
        Intent intent = new Intent(context, PictureCheckActivity.class);
        intent.putExtra("orderId", orderId);
        // checkState is written under "checkStatus"; per the notes, 3 is the retake case.
        intent.putExtra("checkStatus", checkState);
        context.startActivity(intent);
    }

    /**
     * 跳转订单投诉界面
     *
     * @param context 上下文
     * @param orderId 订单id
     */
    public static void goComplaintOrderPage(Context context, int orderId) {
        Intent intent = new Intent(context, ComplaintOrderActivity.class);
        // The order id is sent under "orderId".
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 跳转投诉记录界面
     *
     * @param context 上下文
     */
    public static void goComplaintRecordPage(Context context) {
        Intent intent = new Intent(context, ComplaintRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 93 延期提醒
     * 94 预警提醒
     * 95 挂起提醒
     * 97 待付款催单
     * 99 取消
     * 跳转开始提醒
     *
     * @param context  上下文
     * @param type     提醒返回的 编号
     * @param orderId  订单id
     * @param reasonId 选择的原因id
     */
    public static void goAddRemindPage(Context context, int type, int orderId, int reasonId) {
        Intent intent = new Intent(context, AddRemindActivity.class);
        // type, orderId and reasonId are all ints passed through as given; the remind codes 93 to
        // 99 in the notes are not checked here.
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderId);
        intent.putExtra("reasonId", reasonId);
        context.startActivity(intent);
    }

    /**
     * 跳转到预警界面
     *
     * @param context 上下文
     */
    public static void goOrderWarningPage(Context context) {
        Intent intent = new Intent(context, OrderWarningActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到我的挂起界面
     *
     * @param context 上下文
     */
    public static void goOrderHangupPage(Context context) {
        Intent intent = new Intent(context, OrderHangupActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入押金展示界面
     *
     * @param context
     * @param depositType 押金类型
     */
    public static void goDepositActionPage(Context context, int depositType) {
        Intent intent = new Intent(context, DepositActionActivity.class);
        // Sends only depositType, so "depositStatusBean" is absent and the screen reads null for
        // it.
        intent.putExtra("depositType", depositType);
        context.startActivity(intent);
    }

    /**
     * 进入押金展示界面
     *
     * @param context           上下文
     * @param depositType       押金类型
     * @param depositStatusBean 押金状态
     */
    public static void goDepositActionPage(Context context, int depositType, DepositStatusBean depositStatusBean) {
        Intent intent = new Intent(context, DepositActionActivity.class);
        intent.putExtra("depositType", depositType);
        // Adds the status bean under "depositStatusBean", the same key goDepositStatusPage uses.
        intent.putExtra("depositStatusBean", depositStatusBean);
        context.startActivity(intent);
    }

    /**
     * 进入选择押金金额界面
     *
     * @param context
     */
    public static void goDepositSelectPage(Context context) {
        Intent intent = new Intent(context, DepositSelectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入押金记录界面
     *
     * @param context
     */
    public static void goDepositRecordPage(Context context) {
        Intent intent = new Intent(context, DepositRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入押金支付界面
     *
     * @param context      上下文
     * @param depositPrice 押金金额
     */
    public static void goDepositPaymentPage(Context context, float depositPrice) {
        Intent intent = new Intent(context, DepositPaymentActivity.class);
        // depositPrice is a float extra, so the receiver has to read it with getFloatExtra;
        // reading it as an int or a double returns the default instead of the amount.
        intent.putExtra("depositPrice", depositPrice);
        context.startActivity(intent);
    }

    /**
     * 进入押金提取页面
     *
     * @param context       上下文
     * @param depositPrece  押金
     */
    public static void goDepositExtractPage(Context context, float depositPrece) {
        Intent intent = new Intent(context, DepositExtractActivity.class);
        // Uses the same "depositPrice" key and float type as goDepositPaymentPage, although the
        // parameter here is spelled depositPrece.
        intent.putExtra("depositPrice", depositPrece);
        context.startActivity(intent);
    }

    /**
     * 进入押金状态界面
     *
     * @param context          上下文
     * @param depositStatusBean 押金状态
     */
    public static void goDepositStatusPage(Context context, DepositStatusBean depositStatusBean) {
        Intent intent = new Intent(context, DepositStatusActivity.class);
        // The status bean travels under "depositStatusBean".
        intent.putExtra("depositStatusBean", depositStatusBean);
        context.startActivity(intent);
    }

    /**
     * 进入报价报价界面
     *
     * @param context
     * @param orderId 订单id
     */
    public static void goOrderQuotePage(Context context, int orderId) {
        Intent intent = new Intent(context, OrderQuoteActivity.class);
        // The order id is sent under "orderId".
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 进入记录界面
     *
     * @param context
     */
    public static void goOrderRecordPage(Context context, int orderId) {
        Intent intent = new Intent(context, OrderRecordActivity.class);
        // Sends orderId, which the parameter notes leave out.
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 进入我的报价界面
     *
     * @param context 上下文
     */
    public static void goMyQuotePage(Context context) {
        Intent intent = new Intent(context, MyQuoteActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入地理位置检索界面
     *
     * @param activity 上下文
     * @param cityName 当前城市
     */
    public static void goMapLocationPageForResult(Activity activity, int requestCode, String cityName) {
        Intent intent = new Intent(activity, MapLocationActivity.class);
        // cityName is stored as given, and the chosen location returns to onActivityResult under
        // requestCode.
        intent.putExtra("cityName", cityName);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入个人信息界面
     *
     * @param context 上下文
     */
    public static void goMyInformationPage(Context context) {
        Intent intent = new Intent(context, MyInformationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入维修报价界面
     *
     * @param context 上下文
     * @param idType  订单id
     */
    public static void goRepairQuotePage(Context context, int idType) {
        Intent intent = new Intent(context, RepairQuoteActivity.class);
        // The parameter idType holds an order id and is written under "orderId".
        intent.putExtra("orderId", idType);
        context.startActivity(intent);
    }

    /**
     * 进入绑定银行卡界面
     *
     * @param context 上下文
     */
    public static void goBindBankPage(Context context) {
        Intent intent = new Intent(context, BindBankActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入选择银行界面
     *
     * @param context 上下文
     */
    public static void goSelectBankPageForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, SelectBankActivity.class);
        // Sends no extras; the selected bank returns through onActivityResult under requestCode.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 进入订单确认界面
     *
     * @param context     上下文
     * @param idType      订单id
     * @param confirmType 确认类型
     */
    @Deprecated
    public static void goOrderConfirmPage(Context context, int idType, int confirmType) {
        // Marked deprecated, so callers get a compiler warning; idType goes under "orderId" and
        // confirmType under "confirmType".
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra("orderId", idType);
        intent.putExtra("confirmType", confirmType);
        context.startActivity(intent);
    }

    /**
     * 进入现场作业界面
     *
     * @param context     上下文
     * @param idType      订单id
     * @param confirmType 确认类型
     */
    public static void goSiteWorkPage(Context context, int idType, int confirmType, TosGoodsOrder order) {
        // The order is cached under "tosGoodsOrder" before SpotWorkActivity starts, while orderId
        // and confirmType travel in the Intent; the cached order and the orderId extra come from
        // separate arguments.
        WEApplication.getInstance().putObject("tosGoodsOrder", order);
        Intent intent = new Intent(context, SpotWorkActivity.class);
        intent.putExtra("orderId", idType);
        intent.putExtra("confirmType", confirmType);
        context.startActivity(intent);
    }

    /**
     * 进入订单上传合同界面
     *
     * @param context          上下文
     * @param orderId          订单id
     * @param orderConfirmBean 确认信息
     */
    public static void goOrderUploadPage(Context context, int orderId, OrderConfirmBean orderConfirmBean) {
        Intent intent = new Intent(context, OrderUploadActivity.class);
        // Leaves lastStep unset; the four-argument overload adds it.
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        context.startActivity(intent);
    }

    /**
     * 进入订单上传合同界面
     *
     * @param context          上下文
     * @param orderId          订单id
     * @param orderConfirmBean 确认信息
     * @param lastStep         是否为最后一步上传合同
     */
    public static void goOrderUploadPage(Context context, int orderId, OrderConfirmBean orderConfirmBean, int lastStep) {
        Intent intent = new Intent(context, OrderUploadActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("orderConfirmBean", orderConfirmBean);
        // lastStep is sent as an int.
        intent.putExtra("lastStep", lastStep);
        context.startActivity(intent);
    }

    /**
     * 视频播放
     *
     * @param context  上下文
     * @param videoUrl 视频链接地址
     */
    public static void goVideoPlayerPage(Context context, String videoUrl) {
        // Both static isNeedRefresh flags are cleared before the player starts. As static fields
        // they are shared by every instance of those fragments, so this affects any such fragment
        // that is still alive.
        OrderDetailFragment.isNeedRefresh = false;
        OrderProgressFragment.isNeedRefresh = false;
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("videoUrl", videoUrl);
        context.startActivity(intent);
    }

    /**
     * Sends no extras; the recorded video comes back to onActivityResult under requestCode.
     */
    public static void goVideoRecordPageForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, VideoRecordActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 提现钱包界面
     *
     * @param context 上下文
     */
    public static void goWithdrawCashPage(Context context) {
        Intent intent = new Intent(context, WithdrawCashActivity.class);
        context.startActivity(intent);
    }

    /**
     * 关注商家、服务商
     *
     * @param context 上下文
     */
    public static void goFollowAccountPage(Context context) {
        Intent intent = new Intent(context, FollowAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入我的团队界面
     *
     * @param context 上下文
     */
    public static void goMyTeamPage(Context context) {
        Intent intent = new Intent(context, MyTeamActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入团队成员信息界面
     *
     * @param context 上下文
     */
    public static void goMemberInfoPage(Context context, int memberId) {
        Intent intent = new Intent(context, MemberInfoActivity.class);
        // The member id is sent under "memberId".
        intent.putExtra("memberId", memberId);
        context.startActivity(intent);
    }

    /**
     * 进入团队订单列表界面
     *
     * @param context 上下文
     */
    public static void goMemberListPage(Context context, int[] orderState, String orderTitle, int userTeamId) {
        Intent intent = new Intent(context, MemberListActivity.class);
        // orderState is an int array extra, read back with getIntArrayExtra, and userTeamId is
        // stored under "teamUserId" with the two words swapped.
        intent.putExtra("orderState", orderState);
        intent.putExtra("orderTitle", orderTitle);
        intent.putExtra("teamUserId", userTeamId);
        context.startActivity(intent);
    }

    /**
     * 进入团队订单改换组长界面
     *
     * @param context 上下文
     */
    public static void goLeaderChangePage(Context context, int orderId) {
        Intent intent = new Intent(context, LeaderChangeActivity.class);
        // The order id is sent under "orderId".
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 进入团队考核界面
     *
     * @param context 上下文
     */
    public static void goTeamCheckPage(Context context) {
        Intent intent = new Intent(context, TeamCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入乐学品牌入驻
     *
     * @param context 上下文
     */
    public static void goCollegeBrandPage(Context context) {
        Intent intent = new Intent(context, CollegeBrandActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入平台公告界面
     *
     * @param context 上下文
     */
    public static void goPlatformNoticePage(Context context) {
        Intent intent = new Intent(context, PlatformNoticeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入学单界面
     *
     * @param context     上下文
     * @param orderId     订单id
     * @param typeId      订单状态
     * @param serviceType 服务类型   1.乐学
     * @param noticeId    公告id
     */
    public static void goOrderCollegePage(Context context, int orderId, int typeId, int serviceType, int noticeId) {
        Intent intent = new Intent(context, OrderCollegeActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("typeId", typeId);
        intent.putExtra("serviceType", serviceType);
        // noticeId is stored under "noticeType", and serviceType 1 is documented as the college
        // type.
        intent.putExtra("noticeType", noticeId);
        context.startActivity(intent);
    }

    /**
     * 进入服务申请界面
     *
     * @param context 上下文
     */
    public static void goApplyServicePage(Context context) {
        Intent intent = new Intent(context, ApplyServiceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入转让单界面
     *
     * @param context 上下文
     */
    public static void goOrderGivenPage(Context context, int type) {
        Intent intent = new Intent(context, OrderGivenActivity.class);
        // type is sent under a key of the same name.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 进入注册账号界面
     *
     * @param context 上下文
     */
    public static void goRegisterAccountPage(Context context) {
        Intent intent = new Intent(context, RegisterAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话规则界面
     *
     * @param context 上下文
     */
    public static void goAnyCallPage(Context context) {
        Intent intent = new Intent(context, AnyCallActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话充值详情规则界面
     *
     * @param context 上下文
     */
    public static void goAnyCallRechargePage(Context context) {
        Intent intent = new Intent(context, AnyCallRechargeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话明细界面
     *
     * @param context 上下文
     * @param name    名称
     * @param phone   电话号码
     */
    public static void goAnyCallDetailPage(Context context, String name, String phone) {
        Intent intent = new Intent(context, AnyCallDetailActivity.class);
        // name and phone are plain strings, passed as given, including null.
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    /**
     * 进入加油卡界面
     *
     * @param context 上下文
     */
    public static void goAnyCallFuelPage(Context context) {
        Intent intent = new Intent(context, AnyCallFuelActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入加油卡详情界面
     *
     * @param context 上下文
     */
    public static void goAnyCallFuelDetailPage(Context context, AnyCallFuelBean item) {
        Intent intent = new Intent(context, AnyCallFuelDetailActivity.class);
        // The fuel card bean goes under "anyCallFuelBean".
        intent.putExtra("anyCallFuelBean", item);
        context.startActivity(intent);
    }

    /**
     * 进入加油卡兑现界面
     *
     * @param context 上下文
     */
    public static void goAnyCallCashPage(Context context) {
        Intent intent = new Intent(context, AnyCallCashActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话支付界面
     *
     * @param context 上下文
     */
    public static void goAnyCallPaysPage(Context context, String url) {
        Intent intent = new Intent(context, AnyCallPaysActivity.class);
        // url is stored as given, and nothing here checks that it is non-null or well formed.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话特价界面
     *
     * @param context 上下文
     */
    public static void goAnyCallSalePage(Context context) {
        Intent intent = new Intent(context, AnyCallSaleActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入天天通话特价详情界面
     *
     * @param context 上下文
     */
    public static void goAnyCallSaleDetailPage(Context context, String brandId, String brandName) {
        Intent intent = new Intent(context, AnyCallSaleDetailActivity.class);
        // brandId is a String here, unlike the int ids most helpers in this class pass.
        intent.putExtra("brandId", brandId);
        intent.putExtra("brandName", brandName);
        context.startActivity(intent);
    }

    /**
     * 进入卡券界面
     *
     * @param context 上下文
     */
    public static void goAnyCallCardPage(Context context) {
        Intent intent = new Intent(context, AnyCallCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入卡券详情界面
     *
     * @param context 上下文
     */
    public static void goAnyCallCardDetailPage(Context context, AnyCallCardBean item) {
        Intent intent = new Intent(context, AnyCallCardDetailActivity.class);
        // The card bean goes under "anyCallCardBean".
        intent.putExtra("anyCallCardBean", item);
        context.startActivity(intent);
    }

    /**
     * 账号绑定
     *
     * @param context 上下文
     */
    public static void goBindAccountPage(Context context) {
        Intent intent = new Intent(context, BindAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * 账号重绑
     *
     * @param context 上下文
     */
    public static void goRebindAccountPage(Context context) {
        Intent intent = new Intent(context, RebindAccountActivity.class);
        context.startActivity(intent);
    }

    /**
     * 完善地址
     *
     * @param context 上下文
     */
    public static void goCompleteAddressPage(Context context) {
        Intent intent = new Intent(context, CompleteAddressActivity.class);
        context.startActivity(intent);
    }

    /**
     * 资金解析
     *
     * @param context 上下文
     */
    public static void goFundAnalysePage(Context context) {
        Intent intent = new Intent(context, FundAnalyseActivity.class);
        context.startActivity(intent);
    }

    /**
     * 资金详情
     *
     * @param context 上下文
     */
    public static void goFundDetailPage(Context context, FundAnalyseBean.DetailBean detailBean) {
        Intent intent = new Intent(context, FundDetailActivity.class);
        // The nested DetailBean from FundAnalyseBean goes under "detailBean". goSpareReturnPage
        // uses the same key for a different bean type, so each screen has to read its own type.
        intent.putExtra("detailBean", detailBean);
        context.startActivity(intent);
    }

    /**
     * 普通订单
     *
     * @param context 上下文
     */
    public static void goNormalOrderPage(Context context, int orderType) {
        Intent intent = new Intent(context, NormalOrderActivity.class);
        // orderType is sent under a key of the same name; goFreaksOrderPage uses that key for a
        // different screen.
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    /**
     * 特殊订单
     *
     * @param context 上下文
     */
    public static void goFreaksOrderPage(Context context, int orderType) {
        Intent intent = new Intent(context, FreaksOrderActivity.class);
        intent.putExtra("orderType", orderType);
        context.startActivity(intent);
    }

    /**
     * 钱包_收益
     *
     * @param context 上下文
     */
    public static void goWalletIncomePage(Context context) {
        Intent intent = new Intent(context, WalletIncomeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 钱包_锁定
     *
     * @param context 上下文
     */
    public static void goWalletLockedPage(Context context) {
        Intent intent = new Intent(context, WalletLockedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 客服中心
     *
     * @param context 上下文
     */
    public static void goCallCenterPage(Context context) {
        Intent intent = new Intent(context, CallCenterActivity.class);
        context.startActivity(intent);
    }

    /**
     * 客服中心问题详情
     *
     * @param context 上下文
     */
    public static void goCallCenterQuesPage(Context context, CallCenterBean.QuesBean quesBean) {
        Intent intent = new Intent(context, CallCenterQuesActivity.class);
        // The nested QuesBean from CallCenterBean is passed under "quesBean".
        intent.putExtra("quesBean", quesBean);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 登记
     *
     * @param context 上下文
     */
    public static void goSpareManagePage(Context context, int id, String orderSn) {
        Intent intent = new Intent(context, SpareManageActivity.class);
        // id is written under "orderId" and the order number string under "orderSn";
        // goSpareSubmitPage sends the identical pair.
        intent.putExtra("orderId", id);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 提交验收
     *
     * @param context 上下文
     */
    public static void goSpareSubmitPage(Context context, int id, String orderSn) {
        Intent intent = new Intent(context, SpareSubmitActivity.class);
        // Same pair of extras as goSpareManagePage.
        intent.putExtra("orderId", id);
        intent.putExtra("orderSn", orderSn);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 登记详情
     *
     * @param context 上下文
     */
    public static void goSpareDetailPage(Context context, int id) {
        Intent intent = new Intent(context, SpareDetailActivity.class);
        // Here id is a spare record id and goes under "spareId", not "orderId".
        intent.putExtra("spareId", id);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 退货
     *
     * @param context 上下文
     */
    public static void goSpareReturnPage(Context context, int id, String orderSn, SpareDetailBean detailBean) {
        Intent intent = new Intent(context, SpareReturnActivity.class);
        // Sends orderId and orderSn plus the detail bean, the bean under "detailBean".
        intent.putExtra("orderId", id);
        intent.putExtra("orderSn", orderSn);
        intent.putExtra("detailBean", detailBean);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 问题件
     *
     * @param context 上下文
     */
    public static void goSpareMatterPage(Context context, int id) {
        Intent intent = new Intent(context, SpareMatterActivity.class);
        // The id goes under "spareId", as in goSpareDetailPage.
        intent.putExtra("spareId", id);
        context.startActivity(intent);
    }

    /**
     * 配件/拿货 门店验证
     *
     * @param context 上下文
     */
    public static void goSpareVerifyPage(Context context, String id) {
        Intent intent = new Intent(context, SpareVerifyActivity.class);
        // The String id goes under "spareSn", a different key and type from the int "spareId" used
        // by the other spare helpers.
        intent.putExtra("spareSn", id);
        context.startActivity(intent);
    }
    /**
     * 配件/拿货 汇总
     *
     * @param context 上下文
     */
    public static void goSpareGatherPage(Context context, String id) {
        Intent intent = new Intent(context, SpareGatherActivity.class);
        // Uses the same "spareSn" String key as goSpareVerifyPage.
        intent.putExtra("spareSn", id);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 乐学 -> 类型点击
     * 进入基础界面
     */
    public static void goCollegeBasicPage(Context context, int typeId, String typeName) {
        Intent intent = new Intent(context, CollegeBasicActivity.class);
        // Sends the same typeId and typeName pair as goCollegeClassifyPage, but to
        // CollegeBasicActivity.
        intent.putExtra("typeId", typeId);
        intent.putExtra("typeName", typeName);
        context.startActivity(intent);
    }

    /**
     * 工作台
     * -> 核销
     * 进入核销界面
     */
    public static void goWriteOffPageForResult(Activity activity, int code) {
        Intent intent = new Intent(activity, WriteOffActivity.class);
        // code is the request code; the write-off result returns to this activity's
        // onActivityResult.
        activity.startActivityForResult(intent, code);
    }

    /**
     * 工作台
     * -> 枉动
     * 进入枉动界面
     */
    public static void goVainTripPage(Context context, int orderId) {
        Intent intent = new Intent(context, VainTripActivity.class);
        // The order id is sent under "orderId".
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * 征集风云榜
     * 进入信息完善界面
     *
     * @param context 上下文
     */
    public static void goCompleteInfoPage(Context context, CompleteInfoBean completeInfoBean) {
        Intent intent = new Intent(context, CompleteInfoActivity.class);
        // The bean is stored under "completeBean", a shorter name than its parameter.
        intent.putExtra("completeBean", completeInfoBean);
        context.startActivity(intent);
    }

    /**
     * 进入我的名片界面
     *
     * @param context 上下文
     */
    public static void goMyCardPage(Context context) {
        Intent intent = new Intent(context, MyCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 商品详情
     * 进入服务咨询界面
     *
     * @param context   上下文
     * @param goodsId   商品id
     * @param goodsName 商品名称
     */
    public static void goServiceConsultPage(Context context, int goodsId, String goodsName) {
        Intent intent = new Intent(context, ServiceConsultActivity.class);
        // goodsId and goodsName go under keys of the same names.
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("goodsName", goodsName);
        context.startActivity(intent);
    }

    /**
     * 显示大图
     * @param context   上下文
     * @param position  当前显示图片指针
     * @param path      图片PATH
     */
    public static void goShowBigImage(Context context, int position, List<String> path) {
        // Clears the same two static refresh flags as goVideoPlayerPage before leaving.
        OrderDetailFragment.isNeedRefresh = false;
        OrderProgressFragment.isNeedRefresh = false;
        Intent intent = new Intent(context, ShowBigImageActivity.class);
        intent.putExtra("position", position);
        // putStringArrayListExtra needs an ArrayList, so path is copied into a new one, and a null
        // path makes that constructor throw. position indexes this list: with three paths,
        // position 1 points at the second.
        intent.putStringArrayListExtra("paths", new ArrayList<String>(path));
        context.startActivity(intent);
    }

    /**
     * 首页
     * 征集风云榜
     *
     * @param context 上下文
     * @param type    1查看更多
     *                2普通风云榜
     *                3服务商风云榜
     */
    public static void goServerRankingList(Context context, int type) {
        Intent intent = new Intent(context, ServerRankingListActivity.class);
        // type is one of the documented values 1, 2 or 3 and is not checked here.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 紧急
     * 上传报修单
     *
     * @param context 上下文
     */
    public static void goUploadRepairOrder(Context context) {
        Intent intent = new Intent(context, UploadRepairOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 二级分类 单列表
     *
     * @param context    上下文
     * @param typeName   分类文字
     * @param secondType 单列表二级分类
     */
    public static void goRepairOrderList(Context context, String typeName, int secondType) {
        Intent intent = new Intent(context, RepairOrderListActivity.class);
        // typeName goes under "typeName" and secondType under "typeId".
        intent.putExtra("typeName", typeName);
        intent.putExtra("typeId", secondType);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 隐形维修墙
     *
     * @param context  上下文
     * @param address  区域名称
     * @param pageType 区域code （进行区域判断）
     */
    public static void goDistrictRepairOrderList(Context context, String address, int pageType) {
        Intent intent = new Intent(context, DistrictRepairOrderListActivity.class);
        // The area name goes under "title" and the area code under "pageType".
        intent.putExtra("title", address);
        intent.putExtra("pageType", pageType);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 故障项设置点击
     *
     * @param context         上下文
     * @param title           标题名
     * @param detailClassifyId 详情id
     */
    public static void goRepairTypeSettingDetail(Context context, String title, int detailClassifyId) {
        Intent intent = new Intent(context, RepairTypeSettingDetailActivity.class);
        // detailClassifyId is written under "repairSettingId".
        intent.putExtra("title", title);
        intent.putExtra("repairSettingId", detailClassifyId);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 热门商品列表展示
     *
     * @param context 上下文
     * @param typeId  区分 装备混剪 0 畅销排行 1
     */
    public static void goGoodsListByTypeActivity(Context context, int typeId) {
        Intent intent = new Intent(context, GoodsListByTypeActivity.class);
        // typeId 0 and 1 select the two lists in the notes; other values are passed through
        // unchanged.
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * 首页
     * 官方场景点击进入
     *
     * @param context 上下文
     * @param id      场景Id
     */
    public static void goSceneRecommendDetail(Context context, int id) {
        Intent intent = new Intent(context, SceneRecommendDetailActivity.class);
        // The scene id goes under "planId", while goSceneRecommendPage sends its scene id under
        // "type".
        intent.putExtra("planId", id);
        context.startActivity(intent);
    }

    /**
     * 服务商认证
     *
     * @param context 上下文
     */
    public static void goServerIdentification(Context context) {
        Intent intent = new Intent(context, ServerIdentificationActivity.class);
        context.startActivity(intent);
    }

    /**
     * 认证介绍
     *
     * @param context 上下文
     */
    public static void goAuthenticationIntroduce(Context context) {
        Intent intent = new Intent(context, AuthenticationIntroduceActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入我的钱包
     *
     * @param context 上下文
     */
    public static void goWalletPage(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入店铺大配送界面
     *
     * @param context 上下文
     * @param type    订单类型（未完成：1，已完成：2，已拒绝：3）
     */
    public static void goMyDistributionOrderList(Context context, int type) {
        Intent intent = new Intent(context, MyDistributionOrderListActivity.class);
        // type is stored as given, so values outside 1 to 3 still reach the list screen.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 进入我的乐学界面
     *
     * @param context       上下文
     * @param articleTypes  文章类型
     */
    public static void goMyStoreCollegeList(Context context, int articleTypes) {
        Intent intent = new Intent(context, MyStoreCollegeListActivity.class);
        // articleTypes is sent under a key of the same name.
        intent.putExtra("articleTypes", articleTypes);
        context.startActivity(intent);
    }

    /**
     * 进入维修单筛选页面
     *
     * @param context 上下文
     * @param type    0 不进入首页
     *                1 进入首页
     */
    public static void goRepairOrderMainPage(Context context, int type) {
        Intent intent = new Intent(context, RepairOrderMainPageActivity.class);
        // type 0 or 1, as documented; the no-argument overload sends 0.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 进入维修单筛选页面
     * 不进入首页
     *
     * @param context 上下文
     */
    public static void goRepairOrderMainPage(Context context) {
        // Delegates with type 0.
        Navigation.goRepairOrderMainPage(context, 0);
    }


    /**
     * 我的维修订单，根据分类和唯一标识码进行筛选
     *
     * @param context      上下文
     * @param pagePosition 维修唯一标识码
     */
    public static void goMyRepairOrderListByStatus(Context context, int pagePosition) {
        Intent intent = new Intent(context, MyRepairOrderListByStatusActivity.class);
        // pagePosition is passed through as given.
        intent.putExtra("pagePosition", pagePosition);
        context.startActivity(intent);
    }

    /**
     * 商品详情订单
     *
     * @param context 上下文
     * @param orderId 商品订单id
     */
    public static void goGoodsOrderDetail(Context context, int orderId) {
        Intent intent = new Intent(context, GoodsOrderDetailActivity.class);
        // The id uses lower-case "order_id", not the "ORDER_ID" or "orderId" keys used elsewhere
        // in this class.
        intent.putExtra("order_id", orderId);
        context.startActivity(intent);
    }

    /**
     * 进入搜索商品界面
     *
     * @param context 上下文
     */
    public static void goSearchGoodsPage(Context context) {
        Intent intent = new Intent(context, SearchGoodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入搜索乐学界面
     *
     * @param context     上下文
     * @param typeId      搜索类型
     */
    public static void goSearchCollegePage(Context context, int typeId) {
        Intent intent = new Intent(context, SearchCollegeActivity.class);
        // typeId goes under "typeId"; the overload without it leaves the key absent.
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * 进入搜索乐学界面
     *
     * @param context 上下文
     */
    public static void goSearchCollegePage(Context context) {
        // Sends no typeId extra, so SearchCollegeActivity uses its default.
        Intent intent = new Intent(context, SearchCollegeActivity.class);
        context.startActivity(intent);
    }

    /**
     * 进入搜索订单界面
     *
     * @param context 上下文
     */
    public static void goSearchOrderPage(Context context) {
        Intent intent = new Intent(context, SearchOrderActivity.class);
        context.startActivity(intent);
    }

    /**
     * 品牌入住界面
     *
     * @param context          上下文
     * @param collegeBrandBean 品牌信息
     */
    public static void goSearchBrandPage(Context context, CollegeBrandBean collegeBrandBean) {
        Intent intent = new Intent(context, SearchBrandActivity.class);
        // The brand bean goes under "collegeBrandBean".
        intent.putExtra("collegeBrandBean", collegeBrandBean);
        context.startActivity(intent);
    }

    /**
     * 进入乐宝频道页面
     *
     * @param context
     * @param typeId  商品分类类型
     */
    public static void goTreasureListByTypePage(Context context, int typeId) {
        Intent intent = new Intent(context, TreasureListByTypeActivity.class);
        // typeId is sent under a key of the same name.
        intent.putExtra("typeId", typeId);
        context.startActivity(intent);
    }

    /**
     * 个人商品列表（所有商品）
     *
     * @param context 上下文
     * @param userId  商家userId
     */
    public static void goMyGoodsListPage(Context context, int userId) {
        Intent intent = new Intent(context, MyGoodsListActivity.class);
        // The merchant's userId is sent under "userId".
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    /**
     * 商品品牌搜素界面
     *
     * @param context 上下文
     */
    public static void goGoodsBrandList(Context context) {
        Intent intent = new Intent(context, GoodsBrandListActivity.class);
        context.startActivity(intent);
    }

    /**
     * 乐分兑兑换商品详情
     *
     * @param context          上下文
     * @param integralsGoodsId 商品id
     */
    public static void goIntegralsGoodsDetail(Context context, int integralsGoodsId) {
        Intent intent = new Intent(context, IntegralsGoodsDetailActivity.class);
        // The goods id goes under "integralsGoodsId".
        intent.putExtra("integralsGoodsId", integralsGoodsId);
        context.startActivity(intent);
    }
}
