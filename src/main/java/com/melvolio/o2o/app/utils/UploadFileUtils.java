/*
 * Sends a file as a multipart "imgFile" POST to the upload address and reports the result to
 * whichever listener was set last on the shared instance. The index is given to CallServer as the
 * request code, and the what value it reports back is passed on as the index. Callers uploading
 * several files can use it to match each url to its slot. Success needs the status to equal
 * Api.RequestSuccess and data to be non-null. Any other answer, and a failed request, calls
 * onUploadFailure.
 */
package com.melvolio.o2o.app.utils;

import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.io.File;

/**
 * Uploads a picture or video file (multipart "imgFile" to uploadImg) and tells the one listener
 * set last the url the server keeps it under, with the index the upload was started with.
 */
public class UploadFileUtils {

    private static UploadFileUtils instance;

    /**
     * Only one listener at a time. Setting a new one replaces the old, and uploads still in flight
     * report to the newest.
     */
    private OnUploadFileListener mListener;

    public static synchronized UploadFileUtils getInstance() {
        if (instance == null) {
            instance = new UploadFileUtils();
        }
        return instance;
    }

    public void setOnUploadFileListener(OnUploadFileListener listener) {
        mListener = listener;
    }

    public void uploadFileRequest(String path, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUploadImageUrl(),
                RequestMethod.POST, BaseEntity.class);
        request.add("imgFile", new FileBinary(new File(path)));
        CallServer.getRequestInstance().addRequest(null, index, request, new HttpListener<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
                // With no listener set, a finished upload is dropped without notice.
                if (mListener == null) {
                    return;
                }
                if (Api.RequestSuccess.equals(entity.status) && entity.data != null) {
                    // data is passed through toString(), so whatever type the entity carries
                    // becomes the url text.
                    mListener.onUploadSuccess(entity.data.toString(), what);
                } else {
                    mListener.onUploadFailure();
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
                if (mListener != null) {
                    mListener.onUploadFailure();
                }
            }
        }, false, false, false);
    }

    public interface OnUploadFileListener {
        void onUploadSuccess(String url, int index);

        void onUploadProgress(long currentBytes, long contentLength);

        void onUploadFailure();
    }
}
