/*
 * Receives JSON messages from web page script and turns each one into an in-app action. A script
 * calls callAndroidApp with a JSON string, and an optional listener may handle the message first
 * and decide whether default handling continues. toPage then reads the "action" field and matches
 * it against the JSAction values to open a screen, copy text, download images, dial a number or
 * finish the hosting Activity. Any parse or lookup error inside toPage is caught and only printed.
 */
package com.melvolio.o2o.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.app.utils.DownloadAsyncTask;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.AnyCallPaysActivity;
import com.melvolio.o2o.mvp.ui.activity.PayActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Description: js调用操作java的明细类
 */
public class JavaScriptObject {

	/**
	 * Used for every navigation, clipboard, download and dial call. Several actions cast it to
	 * Activity, which throws unless the context is one.
	 */
	private Context mContext;
	/**
	 * Set only by the (Context, String) constructor. It is compared with "OrderDetailActivity" to
	 * choose the click event for goods_detail.
	 */
	private String mActivityName;
	/**
	 * When non-null, this listener is consulted before default handling, and returning false from
	 * callAndroid suppresses toPage.
	 */
	private JavaScriptCallAndroidListener mJavaScriptCallAndroidListener;

	public void setJavaScriptCallAndroidListener(JavaScriptCallAndroidListener mJavaScriptCallAndroidListener) {
		this.mJavaScriptCallAndroidListener = mJavaScriptCallAndroidListener;
	}

	/**
	 * The values that a message's "action" field is matched against in toPage; a message whose
	 * action matches no handled value does nothing.
	 */
	public static class JSAction {
		public static final String ASSETS_CLOSE = "assets_close";
		public static String to_share = "to_share";
		public static String user_home = "user_home";
		public static String goods_detail = "goods_detail";
		public static final String SERVICE_RECEIPT_IMAGE = "serviceReceiptImage";
		public static final String SERVICE_RECEIPT_IMAGE_LIST = "serviceReceiptImageList";
		public static String image_list = "imageList";
		public static String copy_str = "copyStr";
		public static String comment_reply = "comment_reply";
		public static String contact_316 = "contact_316";//联系客服
		public static final String GET_COIN = "get_coin";
		// 考试界面->课程界面
		public static final String EXAM_TO_STUDY = "exam_to_study";
		// 证书界面->课程界面
		public static final String DETAIL_TO_STUDY = "detail_to_study";
		// 考试界面->维修单
		public static final String EXAM_TO_ORDER = "exam_to_order";
		// 考试界面->证书
		public static final String EXAM_TO_CERTIFICATE = "check_certificate";

		public static final String CLOSE_PAGE = "close_page";
		// 文章详情
		public static final String ARTICLE_DETAIL = "article_detail";
		// 分享素材
		public static final String SHARE_MATERIAL = "share_material";
		public static final String server_set_time = "server_set_time";

		public static final String BUY_ALL_GOODS = "buy_all_goods";
		public static final String TO_LOGIN = "to_login";
		public static final String PAY_DEPOSIT = "pay_deposit";
		public static final String GOODS_FOR_FREE = "goods_for_free";
		public static final String GOODS_FOR_NEW = "goods_for_new";
		public static final String AUTH_FOR_LOGIN = "auth_for_login";
		public static final String AUTH_FOR_SERVICE = "auth_for_service";
		// 关闭界面
		public static final String close_current_page = "close_current_page";
		public static final String PLAY_VIDEO = "playVideo";
		public static final String TO_LOCATION = "to_location";
		public static final String TO_ORDER_DETAIL = "to_order_detail";
		public static final String to_scene_detail = "to_scene_detail";
		public static final String to_server_identification_page = "to_server_identification_page";
		public static final String to_college_video_page = "to_college_video_page";
		public static final String to_dialing = "to_dialing";
	}

	/**
	 * Annotated so that page script can call it once the object is added to a WebView. Null, empty
	 * or whitespace-only data is ignored. Otherwise the listener, if set, decides whether toPage
	 * runs; with no listener, toPage always runs.
	 */
	@JavascriptInterface
	public void callAndroidApp(String data) {
		if (data != null && data.trim().length() != 0) {
			boolean isDeal = true;
			if (mJavaScriptCallAndroidListener != null) {
				isDeal = mJavaScriptCallAndroidListener.callAndroid(data);
			}
			if (isDeal) {
				toPage(data);
			}
		}
	}

	/**
	 * Return true to let the default toPage handling run after the listener, or false to treat the
	 * message as fully handled.
	 */
	public interface JavaScriptCallAndroidListener {
		boolean callAndroid(String data);
	}

	/**
	 * Leaves the listener unset until setJavaScriptCallAndroidListener is called.
	 */
	public JavaScriptObject(Context mContext, String activityName) {
		this.mContext = mContext;
		this.mActivityName = activityName;
	}

