/*
 * Lets the user apply for a vain trip (申请空跑) on the order whose id arrives as the "orderId" extra.
 * The user picks a reason from a popup, writes a remark, and adds up to mProofSize proof images.
 * Each picked image that the selector compressed is uploaded at once, and its returned path is
 * stored in mProofArray under the image's slot number. On submit the reason and remark are
 * checked, the stored paths are joined in slot order, and all of it is POSTed. onCreate must run
 * initView, then initData, then initListener, because initListener attaches listeners to the popup
 * and adapter that the first two create.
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
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumPublishAdapter;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请空跑
 */
public class VainTripActivity extends BaseActivity {

    /**
     * Package-private so that VainTripActivity_ViewBinding can assign these fields when
     * ButterKnife.bind runs in initView.
     */
    TextView tv_reason;
    EditText et_remark;
    RecyclerView rv_proofs;
    TextView tv_submit;

    private Context mContext;

    /**
     * Defaults to 0 when the intent has no "orderId" extra.
     */
    private int mOrderId;
    private SelectRepairPopup mReasonPopup;     // 选择列表弹框
    /**
     * Stays empty until a reason is picked in the popup, and submit is refused while it is empty.
     */
    private String mReasonString = "";

    private ForumPublishAdapter mProofAdapter;
    /**
     * Backing list of the grid adapter: the picked images in order, then the mProofView add tile
     * while fewer than mProofSize images are present.
     */
    private List<LocalMedia> mProofList;
    /**
     * Holds the same images as mProofList in the same order but never the add tile, so a grid
     * position maps to the same index here and its size counts the picked images.
     */
    private List<LocalMedia> mProofPreview;
    /**
     * Next slot number to hand out. It only grows and is never reused after a deletion, so slot
     * numbers stay unique keys into mProofArray.
     */
    private int mProofIndex;
    /**
     * Number of uploads still waiting for a success or failure callback.
     */
    private int mUploadCount;
    /**
     * Maps a slot number to the path from a successful upload. Slots that were deleted, failed,
     * never uploaded or are still uploading have no entry.
     */
    private SparseArray<String> mProofArray;
    /**
     * Placeholder item with an empty path. The grid shows it as the add tile, and onItemClick
     * tells it apart from an image by that empty path.
     */
    private LocalMedia mProofView;
    private String mProofString;
    /**
     * Largest number of images allowed. When mProofList holds this many images the add tile is
     * left out.
     */
    private int mProofSize = 9;
    private PictureSelector mProofSelector;

    private CommonWaitDialog mWaitDialog;

