/*
 * Presenter for a screen with two separate image grids, each holding at most two picked photos,
 * plus the upload and order-update calls. Grid one uses itemdate, imglist, mAdapter and this
 * class's getView, with picker request code 233; grid two uses mItemData, mImageList, mArtAdapter
 * and an anonymous listener, with REQUEST_CODE 234. In each grid the displayed list is the
 * selected paths followed by an empty placeholder while fewer than two are chosen; the placeholder
 * opens the photo picker and the other cells get a delete button. updateItemData and
 * refreshItemData append newly picked paths, upload and uploadImage send multipart parts, and
 * updateOrderRepair or uploadOrderRepairVoucherImage, on success, set the order status to 2 or 3
 * and close the screen.
 */
package com.melvolio.o2o.mvp.presenter;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ArtAdapter;
import com.melvolio.o2o.adapter.ItemViewListener;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.api.TosMap;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.UploadSceneActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class UploadScenePresenter extends BasePresenter<UploadSceneContract.Model, UploadSceneContract.View> implements ItemViewListener {
    /**
     * The grids use different request codes, 233 and 234, so picker results for each grid can be
     * told apart.
     */
    public static final int REQUEST_CODE = 234;//选择图片的请求值
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * itemdate is grid one's displayed cells; imglist holds only its selected paths.
     */
    private List<String> itemdate;
    private List<String> imglist;
    private ArtAdapter mAdapter;

    private List<String> mItemData;
    private ArtAdapter mArtAdapter;
    private List<String> mImageList;
    /**
     * Marks the add-image placeholder cell; both getView methods compare each item to it with
     * equals to decide which kind of cell to draw.
     */
    private String empty = "";
    /**
     * May be null; both success handlers check it before changing its status.
     */
    private TosGoodsOrder tosGoodsOrder;

    @Inject
    public UploadScenePresenter(UploadSceneContract.Model model, UploadSceneContract.View rootView, AppManager appManager, Application application, RxErrorHandler handler) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // The cast throws ClassCastException if the stored object is not a TosGoodsOrder.
        tosGoodsOrder = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        // initAdapter uses mAppManager and mApplication, so it must run after they are assigned
        // above.
        initAdapter();
    }

    private void initAdapter() {
        itemdate = new ArrayList<>();
        imglist = new ArrayList<>();
        // Starting with only the placeholder makes the grid show an add cell before anything is
        // picked.
        itemdate.add(empty);
        // Passing this as the listener means grid one's cells come from getView at the end of this
        // class.
        mAdapter = new ArtAdapter(mAppManager.getCurrentActivity(), itemdate, this);
        mRootView.setAdapter(mAdapter);

        mItemData = new ArrayList<>();
        mImageList = new ArrayList<>();
        mItemData.add(empty);
        mArtAdapter = new ArtAdapter(mAppManager.getCurrentActivity(), mItemData, new ItemViewListener() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent, Object object) {
                View view = LayoutInflater.from(mApplication.getApplicationContext()).inflate(R.layout.item_select_img, parent, false);
                RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
                ImageView iv_add = (ImageView) view.findViewById(R.id.iv_image);
                ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
                ViewGroup.LayoutParams mLayoutParams = rl_image.getLayoutParams();
                // The cell side is (screen width - dip2px(40)) / 4; for example, a 1080 px screen
                // where dip2px(40) returns 120 gives (1080 - 120) / 4 = 240 px, used for both
                // width and height.
                mLayoutParams.width = (UiUtils.getScreenWidth() - UiUtils.dip2px(5 * 4 + 10 * 2)) / (5 - 1);
                mLayoutParams.height = mLayoutParams.width;
                rl_image.setLayoutParams(mLayoutParams);
                if (empty.equals(object)) {
                    iv_delete.setVisibility(View.GONE);
                    iv_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks only for the remaining slots: with one image picked, the picker
                            // allows one more, and with two picked the tap does nothing.
                            if (mImageList.size() < 2) {
                                PhotoPicker.builder()
                                        .setPhotoCount(2 - mImageList.size())
                                        .setShowCamera(true)
                                        .setShowGif(false)
                                        .setPreviewEnabled(false)
                                        .start(mAppManager.getCurrentActivity(), REQUEST_CODE);
                            }
                        }
                    });

                } else {
                    iv_delete.setVisibility(View.VISIBLE);
                    Glide.with(mAppManager.getCurrentActivity()).load((String) object).into(iv_add);
                }
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The index is taken before removal, so the view learns the removed
                        // position; indexOf gives -1 if the item is absent.
                        int ind = mItemData.indexOf(object);
                        // remove(Object) drops only the first equal entry; removing the
                        // placeholder and re-adding it below keeps it last in the list.
                        mItemData.remove(object);
                        mItemData.remove(empty);
                        mImageList.remove(object);

                        if (mItemData.size() < 2) {
                            mItemData.add(empty);
                        }
                        Map<String, Object> maps = new HashMap<String, Object>();
                        maps.put("mImageList_2", ind);
                        // The key tells the view this removal came from grid two.
                        mRootView.updateUploadList(maps);
                        mArtAdapter.notifyDataSetChanged();
                    }
                });
                return view;
            }
        });
        mRootView.setArtAdapter(mArtAdapter);
    }

    /**
     * 更新选中的相册
     */
    public void updateItemData(List<String> list) {
        // Paths are appended to earlier picks, not replacing them; the count stays at two or below
        // only through the photo count requested from the picker.
        imglist.addAll(list);
        itemdate.clear();
        itemdate.addAll(imglist);

        // For example, one path gives [path, placeholder], while two paths give [p1, p2] with no
        // add cell.
        if (imglist.size() < 2) {
            itemdate.add(empty);
        }
        mAdapter.notifyDataSetChanged();
    }
    /**
     * Same rebuild as updateItemData, but for grid two's lists and adapter.
     */
    public void refreshItemData(List<String> list) {
        mImageList.addAll(list);
        mItemData.clear();
        mItemData.addAll(mImageList);
        if (mImageList.size() < 2) {
            mItemData.add(empty);
        }
        mArtAdapter.notifyDataSetChanged();
    }

    /**
     * 更新订单的维修信息
     */
    public void updateOrderRepair(String images, int orderId) {
        // The server is told to set the order's images field to the given string.
        TosMap maps = new TosMap();
        maps.put("column", "images");
        maps.put("content", images);
        maps.put("orderId", orderId);
        // The request runs on a new thread and results come back on the main thread so onNext can
        // update views; errors go to the RxErrorHandler.
        mModel.updateOrderRepair(TosUserInfo.getInstance().getId(), maps).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> result) {
                        // Only a success result changes the status and closes the screen; a failed
                        // result leaves the screen open without a message.
                        if (result.isSuccess()) {
                            if (tosGoodsOrder != null) {
                                tosGoodsOrder.setOrderStatus(2);
                            }
                            mRootView.killMyself();
                        }
                    }
                });
    }

    /**
     * 更新订单的现场抵用证明信息
     */
    public void uploadOrderRepairVoucherImage(String images, int orderId) {
        // Sends the voucher image string for the given order.
        TosMap maps = new TosMap();
        maps.put("voucherImage", images);
        maps.put("orderId", orderId);
        mModel.uploadOrderRepairVoucherImage(TosUserInfo.getInstance().getId(), maps).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<Integer>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<Integer> result) {
                        if (result.isSuccess()) {
                            if (tosGoodsOrder != null) {
                                // On success, status 3 is set here, versus 2 in updateOrderRepair.
                                tosGoodsOrder.setOrderStatus(3);
                            }
                            mRootView.killMyself();
                        }
                    }
                });
    }

    //图片上传
    public void upload(List<MultipartBody.Part> parts) {
        // Same model call as uploadImage; the two methods differ only in where the returned data
        // goes.
        mModel.upload(TosUserInfo.getInstance().getId(), parts, TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> result) {
                        Logger.json(JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            mRootView.showMessage(result.getData());
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first lets the RxErrorHandler deal with the error before
                        // it is logged.
                        super.onError(e);
                        Logger.e(e.toString(), "onFailed");
                    }
                });
    }

    //图片上传
    public void uploadImage(List<MultipartBody.Part> parts) {
        mModel.upload(TosUserInfo.getInstance().getId(), parts, TosUserInfo.getInstance().getToken())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson<String> result) {
                        Logger.json(JSON.toJSONString(result));
                        if (result.isSuccess()) {
                            // The result goes to a static method on UploadSceneActivity, not
                            // through mRootView as in upload.
                            UploadSceneActivity.showImageMessage(result.getData());
                            mRootView.showLoading();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Logger.e(e.toString(), "onFailed");
                    }
                });
    }


    /**
     * Builds grid one's cells, mirroring grid two's listener, except that the whole cell opens the
     * picker, it uses request code 233 and it reports removals under "mImageList_1".
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent, Object object) {
        View view = LayoutInflater.from(mApplication.getApplicationContext()).inflate(R.layout.item_select_img, parent, false);

        ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
        ImageView iv_delete = (ImageView) view.findViewById(R.id.iv_delete);
        RelativeLayout rl_image = (RelativeLayout) view.findViewById(R.id.rl_image);
        ViewGroup.LayoutParams mLayoutParams = rl_image.getLayoutParams();
        mLayoutParams.height = (UiUtils.getScreenWidth() - UiUtils.dip2px(5 * 4 + 10 * 2)) / (5 - 1);
        mLayoutParams.width = mLayoutParams.height;
        rl_image.setLayoutParams(mLayoutParams);
        if (empty.equals(object)) {
            iv_delete.setVisibility(View.GONE);
            // The whole cell is clickable here, whereas grid two sets the listener only on the
            // image.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imglist.size() < 2) {
                        PhotoPicker.builder()
                                .setPhotoCount(2 - imglist.size())
                                .setShowCamera(true)
                                .setShowGif(false)
                                .setPreviewEnabled(false)
                                .start(mAppManager.getCurrentActivity(), 233);
                    }
                }
            });

        } else {
            iv_delete.setVisibility(View.VISIBLE);
            Glide.with(mAppManager.getCurrentActivity()).load((String) object).into(iv);
        }
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As in grid two: record the index, remove the path and the placeholder, then
                // re-add the placeholder while fewer than two items remain.
                int ind = itemdate.indexOf(object);
                itemdate.remove(object);
                itemdate.remove(empty);
                imglist.remove(object);

                if (itemdate.size() < 2) {
                    itemdate.add(empty);
                }
                Map<String, Object> maps = new HashMap<String, Object>();
                maps.put("mImageList_1", ind);
                mRootView.updateUploadList(maps);
                mAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }
}
