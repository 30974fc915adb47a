/*
 * Collects the after-service evidence for one order and submits it as a single form: up to four
 * media groups (scene, receipt, returned parts, proof), a device count, the on-site fault and
 * repair method, product ids and remarks. Each group keeps a display list that ends in an
 * empty-path placeholder tile, a preview list of the real items in the same order, a counter that
 * hands out permanent integer keys, and a SparseArray from key to uploaded URL. Picking media
 * starts one file upload per item, and the upload callback fills the group's array; receipt photos
 * can also be scored against reference images from the order. On save, the click handler validates
 * in a fixed order, setUploadReceiptString joins each array in key order, and
 * postUploadReceiptRequest sends the form. Requests go through doHttpRequest with a numeric what
 * code that onSucceed and onFailed dispatch on, and every step reads the order object that
 * initData takes from the application object store.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.SpannableStringUtils;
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
import com.melvolio.o2o.app.utils.ImageHistogramUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.tuo.customview.VerificationCodeView;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传验收单
 */

public class UploadReceiptActivity extends BaseActivity {

    /**
     * Anchor view for the centred dialogs and the bottom-anchored fault and method popups.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;

    /* notice */
    @BindView(R.id.ll_notice)
    LinearLayout ll_notice;
    /**
     * Tapping it toggles speech of the order notice; its right-hand icon shows the play or stop
     * state.
     */
    @BindView(R.id.tv_voices)
    TextView tv_voices;
    @BindView(R.id.tv_notice)
    TextView tv_notice;

    /* scene */
    @BindView(R.id.ll_scene)
    LinearLayout ll_scene;
    @BindView(R.id.tv_scene)
    TextView tv_scene;
    @BindView(R.id.rv_scene)
    RecyclerView rv_scene;

    /* receipt */
    @BindView(R.id.ll_receipt)
    LinearLayout ll_receipt;
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;
    @BindView(R.id.tv_demo_3)
    TextView tv_demo_3;
    @BindView(R.id.rv_receipt)
    RecyclerView rv_receipt;

    /* parts */
    @BindView(R.id.ll_parts)
    LinearLayout ll_parts;
    @BindView(R.id.rv_parts)
    RecyclerView rv_parts;

    /* proof */
    @BindView(R.id.ll_proof)
    LinearLayout ll_proof;
    @BindView(R.id.rv_proof)
    RecyclerView rv_proof;

    /* note */
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    /**
     * Save validation scrolls this view to the top of the first section that fails its check.
     */
    @BindView(R.id.sv_root)
    NestedScrollView sv_root;
    @BindView(R.id.tv_demo_4)
    TextView tv_demo_4;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    @BindView(R.id.tv_code)
    TextView tv_code;
    /**
     * Tapping it only raises the soft keyboard for its inner edit text.
     */
    @BindView(R.id.cv_code)
    VerificationCodeView cv_code;

    /* property */
    @BindView(R.id.tv_device_num)
    TextView tv_device_num;
    /**
     * Steps mDeviceNumber down, never below 1.
     */
    @BindView(R.id.iv_number_min)
    ImageView iv_number_min;
    /**
     * Steps mDeviceNumber up, never above 99.
     */
    @BindView(R.id.iv_number_add)
    ImageView iv_number_add;

    /* fault */

    @BindView(R.id.vl_reality_fault)
    View vl_reality_fault;
    @BindView(R.id.ll_reality_fault)
    LinearLayout ll_reality_fault;
    @BindView(R.id.tv_reality_fault)
    TextView tv_reality_fault;
    /**
     * Shown only when the fault option with id 0 is picked; its text then becomes mFaultString
     * through a TextWatcher.
     */
    @BindView(R.id.et_reality_fault)
    EditText et_reality_fault;

    /* means */

    @BindView(R.id.vl_repair_method)
    View vl_repair_method;
    @BindView(R.id.ll_repair_method)
    LinearLayout ll_repair_method;
    @BindView(R.id.tv_repair_method)
    TextView tv_repair_method;
    /**
     * Shown only when the method option with id 0 is picked; its text then becomes mMeansString.
     */
    @BindView(R.id.et_repair_method)
    EditText et_repair_method;

    /* remark */

    @BindView(R.id.et_product_ids)
    EditText et_product_ids;
    @BindView(R.id.et_remark)
    EditText et_remark;

    /* submit */
    @BindView(R.id.tv_save)
    TextView tv_save;

    @BindView(R.id.tv_demo_5)
    TextView tv_demo_5;
    @BindView(R.id.tv_demo_6)
    TextView tv_demo_6;
    /**
     * Entry to the vain-trip page, visible only when the vain-trip check returns -1 or 2.
     */
    @BindView(R.id.ll_vain)
    LinearLayout ll_vain;
    @BindView(R.id.vi_line)
    View vi_line;

    /* dialog */
    private OrderRemindDialog mRemindDialog;
    /**
     * Stays up while mUploadCount is above zero and is not cancelable.
     */
    private CommonWaitDialog mWaitDialog;
    private TosPopupDialog mCallDialog;
    private TosPopupDialog mRetryDialog;

    /**
     * Set first in initView, before any dialog or popup is built with it.
     */
    private Context mContext;

    /**
     * Vain-trip status from the server. It holds -2 until the first check answers, and 0 or 1
     * block both saving and opening the vain-trip page.
     */
    private int mCheckStatus = -2;

    /* scene */

    private int mSceneSize;
    /**
     * Next key for a picked scene item. It only grows, so a key stays unique after deletions and
     * keeps the pick order that setUploadReceiptString relies on.
     */
    private int mSceneIndex;
    /**
     * Comma-joined scene URLs, built by setUploadReceiptString just before submission.
     */
    private String mSceneString;
    /**
     * Key to uploaded URL. Only successful uploads have an entry, so its size counts finished
     * scene uploads, not listed items.
     */
    private SparseArray<String> mSceneArray;
    private PictureSelector mSceneSelector;
    /**
     * Placeholder tile with an empty path. A tap on an item whose path is empty opens the gallery
     * instead of a preview.
     */
    private LocalMedia mSceneView;
    /**
     * Display list for the adapter: real items in pick order, then the placeholder unless the list
     * already holds mSceneSize items.
     */
    private List<LocalMedia> mSceneList;
    /**
     * Real items only, in the same order as mSceneList, so a grid position also indexes this list.
     */
    private List<LocalMedia> mScenePreview;
    private ForumPublishAdapter mSceneAdapter;

    /* receipt */

