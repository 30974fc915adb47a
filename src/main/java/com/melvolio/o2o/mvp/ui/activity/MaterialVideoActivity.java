/*
 * Plays a shared material video and shows its like count, save count and description, along with
 * the goods it belongs to. The material comes from the "shareMaterialBean" extra. Goods data is
 * read from the static GoodsDetailActivity.goods, which therefore has to be filled before this
 * screen opens. Liking and saving send GET requests tagged what 2 and what 1, and onSucceed
 * changes the local counters only after the server answers "200". A bottom popup shows the
 * provider and the goods, and its buttons open goods details or GoodsDetailActivity's static share
 * popup.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.DownloadVideoUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.ShareMaterialBean;
import com.melvolio.o2o.mvp.ui.activity.home.goods.GoodsDetailActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.zyyoona7.popup.EasyPopup;

import java.math.BigDecimal;

import de.hdodenhof.circleimageview.CircleImageView;

public class MaterialVideoActivity extends BaseActivity {

    JZVideoPlayerStandard vps_material;
    ImageView iv_back;
    TextView tv_like;
    TextView tv_download;
    TextView tv_content;
    ImageView iv_picture;
    TextView tv_price;

    private Context mContext;
    private ShareMaterialBean mShareMaterialBean;
    private EasyPopup mGoodsPopup;
    /**
     * This records which way the pending like request went, so parseMaterialLikeResult knows
     * whether to add or remove a like once the server confirms.
     */
    private int mActionType;  // 0：收藏  1：取消收藏

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_video);
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        iv_back.setOnClickListener(this);
        tv_like.setOnClickListener(this);
        tv_download.setOnClickListener(this);
        tv_content.setOnClickListener(this);
        iv_picture.setOnClickListener(this);
    }

    private void initData() {
        if (getIntent() != null) {
            // initVideoData, initMaterialData and initGoodsPopup all read mShareMaterialBean
            // without null checks, so the extra is required.
            mShareMaterialBean = (ShareMaterialBean) getIntent().getSerializableExtra("shareMaterialBean");
        }
        initVideoData();
        initMaterialData();
        initGoodsPopup();
    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse();
    }

    // 初始化视频数据
    private void initVideoData() {
        vps_material.backButton.setVisibility(View.INVISIBLE);  // 隐藏返回按钮
        vps_material.batteryLevel.setVisibility(View.INVISIBLE);  // 隐藏电池电量
        vps_material.thumbImageView.setImageResource(R.mipmap.college_detail_bg);
        vps_material.setUp(mShareMaterialBean.getVideoUrl(), 0, "");
        // Playback starts as soon as the screen opens, with no tap needed.
        vps_material.startVideo();
    }

    // 初始化素材数据
    private void initMaterialData() {
        tv_like.setText(String.valueOf(mShareMaterialBean.getLikeCount()));
        // A collect value of 0 shows the not-liked icon, and any other value shows the liked icon.
        if (mShareMaterialBean.getCollect() == 0) {
            TosUtils.setCompoundDrawableTop(mContext, tv_like, R.mipmap.material_video_like_no);
        } else {
            TosUtils.setCompoundDrawableTop(mContext, tv_like, R.mipmap.material_video_like_yes);
        }

        tv_download.setText(String.valueOf(mShareMaterialBean.getSaveCount()));

        tv_content.setText(mShareMaterialBean.getDescription());

        Glide.with(mContext).load(GoodsDetailActivity.goods.getImage()).asBitmap().into(iv_picture);
        // The price is rounded to two places, then trailing zeros are dropped, so 12.345 shows as
        // 12.35, 12.50 as 12.5, and 100.00 as 100. toPlainString stops stripTrailingZeros' 1E+2
        // from appearing.
        tv_price.setText("¥" + GoodsDetailActivity.goods.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
    }

    // 初始化商品分享弹窗
    private void initGoodsPopup() {
        // 初始化商品弹窗
        mGoodsPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.PopupWindowAnimation)
                .setContentView(mContext, R.layout.popup_material_video)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        CircleImageView civ_avatar = (CircleImageView) mGoodsPopup.findViewById(R.id.civ_avatar);    // 头像
        Glide.with(mContext).load(mShareMaterialBean.getProviderHeader()).asBitmap().into(civ_avatar);
        TextView tv_nickname = (TextView) mGoodsPopup.findViewById(R.id.tv_nickname);    // 昵称
        tv_nickname.setText(mShareMaterialBean.getProviderName());
        TextView tv_content = (TextView) mGoodsPopup.findViewById(R.id.tv_content);  // 素材描述
        tv_content.setText(mShareMaterialBean.getDescription());
        ImageView iv_picture = (ImageView) mGoodsPopup.findViewById(R.id.iv_picture);  // 商品图片
        Glide.with(mContext).load(GoodsDetailActivity.goods.getImage()).asBitmap().into(iv_picture);
        TextView tv_title = (TextView) mGoodsPopup.findViewById(R.id.tv_title);  // 商品名称
        tv_title.setText(GoodsDetailActivity.goods.getName());
        TextView tv_price = (TextView) mGoodsPopup.findViewById(R.id.tv_price);  // 商品价格
        tv_price.setText("¥" + GoodsDetailActivity.goods.getPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        TextView tv_original = (TextView) mGoodsPopup.findViewById(R.id.tv_original);  // 市场价
        // BigDecimal.compareTo returns 1 only when the market price is strictly higher, so an
        // equal or lower market price hides the field.
        if (GoodsDetailActivity.goods.getOtherUserPrice() != null &&
                GoodsDetailActivity.goods.getOtherUserPrice().compareTo(GoodsDetailActivity.goods.getPrice()) == 1) {
            tv_original.setVisibility(View.VISIBLE);
            tv_original.setText("市场价¥" + GoodsDetailActivity.goods.getOtherUserPrice().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        } else {
            tv_original.setVisibility(View.GONE);
        }
        TextView tv_profit = (TextView) mGoodsPopup.findViewById(R.id.tv_profit);  // 利润
        if (GoodsDetailActivity.goods.getShareProfit() != null) {
            tv_profit.setVisibility(View.VISIBLE);
            tv_profit.setText("最多赚" + GoodsDetailActivity.goods.getShareProfit().setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        } else {
            tv_profit.setVisibility(View.GONE);
        }

        View iv_close = mGoodsPopup.findViewById(R.id.iv_close);  // 关闭按钮
        // The popup's buttons share the activity's onClick and are told apart by their view ids.
        iv_close.setOnClickListener(this);
        View tv_buy = mGoodsPopup.findViewById(R.id.tv_buy);   // 购买按钮
        tv_buy.setOnClickListener(this);
        View tv_sell = mGoodsPopup.findViewById(R.id.tv_sell);   // 卖货按钮
        tv_sell.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_like:
                // The request asks for the opposite of the current state. The state and count
                // change only in parseMaterialLikeResult, after the server accepts.
                if (mShareMaterialBean.getCollect() == 0) {   // 收藏
                    mActionType = 0;
                    getMaterialLikeRequest(mShareMaterialBean.getMaterialId(), 0);
                } else {  // 取消收藏
                    mActionType = 1;
                    getMaterialLikeRequest(mShareMaterialBean.getMaterialId(), 1);
                }
                break;
            case R.id.tv_download:
                // The download runs only when the URL is present, but the save request below is
                // sent either way.
                if (mShareMaterialBean.getVideoUrl() != null && mShareMaterialBean.getVideoUrl().length() != 0) {
                    DownloadVideoUtils downloadVideoUtils = new DownloadVideoUtils(mContext);
                    downloadVideoUtils.doDownloadRequest(mShareMaterialBean.getVideoUrl(), true, false);
                }
                getMaterialSaveRequest(mShareMaterialBean.getMaterialId());
                break;
            case R.id.tv_content:
                mGoodsPopup.showAtLocation(vps_material, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_picture:
                Navigation.goGoodsDetailPage(mContext, mShareMaterialBean.getGoodsId());
                break;
            case R.id.tv_buy:
                Navigation.goGoodsDetailPage(mContext, mShareMaterialBean.getGoodsId());
                break;
            case R.id.iv_close:
                mGoodsPopup.dismiss();
                break;
            case R.id.tv_sell:
                // This uses the share popup held statically by GoodsDetailActivity and anchors it
                // to this window.
                GoodsDetailActivity.mShareSecondPopWindow.showAtBottom(getWindow().getDecorView());
                break;
        }
    }

    // 保存素材请求
    private void getMaterialSaveRequest(int materialId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getSaveMaterialUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("materialId", materialId);
        // what 1 routes the response to the save branch of onSucceed and onFailed.
        doHttpRequest(1, request, false, false);
    }

    // 保存素材返回结果
    private void parseMaterialSaveResult() {
        // The save count is increased locally by one instead of being read back from the server.
        mShareMaterialBean.setSaveCount(mShareMaterialBean.getSaveCount() + 1);
        tv_download.setText(String.valueOf(mShareMaterialBean.getSaveCount()));
    }

    // 素材收藏
    private void getMaterialLikeRequest(int materialId, int actionType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMaterialLikeUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("materialId", materialId);
        request.add("actionType", actionType);  // 0.收藏  1.取消收藏
        // what 2 routes the response to the like branch of onSucceed and onFailed.
        doHttpRequest(2, request, false, false);
    }

    // 素材收藏返回结果
    private void parseMaterialLikeResult() {
        if (mActionType == 0) {
            mShareMaterialBean.setCollect(1);
            mShareMaterialBean.setLikeCount(mShareMaterialBean.getLikeCount() + 1);
            tv_like.setText(String.valueOf(mShareMaterialBean.getLikeCount()));
            TosUtils.setCompoundDrawableTop(mContext, tv_like, R.mipmap.material_video_like_yes);
        } else if (mActionType == 1) {
            mShareMaterialBean.setCollect(0);
            mShareMaterialBean.setLikeCount(mShareMaterialBean.getLikeCount() - 1);
            tv_like.setText(String.valueOf(mShareMaterialBean.getLikeCount()));
            TosUtils.setCompoundDrawableTop(mContext, tv_like, R.mipmap.material_video_like_no);
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity responses) {
        if (what == 1) {    // 保存素材
            // status is compared as the string "200". Any other status shows the server's message
            // and leaves the counters as they are.
            if ("200".equals(responses.status)) {
                parseMaterialSaveResult();
            } else {
                ToastUtils.showShortToast(responses.message);
            }
        } else if (what == 2) {    // 素材收藏
            if ("200".equals(responses.status)) {
                parseMaterialLikeResult();
            } else {
                ToastUtils.showShortToast(responses.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {    // 保存素材
            // Failures are only logged, so the counters and icons keep their earlier values.
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {    // 素材收藏
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    public void onBackPressed() {
        // When the player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All players are released on pause. startVideo runs only from onCreate, so playback does
        // not restart on resume.
        JZVideoPlayer.releaseAllVideos();
    }
}
