/*
 * Collects a handwritten signature, uploads it as an image, and hands the server's reply data to
 * an OnDialogClickListener. Rewrite clears the pad, and cancel notifies the listener and closes
 * the dialog. Confirm shows a toast for an empty pad, or otherwise posts the pad's transparent
 * bitmap under UPLOAD_IMAGE_REQUEST. The response arrives in onSucceed: status "200" passes data
 * as a string to onConfirmClick, other statuses show the server message, and onFailed only logs.
 * The dialog is not closed after a successful upload, so the listener decides when to dismiss it.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.utils.ToastUtils;
import com.github.gcacace.signaturepad.views.SignaturePad;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseDialog;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.BitmapBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

public class ElectronicSignatureDialog extends BaseDialog {
    /**
     * Assigned by ElectronicSignatureDialog_ViewBinding.
     */
    SignaturePad sp_endorse;
    TextView tv_rewrite;
    TextView tv_cancels;
    TextView tv_confirm;

    private OnDialogClickListener mOnDialogClickListener;

    public ElectronicSignatureDialog(Context context, int themeResId, int layoutId) {
        super(context, themeResId, layoutId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_rewrite.setOnClickListener(this);
        tv_cancels.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_rewrite:
                // Clears all strokes, so confirm treats the pad as empty until the user draws
                // again.
                sp_endorse.clearView();
                break;

            case R.id.tv_cancels:
                if (null != mOnDialogClickListener) {
                    mOnDialogClickListener.onCancelsClick();
                }
                dismiss();
                break;

            case R.id.tv_confirm:
                // An empty pad sends no request.
                if (sp_endorse.isEmpty()) {
                    ToastUtils.showShortToast("请手写签名");
                } else {
                    // The transparent bitmap keeps the background transparent in the uploaded PNG.
                    postUploadImageRequest(sp_endorse.getTransparentSignatureBitmap());
                }
                break;

            default:
                break;
        }
    }

    /**
     * Request id matched again in onSucceed and onFailed.
     */
    private static final int UPLOAD_IMAGE_REQUEST = 1;

    private void postUploadImageRequest(Bitmap transparentSignatureBitmap) {
        BaseRequest<BaseEntity> uploadImageRequest = new BaseRequest<BaseEntity>(TosUrls.getInstance().postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        // Sent as the multipart field imgFile, with a file name made of the current time in
        // milliseconds plus ".png".
        uploadImageRequest.add("imgFile", new BitmapBinary(transparentSignatureBitmap, System.currentTimeMillis() + ".png"));
        doHttpRequest(UPLOAD_IMAGE_REQUEST, uploadImageRequest, false, true);
    }

    private void parseUploadImageResult(BaseEntity result) {
        if (null != mOnDialogClickListener) {
            // The string form of data is passed on as the signUrl argument.
            mOnDialogClickListener.onConfirmClick(result.data.toString());
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity result) {
        switch (what) {
            case UPLOAD_IMAGE_REQUEST:
                // Only the string status "200" counts as success.
                if ("200".equals(result.status)) {
                    parseUploadImageResult(result);
                } else {
                    ToastUtils.showShortToast(result.message);
                }
                break;

            default:
        }
    }


    @Override
    public void onFailed(int what, Response<BaseEntity> response) {

        switch (what) {
            case UPLOAD_IMAGE_REQUEST:
                // Failures are only logged; the user sees no message and can tap confirm again.
                Logger.e(response.getException(), "onFailed");
                break;

            default:
        }
    }

    /**
     * onCancelsClick runs just before the dialog closes; onConfirmClick receives the upload's
     * data.
     */
    public interface OnDialogClickListener {
        void onCancelsClick();

        void onConfirmClick(String signUrl);
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.mOnDialogClickListener = onDialogClickListener;
    }
}
