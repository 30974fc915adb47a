/*
 * Runs the on-site sign-in step of a service order. The user picks storefront media and, unless
 * the service type is 1, pre-service device media. Each picked file is uploaded at once through
 * the shared UploadFileUtils, and the returned path is stored in a SparseArray under that item's
 * sequence number. Save joins the stored paths and posts them with the last location fix. On
 * success the screen moves on according to the launch flags. onCreate must bind views first, then
 * load the order and build the adapters, and only then attach listeners. The screen also fetches
 * an order notice, reads it aloud with the app-wide TTS, and can resend the sign-in code.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumPublishAdapter;
import com.melvolio.o2o.app.utils.BDLocationUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.tuo.customview.VerificationCodeView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests go through doHttpRequest with a what code: 1 image upload, 2 sign-in submit, 3 code
 * resend, 4 failure report, 5 notice. onSucceed and onFailed branch on that same code.
 */
public class SceneSignActivity extends BaseActivity {

    /**
     * 现场照片录制
     */
    @BindView(R.id.tv_scene)
    TextView tv_scene;

    /**
     * 现场照片上传列表
     */
    @BindView(R.id.rv_scene)
    RecyclerView rv_scene;

    /**
     * 维修前设备照片录制
     */
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;

    /**
     * 维修前设备照片上传列表
     */
    @BindView(R.id.rv_receipt)
    RecyclerView rv_receipt;

    /**
     * 验证码
     */
    @BindView(R.id.tv_code)
    TextView tv_code;

    /**
     * 验证码输入框
     */
    @BindView(R.id.cv_code)
    VerificationCodeView cv_code;

    /**
     * 提示文本
     */
    @BindView(R.id.tv_hint)
    TextView tv_hint;

    @BindView(R.id.tv_demo_1)
    TextView tv_demo_1;
    @BindView(R.id.tv_demo_2)
    TextView tv_demo_2;

    /**
     * 保存
     */
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * 通知
     */
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    @BindView(R.id.tv_notice)
    TextView tv_notice;
    @BindView(R.id.tv_voices)
    TextView tv_voices;

    /**
     * 现场签到录制部分
     */
    @BindView(R.id.ll_scene)
    LinearLayout ll_scene;

    /**
     * 维修前设备照片录制部分
     */
    @BindView(R.id.ll_receipt)
    LinearLayout ll_receipt;

    /**
     * 验证码部分
     */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;

    /**
     * 通话弹窗
     */
    private TosPopupDialog mCallDialog;

    /**
     * 重试弹窗
     */
    private TosPopupDialog mRetryDialog;

    /**
     * 等待弹窗
     */
    private CommonWaitDialog mWaitDialog;

    /**
     * 现场签到上传列表
     */
    private List<LocalMedia> mSceneList;

    /**
     * 维修前设备照片上传列表
     */
    private List<LocalMedia> mReceiptList;

    /**
     * 现场签到预览列表
     */
    private List<LocalMedia> mScenePreview;

    /**
     * 维修前设备照片预览列表
     */
    private List<LocalMedia> mReceiptPreview;

    /**
     * Grid adapter over mSceneList. It reports delete taps and item taps by position, and those
     * positions index mSceneList and mScenePreview alike.
     */
    private ForumPublishAdapter mSceneAdapter;

    private ForumPublishAdapter mReceiptAdapter;

    /**
     * Created with this activity, so gallery results come back through onActivityResult under the
     * request code given to forResult.
     */
    private PictureSelector mSceneSelector;

    private PictureSelector mReceiptSelector;

    /**
     * Placeholder item with an empty path, shown as the add cell. Item taps compare the path with
     * "" to choose between opening the picker and previewing.
     */
    private LocalMedia mSceneView;

    private LocalMedia mReceiptView;

    /**
     * Item cap set by initTypeData: 9 for images, 1 for video. It stays 0 when imagesType is
     * neither 0 nor 1, and then a tap opens no picker.
     */
    private int mSceneSize;

    private int mReceiptSize;

    /**
     * Uploaded file paths keyed by each media item's num. Only successful uploads add a key, and
     * deletes remove it, so its size is the count of finished, kept uploads.
     */
    private SparseArray<String> mSceneArray;

