/*
 * Lets the user pick photos for an order in two groups, uploads each photo, and submits the
 * combined result for the order stored in the application under "tosGoodsOrder". Picked photos
 * arrive in onActivityResult, where each one is turned into a multipart part off the main thread
 * and handed to the presenter. Per-group text results come back through showMessage and
 * showImageMessage into two static lists. showLoading closes each group's wait dialog once its
 * list catches up with the picked count and enables finish; the "type" extra picks labels, the
 * enabling rule and the submit call.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ArtAdapter;
import com.melvolio.o2o.app.utils.ImageUtil;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.di.component.DaggerUploadSceneComponent;
import com.melvolio.o2o.di.module.UploadSceneModule;
import com.melvolio.o2o.mvp.contract.UploadSceneContract;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.presenter.UploadScenePresenter;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadSceneActivity extends WEActivity<UploadScenePresenter> implements UploadSceneContract.View {
    @BindView(R.id.btn_back)
    View btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.gv_picture_1)
    GridView gv_picture_1;
    @BindView(R.id.gv_picture_2)
    GridView gv_picture_2;
    @BindView(R.id.tv_finish)
    TextView tv_finish;
    @BindView(R.id.tv_picture_1)
    TextView tv_picture_1;
    @BindView(R.id.tv_picture_2)
    TextView tv_picture_2;
    /**
     * mType is the "type" extra (1 or 2, default 1); mImageSize_1 and mImageSize_2 count the
     * photos picked per group minus removals, which is the size each list must reach before its
     * wait dialog closes.
     */
    private int mType, mImageSize_1, mImageSize_2;
    private StringBuilder mImageBuilder;
    /**
     * Static so that the static showImageMessage can reach them; initData replaces them and
     * onDestroy empties them.
     */
    private static List<String> mImageList_1;
    private static List<String> mImageList_2;
    private String mImageString;
    private TosGoodsOrder tosGoodsOrder;
    private CommonWaitDialog mWaitDialog_1, mWaitDialog_2;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUploadSceneComponent.builder().appComponent(appComponent).uploadSceneModule(new UploadSceneModule(this)).build().inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_upload_scene, null, false);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        // Without the extra the screen behaves as type 1; any other value keeps the layout's
        // labels and never enables finish.
        mType = getIntent().getIntExtra("type", 1);
        if (mType == 1) {
            tvTitle.setText("现场照片");
            tv_picture_1.setText("请上传现场照片(必填)");
            tv_picture_2.setText("请上传产品照片(必填)");
        } else if (mType == 2) {
            tvTitle.setText("客户凭证");
            tv_picture_1.setText("请上传产品照片(必填)");
            tv_picture_2.setText("请上传客户凭证(选填)");
        }
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The string is rebuilt on every tap: first-list entries, then second-list
                // entries, each followed by a comma, with the final comma cut off, so lists [a]
                // and [b, c] give "a,b,c".
                mImageBuilder.delete(0, mImageBuilder.length());
                for (int i = 0; i < mImageList_1.size(); i++) {
                    mImageBuilder.append(mImageList_1.get(i)).append(",");
                }
                for (int j = 0; j < mImageList_2.size(); j++) {
                    mImageBuilder.append(mImageList_2.get(j)).append(",");
                }
                mImageString = mImageBuilder.deleteCharAt(mImageBuilder.length() - 1).toString();
                Log.i("Logger", "onClick.mImageString: " + mImageString);
                // Nothing is sent unless an order with a positive id was loaded in initData; type
                // 1 and type 2 pass the same string and id to different presenter methods.
                if (tosGoodsOrder != null && tosGoodsOrder.getId() > 0) {
                    if (mType == 1) {
                        mPresenter.updateOrderRepair(mImageString, tosGoodsOrder.getId());
                    } else if (mType == 2) {
                        mPresenter.uploadOrderRepairVoucherImage(mImageString, tosGoodsOrder.getId());
                    }
                }
            }
        });
        // Must follow setOnClickListener, which makes the view clickable again; finish starts
        // disabled and grey until showLoading or updateUploadList enables it.
        tv_finish.setClickable(false);
        tv_finish.setBackgroundResource(R.drawable.shape_common_gray_bg);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {
        // RESULT_OK is reported only when an order was loaded; otherwise the activity just closes.
        if (tosGoodsOrder != null) {
            Intent mIntent = new Intent();
            setResult(RESULT_OK, mIntent);
        }
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Results for the first group arrive here, and each message becomes one entry of the
        // submitted string.
        mImageList_1.add(message);
    }


    @Override
    protected void initData() {
        tosGoodsOrder = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        mImageBuilder = new StringBuilder();
        mImageList_1 = new ArrayList<>();
        mImageList_2 = new ArrayList<>();
        // The dialogs cannot be cancelled by the user, so each stays up until showLoading sees its
        // group's count reached.
        mWaitDialog_1 = new CommonWaitDialog(this, R.style.TranslucentTheme);
        mWaitDialog_2 = new CommonWaitDialog(this, R.style.TranslucentTheme);
        mWaitDialog_1.setCancelable(false);
        mWaitDialog_2.setCancelable(false);
        // Called last because the finish listener and later callbacks use the order, builder,
        // lists and dialogs created above.
        initTitleBar();
    }

    @Override
    public void setAdapter(ArtAdapter adapter) {
        gv_picture_1.setAdapter(adapter);
    }

    @Override
    public void setArtAdapter(ArtAdapter artAdapter) {
        gv_picture_2.setAdapter(artAdapter);
    }

    @Override
    public void showLoading() {
        Log.i("Logger", "showLoading.mImageList_1: " + mImageList_1.size());
        Log.i("Logger", "showLoading.mImageList_2: " + mImageList_2.size());
        // A dialog closes only when stored entries match the picked count: after picking 3 photos
        // for group 1, mImageSize_1 is 3 and the dialog stays open until the third entry is added.
        if (mImageSize_1 == mImageList_1.size() && mWaitDialog_1.isShowing()) {
            mWaitDialog_1.dismiss();
        }
        if (mImageSize_2 == mImageList_2.size() && mWaitDialog_2.isShowing()) {
            mWaitDialog_2.dismiss();
        }
        // Here the button is only ever enabled; greying it again on removal happens in
        // updateUploadList.
        if (mType == 1) {
            if (mImageList_1.size() > 0 && mImageList_2.size() > 0) {
                tv_finish.setClickable(true);
                tv_finish.setBackgroundResource(R.drawable.shape_common_blue_bg);
            }
        } else if (mType == 2) {
            if (mImageList_1.size() > 0) {
                tv_finish.setClickable(true);
                tv_finish.setBackgroundResource(R.drawable.shape_common_blue_bg);
            }
        }
    }

    @Override
    public void hideLoading() {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233 and 234 identify the two groups; other codes and cancelled picks are ignored.
        if (resultCode == RESULT_OK && (requestCode == 233 || requestCode == 234)) {
            if (data != null) {
                ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
                if (photos != null) {
                    if (requestCode == 233) {
                        mPresenter.updateItemData(photos);
                        // The expected count accumulates over picks, so picking 2 and then 3
                        // photos gives 5.
                        mImageSize_1 += photos.size();
                        mWaitDialog_1.show();
                    } else {
                        mPresenter.refreshItemData(photos);
                        mImageSize_2 += photos.size();
                        mWaitDialog_2.show();
                    }
                    // Each photo gets its own observable and therefore its own upload request.
                    for (int i = 0; i < photos.size(); i++) {
                        Observable.just(photos.get(i)).map(new Func1<String, List<MultipartBody.Part>>() {
                            @Override
                            public List<MultipartBody.Part> call(String photo) {
                                List<MultipartBody.Part> parts = new ArrayList<>();
                                // File preparation and building the part run on the io scheduler;
                                // the part is sent under the field name "imgFile" with the file's
                                // own name.
                                File file = ImageUtil.createUploadFile(photo);
                                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                                MultipartBody.Part body = MultipartBody.Part.createFormData("imgFile", file.getName(), requestFile);
                                parts.add(body);
                                return parts;
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<MultipartBody.Part>>() {
                            @Override
                            public void call(List<MultipartBody.Part> parts) {
                                // Runs on the main thread; requestCode is captured from the
                                // enclosing call and routes the part to the first or second
                                // group's upload.
                                if (requestCode == 233) {
                                    mPresenter.upload(parts);
                                } else {
                                    mPresenter.uploadImage(parts);
                                }
                            }
                        });
                    }
                }
            } else {
                // Shown only when RESULT_OK arrives with no data for one of the two codes.
                UiUtils.makeText("获取图片失败");
            }
        }
    }


    /**
     * Static entry point for second-group results, writing into the list created by the latest
     * initData.
     */
    public static void showImageMessage(String message) {
        mImageList_2.add(message);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The lists are static and outlive the instance, so their entries are dropped here when
        // the screen goes away.
        mImageList_1.clear();
        mImageList_2.clear();
    }

    @Override
    public void updateUploadList(Map<String, Object> map) {
        int removedIndex;

        // The map holds, under "mImageList_1" or "mImageList_2", the index of an entry to drop; a
        // missing key or -1 leaves that group unchanged.
        removedIndex = ((map.get("mImageList_1") == null) ? -1 : (int) map.get("mImageList_1"));
        if (removedIndex != -1) {
            // removedIndex is an int, so this removes by index, not by value.
            mImageList_1.remove(removedIndex);
            // Lowering the expected count keeps it equal to the list size, so showLoading can
            // still close the dialog after later uploads.
            mImageSize_1--;
        }
        removedIndex = ((map.get("mImageList_2") == null) ? -1 : (int) map.get("mImageList_2"));
        if (removedIndex != -1) {
            mImageList_2.remove(removedIndex);
            mImageSize_2--;
        }
        // Unlike showLoading, this check works both ways and greys the button again when a
        // required group becomes empty.
        if (mType == 1) {
            if (mImageList_1.size() > 0 && mImageList_2.size() > 0) {
                tv_finish.setClickable(true);
                tv_finish.setBackgroundResource(R.drawable.shape_common_blue_bg);
            } else {
                tv_finish.setClickable(false);
                tv_finish.setBackgroundResource(R.drawable.shape_common_gray_bg);
            }
        } else if (mType == 2) {
            if (mImageList_1.size() > 0) {
                tv_finish.setClickable(true);
                tv_finish.setBackgroundResource(R.drawable.shape_common_blue_bg);
            } else {
                tv_finish.setClickable(false);
                tv_finish.setBackgroundResource(R.drawable.shape_common_gray_bg);
            }
        }
    }
}
