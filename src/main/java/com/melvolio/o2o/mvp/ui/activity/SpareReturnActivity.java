/*
 * Lets a user apply to return a spare part. It shows the part's type and description passed in by
 * the caller, fetches the return contact's name, phone and address from the server, and collects a
 * courier company, tracking number, return type, remark and up to nine proof photos before posting
 * everything in one request. Photos are uploaded one by one as soon as they are picked, and each
 * returned string is kept under the photo's pick index so the final submit can list them in pick
 * order. All three server calls go through doHttpRequest and come back in onSucceed or onFailed,
 * told apart by request code 1 (photo upload), 2 (contact info) or 3 (submit).
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ClipboardUtils;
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
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.ComplaintSecondBean;
import com.melvolio.o2o.mvp.model.entity.SpareDetailBean;
import com.melvolio.o2o.mvp.ui.dialog.OrderRemindDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SelectRepairPopup;
import com.melvolio.o2o.mvp.ui.popwindow.TosPopupDialog;
import com.melvolio.o2o.mvp.ui.widget.GridSpacingItemDecoration;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名称：SpareReturnActivity
 * 功能描述：备件详情-申请返回
 */

public class SpareReturnActivity extends BaseActivity {
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_numb)
    EditText et_numb;
    @BindView(R.id.et_site)
    EditText et_site;
    @BindView(R.id.et_units)
    EditText et_units;
    @BindView(R.id.et_fedex)
    EditText et_fedex;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.rv_cert)
    RecyclerView rv_cert;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.tv_save)
    TextView tv_save;

    /**
     * Set to 1 on every tap on a photo tile, and upload results are stored only while it is 1.
     */
    private int mClickType;
    private SpareDetailBean mDetailBean;
    private SelectRepairPopup mBackPopup;
    private TosPopupDialog mCancelPopup, mSubmitPopup;

    /**
     * mCertIndex is the next pick index handed to a photo. It only grows, so deleting a photo
     * leaves a gap instead of reusing its index.
     */
    private int mOrderId, mCertIndex;
    private String mOrderSn, mUnits, mFedex, mMarks;
    /**
     * The contact fields and mBackKey start as empty strings so the copy action and the save
     * checks work before the contact request returns or a return type is picked.
     */
    private String mName = "", mNumb = "", mSite = "", mCertString, mBackKey = "";

    private ForumPublishAdapter mCertAdapter;
    /**
     * Placeholder with an empty path, shown as the add-photo tile. It stays the last item of
     * mCertList while the grid holds fewer than nine pictures.
     */
    private LocalMedia mCertView;

    /**
     * Maps a photo's pick index to the string its upload returned. Only finished uploads of photos
     * still in the grid are present, so its size counts uploaded proofs, not picked ones.
     */
    private SparseArray<String> mCertArray;
    private PictureSelector mCertSelector;
    /**
     * mCertList backs the grid (pictures, then the placeholder). mCertPreview holds the same
     * pictures without the placeholder, so a picture tile's position is also its preview position.
     */
    private List<LocalMedia> mCertList, mCertPreview;
    /**
     * Photo limit, and also the picture count at which the placeholder is dropped from the grid.
     */
    private int mCertSize = 9;

    private OrderRemindDialog mRemindDialog;     //订单提醒弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spare_return);
        initView();
        initData();
        initListener();
        getSpareMatterRequest();
    }

    /**
     * Shows the type name and description of the detail passed in the launch intent and switches
     * both texts to the filled-in colour.
     */
    private void initBackData() {
        tv_type.setText(mDetailBean.getTypeName());
        tv_spec.setText(mDetailBean.getIntro());
        TosUtils.setTextColor(mContext, tv_type, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_spec, R.color.color_333333);
    }

    /**
     * Starts the grid with only the placeholder, in three columns with 5dp spacing. Nested
     * scrolling is off so the grid scrolls with the page.
     */
    private void initCertData() {
        mCertView = new LocalMedia();
        mCertView.setPath("");
        mCertList = new ArrayList<>();
        mCertList.add(mCertView);

        mCertAdapter = new ForumPublishAdapter(R.layout.item_forum_publish, mCertList);
        mCertAdapter.notifyDataSetChanged();

        rv_cert.setAdapter(mCertAdapter);
        rv_cert.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(5f), false, false));
        rv_cert.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_cert.setNestedScrollingEnabled(false);
        mCertArray = new SparseArray<>();
        mCertPreview = new ArrayList<>();
        mCertSelector = PictureSelector.create(this);
    }

    private void initListener() {
        tv_copy.setOnClickListener(this);
        tv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);

        //退货类型列表选择回调
        mBackPopup.setOnClickListener(new SelectRepairPopup.OnClickListener() {
            @Override
            public void onClick(ComplaintSecondBean secondBean) {
                // The chosen item's key is what gets submitted as backType, while its name is only
                // shown.
                mBackKey = secondBean.getKey();
                tv_back.setText(secondBean.getName());
                TosUtils.setTextColor(mContext, tv_back, R.color.color_333333);
            }
        });

        //删除图片
        mCertAdapter.setOnDeleteClickListener(new ForumPublishAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(int position) {
                Log.i("Logger", "mCertAdapter.onDeleteClick: " + position);
                // The upload string is dropped by the photo's pick index. The photo is then
                // removed from both lists at the same position, which line up because the
                // placeholder is always last.
                mCertArray.remove(mCertList.get(position).getNum());
                mCertList.remove(mCertList.get(position));
                mCertPreview.remove(mCertPreview.get(position));
                // Moves the placeholder back to the end. With nine pictures it was absent, so
                // after a delete it reappears: 9 pictures become 8 plus the add tile.
                mCertList.remove(mCertView);
                if (mCertList.size() != mCertSize) {
                    mCertList.add(mCertView);
                }
                mCertAdapter.notifyDataSetChanged();
            }
        });
        //点击图片事件
        mCertAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i("Logger", "mCertAdapter.onItemClick: " + position);
                mClickType = 1;
                // A tile with an empty path is the placeholder, and tapping it opens a
                // multi-select gallery. mCertList.size() counts the placeholder, so the +1 cancels
                // it: with 3 pictures plus the tile, 9 - 4 + 1 = 6 more may be picked. The picks
                // arrive in onActivityResult with request code 1.
                if ("".equals(mCertList.get(position).getPath())) {
                    //多选，请求码为1
                    mCertSelector.
                            openGallery(PictureMimeType.ofImage()).
                            maxSelectNum(mCertSize - mCertList.size() + 1).
                            selectionMode(2).
                            isCamera(true).
                            isGif(false).
                            previewImage(true).
                            compress(true).
                            forResult(1);
                } else {
                    // Any other tile opens a preview of mCertPreview starting at that picture.
                    mCertSelector.externalPicturePreview(position, mCertPreview);
                }
            }
        });
    }

    private void initData() {
        // Reads the order id (0 if absent), the order number and the spare detail passed by the
        // caller. The detail also supplies spareSn, type and intro for the submit.
        if (getIntent() != null) {
            mOrderId = getIntent().getIntExtra("orderId", 0);
            mOrderSn = getIntent().getStringExtra("orderSn");
            mDetailBean = (SpareDetailBean) getIntent().getSerializableExtra("detailBean");
        }
        initCertData();
        initBackData();
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));

        //导航栏设置
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("返还备件");

        //退出当前页面提示弹窗
        mCancelPopup = TosPopupDialog.newInstance(mContext);
        // Confirm-to-leave dialog, shown from the back icon in onClick.
        mCancelPopup.setTitle("提示").setMsg("确定要退出当前页面？").setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //提交相关信息弹窗
        mSubmitPopup = TosPopupDialog.newInstance(mContext);
        // Confirming builds mCertString first because postSpareReturnRequest sends it. The courier
        // fields and remark were already read from the inputs by the save click that opened this
        // dialog.
        mSubmitPopup.setTitle("提示").setMsg("是否完成相关信息提交？").setLeftButton("取消", null).setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpareReturnString();
                postSpareReturnRequest(mOrderId, mOrderSn, mDetailBean.getSpareSn(), mName, mNumb, mSite, mUnits, mFedex, mBackKey, mDetailBean.getType(), mDetailBean.getIntro(), mCertString, mMarks);
            }
        });


        // Bottom list of return types, refilled by setSpareBackList each time it is opened.
        mBackPopup = new SelectRepairPopup(mContext, R.layout.popup_select_reason, 8);

        //订单提醒弹窗
        mRemindDialog = new OrderRemindDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_order_remind);
        mRemindDialog.setImageVisibility(View.GONE);
        mRemindDialog.setTitlesText("操作失败");
        mRemindDialog.setDetailText("该备件已经申请返还，请勿重复提交");
    }

    /**
     * Walks every index from 0 to mCertIndex - 1 and skips gaps left by deleted photos, failed
     * uploads or unanswered uploads, so the list follows pick order whatever order the uploads
     * finished in. For example, if indices 0, 1 and 2 were picked and 1 was deleted, only the
     * strings for 0 and 2 are joined.
     */
    private void setSpareReturnString() {
        List<String> certList = new ArrayList<>();
        for (int i = 0; i < mCertIndex; i++) {
            //按照索引从小到大遍历
            if (mCertArray.get(i) != null) {
                certList.add(mCertArray.get(i));
            }
        }
        mCertString = StringUtil.listToString(certList);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title bar's left icon, wired to this listener in initView, asks before closing.
            case R.id.iv_left:
                mCancelPopup.showAtCenter(getWindow().getDecorView());
                break;
            case R.id.tv_copy:
                // Copies name, phone and address joined by commas, e.g. "A,B,C". Before the
                // contact request answers, all three are empty and the text is ",,".
                ClipboardUtils.copyText(mName + "," + mNumb + "," + mSite);
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_back:
                mBackPopup.setSpareBackList();
                mBackPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_save:
                // Inputs are trimmed, so whitespace alone counts as empty. The checks run in order
                // and stop at the first missing item. The photo check counts finished uploads in
                // mCertArray, so a picked photo whose upload is pending or failed does not satisfy
                // it.
                mUnits = et_units.getText().toString().trim();
                mFedex = et_fedex.getText().toString().trim();
                mMarks = et_mark.getText().toString().trim();
                if (mUnits.length() == 0) {
                    ToastUtils.showShortToast("请输入快递公司");
                } else if (mFedex.length() == 0) {
                    ToastUtils.showShortToast("请输入快递单号");
                } else if (mBackKey.length() == 0) {
                    ToastUtils.showShortToast("请选择返还类型");
                } else if (mCertArray.size() == 0) {
                    ToastUtils.showShortToast("请上传备件凭证");
                } else {
                    mSubmitPopup.showAtCenter(getWindow().getDecorView());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 1:
                    // Each picture is appended after the placeholder, and then the placeholder is
                    // moved to the end again. For example, [a, add] plus b gives [a, add, b] and
                    // then [a, b, add]. At nine pictures the placeholder is not re-added.
                    for (int i = 0; i < localMedia.size(); i++) {
                        mCertList.add(localMedia.get(i));
                        mCertPreview.add(localMedia.get(i));
                        // Every image gets its own index; only compressed ones are uploaded. Each
                        // index is unique because mCertIndex only grows.
                        localMedia.get(i).setNum(mCertIndex);
                        if (localMedia.get(i).isCompressed()) {
                            postUploadImageRequest(localMedia.get(i).getCompressPath(), mCertIndex);
                        }
                        mCertIndex++;
                        mCertList.remove(mCertView);
                        if (mCertList.size() != mCertSize) {
                            mCertList.add(mCertView);
                        }
                        mCertAdapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 图片上传接口
     */
    private void postUploadImageRequest(String filePath, int index) {
        // Sends the file as the multipart part imgFile. The pick index set as the tag comes back
        // through response.getTag() in onSucceed, so the result can be stored under it.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postUploadImageUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("imgFile", new FileBinary(FileUtils.getFileByPath(filePath)));
        request.setTag(index);
        doHttpRequest(1, request, false, true);
    }

    /**
     * 解析图片上传结果
     */
    private void parseUploadImageResult(BaseEntity baseEntity, int index) {
        // Stores a result only when mClickType is 1, the value set by a tile click, and the
        // picture is still in the grid.
        if (mClickType == 1 && isCertPicked(index)) {
            // The server's data field, turned into a string, is the value later joined into
            // images.
            mCertArray.put(index, baseEntity.data.toString());
            Log.d("Logger", "parseUploadImageResult.mCertArray: " + mCertArray.toString());
        }
    }

    /**
     * True only for a compressed picture still in the grid with that pick index. A result for a
     * photo deleted before its upload finished is therefore dropped.
     */
    private boolean isCertPicked(int index) {
        for (LocalMedia media : mCertList) {
            if (media != mCertView && media.isCompressed() && media.getNum() == index) {
                return true;
            }
        }
        return false;
    }

    /**
     * 申请返还-获取返还联系人信息接口
     */
    private void getSpareMatterRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest(TosUrls.getInstance().getSpareMatterUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(2, request, false, false);
    }

    /**
     * 解析申请返还-获取返还联系人信息结果
     */
    private void parseSpareMatterResult(BaseEntity baseEntity) {
        // Turns the generic data field back into JSON text and parses it as SpareDetailBean to
        // read name, mobile and address.
        SpareDetailBean detailBean = JSON.parseObject(JSON.toJSONString(baseEntity.data), SpareDetailBean.class);
        if (detailBean != null) {
            mName = detailBean.getName();
            mNumb = detailBean.getMobile();
            mSite = detailBean.getAddress();
            et_name.setText(mName);
            et_numb.setText(mNumb);
            et_site.setText(mSite);
            //设置不可编辑
            et_name.setEnabled(false);
            et_numb.setEnabled(false);
            et_site.setEnabled(false);
        }
    }

    /**
     * 申请返还提交接口
     */
    private void postSpareReturnRequest(int orderId, String orderSn, String spareSn, String name, String mobile, String address, String expressName, String express, String backType, String type, String intro, String images, String remark) {
        // The fixed applyType "back" goes with every submit. images is the joined upload string
        // built by setSpareReturnString.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postSpareReturnUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("orderSn", orderSn);
        request.add("spareSn", spareSn);
        request.add("name", name);
        request.add("mobile", mobile);
        request.add("address", address);
        request.add("expressName", expressName);
        request.add("express", express);
        request.add("backType", backType);
        request.add("type", type);
        request.add("intro", intro);
        request.add("images", images);
        request.add("remark", remark);
        request.add("applyType", "back");
        doHttpRequest(3, request, false, false);
    }

    /**
     * 解析申请返还提交结果
     */
    private void parseSpareReturnResult() {
        // On success the spare detail screen is closed as well as this one, so the user does not
        // land back on it.
        WEApplication.getInstance().finishAssignActivity(SpareDetailActivity.class);
        ToastUtils.showShortToast("提交成功");
        finish();
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            // Each request code treats status "200" as success. Other statuses show the server's
            // message.
            if ("200".equals(baseEntity.status)) {
                // The tag was set as an Integer index in postUploadImageRequest.
                parseUploadImageResult(baseEntity, (Integer) response.getTag());
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) {
                parseSpareMatterResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) {
                parseSpareReturnResult();
            } else if ("500".equals(baseEntity.status)) {
                mRemindDialog.show();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        // A failed upload only shows a toast and stores nothing for that index. Its photo stays in
        // the grid but is left out of images.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
            ToastUtils.showShortToast("图片上传失败");
        } else if (what == 2) {
            // A failed contact request is only logged, and the contact fields stay empty.
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
            ToastUtils.showShortToast("提交失败");
        }
    }
}