    /**
     * Set to 1 by a grid click. Upload success stores the path into mProofArray only when it
     * equals 1.
     */
    private int mClickType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vain_trip);

        initView();
        initData();
        initListener();
    }

    private void initProofData() {
        mProofView = new LocalMedia();
        mProofView.setPath("");
        mProofList = new ArrayList<>();
        // The grid starts with the add tile alone, so the first tap opens the gallery.
        mProofList.add(mProofView);
        mProofAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mProofList);
        mProofAdapter.notifyDataSetChanged();
        rv_proofs.setAdapter(mProofAdapter);
        // The three spacing columns match the span count of 3 given to the GridLayoutManager
        // below.
        rv_proofs.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5),
                false, false));
        rv_proofs.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_proofs.setNestedScrollingEnabled(false);
        rv_proofs.setHasFixedSize(true);

        mProofArray = new SparseArray<>();
        mProofPreview = new ArrayList<>();
        mProofSelector = PictureSelector.create(this);
    }

    private void initListener() {
        tv_reason.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        // 图片删除
        mProofAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mProofAdapter.onDeleteClick: " + position);
                // Drops the uploaded path through the image's slot number, not its grid position,
                // so setVainTripString no longer sends it.
                mProofArray.remove(mProofList.get(position).getNum());
                mProofList.remove(mProofList.get(position));
                // The same position is valid here because the add tile is always last in
                // mProofList, so the images before it line up with mProofPreview.
                mProofPreview.remove(mProofPreview.get(position));
                // The add tile is taken out and put back so that it stays last. For example,
                // deleting one of 9 images leaves 8, and since 8 != 9 the tile returns.
                mProofList.remove(mProofView);
                if (mProofList.size() != mProofSize) {
                    mProofList.add(mProofView);
                }
                mProofAdapter.notifyDataSetChanged();
            }
        });
        // 图片添加与预览
        mProofAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mProofAdapter.onItemClick: " + position);
                mClickType = 1;
                // The limit counts every picked image, e.g. 4 picked gives 9 - 4 = 5 more.
                // Request code 1 is matched in onActivityResult.
                if ("".equals(mProofList.get(position).getPath())) {
                    mProofSelector
                            .openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mProofSize - mProofPreview.size())
                            .selectionMode(2)
                            .isCamera(true).isGif(false).previewImage(true).compress(true)
                            .forResult(1);
                } else {
                    // Grid positions index mProofPreview directly, because only the add tile
                    // (always last) is missing from it.
                    mProofSelector.externalPicturePreview(position, mProofPreview);
                }
            }
        });

        mReasonPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean bean) {
                // The name chosen here is the reason sent on submit, and it also lets submit pass
                // its first check.
                mReasonString = bean.getName();
                tv_reason.setText(bean.getName());
                TosUtils.setTextColor(mContext, tv_reason, R.color.color_333333);
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
        }

        initProofData();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this)
                .setTitleText("申请空跑")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this);

        // Created here and not in initData, because initListener attaches its click listener.
        mReasonPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason,
                9);
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        // Cannot be dismissed by the user, so it stays up until postUploadFilesRequest's callbacks
        // bring mUploadCount back to 0.
        mWaitDialog.setCancelable(false);
    }

    /**
     * Walks slots 0 to mProofIndex - 1 in order and keeps only those with a stored path. For
     * example, with slots 0, 1 and 2 and slot 1 deleted, the list holds the paths of slots 0 and
     * 2. The list is then joined by StringUtil.listToString.
     */
    private void setVainTripString() {
        List list = new ArrayList();
        for (int i = 0; i < mProofIndex; i++) {
            if (mProofArray.get(i) != null) {
                list.add(mProofArray.get(i));
            }
        }
        mProofString = StringUtil.listToString(list);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_reason:
                // Fills the popup with the vain-trip reasons before it is shown at the bottom of
                // the window.
                mReasonPopup.setVainTripList();
                mReasonPopup.showAtLocation(getWindow().getDecorView(),
                        Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_submit:
                String remark = et_remark.getText().toString().trim();

                // The reason is checked before the remark, so only the first missing field is
                // reported in a toast.
                if (mReasonString.length() == 0) {
                    ToastUtils.showShortToast("请选择原因分类");
                    return;
                }
                if (remark.length() == 0) {
                    ToastUtils.showShortToast("请填写原因说明");
                    return;
                }
                setVainTripString();
                postVainTripApplyRequest(mOrderId, mReasonString, remark, mProofString);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled selection sends no RESULT_OK, so it changes nothing.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (requestCode == 1) {
                for (int i = 0; i < list.size(); i++) {
                    // Each image goes into both lists so that mProofPreview stays in step with
                    // mProofList.
                    mProofList.add(list.get(i));
                    mProofPreview.add(list.get(i));
                    // Every image gets its own slot number; only compressed ones get an upload, and
                    // the others are shown in the grid but never reach mProofArray.
                    list.get(i).setNum(mProofIndex);
                    if (list.get(i).isCompressed()) {
                        postUploadFilesRequest(list.get(i).getCompressPath(), mProofIndex);
                    }
                    mProofIndex++;
                    // The add tile is moved to the end after each image and dropped at 9. For
                    // example, 2 images plus the tile, then picking 3, ends as 5 images plus the
                    // tile.
                    mProofList.remove(mProofView);
                    if (mProofList.size() != mProofSize) {
                        mProofList.add(mProofView);
                    }
                    mProofAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void postUploadFilesRequest(String filePath, int num) {
        // The wait dialog stays up until every pending upload has answered.
        mWaitDialog.show();
        // The count goes up before the request starts, so a fast callback cannot bring it below
        // zero.
        mUploadCount += 1;
        UploadFileUtils.getInstance().uploadFileRequest(filePath, num);
        // The singleton's listener is replaced on every call with the same body, so each pending
        // upload reports through the most recent one.
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onUploadSuccess(final String filePath, final int num) {
                // Counter, dialog and toast are changed on the UI thread. The mProofArray write
                // below happens outside that block.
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
                if (mClickType == 1) {
                    // Stores the path the callback delivers under the num it reports, and
                    // setVainTripString later reads it in slot order.
                    mProofArray.put(num, filePath);
                    Log.d("Logger", "onUploadSuccess.mProofArray: " + mProofArray.toString());
                }
            }

            @Override
            public void onUploadProgress(long l, long l1) {

            }

            @Override
            public void onUploadFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed upload still lowers the count so the dialog can close. Its slot
                        // gets no path and is left out at submit.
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

    private void postVainTripApplyRequest(int orderId, String reason,
                                          String reasonRemark, String images) {
        BaseRequest request = new BaseRequest(TosUrls.getInstance().postVainTripApplyUrl(),
                RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("reason", reason);  // 原因分类
        request.add("reasonRemark", reasonRemark);  // 原因说明
        request.add("images", images);
        // The what value 1 is the one onSucceed and onFailed check to recognise this request.
        doHttpRequest(1, request, false, true);
    }

    private void parseVainTripApplyResult() {
        TosUtils.showCenterToast(mContext, "提交成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            // The status is compared as the string "200". Any other status shows the server's
            // message and keeps the screen open for another try.
            if ("200".equals(baseEntity.status)) {
                parseVainTripApplyResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // A failed request is only logged, and the user sees no message.
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    protected void onDestroy() {
        // Removes this activity's listener from the UploadFileUtils singleton, so uploads that
        // finish after destroy do not call back into it.
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        super.onDestroy();
    }
}
