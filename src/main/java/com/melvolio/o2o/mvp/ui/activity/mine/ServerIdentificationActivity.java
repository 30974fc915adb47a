/*
 * Runs the partner verification screen: it shows the current review state and, when editing is
 * allowed, collects the form into one shared TosServerInfo object (info) that is submitted through
 * the presenter. Each input channel writes into info and then calls checkInfo, which turns the
 * submit button on or off. These channels are text watchers, pickers, popups, result-returning
 * pages started with request codes, and image uploads that come back through updateImage.
 * Submission is a chain: the submit button opens the agreement dialog, its confirm opens the
 * signature dialog, and that dialog's confirm stores the signature URL and sends info. Two direct
 * HTTP requests, told apart by their what codes, fetch the rejection reason and read ID card
 * fields from the uploaded front photo.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerServerIdentificationComponent;
import com.melvolio.o2o.di.module.mine.ServerIdentificationModule;
import com.melvolio.o2o.mvp.contract.mine.ServerIdentificationContract;
import com.melvolio.o2o.mvp.model.entity.SelectAddressBean;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosServerInfo;
import com.melvolio.o2o.mvp.model.entity.mine.TosUserAddress;
import com.melvolio.o2o.mvp.presenter.mine.ServerIdentificationPresenter;
import com.melvolio.o2o.mvp.ui.activity.WebViewActivity;
import com.melvolio.o2o.mvp.ui.dialog.CertificateAgreementDialog;
import com.melvolio.o2o.mvp.ui.dialog.ElectronicSignatureDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectAddressPopup;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.wildma.idcardcamera.camera.IDCardCamera;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.iwf.photopicker.PhotoPicker;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 合作商认证
 */
