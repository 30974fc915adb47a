/*
 * Collects a store's supplementary profile in one CompleteInfoBean and posts it to the server:
 * region, map position, service range, store and licence photos, ID card images, real name and ID
 * number. The bean arrives as the "completeBean" intent extra and prefills the form. The address
 * popup, the result pages handled in onActivityResult and the upload callback then update it in
 * place. Photos come from PictureSelector or the ID-card camera and are uploaded through the
 * UploadFileUtils singleton, and mActionType, the slot last tapped, decides which bean field gets
 * the returned URL. Uploading the ID front also starts a recognition request (what 1) that fills
 * name and number, and confirm validates the bean and sends the save request (what 2).
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.RegexUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.CompleteInfoBean;
import com.melvolio.o2o.mvp.model.entity.MapLocationBean;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectAddressPopup;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.wildma.idcardcamera.utils.FileUtils;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.util.List;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 完善资料界面
 */

public class CompleteInfoActivity extends BaseActivity {

    /**
     * Request codes for the map, service and gallery pages; photos from the ID-card camera instead
     * return under IDCardCamera's type constants, which onActivityResult switches on directly.
     */
    private static final int REQUEST_CODE_LOCATES = 1001; //地理位置
    private static final int REQUEST_CODE_SERVICE = 1002; //服务范围
    private static final int REQUEST_CODE_FACADES = 1003; //店门照片
    private static final int REQUEST_CODE_LICENSE = 1004; //营业执照
    private static final int REQUEST_CODE_OBVERSE = 1005; //身份证正面
    private static final int REQUEST_CODE_REVERSE = 1006; //身份证反面

    private Context mContext;
    private CommonWaitDialog mWaitDialog;
    private PictureSelector mPictureSelector;
    private EasyPopup mMediaPopup;
    private SelectAddressPopup mAddressPopup;
    /**
     * Shared form state: filled from the intent, changed by every picker and upload callback, and
     * sent whole on confirm; it must be non-null by the time initCompleteData runs.
     */
    private CompleteInfoBean mCompleteBean;

    /**
     * Set on each photo tap before any picker opens and read when an upload succeeds, so the
     * returned URL lands in the field of whichever slot was tapped last.
     */
    private int mActionType; //现场操作类型(1.店门照片；2.营业执照；3.身份证正面；4.身份证反面)