    private int mReceiptSize;
    /**
     * Receipt fields mirror the scene fields; the receipt array is also what similarity scores are
     * matched against.
     */
    private int mReceiptIndex;
    private String mReceiptString;
    private SparseArray<String> mReceiptArray;
    private PictureSelector mReceiptSelector;
    private LocalMedia mReceiptView;
    private List<LocalMedia> mReceiptList;
    private List<LocalMedia> mReceiptPreview;
    private ForumPublishAdapter mReceiptAdapter;

    /* parts */

    private int mPartsSize = 9;
    /**
     * Parts and proof groups have a fixed limit of 9 photos and no video mode.
     */
    private int mPartsIndex;
    private String mPartsString;
    private SparseArray<String> mPartsArray;
    private PictureSelector mPartsSelector;
    private LocalMedia mPartsView;
    private List<LocalMedia> mPartsList;
    private List<LocalMedia> mPartsPreview;
    private ForumPublishAdapter mPartsAdapter;

    /* proof */

    private int mProofSize = 9;
    private int mProofIndex;
    private String mProofString;
    private SparseArray<String> mProofArray;
    private PictureSelector mProofSelector;
    private LocalMedia mProofView;
    private List<LocalMedia> mProofList;
    private List<LocalMedia> mProofPreview;
    private ForumPublishAdapter mProofAdapter;

    /* property */

    private int mDeviceNumber;

    /* fault */

    private int mFaultId = -1;
    /**
     * Holds the picked fault name, or the typed text when mFaultId is 0; mFaultId is -1 until a
     * choice is made.
     */
    private String mFaultString = "";
    private SelectRepairPopup mFaultPopup;

    /* means */

    private int mMeansId = -1;
    /**
     * Holds the picked method name, or the typed text when mMeansId is 0; mMeansId is -1 until a
     * choice is made.
     */
    private String mMeansString = "";
    private SelectRepairPopup mMeansPopup;

    /* similarity */
    private int mImageRate;
    /**
     * Reference image URLs from the order; similarity checks run only when this is non-empty and
     * mImageRate is above zero.
     */
    private String mImageUrls = "";
    /**
     * Comma-joined receipt similarity scores sent as voucherImageRatio.
     */
    private String mImageString = "";
    private StringBuilder mImageBuilder;
    /**
     * Receipt key to similarity score times 100. Comparing its size with mReceiptArray's tells
     * whether any comparison is still running.
     */
    private SparseIntArray mImageArray;
    private ImageHistogramUtils mImageUtils;

    /* type = 1 mSceneArray
       type = 2 mReceiptArray
       type = 3 mPartsArray
       type = 4 mProofArray */
    private int mClickType;
    /**
     * Uploads started but not yet answered; the wait dialog closes when it returns to zero.
     */
    private int mUploadCount;
    /**
     * Read from the intent extras with a default of 0, as is isPerfectInformation below.
     */
    private int toOrderDetailPage;
    private int isPerfectInformation;
    /**
     * Whether the notice is being spoken, used by the tv_voices toggle.
     */
    private boolean isVoicePlay;
    private String mNoticeString;
    /**
     * Order being completed. It must be in the application object store before this screen opens,
     * since onCreate, onResume and every handler read it.
     */
    private TosGoodsOrder mTosGoodsOrder;

    /**
     * initView binds the views and builds the popups, initData needs those views and creates the
     * adapters, and initListener needs both; the two requests then load the notice and the
     * similarity settings.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upload_receipt);
        initView();
        initData();
        initListener();

        /* 订单通知 */
        getOrderNoticeRequest(mTosGoodsOrder.getId());

