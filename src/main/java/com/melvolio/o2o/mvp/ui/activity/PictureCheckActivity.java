/*
 * Lets a user replace photos that a review rejected on a work order, in up to six photo sections,
 * and resubmit them along with a fault choice and a repair-method choice. onCreate binds the
 * views, reads orderId and checkStatus from the intent, builds one grid per section, then fetches
 * the review, whose response shows only the sections the server returned. Each picked photo
 * replaces or fills a grid slot and is uploaded, and on success its remote path is stored in that
 * section's SparseArray under the slot's position. mCheckType, set before every picker opens,
 * tells the result and upload handlers which section and mode a photo belongs to. Save checks
 * every visible section, joins the stored paths and, once confirmed, posts them.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.PictureCheckAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.PictureCheckBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.TosGridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity that also acts as the click listener for the title-bar images and the bound buttons,
 * with onClick routing by view id. onSucceed and onFailed branch on the same what codes the
 * requests pass to doHttpRequest: 1 for the review, 2 for the image upload and 3 for the submit.
 */
public class PictureCheckActivity extends BaseActivity {

    /**
     * Section containers. parsePictureCheckResult shows or hides each one, and the save checks
     * skip any section that is not VISIBLE. The fault and means containers also decide whether
     * their fields go into the submit request.
     */
    @BindView(R.id.ll_scene) LinearLayout ll_scene;
    @BindView(R.id.ll_before) LinearLayout ll_before;
    @BindView(R.id.ll_after) LinearLayout ll_after;
    @BindView(R.id.ll_receipt) LinearLayout ll_receipt;
    @BindView(R.id.ll_express) LinearLayout ll_express;
    @BindView(R.id.ll_voucher) LinearLayout ll_voucher;
    @BindView(R.id.ll_fault) LinearLayout ll_fault;
    @BindView(R.id.ll_means) LinearLayout ll_means;
    /**
     * Anchor view for every dialog and popup shown on this screen.
     */
    @BindView(R.id.ll_root) LinearLayout ll_root;
    /**
     * Grid of scene photos. Its adapter shows mSceneList, a tap on an item replaces that item, and
     * a tap on an item's child view adds photos.
     */
    @BindView(R.id.rv_scene) RecyclerView rv_scene;
    /**
     * Clear button for the scene grid. It opens the shared delete dialog, wired to reset this
     * section only.
     */
    @BindView(R.id.tv_scene_del) TextView tv_scene_del;
    /**
     * Shows the review's reason for rejecting these photos, with a prefix added in
     * parsePictureCheckResult.
     */
    @BindView(R.id.tv_scene) TextView tv_scene;
    @BindView(R.id.rv_before) RecyclerView rv_before;
    /**
     * Section label, set for service type 0 or 1. Any other type leaves the text from the layout.
     */
    @BindView(R.id.tv_before_text) TextView tv_before_text;
    @BindView(R.id.tv_before_del) TextView tv_before_del;
    @BindView(R.id.tv_before) TextView tv_before;
    @BindView(R.id.rv_after) RecyclerView rv_after;
    @BindView(R.id.tv_after_text) TextView tv_after_text;
    @BindView(R.id.tv_after_del) TextView tv_after_del;
    @BindView(R.id.tv_after) TextView tv_after;
    @BindView(R.id.rv_receipt) RecyclerView rv_receipt;
    @BindView(R.id.tv_receipt_del) TextView tv_receipt_del;
    @BindView(R.id.tv_receipt) TextView tv_receipt;
    @BindView(R.id.rv_express) RecyclerView rv_express;
    @BindView(R.id.tv_express_del) TextView tv_express_del;
    @BindView(R.id.tv_express) TextView tv_express;
    @BindView(R.id.rv_voucher) RecyclerView rv_voucher;
    @BindView(R.id.tv_voucher_del) TextView tv_voucher_del;
    @BindView(R.id.tv_voucher) TextView tv_voucher;
    /**
     * Opens the fault popup, and after a choice it shows the chosen name.
     */
    @BindView(R.id.tv_fault_select) TextView tv_fault_select;
    /**
     * Shows the review's reason for rejecting the reported fault.
     */
    @BindView(R.id.tv_fault_reason) TextView tv_fault_reason;
    /**
     * Free-text fault entry, visible only when the chosen fault id is 0. Its watcher copies the
     * text into mFaultString.
     */
    @BindView(R.id.et_fault) EditText et_fault;
    /**
     * Opens the repair-method popup, which refuses to open until a fault has been chosen.
     */
    @BindView(R.id.tv_means_select) TextView tv_means_select;
    /**
     * Shows the review's reason for rejecting the reported repair method.
     */
    @BindView(R.id.tv_means_reason) TextView tv_means_reason;
    /**
     * Free-text repair-method entry, visible only when the chosen method id is 0.
     */
    @BindView(R.id.et_means) EditText et_means;
    /**
     * Runs the save checks and, when they pass, asks for confirmation before submitting.
     */
    @BindView(R.id.tv_save) TextView tv_save;

