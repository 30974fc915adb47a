/*
 * Lets the user write a description and pick up to nine images, then posts both as a material for
 * the goods id passed in the "type" extra. Each image is uploaded as soon as it is picked, under
 * its list position, and the returned URLs are gathered in mUrlArray. An add tile sits at the end
 * of the grid until nine images are present. Publishing waits until every picked image has either
 * succeeded or failed, then joins the URLs in position order.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.PublishMaterialAdapter;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

/**
 * 发布商品的分享素材（商品id在"type"中）：描述和最多9张图片，图片选好即上传，发布时提交描述和图片地址。
 */
public class PublishMaterialActivity extends SimpleListActivity<LocalMedia> implements UploadFileUtils.OnUploadFileListener {

    private static final int MAX_SIZE = 9;
    private EditText et_input;
    /**
     * The add tile is an empty-path item compared by reference; it is not uploaded and not counted
     * as an image.
     */
    private LocalMedia mAddView;
    /**
     * 按选图顺序记下上传后的地址
     */
    private SparseArray<String> mUrlArray = new SparseArray<>();
    /**
     * Failed uploads are counted so that an image whose URL will not arrive does not block
     * publishing.
     */
    private int mFailCount;

    @Override
    protected String getPageTitle() {
        return "发布素材";
    }

    @Override
    protected void initPage() {
        et_input = (EditText) findViewById(R.id.et_input);
        et_input.setVisibility(View.VISIBLE);
        et_input.setSingleLine(false);
        et_input.setHint("素材描述");
        TextView tv_confirm = (TextView) findViewById(R.id.tv_confirm);
        tv_confirm.setText("发布");
        tv_confirm.setVisibility(View.VISIBLE);
        tv_confirm.setOnClickListener(this);
        mAddView = new LocalMedia();
        mAddView.setPath("");
        mList.add(mAddView);
        // The upload helper is a shared instance holding one listener, and onDestroy clears that
        // listener so callbacks stop reaching this page.
        UploadFileUtils.getInstance().setOnUploadFileListener(this);
    }

    @Override
    protected BaseQuickAdapter<LocalMedia> createAdapter() {
        return new PublishMaterialAdapter(R.layout.item_forum_publish, mList, PictureMimeType.ofImage());
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(this, 3);
    }

    @Override
    protected void onItemClick(LocalMedia item) {
        if (item == mAddView) {
            // The limit counts the free slots: with the add tile and four images the list holds 5
            // entries, so 9 - (5 - 1) = 5 more may be picked.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(MAX_SIZE - (mList.size() - 1))
                    .forResult(1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != RESULT_OK) {
            return;
        }
        // The add tile is removed first so that each new image's upload index equals its list
        // position: with images at 0 and 1, two new picks get indices 2 and 3.
        mList.remove(mAddView);
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            UploadFileUtils.getInstance().uploadFileRequest(media.getPath(), mList.size());
            mList.add(media);
        }
        // The tile comes back only while fewer than nine images are shown, so at nine the picker
        // can no longer be opened.
        if (mList.size() < MAX_SIZE) {
            mList.add(mAddView);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadSuccess(String url, int index) {
        mUrlArray.put(index, url);
    }

    @Override
    public void onUploadProgress(long currentBytes, long contentLength) {
    }

    @Override
    public void onUploadFailure() {
        mFailCount++;
        ToastUtils.showShortToast("上传失败");
    }

    @Override
    protected void onDestroy() {
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.tv_confirm) {
            super.onClick(v);
            return;
        }
        // Example: three images plus the tile give a count of 3, and two URLs plus one failure
        // give 2 + 1 = 3, so the post goes ahead with two images.
        int count = mList.contains(mAddView) ? mList.size() - 1 : mList.size();
        if (mUrlArray.size() + mFailCount < count) {
            ToastUtils.showShortToast("图片上传中，请稍候");
            return;
        }
        StringBuilder images = new StringBuilder();
        // SparseArray keeps its keys sorted, so the URLs are joined in list order with commas
        // between them, and failed positions are simply left out.
        for (int i = 0; i < mUrlArray.size(); i++) {
            images.append(i > 0 ? "," : "").append(mUrlArray.valueAt(i));
        }
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postPublishMaterialUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", getIntent().getIntExtra("type", 0));
        request.add("description", et_input.getText().toString().trim());
        request.add("images", images.toString());
        doHttpRequest(1, request, false, false);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if ("200".equals(entity.status)) {
            ToastUtils.showShortToast("发布成功");
            finish();
        } else {
            ToastUtils.showShortToast(entity.message);
        }
    }
}