public class ServerIdentificationActivity extends WEActivity<ServerIdentificationPresenter> implements ServerIdentificationContract.View, HttpListener<BaseEntity>, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.ll_hint)
    LinearLayout llHint;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;
    @BindView(R.id.et_store_name)
    EditText tvStoreName;
    @BindView(R.id.tv_server_sex)
    TextView tvServerSex;
    @BindView(R.id.et_server_name)
    EditText etServerName;
    @BindView(R.id.et_identity_card)
    EditText etIdentityCard;
    @BindView(R.id.et_contact)
    EditText tvContactName;
    @BindView(R.id.et_contact_phone)
    EditText tvContactPhone;
    @BindView(R.id.tv_detail_address)
    TextView tv_detail_address;
    @BindView(R.id.et_license_number)
    EditText tvLicenseNumber;
    @BindView(R.id.iv_store)
    ImageView ivStore;
    @BindView(R.id.iv_license)
    ImageView ivLicense;
    @BindView(R.id.iv_identity_card)
    ImageView ivIdentityCard;
    @BindView(R.id.iv_identity_card2)
    ImageView ivIdentityCard2;
    @BindView(R.id.iv_identity_card_3)
    ImageView iv_identity_card_3;
    @BindView(R.id.tv_btn)
    View tvBtn;
    @BindView(R.id.iv_sever_head)
    ImageView ivSeverHead;

    @BindView(R.id.edit_page)
    ScrollView edit_page;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.tv_retry)
    TextView tv_retry;

    @BindView(R.id.fl_service)
    TagFlowLayout flService;
    @BindView(R.id.tv_seller_yes)
    TextView tv_seller_yes;
    @BindView(R.id.tv_seller_no)
    TextView tv_seller_no;
    @BindView(R.id.tv_seller_number)
    TextView tv_seller_number;
    @BindView(R.id.tv_server_range)
    TextView tv_server_range;
    @BindView(R.id.tv_store_address)
    TextView tv_store_address;
    /**
     * Labels shown in the service-scope tag flow; the last entry is always an empty string, which
     * the adapter renders as the tappable entry that opens the scope picker.
     */
    private List<String> skuName;
    private TagAdapter serviceTagAdapter;


    /**
     * Five image slots, filled in initData in a fixed order: 0 store, 1 licence, 2 ID front, 3 ID
     * back, 4 the third ID photo. The upload index passed to the presenter and returned to
     * updateImage is a position in this list, so the order must not change.
     */
    private List<ImageViewBean> ivList = new ArrayList<>();

    /**
     * Remembers which image slot (1 to 5) the user last tapped, so the shared photo/camera popup
     * in onClick knows whether to act for the ID front (3) or back (4).
     */
    private int mActionType;
    private EasyPopup mMediaPopup;
    private ImageLoader imageLoader;
    private Context mContext;
    /**
     * The form being built; every watcher, picker and activity result writes into it, and
     * checkInfo and the final submit both read it.
     */
    private TosServerInfo info;
    private SelectAddressPopup mAddressPopup;
    private OptionsPickerView<String> mNumberPicker;
    private List<String> mNumberList;
    private ElectronicSignatureDialog mSignatureDialog;
    private CertificateAgreementDialog mAgreementDialog;

    /**
     * Business address held inside info (attached in initData), so setting fields here also
     * changes info.getUserAddress().
     */
    private TosUserAddress address;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarImmerse(R.id.rl_action);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects this activity as the contract view, which provides the mPresenter that uploads
        // images and submits the form.
        DaggerServerIdentificationComponent.builder()
                .appComponent(appComponent)
                .serverIdentificationModule(new ServerIdentificationModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.server_identification_activity, null, false);
    }

    @Override
    protected void initData() {
        this.mContext = this;
        tvTitle.setText("合作商认证");
        //合作商状态
        if (TosUserInfo.getInstance().getServerStatus() == 1) {
            TosUtils.setCompoundDrawableTop(getApplicationContext(), tvStatus, R.mipmap.icon_auditing_success);
            tvStatus.setText("审核已成功");
            tvHint.setText("恭喜您成为认证合作商");
            llHint.setVisibility(View.VISIBLE);
            edit_page.setVisibility(View.GONE);
            ll_change.setVisibility(View.VISIBLE);
            ll_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Navigation.goCompleteAddressPage(mContext);
                }
            });
        } else if (TosUserInfo.getInstance().getServerStatus() == 2) {
            TosUtils.setCompoundDrawableTop(getApplicationContext(), tvStatus, R.mipmap.icon_auditing_wait);
            tvStatus.setText("已提交审核");
            tvHint.setText("平台将会2小时内反馈审核结果\n遇节假日顺延");
            llHint.setVisibility(View.VISIBLE);
            edit_page.setVisibility(View.GONE);
        } else if (TosUserInfo.getInstance().getServerStatus() == 8 || TosUserInfo.getInstance().getServerStatus() == 9) {
            // On failure the form stays hidden and the rejection reason is fetched;
            // parseServerStatusResult later replaces tvHint with it.
            TosUtils.setCompoundDrawableTop(getApplicationContext(), tvStatus, R.mipmap.icon_auditing_fail);
            tvStatus.setText("审核失败，请按提示修改后重新申请");

            //请求原因
            getServerStatusRequest();

            llHint.setVisibility(View.VISIBLE);
            edit_page.setVisibility(View.GONE);
            tv_retry.setVisibility(View.VISIBLE);
            // Retry only swaps the hint panel for the edit form; fields start blank rather than
            // pre-filled from the rejected submission.
            tv_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llHint.setVisibility(View.GONE);
                    edit_page.setVisibility(View.VISIBLE);
                }
            });
        } else {
            // Statuses other than 1, 2, 8 and 9 (for example 0) go straight to the editable form
            // with the status panels hidden.
            llHint.setVisibility(View.GONE);
            edit_page.setVisibility(View.VISIBLE);
            ll_change.setVisibility(View.GONE);
            tv_retry.setVisibility(View.GONE);
        }

        // info and address are created before updateView, the pickers and the watchers, because
        // all of them read or write these objects.
        info = new TosServerInfo();
        address = new TosUserAddress();
        info.setUserAddress(address);

        // Only statuses 0, 1 and 2 set the user-type badge; for 8, 9 or any other value it keeps
        // its layout default.
        if (TosUserInfo.getInstance().getServerStatus() == 0) {
            tvUserType.setText("未认证");
            tvUserType.setBackgroundResource(R.drawable.shape_small_common_btn_gray_bg);
        } else if (TosUserInfo.getInstance().getServerStatus() == 1) {
            tvUserType.setText("已认证");
            tvUserType.setBackgroundResource(R.drawable.shape_login_btn_red_bg);
        } else if (TosUserInfo.getInstance().getServerStatus() == 2) {
            tvUserType.setText("审核中");
            tvUserType.setBackgroundResource(R.drawable.shape_login_btn_red_bg);
        }

        // Loads the current avatar from its URL into the header image with the app's shared
        // Glide-based loader, which updateImage reuses.
        imageLoader = mWeApplication.getAppComponent().imageLoader();
        imageLoader.loadImage(getApplicationContext(), GlideImageConfig.builder()
                .url(TosUserInfo.getInstance().getAvator())
                .imageView(ivSeverHead)
                .build());
        // Shows the sex label from info's default value before the user picks one.
        updateView();
        initTagFlow();

        initTextWatcher();
        initNumberPicker();
        initAddressPopup();
        initSignatureDialog();
        initAgreementDialog();

        initMediaPopup();
        // The add order fixes the slot indexes used by onActivityResult and updateImage, e.g.
        // iv_identity_card_3 is index 4.
        ivList.add(new ImageViewBean(ivStore));
        ivList.add(new ImageViewBean(ivLicense));
        ivList.add(new ImageViewBean(ivIdentityCard));
        ivList.add(new ImageViewBean(ivIdentityCard2));
        ivList.add(new ImageViewBean(iv_identity_card_3));
        //提交按钮默认不可点击
        tvBtn.setClickable(false);

        // Seeds info with the user's nickname as real name and contact, and the account phone as
        // contact phone, even though the EditTexts are not filled with them; typing later
        // overwrites realName.
        info.setRealName(TosUserInfo.getInstance().getNickname());
        info.setIdNo("");
        info.setContact(TosUserInfo.getInstance().getNickname());
        info.setContactPhone(TosUserInfo.getInstance().getMphone());
        info.setLicenceNo("");
    }

    private void initMediaPopup() {
        // Bottom popup offering either picking from the gallery (tv_select) or shooting with the
        // ID card camera (tv_record); both clicks land in this activity's onClick.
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

    private void initAgreementDialog() {
        mAgreementDialog = new CertificateAgreementDialog(mContext,
                R.style.TranslucentTheme, R.layout.dialog_certificate_agreement);
        // The agreement dialog is the first step of submission; confirming it only opens the
        // signature dialog, and nothing is sent yet.
        mAgreementDialog.setOnDialogClickListener(new CertificateAgreementDialog.OnDialogClickListener() {
            @Override
            public void onCancelsClick() {
                Log.i("Logger", "mAgreementDialog.onCancelsClick: ");
            }

            @Override
            public void onConfirmClick() {
                Log.i("Logger", "mAgreementDialog.onConfirmClick: " );
                mSignatureDialog.show();
            }
        });
    }

    private void initSignatureDialog() {
        mSignatureDialog = new ElectronicSignatureDialog(mContext,
                R.style.TranslucentTheme, R.layout.dialog_electronic_signature);
        // Final submission step: the signature file URL is stored in info, the form is sent, then
        // both dialogs are closed so the agreement dialog shown underneath does not remain.
        mSignatureDialog.setOnDialogClickListener(new ElectronicSignatureDialog.OnDialogClickListener() {
            @Override
            public void onCancelsClick() {
                Log.i("Logger", "mSignatureDialog.onCancelsClick: ");
            }

            @Override
            public void onConfirmClick(String fileUrl) {
                Log.i("Logger", "mSignatureDialog.onConfirmClick.fileUrl: " + fileUrl);
                //提交合作商认证
                info.setElectronicSignature(fileUrl);
                checkTosServerInfo();
                mSignatureDialog.dismiss();
                mAgreementDialog.dismiss();
            }
        });
    }

    private void initAddressPopup() {
        mAddressPopup = new SelectAddressPopup(mContext, R.layout.popup_select_address_2);
        // Copies the chosen province, city and area codes and names into address and shows them
        // joined with commas. It does not call checkInfo, so the button state updates on the next
        // other change.
        mAddressPopup.setOnSelectAddressListener(new SelectAddressPopup.OnSelectAddressListener() {
            @Override
            public void onSelectAddress(SelectAddressBean bean) {
                Log.i("Logger", "mAddressPopup.onSelectAddress: " + bean.toString());
                address.setProvinceid(bean.getProvCode());
                address.setCityid(bean.getCityCode());
                address.setAreaid(bean.getAreaCode());
                address.setProvinceName(bean.getProvName());
                address.setCityName(bean.getCityName());
                address.setAreaName(bean.getAreaName());
                tv_store_address.setText(bean.getProvName() + "," + bean.getCityName() + "," + bean.getAreaName());
            }
        });
    }

    private void initNumberPicker() {
        mNumberList = new ArrayList<>(Arrays.asList(
                "1-5人",
                "5-10人",
                "10-30人",
                "30-100人",
                "100人以上"
        ));
        // Single-column picker for team size; options1 indexes mNumberList, so choosing the third
        // row stores its label in info and shows it.
        mNumberPicker = new OptionsPickerView.Builder(mContext, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                info.setPeopleScope(mNumberList.get(options1));
                tv_seller_number.setText(mNumberList.get(options1));
                checkInfo();
            }
        }).build();
        mNumberPicker.setPicker(mNumberList);
    }

    private void initTextWatcher() {
        // Each watcher copies the trimmed text into info after every change and re-evaluates the
        // submit button. Programmatic setText, such as after ID recognition, also fires them.
        tvStoreName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                info.setName(s.toString().trim());
                checkInfo();
            }
        });
        etServerName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                info.setRealName(s.toString().trim());
                checkInfo();
            }
        });
        etIdentityCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                info.setIdNo(s.toString().trim());
                checkInfo();
            }
        });

    }

    private void initTagFlow() {
        skuName = new ArrayList<>();
        skuName.add("");

        // Empty labels inflate the white item layout and real labels the blue one. A view that is
        // not a TextView gets a click handler that opens the scope picker (request 1004) with the
        // current ids and names, so existing choices arrive preselected.
        serviceTagAdapter = new TagAdapter<String>(skuName) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view;
                if (s.length() == 0) {
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_tv_white, flService, false);
                } else {
                    view = LayoutInflater.from(getApplication()).inflate(R.layout.item_tv_blue, flService, false);
                }
                if (view instanceof TextView) {
                    ((TextView) view).setText(s);
                }else{
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Navigation.goThreeClassifyPageForResult(ServerIdentificationActivity.this, 0,5, info.getBussinessScopeId(), info.getBussinessScope(), 1004);
                        }
                    });
                }
                return view;
            }
        };
        flService.setAdapter(serviceTagAdapter);
    }

    private void checkTosServerInfo() {
        // Shows a "submitting" toast and hands the whole info object to the presenter; on success
        // the presenter is expected to call killMyself.
        UiUtils.makeText("正在提交");
        mPresenter.updateServerInfo(info);
    }

    @OnClick({R.id.btn_back, R.id.tv_seller_yes, R.id.tv_seller_no, R.id.tv_seller_number, R.id.tv_server_range, R.id.tv_store_address, R.id.tv_detail_address, R.id.tv_clause, R.id.tv_btn, R.id.tv_server_sex, R.id.fl_store_img, R.id.fl_license_img, R.id.fl_identity_card, R.id.fl_identity_card2,
            R.id.fl_identity_card_3})
    public void onViewClicked(View view) {
        // Single handler for the form's tappable fields. Pages started for a result use request
        // codes 1001 (sex), 1003 (service region), 1004 (scope), 1005 to 1009 (photos) and 1010
        // (map location), all read back in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_btn:
                mAgreementDialog.show();
                break;
            case R.id.tv_seller_yes:
                info.setWithSale(1);
                resetTextView(tv_seller_yes);
                break;
            case R.id.tv_seller_no:
                info.setWithSale(0);
                resetTextView(tv_seller_no);
                break;
            case R.id.tv_seller_number:
                mNumberPicker.show();
                break;
            case R.id.tv_server_sex:
                Navigation.goEditGenderPage(this, 1001, info.getSex());
                break;
            case R.id.tv_server_range:
                //根据省+市
                String provinceid = info.getUserAddress().getProvinceid();
                String cityid = info.getUserAddress().getCityid();
                // The service region is chosen within the selected province and city, so both ids
                // must already be set by the address popup or the 1002 result; otherwise a toast
                // is shown and nothing opens.
                if(provinceid == null || provinceid.length() <= 0 || cityid == null || cityid.length() <= 0){
                    UiUtils.makeText("请先选择经营地址");
                    return;
                }
                // Passes the current region codes so the picker can show existing choices; the
                // boolean and the 3 are arguments of the picker page.
                Navigation.goChoiceAddressPage4Result(this,1003, 3, provinceid, cityid, true, info.getServerRegion());
                break;
            case R.id.tv_store_address:
                KeyboardUtils.hideSoftInput(this);
                mAddressPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_detail_address:
                // The map page is opened for the chosen city, so a city name is required first.
                if(address.getCityName() == null || address.getCityName().length() <= 0){
                    ToastUtils.showShortToast("请先选择经营地址");
                    return;
                }
                Navigation.goMapLocationPageForResult(ServerIdentificationActivity.this, 1010, address.getCityName());
                break;
            case R.id.tv_clause:
                Intent intent = new Intent(getApplicationContext(), WebViewActivity.class);
                intent.putExtra("title", "合作商服务条款和隐私政策");
                intent.putExtra("url", "https://interface.partner.example/tos-server/app_server_verify_term.html");
                startActivity(intent);
                break;
            case R.id.fl_store_img:
                // Store and licence photos go straight to the gallery picker; the ID front and
                // back go through the popup so the camera can be chosen too.
                mActionType = 1;
                showPhotoPicker(1005);
                break;
            case R.id.fl_license_img:
                mActionType = 2;
                showPhotoPicker(1006);
                break;
            case R.id.fl_identity_card:
                mActionType = 3;
                // Slot type 3 is kept in mActionType so the popup's later click knows to use
                // request 1007 or the front camera.
                mMediaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fl_identity_card2:
                mActionType = 4;
                mMediaPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.fl_identity_card_3:
                mActionType = 5;
                showPhotoPicker(1009);
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles the two popup buttons: gallery uses request 1007 or 1008 for slots 3 and 4, and
        // the camera opens front or back capture. Any other mActionType does nothing except
        // closing the popup.
        switch (v.getId()) {
            case R.id.tv_select:
                if (mActionType == 3) {
                    showPhotoPicker(1007);
                } else if (mActionType == 4) {
                    showPhotoPicker(1008);
                }
                mMediaPopup.dismiss();
                break;
            case R.id.tv_record:
                if (mActionType == 3) {
                    IDCardCamera idCardCamera = IDCardCamera.create(this);
                    idCardCamera.openCamera(IDCardCamera.TYPE_IDCARD_FRONT);
                } else if (mActionType == 4) {
                    IDCardCamera idCardCamera = IDCardCamera.create(this);
                    idCardCamera.openCamera(IDCardCamera.TYPE_IDCARD_BACK);
                }
                mMediaPopup.dismiss();
                break;
        }
    }

    private void resetTextView(TextView textView) {
        // Acts like a radio pair: both sale options are reset to the unselected icon, then the
        // tapped one gets the selected icon.
        TosUtils.setCompoundDrawableLeft(mContext, tv_seller_yes, R.mipmap.server_identification_no);
        TosUtils.setCompoundDrawableLeft(mContext, tv_seller_no, R.mipmap.server_identification_no);
        TosUtils.setCompoundDrawableLeft(mContext, textView, R.mipmap.server_identification_yes);
    }

    private void showPhotoPicker(int requestCode) {
        // Gallery picker limited to one still photo, with a camera tile and no preview; results
        // come back under the given request code.
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .setShowGif(false)
                .setPreviewEnabled(false)
                .start(this, requestCode);
    }

    @Override
    public void updateImage(int index, String url) {
        // Called after an upload finishes: index selects the ivList slot, the local file is shown
        // in its ImageView, and the returned remote url is stored in the matching info field.
        ImageViewBean imageViewBean = ivList.get(index);

        imageLoader.loadImage(getApplicationContext(), GlideImageConfig.builder()
                .url(imageViewBean.localPath)
                .imageView(imageViewBean.imageView)
                .build());

        // Index 2 is the ID front; besides storing the url it starts recognition, which may later
        // fill the name and ID number fields.
        if (index == 0) {
            info.setStoreImage(url);
        } else if (index == 1) {
            info.setLicenceImage(url);
        } else if (index == 2) {
            //身份证正面需要识别信息
            info.setIdImagePos(url);

            //获取身份证信息
            getCardInfoRequest(url);
        } else if (index == 3) {
            info.setIdImageNeg(url);
        } else if (index == 4) {
            info.setIdImageHold(url);
        }

        // Re-checks completeness after any slot changes, since the images are among the fields
        // info validates.
        checkInfo();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on the request code only; resultCode is not checked. Any exception, such as a
        // null data Intent, is printed and ignored, and checkInfo is then skipped.
        try {
            if (requestCode == 1001) {
                int sex = data.getIntExtra("sexCode", 3);
                info.setSex(sex);
                updateViewSex(sex);
            } else if (requestCode == 1002) {
                // Codes arrive as int extras and are stored as strings, with 0 when missing, so a
                // missing city becomes "0" rather than empty.
                address.setProvinceid(String.valueOf(data.getIntExtra("PROVINCE_CODE",0)));
                address.setCityid(String.valueOf(data.getIntExtra("CITY_CODE",0)));
                address.setAreaid(String.valueOf(data.getIntExtra("CODE", 0)));
                address.setProvinceName(data.getStringExtra("PROVINCE"));
                address.setCityName(data.getStringExtra("CITY"));
                address.setAreaName(data.getStringExtra("AREA"));
                tv_store_address.setText(data.getStringExtra("ADDRESS"));
            }else if(requestCode == 1003){
                // The region page returns comma-joined names for display and codes for the server.
                String names = data.getStringExtra("names");
                String codes = data.getStringExtra("codes");
                info.setServerRegion(codes);
                info.setServerRegionStr(names);
                tv_server_range.setText(names);
            }else if(requestCode == 1004){
                String ids = data.getStringExtra("ids");
                String names = data.getStringExtra("names");

                // Rebuilds the tag list from the comma-separated names and re-appends the empty
                // entry so the picker tag stays last. For example, "a,b" gives ["a","b",""].
                skuName.clear();
                skuName.addAll(Arrays.asList(names.split(",")));
                skuName.add("");
                serviceTagAdapter.notifyDataChanged();
                info.setBussinessScope(names);
                info.setBussinessScopeId(ids);
            } else if (requestCode == 1005) {
                // Photo results store the local path in the slot first, since updateImage reads
                // localPath to show the image after the upload returns.
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                ivList.get(0).localPath = selectedPhotos.get(0);
                mPresenter.uploadImg(0, selectedPhotos.get(0));
            } else if (requestCode == 1006) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                ivList.get(1).localPath = selectedPhotos.get(0);
                mPresenter.uploadImg(1, selectedPhotos.get(0));
            } else if (requestCode == 1007) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                ivList.get(2).localPath = selectedPhotos.get(0);
                mPresenter.uploadImg(2, selectedPhotos.get(0));
            } else if (requestCode == 1008) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                ivList.get(3).localPath = selectedPhotos.get(0);
                mPresenter.uploadImg(3, selectedPhotos.get(0));
            } else if (requestCode == 1009) {
                ArrayList<String> selectedPhotos = data.getStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS);
                ivList.get(4).localPath = selectedPhotos.get(0);
                mPresenter.uploadImg(4, selectedPhotos.get(0));
            }else if (requestCode == 1010) {
                address.setLatitude(data.getDoubleExtra("latitude", 0.0));
                address.setLongitude(data.getDoubleExtra("longitude", 0.0));
                address.setAddress(data.getStringExtra("address"));
                tv_detail_address.setText(address.getAddress());
            } else if(requestCode == 1){
                // Request codes 1 and 2 are handled as ID camera results for the front (slot 2)
                // and back (slot 3), in the same way as the gallery results.
                String imagePath = IDCardCamera.getImagePath(data);
                ivList.get(2).localPath = imagePath;
                mPresenter.uploadImg(2, imagePath);
            } else if(requestCode == 2) {
                String imagePath = IDCardCamera.getImagePath(data);
                ivList.get(3).localPath = imagePath;
                mPresenter.uploadImg(3, imagePath);
            }

            // Runs after every recognised result so the submit button reflects the new data.
            checkInfo();
        } catch (Exception e) {
            // Errors only go to the stack trace; the user sees no message.
            e.printStackTrace();
        }
    }

    private void updateViewSex(int sex) {
        // Maps sex codes 0 to 3 to their labels; any other value leaves the current text
        // unchanged.
        if (sex == 0) {
            tvServerSex.setText("未知");
        } else if (sex == 1) {
            tvServerSex.setText("男");
        } else if (sex == 2) {
            tvServerSex.setText("女");
        }else if (sex == 3) {
            tvServerSex.setText("保密");
        }
    }

    private void updateView() {
        updateViewSex(info.getSex());
    }

    /**
     * After a successful submit the cached status is set to 2 before finishing, so reopening this
     * page shows the submitted state without a network call.
     */
    @Override
    public void killMyself() {
        //标记为审核中并关闭页面
        TosUserInfo.getInstance().setServerStatus(2);
        finish();
    }

    /**
     * These view callbacks are left empty, so presenter calls to show loading or messages have no
     * visible effect here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void launchActivity(Intent intent) {

    }

    /**
     * Pairs one ImageView with the local path of its most recent pick; the path is set in
     * onActivityResult and read in updateImage.
     */
    public static class ImageViewBean {
        private String localPath;
        private ImageView imageView;

        public ImageViewBean(ImageView imageView) {
            this.imageView = imageView;
        }
    }

    /**
     * 获取合作商审核状态
     **/
    private void getServerStatusRequest(){
        // Request code 1 tells onSucceed to route this response to parseServerStatusResult; it is
        // not cancelable and not read from cache.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getServerStatusUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1, request, false, false);
    }

    private void parseServerStatusResult(BaseEntity entity) {
        // data is re-serialised to JSON text and parsed again to get a JSONObject whatever type
        // fastjson produced; the "remarks" value is shown as the rejection reason.
        JSONObject obj = JSON.parseObject(JSON.toJSONString(entity.data));
         if (obj != null) {
             String remarks = obj.getString("remarks");
             tvHint.setText("拒绝原因："+remarks);
         }
    }

    /**
     * 获取身份证信息
     **/
    private void getCardInfoRequest(String url){
        // Sends the uploaded front image URL as the imageUrl query parameter; request code 2
        // routes the reply to parseCardInfoResult.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getCardInfoUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("imageUrl", url);
        doHttpRequest(2, request, false, false);
    }

    private void parseCardInfoResult(BaseEntity entity) {
        // data here is a string with Java escapes, so it is unescaped before parsing. The nested
        // object carries its own code and a data.front_side section.
        JSONObject obj = JSON.parseObject(StringEscapeUtils.unescapeJava(entity.data.toString()));
        if (obj != null) {
            // Only a nested code of 200 counts as recognised; any other value tells the user to
            // enter the name and ID number by hand.
            if (200 == obj.getIntValue("code")) {
                JSONObject front_side = obj.getJSONObject("data").getJSONObject("front_side");
                if (front_side != null) {
                    // setText triggers the field watchers, so the recognised name and number also
                    // reach info and checkInfo; the cursor is then moved to the end of each field.
                    etServerName.setText(front_side.getString("name"));
                    etServerName.setSelection(etServerName.getText().length());
                    etIdentityCard.setText(front_side.getString("card_no"));
                    etIdentityCard.setSelection(etIdentityCard.getText().length());
                    ToastUtils.showShortToast("身份证识别成功");
                }
            } else {
                ToastUtils.showShortToast("身份证识别失败，请手动填写姓名和身份证号码");
            }
        }
    }

    /**
     * 执行网络请求
     */
    private void doHttpRequest(int what, Request<BaseEntity> request, boolean isCancelable, boolean isFromCache) {
        // Requests are queued only when the device reports a network connection; otherwise a toast
        // is shown and the request is dropped without retry.
        if (NetworkUtils.isConnected()) {
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, isCancelable, isFromCache, false);
        } else {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity obj) {
        // Both request kinds succeed only when the envelope status is the string "200"; otherwise
        // the server message is toasted.
        if (what == 1) {
            if ("200".equals(obj.status)) {
                parseServerStatusResult(obj);
            } else {
                ToastUtils.showShortToast(obj.message);
            }
        }else if (what == 2) {
            if ("200".equals(obj.status)) {
                parseCardInfoResult(obj);
            } else {
                ToastUtils.showShortToast(obj.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // Failures of either request are only logged; the user sees no message and the hint or
        // fields stay as they were.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    private void checkInfo(){
        // The submit button stays clickable and blue only while info reports itself complete
        // through checkTosServerInfo(false). It is greyed and ignores taps otherwise.
        boolean enable = info.checkTosServerInfo(false);
        if (enable){
            tvBtn.setBackgroundResource(R.drawable.shape_login_btn_blue_bg);
            tvBtn.setClickable(true);
        }else {
            tvBtn.setClickable(false);
            tvBtn.setBackgroundResource(R.drawable.shape_login_btn_bg);
        }
    }

}
