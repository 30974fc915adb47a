/*
 * Collects one acceptance field for an order step and submits it with the device position to the
 * order-confirm endpoint. The field is free text, a yes/no choice, up to nine photos or one video.
 * The order bean in the launching intent picks which of the four input sections is visible and
 * sets the title. Media are uploaded as soon as they are picked or recorded, and each returned URL
 * is kept in a sparse array under a per-item number; on submit those URLs are gathered in number
 * order and joined into one string. A one-shot location fix supplies the coordinates, and the
 * confirm reply decides whether to finish at once or show a reminder dialog first.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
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
import com.melvolio.o2o.mvp.model.entity.OrderConfirmBean;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener for the check options, the upload button, the back icon and the
 * popup entries. Overrides onSucceed and onFailed to handle replies to requests passed to
 * doHttpRequest, telling them apart by the what code.
 */
public class OrderUploadActivity extends BaseActivity {

    @BindView(R.id.tv_words) TextView tv_words;
    @BindView(R.id.tv_check) TextView tv_check;
    @BindView(R.id.tv_photo) TextView tv_photo;
    @BindView(R.id.tv_video) TextView tv_video;

    @BindView(R.id.et_words) EditText et_words;
    @BindView(R.id.tv_check_yes) TextView tv_check_yes;
    @BindView(R.id.tv_check_not) TextView tv_check_not;
    @BindView(R.id.rv_photo) RecyclerView rv_photo;
    @BindView(R.id.rv_video) RecyclerView rv_video;

    @BindView(R.id.ll_words) LinearLayout ll_words;
    @BindView(R.id.ll_check) LinearLayout ll_check;
    @BindView(R.id.ll_photo) LinearLayout ll_photo;
    @BindView(R.id.ll_video) LinearLayout ll_video;

    @BindView(R.id.tv_upload) TextView tv_upload;

    private Context mContext;
    private CommonTitleLayout mTitleLayout;

    private ForumPublishAdapter mImageAdapter;
    private ForumPublishAdapter mVideoAdapter;

    private PictureSelector mImageSelector;
    private PictureSelector mVideoSelector;

    /**
     * Placeholder entries with an empty path, kept at the end of each grid list while there is
     * room; the click handlers treat an empty path as the add slot.
     */
    private LocalMedia mImageView;
    private LocalMedia mVideoView;

    /**
     * The grid lists hold the picked media followed by the placeholder; the preview lists hold
     * only picked media in the same order, so a real item's grid position is also its preview
     * position.
     */
    private List<LocalMedia> mImageList;
    private List<LocalMedia> mVideoList;
    private List<LocalMedia> mImagePreview;
    private List<LocalMedia> mVideoPreview;

    /**
     * Uploaded URLs keyed by the number each item got through setNum; a key is absent until its
     * upload succeeds and is removed when the item is deleted.
     */
    private SparseArray<String> mImageArray;
    private SparseArray<String> mVideoArray;

    /**
     * Caps on real items per grid; the placeholder is dropped once a grid holds this many.
     */
    private int mImageSize = 9;
    /**
     * Next number to give a picked image; it is only ever incremented, so numbers are not reused
     * after a delete and the sparse array can have gaps.
     */
    private int mImageIndex;
    private int mVideoSize = 1;
    private int mVideoIndex;

    private EasyPopup mMediaPopup;
    private CommonWaitDialog mWaitDialog;
    private OrderRemindDialog mRemindDialog;
    /**
     * Uploads still waiting for a success or failure callback; the wait dialog closes when this
     * drops to zero.
     */
    private int mUploadCount;

    private BDLocationUtils mLocationUtils;
    private String mLatitude;
    private String mLongitude;