	public JavaScriptObject(Context mContext, JavaScriptCallAndroidListener mJavaScriptCallAndroidListener) {
		this.mContext = mContext;
		this.mJavaScriptCallAndroidListener = mJavaScriptCallAndroidListener;
	}

	/**
	 * Leaves both the activity name and the listener null, so goods_detail always records
	 * event_click_73.
	 */
	public JavaScriptObject(Context c) {
		this.mContext = c;
	}

	/**
	 * Expects a JSON object such as {"action":"goods_detail","goodsId":"12"}. A missing key, a
	 * non-numeric id or a non-Activity context where a cast is needed throws, and the catch below
	 * logs the stack trace without rethrowing, so a bad message is dropped. Each branch reads
	 * "action" afresh through object.get.
	 */
	private void toPage(String data) {
		try {
			Log.i("Logger", "toPage.data: " + data);
			JSONObject object = new JSONObject(data);
			// Ids may arrive as JSON strings or numbers, because get().toString() followed by
			// Integer.parseInt accepts both "7" and 7. A userType of "2" opens the server home
			// page with only the id; any other type opens the common home page, which also
			// receives the type.
			if (JSAction.user_home.equals(object.get("action"))) {
				String userIdStr = object.get("userId").toString();
				String userTypeStr = object.get("userType").toString();
				if ("2".equals(userTypeStr)) {
					Navigation.goServerHomePage(mContext, Integer.parseInt(userIdStr));
				} else {
					Navigation.goCommonHomePage((Activity) mContext, Integer.parseInt(userIdStr), Integer.parseInt(userTypeStr));
				}
				TosEvent.setTosEventClick("event_click_80");
			} else if (JSAction.goods_detail.equals(object.get("action"))) {
				String goodsIdStr = object.get("goodsId").toString();
				Navigation.goGoodsDetailPage(mContext, Integer.parseInt(goodsIdStr));
				if (("OrderDetailActivity").equals(mActivityName)) {
					TosEvent.setTosEventClick("event_click_83");
				} else {
					TosEvent.setTosEventClick("event_click_73");
				}
			} else if (JSAction.copy_str.equals(object.get("action"))) {
				String content = object.get("content").toString();
				StringUtil.copy2Clipboard(mContext, content);
			} else if (JSAction.contact_316.equals(object.get("action"))) {
				Navigation.goServiceChatPage3(mContext);
				TosEvent.setTosEventClick("event_click_100");
			} else if (JSAction.image_list.equals(object.get("action"))) {
				// The cast requires the JSON value to be an integer: 3 works, while "3" or 3.5
				// throws ClassCastException and the message is dropped.
				int index = (int) object.get("index");
				JSONArray jsonArray = object.getJSONArray("images");
				ArrayList<String> images = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					// Each image URL is trimmed before the list goes to the large-image viewer,
					// with index selecting the first image shown.
					images.add(jsonArray.getString(i).trim());
				}
				Navigation.goShowBigImage(mContext, index, images);
			} else if (JSAction.ASSETS_CLOSE.equals(object.get("action"))) {
				// 不做处理
			} else if (JSAction.close_current_page.equals(object.get("action"))) {
				if (mContext instanceof Activity) {
					((Activity) mContext).finish();
				}
			} else if (JSAction.ARTICLE_DETAIL.equals(object.get("action"))) {
				// Category 0 opens an article, 1 a video article and 2 the community play page.
				// Any other category does nothing for a logged-in user, while a logged-out user
				// goes to login whatever the category.
				int articleId = object.getInt("articleId");
				int category = object.getInt("category");
				if (TosUserInfo.getInstance().isLogin()) {
					if (category == 0) {
						Navigation.goArticleDetail(mContext, articleId);
					} else if (category == 1) {
						Navigation.goArticleVideoDetail(mContext, articleId);
					} else if (category == 2) {
						Navigation.goCommunityPlayPage(mContext, articleId);
					}
				} else {
					Navigation.goLoginPage(mContext);
				}
			} else if (JSAction.SHARE_MATERIAL.equals(object.get("action"))) {
				int goodsId = object.getInt("goodsId");
				Navigation.goShareMaterialPage(mContext, goodsId);
			} else if (JSAction.EXAM_TO_STUDY.equals(object.get("action"))) {
				int subjectId = object.getInt("subjectId");
				// Navigation starts first, and then the current Activity is finished so the exam
				// page leaves the back stack.
				Navigation.goCollegeDetailPage(mContext, subjectId);
				((Activity) mContext).finish();
			} else if (JSAction.EXAM_TO_ORDER.equals(object.get("action"))) {
				String typeName = object.getString("typeName");
				int typeId = object.getInt("typeId");
				Navigation.goRepairOrderList(mContext, typeName, typeId);
				((Activity) mContext).finish();
			} else if (JSAction.EXAM_TO_CERTIFICATE.equals(object.get("action"))) {
				Navigation.goMyCertificatePage(mContext);
			} else if (JSAction.DETAIL_TO_STUDY.equals(object.get("action"))) {
				int subjectId = object.getInt("subjectId");
				Navigation.goCollegeDetailPage(mContext, subjectId);
			} else if (JSAction.SERVICE_RECEIPT_IMAGE.equals(object.get("action"))) {//h5图片下载
				String image = object.getString("image");
				DownloadAsyncTask downloadAsyncTask = new DownloadAsyncTask(mContext);
				// The task is given a single URL; the list branch below passes every entry of
				// "imageList" without trimming.
				downloadAsyncTask.setUrl(image).execute();
			} else if (JSAction.SERVICE_RECEIPT_IMAGE_LIST.equals(object.get("action"))) {
				JSONArray jsonArray = object.getJSONArray("imageList");
				List<String> urlLists = new ArrayList<>();
				for (int i = 0; i < jsonArray.length(); i++) {
					urlLists.add(jsonArray.getString(i));
				}
				DownloadAsyncTask downloadAsyncTask = new DownloadAsyncTask(mContext);
				downloadAsyncTask.setUrlList(urlLists).execute();
			} else if (JSAction.BUY_ALL_GOODS.equals(object.get("action"))) {
				if (TosUserInfo.getInstance().isLogin()) {
					Navigation.goShoppingCartPage(mContext);
				} else {
					Navigation.goLoginPage(mContext);
				}
			} else if (JSAction.TO_LOGIN.equals(object.get("action"))) {
				Navigation.goLoginPage(mContext);
			} else if (JSAction.PAY_DEPOSIT.equals(object.get("action"))) {
				Navigation.goDepositSelectPage(mContext);
			} else if (JSAction.GOODS_FOR_FREE.equals(object.get("action"))) {
				int goodsId = object.getInt("goodsId");
				Navigation.goGoodsDetailPage(mContext, goodsId);
			} else if (JSAction.GOODS_FOR_NEW.equals(object.get("action"))) {
				int goodsId = object.getInt("goodsId");
				Navigation.goGoodsDetailPage(mContext, goodsId);
			} else if (JSAction.AUTH_FOR_LOGIN.equals(object.get("action"))) {
				Navigation.goLoginPage(mContext);
				((Activity) mContext).finish();
			} else if (JSAction.AUTH_FOR_SERVICE.equals(object.get("action"))) {
				// Only a user with type 2 and server status 1 gets the toast. Everyone else is
				// sent to the authentication introduction, and the current page closes.
				if (TosUserInfo.getInstance().getUserType() == 2 && (TosUserInfo.getInstance().getServerStatus() == 1)) {
					ToastUtils.showShortToast("您已是认证合作商");
				} else {
					Navigation.goAuthenticationIntroduce(mContext);
					((Activity) mContext).finish();
				}
			} else if (JSAction.PLAY_VIDEO.equals(object.get("action"))) {
				String videoSrc = object.getString("video_src");
				Navigation.goVideoPlayerPage(mContext, videoSrc);
			} else if (JSAction.TO_LOCATION.equals(object.get("action"))) {
				int id = object.getInt("id");
				Navigation.goMapPage(mContext, id);
			} else if (JSAction.TO_ORDER_DETAIL.equals(object.get("action"))) {
				int orderId = object.getInt("orderId");
				Navigation.goGoodsOrderDetail(mContext, orderId);
				// After the order detail opens, the application is asked to finish PayActivity and
				// then AnyCallPaysActivity.
				WEApplication.getInstance().finishAssignActivity(PayActivity.class);
				WEApplication.getInstance().finishAssignActivity(AnyCallPaysActivity.class);
			} else if (JSAction.to_scene_detail.equals(object.get("action"))) {
				int planId = object.getInt("planId");
				Navigation.goSceneRecommendDetail(mContext, planId);
			} else if (JSAction.to_server_identification_page.equals(object.get("action"))) {
				Navigation.goServerIdentification(mContext);
			}
			else if (JSAction.to_college_video_page.equals(object.get("action"))) {
				Navigation.goCollegeVideoPage(mContext);
			}
			else if (JSAction.to_dialing.equals(object.get("action"))) {
				// ACTION_DIAL opens the dialer with the number filled in but does not place the
				// call. The phone string is used unchanged after the "tel:" prefix.
				Intent intent = new Intent();
				String phone = object.getString("phone");
				intent.setAction(Intent.ACTION_DIAL);
				intent.setData(Uri.parse("tel:" + phone));
				mContext.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


}