    private SparseArray<String> mReceiptArray;

    /**
     * Next num to hand out. It only grows, so a deleted item's number is never reused and keys
     * stay unique.
     */
    private int mSceneIndex;

    private int mReceiptIndex;

    /**
     * Order read from the app-wide object store. Its id, service type and media types drive every
     * branch here.
     */
    private TosGoodsOrder mTosGoodsOrder;

    private Context mContext;

    /**
     * 点击类型（1，现场照片；2，维修前设备照片）
     */
    private int mClickType;
    /**
     * Uploads still waiting for a success or failure callback. The wait dialog closes when this
     * falls back to 0.
     */
    private int mUploadCount;

    /**
     * Launch flag, 0 or 1, combined with toUploadReceipt to pick the next screen after a
     * successful save.
     */
    private int toOrderDetailPage = 0;

    private int toUploadReceipt = 0;

    /**
     * Launch flag passed through as isPerfect in the submit and forwarded to the receipt page.
     */
    private int isPerfectInformation = 0;

    /**
     * Joined scene paths built by setSceneSignString just before submit.
     */
    private String mSceneString;

    private String mReceiptString;

    /**
     * Notice text from the server. It is null until parseOrderNoticeResult finds non-empty data.
     */
    private String mNoticeString;

    /**
     * Whether this screen last told the TTS to speak. The voice button flips it to choose between
     * stop and start.
     */
    private boolean isVoicePlay;

    /**
     * Latitude and longitude from the first good fix. Both stay 0.0 if no fix arrives, and are
     * posted as they are.
     */
    private double mLatitude;

    private double mLongitude;

    private BDLocationUtils mLocationUtils;

    /**
     * initView binds views before initData uses them, and initListener needs the adapters and
     * location helper that initData creates.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_sign);

        initView();
        initData();
        initListener();

        // Needs mTosGoodsOrder, which initData has loaded by this point.
        getOrderNoticeRequest(mTosGoodsOrder.getId());
    }

    /**
     * Sets caps and prompts from the order. For example, imagesType 1 gives a cap of 1 with a
     * video prompt. A receipt prompt is set only for service types 0 and 1.
     */
    private void initTypeData() {
        if (mTosGoodsOrder.getImagesType() == 0) {
            mSceneSize = 9;
            tv_scene.setText("请上传现场门头照片（必填，最多9张）");
        } else if (mTosGoodsOrder.getImagesType() == 1) {
            mSceneSize = 1;
            tv_scene.setText("请上传现场门头视频（必填，最多1段）");
        }
        if (mTosGoodsOrder.getRepairFrontImagesType() == 0) {
            mReceiptSize = 9;
            if (mTosGoodsOrder.getServiceType() == 0) {
                tv_receipt.setText("请上传维修前设备故障照片（必填，最多9张）");
            } else if (mTosGoodsOrder.getServiceType() == 1) {
                tv_receipt.setText("请上传安装前设备照片（必填，最多9张）");
            }
        } else if (mTosGoodsOrder.getRepairFrontImagesType() == 1) {
            mReceiptSize = 1;
            if (mTosGoodsOrder.getServiceType() == 0) {
                tv_receipt.setText("请上传维修前设备故障视频（必填，最多1段）");
            } else if (mTosGoodsOrder.getServiceType() == 1) {
                tv_receipt.setText("请上传安装前设备视频（必填，最多1段）");
            }
        }
    }