    @BindView(R.id.tv_address)
    TextView tv_address;            //店铺地址
    @BindView(R.id.tv_locates)
    TextView tv_locates;            //地址定位
    @BindView(R.id.tv_service)
    TextView tv_service;            //服务范围
    @BindView(R.id.iv_facades)
    ImageView iv_facades;           //店铺门面照片
    @BindView(R.id.iv_license)
    ImageView iv_license;           //营业执照
    @BindView(R.id.iv_obverse)
    ImageView iv_obverse;           //身份证正面
    @BindView(R.id.iv_reverse)
    ImageView iv_reverse;           //身份证反面
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;            //确定
    @BindView(R.id.et_persons)
    EditText et_persons;            //真实姓名
    @BindView(R.id.et_numbers)
    EditText et_numbers;            //身份证号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView binds the views before initData fills them, and listeners are attached last,
        // once the bean is in place for their callbacks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complete_info);
        initView();
        initData();
        initListener();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        CommonTitleLayout titleLayout = new CommonTitleLayout(this);
        // The left image reports clicks to this activity, where onClick treats iv_left as back and
        // finishes.
        titleLayout.setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setTitleText("完善资料");
        initMediaPopup();
        initWaitDialog();
    }

    /**
     * Bottom sheet used only for the two ID card slots, offering the gallery (tv_select) or a live
     * capture (tv_record); both buttons go to onClick, which reads mActionType to know which side
     * is meant.
     */
    private void initMediaPopup() {
        mMediaPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindowAnimation)
                .setContentView(mContext, R.layout.popup_complete_info)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();
        mMediaPopup.findViewById(R.id.tv_select).setOnClickListener(this);
        mMediaPopup.findViewById(R.id.tv_record).setOnClickListener(this);
    }

    /**
     * Shown at the start of each upload and dismissed on the UI thread by either upload callback;
     * it cannot be cancelled, so the user waits for one of them.
     */
    private void initWaitDialog() {
        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        mWaitDialog.setCancelable(false);
    }

    /**
     * Without the "completeBean" extra mCompleteBean stays null and initCompleteData dereferences
     * it at once, so callers are expected to pass it.
     */
    private void initData() {
        if (getIntent() != null) {
            mCompleteBean = (CompleteInfoBean) getIntent().getSerializableExtra("completeBean");
        }
        initCompleteData(mCompleteBean);
        mPictureSelector = PictureSelector.create(this);
    }

    /**
     * Copies each non-empty bean field into its view, leaving the layout's defaults for null or
     * empty ones. Image fields hold URLs loaded with Glide, and text fields get their cursor moved
     * to the end.
     */
    private void initCompleteData(CompleteInfoBean completeBean) {
        if (completeBean.getFullPathName() != null && completeBean.getFullPathName().length() > 0) {
            tv_address.setText(completeBean.getFullPathName());
        }
        if (completeBean.getAddress() != null && completeBean.getAddress().length() > 0) {
            tv_locates.setText(completeBean.getAddress());
        }
        if (completeBean.getServiceTypeStr() != null && completeBean.getServiceTypeStr().length() > 0) {
            tv_service.setText(completeBean.getServiceTypeStr());
        }
        if (completeBean.getStoreImage() != null && completeBean.getStoreImage().length() > 0) {
            Glide.with(mContext)
                    .load(completeBean.getStoreImage())
                    .asBitmap()
                    .into(iv_facades);
        }
        if (completeBean.getLicenceImage() != null && completeBean.getLicenceImage().length() > 0) {
            Glide.with(mContext)
                    .load(completeBean.getLicenceImage())
                    .asBitmap()
                    .into(iv_license);
        }
        if (completeBean.getIdImagePos() != null && completeBean.getIdImagePos().length() > 0) {
            Glide.with(mContext)
                    .load(completeBean.getIdImagePos())
                    .asBitmap()
                    .into(iv_obverse);
        }
        if (completeBean.getIdImageNeg() != null && completeBean.getIdImageNeg().length() > 0) {
            Glide.with(mContext)
                    .load(completeBean.getIdImageNeg())
                    .asBitmap()
                    .into(iv_reverse);
        }
        if (completeBean.getRealName() != null && completeBean.getRealName().length() > 0) {
            et_persons.setText(completeBean.getRealName());
            et_persons.setSelection(et_persons.getText().length());
        }
        if (completeBean.getIdNo() != null && completeBean.getIdNo().length() > 0) {
            et_numbers.setText(completeBean.getIdNo());
            et_numbers.setSelection(et_numbers.getText().length());
        }
    }

    private void initListener() {
        tv_address.setOnClickListener(this);
        tv_locates.setOnClickListener(this);
        tv_service.setOnClickListener(this);
        iv_facades.setOnClickListener(this);
        iv_license.setOnClickListener(this);
        iv_obverse.setOnClickListener(this);
        iv_reverse.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
        //地址选择器
        mAddressPopup = new SelectAddressPopup(mContext, R.layout.popup_select_address_2);
        // Stores both codes and names for province, city and area; the city name later gates the
        // map-location button, and the codes are what the save request sends.
        mAddressPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean addressBean) {
                Log.d("Logger", "mAddressPopup.onSelectAddress: " + addressBean.toString());
                mCompleteBean.setProvinceCode(addressBean.getProvCode());
                mCompleteBean.setProvinceName(addressBean.getProvName());
                mCompleteBean.setCityCode(addressBean.getCityCode());
                mCompleteBean.setCityName(addressBean.getCityName());
                mCompleteBean.setAreaCode(addressBean.getAreaCode());
                mCompleteBean.setAreaName(addressBean.getAreaName());
                // The selection's toString becomes both the shown text and the submitted full path
                // name.
                mCompleteBean.setFullPathName(addressBean.toString());
                tv_address.setText(mCompleteBean.getFullPathName());
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left: //返回
                finish();
                break;
            case R.id.tv_address: //地址选择
                mAddressPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_locates: //定位
                // The map page is given the city name, so it opens only once the address popup or
                // the incoming bean has supplied one.
                if (mCompleteBean.getCityName() != null && mCompleteBean.getCityName().length() > 0) {
                    Navigation.goMapLocationPageForResult(this, REQUEST_CODE_LOCATES, mCompleteBean.getCityName());
                } else {
                    ToastUtils.showShortToast("请先选择店铺地址");
                }
                break;
            case R.id.tv_service: //服务范围
                // Passes the current ids and names along; the choice comes back in
                // onActivityResult as "ids" and "names" extras.
                Navigation.goThreeClassifyPageForResult(this, 0, 5,
                        mCompleteBean.getServiceType(), mCompleteBean.getServiceTypeStr(), REQUEST_CODE_SERVICE);
                break;
            case R.id.iv_facades: //选择照片-门面
                // Store and licence photos go straight to a single-image gallery that also offers
                // the camera and compresses the pick; the ID sides open mMediaPopup first.
                mActionType = 1;
                mPictureSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(REQUEST_CODE_FACADES);
                break;
            case R.id.iv_license: //选择照片-营业执照
                mActionType = 2;
                mPictureSelector.openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .selectionMode(PictureConfig.SINGLE)
                        .isCamera(true)
                        .isGif(false)
                        .previewImage(true)
                        .compress(true)
                        .forResult(REQUEST_CODE_LICENSE);
                break;
            case R.id.iv_obverse: //选择照片-身份证正面
                mActionType = 3;
                mMediaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_reverse: //选择照片-身份证反面
                mActionType = 4;
                mMediaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            // With mActionType other than 3 or 4 nothing opens, and the popup is only dismissed.
            case R.id.tv_select: //从手机相册选择
                if (mActionType == 3) {
                    mPictureSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(REQUEST_CODE_OBVERSE);
                } else if (mActionType == 4) {
                    mPictureSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(1)
                            .selectionMode(PictureConfig.SINGLE)
                            .isCamera(true)
                            .isGif(false)
                            .previewImage(true)
                            .compress(true)
                            .forResult(REQUEST_CODE_REVERSE);
                }
                mMediaPopup.dismiss();
                break;
            case R.id.tv_record: //现拍照片
                if (mActionType == 3) {
                    // The capture returns with IDCardCamera.RESULT_CODE and the side as request
                    // code, handled in the second branch of onActivityResult.
                    IDCardCamera.create(CompleteInfoActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                } else if (mActionType == 4) {
                    IDCardCamera.create(CompleteInfoActivity.this).openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                }
                mMediaPopup.dismiss();
                break;
            case R.id.tv_confirm: //确定
                // The text fields are copied into the bean before checking, so typed or recognised
                // values always go with the request. Checks then run in form order and stop at the
                // first missing item with a toast; the licence image is not among them.
                mCompleteBean.setRealName(et_persons.getText().toString().trim());
                mCompleteBean.setIdNo(et_numbers.getText().toString().trim());
                if (mCompleteBean.getFullPathName() == null || mCompleteBean.getFullPathName().length() == 0) {
                    ToastUtils.showShortToast("请选择店铺地址");
                    return;
                }
                if (mCompleteBean.getAddress() == null || mCompleteBean.getAddress().length() == 0) {
                    ToastUtils.showShortToast("请选择详细地址");
                    return;
                }
                if (mCompleteBean.getServiceType() == null || mCompleteBean.getServiceType().length() == 0) {
                    ToastUtils.showShortToast("请选择服务范围");
                    return;
                }
                if (mCompleteBean.getStoreImage() == null || mCompleteBean.getStoreImage().length() == 0) {
                    ToastUtils.showShortToast("请上传门店照片");
                    return;
                }
                if (mCompleteBean.getIdImagePos() == null || mCompleteBean.getIdImagePos().length() == 0) {
                    ToastUtils.showShortToast("请上传身份证正面照");
                    return;
                }
                if (mCompleteBean.getIdImageNeg() == null || mCompleteBean.getIdImageNeg().length() == 0) {
                    ToastUtils.showShortToast("请上传身份证反面照");
                    return;
                }
                if (mCompleteBean.getRealName() == null || mCompleteBean.getRealName().length() == 0) {
                    ToastUtils.showShortToast("请填写姓名");
                    return;
                }
                if (mCompleteBean.getIdNo() == null || mCompleteBean.getIdNo().length() == 0) {
                    ToastUtils.showShortToast("请填写身份证号码");
                    return;
                } else {
                    // A present number must also pass RegexUtils' 18-character ID card check, so
                    // for example a 15-digit number is rejected here.
                    if (!RegexUtils.isIDCard18(mCompleteBean.getIdNo())) {
                        ToastUtils.showShortToast("请填写正确的身份证号码");
                        return;
                    }
                }
                //保存补充信息接口
                postUserSaveSupplementRequest(mCompleteBean);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK from the pages and pickers is handled in this branch; a cancelled pick
        // changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_LOCATES: //地图定位
                    // The map page's OK result carries a MapLocationBean; its coordinates and
                    // address overwrite the bean's, and only the address is shown.
                    MapLocationBean mapLocationBean = (MapLocationBean) data.getSerializableExtra("mapLocationBean");
                    mCompleteBean.setLatitude(mapLocationBean.getLatitude());
                    mCompleteBean.setLongitude(mapLocationBean.getLongitude());
                    mCompleteBean.setAddress(mapLocationBean.getAddress());
                    tv_locates.setText(mCompleteBean.getAddress());
                    break;
                case REQUEST_CODE_SERVICE: //服务范围
                    String ids = data.getStringExtra("ids");
                    String names = data.getStringExtra("names");
                    mCompleteBean.setServiceType(ids);
                    mCompleteBean.setServiceTypeStr(names);
                    tv_service.setText(mCompleteBean.getServiceTypeStr());
                    break;
                case REQUEST_CODE_FACADES: //店门照片
                    // Single selection makes index 0 the only pick, and compress(true) is what
                    // fills its compressed path. The image is previewed locally at once, before
                    // the server URL arrives.
                    List<LocalMedia> selectListFacades = PictureSelector.obtainMultipleResult(data);
                    if (selectListFacades != null && selectListFacades.size() > 0) {
                        String path = selectListFacades.get(0).getCompressPath();
                        //上传照片接口
                        postUploadFilesRequest(path, 0);
                        Glide.with(mContext).load(path).asBitmap().into(iv_facades);
                    }
                    break;
                case REQUEST_CODE_LICENSE: //营业执照
                    List<LocalMedia> selectListLicense = PictureSelector.obtainMultipleResult(data);
                    if (selectListLicense != null && selectListLicense.size() > 0) {
                        String path = selectListLicense.get(0).getCompressPath();
                        //上传照片接口
                        postUploadFilesRequest(path, 0);
                        Glide.with(mContext).load(path).asBitmap().into(iv_license);
                    }
                    break;
                case REQUEST_CODE_OBVERSE: //身份证正面
                    List<LocalMedia> selectListObverse = PictureSelector.obtainMultipleResult(data);
                    if (selectListObverse != null && selectListObverse.size() > 0) {
                        String path = selectListObverse.get(0).getCompressPath();
                        //上传照片接口
                        postUploadFilesRequest(path, 0);
                        Glide.with(mContext).load(path).asBitmap().into(iv_obverse);
                    }
                    break;
                case REQUEST_CODE_REVERSE: //身份证反面
                    List<LocalMedia> selectListReverse = PictureSelector.obtainMultipleResult(data);
                    if (selectListReverse != null && selectListReverse.size() > 0) {
                        String path = selectListReverse.get(0).getCompressPath();
                        //上传照片接口
                        postUploadFilesRequest(path, 0);
                        Glide.with(mContext).load(path).asBitmap().into(iv_reverse);
                    }
                    break;
                default:
                    break;
            }
        } else if (resultCode == IDCardCamera.RESULT_CODE) {
            switch (requestCode) {
                case IDCardCamera.TYPE_IDCARD_FRONT: //身份证正面
                    String obversePath = IDCardCamera.getImagePath(data);
                    // An empty path means no photo was produced, so nothing is uploaded or
                    // previewed.
                    if (obversePath.length() > 0) {
                        //上传照片接口
                        postUploadFilesRequest(obversePath, 0);
                        Glide.with(mContext).load(obversePath).asBitmap().into(iv_obverse);
                    }
                    break;
                case IDCardCamera.TYPE_IDCARD_BACK: //身份证反面
                    String reversePath = IDCardCamera.getImagePath(data);
                    if (reversePath.length() > 0) {
                        //上传照片接口
                        postUploadFilesRequest(reversePath, 0);
                        Glide.with(mContext).load(reversePath).asBitmap().into(iv_reverse);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows the wait dialog, starts the upload on the shared UploadFileUtils instance, then
     * installs a fresh listener, replacing whatever listener an earlier call set.
     */
    private void postUploadFilesRequest(String path, final int position) {
        mWaitDialog.show();
        UploadFileUtils.getInstance().uploadFileRequest(path, position);
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onUploadProgress(long bytesRead, long contentLength) {

            }

            @Override
            public void onUploadSuccess(final String fileUrl, int position) {
                // Only the dialog and toast are posted to the UI thread; the bean update and any
                // recognition request below run on the thread that delivered the callback.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaitDialog.dismiss();
                        ToastUtils.showShortToast("上传成功");
                    }
                });
                switch (mActionType) {
                    case 1: //门面照片
                        mCompleteBean.setStoreImage(fileUrl);
                        break;
                    case 2: //营业执照
                        mCompleteBean.setLicenceImage(fileUrl);
                        break;
                    case 3: //身份证正面
                        mCompleteBean.setIdImagePos(fileUrl);
                        // Only the front side is sent for recognition, using the URL just
                        // uploaded.
                        getCardInfoRequest(fileUrl);
                        break;
                    case 4: //身份证反面
                        mCompleteBean.setIdImageNeg(fileUrl);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onUploadFailure() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWaitDialog.dismiss();
                        ToastUtils.showShortToast("上传失败");
                    }
                });
            }
        });
    }

    /**
     * Asks the server to read the ID card at imageUrl; the reply reaches onSucceed with what == 1.
     */
    private void getCardInfoRequest(String imageUrl) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCardInfoUrl(),
                RequestMethod.GET, BaseEntity.class);
        request.add("imageUrl", imageUrl);
        doHttpRequest(1, request, false, false);
    }

    private void parseCardInfoResult(BaseEntity entity) {
        // entity.data holds JSON text with Java escapes, so it is unescaped before fastjson parses
        // it. The result is expected to hold a code plus data.front_side with "name" and
        // "card_no".
        JSONObject sourceObject = JSON.parseObject(StringEscapeUtils.unescapeJava(entity.data.toString()));
        if (sourceObject != null) {
            int code = sourceObject.getIntValue("code");
            // The inner code, not entity.status, decides recognition success; a 200 without
            // front_side changes nothing and shows no toast.
            if (200 == code) {
                JSONObject dataObject = sourceObject.getJSONObject("data");
                JSONObject frontObject = dataObject.getJSONObject("front_side");
                if (frontObject != null) {
                    et_persons.setText(frontObject.getString("name"));
                    et_persons.setSelection(et_persons.getText().length());
                    et_numbers.setText(frontObject.getString("card_no"));
                    et_numbers.setSelection(et_numbers.getText().length());
                    ToastUtils.showShortToast("身份证识别成功");
                }
            } else {
                ToastUtils.showShortToast("身份证识别失败，请手动填写姓名和身份证号码");
            }
        }
    }

    /**
     * Sends every bean field except the province, city and area names; the licence image is added
     * whether or not one was uploaded.
     */
    private void postUserSaveSupplementRequest(CompleteInfoBean requestBean) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUserSaveSupplementUrl(),
                RequestMethod.POST, BaseEntity.class);
        request.add("provinceCode", requestBean.getProvinceCode());
        request.add("cityCode", requestBean.getCityCode());
        request.add("areaCode", requestBean.getAreaCode());
        request.add("fullPathName", requestBean.getFullPathName());
        request.add("latitude", requestBean.getLatitude());
        request.add("longitude", requestBean.getLongitude());
        request.add("address", requestBean.getAddress());
        request.add("serviceType", requestBean.getServiceType());
        request.add("serviceTypeStr", requestBean.getServiceTypeStr());
        request.add("storeImage", requestBean.getStoreImage());
        request.add("licenceImage", requestBean.getLicenceImage());
        request.add("idImagePos", requestBean.getIdImagePos());
        request.add("idImageNeg", requestBean.getIdImageNeg());
        request.add("realName", requestBean.getRealName());
        request.add("idNo", requestBean.getIdNo());
        // Sent as request 2, so onSucceed routes the reply to parseUserSaveSupplementResult.
        doHttpRequest(2, request, false, true);
    }

    /**
     * Reached only when request 2 returns status "200"; the screen closes right after the toast.
     */
    private void parseUserSaveSupplementResult() {
        ToastUtils.showShortToast("保存成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what == 1) {
            if ("200".equals(entity.status)) {
                parseCardInfoResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 2) {
            if ("200".equals(entity.status)) {
                parseUserSaveSupplementResult();
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The upload helper is a singleton that outlives this screen, so its listener is cleared
        // to stop callbacks into a destroyed activity; the camera library's FileUtils then clears
        // its cache.
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        FileUtils.clearCache(this);
    }
}