    /**
     * This activity, kept as the Context for the grids, dialogs and popups.
     */
    private Context mContext;
    /**
     * One picture selector per section, each created on this activity so that its results return
     * through onActivityResult with the section's request code.
     */
    private PictureSelector mSceneSelector, mBeforeSelector, mAfterSelector, mReceiptSelector,
                            mExpressSelector, mVoucherSelector;
    /**
     * Adapters over the matching m*List. Each list change is followed by notifyDataSetChanged so
     * the grid redraws.
     */
    private PictureCheckAdapter mSceneAdapter, mBeforeAdapter, mAfterAdapter, mReceiptAdapter,
                                mExpressAdapter, mVoucherAdapter;
    /**
     * Uploaded remote paths, keyed by grid position. Only positions replaced or added on this
     * screen have entries. size() drives the save checks.
     */
    private SparseArray<String> mSceneArray, mBeforeArray, mAfterArray, mReceiptArray,
                                mExpressArray, mVoucherArray;
    /**
     * What each grid shows, in order: server image addresses from the review, local compressed
     * paths of picked photos, and after a clear an empty string as the trailing add slot.
     * Positions in these lists are the keys used in the matching SparseArray.
     */
    private List<String> mSceneList, mBeforeList, mAfterList, mReceiptList, mExpressList, mVoucherList;
    /**
     * Dialogs for calling customer service, for confirming the submit, and one delete dialog
     * shared by all six clear buttons.
     */
    private TosPopupDialog mServiceDialog, mConfirmDialog, mDeleteDialog;
    /**
     * Bottom popups for choosing the fault and the repair method. Their choice listeners are set
     * in initListener.
     */
    private SelectRepairPopup mFaultPopup, mMeansPopup;
    /**
     * Upload progress dialog, kept open while mUploadCount is above zero.
     */
    private CommonWaitDialog mWaitDialog;
    /**
     * Request codes for replacing a single photo. The same values are stored in mCheckType so
     * later callbacks can tell which section and mode a result belongs to. All twelve codes are
     * distinct, so one switch can route on them.
     */
    public static final int SCENE = 1;
    public static final int BEFORE = 2;
    public static final int AFTER = 3;
    public static final int RECEIPT = 4;
    public static final int EXPRESS = 5;
    /**
     * Request codes for adding photos to a section after it has been cleared.
     */
    public static final int SCENE_DEL = 6;
    public static final int BEFORE_DEL = 7;
    public static final int AFTER_DEL = 8;
    public static final int RECEIPT_DEL = 9;
    public static final int EXPRESS_DEL = 10;
    public static final int VOUCHER = 11;
    public static final int VOUCHER_DEL = 12;
    /**
     * Grid position tapped for replacement, kept per section because the picker result arrives
     * later in onActivityResult.
     */
    private int mSceneIndex, mBeforeIndex, mAfterIndex, mReceiptIndex, mExpressIndex, mVoucherIndex;
    /**
     * Per section, the number of photos added since the last clear. It is the next insert
     * position, and subtracted from the size cap it gives the picker's selection limit.
     */
    private int mSceneParam, mBeforeParam, mAfterParam, mReceiptParam, mExpressParam, mVoucherParam;
    /**
     * Uploads started and not yet finished with success or failure. The wait dialog closes when
     * this falls back to 0.
     */
    private int mUploadCount;
    /**
     * Slot cap per grid in the add-after-clear flow. When a grid holds this many photos, no add
     * slot is appended.
     */
    private int mSceneSize = 9, mBeforeSize = 9, mAfterSize = 9,
                mReceiptSize = 9, mExpressSize = 9, mVoucherSize = 9;
    /**
     * Remote paths joined per section by setCheckUploadString at save time, then read by the
     * confirm dialog's submit.
     */
    private String mSceneString, mBeforeString, mAfterString, mReceiptString,
                    mExpressString, mVoucherString;
    /**
     * A value of -1 means nothing is chosen yet and 0 means the user types the text. Any other
     * value is an id from the popup.
     */
    private int mFaultId = -1, mMeansId = -1;
    /**
     * Text sent with the chosen id: the popup item's name, or the typed text when the id is 0.
     */
    private String mFaultString = "", mMeansString = "";
    /**
     * mOrderId falls back to -1 when the intent lacks it. mServiceType stays 0 when no shared
     * order is stored, so the labels and toasts then use the type-0 wording.
     */
    private int mOrderId, mServiceType;
    /**
     * Section and mode of the picker opened last. It is written before each picker opens and read
     * by the upload and result handlers.
     */
    private int mCheckType;
    /**
     * Selects which review to load: 1 and 2 pick one of the two review URLs in
     * getPictureCheckRequest. Any other value, including the -1 default, sends no request.
     */
    private int mCheckStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_check);
        // Order matters here: initView binds the views, initData needs the bound grids, and
        // initListener needs the adapters that initData creates.
        initView();
        initData();
        initListener();
        // Loads the review last, once the lists and adapters exist for parsePictureCheckResult to
        // fill.
        getPictureCheckRequest(mOrderId);
    }

    /**
     * Binds the views, builds the title bar, and creates the dialogs and popups once, so the later
     * handlers only have to show them.
     */
    private void initView() {
        mContext = PictureCheckActivity.this;
        // Must run before any bound field is used, because every later init step reads those
        // fields.
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        // Passes this activity as the listener for both title images. onClick finishes the screen
        // for iv_left and opens the service dialog for iv_right.
        new CommonTitleLayout(this)
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("照片审核")
                .setRightImage(R.mipmap.picture_check_service)
                .setRightImageListener(this);
        // The dialogs are configured here but shown only from onClick and the save flow.
        initServiceDialog();
        initConfirmDialog();
        initDeleteDialog();
        initWaitDialog();
        // The fault popup later loads its choices through getRepairFaultRequest, and the means
        // popup through getRepairMeansRequest.
        mFaultPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 1);
        mMeansPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 2);
    }

    private void initData() {
        // Extras that are missing fall back to -1 for both the order id and the check status.
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", -1);      // 工单id
            mCheckStatus = getIntent().getIntExtra("checkStatus", -1);
        }
        // The work order is read from an object store on the application, and only its service
        // type is used on this screen.
        TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        if (order != null) {
            mServiceType = order.getServiceType();
        }
        // Each call creates a section's list, adapter, SparseArray and selector. All six must run
        // before initListener registers handlers on the adapters.
        initSceneData();
        initBeforeData();
        initAfterData();
        initReceiptData();
        initExpressData();
        initVoucherData();
    }

    /**
     * The list starts empty, and parsePictureCheckResult appends the server images to it later.
     */
    private void initSceneData() {
        mSceneList = new ArrayList<>();
        mSceneAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mSceneList);
        mSceneArray = new SparseArray<>();
        mSceneSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_scene.setAdapter(mSceneAdapter);
        // Three-column spacing decoration that matches the three-span GridLayoutManager, with 15dp
        // gaps.
        rv_scene.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_scene.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Stops the grid from taking part in nested scrolling.
        rv_scene.setNestedScrollingEnabled(false);
        // Tells the RecyclerView that its own size does not change when the content changes.
        rv_scene.setHasFixedSize(true);
    }

    /**
     * Same grid setup as initSceneData, for the before-service photos.
     */
    private void initBeforeData() {
        mBeforeList = new ArrayList<>();
        mBeforeAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mBeforeList);
        mBeforeArray = new SparseArray<>();
        mBeforeSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_before.setAdapter(mBeforeAdapter);
        rv_before.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_before.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_before.setNestedScrollingEnabled(false);
        rv_before.setHasFixedSize(true);
    }

    /**
     * Same grid setup as initSceneData, for the after-service photos.
     */
    private void initAfterData() {
        mAfterList = new ArrayList<>();
        mAfterAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mAfterList);
        mAfterArray = new SparseArray<>();
        mAfterSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_after.setAdapter(mAfterAdapter);
        rv_after.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_after.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_after.setNestedScrollingEnabled(false);
        rv_after.setHasFixedSize(true);
    }

    /**
     * Same grid setup as initSceneData, for the receipt photos.
     */
    private void initReceiptData() {
        mReceiptList = new ArrayList<>();
        mReceiptAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mReceiptList);
        mReceiptArray = new SparseArray<>();
        mReceiptSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_receipt.setAdapter(mReceiptAdapter);
        rv_receipt.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_receipt.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_receipt.setNestedScrollingEnabled(false);
        rv_receipt.setHasFixedSize(true);
    }

    /**
     * Same grid setup as initSceneData, for the express photos.
     */
    private void initExpressData() {
        mExpressList = new ArrayList<>();
        mExpressAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mExpressList);
        mExpressArray = new SparseArray<>();
        mExpressSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_express.setAdapter(mExpressAdapter);
        rv_express.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_express.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_express.setNestedScrollingEnabled(false);
        rv_express.setHasFixedSize(true);
    }

    /**
     * Same grid setup as initSceneData, for the voucher photos.
     */
    private void initVoucherData() {
        mVoucherList = new ArrayList<>();
        mVoucherAdapter = new PictureCheckAdapter(R.layout.item_picture_check, mVoucherList);
        mVoucherArray = new SparseArray<>();
        mVoucherSelector = PictureSelector.create(PictureCheckActivity.this);
        rv_voucher.setAdapter(mVoucherAdapter);
        rv_voucher.addItemDecoration(new TosGridSpacingItemDecoration
                (3, SizeUtils.dp2px(15), SizeUtils.dp2px(15), 0, 0));
        rv_voucher.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_voucher.setNestedScrollingEnabled(false);
        rv_voucher.setHasFixedSize(true);
    }

    /**
     * Routes the buttons to onClick and gives every grid two handlers: an item tap that replaces
     * one photo and a child-view tap that adds photos. It also hooks up the fault and means
     * choices and their text fields.
     */
    private void initListener() {
        tv_save.setOnClickListener(PictureCheckActivity.this);
        tv_fault_select.setOnClickListener(PictureCheckActivity.this);
        tv_means_select.setOnClickListener(PictureCheckActivity.this);
        tv_scene_del.setOnClickListener(PictureCheckActivity.this);
        tv_before_del.setOnClickListener(PictureCheckActivity.this);
        tv_after_del.setOnClickListener(PictureCheckActivity.this);
        tv_receipt_del.setOnClickListener(PictureCheckActivity.this);
        tv_express_del.setOnClickListener(PictureCheckActivity.this);
        tv_voucher_del.setOnClickListener(PictureCheckActivity.this);
        // Item tap replaces the photo at the tapped position with exactly one picked image.
        mSceneAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mSceneAdapter.onItemClick: " + position);
                // Saved so that onActivityResult knows which slot to replace once the picker
                // returns.
                mSceneIndex = position;
                // Set before the picker opens. postUploadFilesRequest captures this value when the
                // upload starts.
                mCheckType = SCENE;
                // Request code SCENE routes the result to the single-replacement case in
                // onActivityResult. compress(true) gives each result the compressed path that is
                // then shown and uploaded.
                mSceneSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(SCENE);
            }
        });
        // Same replace flow for the before grid, using request code BEFORE and mBeforeIndex.
        mBeforeAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mBeforeAdapter.onItemClick: " + position);
                mBeforeIndex = position;
                mCheckType = BEFORE;
                mBeforeSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(BEFORE);
            }
        });
        // Same replace flow for the after grid, using request code AFTER and mAfterIndex.
        mAfterAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mAfterAdapter.onItemClick: " + position);
                mAfterIndex = position;
                mCheckType = AFTER;
                mAfterSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(AFTER);
            }
        });
        // Same replace flow for the receipt grid, using request code RECEIPT and mReceiptIndex.
        mReceiptAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mReceiptAdapter.onItemClick: " + position);
                mReceiptIndex = position;
                mCheckType = RECEIPT;
                mReceiptSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(RECEIPT);
            }
        });
        // Same replace flow for the express grid, using request code EXPRESS and mExpressIndex.
        mExpressAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mExpressAdapter.onItemClick: " + position);
                mExpressIndex = position;
                mCheckType = EXPRESS;
                mExpressSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(EXPRESS);
            }
        });
        // Same replace flow for the voucher grid, using request code VOUCHER and mVoucherIndex.
        mVoucherAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mVoucherAdapter.onItemClick: " + position);
                mVoucherIndex = position;
                mCheckType = VOUCHER;
                mVoucherSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(VOUCHER);
            }
        });
        // Child-view tap adds several photos to the grid. The tapped position is not used, because
        // new photos are inserted at mSceneParam.
        mSceneAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mSceneAdapter.onItemChildClick: " + position);
                mCheckType = SCENE_DEL;
                // The picker limit is the room left: mSceneSize minus the pictures already
                // inserted since the clear, for example 9 − 0 = 9 right after a clear.
                mSceneSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mSceneSize-mSceneParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(SCENE_DEL);
            }
        });
        // Same add flow for the before grid. The limit is mBeforeSize minus mBeforeParam.
        mBeforeAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mBeforeAdapter.onItemChildClick: " + position);
                mCheckType = BEFORE_DEL;
                mBeforeSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mBeforeSize-mBeforeParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(BEFORE_DEL);
            }
        });
        // Same add flow for the after grid. The limit is mAfterSize minus mAfterParam.
        mAfterAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mAfterAdapter.onItemChildClick: " + position);
                mCheckType = AFTER_DEL;
                mAfterSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mAfterSize-mAfterParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(AFTER_DEL);
            }
        });
        // Same add flow for the receipt grid. The limit is mReceiptSize minus mReceiptParam.
        mReceiptAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mReceiptAdapter.onItemChildClick: " + position);
                mCheckType = RECEIPT_DEL;
                mReceiptSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mReceiptSize-mReceiptParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(RECEIPT_DEL);
            }
        });
        // Same add flow for the express grid. The limit is mExpressSize minus mExpressParam.
        mExpressAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mExpressAdapter.onItemChildClick: " + position);
                mCheckType = EXPRESS_DEL;
                mExpressSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mExpressSize-mExpressParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(EXPRESS_DEL);
            }
        });
        // Same add flow for the voucher grid. The limit is mVoucherSize minus mVoucherParam.
        mVoucherAdapter.setOnRecyclerViewItemChildClickListener(new BaseQuickAdapter.
                OnRecyclerViewItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.i("Logger", "mVoucherAdapter.onItemChildClick: " + position);
                mCheckType = VOUCHER_DEL;
                mVoucherSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(mVoucherSize-mVoucherParam)
                        .selectionMode(2)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(VOUCHER_DEL);
            }
        });
        // Fault choice stores the id, shows the name, and decides whether typed text is needed.
        mFaultPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean bean) {
                mFaultId = bean.getId();
                tv_fault_select.setText(bean.getName());
                // Clearing the field fires its watcher, which sets mFaultString to empty. The
                // branch below runs afterwards, so its value is the one kept.
                et_fault.setText("");
                // Id 0 asks for typed text: the field appears and mFaultString is filled by the
                // watcher, so save's empty-text check then applies.
                if (mFaultId == 0) {
                    et_fault.setVisibility(View.VISIBLE);
                    mFaultString = "";
                } else {
                    et_fault.setVisibility(View.GONE);
                    // For a listed fault, the popup item's name is what gets sent.
                    mFaultString = bean.getName();
                }
            }
        });
        // Means choice follows the same pattern as the fault choice, using et_means and
        // mMeansString.
        mMeansPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean bean) {
                mMeansId = bean.getId();
                tv_means_select.setText(bean.getName());
                et_means.setText("");
                if (mMeansId == 0) {
                    et_means.setVisibility(View.VISIBLE);
                    mMeansString = "";
                } else {
                    et_means.setVisibility(View.GONE);
                    mMeansString = bean.getName();
                }
            }
        });
        // Keeps mFaultString equal to the field's text after every edit, which is the text sent
        // when the fault id is 0.
        et_fault.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Copies the whole current text, so clearing the field leaves an empty string
                // rather than null.
                mFaultString = s.toString();
            }
        });
        // Keeps mMeansString equal to et_means' text after every edit, which is the text sent when
        // the means id is 0.
        et_means.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mMeansString = s.toString();
            }
        });
    }

    /**
     * The call dialog's right button passes the number shown in the message to
     * Navigation.goSystemPhonePage. The left button has no listener.
     */
    private void initServiceDialog() {
        mServiceDialog = TosPopupDialog.newInstance(mContext);
        mServiceDialog.setTitle("联系客服").setMsg("4000000000").setLeftButton("取消", null)
                .setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The same number string appears in the message above, so both places must
                        // change together.
                        Navigation.goSystemPhonePage(mContext, "4000000000");
                    }
                });
    }

    /**
     * Submit confirmation. The right button posts the section strings as they stand, and save
     * fills them through setCheckUploadString just before showing this dialog.
     */
    private void initConfirmDialog() {
        mConfirmDialog = TosPopupDialog.newInstance(mContext);
        mConfirmDialog.setTitle("提示").setMsg("请确定信息填写无误\n点击确定上传")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the fault and means values even when their sections are hidden.
                        // postCheckUploadRequest decides whether to send them.
                        postCheckUploadRequest(mOrderId, mSceneString, mBeforeString, mAfterString,
                                mReceiptString, mExpressString, mVoucherString, mFaultId, mFaultString,
                                mMeansId, mMeansString);
                    }
                });
    }

    /**
     * Only the title, message and cancel button are set here. Each clear button in onClick
     * supplies its own confirm action before the dialog is shown.
     */
    private void initDeleteDialog() {
        mDeleteDialog = TosPopupDialog.newInstance(mContext);
        mDeleteDialog.setTitle("提示").setMsg("点击确定后将一键清空需要替换的图片，请确认操作")
                .setLeftButton("取消", null);
    }

    /**
     * The user cannot cancel it, so it closes only through the dismiss calls in the upload
     * callbacks.
     */
    private void initWaitDialog() {
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        mWaitDialog.setCancelable(false);
    }

    /**
     * Routes taps by view id: the six clear buttons, the two title images, the fault and means
     * selectors, and save.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_scene_del:
                // The shared delete dialog's confirm button is replaced on every clear tap, so it
                // resets whichever section's clear button was tapped last.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reset leaves a single empty string as the grid's only item (the add
                        // slot), drops every uploaded path for the section and sets the insert
                        // position back to 0. For example, three server photos become [""] and the
                        // array size becomes 0, so save refuses until new photos upload.
                        mSceneParam = 0;
                        mSceneList.clear();
                        mSceneList.add("");
                        mSceneArray.clear();
                        mSceneAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            case R.id.tv_before_del:
                // Same reset for the before section.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mBeforeParam = 0;
                        mBeforeList.clear();
                        mBeforeList.add("");
                        mBeforeArray.clear();
                        mBeforeAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            case R.id.tv_after_del:
                // Same reset for the after section.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAfterParam = 0;
                        mAfterList.clear();
                        mAfterList.add("");
                        mAfterArray.clear();
                        mAfterAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            case R.id.tv_receipt_del:
                // Same reset for the receipt section.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mReceiptParam = 0;
                        mReceiptList.clear();
                        mReceiptList.add("");
                        mReceiptArray.clear();
                        mReceiptAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            case R.id.tv_express_del:
                // Same reset for the express section.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mExpressParam = 0;
                        mExpressList.clear();
                        mExpressList.add("");
                        mExpressArray.clear();
                        mExpressAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            case R.id.tv_voucher_del:
                // Same reset for the voucher section.
                mDeleteDialog.setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mVoucherParam = 0;
                        mVoucherList.clear();
                        mVoucherList.add("");
                        mVoucherArray.clear();
                        mVoucherAdapter.notifyDataSetChanged();
                    }
                }).showAtCenter(ll_root);
                break;
            // Left title image closes the screen without saving anything.
            case R.id.iv_left:
                finish();
                break;
            // Right title image opens the customer-service call dialog.
            case R.id.iv_right:
                mServiceDialog.showAtCenter(ll_root);
                break;
            case R.id.tv_fault_select:
                // Asks the popup to load the faults for this order, then shows it at the bottom.
                mFaultPopup.getRepairFaultRequest(mOrderId);
                mFaultPopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_means_select:
                // Repair methods are loaded for the chosen fault id, so a fault must be picked
                // first.
                if (mFaultId == -1) {
                    ToastUtils.showShortToast("请先选择现场实际故障");
                    return;
                }
                // Passes the current fault id, including 0 when the fault is typed by hand.
                mMeansPopup.getRepairMeansRequest(mOrderId, mFaultId);
                mMeansPopup.showAtLocation(ll_root, Gravity.BOTTOM, 0, 0);
                break;
            // Save runs its checks in order, and the first failure shows its toast and stops. Only
            // when all checks pass are the strings built and the confirmation shown.
            case R.id.tv_save:
                // A visible section needs at least one uploaded path, either from a replaced slot
                // or from a photo added after a clear. Hidden sections are never required.
                if (ll_scene.getVisibility() == View.VISIBLE && mSceneArray.size() == 0) {
                    ToastUtils.showShortToast("请替换现场门头照片");
                    return;
                }
                if (ll_before.getVisibility() == View.VISIBLE && mBeforeArray.size() == 0) {
                    // Service type 1 gets the installation wording, while 0 and any other value
                    // get the repair wording.
                    if (mServiceType == 0) {
                        ToastUtils.showShortToast("请替换维修前设备故障照片");
                    } else if (mServiceType == 1) {
                        ToastUtils.showShortToast("请替换安装前设备照片");
                    } else {
                        ToastUtils.showShortToast("请替换维修前设备故障照片");
                    }
                    return;
                }
                if (ll_after.getVisibility() == View.VISIBLE && mAfterArray.size() == 0) {
                    if (mServiceType == 0) {
                        ToastUtils.showShortToast("请替换维修后设备照片");
                    } else if (mServiceType == 1) {
                        ToastUtils.showShortToast("请替换安装后设备照片");
                    } else {
                        ToastUtils.showShortToast("请替换维修后设备照片");
                    }
                    return;
                }
                if (ll_receipt.getVisibility() == View.VISIBLE && mReceiptArray.size() == 0) {
                    ToastUtils.showShortToast("请替换验收单照片");
                    return;
                }
                if (ll_express.getVisibility() == View.VISIBLE && mExpressArray.size() == 0) {
                    ToastUtils.showShortToast("请替换寄回配件照片与物流单");
                    return;
                }
                if (ll_voucher.getVisibility() == View.VISIBLE && mVoucherArray.size() == 0) {
                    ToastUtils.showShortToast("请替换验收凭证物流单");
                    return;
                }
                // A visible fault section needs a choice, meaning an id other than -1.
                if (ll_fault.getVisibility() == View.VISIBLE && mFaultId == -1) {
                    ToastUtils.showShortToast("请选择现场实际故障");
                    return;
                }
                // Choosing id 0 also requires non-empty typed text.
                if (ll_fault.getVisibility() == View.VISIBLE && mFaultId == 0 && mFaultString.length() == 0) {
                    ToastUtils.showShortToast("请填写现场实际故障");
                    return;
                }
                // The same two rules apply to the repair method when its section is visible.
                if (ll_means.getVisibility() == View.VISIBLE && mMeansId == -1) {
                    ToastUtils.showShortToast("请选择维修方法");
                    return;
                }
                if (ll_means.getVisibility() == View.VISIBLE && mMeansId == 0 && mMeansString.length() == 0) {
                    ToastUtils.showShortToast("请填写维修方法");
                    return;
                }
                // The paths are joined here rather than at submit, so the confirm dialog posts the
                // paths that were present when the checks passed.
                setCheckUploadString();
                mConfirmDialog.showAtCenter(ll_root);
                break;
        }
    }

    // 将图片数组转成字符串
    private void setCheckUploadString() {
        // For each section, walks grid positions 0 to size−1 and keeps the uploaded path stored at
        // each one, in grid order, skipping positions without an upload. For example, a 3-item
        // grid with array {0: x, 2: z} yields [x, z]. StringUtil.listToString then joins the list,
        // and the same pattern repeats for all six sections.
        List<String> sceneList = new ArrayList<>();
        for (int i = 0; i < mSceneList.size(); i++) {
            if (mSceneArray.get(i) != null) {
                sceneList.add(mSceneArray.get(i));
            }
        }
        mSceneString = StringUtil.listToString(sceneList);
        List<String> beforeList = new ArrayList<>();
        for (int i = 0; i < mBeforeList.size(); i++) {
            if (mBeforeArray.get(i) != null) {
                beforeList.add(mBeforeArray.get(i));
            }
        }
        mBeforeString = StringUtil.listToString(beforeList);
        List<String> afterList = new ArrayList<>();
        for (int i = 0; i < mAfterList.size(); i++) {
            if (mAfterArray.get(i) != null) {
                afterList.add(mAfterArray.get(i));
            }
        }
        mAfterString = StringUtil.listToString(afterList);
        List<String> receiptList = new ArrayList<>();
        for (int i = 0; i < mReceiptList.size(); i++) {
            if (mReceiptArray.get(i) != null) {
                receiptList.add(mReceiptArray.get(i));
            }
        }
        mReceiptString = StringUtil.listToString(receiptList);
        List<String> expressList = new ArrayList<>();
        for (int i = 0; i < mExpressList.size(); i++) {
            if (mExpressArray.get(i) != null) {
                expressList.add(mExpressArray.get(i));
            }
        }
        mExpressString = StringUtil.listToString(expressList);
        List<String> voucherList = new ArrayList<>();
        for (int i = 0; i < mVoucherList.size(); i++) {
            if (mVoucherArray.get(i) != null) {
                voucherList.add(mVoucherArray.get(i));
            }
        }
        mVoucherString = StringUtil.listToString(voucherList);
    }

    /**
     * Handles picker results. The single-replacement codes swap one slot, while the _DEL codes
     * insert every picked photo after those already added to a cleared section. Each picked photo
     * is uploaded together with its grid position.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        // A cancelled or failed picker changes nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia;
            // Reads the picked media from the result intent. A null or empty list also leaves
            // every grid unchanged below.
            localMedia = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case SCENE:
                    if (localMedia != null && localMedia.size() > 0) {
                        // Removing by index and then inserting at the same index swaps the slot's
                        // content and keeps the list size. For example, [a, b, c] with mSceneIndex
                        // 1 becomes [a, p, c].
                        mSceneList.remove(mSceneIndex);
                        mSceneList.add(mSceneIndex, localMedia.get(0).getCompressPath());
                        mSceneAdapter.notifyDataSetChanged();
                        // The grid position is passed along as the upload index, so the remote
                        // path is stored under the same key.
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mSceneIndex);
                    }
                    break;
                case BEFORE:
                    if (localMedia != null && localMedia.size() > 0) {
                        mBeforeList.remove(mBeforeIndex);
                        mBeforeList.add(mBeforeIndex, localMedia.get(0).getCompressPath());
                        mBeforeAdapter.notifyDataSetChanged();
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mBeforeIndex);
                    }
                    break;
                case AFTER:
                    if (localMedia != null && localMedia.size() > 0) {
                        mAfterList.remove(mAfterIndex);
                        mAfterList.add(mAfterIndex, localMedia.get(0).getCompressPath());
                        mAfterAdapter.notifyDataSetChanged();
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mAfterIndex);
                    }
                    break;
                case RECEIPT:
                    if (localMedia != null && localMedia.size() > 0) {
                        mReceiptList.remove(mReceiptIndex);
                        mReceiptList.add(mReceiptIndex, localMedia.get(0).getCompressPath());
                        mReceiptAdapter.notifyDataSetChanged();
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mReceiptIndex);
                    }
                    break;
                case EXPRESS:
                    if (localMedia != null && localMedia.size() > 0) {
                        mExpressList.remove(mExpressIndex);
                        mExpressList.add(mExpressIndex, localMedia.get(0).getCompressPath());
                        mExpressAdapter.notifyDataSetChanged();
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mExpressIndex);
                    }
                    break;
                case VOUCHER:
                    if (localMedia != null && localMedia.size() > 0) {
                        mVoucherList.remove(mVoucherIndex);
                        mVoucherList.add(mVoucherIndex, localMedia.get(0).getCompressPath());
                        mVoucherAdapter.notifyDataSetChanged();
                        postUploadFilesRequest(localMedia.get(0).getCompressPath(), mVoucherIndex);
                    }
                    break;
                // Inserts each picked photo in turn at mSceneParam and uploads it with that
                // position, then keeps one add slot at the end. After a clear ([""]) with picks a
                // and b: a goes in at 0 giving [a, ""], and the slot is removed and re-added; b
                // goes in at 1 giving [a, b, ""].
                case SCENE_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            // The insert comes before the upload call, so the position sent with
                            // the upload is the one the photo now occupies.
                            mSceneList.add(mSceneParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mSceneParam);
                            mSceneParam++;
                            // This is the object overload of remove, so it drops the first empty
                            // string, which is the old add slot, and does not act on an index.
                            mSceneList.remove("");
                            // The add slot is re-added only while the grid is below mSceneSize.
                            // Once 9 photos are in, the list is [p1..p9] with no add slot.
                            if (mSceneList.size() != mSceneSize) {
                                mSceneList.add("");
                            }
                            mSceneAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case BEFORE_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            mBeforeList.add(mBeforeParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mBeforeParam);
                            mBeforeParam++;
                            mBeforeList.remove("");
                            if (mBeforeList.size() != mBeforeSize) {
                                mBeforeList.add("");
                            }
                            mBeforeAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case AFTER_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            mAfterList.add(mAfterParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mAfterParam);
                            mAfterParam++;
                            mAfterList.remove("");
                            if (mAfterList.size() != mAfterSize) {
                                mAfterList.add("");
                            }
                            mAfterAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case RECEIPT_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            mReceiptList.add(mReceiptParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mReceiptParam);
                            mReceiptParam++;
                            mReceiptList.remove("");
                            if (mReceiptList.size() != mReceiptSize) {
                                mReceiptList.add("");
                            }
                            mReceiptAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case EXPRESS_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            mExpressList.add(mExpressParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mExpressParam);
                            mExpressParam++;
                            mExpressList.remove("");
                            if (mExpressList.size() != mExpressSize) {
                                mExpressList.add("");
                            }
                            mExpressAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case VOUCHER_DEL:
                    if (localMedia != null && localMedia.size() > 0) {
                        for (int i = 0; i < localMedia.size(); i++) {
                            mVoucherList.add(mVoucherParam, localMedia.get(i).getCompressPath());
                            postUploadFilesRequest(localMedia.get(i).getCompressPath(), mVoucherParam);
                            mVoucherParam++;
                            mVoucherList.remove("");
                            if (mVoucherList.size() != mVoucherSize) {
                                mVoucherList.add("");
                            }
                            mVoucherAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
            }
        }
    }


    // 图片复检接口
    private void getPictureCheckRequest(int orderId) {
        // checkStatus 1 and 2 choose between two review URLs, each sent as a GET with orderId
        // under what code 1. Any other status sends nothing, and the sections keep their layout
        // visibility.
        if (mCheckStatus == 1) {   // 维修报价复检
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                    .getPictureCheckRepairUrl(), RequestMethod.GET, BaseEntity.class);
            request.add("orderId", orderId);
            doHttpRequest(1, request, false, false);
        } else if (mCheckStatus == 2) {     // 维修验收复检
            BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                    .getPictureCheckAcceptUrl(), RequestMethod.GET, BaseEntity.class);
            request.add("orderId", orderId);
            doHttpRequest(1, request, false, false);
        }
    }

    // 信息复检接口 返回结果解析
    private void parsePictureCheckResult(BaseEntity entity) {
        // Converts the untyped data field into a PictureCheckBean by writing it to JSON and
        // parsing it back. A null result leaves the screen as laid out.
        PictureCheckBean mData = JSON.parseObject(JSON.toJSONString(entity.data),
                PictureCheckBean.class);
        // Returning here skips every visibility decision below, so no section is shown or hidden
        // by the response.
        if (mData == null) return;

        // 现场照片审核
        if (mData.getImagesList() == null || mData.getImagesList().size() <= 0) {
            // A missing or empty image list hides the whole section, which also exempts it from
            // the save checks.
            ll_scene.setVisibility(View.GONE);
        } else {
            // Shows the reason and appends the server images to the still-empty list, so grid
            // positions 0..n−1 follow the server's order.
            ll_scene.setVisibility(View.VISIBLE);
            tv_scene.setText("原因：" + mData.getImagesRemarks());
            // Server addresses are only displayed here, and none enter mSceneArray, so save still
            // requires at least one new upload.
            mSceneList.addAll(mData.getImagesList());
            mSceneAdapter.notifyDataSetChanged();
        }

        // 维修前（安装前）照片审核
        if (mData.getRepairFrontImagesList() == null || mData.getRepairFrontImagesList().size() <= 0) {
            ll_before.setVisibility(View.GONE);
        } else {
            ll_before.setVisibility(View.VISIBLE);
            // Types 0 and 1 choose the repair or the installation label, and other types keep the
            // layout text.
            if (mServiceType == 0) {
                tv_before_text.setText("维修前设备故障照片");
            } else if (mServiceType == 1) {
                tv_before_text.setText("安装前设备照片");
            }
            tv_before.setText("原因：" + mData.getRepairFrontImagesRemarks());
            mBeforeList.addAll(mData.getRepairFrontImagesList());
            mBeforeAdapter.notifyDataSetChanged();
        }

        // 维修后（安装后）照片审核
        if (mData.getRepairAfterImagesList() == null || mData.getRepairAfterImagesList().size() <= 0) {
            ll_after.setVisibility(View.GONE);
        } else {
            ll_after.setVisibility(View.VISIBLE);
            if (mServiceType == 0) {
                tv_after_text.setText("维修后设备照片");
            } else if (mServiceType == 1) {
                tv_after_text.setText("安装后设备照片");
            }
            tv_after.setText("原因：" + mData.getRepairAfterImagesRemarks());
            mAfterList.addAll(mData.getRepairAfterImagesList());
            mAfterAdapter.notifyDataSetChanged();
        }

        // 验收单照片审核
        if (mData.getVoucherImageList() == null || mData.getVoucherImageList().size() <= 0) {
            ll_receipt.setVisibility(View.GONE);
        } else {
            ll_receipt.setVisibility(View.VISIBLE);
            tv_receipt.setText("原因：" + mData.getVoucherImageRemarks());
            mReceiptList.addAll(mData.getVoucherImageList());
            mReceiptAdapter.notifyDataSetChanged();
        }

        // 寄回配件照片与物流单审核
        if (mData.getSendBackImageList() == null || mData.getSendBackImageList().size() <= 0) {
            ll_express.setVisibility(View.GONE);
        } else {
            ll_express.setVisibility(View.VISIBLE);
            tv_express.setText("原因：" + mData.getSendBackImageRemarks());
            mExpressList.addAll(mData.getSendBackImageList());
            mExpressAdapter.notifyDataSetChanged();
        }

        // 验收凭证审核
        if (mData.getVoucherSendBackImageList() == null || mData.getVoucherSendBackImageList().size() <= 0) {
            ll_voucher.setVisibility(View.GONE);
        } else {
            ll_voucher.setVisibility(View.VISIBLE);
            tv_voucher.setText("原因：" + mData.getVoucherSendBackImageRemarks());
            mVoucherList.addAll(mData.getVoucherSendBackImageList());
            mVoucherAdapter.notifyDataSetChanged();
        }

        // 现场实际故障审核
        if (mData.getRealityFault() == null || mData.getRealityFault().length() <= 0) {
            // The fault and means sections depend on a non-empty text in the review rather than on
            // a list.
            ll_fault.setVisibility(View.GONE);
        } else {
            // Showing this section makes a fault choice required at save and adds the fault fields
            // to the submit request.
            ll_fault.setVisibility(View.VISIBLE);
            tv_fault_reason.setText("原因：" + mData.getRealityFaultRemarks());
        }

        // 现场维修方法审核
        if (mData.getRealityRepairMethod() == null || mData.getRealityRepairMethod().length() <= 0) {
            ll_means.setVisibility(View.GONE);
        } else {
            ll_means.setVisibility(View.VISIBLE);
            tv_means_reason.setText("原因：" + mData.getRealityRepairMethodRemarks());
        }

    }

    // 上传图片接口
    private void postUploadImageRequest(String uri, int tag) {
        // Posts one local file as imgFile under what code 2, tagging the request with the grid
        // position so onSucceed can hand it to parseUploadImageResult.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        // Resolves the path to a File through FileUtils, then wraps it as the multipart body.
        request.add("imgFile", new FileBinary(FileUtils.getFileByPath(uri)));
        // The tag is an int that is boxed here and unboxed in onSucceed through an Integer cast.
        request.setTag(tag);
        doHttpRequest(2, request, false, true);
    }

    // 上传图片接口 返回结果解析
    private void parseUploadImageResult(BaseEntity entity, int index) {
        // The section comes from mCheckType when the response arrives, and index is the grid
        // position.
        switch (mCheckType) {
            case SCENE:
                mSceneArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mSceneArray: " + mSceneArray.toString());
                break;
            case BEFORE:
                mBeforeArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mBeforeArray: " + mBeforeArray.toString());
                break;
            case AFTER:
                mAfterArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mAfterArray: " + mAfterArray.toString());
                break;
            case RECEIPT:
                mReceiptArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mReceiptArray: " + mReceiptArray.toString());
                break;
            case EXPRESS:
                mExpressArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mExpressArray: " + mExpressArray.toString());
                break;
            case VOUCHER:
                mVoucherArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mVoucherArray: " + mVoucherArray.toString());
                break;
            // The add-after-clear codes write to the same arrays as the replace codes, and index
            // already holds the inserted position.
            case SCENE_DEL:
                mSceneArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mSceneArray: " + mSceneArray.toString());
                break;
            case BEFORE_DEL:
                mBeforeArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mBeforeArray: " + mBeforeArray.toString());
                break;
            case AFTER_DEL:
                mAfterArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mAfterArray: " + mAfterArray.toString());
                break;
            case RECEIPT_DEL:
                mReceiptArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mReceiptArray: " + mReceiptArray.toString());
                break;
            case EXPRESS_DEL:
                mExpressArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mExpressArray: " + mExpressArray.toString());
                break;
            case VOUCHER_DEL:
                mVoucherArray.put(index, entity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mVoucherArray: " + mVoucherArray.toString());
                break;
        }
    }

    // 上传文件 工具类
    private void postUploadFilesRequest(final String uri, final int index) {
        // The wait dialog cannot be cancelled, so it stays up until the last pending upload's
        // success or failure callback dismisses it.
        final int checkType = mCheckType;
        // Shown at the start of every upload. The counter lets several uploads in progress share
        // one dialog.
        mWaitDialog.show();
        // Counted before the request starts, so the decrement in either callback balances it.
        mUploadCount += 1;
        UploadFileUtils.getInstance().uploadFileRequest(uri, index);
        // Registers the callbacks on the shared UploadFileUtils instance. Success stores the path,
        // and both outcomes release the counter.
        UploadFileUtils.getInstance().setOnUploadFileListener(
                new UploadFileUtils.OnUploadFileListener() {
                    @Override
                    public void onUploadSuccess(final String path, final int index) {
                        // The counter, dialog and toast run inside runOnUiThread so that they
                        // touch views on the main thread. The array write below runs on the thread
                        // that delivers the callback.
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
                        // The target array is picked by mCheckType as it stood when the upload
                        // started, so a picker opened later does not redirect this file. index is
                        // the grid position that was passed to uploadFileRequest.
                        switch (checkType) {
                            // Both the replace and add codes of a section write to that section's
                            // array, keyed by position.
                            case SCENE:
                                mSceneArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mSceneArray: " + mSceneArray.toString());
                                break;
                            case BEFORE:
                                mBeforeArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mBeforeArray: " + mBeforeArray.toString());
                                break;
                            case AFTER:
                                mAfterArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mAfterArray: " + mAfterArray.toString());
                                break;
                            case RECEIPT:
                                mReceiptArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mReceiptArray: " + mReceiptArray.toString());
                                break;
                            case EXPRESS:
                                mExpressArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mExpressArray: " + mExpressArray.toString());
                                break;
                            case VOUCHER:
                                mVoucherArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mVoucherArray: " + mVoucherArray.toString());
                                break;
                            case SCENE_DEL:
                                mSceneArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mSceneArray: " + mSceneArray.toString());
                                break;
                            case BEFORE_DEL:
                                mBeforeArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mBeforeArray: " + mBeforeArray.toString());
                                break;
                            case AFTER_DEL:
                                mAfterArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mAfterArray: " + mAfterArray.toString());
                                break;
                            case RECEIPT_DEL:
                                mReceiptArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mReceiptArray: " + mReceiptArray.toString());
                                break;
                            case EXPRESS_DEL:
                                mExpressArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mExpressArray: " + mExpressArray.toString());
                                break;
                            case VOUCHER_DEL:
                                mVoucherArray.put(index, path);
                                Log.d("Logger", "onUploadSuccess.mVoucherArray: " + mVoucherArray.toString());
                                break;
                        }
                    }

                    // Progress reports are ignored and the wait dialog shows only a fixed message.
                    @Override
                    public void onUploadProgress(long currentBytes, long totalBytes) {

                    }

                    @Override
                    public void onUploadFailure() {
                        // A failure decrements the counter just as success does. Nothing is stored
                        // for that position, so save may ask for the photo again.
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
                }
        );
    }

    // 提交数据接口
    private void postCheckUploadRequest(int orderId, String images, String repairFrontImages,
                                        String repairAfterImages, String voucherImage, String sendBackImage,
                                        String voucherSendBackImage,
                                        int realityFaultId, String realityFault, int realityRepairMethodId, String realityRepairMethod) {
        // Sends all six joined strings whether or not their sections are visible.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .postCheckUploadUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId)
                .add("images", images)
                .add("repairFrontImages", repairFrontImages)
                .add("repairAfterImages", repairAfterImages)
                .add("voucherImage", voucherImage)
                .add("sendBackImage", sendBackImage)
                .add("voucherSendBackImage", voucherSendBackImage);
        // Fault and means fields go only with visible sections, and each id is sent together with
        // its text.
        if (ll_fault.getVisibility() == View.VISIBLE) {
            request.add("realityFaultId", realityFaultId);
            request.add("realityFault", realityFault);
        }
        if (ll_means.getVisibility() == View.VISIBLE) {
            request.add("realityRepairMethodId", realityRepairMethodId);
            request.add("realityRepairMethod", realityRepairMethod);
        }
        // Uses what code 3, which onSucceed hands to parseCheckUploadResult on a 200 status.
        doHttpRequest(3, request, false, false);
    }

    // 提交数据接口 返回结果解析
    private void parseCheckUploadResult() {
        // Reads the shared order again so the update below changes the stored object.
        TosGoodsOrder order = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        if (order != null) {
            // Sets the rejected status to 0 and writes the order back under the same key.
            order.setRejectedStatus(0);
            WEApplication.getInstance().putObject("tosGoodsOrder", order);
        }
        ToastUtils.showShortToast("保存成功");
        // Closes the screen only after a successful submit, so a failed submit keeps every choice
        // on screen.
        finish();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        // Status is compared as a string, and with "200" on the left a null status fails the check
        // and shows the server message.
        if (what == 1) {    // 图片复检接口
            if ("200".equals(entity.status)) {
                parsePictureCheckResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 2) {     // 上传图片接口
            if ("200".equals(entity.status)) {
                // The tag set in postUploadImageRequest comes back here as the grid position.
                parseUploadImageResult(entity, (Integer) response.getTag());
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 3) {     // 提交数据接口
            if ("200".equals(entity.status)) {
                parseCheckUploadResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Failures are only logged: no toast is shown and the screen's state is left unchanged.
        if (what == 1) {    // 图片复检接口
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {     // 上传图片接口
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {     // 提交数据接口
            Logger.e(response.getException(), "onFailed");
        }
    }
}
