/*
 * Drives the screen for posting an order about goods. It keeps a list of picked image paths shown
 * in a grid adapter, uploads images, fetches a goods detail for the view's init, and submits the
 * order. The constructor builds the adapter over the shared photos list and hands it to the view.
 * Every change to photos is therefore followed by notifyDataSetChanged to keep list, adapter and
 * grid in step. The add tile opens PhotoPicker with request code 233, and notifacton replaces the
 * list's contents. Network calls run off the main thread and deliver results on it through
 * ErrorHandleSubscriber.
 */
package com.melvolio.o2o.mvp.presenter.issue;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jess.arms.base.AppManager;
import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.event.home.HomeItemUpdateEvent;
import com.melvolio.o2o.mvp.contract.issue.IssueAboutGoodsOrderContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.holder.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import me.iwf.photopicker.PhotoPicker;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import okhttp3.MultipartBody;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

@ActivityScope
public class IssueAboutGoodsOrderPresenter extends BasePresenter<IssueAboutGoodsOrderContract.Model, IssueAboutGoodsOrderContract.View> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private AppManager mAppManager;
    /**
     * Sentinel entry in photos. The adapter draws it as the add-image tile instead of a picture,
     * and tapping that tile opens the picker.
     */
    public static final String EMPTY_FLAG = "empty_flag";
    /**
     * Backing list shared with the adapter by reference. Entries are local file paths, http(s)
     * URLs or EMPTY_FLAG.
     */
    private List<String> photos = new ArrayList<>();

    private final CommonAdapter<String> adapter;
    private final ImageLoader imageLoader;
    /**
     * Set to false when an upload starts and to true once its response reaches onNext. An error
     * leaves it false.
     */
    private boolean isLoadEnd = false ;

    @Inject
    public IssueAboutGoodsOrderPresenter(IssueAboutGoodsOrderContract.Model model, IssueAboutGoodsOrderContract.View rootView
            , RxErrorHandler handler, AppManager appManager, Application application) {
        super(model, rootView);
        this.mApplication = application;
        this.mAppManager = appManager;
        this.mErrorHandler = handler;
        // Assumes the Application's context is a WEApplication; any other type throws
        // ClassCastException here.
        WEApplication weApplication = (WEApplication) application.getApplicationContext();
        imageLoader = weApplication.getAppComponent().imageLoader();
        adapter = new CommonAdapter<String>(mApplication.getApplicationContext(), photos, R.layout.issue_select_img_item) {
            @Override
            public void convert(final ViewHolder helper, final String item, final int position) {


                FrameLayout fl_root = helper.getView(R.id.fl_root);
                FrameLayout fl_select = helper.getView(R.id.fl_select);
                ImageView iv_unselected = helper.getView(R.id.iv_unselected);
                ImageView iv_search_img = helper.getView(R.id.iv_select_img);
                ImageView iv_delete = helper.getView(R.id.iv_delete);

                ViewGroup.LayoutParams mLayoutParams = fl_root.getLayoutParams();
                // Gives four square tiles per row. For example, with a 1080 px screen and
                // dip2px(15) returning 45, each side is (1080 - 45) / 4 = 258 px after integer
                // division.
                mLayoutParams.height = (UiUtils.getScreenWidth() - UiUtils.dip2px(15)) / 4;
                mLayoutParams.width = mLayoutParams.height;
                fl_root.setLayoutParams(mLayoutParams);
                if (TextUtils.equals(EMPTY_FLAG, item)) {
                    iv_unselected.setVisibility(View.VISIBLE);
                    fl_select.setVisibility(View.GONE);
                } else {
                    iv_unselected.setVisibility(View.GONE);
                    fl_select.setVisibility(View.VISIBLE);
                    if (item.startsWith("http:") || item.startsWith("https:")) {
                        imageLoader.loadImage(mApplication, GlideImageConfig.builder()
                                .url(item)
                                .imageView(iv_search_img)
                                .build());
                    } else {
                        imageLoader.loadImage(mApplication, GlideImageConfig.builder()
                                .url("file://" + item)
                                .imageView(iv_search_img)
                                .build());
                    }
                }
                iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nine entries with no trailing EMPTY_FLAG means the grid is full, so an
                        // add tile is appended first. After the removal below, the list holds
                        // eight photos plus the add tile again.
                        if (photos.size() == 9 && !TextUtils.equals(photos.get(8), EMPTY_FLAG)) {
                            photos.add(EMPTY_FLAG);
                        }

                        // position was captured when this row was bound, so it indexes photos as
                        // of the last bind. The same index goes to the view's deleteImg and
                        // changeImgString.
                        photos.remove(position);
                        mRootView.deleteImg(position);
                        adapter.notifyDataSetChanged();

                        // When only one entry remains after the removal, the view's showLoading is
                        // called.
                        if (photos.size() == 1){
                            mRootView.showLoading();
                        }
                        mRootView.changeImgString(position);
                    }
                });

                fl_root.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.equals(EMPTY_FLAG)) {
                            // Subtracting the list size from 10 caps the total at nine photos
                            // while the list ends with EMPTY_FLAG. For example, three photos plus
                            // the flag make four entries, so the picker allows six more. The
                            // activity's result handling must match request code 233.
                            PhotoPicker.builder()
                                    .setPhotoCount(10 - photos.size())
                                    .setShowCamera(true)
                                    .setShowGif(false)
                                    .setPreviewEnabled(false)
                                    .start(mAppManager.getCurrentActivity(), 233);
                        }
                    }
                });
            }


        };

        this.mRootView.setAdapter(adapter);
    }



    /**
     * Posts the order for the given user. Only status "200" counts as success: it shows a toast,
     * posts a HomeItemUpdateEvent on the default EventBus and closes the screen. Any other status
     * shows the server's message.
     */
    public void issueOrder(int userId, Map<String,Object> params) {
        mModel.issueAboutGoodsOrder(userId,params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<BaseJson>(mErrorHandler) {
                    @Override
                    public void onNext(BaseJson baseJson) {
                        if (TextUtils.equals("200",baseJson.getStatus())){
                            UiUtils.makeText("发布成功");
                            EventBus.getDefault().post(new HomeItemUpdateEvent(true,true,null));
                           mRootView.killMyself();
                        }else {
                            UiUtils.makeText(baseJson.getMessage());
                        }
                    }
                });
    }

    /**
     * Replaces the contents rather than the list object, because the adapter holds a reference to
     * this same list.
     */
    public void notifacton(List<String> list) {
        photos.clear();

        photos.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Uploads the image parts with the current user's id and token. On success the returned data
     * string goes to the view through showMessage; otherwise loading is hidden and the server
     * message is shown.
     */
    public void upload(List<MultipartBody.Part> parts) {
        isLoadEnd = false;
        mModel.upload( TosUserInfo.getInstance().getId(),
                parts, TosUserInfo.getInstance().getToken()).subscribeOn(Schedulers.newThread()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(new ErrorHandleSubscriber<BaseJson<String>>(mErrorHandler) {
            @Override
            public void onNext(BaseJson<String> stringBaseJson) {
                isLoadEnd = true;
                if (stringBaseJson.isSuccess()){
                    mRootView.showMessage(stringBaseJson.getData());
                } else {
                    mRootView.hideLoading();
                    UiUtils.makeText(stringBaseJson.getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Every failure hides the loading view. A failure with exactly this message also
                // shows the network toast; other errors get the base handler's toast.
                mRootView.hideLoading();
                if (TextUtils.equals(e.getMessage(),"Failed to connect to /203.0.113.10:8090")){
                    UiUtils.makeText("网络异常，请检查网络");
                }
            }
        });
    }

    public void getGoodsDetail(int goodsId) {
        Map<String,Object> params = new HashMap<>();
        params.put("goodsId",goodsId);
        params.put("token",TosUserInfo.getInstance().getToken());

        // Maps the response to its data, which may be null. Null results are skipped in onNext, so
        // the view's init only receives a goods object.
        mModel.goodsDetail(TosUserInfo.getInstance().getId(),params).map(new Func1<BaseJson<TosGoods>, TosGoods>() {
            @Override
            public TosGoods call(BaseJson<TosGoods> listBaseJson) {
                return listBaseJson.getData() == null ? null : listBaseJson.getData();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ErrorHandleSubscriber<TosGoods>(mErrorHandler) {
                    @Override
                    public void onNext(TosGoods tosGoods) {
                        if (tosGoods != null){
                            mRootView.init(tosGoods);
                        }
                    }
                });
    }
}
