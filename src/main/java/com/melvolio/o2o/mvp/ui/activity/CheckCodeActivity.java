/*
 * Runs the screen where a user enters a 4-character verification code for an order, optionally
 * attaches photos of sent-back parts and of acceptance proof along with a courier and tracking
 * number, and submits it all. The order is read from the application's object store in initData,
 * and its flags decide which sections appear. Picked photos go from onActivityResult into two grid
 * lists and are uploaded through UploadFileUtils. Each uploaded result is kept in a SparseArray
 * under a running index, and on save these arrays are joined and posted with the code. Network
 * replies reach onSucceed and onFailed and are routed by the REQUEST_ constants; a successful save
 * opens a completion dialog that leads either to an evaluation popup or to closing the screen.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.KeyboardUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.SpannableStringUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.ForumPublishAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.StringUtil;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.app.utils.UploadFileUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.TosGoodsOrder;
import com.melvolio.o2o.mvp.ui.dialog.CheckCodeDialog;
import com.melvolio.o2o.mvp.ui.dialog.CommonWaitDialog;
import com.melvolio.o2o.mvp.ui.dialog.EncryptCallDialog;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.popwindow.OrderEvaluatePopup;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.tuo.customview.VerificationCodeView;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class CheckCodeActivity extends BaseActivity {

    private Context mContext;
    private CommonWaitDialog mWaitDialog;
    private TosPopupDialog mCallDialog, mRetryDialog;
    private EncryptCallDialog mCalledDialog;
    private CheckCodeDialog mCheckDialog;
    private OrderRemindDialog mRemindDialog;
    private OrderEvaluatePopup mEvaluatePopup;
    private ForumPublishAdapter mPartsAdapter, mProofAdapter;
    /**
     * Placeholder items with an empty path. Each grid shows one as its last cell, the "add" tile,
     * while fewer than 9 real photos are present.
     */
    private LocalMedia mPartsView, mProofView;
    /**
     * The two *List fields feed the adapters and may end with the placeholder. The two *Preview
     * fields hold only real photos, in the same order, so a grid position maps to the same preview
     * index.
     */
    private List<LocalMedia> mPartsList, mPartsPreview, mProofList, mProofPreview;
    private PictureSelector mPartsSelector, mProofSelector;   //获取照片的对象
    /**
     * Map an upload index to the string returned by the upload for that photo. A key is present
     * only after its upload succeeds and is removed when the photo is deleted.
     */
    private SparseArray<String> mPartsArray, mProofArray;
    /**
     * mClickType is 1 for the parts grid and 2 for the proof grid, set on each item click.
     * mPartsIndex and mProofIndex are the next upload keys and only ever grow. mUploadCount counts
     * uploads still waiting for a callback.
     */
    private int mClickType, mPartsIndex, mProofIndex, mUploadCount;
    private TosGoodsOrder mTosGoodsOrder;
    /**
     * mCodeString starts empty and is filled only when the code view reports a complete input, so
     * saving before that fails the length check.
     */
    private String mCodeString = "", mPartsString, mProofString, mNoticeString;
    /**
     * Stays 0 until a courier is picked from the popup or matched from a scanned number.
     */
    private int mFedexId;
    private String mFedexSn = "";
    /**
     * Upper limit of photos per grid. It decides both when the placeholder is dropped and how many
     * more photos the gallery may return.
     */
    private int mPartsSize = 9, mProofSize = 9;
    /**
     * Tracks whether the notice is currently being spoken, so tv_voices knows whether to stop or
     * restart the speech and which icon to show.
     */
    private boolean isVoicePlay;

    TextView tv_hint;
    VerificationCodeView cv_code;
    TextView tv_code;
    LinearLayout ll_parts;
    TextView tv_parts;
    RecyclerView rv_parts;
    LinearLayout ll_proof;
    TextView tv_proof;
    RecyclerView rv_proof;
    TextView tv_scans;
    LinearLayout ll_fedex;
    TextView tv_fedex;
    EditText et_fedex;
    TextView tv_save;
    LinearLayout ll_notice;
    TextView tv_voices;
    TextView tv_notice;

    private List<ComplaintSecondBean> mFedexList;
    private SelectRepairPopup mFedexPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView binds views and sets mContext, initData builds the adapters from
        // those views, and initListener attaches listeners to those adapters. Swapping the steps
        // would dereference null fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_code);
        initView();
        initData();
        initListener();
    }

    private void initPartsData() {
        // The grid starts with only the placeholder, so the first cell the user sees is the add
        // tile.
        mPartsView = new LocalMedia();
        mPartsView.setPath("");
        mPartsList = new ArrayList<>();
        mPartsList.add(mPartsView);
        mPartsAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mPartsList);
        mPartsAdapter.notifyDataSetChanged();
        rv_parts.setAdapter(mPartsAdapter);
        // Three columns with 5dp spacing. The same values go to the GridLayoutManager below so the
        // spacing lines up with the columns.
        rv_parts.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5f), false, false));
        rv_parts.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_parts.setNestedScrollingEnabled(false);
        rv_parts.setHasFixedSize(true);
        mPartsArray = new SparseArray<>();
        mPartsPreview = new ArrayList<>();
        // The selector is bound to this activity, so gallery results come back through
        // onActivityResult with the request code passed to forResult.
        mPartsSelector = PictureSelector.create(CheckCodeActivity.this);
    }

    private void initProofData() {
        mProofView = new LocalMedia();
        mProofView.setPath("");
        mProofList = new ArrayList<>();
        mProofList.add(mProofView);
        mProofAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mProofList);
        mProofAdapter.notifyDataSetChanged();
        rv_proof.setAdapter(mProofAdapter);
        rv_proof.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5f), false, false));
        rv_proof.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_proof.setNestedScrollingEnabled(false);
        rv_proof.setHasFixedSize(true);
        mProofArray = new SparseArray<>();
        mProofPreview = new ArrayList<>();
        mProofSelector = PictureSelector.create(CheckCodeActivity.this);
    }

    private void initFedexData() {
        mFedexList = new ArrayList<>();
        // The courier list is loaded once here and later read by regexFedexString to match a
        // scanned tracking number against courier codes.
        getExpressListRequest();
    }

    private void initListener() {
        tv_hint.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        cv_code.setOnClickListener(this);
        tv_parts.setOnClickListener(this);
        tv_proof.setOnClickListener(this);
        tv_scans.setOnClickListener(this);
        tv_fedex.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        tv_voices.setOnClickListener(this);
        tv_notice.setOnClickListener(this);

        cv_code.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Saved only on complete input, and deleteContent leaves it unchanged. A code that
                // was completed and then partly erased is still held here until a new complete
                // input replaces it.
                mCodeString = cv_code.getInputContent();
            }

            @Override
            public void deleteContent() {
            }
        });

        et_fedex.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the tracking number in sync with typing. A scan result overwrites it and
                // is also written back into et_fedex.
                mFedexSn = s.toString().trim();
            }
        });

        mPartsAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int p) {
                Log.i("Logger", "mPartsAdapter.onDeleteClick: " + p);
                // Drops the uploaded string under this photo's upload index, so
                // setCheckCodeInfoString no longer sends it. The placeholder at the end is never
                // deleted, so p always points at a real photo, and since real photos precede it, p
                // is also a valid preview index.
                mPartsArray.remove(mPartsList.get(p).getNum());
                mPartsList.remove(mPartsList.get(p));
                mPartsPreview.remove(mPartsPreview.get(p));
                // Moves the placeholder back to the end. With 9 photos there was none; after
                // deleting one the list holds 8, which is not 9, so the placeholder is added
                // again.
                mPartsList.remove(mPartsView);
                if (mPartsList.size() != mPartsSize) {
                    mPartsList.add(mPartsView);
                }
                mPartsAdapter.notifyDataSetChanged();
            }
        });

        mProofAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int p) {
                Log.i("Logger", "mProofAdapter.onDeleteClick: " + p);
                mProofArray.remove(mProofList.get(p).getNum());
                mProofList.remove(mProofList.get(p));
                mProofPreview.remove(mProofPreview.get(p));
                mProofList.remove(mProofView);
                if (mProofList.size() != mProofSize) {
                    mProofList.add(mProofView);
                }
                mProofAdapter.notifyDataSetChanged();
            }
        });

        mPartsAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mPartsAdapter.onItemClick: " + position);
                // Remembers which grid started the pick. postUploadFilesRequest copies this value
                // when an upload begins, so the returned string goes into the matching
                // SparseArray.
                mClickType = 1;
                // Only the placeholder has an empty path, so this branch is the add tile and any
                // other cell opens a preview.
                if ("".equals(mPartsList.get(position).getPath())) {
                    //加号点击事件
                    mPartsSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mPartsSize - mPartsList.size() + 1)   //最大图片选择数量 int
                            .selectionMode(PictureConfig.MULTIPLE) // 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                            .isCamera(true)         //相册内是否显示拍照按钮 true or false
                            .isGif(false)           //是否显示gif图片 true or false
                            .previewImage(true)    //是否可预览图片 true or false
                            .compress(true)
                            .forResult(1);
                } else {
                    //点击预览
                    mPartsSelector.externalPicturePreview(position, mPartsPreview);
                }
            }
        });

        mProofAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mProofAdapter.onItemClick: " + position);
                mClickType = 2;
                if ("".equals(mProofList.get(position).getPath())) {
                    //加号点击事件
                    mProofSelector.openGallery(PictureMimeType.ofImage())
                            .maxSelectNum(mProofSize - mProofPreview.size())   //最大图片选择数量 int
                            .selectionMode(PictureConfig.MULTIPLE) // 多选 PictureConfig.SINGLE PictureConfig.MULTIPLE
                            .isCamera(true)         //相册内是否显示拍照按钮 true or false
                            .isGif(false)           //是否显示gif图片 true or false
                            .previewImage(true)    //是否可预览图片 true or false
                            .compress(true)
                            .forResult(2);
                } else {
                    //点击预览
                    mProofSelector.externalPicturePreview(position, mProofPreview);
                }
            }
        });

    }

    private void initData() {
        // The order must already be stored under this key before the screen opens; its fields are
        // read below without a null check.
        mTosGoodsOrder = (TosGoodsOrder) WEApplication.getInstance().getObject("tosGoodsOrder");
        // A sendBack of 1 shows the parts section. Any other value leaves the layout's default
        // visibility.
        if (mTosGoodsOrder.getSendBack() == 0) {
            ll_parts.setVisibility(View.GONE);
        } else if (mTosGoodsOrder.getSendBack() == 1) {
            ll_parts.setVisibility(View.VISIBLE);
        }
        // Voucher proof and the courier fields appear or hide together, since the tracking number
        // belongs to the proof that is sent back.
        if (mTosGoodsOrder.getVoucherSendBack() == 0) {
            ll_proof.setVisibility(View.GONE);
            ll_fedex.setVisibility(View.GONE);
        } else if (mTosGoodsOrder.getVoucherSendBack() == 1) {
            ll_proof.setVisibility(View.VISIBLE);
            ll_fedex.setVisibility(View.VISIBLE);
        }

        // The notice is shown and spoken only when both the acceptor name and phone are known,
        // since tapping it places a call to that phone.
        if (mTosGoodsOrder.getCheckCodeRecipientName() != null &&
                mTosGoodsOrder.getCheckCodeRecipientPhone() != null) {
            ll_notice.setVisibility(View.VISIBLE);
            // Builds one styled line: the hint text, the acceptor name in dark text, an inline
            // phone icon in place of the word "图片", and a blue "打电话" label.
            tv_notice.setText(SpannableStringUtils.getBuilder(tv_hint.getText())
                    .append("订单验收人：" + mTosGoodsOrder.getCheckCodeRecipientName() + " ")
                    .setForegroundColor(getResources().getColor(R.color.color_1A1A1A))
                    .append("图片").setResourceId(R.mipmap.check_code_phone)
                    .append(" 打电话").setForegroundColor(getResources().getColor(R.color.color_54A0EC))
                    .create());
            // Keeps the plain text so the tv_voices toggle can restart speech without rebuilding
            // the spans.
            mNoticeString = tv_notice.getText().toString();
            //初始化后朗读
            isVoicePlay = true;
            WEApplication.mTts.startSpeaking(mNoticeString, null);
            TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
        } else {
            ll_notice.setVisibility(View.GONE);
        }

        // These three calls run after the order is read, and they create the adapters and lists
        // that initListener uses.
        initPartsData();
        initProofData();
        initFedexData();
    }

    private void initView() {
        // Set first because every dialog and popup built below takes mContext.
        mContext = this;
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        CommonTitleLayout titleLayout = new CommonTitleLayout(this);
        titleLayout.setTitleText("填写核销码")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this)
                .setRightImage(R.mipmap.picture_check_service)
                .setRightImageListener(this);

        mCallDialog = TosPopupDialog.newInstance(mContext);
        mCallDialog.setTitle("联系客服")
                .setMsg("4001234567")
                .setLeftButton("取消", null)
                .setRightButton("拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Navigation.goSystemPhonePage(mContext, "4001234567");
                    }
                });

        mRetryDialog = TosPopupDialog.newInstance(mContext);
        mRetryDialog.setTitle("提示")
                .setMsg("是否重新发送核销码？")
                .setLeftButton("取消", null)
                .setRightButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the server to resend the code for this order; a success reply only
                        // shows a toast in parseCheckCodeResult.
                        postCheckCodeRequest(mTosGoodsOrder.getId());
                    }
                });

        mCheckDialog = new CheckCodeDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_check_code);
        mCheckDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing this dialog in any way also closes the screen.
                finish();
            }
        });

        // Picking a courier stores its id for the save request and shows its name in the darker
        // "selected" text color.
        mFedexPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 5);
        mFedexPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean item) {
                mFedexId = item.getId();
                tv_fedex.setText(item.getName());
                TosUtils.setTextColor(mContext, tv_fedex, R.color.color_333333);
            }
        });

        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageResource(R.mipmap.order_remind_remind_3);
        mRemindDialog.setTitlesText("核销完成");
        mRemindDialog.setDetailText("");
        mRemindDialog.setOnDialogClickListener(new OrderRemindDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick() {
                // With appraiseStatus 0 the order has no evaluation yet, so both buttons offer the
                // evaluation popup. Otherwise the screen closes. Either way the flow ends in
                // finish, because the popup's success and dismiss listeners below also finish.
                if (mTosGoodsOrder.getAppraiseStatus() == 0) {
                    mEvaluatePopup.setOrderId(mTosGoodsOrder.getId());
                    mEvaluatePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    finish();
                }
            }

            @Override
            public void onCancelsClick() {
                if (mTosGoodsOrder.getAppraiseStatus() == 0) {
                    mEvaluatePopup.setOrderId(mTosGoodsOrder.getId());
                    mEvaluatePopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                } else {
                    finish();
                }
            }
        });
        mCalledDialog = new EncryptCallDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_encrypt_call);

        mEvaluatePopup = new OrderEvaluatePopup(mContext, R.layout.popup_order_evaluate);
        mEvaluatePopup.setOnEvaluateSuccessListener(new OrderEvaluatePopup.OnEvaluateSuccessListener() {
            @Override
            public void onEvaluateSuccess() {
                finish();
            }
        });
        mEvaluatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
            }
        });

        mWaitDialog = new CommonWaitDialog(mContext, R.style.TransparencyTheme);
        mWaitDialog.setMessage("正在上传...");
        // Not cancelable, so the user cannot dismiss it while an upload runs. It is dismissed once
        // every pending upload's success or failure callback has run.
        mWaitDialog.setCancelable(false);
    }

    /**
     * Collects uploaded strings in upload order by walking keys 0 up to the current index and
     * skipping the gaps left by deleted photos and uploads that have not returned. For example,
     * with keys 0, 1, 2 and key 1 deleted, the list is [s0, s2].
     */
    private void setCheckCodeInfoString() {
        List<String> partsList = new ArrayList<>();
        for (int i = 0; i < mPartsIndex; i++) {
            if (mPartsArray.get(i) != null) {
                partsList.add(mPartsArray.get(i));
            }
        }
        mPartsString = StringUtil.listToString(partsList);

        List<String> proofList = new ArrayList<>();
        for (int i = 0; i < mProofIndex; i++) {
            if (mProofArray.get(i) != null) {
                proofList.add(mProofArray.get(i));
            }
        }
        mProofString = StringUtil.listToString(proofList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_left and iv_right are the back and right icons of the common title bar, whose
            // listeners were set to this activity in initView.
            case R.id.iv_left: //返回
                finish();
                break;
            case R.id.iv_right: //联系客服
                mCallDialog.showAtCenter(getWindow().getDecorView());
                break;
            case R.id.tv_code: //重新发送
                mRetryDialog.showAtCenter(getWindow().getDecorView());
                break;
            case R.id.cv_code:
                KeyboardUtils.showSoftInput(cv_code.getEditText());
                break;
            case R.id.tv_parts:
                break;
            case R.id.tv_proof:
                break;
            case R.id.tv_scans: //扫码
                Intent intent = new Intent(CheckCodeActivity.this, CaptureActivity.class);
                startActivityForResult(intent, 3);
                break;
            case R.id.tv_fedex: //弹出快递公司列表
                mFedexPopup.getExpressListRequest();
                mFedexPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save: //保存
                // Counts characters only. An empty or partial entry blocks saving before any
                // network call is made.
                if (mCodeString.length() != 4) {
                    ToastUtils.showShortToast("请填写4位核销码");
                    return;
                }
                // Counts only uploads that have succeeded and whose photos were not deleted. A
                // photo that is still uploading does not satisfy this check.
                if (mTosGoodsOrder.getSendBack() == 1 && mPartsArray.size() == 0) {
                    ToastUtils.showShortToast("请上传寄回配件照片与物流单");
                    return;
                }
                if (mTosGoodsOrder.getVoucherSendBack() == 1 && mProofArray.size() == 0) {
                    ToastUtils.showShortToast("请上传验收凭证物流单");
                    return;
                }
                // Must run right before posting, since the joined strings are rebuilt from the
                // SparseArrays at this moment.
                setCheckCodeInfoString();
                postCheckCodeInfoRequest(mTosGoodsOrder.getId(), mCodeString, mPartsString,
                        mProofString, mFedexId, mFedexSn);
                break;
            case R.id.tv_voices:
                // Flips between stop and replay of the notice and switches the right-hand icon to
                // match.
                if (isVoicePlay) {
                    isVoicePlay = false;
                    WEApplication.mTts.stopSpeaking();
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_stop);
                } else {
                    isVoicePlay = true;
                    WEApplication.mTts.startSpeaking(mNoticeString, null);
                    TosUtils.setCompoundDrawableRight(mContext, tv_voices, R.mipmap.icon_order_play);
                }
                break;
            case R.id.tv_notice:
                // The call dialog gets the order id and the acceptor's phone from the order, with
                // calling type 2.
                mCalledDialog.setOrderId(mTosGoodsOrder.getId());
                mCalledDialog.setCalledNum(mTosGoodsOrder.getCheckCodeRecipientPhone());
                mCalledDialog.setCallingType(2);
                mCalledDialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored for all three request codes.
        if (resultCode == RESULT_OK) {
            // Read before the switch for every request code. For the scanner result (code 3) this
            // list is not used, and the extras are read instead.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    for (int i = 0; i < selectList.size(); i++) {
                        mPartsList.add(selectList.get(i));
                        mPartsPreview.add(selectList.get(i));
                        // Only items that report a compressed file get an upload index and are
                        // uploaded, using the compressed path. Each upload gets the current
                        // mPartsIndex as its key, and the index then moves on, so keys are never
                        // reused even after deletes.
                        if (selectList.get(i).isCompressed()) {
                            selectList.get(i).setNum(mPartsIndex);
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mPartsIndex);
                            mPartsIndex++;
                        }
                        // Done per item so the placeholder stays last. Once the list reaches 9
                        // real photos it is not added back. For example, 2 photos plus 7 new ones
                        // give 9 items and no add tile.
                        mPartsList.remove(mPartsView);
                        if (mPartsList.size() != mPartsSize) {
                            mPartsList.add(mPartsView);
                        }
                        mPartsAdapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    for (int i = 0; i < selectList.size(); i++) {
                        mProofList.add(selectList.get(i));
                        mProofPreview.add(selectList.get(i));
                        if (selectList.get(i).isCompressed()) {
                            selectList.get(i).setNum(mProofIndex);
                            postUploadFilesRequest(selectList.get(i).getCompressPath(), mProofIndex);
                            mProofIndex++;
                        }
                        mProofList.remove(mProofView);
                        if (mProofList.size() != mProofSize) {
                            mProofList.add(mProofView);
                        }
                        mProofAdapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // A result_type of 1 means the scan succeeded and result_string holds the
                        // scanned text; a result_type of 2 means it failed.
                        if (bundle.getInt("result_type") == 1) {
                            Log.i("Logger", "CheckCodeActivity.onActivityResult: " + bundle.getString("result_string"));
                            ToastUtils.showShortToast("识别成功");
                            mFedexSn = bundle.getString("result_string");
                            et_fedex.setText(mFedexSn);
                            // After taking the tracking number, tries to fill in the courier from
                            // the letters in that number.
                            regexFedexString(mFedexSn);
                        } else if (bundle.getInt("result_type") == 2) {
                            ToastUtils.showShortToast("识别失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Keeps only ASCII letters and '^' from the scanned text and compares the result, ignoring
     * case, with each courier code from the loaded list. On a match it takes that courier and
     * stops. Each code that does not match sets the fixed id 10000 with the label 其他快递 and moves
     * on, so if none match that fallback remains. For example, "ab12345" becomes "ab"; a code "AB"
     * matches, and an unknown code leaves 其他快递.
     */
    private void regexFedexString(String str) {
        String regex = str.replaceAll("[^a-z^A-Z]", "");
        Log.i("Logger", "CheckCodeActivity.regexFedexString: " + regex);
        if (regex.length() > 0) {
            for (int i = 0; i < mFedexList.size(); i++) {
                if (regex.equalsIgnoreCase(mFedexList.get(i).getCode())) {
                    mFedexId = mFedexList.get(i).getId();
                    tv_fedex.setText(mFedexList.get(i).getName());
                    TosUtils.setTextColor(mContext, tv_fedex, R.color.color_333333);
                    break;
                } else {
                    mFedexId = 10000;
                    tv_fedex.setText("其他快递");
                    TosUtils.setTextColor(mContext, tv_fedex, R.color.color_333333);
                }
            }
        } else {
            mFedexId = 10000;
            tv_fedex.setText("其他快递");
            TosUtils.setTextColor(mContext, tv_fedex, R.color.color_333333);
        }
    }

    /**
     * These "what" codes route replies in onSucceed and onFailed. They are separate from the
     * activity request codes 1 to 3 used in onActivityResult, even where the numbers match.
     */
    private static final int REQUEST_UPLOAD_IMAGE = 1;
    private static final int REQUEST_CHECK_CODE = 2;
    private static final int REQUEST_CHECK_CODE_INFO = 3;
    private static final int REQUEST_EXPRESS_LIST = 4;

    private void postUploadImageRequest(String url, int index) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("imgFile", new FileBinary(FileUtils.getFileByPath(url)));
        // The tag carries the upload index, so onSucceed can read it back from the response and
        // store the result under the right key.
        request.setTag(index);
        doHttpRequest(REQUEST_UPLOAD_IMAGE, request, false, true);
    }

    private void parseUploadImageResult(BaseEntity baseEntity, int index) {
        // Uses mClickType as it is when the reply arrives, unlike postUploadFilesRequest, which
        // copies it when the upload starts.
        switch (mClickType) {
            case 1:
                mPartsArray.put(index, baseEntity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mPartsArray: " + mPartsArray.toString());
                break;
            case 2:
                mProofArray.put(index, baseEntity.data.toString());
                Log.d("Logger", "parseUploadImageResult.mProofArray: " + mProofArray.toString());
                break;
            default:
                break;
        }
    }

    private void postUploadFilesRequest(String path, int index) {
        // The dialog is not cancelable and stays up until mUploadCount drops back to zero, so
        // several uploads started from one pick share one dialog.
        mWaitDialog.show();
        mUploadCount += 1;
        // Copied so each callback stores into the grid that was active when this upload started,
        // even if the user later taps the other grid.
        final int clickType = mClickType;

        UploadFileUtils.getInstance().uploadFileRequest(path, index);
        // The listener is set on the shared UploadFileUtils instance; onDestroy clears it so later
        // callbacks do not reach a destroyed activity.
        UploadFileUtils.getInstance().setOnUploadFileListener(new UploadFileUtils.OnUploadFileListener() {
            @Override
            public void onUploadSuccess(final String data, int index) {
                // Counter and dialog changes are posted to the UI thread, since the callback
                // thread is not assumed to be the main thread.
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
                // Stores the returned string under the index passed back by the callback, which is
                // the key that was given to uploadFileRequest.
                switch (clickType) {
                    case 1:
                        mPartsArray.put(index, data);
                        Log.d("Logger", "onUploadSuccess.mPartsArray: " + mPartsArray.toString());
                        break;
                    case 2:
                        mProofArray.put(index, data);
                        Log.d("Logger", "onUploadSuccess.mProofArray: " + mProofArray.toString());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onUploadProgress(long currentBytes, long contentLength) {

            }

            @Override
            public void onUploadFailure() {
                // A failed upload only decrements the counter and shows a toast. Its key never
                // enters the SparseArray, so setCheckCodeInfoString skips it, and its photo stays
                // visible in the grid.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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

    private void postCheckCodeRequest(int orderId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .postCheckCodeUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        doHttpRequest(REQUEST_CHECK_CODE, request, false, false);
    }

    private void parseCheckCodeResult() {
        ToastUtils.showShortToast("发送成功");
    }

    private void postCheckCodeInfoRequest(int orderId, String code, String sendBackImage,
                                          String voucherSendImage, int expressCompanyId, String expressCompanySn) {

        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .postCheckCodeInfoUrl(), RequestMethod.POST, BaseEntity.class);
        // The image fields are the comma-joined upload strings built by setCheckCodeInfoString.
        // The courier id is 0 unless one was picked or matched.
        request.add("orderId", orderId);
        request.add("code", code);
        request.add("sendBackImage", sendBackImage);
        request.add("voucherSendImage", voucherSendImage);
        request.add("expressCompanyId", expressCompanyId);
        request.add("expressCompanySn", expressCompanySn);
        doHttpRequest(REQUEST_CHECK_CODE_INFO, request, false, true);
    }

    private void parseCheckCodeInfoResult() {
        ToastUtils.showShortToast("保存成功");
        // The completion dialog drives what happens next: evaluation or closing the screen.
        mRemindDialog.show();
    }

    private void getExpressListRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance()
                .getExpressListUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(REQUEST_EXPRESS_LIST, request, false, false);
    }

    private void parseExpressListResult(BaseEntity baseEntity) {
        // The data payload is turned back into JSON text and then parsed as a list of
        // ComplaintSecondBean, which converts whatever structure the generic entity holds.
        List<ComplaintSecondBean> list = JSON.parseArray(JSON.toJSONString(baseEntity.data),
                ComplaintSecondBean.class);
        // Appends to the list created in initFedexData. Since the request is sent only once, the
        // list is not duplicated.
        mFedexList.addAll(list);
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if (what == REQUEST_UPLOAD_IMAGE) {
            // Success is the string "200" in the body's status. Any other status shows the
            // server's message instead of parsing.
            if ("200".equals(baseEntity.status)) {
                // The tag is the upload index set in postUploadImageRequest, unboxed here to pick
                // the key.
                parseUploadImageResult(baseEntity, (int) response.getTag());
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == REQUEST_CHECK_CODE) {
            if ("200".equals(baseEntity.status)) {
                parseCheckCodeResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == REQUEST_CHECK_CODE_INFO) {
            if ("200".equals(baseEntity.status)) {
                parseCheckCodeInfoResult();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == REQUEST_EXPRESS_LIST) {
            if ("200".equals(baseEntity.status)) {
                parseExpressListResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Failures are logged. A failed save also shows a message to the user.
        if (what == REQUEST_UPLOAD_IMAGE) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == REQUEST_CHECK_CODE) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == REQUEST_CHECK_CODE_INFO) {
            Logger.e(response.getException(), "onFailed");
            ToastUtils.showShortToast("保存失败");
        } else if (what == REQUEST_EXPRESS_LIST) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unhooks this activity from the shared uploader, whose listener holds a reference to it.
        UploadFileUtils.getInstance().setOnUploadFileListener(null);
        // The speech engine lives on the application, so without this the notice would keep
        // playing after the screen closes.
        if (WEApplication.mTts.isSpeaking()) {
            WEApplication.mTts.stopSpeaking();
        }
    }
}