        /* 验收商品图 */
        getOrderReceiptRequest(mTosGoodsOrder.getId());
    }

    /**
     * Runs on first show and again on every return, for example from the vain-trip page, so the
     * vain-trip entry and the save guard follow the latest status.
     */
    @Override
    protected void onResume() {
        super.onResume();
        postVainTripCheckRequest(mTosGoodsOrder.getId());
    }

    /**
     * Sets the limits and hint texts from the media types: type 0 allows 9 photos, type 1 allows 1
     * video. Any other type leaves the limit at 0 and the hint text as laid out.
     */
    private void initTypeData() {
        if (mTosGoodsOrder.getRepairAfterImagesType() == 0) {
            mSceneSize = 9;
            if (mTosGoodsOrder.getServiceType() == 0) {
                tv_scene.setText("请上传维修后设备照片（必填，最多9张）");
            } else if (mTosGoodsOrder.getServiceType() == 1) {
                tv_scene.setText("请上传安装后设备照片（必填，最多9张）");
            }
        } else if (mTosGoodsOrder.getRepairAfterImagesType() == 1) {
            mSceneSize = 1;
            if (mTosGoodsOrder.getServiceType() == 0) {
                tv_scene.setText("请上传维修后设备视频（必填，最多1段）");
            } else if (mTosGoodsOrder.getServiceType() == 1) {
                tv_scene.setText("请上传安装后设备视频（必填，最多1段）");
            }
        }
        if (mTosGoodsOrder.getVoucherImageType() == 0) {
            mReceiptSize = 9;
            tv_receipt.setText("请上传验收单照片（必填，最多9张）");
        } else if (mTosGoodsOrder.getVoucherImageType() == 1) {
            mReceiptSize = 1;
            tv_receipt.setText("请上传验收单视频（必填，最多1段）");
        }
    }

    /**
     * Fresh score storage for the similarity flow; setUploadReceiptString reuses the builder on
     * each save.
     */
    private void initImageData() {
        mImageArray = new SparseIntArray();
        mImageBuilder = new StringBuilder();
        mImageUtils = new ImageHistogramUtils();
    }

    /**
     * Starts the grid with only the placeholder tile, so the first tap always opens the gallery.
     */
    private void initSceneData() {
        mSceneView = new LocalMedia();
        mSceneView.setPath("");
        mSceneList = new ArrayList<>();
        mSceneList.add(mSceneView);
        mSceneAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mSceneList);
        mSceneAdapter.notifyDataSetChanged();
        rv_scene.setAdapter(mSceneAdapter);
        // Three columns with 5dp spacing; nested scrolling is off so the grid moves with sv_root
        // instead of scrolling on its own.
        rv_scene.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false, false));
        rv_scene.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_scene.setNestedScrollingEnabled(false);
        rv_scene.setHasFixedSize(true);
        mSceneArray = new SparseArray<>();
        mScenePreview = new ArrayList<>();
        // One selector per group, each bound to this activity so its result returns to
        // onActivityResult.
        mSceneSelector = PictureSelector.create(this);
    }

    /**
     * Same set-up as the scene grid, for the receipt group.
     */
    private void initReceiptData() {
        mReceiptView = new LocalMedia();
        mReceiptView.setPath("");
        mReceiptList = new ArrayList<>();
        mReceiptList.add(mReceiptView);
        mReceiptAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mReceiptList);
        mReceiptAdapter.notifyDataSetChanged();
        rv_receipt.setAdapter(mReceiptAdapter);
        rv_receipt.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false, false));
        rv_receipt.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_receipt.setNestedScrollingEnabled(false);
        rv_receipt.setHasFixedSize(true);
        mReceiptArray = new SparseArray<>();
        mReceiptPreview = new ArrayList<>();
        mReceiptSelector = PictureSelector.create(this);
    }

    /**
     * Same set-up as the scene grid, for the parts group, whose section initData may have hidden.
     */
    private void initPartsData() {
        mPartsView = new LocalMedia();
        mPartsView.setPath("");
        mPartsList = new ArrayList<>();
        mPartsList.add(mPartsView);
        mPartsAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mPartsList);
        mPartsAdapter.notifyDataSetChanged();
        rv_parts.setAdapter(mPartsAdapter);
        rv_parts.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false, false));
        rv_parts.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_parts.setNestedScrollingEnabled(false);
        rv_parts.setHasFixedSize(true);
        mPartsArray = new SparseArray<>();
        mPartsPreview = new ArrayList<>();
        mPartsSelector = PictureSelector.create(this);
    }

    /**
     * Same set-up as the scene grid, for the proof group.
     */
    private void initProofData() {
        mProofView = new LocalMedia();
        mProofView.setPath("");
        mProofList = new ArrayList<>();
        mProofList.add(mProofView);
        mProofAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mProofList);
        mProofAdapter.notifyDataSetChanged();
        rv_proof.setAdapter(mProofAdapter);
        rv_proof.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false, false));
        rv_proof.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_proof.setNestedScrollingEnabled(false);
        rv_proof.setHasFixedSize(true);
        mProofArray = new SparseArray<>();
        mProofPreview = new ArrayList<>();
        mProofSelector = PictureSelector.create(this);
    }

    /**
     * Must run after initData and initView, because it attaches handlers to the adapters and
     * popups they create.
     */
    private void initListener() {
        tv_demo_4.setOnClickListener(this);
        tv_hint.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        cv_code.setOnClickListener(this);
        ll_vain.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_voices.setOnClickListener(this);
        iv_number_min.setOnClickListener(this);
        iv_number_add.setOnClickListener(this);
        tv_reality_fault.setOnClickListener(this);
        tv_repair_method.setOnClickListener(this);

        /* scene */
        mSceneAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            // Deleting removes the item's key from the URL array, so a finished upload drops out
            // of the submission, while mSceneIndex keeps counting.
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mSceneAdapter.onDeleteClick: " + position);
                // The key is the item's num, set in onActivityResult; a key that never got a URL,
                // because its upload is pending or failed, makes this a no-op.
                mSceneArray.remove(mSceneList.get(position).getNum());
                mSceneList.remove(mSceneList.get(position));
                // The placeholder is always last, so the same position finds the matching entry in
                // the preview list.
                mScenePreview.remove(mScenePreview.get(position));
                // Removing and re-adding the placeholder keeps it last and brings it back once the
                // list drops below the limit; with a limit of 9 and 9 items, a delete leaves 8
                // items plus the tile.
                mSceneList.remove(mSceneView);
                if (mSceneList.size() != mSceneSize) {
                    mSceneList.add(mSceneView);
                }
                mSceneAdapter.notifyDataSetChanged();
            }
        });

        /* receipt */
        mReceiptAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            // While receipt comparisons are on and some uploaded receipt has no score yet,
            // deletion is refused, so compareImageSimilarity still finds its URL when it finishes.
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mReceiptAdapter.onDeleteClick: " + position);
                if (mTosGoodsOrder.getVoucherImageType() == 0 && mImageRate > 0 && mImageUrls.length() > 0 && mReceiptArray.size() != mImageArray.size()) {
                    ToastUtils.showShortToast("图片相似度对比中，请稍后...");
                    return;
                }
                // Removes the score and the URL under the same key, keeping the two array sizes
                // comparable for the save guard.
                mImageArray.delete(mReceiptList.get(position).getNum());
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

        /* parts */
        mPartsAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mPartsAdapter.onDeleteClick: " + position);
                mPartsArray.remove(mPartsList.get(position).getNum());
                mPartsList.remove(mPartsList.get(position));
                mPartsPreview.remove(mPartsPreview.get(position));
                mPartsList.remove(mPartsView);
                if (mPartsList.size() != mPartsSize) {
                    mPartsList.add(mPartsView);
                }
                mPartsAdapter.notifyDataSetChanged();
            }
        });

        /* proof */
        mProofAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mProofAdapter.onDeleteClick: " + position);
                mProofArray.remove(mProofList.get(position).getNum());
                mProofList.remove(mProofList.get(position));
                mProofPreview.remove(mProofPreview.get(position));
                mProofList.remove(mProofView);
                if (mProofList.size() != mProofSize) {
                    mProofList.add(mProofView);
                }
                mProofAdapter.notifyDataSetChanged();
            }
        });

        /* scene */
        mSceneAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            // Records which group is active before the gallery opens; uploads started from the
            // result capture this value.
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mSceneAdapter.onItemClick: " + position);
                mClickType = 1;
                if (mTosGoodsOrder.getRepairAfterImagesType() == 0) {
                    // An empty path marks the placeholder, so this branch opens the gallery; any
                    // other tile opens a preview of the real items.
                    if ("".equals(mSceneList.get(position).getPath())) {
                        // The remaining quota counts listed items, uploaded or not. For example,
                        // with a limit of 9 and 3 listed, up to 6 more can be picked.
                        mSceneSelector.openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(mSceneSize - mScenePreview.size())
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCamera(true)
                                .isGif(false)
                                .previewImage(true)
                                .compress(true)
                                .forResult(1);
                    } else {
                        // The grid position is valid in mScenePreview because the placeholder sits
                        // after every real item.
                        mSceneSelector.externalPicturePreview(position, mScenePreview);
                    }
                } else if (mTosGoodsOrder.getRepairAfterImagesType() == 1) {
                    // Video mode skips compression, so onActivityResult uploads the original path.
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
                        // Plays the tapped video from its original path.
                        mSceneSelector.externalPictureVideo(mScenePreview.get(position).getPath());
                    }
                }
            }
        });

        /* receipt */
        mReceiptAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mReceiptAdapter.onItemClick: " + position);
                // Receipt taps follow the scene pattern with request code 2, its limit coming from
                // the voucher media type.
                mClickType = 2;
                if (mTosGoodsOrder.getVoucherImageType() == 0) {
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
                } else if (mTosGoodsOrder.getVoucherImageType() == 1) {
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

        /* parts */
        mPartsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mPartsAdapter.onItemClick: " + position);
                // Parts and proof are photo-only groups with compression on; request codes 3 and 4
                // match their click types.
                mClickType = 3;
                if ("".equals(mPartsList.get(position).getPath())) {
                    mPartsSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mPartsSize - mPartsPreview.size())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(3);
                } else {
                    mPartsSelector.externalPicturePreview(position, mPartsPreview);
                }
            }
        });

        /* proof */
        mProofAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mProofAdapter.onItemClick: " + position);
                mClickType = 4;
                if ("".equals(mProofList.get(position).getPath())) {
                    mProofSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mProofSize - mProofPreview.size())
                            .selectionMode(PictureConfig.MULTIPLE)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(4);
                } else {
                    mProofSelector.externalPicturePreview(position, mProofPreview);
                }
            }
        });

        /* fault */
        mFaultPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean data) {
                // The option id decides the mode: 0 asks for free text, any other id takes the
                // option name as the fault.
                mFaultId = data.getId();
                tv_reality_fault.setText(data.getName());
                // Clearing the text fires the TextWatcher, which sets mFaultString to empty before
                // the branch below assigns the final value.
                et_reality_fault.setText("");
                if (mFaultId == 0) {
                    et_reality_fault.setVisibility(View.VISIBLE);
                    mFaultString = "";
                } else {
                    et_reality_fault.setVisibility(View.GONE);
                    mFaultString = data.getName();
                }
            }
        });

        /* means */
        mMeansPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean data) {
                // Same rules as the fault choice: id 0 switches to the typed method, any other id
                // uses the option name.
                mMeansId = data.getId();
                tv_repair_method.setText(data.getName());
                et_repair_method.setText("");
                if (mMeansId == 0) {
                    et_repair_method.setVisibility(View.VISIBLE);
                    mMeansString = "";
                } else {
                    et_repair_method.setVisibility(View.GONE);
                    mMeansString = data.getName();
                }
            }
        });

        /* fault */
        et_reality_fault.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps mFaultString equal to the typed text; it also runs when the selection
                // handler clears the field.
                mFaultString = s.toString();
            }
        });

        /* means */
        et_repair_method.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps mMeansString equal to the typed method text.
                mMeansString = s.toString();
            }
        });
    }

    private void initData() {
        // Throws if the order object was not stored before launch, since it is used right away.
        mTosGoodsOrder = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        toOrderDetailPage = getIntent().getIntExtra("toOrderDetailPage", 0);
        isPerfectInformation = getIntent().getIntExtra("isPerfectInformation", 0);

        // The parts section is shown, and later required on save, only for order status 16 with
        // sendBack 1; proof works the same way with voucherSendBack.
        if (mTosGoodsOrder.getOrderStatus() == 16 && mTosGoodsOrder.getSendBack() == 1) {
            ll_parts.setVisibility(View.VISIBLE);
        } else {
            ll_parts.setVisibility(View.GONE);
        }
        if (mTosGoodsOrder.getOrderStatus() == 16 && mTosGoodsOrder.getVoucherSendBack() == 1) {
            ll_proof.setVisibility(View.VISIBLE);
        } else {
            ll_proof.setVisibility(View.GONE);
        }
        // With both recipient name and phone present, they are appended in two colours and tapping
        // this text dials the phone; otherwise only the plain hint shows.
        if (mTosGoodsOrder.getCheckCodeRecipientName() != null && mTosGoodsOrder.getCheckCodeRecipientPhone() != null) {
            tv_hint.setText(SpannableStringUtils.getBuilder("维护完成后，电话联系下方联系人索要核销码，如果他无法收到，请点击重发核销码。")
                    .append("订单验收人：" + mTosGoodsOrder.getCheckCodeRecipientName()).setForegroundColor(getResources().getColor(R.color.color_1A1A1A))
                    .append(" " + mTosGoodsOrder.getCheckCodeRecipientPhone()).setForegroundColor(getResources().getColor(R.color.color_54A0EC))
                    .create());
        } else {
            tv_hint.setText("维护完成后，电话联系下方联系人索要核销码，如果他无法收到，请点击重发核销码。");
        }

        // A repair count of 0 is shown as 1, so the counter starts within its 1 to 99 range.
        if (mTosGoodsOrder.getRepairCount() == 0) {
            mDeviceNumber = 1;
            tv_device_num.setText(String.valueOf(1));
        } else {
            mDeviceNumber = mTosGoodsOrder.getRepairCount();
            tv_device_num.setText(String.valueOf(mDeviceNumber));
        }
        // Fault and method rows exist only for service type 0, matching the save checks that
        // require them only for that type.
        if (mTosGoodsOrder.getServiceType() == 0) {
            vl_reality_fault.setVisibility(View.VISIBLE);
            ll_reality_fault.setVisibility(View.VISIBLE);
            vl_repair_method.setVisibility(View.VISIBLE);
            ll_repair_method.setVisibility(View.VISIBLE);
        } else {
            vl_reality_fault.setVisibility(View.GONE);
            ll_reality_fault.setVisibility(View.GONE);
            vl_repair_method.setVisibility(View.GONE);
            ll_repair_method.setVisibility(View.GONE);
        }
        // initTypeData must come before the grids are used, since the item handlers and
        // onActivityResult read the limits it sets.
        initTypeData();
        initImageData();
        initSceneData();
        initReceiptData();
        initPartsData();
        initProofData();
    }

    private void initView() {
        // ButterKnife binding must come before any view use below, and the status bar is adjusted
        // against the title row.
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        CommonTitleLayout titleLayout = new CommonTitleLayout(this);
        titleLayout.setTitleText("上传验收单");
        // Both title images route to onClick, where their ids are iv_left and iv_right.
        titleLayout.setLeftImage(R.mipmap.icon_back_black).
                setLeftImageListener(this);
        titleLayout.setRightImage(R.mipmap.picture_check_service).
                setRightImageListener(this);
        // Support dialog whose right button opens the dialler with the number in its message.
        mCallDialog = TosPopupDialog.newInstance(mContext);
        mCallDialog.setTitle("联系客服").
                setMsg("4000000000").
                setLeftButton("取消", null).
                setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.goSystemPhonePage(mContext, "4000000000");
                    }
                });
        // Confirmation dialog whose right button asks the server to resend the check code for this
        // order.
        mRetryDialog = TosPopupDialog.newInstance(mContext);
        mRetryDialog.setTitle("提示").
                setMsg("是否重新发送核销码？").
                setLeftButton("取消", null).
                setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        postCheckCodeRequest(mTosGoodsOrder.getId());
                    }
                });
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        // The dialog cannot be dismissed by the user, so it stays up until every pending upload's
        // callback has run.
        mWaitDialog.setCancelable(false);
        // Shown after a successful submission; both of its buttons close this screen.
        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageResource(R.mipmap.order_remind_remind_1);
        mRemindDialog.setTitlesText("信息已上传");
        mRemindDialog.setDetailText("平台验收审核中，待客服确认完成后，请尽快向订单验收人索要并填写核销码！");
        mRemindDialog.setOnDialogClickListener(new OrderRemindDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick() {
                finish();
            }

            @Override
            public void onCancelsClick() {
                finish();
            }
        });
        // The fault and method popups share one layout and differ in the last argument and in
        // which request onClick makes before showing them.
        mFaultPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 1);
        mMeansPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 2);
    }

    /**
     * Single click handler for the title images and every view registered in initListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                mCallDialog.showAtCenter(ll_root);
                break;
            case R.id.tv_voices:
                // Toggles speech of the last loaded notice and flips the icon to match.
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
            case R.id.tv_demo_4:
                // Opens the examples web page, passing the user id, token, order id and type 3 as
                // query parameters.
                String url = "https://interface.service.example/tos-server/view-examplesv2.html" + "?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&orderId=" + mTosGoodsOrder.getId() + "&type=" + 3;
                Navigation.goWebViewPageWithID(mContext, url, false, 4, "查看实例");
                break;
            case R.id.tv_hint:
                // Dials only when both recipient fields exist, the same condition under which
                // initData shows them.
                if (mTosGoodsOrder.getCheckCodeRecipientName() != null && mTosGoodsOrder.getCheckCodeRecipientPhone() != null) {
                    Navigation.goSystemPhonePage(mContext, mTosGoodsOrder.getCheckCodeRecipientPhone());
                }
                break;
            case R.id.tv_code:
                mRetryDialog.showAtCenter(ll_root);
                break;
            case R.id.cv_code:
                KeyboardUtils.showSoftInput(cv_code.getEditText());
                break;
            case R.id.ll_vain:
                // Status 0 or 1 means an application is already under review, so a toast is shown
                // instead of the page.
                if (mCheckStatus == 0 || mCheckStatus == 1) {
                    ToastUtils.showShortToast("您已提交空跑申请，请等待审核");
                } else {
                    Navigation.goVainTripPage(mContext, mTosGoodsOrder.getId());
                }
                break;
            /* 设备数量 */
            case R.id.iv_number_min:
                // Keeps the count within 1 to 99; for example, at 1 a tap on minus only shows a
                // toast.
                if (mDeviceNumber == 1) {
                    ToastUtils.showShortToast("最少选择1个");
                } else {
                    mDeviceNumber -= 1;
                    tv_device_num.setText(String.valueOf(mDeviceNumber));
                }
                break;
            case R.id.iv_number_add:
                if (mDeviceNumber == 99) {
                    ToastUtils.showShortToast("最多选择99个");
                } else {
                    mDeviceNumber += 1;
                    tv_device_num.setText(String.valueOf(mDeviceNumber));
                }
                break;
            /* 现场实际故障 */
            case R.id.tv_reality_fault:
                // The popup loads its options for this order and is shown at once at the bottom.
                mFaultPopup.getRepairFaultRequest(mTosGoodsOrder.getId());
                mFaultPopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                break;
            /* 维修方法 */
            case R.id.tv_repair_method:
                // Method options depend on the chosen fault, so they are fetched with mFaultId and
                // cannot be opened before a fault is picked.
                if (mFaultId == -1) {
                    ToastUtils.showShortToast("请先选择现场实际故障");
                } else {
                    mMeansPopup.getRepairMeansRequest(mTosGoodsOrder.getId(), mFaultId);
                    mMeansPopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                }
                break;
            // Checks run in order and stop at the first failure, which shows a toast and, for
            // missing input, scrolls to its section; only when all pass are the strings built and
            // the form sent.
            case R.id.tv_save:
                if (mCheckStatus == 0 || mCheckStatus == 1) {
                    ToastUtils.showShortToast("您已提交空跑申请，请等待审核");
                } else if (mSceneArray.size() == 0) {
                    if (mTosGoodsOrder.getServiceType() == 0) {
                        ToastUtils.showShortToast("请上传维修后设备照片/视频");
                    } else if (mTosGoodsOrder.getServiceType() == 1) {
                        ToastUtils.showShortToast("请上传安装后设备照片/视频");
                    } else {
                        ToastUtils.showShortToast("请上传维修后设备照片/视频");
                    }
                    sv_root.smoothScrollTo(0, ll_scene.getTop());
                } else if (mReceiptArray.size() == 0) {
                    ToastUtils.showShortToast("请上传验收单照片/视频");
                    sv_root.smoothScrollTo(0, ll_receipt.getTop());
                } else if (mTosGoodsOrder.getVoucherImageType() == 0 && mImageRate > 0 && mImageUrls.length() > 0 && mReceiptArray.size() != mImageArray.size()) {
                    ToastUtils.showShortToast("图片相似度对比中，请稍后...");
                } else if (mTosGoodsOrder.getOrderStatus() == 16 && mTosGoodsOrder.getSendBack() == 1 && mPartsArray.size() == 0) {
                    ToastUtils.showShortToast("请上传寄回配件照片与物流单");
                    sv_root.smoothScrollTo(0, ll_parts.getTop());
                } else if (mTosGoodsOrder.getOrderStatus() == 16 && mTosGoodsOrder.getVoucherSendBack() == 1 && mProofArray.size() == 0) {
                    ToastUtils.showShortToast("请上传验收凭证物流单");
                    sv_root.smoothScrollTo(0, ll_proof.getTop());
                } else if (mTosGoodsOrder.getServiceType() == 0 && mFaultId == -1) {
                    ToastUtils.showShortToast("请选择现场实际故障");
                    sv_root.smoothScrollTo(0, ll_reality_fault.getTop());
                } else if (mTosGoodsOrder.getServiceType() == 0 && mFaultId == 0 && mFaultString.length() == 0) {
                    ToastUtils.showShortToast("请填写现场实际故障");
                    sv_root.smoothScrollTo(0, ll_reality_fault.getTop());
                } else if (mTosGoodsOrder.getServiceType() == 0 && mMeansId == -1) {
                    ToastUtils.showShortToast("请选择维修方法");
                    sv_root.smoothScrollTo(0, ll_repair_method.getTop());
                } else if (mTosGoodsOrder.getServiceType() == 0 && mMeansId == 0 && mMeansString.length() == 0) {
                    ToastUtils.showShortToast("请填写维修方法");
                    sv_root.smoothScrollTo(0, ll_repair_method.getTop());
                } else {
                    // Builds the joined strings from the arrays right before sending, so deletions
                    // made since earlier saves are reflected.
                    setUploadReceiptString();
                    postUploadReceiptRequest(mTosGoodsOrder.getId(), mSceneString, mReceiptString, mImageString, mPartsString, mProofString, mDeviceNumber,
                            mFaultId, mFaultString, mMeansId, mMeansString, et_product_ids.getText().toString().trim(), et_remark.getText().toString().trim());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Cancelled picks are ignored; the request code equals the click type of the group that opened
     * the gallery.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case 1:
                    // Each picked item is listed, given the next key and uploaded; its num lets
                    // deletion and comparison find its URL and score later.
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        /* list */
                        mSceneList.add(selectList.get(i));
                        mScenePreview.add(selectList.get(i));

                        /* post */
                        selectList.get(i).setNum(mSceneIndex);
                        if (mTosGoodsOrder.getRepairAfterImagesType() == 0) {
                            // Photos upload the compressed file; videos upload the original path.
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mSceneIndex);
                        } else if (mTosGoodsOrder.getRepairAfterImagesType() == 1) {
                            postUploadFilesRequest(selectList.get(i).getPath(), mSceneIndex);
                        }
                        // The counter advances even if the upload later fails, so keys are never
                        // reused.
                        mSceneIndex += 1;

                        /* adapter */
                        mSceneList.remove(mSceneView);
                        if (mSceneList.size() != mSceneSize) {
                            mSceneList.add(mSceneView);
                        }
                        mSceneAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        /* list */
                        mReceiptList.add(selectList.get(i));
                        // Receipt items follow the same steps; their URLs may later start a
                        // similarity comparison in the upload callback.
                        mReceiptPreview.add(selectList.get(i));

                        /* post */
                        selectList.get(i).setNum(mReceiptIndex);
                        if (mTosGoodsOrder.getVoucherImageType() == 0) {
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mReceiptIndex);
                        } else if (mTosGoodsOrder.getVoucherImageType() == 1) {
                            postUploadFilesRequest(selectList.get(i).getPath(), mReceiptIndex);
                        }
                        mReceiptIndex += 1;

                        /* adapter */
                        mReceiptList.remove(mReceiptView);
                        if (mReceiptList.size() != mReceiptSize) {
                            mReceiptList.add(mReceiptView);
                        }
                        mReceiptAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        /* list */
                        mPartsList.add(selectList.get(i));
                        // Parts items are added to both lists whether or not they are uploaded.
                        mPartsPreview.add(selectList.get(i));

                        /* post */
                        selectList.get(i).setNum(mPartsIndex);
                        if (selectList.get(i).isCompressed()) {
                            // Only compressed parts photos get an upload. An item that is not
                            // compressed is still shown and keeps its own key, but never reaches
                            // mPartsArray.
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mPartsIndex);
                        }
                        mPartsIndex += 1;

                        /* adapter */
                        mPartsList.remove(mPartsView);
                        if (mPartsList.size() != mPartsSize) {
                            mPartsList.add(mPartsView);
                        }
                        mPartsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 4:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        /* list */
                        mProofList.add(selectList.get(i));
                        // Proof items are added to both lists whether or not they are uploaded.
                        mProofPreview.add(selectList.get(i));

                        /* post */
                        selectList.get(i).setNum(mProofIndex);
                        if (selectList.get(i).isCompressed()) {
                            // Only compressed proof photos get an upload. An item that is not
                            // compressed is still shown and keeps its own key, but never reaches
                            // mProofArray.
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mProofIndex);
                        }
                        mProofIndex += 1;

                        /* adapter */
                        mProofList.remove(mProofView);
                        if (mProofList.size() != mProofSize) {
                            mProofList.add(mProofView);
                        }
                        mProofAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /* 上传图片 */
    private void postUploadImageRequest(String filePath, int index) {
        // Sends the file as the imgFile part with what code 1; the tag carries the item key so
        // onSucceed can pass it to parseUploadImageResult.
        BaseRequest<BaseEntity> mUploadImageRequest = new BaseRequest<>(TosUrls.getInstance().postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        mUploadImageRequest.add("imgFile", new FileBinary(FileUtils.getFileByPath(filePath)));
        mUploadImageRequest.setTag(index);
        doHttpRequest(1, mUploadImageRequest, false, true);
    }

    /**
     * Picks the target array by mClickType at the time the response arrives and stores the
     * returned data as text under the tagged key.
     */
    private void parseUploadImageResult(BaseEntity entity, int index) {
        switch (mClickType) {
            case 1:
                mSceneArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mSceneArray: " + mSceneArray.toString());
                break;
            case 2:
                mReceiptArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mReceiptArray: " + mReceiptArray.toString());
                break;
            case 3:
                mPartsArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mPartsArray: " + mPartsArray.toString());
                break;
            case 4:
                mProofArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mProofArray: " + mProofArray.toString());
                break;
        }
    }

    /* 上传文件 */
    private void postUploadFilesRequest(String filePath, int index) {
        // The wait dialog is not cancelable. It closes only once every pending upload's success
        // or failure callback has run.
        mWaitDialog.show();
        // Counts this upload so the dialog closes only after all pending uploads answer; for
        // example, 3 picks raise it to 3 and the third answer brings it back to 0.
        mUploadCount += 1;
        // Copied into a final local so the callback below sees the group active when this upload
        // began.
        final int clickType = mClickType;
        // The upload is started before the listener is set, and the listener carries this call's
        // clickType.
        UploadFileUtils.getInstance().uploadFileRequest(filePath, index);
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {

            @Override
            public void onUploadProgress(long progress, long total) {
            }

            @Override
            public void onUploadSuccess(final String downloadUrl, final int index) {
                // The counter, dialog and toast are handled on the UI thread, while the array
                // writes below run directly in the callback.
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
                // The target array is chosen by mClickType as it stood when the upload started,
                // not when the callback runs.
                switch (clickType) {
                    case 1:
                        mSceneArray.put(index, downloadUrl);
                        Log.d("Logger", "onUploadSuccess.mSceneArray: " + mSceneArray.toString());
                        break;
                    case 2:
                        mReceiptArray.put(index, downloadUrl);
                        Log.d("Logger", "onUploadSuccess.mReceiptArray: " + mReceiptArray.toString());
                        // Each successful receipt photo is compared with the reference images when
                        // the order sets a positive rate and has reference URLs.
                        if (mTosGoodsOrder.getVoucherImageType() == 0 && mImageRate > 0 && mImageUrls.length() > 0) {
                            compareImageSimilarity(mImageUrls, downloadUrl);
                        }
                        break;
                    case 3:
                        mPartsArray.put(index, downloadUrl);
                        Log.d("Logger", "onUploadSuccess.mPartsArray: " + mPartsArray.toString());
                        break;
                    case 4:
                        mProofArray.put(index, downloadUrl);
                        Log.d("Logger", "onUploadSuccess.mProofArray: " + mProofArray.toString());
                        break;
                }
            }

            @Override
            public void onUploadFailure() {
                // A failed upload adds no URL, so the item stays listed but is left out of the
                // submission and does not count toward the save checks.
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
     * Walks each array from key 0 up to its counter, skipping missing keys, so URLs come out in
     * pick order even when uploads finished out of order; for example, URLs under keys 0 and 2
     * with key 1 deleted join as those two URLs.
     */
    private void setUploadReceiptString() {
        List<String> sceneStrings = new ArrayList<>();
        for (int i = 0; i < mSceneIndex; i++) {
            if (mSceneArray.get(i) != null) {
                sceneStrings.add(mSceneArray.get(i));
            }
        }
        mSceneString = StringUtil.listToString(sceneStrings);
        List<String> receiptStrings = new ArrayList<>();
        for (int i = 0; i < mReceiptIndex; i++) {
            if (mReceiptArray.get(i) != null) {
                receiptStrings.add(mReceiptArray.get(i));
            }
        }
        mReceiptString = StringUtil.listToString(receiptStrings);
        // Clears the previous save's scores before rebuilding.
        mImageBuilder.delete(0, mImageBuilder.length());
        for (int i = 0; i < mReceiptIndex; i++) {
            // A missing key reads as 0 and is skipped, as is a real score of 0; for example,
            // scores {0: 85, 2: 40} build "85,40,".
            if (mImageArray.get(i) != 0) {
                mImageBuilder.append(mImageArray.get(i)).append(",");
            }
        }
        // Drops the trailing comma; when no score was appended, mImageString keeps its earlier
        // value, which starts as empty.
        if (mImageBuilder.length() > 0) {
            mImageString = mImageBuilder.deleteCharAt(mImageBuilder.length() - 1).toString();
        }
        List<String> partsStrings = new ArrayList<>();
        for (int i = 0; i < mPartsIndex; i++) {
            if (mPartsArray.get(i) != null) {
                partsStrings.add(mPartsArray.get(i));
            }
        }
        mPartsString = StringUtil.listToString(partsStrings);
        List<String> proofStrings = new ArrayList<>();
        for (int i = 0; i < mProofIndex; i++) {
            if (mProofArray.get(i) != null) {
                proofStrings.add(mProofArray.get(i));
            }
        }
        mProofString = StringUtil.listToString(proofStrings);
    }

    /**
     * Runs the comparison on a new thread and writes the result back on the UI thread.
     */
    private void compareImageSimilarity(final String srcUrl, final String canUrl) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Starts at -1 so a failed fetch or match still flows through the formatting and
                // stores a score for this receipt.
                double rateOfSimilarity = -1;
                try {
                    rateOfSimilarity = mImageUtils.match(new URL(srcUrl), new URL(canUrl));
                    Log.i("Logger", "compareImageSimilarity.rate: " + rateOfSimilarity);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    BigDecimal ratios = TosUtils.bigDecimal2Format(new BigDecimal(rateOfSimilarity));
                    // The formatted ratio is scaled by 100 and truncated to a whole number; for
                    // example, a formatted ratio of 0.87 gives 87.
                    final long duration = ratios.multiply(new BigDecimal(100)).longValue();
                    Log.i("Logger", "compareImageSimilarity.duration: " + duration);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The URL is found in mReceiptArray with indexOfValue, which compares
                            // by reference rather than by equals. It works only because canUrl is
                            // the same String instance that onUploadSuccess stored. Its key is the
                            // item's num.
                            final int num = mReceiptArray.keyAt(mReceiptArray.indexOfValue(canUrl));
                            // Storing the score balances the array sizes that the save and delete
                            // guards compare.
                            mImageArray.put(num, (int) duration);
                            // The item's duration field carries the similarity score to the
                            // adapter.
                            for (LocalMedia media : mReceiptList) {
                                if (media != mReceiptView && media.getNum() == num) {
                                    media.setDuration(duration);
                                }
                            }
                            mReceiptAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /* 上传验收单 */
    private void postUploadReceiptRequest(int orderId, String reapirAfterImages, String voucherImage, String voucherImageRatio, String sendBackImage, String voucherSendImage, int realityRepairCount,
                                          int realityFaultId, String realityFault, int realityRepairMethodId, String realityRepairMethod, String productIds, String remarks) {
        // The parameter names map straight onto the form fields, and goodsFrom is always sent as
        // 0; the reply comes back with what code 3.
        BaseRequest<BaseEntity> mReceiptRequest = new BaseRequest<>(TosUrls.getInstance().postUploadReceiptUrl(), RequestMethod.POST, BaseEntity.class);
        mReceiptRequest.add("orderId", orderId);
        mReceiptRequest.add("repairAfterImages", reapirAfterImages);
        mReceiptRequest.add("voucherImage", voucherImage);
        mReceiptRequest.add("voucherImageRatio", voucherImageRatio);
        mReceiptRequest.add("sendBackImage", sendBackImage);
        mReceiptRequest.add("voucherSendImage", voucherSendImage);
        mReceiptRequest.add("realityRepairCount", realityRepairCount);
        mReceiptRequest.add("realityFaultId", realityFaultId);
        mReceiptRequest.add("realityFault", realityFault);
        mReceiptRequest.add("realityRepairMethodId", realityRepairMethodId);
        mReceiptRequest.add("realityRepairMethod", realityRepairMethod);
        mReceiptRequest.add("productIds", productIds);
        mReceiptRequest.add("remarks", remarks);
        mReceiptRequest.add("goodsFrom", 0);
        doHttpRequest(3, mReceiptRequest, false, true);
    }

    /**
     * Called only for status 200; closing the remind dialog by either button finishes the screen.
     */
    private void parseUploadReceiptResult() {
        ToastUtils.showShortToast("保存成功");
        mRemindDialog.show();
    }

    /* 重发核销码 */
    private void postCheckCodeRequest(int orderId) {
        // Resends the check code for the order; the reply uses what code 4 and only shows a toast.
        BaseRequest<BaseEntity> mCodeRequest = new BaseRequest<>(TosUrls.getInstance().postCheckCodeUrl(), RequestMethod.POST, BaseEntity.class);
        mCodeRequest.add("orderId", orderId);
        doHttpRequest(4, mCodeRequest, false, false);
    }

    private void parseCheckCodeResult() {
        ToastUtils.showShortToast("发送成功");
    }

    /* 上报错误 */
    private void postActionListenerRequest(String label, String error) {
        // Reports a failure with a label, the exception text, the device IMEI, the current time
        // and the user id; its reply, what code 5, is ignored.
        BaseRequest<BaseEntity> mErrorRequest = new BaseRequest<>(TosUrls.getInstance().postActionListener(), RequestMethod.POST, BaseEntity.class);
        mErrorRequest.add("label", label);
        mErrorRequest.add("error", error);
        mErrorRequest.add("action", "Failed");
        mErrorRequest.add("deviceId", PhoneUtils.getIMEI());
        mErrorRequest.add("time", TimeUtils.getNowTimeMills());
        mErrorRequest.add("userId", TosUserInfo.getInstance().getId());
        doHttpRequest(5, mErrorRequest, false, false);
    }

    /* 订单通知 */
    private void getOrderNoticeRequest(int orderId) {
        // Fetches the notice text for this screen, sending status 3, with replies handled as what
        // code 6.
        BaseRequest<BaseEntity> mNoticeRequest = new BaseRequest<>(TosUrls.getInstance().getOrderNoticeUrl(), RequestMethod.GET, BaseEntity.class);
        mNoticeRequest.add("orderId", orderId);
        mNoticeRequest.add("status", 3);
        doHttpRequest(6, mNoticeRequest, false, false);
    }

    /**
     * A non-empty notice shows its row and starts speaking right away, setting isVoicePlay so the
     * first tap on tv_voices stops it.
     */
    private void parseOrderNoticeResult(BaseEntity entity) {
        if (entity.data != null && entity.data.toString().length() > 0) {
            mNoticeString = entity.data.toString();
            ll_notice.setVisibility(View.VISIBLE);
            tv_notice.setText(mNoticeString);
            isVoicePlay = true;
            WEApplication.mTts.startSpeaking(mNoticeString, null);
            TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
        }
    }

    /* 空跑审核 */
    private void postVainTripCheckRequest(int orderId) {
        // Asks for the vain-trip review status; the reply, what code 7, sets mCheckStatus.
        BaseRequest<BaseEntity> mVainTripRequest = new BaseRequest<>(TosUrls.getInstance().postVainTripCheckUrl(), RequestMethod.POST, BaseEntity.class);
        mVainTripRequest.add("orderId", orderId);
        doHttpRequest(7, mVainTripRequest, false, false);
    }

    private void parseVainTripCheckResult(BaseEntity entity) {
        if (entity.data != null && entity.data.toString().length() > 0) {
            // Only -1 and 2 show the vain-trip entry; 0 and 1 hide it and also make the save
            // button refuse.
            mCheckStatus = Integer.parseInt(entity.data.toString());
            if (mCheckStatus == -1 || mCheckStatus == 2) {
                ll_vain.setVisibility(View.VISIBLE);
                vi_line.setVisibility(View.VISIBLE);
            } else {
                ll_vain.setVisibility(View.GONE);
                vi_line.setVisibility(View.GONE);
            }
        }
    }

    /* 相似度 */
    private void getOrderReceiptRequest(int orderId) {
        // Loads the similarity settings for this order; the reply uses what code 8.
        BaseRequest<BaseEntity> mReceiptRequest = new BaseRequest<>(TosUrls.getInstance().getOrderReceiptUrl(), RequestMethod.GET, BaseEntity.class);
        mReceiptRequest.add("orderId", orderId);
        doHttpRequest(8, mReceiptRequest, false, false);
    }

    private void parseOrderReceiptResult(BaseEntity entity) {
        // Re-serialises the data to turn it into a JSONObject whatever type the parser produced.
        JSONObject object = JSON.parseObject(JSON.toJSONString(entity.data));
        if (object != null) {
            // fastjson's getIntValue gives 0 for a missing field, which leaves comparisons off.
            mImageRate = object.getIntValue("voucherImageLikeRatio");
            String imageUrls = object.getString("vendorDocumentImages");
            mImageUrls = imageUrls == null ? "" : imageUrls;
            // The adapter receives the rate and the voucher media type, presumably to display
            // scores read from each item's duration.
            mReceiptAdapter.setImageRate(mImageRate);
            mReceiptAdapter.setMediaType(mTosGoodsOrder.getVoucherImageType());
        }
    }

    /**
     * Dispatches on the what code set by each request; a status other than the string "200" shows
     * the server message for the form, image and code requests and is ignored for the others.
     */
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        switch (what) {
            case 1:
                if ("200".equals(entity.status)) {
                    // The request tag holds the item key set in postUploadImageRequest.
                    parseUploadImageResult(entity, (int) response.getTag());
                } else {
                    ToastUtils.showShortToast(entity.message);
                }
                break;
            case 2:
                if (!"200".equals(entity.status)) {
                    ToastUtils.showShortToast(entity.message);
                }
                break;
            case 3:
                if ("200".equals(entity.status)) {
                    parseUploadReceiptResult();
                } else {
                    ToastUtils.showShortToast(entity.message);
                }
                break;
            case 4:
                if ("200".equals(entity.status)) {
                    parseCheckCodeResult();
                } else {
                    ToastUtils.showShortToast(entity.message);
                }
                break;
            case 5:
                break;
            case 6:
                if ("200".equals(entity.status)) {
                    parseOrderNoticeResult(entity);
                }
                break;
            case 7:
                if ("200".equals(entity.status)) {
                    parseVainTripCheckResult(entity);
                }
                break;
            case 8:
                if ("200".equals(entity.status)) {
                    parseOrderReceiptResult(entity);
                }
                break;
        }
    }

    /**
     * Every failure is logged, and only a what code 1 failure is also reported to the server.
     */
    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        switch (what) {
            case 1:
                Logger.e(response.getException(), "onFailed");
                postActionListenerRequest("上传验收单", response.getException().toString());
                break;
            case 2:
                Logger.e(response.getException(), "onFailed");
                break;
            case 3:
                Logger.e(response.getException(), "onFailed");
                break;
            case 4:
                Logger.e(response.getException(), "onFailed");
                break;
            case 5:
                Logger.e(response.getException(), "onFailed");
                break;
            case 6:
                Logger.e(response.getException(), "onFailed");
                break;
            case 7:
                Logger.e(response.getException(), "onFailed");
                break;
            case 8:
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }

    /**
     * Detaches the shared upload listener so later callbacks do not reach this finished screen,
     * then stops any notice speech.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        if (WEApplication.mTts.isSpeaking()) {
            WEApplication.mTts.stopSpeaking();
        }
    }
}