    private int mOrderId;
    /**
     * Set to 1 by a tap on the photo grid and 2 by a tap on the video grid; onUploadSuccess uses
     * it to choose which array gets the URL.
     */
    private int mClickType;
    private int mLastStep;
    private OrderConfirmBean mOrderBean;
    private String mWordsString;
    /**
     * Equals the value set by tv_check_not, so a judge field submitted without tapping either
     * option sends that value.
     */
    private String mCheckString = "否";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_upload);

        // Order matters: initView binds views and builds the dialogs, initData creates the
        // adapters and the location helper, and initListener then attaches listeners to them;
        // calling initListener first would hit null adapters.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_check_yes.setOnClickListener(this);
        tv_check_not.setOnClickListener(this);
        tv_upload.setOnClickListener(this);

        mImageAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override public void onDeleteClick(int position) {
                Log.i("Logger", "mImageAdapter.onDeleteClick: " + position);
                // Drops the uploaded URL while the item can still be read by position, so the
                // submission leaves it out.
                mImageArray.remove(mImageList.get(position).getNum());
                mImageList.remove(mImageList.get(position));
                // Same position works here because the placeholder is always last in the grid
                // list.
                mImagePreview.remove(mImagePreview.get(position));
                // Puts the placeholder back at the end when there is room; with nine images and no
                // placeholder, deleting one leaves eight, so the placeholder returns.
                mImageList.remove(mImageView);
                if (mImageList.size() != mImageSize) mImageList.add(mImageView);
                mImageAdapter.notifyDataSetChanged();
            }
        });

        mImageAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Log.i("Logger", "mImageAdapter.onItemClick: " + position);
                mClickType = 1;
                // An empty path marks the placeholder, so the gallery opens for the remaining
                // room; with 3 images held, maxSelectNum is 9 - 3 = 6. The result returns to
                // onActivityResult with request code 1, and any other item is previewed at its
                // position.
                if ("".equals(mImageList.get(position).getPath())) {
                    mImageSelector
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mImageSize - mImagePreview.size())
                            .selectionMode(2)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(1);
                } else {
                    mImageSelector.externalPicturePreview(position, mImagePreview);
                }
            }
        });

        mVideoAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override public void onDeleteClick(int position) {
                Log.i("Logger", "mVideoAdapter.onDeleteClick: " + position);
                // Same bookkeeping as the photo grid; with a cap of one, deleting the only video
                // leaves an empty list and the placeholder is added back.
                mVideoArray.remove(mVideoList.get(position).getNum());
                mVideoList.remove(mVideoList.get(position));
                mVideoPreview.remove(mVideoPreview.get(position));
                mVideoList.remove(mVideoView);
                if (mVideoList.size() != mVideoSize) mVideoList.add(mVideoView);
                mVideoAdapter.notifyDataSetChanged();
            }
        });

        mVideoAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override public void onItemClick(View view, int position) {
                Log.i("Logger", "mVideoAdapter.onItemClick: " + position);
                mClickType = 2;
                // Tapping the placeholder shows a popup; its two entries choose between gallery
                // and recording in onClick.
                if ("".equals(mVideoList.get(position).getPath())) {
                    mMediaPopup.showAtLocation(
                            getWindow().getDecorView(), Gravity.BOTTOM, 0, 0
                    );
                } else {
                    // Recorded items get picture type "audio" in onActivityResult and play on the
                    // app's own player page; gallery picks use the selector's video preview.
                    if (mVideoList.get(position).getPictureType().equals("audio")) {
                        Navigation.goVideoPlayerPage(
                                mContext, mVideoPreview.get(position).getPath()
                        );
                    } else {
                        mVideoSelector.externalPictureVideo(mVideoPreview.get(position).getPath());
                    }
                }
            }
        });

        mLocationUtils.setBDLocationListener(new BDLocationListener() {
            @Override public void onReceiveLocation(BDLocation bdLocation) {
                Log.d("Logger", "onReceiveLocation.latitude: " + bdLocation.getLatitude());
                Log.d("Logger", "onReceiveLocation.longitude: " + bdLocation.getLongitude());
                if (bdLocation.getLatitude() != Double.MIN_VALUE
                        && bdLocation.getLongitude() != Double.MIN_VALUE) {
                    mLatitude = String.valueOf(bdLocation.getLatitude());
                    mLongitude = String.valueOf(bdLocation.getLongitude());
                }
                // Location is stopped after the first fix. Until a fix with a position arrives,
                // mLatitude and mLongitude stay null and are sent that way.
                mLocationUtils.stopBDLocation();
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mOrderBean = (OrderConfirmBean) getIntent().getSerializableExtra("orderConfirmBean");
            mLastStep = getIntent().getIntExtra("lastStep", 0);
        }

        // Types 1 to 3 share one title; any other value leaves the title as set by the title
        // layout.
        switch (mOrderBean.getCustomProcessType()) {
            case 1:
            case 2:
            case 3:
                mTitleLayout.setTitleText("现场作业");
                break;
            case 4:
                mTitleLayout.setTitleText("现场签到");
                break;
            case 5:
                mTitleLayout.setTitleText("上传验收单");
                break;
        }

        // Shows only the section for the field type and labels it with the field name, with the
        // remark in parentheses when it is non-empty; name "A" and remark "B" give "A(B)". Any
        // other type leaves the four sections as the layout defines them.
        switch (mOrderBean.getFieldType()) {
            case "text":
                resetLinearLayout(ll_words);
                if (mOrderBean.getFieldRemark() == null || mOrderBean.getFieldRemark().length() <= 0) {
                    tv_words.setText(mOrderBean.getFieldName());
                } else {
                    tv_words.setText(mOrderBean.getFieldName() + '(' + mOrderBean.getFieldRemark() + ')');
                }
                break;
            case "judge":
                resetLinearLayout(ll_check);
                if (mOrderBean.getFieldRemark() == null || mOrderBean.getFieldRemark().length() <= 0) {
                    tv_check.setText(mOrderBean.getFieldName());
                } else {
                    tv_check.setText(mOrderBean.getFieldName() + '(' + mOrderBean.getFieldRemark() + ')');
                }
                break;
            case "photo":
                resetLinearLayout(ll_photo);
                if (mOrderBean.getFieldRemark() == null || mOrderBean.getFieldRemark().length() <= 0) {
                    tv_photo.setText(mOrderBean.getFieldName());
                } else {
                    tv_photo.setText(mOrderBean.getFieldName() + '(' + mOrderBean.getFieldRemark() + ')');
                }
                break;
            case "video":
                resetLinearLayout(ll_video);
                if (mOrderBean.getFieldRemark() == null || mOrderBean.getFieldRemark().length() <= 0) {
                    tv_video.setText(mOrderBean.getFieldName());
                } else {
                    tv_video.setText(mOrderBean.getFieldName() + '(' + mOrderBean.getFieldRemark() + ')');
                }
                break;
        }

        // Both grids are built whatever the field type, since only visibility differs; location
        // starts here so a fix can arrive before the user submits.
        initImageData();
        initVideoData();
        initSitesData();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        // Passes this activity as the back icon's listener; onClick finishes on the iv_left id.
        mTitleLayout = new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this);
        initMediaPopup();
        initWaitDialog();
        initHintDialog();
    }

    private void initImageData() {
        mImageView = new LocalMedia();
        mImageView.setPath("");
        mImageList = new ArrayList<>();
        // The grid starts with only the placeholder, so the first tap opens the picker.
        mImageList.add(mImageView);

        mImageAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mImageList);
        mImageAdapter.notifyDataSetChanged();

        rv_photo.setAdapter(mImageAdapter);
        // Three columns with 5dp spacing; nested scrolling is off so the grid scrolls with its
        // parent.
        rv_photo.addItemDecoration(new GridSpacingItemDecoration(
                3, SizeUtils.dp2px(5), false, false
        ));
        rv_photo.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_photo.setNestedScrollingEnabled(false);
        rv_photo.setHasFixedSize(true);

        mImageArray = new SparseArray<>();
        mImagePreview = new ArrayList<>();
        mImageSelector = PictureSelector.create(OrderUploadActivity.this);
    }

    private void initVideoData() {
        mVideoView = new LocalMedia();
        mVideoView.setPath("");
        mVideoList = new ArrayList<>();
        mVideoList.add(mVideoView);

        mVideoAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mVideoList);
        mVideoAdapter.notifyDataSetChanged();

        rv_video.setAdapter(mVideoAdapter);
        rv_video.addItemDecoration(new GridSpacingItemDecoration(
                3, SizeUtils.dp2px(5), false, false
        ));
        rv_video.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_video.setNestedScrollingEnabled(false);
        rv_video.setHasFixedSize(true);

        mVideoArray = new SparseArray<>();
        mVideoPreview = new ArrayList<>();
        mVideoSelector = PictureSelector.create(OrderUploadActivity.this);
    }

    private void initSitesData() {
        mLocationUtils = new BDLocationUtils(mContext);
        // Asks for coordinates in the "bd09ll" system; the listener set in initListener stops
        // location after its first callback.
        mLocationUtils.initBDLocation("bd09ll", 0);
        mLocationUtils.startBDLocation();
    }

    private void initMediaPopup() {
        mMediaPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindowAnimation)
                .setContentView(mContext, R.layout.popup_order_upload)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        // Both popup entries report to onClick, which opens the gallery or the recorder and
        // dismisses the popup.
        mMediaPopup.findViewById(R.id.tv_select).setOnClickListener(this);
        mMediaPopup.findViewById(R.id.tv_record).setOnClickListener(this);
    }

    private void initWaitDialog() {
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        // Not cancelable, so the dialog stays until mUploadCount falls to zero.
        mWaitDialog.setCancelable(false);
    }

    private void initHintDialog() {
        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageResource(R.mipmap.order_remind_remind_1);
        mRemindDialog.setTitlesText("信息已上传");
        mRemindDialog.setDetailText("平台验收审核中，待客服确认完成后，请尽快向订单验收人索要并填写核销码！");

        // Either button finishes the activity, so the dialog ends the screen after a final-step
        // submission.
        mRemindDialog.setOnDialogClickListener(new OrderRemindDialog.OnDialogClickListener() {
            @Override public void onConfirmClick() {
                finish();
            }

            @Override public void onCancelsClick() {
                finish();
            }
        });
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_check_yes:
                mCheckString = "是";
                resetTextView(tv_check_yes);
                break;

            case R.id.tv_check_not:
                mCheckString = "否";
                resetTextView(tv_check_not);
                break;

            case R.id.tv_select:
                // Picks videos from the gallery with no camera and no compression, limited to the
                // remaining room of the cap of one; the result returns with request code 2.
                mVideoSelector
                        .openGallery(PictureMimeType.ofVideo())
                        .maxSelectNum(mVideoSize - mVideoPreview.size())
                        .selectionMode(2)
                        .isCamera(false)
                        .isGif(false)
                        .previewVideo(true)
                        .compress(false)
                        .forResult(2);
                mMediaPopup.dismiss();
                break;

            case R.id.tv_record:
                // The recording result returns with request code 3 and a filePath extra.
                Navigation.goVideoRecordPageForResult(this, 3);
                mMediaPopup.dismiss();
                break;

            case R.id.tv_upload:
                // Each field type checks its own input and sends it as uploadContents with the
                // stored coordinates, which are still null if no fix has arrived.
                switch (mOrderBean.getFieldType()) {
                    case "text":
                        mWordsString = et_words.getText().toString().trim();
                        if (mWordsString.length() == 0) {
                            ToastUtils.showShortToast("请填写内容");
                            return;
                        }
                        postOrderConfirmRequest(
                                mOrderId,
                                mOrderBean.getCustomAcceptanceProcessId(),
                                mWordsString,
                                mLatitude,
                                mLongitude,
                                mLastStep
                        );
                        break;
                    case "judge":
                        postOrderConfirmRequest(
                                mOrderId,
                                mOrderBean.getCustomAcceptanceProcessId(),
                                mCheckString,
                                mLatitude,
                                mLongitude,
                                mLastStep
                        );
                        break;
                    case "photo":
                        List<String> imageList = new ArrayList<>();
                        // Walks numbers 0 to mImageIndex - 1 so URLs come out in pick order,
                        // skipping deleted items and uploads not yet finished; numbers 0, 1, 2
                        // with 1 deleted give the URLs of 0 and 2.
                        for (int i = 0; i < mImageIndex; i++) {
                            if (mImageArray.get(i) != null) {
                                imageList.add(mImageArray.get(i));
                            }
                        }
                        // Blocks the submission when no image has a stored URL, which includes
                        // picks still uploading or uploads that failed.
                        if (imageList.size() == 0) {
                            ToastUtils.showShortToast("请上传图片");
                            return;
                        }
                        postOrderConfirmRequest(
                                mOrderId,
                                mOrderBean.getCustomAcceptanceProcessId(),
                                StringUtil.listToString(imageList),
                                mLatitude,
                                mLongitude,
                                mLastStep
                        );
                        break;
                    case "video":
                        List<String> videoList = new ArrayList<>();
                        // Same gathering as for photos, over the video numbers handed out so far.
                        for (int i = 0; i < mVideoIndex; i++) {
                            if (mVideoArray.get(i) != null) {
                                videoList.add(mVideoArray.get(i));
                            }
                        }
                        if (videoList.size() == 0) {
                            ToastUtils.showShortToast("请上传视频");
                            return;
                        }
                        postOrderConfirmRequest(
                                mOrderId,
                                mOrderBean.getCustomAcceptanceProcessId(),
                                StringUtil.listToString(videoList),
                                mLatitude,
                                mLongitude,
                                mLastStep
                        );
                        break;
                }
                break;
        }
    }

    private void resetLinearLayout(LinearLayout view) {
        // Hides all four sections before showing the given one, so only one is visible.
        ll_photo.setVisibility(View.GONE);
        ll_video.setVisibility(View.GONE);
        ll_words.setVisibility(View.GONE);
        ll_check.setVisibility(View.GONE);
        view.setVisibility(View.VISIBLE);
    }

    private void resetTextView(TextView view) {
        // Gives both options the unchecked icon before marking the chosen one, so exactly one
        // shows as checked.
        TosUtils.setCompoundDrawableLeft(mContext, tv_check_yes, R.mipmap.my_information_not);
        TosUtils.setCompoundDrawableLeft(mContext, tv_check_not, R.mipmap.my_information_not);
        TosUtils.setCompoundDrawableLeft(mContext, view, R.mipmap.my_information_yes);
    }

    @Override protected void onDestroy() {
        // Stops location and passes null as the upload listener, in place of the one set in
        // postUploadFilesRequest, before the activity goes away.
        mLocationUtils.stopBDLocation();
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        super.onDestroy();
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code, such as a cancelled pick, leaves the lists and counters as they
        // were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Each pick goes into both lists, gets a number and is uploaded from its
                    // compressed path, since the image gallery was opened with compression on.
                    for (int i = 0; i < selectList.size(); i++) {
                        mImageList.add(selectList.get(i));
                        mImagePreview.add(selectList.get(i));
                        selectList.get(i).setNum(mImageIndex);
                        postUploadFilesRequest(selectList.get(i).getCompressPath(), mImageIndex);

                        mImageIndex++;
                        // Moves the placeholder back to the end, or drops it at the cap; with 8
                        // images and the placeholder, a ninth makes 10 entries, removing the
                        // placeholder leaves 9, and it is not added back.
                        mImageList.remove(mImageView);
                        if (mImageList.size() != mImageSize) mImageList.add(mImageView);
                        mImageAdapter.notifyDataSetChanged();
                    }
                    break;

                case 2:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);
                    for (int i = 0; i < videoList.size(); i++) {
                        mVideoList.add(videoList.get(i));
                        mVideoPreview.add(videoList.get(i));
                        videoList.get(i).setNum(mVideoIndex);
                        // Uploads from the plain path, since video picks are made with compression
                        // off.
                        postUploadFilesRequest(videoList.get(i).getPath(), mVideoIndex);

                        mVideoIndex++;
                        mVideoList.remove(mVideoView);
                        // With a cap of one, adding a video and removing the placeholder leaves
                        // one entry, so the placeholder stays out and the grid shows only the
                        // video.
                        if (mVideoList.size() != mVideoSize) mVideoList.add(mVideoView);
                        mVideoAdapter.notifyDataSetChanged();
                    }
                    break;

                case 3:
                    // 相机视频录制结果回调
                    LocalMedia video = new LocalMedia();
                    video.setMimeType(2);
                    // The "audio" marker sends this item to the app's player page when tapped in
                    // the video grid.
                    video.setPictureType("audio");
                    video.setPath(data.getStringExtra("filePath"));
                    mVideoList.add(video);
                    mVideoPreview.add(video);
                    video.setNum(mVideoIndex);

                    postUploadFilesRequest(video.getPath(), mVideoIndex);

                    mVideoIndex++;
                    mVideoList.remove(mVideoView);
                    if (mVideoList.size() != mVideoSize) mVideoList.add(mVideoView);
                    mVideoAdapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    private void postUploadFilesRequest(String filePath, int index) {
        // Counts this upload before it starts so the dialog stays up until every pending upload
        // reports; three picks raise the count to 3 and the dialog closes on the third callback.
        mUploadCount++;
        mWaitDialog.show();
        // The index passed here comes back in onUploadSuccess and becomes the sparse-array key.
        UploadFileUtils.getInstance().uploadFileRequest(filePath, index);
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {
            @Override public void onUploadProgress(long byteRead, long contentLength) {

            }

            @Override public void onUploadSuccess(String pathUrl, int index) {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        // The counter and dialog are changed inside runOnUiThread, on the UI
                        // thread.
                        if (--mUploadCount <= 0) mWaitDialog.dismiss();
                        ToastUtils.showShortToast("上传成功");
                    }
                });
                // Picks the array by the grid last tapped, through mClickType, not by the file's
                // type.
                switch (mClickType) {
                    case 1:
                        mImageArray.put(index, pathUrl);
                        Log.d("Logger", "onUploadSuccess.mImageArray: " + mImageArray.toString());
                        break;
                    case 2:
                        mVideoArray.put(index, pathUrl);
                        Log.d("Logger", "onUploadSuccess.mVideoArray: " + mVideoArray.toString());
                        break;
                }
            }

            @Override public void onUploadFailure() {
                runOnUiThread(new Runnable() {
                    @Override public void run() {
                        if (--mUploadCount <= 0) mWaitDialog.dismiss();
                        ToastUtils.showShortToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Sends one image as a multipart POST under the "imgFile" field, tagged with its number. The
     * reply reaches onSucceed with what 1, which reads the tag back and stores the URL through
     * parseUploadImageResult.
     */
    private void postUploadImageRequest(String imagePath, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().postUploadImageUrl(),
                RequestMethod.POST, BaseEntity.class
        );
        request.add("imgFile", new FileBinary(FileUtils.getFileByPath(imagePath)));
        request.setTag(index);

        doHttpRequest(1, request, false, true);
    }

    private void parseUploadImageResult(BaseEntity entity, int index) {
        // The reply's data, as text, becomes the URL for that number.
        mImageArray.put(index, entity.data.toString());
        Log.d("Logger", "parseUploadImageResult.mImageArray: " + mImageArray.toString());
    }

    /**
     * Same flow as the image request, using the "file" field and what 2, and ending in
     * parseUploadVideoResult.
     */
    private void postUploadVideoRequest(String imagePath, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().postUploadFileUrl(),
                RequestMethod.POST, BaseEntity.class
        );
        request.add("file", new FileBinary(FileUtils.getFileByPath(imagePath)));
        request.setTag(index);

        doHttpRequest(2, request, false, true);
    }

    private void parseUploadVideoResult(BaseEntity entity, int index) {
        mVideoArray.put(index, entity.data.toString());
        Log.d("Logger", "parseUploadVideoResult.mVideoArray: " + mVideoArray.toString());
    }

    private void postOrderConfirmRequest(int orderId, int acceptanceProcessId, String uploadContents,
                                         String latitude, String longitude, int lastStep) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().postOrderConfirmUrl(),
                RequestMethod.POST, BaseEntity.class
        );
        request.add("orderId", orderId);
        request.add("customAcceptanceProcessId", acceptanceProcessId);
        request.add("uploadContents", uploadContents);
        // Latitude and longitude are sent as they stand, null before the first usable fix.
        request.add("latitude", latitude);
        request.add("longitude", longitude);
        request.add("lastStep", lastStep);

        // What code 3 routes the reply through onSucceed to parseOrderConfirmResult.
        doHttpRequest(3, request, false, false);
    }

    private void parseOrderConfirmResult(BaseEntity entity) {
        // A null data leaves the screen open with no message.
        if (entity.data != null) {
            // The data must be integer text or parseInt throws NumberFormatException; a value of 1
            // also finishes the SpotWorkActivity through the application.
            if (Integer.parseInt(entity.data.toString()) == 1) {
                WEApplication.getInstance().finishAssignActivity(SpotWorkActivity.class);
            }

            ToastUtils.showShortToast("提交成功");
            // Only a last step of process type 5 shows the reminder dialog, whose buttons finish
            // the screen; every other case finishes at once.
            if (mOrderBean.getCustomProcessType() == 5 && mLastStep == 1) {
                mRemindDialog.show();
            } else {
                finish();
            }
        }
    }

    // ------------------------------- 网络请求相关 -------------------------------

    @Override public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        // Requests are told apart by the what code given to doHttpRequest; a status other than the
        // string "200" shows the server message instead.
        if (what == 1) {
            if ("200".equals(baseEntity.status)) {
                // The tag set by the upload request builders is the item number, unboxed back to
                // int.
                int index = (int) response.getTag();
                parseUploadImageResult(baseEntity, index);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                int index = (int) response.getTag();
                parseUploadVideoResult(baseEntity, index);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseOrderConfirmResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override public void onFailed(int what, Response<BaseEntity> response) {
        // Failures are only logged: no toast is shown, the wait dialog is not touched here, and
        // the input stays so the user can submit again.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        }
    }

}
