/*
 * Confirms receipt of a spare part with up to nine photos and a remark. Picked photos go into a
 * grid whose last cell is a placeholder that opens the picker. Each compressed photo is uploaded
 * at once as request 1, tagged with its sequence number, and the returned data is stored in
 * mCertArray under that number. On save, the stored values are joined in sequence order and posted
 * with the spare number as request 2. mCertList and mCertPreview are changed together so that grid
 * positions match preview positions.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class SpareVerifyActivity extends BaseActivity {

    @BindView(R.id.rv_cert)
    RecyclerView rv_cert;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_save)
    TextView tv_save;

    private String mSpareSn;

    /**
     * Set to 1 on every grid tap, and parseUploadImageResult only stores upload results while it
     * is 1.
     */
    private int mClickType;
    /**
     * The largest number of photos, and also the grid size at which the placeholder cell is left
     * out.
     */
    private int mCertSize = 9;
    /**
     * The next sequence number; it only grows, so numbers stay unique after deletions and a late
     * upload response can still be matched to its photo.
     */
    private int mCertIndex;

    private PictureSelector mCertSelector;
    /**
     * A placeholder with an empty path; item clicks use the empty path to tell it apart from a
     * real photo.
     */
    private LocalMedia mCertView;
    private ForumPublishAdapter mCertAdapter;
    private List<LocalMedia> mCertList;
    private String mCertString;
    /**
     * Upload results keyed by sequence number, holding entries only for successful uploads of
     * photos still in the grid.
     */
    private SparseArray<String> mCertArray;
    /**
     * The real photos in grid order without the placeholder, used for preview and to count how
     * many more can be picked.
     */
    private List<LocalMedia> mCertPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_verify);

        initView();
        initData();
        initListener();
    }

    /**
     * 初始化备件收货凭证数据
     */
    private void initCertData() {
        mCertView = new LocalMedia();
        mCertView.setPath("");
        mCertList = new ArrayList<>();
        mCertList.add(mCertView);
        mCertAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mCertList);
        mCertAdapter.notifyDataSetChanged();

        rv_cert.setAdapter(mCertAdapter);
        rv_cert.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5), false, false));
        rv_cert.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_cert.setNestedScrollingEnabled(false);

        mCertArray = new SparseArray<>();
        mCertPreview = new ArrayList<>();
        mCertSelector = PictureSelector.create(this);
    }

    private void initListener() {
        tv_save.setOnClickListener(this);

        //备件收货凭证
        mCertAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int pos) {
                Log.i("Logger", "mCertAdapter.onDeleteClick: " + pos);
                // The entry under the photo's sequence number is dropped so its upload is not
                // submitted, and the photo then leaves both lists at the same position.
                mCertArray.remove(mCertList.get(pos).getNum());
                mCertList.remove(mCertList.get(pos));
                mCertPreview.remove(mCertPreview.get(pos));
                // The placeholder is taken out and added back at the end unless the grid is full,
                // which keeps it last; after a delete there are fewer than nine photos, so it
                // comes back.
                mCertList.remove(mCertView);
                if (mCertList.size() != mCertSize) {
                    mCertList.add(mCertView);
                }
                mCertAdapter.notifyDataSetChanged();
            }
        });

        mCertAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                Log.i("Logger", "mCertAdapter.onItemClick: " + pos);
                mClickType = 1;
                if ("".equals(mCertList.get(pos).getPath())) {
                    // Picking allows only the slots left; with 4 photos shown, maxSelectNum is 9 -
                    // 4 = 5. The result comes back to onActivityResult with request code 1.
                    mCertSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mCertSize - mCertPreview.size())//默认9张
                            .selectionMode(2)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(1);
                } else {
                    // Grid positions before the placeholder match mCertPreview, so the tapped
                    // index opens the same photo in the preview.
                    mCertSelector.externalPicturePreview(pos, mCertPreview);//预览图片
                }
            }
        });
    }

    private void initData() {
        if (getIntent() != null) {
            mSpareSn = getIntent().getStringExtra("spareSn");
        }

        initCertData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        CommonTitleLayout common = new CommonTitleLayout(this);
        common.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("确认收货");
    }

    /**
     * 备件收货凭证 string
     */
    private void setSpareVerifyString() {
        List<String> verifyList = new ArrayList<>();
        // Walks every number handed out so far, in order, and skips numbers with no entry
        // (deleted, failed, pending or uncompressed photos); for example, numbers 0, 1 and 2 with
        // 1 deleted give the values for 0 and 2.
        for (int i = 0; i < mCertIndex; i++) {
            if (mCertArray.get(i) != null) {
                verifyList.add(mCertArray.get(i));
            }
        }
        mCertString = StringUtil.listToString(verifyList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_save:
                String mark = et_mark.getText().toString().trim();

                // Only finished uploads count, so a photo still uploading when save is tapped is
                // not part of the submission.
                if (mCertArray.size() == 0) {
                    ToastUtils.showShortToast("请上传备件收货照片");
                    return;
                }

                setSpareVerifyString();
                postSpareVerifyRequest(mSpareSn, mCertString, mark);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick changes nothing.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            switch (requestCode) {
                case 1:
                    for (int i = 0; i < selectList.size(); i++) {
                        mCertList.add(selectList.get(i));
                        mCertPreview.add(selectList.get(i));
                        // Every image is numbered; only compressed ones are uploaded. Others appear
                        // in the grid but never reach mCertArray.
                        selectList.get(i).setNum(mCertIndex);
                        if (selectList.get(i).isCompressed()) {
                            postUploadImageRequest(selectList.get(i).getCompressPath(), mCertIndex);
                        }
                        mCertIndex++;

                        // With 8 photos plus the placeholder, adding one more gives 9 photos and
                        // the placeholder is not added back.
                        mCertList.remove(mCertView);
                        if (mCertList.size() != mCertSize) {
                            mCertList.add(mCertView);
                        }
                        mCertAdapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }

    /**
     * 图片上传
     */
    private void postUploadImageRequest(String path, int what) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUploadImageUrl()
                , RequestMethod.POST, BaseEntity.class);
        request.add("imgFile", new FileBinary(FileUtils.getFileByPath(path)));
        // The sequence number travels as the request tag and comes back through response.getTag()
        // in onSucceed.
        request.setTag(what);

        // Every upload uses request id 1, so onSucceed tells the uploads apart only by their tag.
        doHttpRequest(1, request, false, true);
    }

    private void parseUploadImageResult(BaseEntity data, int what) {
        switch (mClickType) {
            case 1:
                // A photo deleted while its upload was running is no longer in mCertPreview, so
                // its result is dropped.
                if (isCertShown(what)) {
                    mCertArray.put(what, data.data.toString());
                }
                Log.d("Logger", "parseUploadImageResult.mCertArray: " + mCertArray.toString());
                break;
            default:
                break;
        }
    }

    private boolean isCertShown(int what) {
        for (LocalMedia media : mCertPreview) {
            if (media.isCompressed() && media.getNum() == what) {
                return true;
            }
        }
        return false;
    }

    /**
     * 备件收货提交
     */
    private void postSpareVerifyRequest(String spareSn, String images, String remark) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postSpareVerifyUrl()
                , RequestMethod.POST, BaseEntity.class);
        request.add("spareSn", spareSn);
        request.add("images", images);
        request.add("remark", remark);

        // Request id 2 separates the final submit from the photo uploads in onSucceed and
        // onFailed.
        doHttpRequest(2, request, false, false);
    }

    private void parseSpareVerifyResult() {
        WEApplication.getInstance().finishAssignActivity(SpareDetailActivity.class);
        ToastUtils.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity result) {
        switch (what) {
            case 1:
                if ("200".equals(result.status)) {
                    parseUploadImageResult(result, (Integer) response.getTag());
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            case 2:
                if ("200".equals(result.status)) {
                    parseSpareVerifyResult();
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                Logger.e(response.getException(), "onFailed");
                // A failed upload leaves the photo in the grid with no entry in mCertArray, so the
                // toast asks the user to delete it and pick it again.
                ToastUtils.showShortToast("图片上传失败，请删除后重新上传");
                break;
            case 2:
                Logger.e(response.getException(), "onFailed");
                ToastUtils.showShortToast("提交失败，请重试");
                break;
            default:
                break;
        }
    }

}