    /**
     * The list starts as just the placeholder, so the grid first shows only the add cell.
     */
    private void initSceneData() {
        // 初始化设置当前为添加按钮
        mSceneView = new LocalMedia();
        mSceneView.setPath("");
        mSceneList = new ArrayList<>();
        mSceneList.add(mSceneView);
        mSceneAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mSceneList);
        mSceneAdapter.notifyDataSetChanged();
        rv_scene.setAdapter(mSceneAdapter);
        // Three columns spaced 5dp apart, matching the 3-span GridLayoutManager on the next lines.
        rv_scene.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5f), false, false));
        rv_scene.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_scene.setNestedScrollingEnabled(false);
        rv_scene.setHasFixedSize(true);
        mSceneArray = new SparseArray<>();
        mScenePreview = new ArrayList<>();
        mSceneSelector = PictureSelector.create(SceneSignActivity.this);
    }

    /**
     * Same setup as initSceneData for the pre-service section, using separate lists, array and
     * selector.
     */
    private void initReceiptData() {
        // 初始化设置当前为添加按钮
        mReceiptView = new LocalMedia();
        mReceiptView.setPath("");
        mReceiptList = new ArrayList<>();
        mReceiptList.add(mReceiptView);
        mReceiptAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mReceiptList);
        mReceiptAdapter.notifyDataSetChanged();
        rv_receipt.setAdapter(mReceiptAdapter);
        rv_receipt.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5f), false, false));
        rv_receipt.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_receipt.setNestedScrollingEnabled(false);
        rv_receipt.setHasFixedSize(true);
        mReceiptArray = new SparseArray<>();
        mReceiptPreview = new ArrayList<>();
        mReceiptSelector = PictureSelector.create(SceneSignActivity.this);
    }

    /**
     * Starts locating in bd09ll coordinates. The result arrives in the listener attached in
     * initListener.
     */
    private void initLocationData() {
        mLocationUtils = new BDLocationUtils(mContext);
        mLocationUtils.initBDLocation("bd09ll", 0);
        mLocationUtils.startBDLocation();
    }

    private void initListener() {
        tv_code.setOnClickListener(this);

        cv_code.setOnClickListener(this);

        tv_save.setOnClickListener(this);

        tv_voices.setOnClickListener(this);

        // mScenePreview holds the same items as mSceneList, minus the placeholder, which stays
        // last. One position therefore indexes both lists.
        mSceneAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mSceneAdapter.onDeleteClick: " + position);

                // Dropping the num key keeps the deleted item's uploaded path out of the submitted
                // string.
                mSceneArray.remove(mSceneList.get(position).getNum());
                mSceneList.remove(mSceneList.get(position));
                mScenePreview.remove(mScenePreview.get(position));
                // Moves the placeholder back to the end, or omits it when the list is full. For
                // example, cap 9 with [a,b,c,add], deleting position 1 gives [a,c], 2 is not 9, so
                // the result is [a,c,add].
                mSceneList.remove(mSceneView);
                if (mSceneList.size() != mSceneSize) {
                    mSceneList.add(mSceneView);
                }
                mSceneAdapter.notifyDataSetChanged();
            }
        });

        mReceiptAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mReceiptAdapter.onDeleteClick: " + position);

                mReceiptArray.remove(mReceiptList.get(position).getNum());
                mReceiptList.remove(mReceiptList.get(position));
                mReceiptPreview.remove(mReceiptPreview.get(position));
                mReceiptList.remove(mReceiptView);
                if (mReceiptList.size() != mReceiptSize) {
                    mReceiptList.add(mReceiptView);
                }
                mReceiptAdapter.notifyDataSetChanged();
            }
        });

        // For the add cell, opens the gallery for the remaining slots. For a picked item, previews
        // it in the viewer.
        mSceneAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mSceneAdapter.onItemClick: " + position);

                // Records which section opened the picker. Each upload keeps it to decide which
                // array receives the returned path.
                mClickType = 1;
                if (mTosGoodsOrder.getImagesType() == 0) {
                    if ("".equals(mSceneList.get(position).getPath())) {
                        // Request code 1 routes the result to the scene branch of
                        // onActivityResult. Remaining slots are the cap minus picked items, e.g.
                        // cap 9 with 3 picked allows 6 more.
                        mSceneSelector.openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(mSceneSize - mScenePreview.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .previewImage(true)
                                .compress(true)
                                .forResult(1);
                    } else {
                        // The same position works in mScenePreview because the placeholder, which
                        // the preview list lacks, is always after the picked items.
                        mSceneSelector.externalPicturePreview(position, mScenePreview);
                    }
                } else if (mTosGoodsOrder.getImagesType() == 1) {
                    // Video mode: the cap is 1 and no compression is applied, so onActivityResult
                    // uploads the original path.
                    if ("".equals(mSceneList.get(position).getPath())) {
                        mSceneSelector.openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(mSceneSize - mScenePreview.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .previewVideo(true)
                                .compress(false)
                                .forResult(1);
                    } else {
                        // Plays only the tapped video rather than previewing the whole list.
                        mSceneSelector.externalPictureVideo(mScenePreview.get(position).getPath());
                    }
                }
            }
        });

        // Mirrors the scene handler with click type 2 and request code 2, so results land in the
        // receipt lists.
        mReceiptAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mReceiptAdapter.onItemClick: " + position);

                mClickType = 2;
                if (mTosGoodsOrder.getRepairFrontImagesType() == 0) {
                    if ("".equals(mReceiptList.get(position).getPath())) {
                        mReceiptSelector.openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(mReceiptSize - mReceiptPreview.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .previewImage(true)
                                .compress(true)
                                .forResult(2);
                    } else {
                        mReceiptSelector.externalPicturePreview(position, mReceiptPreview);
                    }
                } else if (mTosGoodsOrder.getRepairFrontImagesType() == 1) {
                    if ("".equals(mReceiptList.get(position).getPath())) {
                        mReceiptSelector.openGallery(PictureMimeType.ofVideo())
                                .maxSelectNum(mReceiptSize - mReceiptPreview.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .previewVideo(true)
                                .compress(false)
                                .forResult(2);
                    } else {
                        mReceiptSelector.externalPictureVideo(mReceiptPreview.get(position).getPath());
                    }
                }
            }
        });

        // Takes a single fix. A good one is stored for submit; a failed one sends the user to
        // system settings.
        mLocationUtils.setBDLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                Log.d("Logger", "SceneSignActivity.onReceiveLocation.latitude: " + location.getLatitude());
                Log.d("Logger", "SceneSignActivity.onReceiveLocation.longitude: " + location.getLongitude());
                // A coordinate equal to Double.MIN_VALUE is treated as no fix.
                if (location.getLatitude() != Double.MIN_VALUE
                        && location.getLongitude() != Double.MIN_VALUE) {
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();
                } else {
                    ToastUtils.showShortToast("定位失败，请打开定位权限");
                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(intent);
                }
                // Stops after the first callback, good or failed, so later movement does not
                // change the submitted coordinates.
                mLocationUtils.stopBDLocation();
            }
        });
    }

    /**
     * The order must already be stored under "tosGoodsOrder". If getObject returns null, the
     * getServiceType call below throws a NullPointerException. Missing intent flags default to 0.
     */
    private void initData() {
        mTosGoodsOrder = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");

        toOrderDetailPage = getIntent().getIntExtra("toOrderDetailPage", 0);

        toUploadReceipt = getIntent().getIntExtra("toUploadReceipt", 0);

        isPerfectInformation = getIntent().getIntExtra("isPerfectInformation", 0);

        // Service type 1 hides the pre-service section, and the save check then skips its
        // requirement.
        if (mTosGoodsOrder.getServiceType() != 1) {
            ll_receipt.setVisibility(View.VISIBLE);
        } else {
            ll_receipt.setVisibility(View.GONE);
        }

        initTypeData();
        initSceneData();
        initReceiptData();
        initLocationData();
    }

    private void initView() {
        mContext = this;

        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        CommonTitleLayout titleLayout = new CommonTitleLayout(this);
        // Passing this as the icon listener sends iv_left and iv_right taps to onClick.
        titleLayout.setTitleText("现场签到")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setRightImage(R.mipmap.picture_check_service)
                .setRightImageListener(this);

        // The call dialog's confirm button dials the same number it displays.
        mCallDialog = TosPopupDialog.newInstance(mContext);
        mCallDialog.setTitle("联系客服")
                .setMsg("4000000000")
                .setLeftButton("取消", null)
                .setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.goSystemPhonePage(mContext, "4000000000");
                    }
                });

        // Confirming asks the server to resend the sign-in code for this order.
        mRetryDialog = TosPopupDialog.newInstance(mContext);
        mRetryDialog.setTitle("提示")
                .setMsg("是否重新发送签到码？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postCheckCodeRequest(mTosGoodsOrder.getId());
                    }
                });

        // Not cancelable, so the user cannot close it while uploads are pending. Only the upload
        // callbacks dismiss it.
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        mWaitDialog.setCancelable(false);
    }

    /**
     * Walks nums 0 to index minus 1 in order and skips missing keys. For example, with index 4 and
     * keys {0,2,3}, the result is paths 0, 2 and 3 in pick order. Keys from deleted or failed
     * uploads drop out.
     */
    private void setSceneSignString() {
        List<String> scenePaths = new ArrayList<>();
        for (int i = 0; i < mSceneIndex; i++) {
            if (mSceneArray.get(i) != null) {
                scenePaths.add(mSceneArray.get(i));
            }
        }
        mSceneString = StringUtil.listToString(scenePaths);

        List<String> receiptPaths = new ArrayList<>();
        for (int i = 0; i < mReceiptIndex; i++) {
            if (mReceiptArray.get(i) != null) {
                receiptPaths.add(mReceiptArray.get(i));
            }
        }
        mReceiptString = StringUtil.listToString(receiptPaths);
    }

    /**
     * iv_right opens the call dialog, tv_code opens the resend prompt, and tv_save validates the
     * uploads before submitting.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_right:
                mCallDialog.showAtCenter(findViewById(R.id.ll_root));
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_code:
                mRetryDialog.showAtCenter(findViewById(R.id.ll_root));
                break;
            case R.id.cv_code:
                KeyboardUtils.showSoftInput(cv_code.getEditText());
                break;
            case R.id.tv_save:
                // Requires at least one finished scene upload. Pre-service media are required only
                // while that section is shown, that is, when the service type is not 1.
                if (mSceneArray.size() == 0) {
                    ToastUtils.showShortToast("请上传现场门头照片/视频");
                } else if (mTosGoodsOrder.getServiceType() != 1 && mReceiptArray.size() == 0) {
                    if (mTosGoodsOrder.getServiceType() == 0) {
                        ToastUtils.showShortToast("请上传维修前设备故障照片/视频");
                    } else if (mTosGoodsOrder.getServiceType() == 1) {
                        ToastUtils.showShortToast("请上传安装前设备照片/视频");
                    } else {
                        ToastUtils.showShortToast("请上传维修前设备故障照片/视频");
                    }
                } else {
                    setSceneSignString();
                    postUploadSceneRequest(mTosGoodsOrder.getId(), mSceneString, mReceiptString);
                }
                break;
            case R.id.tv_voices:
                // Toggles the TTS and swaps the right-hand icon to match the new state.
                if (isVoicePlay) {
                    isVoicePlay = false;
                    WEApplication.mTts.stopSpeaking();
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_stop);
                } else {
                    isVoicePlay = true;
                    WEApplication.mTts.startSpeaking(mNoticeString, null);
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancelled picks, where resultCode is not RESULT_OK, change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 1) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    mSceneList.add(localMediaList.get(i));
                    mScenePreview.add(localMediaList.get(i));
                    // Tags the item with its num so a later delete can find its array key. Note
                    // that the upload is started with that same num.
                    localMediaList.get(i).setNum(mSceneIndex);
                    // Images use the compressed path because the picker ran with compress(true).
                    // Videos use the original path.
                    if (mTosGoodsOrder.getImagesType() == 0) {
                        postUploadFilesRequest(localMediaList.get(i).getCompressPath(), mSceneIndex);
                    } else if (mTosGoodsOrder.getImagesType() == 1) {
                        postUploadFilesRequest(localMediaList.get(i).getPath(), mSceneIndex);
                    }
                    mSceneIndex++;
                    // Re-appending the placeholder after each item keeps it last. For example, cap
                    // 9 with [add], picking a gives [add,a], then [a], then [a,add]. With cap 1
                    // and a video v, the list ends as [v] with no add cell.
                    mSceneList.remove(mSceneView);
                    if (mSceneList.size() != mSceneSize) {
                        mSceneList.add(mSceneView);
                    }
                    mSceneAdapter.notifyDataSetChanged();
                }
            } else if (requestCode == 2) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    mReceiptList.add(localMediaList.get(i));
                    mReceiptPreview.add(localMediaList.get(i));
                    localMediaList.get(i).setNum(mReceiptIndex);
                    if (mTosGoodsOrder.getRepairFrontImagesType() == 0) {
                        postUploadFilesRequest(localMediaList.get(i).getCompressPath(), mReceiptIndex);
                    } else if (mTosGoodsOrder.getRepairFrontImagesType() == 1) {
                        postUploadFilesRequest(localMediaList.get(i).getPath(), mReceiptIndex);
                    }
                    mReceiptIndex++;
                    mReceiptList.remove(mReceiptView);
                    if (mReceiptList.size() != mReceiptSize) {
                        mReceiptList.add(mReceiptView);
                    }
                    mReceiptAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Sends the file as the multipart field imgFile. The tag carries num, which onSucceed reads
     * back to key the result.
     */
    private void postUploadImageRequest(String path, int num) {
        BaseRequest<BaseEntity> baseRequest =
                new BaseRequest<>(TosUrls.getInstance().postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        baseRequest.add("imgFile", new FileBinary(FileUtils.getFileByPath(path)));
        baseRequest.setTag(num);
        doHttpRequest(1, baseRequest, false, true);
    }

    /**
     * Unlike the file upload callback, which keeps mClickType from when its upload started, this
     * picks the target array from mClickType as it stands when the response arrives.
     */
    private void parseUploadImageResult(BaseEntity baseEntity, int num) {
        // Case 1 writes to the scene array and case 2 to the receipt array. Any other value stores
        // nothing.
        switch (mClickType) {
            case 1:
                mSceneArray.put(num, baseEntity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mSceneArray: " + mSceneArray.toString());
                break;
            case 2:
                mReceiptArray.put(num, baseEntity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mReceiptArray: " + mReceiptArray.toString());
                break;
            default:
                break;
        }
    }

    private void postUploadFilesRequest(String path, int num) {
        // Captured now so that the success callback files the path under the section that started
        // this upload.
        final int clickType = mClickType;
        // The wait dialog stays up until every pending upload has answered.
        mWaitDialog.show();
        // Each started upload adds one. Each success or failure callback subtracts one on the UI
        // thread.
        mUploadCount += 1;
        UploadFileUtils.getInstance().uploadFileRequest(path, num);
        // Each call installs a new listener on the shared UploadFileUtils instance after starting
        // its upload. onDestroy clears it.
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onUploadProgress(long totalSize, long currentSize) {

            }

            @Override
            public void onUploadSuccess(String filePath, int num) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUploadCount -= 1;
                        if (mUploadCount == 0) {
                            mWaitDialog.dismiss();
                        }
                        ToastUtils.showShortToast("上传成功");
                    }
                });
                switch (clickType) {
                    case 1:
                        mSceneArray.put(num, filePath);
                        Log.d("Logger", "onUploadSuccess.mSceneArray: " + mSceneArray.toString());
                        break;
                    case 2:
                        mReceiptArray.put(num, filePath);
                        Log.d("Logger", "onUploadSuccess.mReceiptArray: " + mReceiptArray.toString());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onUploadFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mUploadCount -= 1;
                        if (mUploadCount == 0) {
                            mWaitDialog.dismiss();
                        }
                        ToastUtils.showShortToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Submits the joined paths, the launch flag and the current coordinates. goodsFrom is fixed at
     * 0.
     */
    private void postUploadSceneRequest(int orderId, String images, String repairFrontImages) {
        BaseRequest<BaseEntity> baseRequest =
                new BaseRequest<>(TosUrls.getInstance().postUploadSceneUrl(), RequestMethod.POST, BaseEntity.class);
        baseRequest.add("orderId", orderId);
        baseRequest.add("images", images);
        baseRequest.add("repairFrontImages", repairFrontImages);
        baseRequest.add("goodsFrom", 0);
        baseRequest.add("isPerfect", isPerfectInformation);
        baseRequest.add("latitude", mLatitude);
        baseRequest.add("longitude", mLongitude);
        doHttpRequest(2, baseRequest, false, true);
    }

    /**
     * Routes by flags: (1,0) goes to order detail after storing the order again; (0,1) and (1,1)
     * go to the receipt page, passing 0 or 1. Any other combination just closes this screen.
     */
    private void parseUploadReceiptResult() {
        ToastUtils.showShortToast("保存成功");
        if (toOrderDetailPage == 1 && toUploadReceipt == 0) {
            WEApplication.getInstance().putObject("tosGoodsOrder", mTosGoodsOrder);
            Navigation.goOrderDetailPage(SceneSignActivity.this, mTosGoodsOrder.getId());
            finish();
        } else if (toOrderDetailPage == 0 && toUploadReceipt == 1) {
            Navigation.goUploadReceiptPage(mContext, mTosGoodsOrder, 0, isPerfectInformation);
            finish();
        } else if (toOrderDetailPage == 1 && toUploadReceipt == 1) {
            Navigation.goUploadReceiptPage(mContext, mTosGoodsOrder, 1, isPerfectInformation);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Only the order id is sent. Success shows a toast through parseCheckCodeResult.
     */
    private void postCheckCodeRequest(int orderId) {
        BaseRequest<BaseEntity> baseRequest =
                new BaseRequest<>(TosUrls.getInstance().postCheckCodeUrl(), RequestMethod.POST, BaseEntity.class);
        baseRequest.add("orderId", orderId);
        doHttpRequest(3, baseRequest, false, false);
    }

    private void parseCheckCodeResult() {
        ToastUtils.showShortToast("发送成功");
    }

    /**
     * Reports a failure with the device IMEI, the current time in milliseconds and the user id.
     * The result of this request (what 4) is only logged.
     */
    private void postActionListenerRequest(String label, String error) {
        BaseRequest<BaseEntity> baseRequest =
                new BaseRequest<>(TosUrls.getInstance().postActionListener(), RequestMethod.POST, BaseEntity.class);
        baseRequest.add("label", label);
        baseRequest.add("error", error);
        baseRequest.add("action", "Failed");
        baseRequest.add("deviceId", PhoneUtils.getIMEI());
        baseRequest.add("time", TimeUtils.getNowTimeMills());
        baseRequest.add("userId", TosUserInfo.getInstance().getId());
        doHttpRequest(4, baseRequest, false, false);
    }

    /**
     * Asks for the order's notice with a fixed status of 2.
     */
    private void getOrderNoticeRequest(int orderId) {
        BaseRequest<BaseEntity> baseRequest =
                new BaseRequest<>(TosUrls.getInstance().getOrderNoticeUrl(), RequestMethod.GET, BaseEntity.class);
        baseRequest.add("orderId", orderId);
        baseRequest.add("status", 2);
        doHttpRequest(5, baseRequest, false, false);
    }

    /**
     * Null or empty data leaves the notice area as it was. Otherwise the text is shown and read
     * aloud at once, and isVoicePlay is set so the first tap stops it.
     */
    private void parseOrderNoticeResult(BaseEntity baseEntity) {
        if (baseEntity.data != null && baseEntity.data.toString().length() > 0) {
            mNoticeString = baseEntity.data.toString();
            ll_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(mNoticeString);
            isVoicePlay = true;
            WEApplication.mTts.startSpeaking(mNoticeString, null);
            TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
        }
    }

    /**
     * Only the string status "200" counts as success. Other statuses show the server message,
     * except for what 5, which ignores them.
     */
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == 1) { // 上传图片
            if ("200".equals(baseEntity.status)) {
                // The tag is the num set in postUploadImageRequest, unboxed back to an int.
                parseUploadImageResult(baseEntity, (int) response.getTag());
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) { // 现场签到
            if ("200".equals(baseEntity.status)) {
                parseUploadReceiptResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) { // 签到码发送
            if ("200".equals(baseEntity.status)) {
                parseCheckCodeResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 5) {
            if ("200".equals(baseEntity.status)) {
                parseOrderNoticeResult(baseEntity);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
            postActionListenerRequest("现场签到", response.getException().toString());
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared upload listener so callbacks arriving later do not reach this finished
        // screen. Any running TTS is also stopped.
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        if (WEApplication.mTts.isSpeaking()) {
            WEApplication.mTts.stopSpeaking();
        }
    }
}
