/*
 * Shows flash-sale goods in one of two modes, chosen by the static GoodsKillActivity.mClickType,
 * which convert and the click handler both read when they run. In mode 0 a row shows the remaining
 * stock with a proportional bar and a buy button that opens the detail page. In mode 1 it shows
 * the limited quantity and a remind button whose look and action depend on the button flag and the
 * remind state. A remind tap records the goods in mTosGoods, posts an add or delete request with
 * what code 1 or 2, and the HttpListener callbacks then flip that item's remind state and refresh
 * the list.
 */
package com.melvolio.o2o.adapter;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.GoodsKillActivity;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.math.BigDecimal;
import java.util.List;

/**
 * 秒杀商品列表适配器
 */
public class GoodsKillAdapter extends BaseQuickAdapter<TosGoods> implements HttpListener<BaseEntity> {

    private List<TosGoods> mList;
    /**
     * The goods whose option button was most recently tapped; the success handlers update this
     * item, so it must be set before a request is sent.
     */
    private TosGoods mTosGoods;

    public GoodsKillAdapter(int layoutResId, List<TosGoods> data) {
        super(layoutResId,data);
        mList = data;
    }

    @Override
    public int getItemCount() {
        // Counts rows from the constructor's list plus any header and footer views.
        return mList.size() + getHeaderViewsCount() + getFooterViewsCount();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final TosGoods tosGoods) {
        //图片
        Glide.with(mContext)
                .load(tosGoods.getImage())
                .asBitmap()
                .into((ImageView) baseViewHolder.getView(R.id.iv_picture));

        //标题
        baseViewHolder.setText(R.id.tv_title, tosGoods.getName());

        //价格
        baseViewHolder.setText(R.id.tv_price, "¥" + tosGoods.getPrice().setScale(2,4).stripTrailingZeros().toPlainString());
        //原价
        TextView tvOriginalPrice = (TextView) baseViewHolder.getView(R.id.tv_original_price);
        // Strike-through is added to the paint's existing flags.
        tvOriginalPrice.getPaint().setFlags(tvOriginalPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        //当原价为空、原价小于等于商品价格时，原价则不显示
        if(tosGoods.getOtherUserPrice() != null &&  tosGoods.getOtherUserPrice().compareTo(tosGoods.getPrice()) == 1 ){
            tvOriginalPrice.setVisibility(View.VISIBLE);
            tvOriginalPrice.setText(tosGoods.getOtherUserPrice().setScale(2,4).stripTrailingZeros().toPlainString());
        }else{
            tvOriginalPrice.setVisibility(View.INVISIBLE);
        }

        //剩余比率
        TextView tvLeft = (TextView) baseViewHolder.getView(R.id.tv_left);
        TextView tvRate = (TextView) baseViewHolder.getView(R.id.tv_rate);
        TextView tvLimit = (TextView) baseViewHolder.getView(R.id.tv_limit);
        // The bar width is set in both modes, even though mode 1 hides the bar.
        setRateTextView(tvRate,tosGoods.getStoreCount(),tosGoods.getLimitBuyStoreCount());
        // Values of mClickType other than 0 or 1 leave these views as they were.
        if(GoodsKillActivity.mClickType == 0){
            tvLeft.setVisibility(View.VISIBLE);
            tvRate.setVisibility(View.VISIBLE);
            tvLimit.setVisibility(View.GONE);
            tvLeft.setText("剩余" + tosGoods.getStoreCount() + "件");
        }else if(GoodsKillActivity.mClickType == 1){
            tvLeft.setVisibility(View.GONE);
            tvRate.setVisibility(View.GONE);
            tvLimit.setVisibility(View.VISIBLE);
            tvLimit.setText("限量" + tosGoods.getLimitBuyStoreCount() + "件");
        }

        //操作按钮
        TextView tvOption = (TextView) baseViewHolder.getView(R.id.tv_option);
        setOptionClickListener(tvOption,tosGoods);
        if(GoodsKillActivity.mClickType == 0){
            tvOption.setText("立即购买");
            setOptionTextView(tvOption,mContext.getResources().getColor(R.color.color_common_white),R.drawable.shape_common_red_bg);
        }else if(GoodsKillActivity.mClickType == 1){
            // In mode 1, button flag 0 shows a gray button that is not started yet. Flag 1 shows
            // either a set-reminder or a cancel-reminder style, depending on isRemind.
            if(tosGoods.getButtonFlag() == 0){
                //未开始
                tvOption.setText("即将开始");
                setOptionTextView(tvOption,mContext.getResources().getColor(R.color.color_common_white),R.drawable.shape_common_gray_bg);
            }else if(tosGoods.getButtonFlag() == 1){
                //进行中
                if(tosGoods.getIsRemind() == 0){
                    //未提醒
                    tvOption.setText("开抢提醒");
                    setOptionTextView(tvOption,mContext.getResources().getColor(R.color.color_common_white),R.drawable.shape_common_red_bg);
                }else if(tosGoods.getIsRemind() == 1){
                    //已提醒
                    tvOption.setText("取消提醒");
                    setOptionTextView(tvOption,mContext.getResources().getColor(R.color.color_EB4C43),R.drawable.shape_common_red_stroke);
                }
            }
        }
    }

    /**
     * 设置已抢或限量显示长度
     * @param rateTv
     * @param storeCount
     * @param limitBuyStoreCount
     */
    private void setRateTextView(TextView rateTv, int storeCount, int limitBuyStoreCount) {
        // A zero limit returns before dividing, which leaves the bar at whatever width it already
        // had.
        if(limitBuyStoreCount == 0)return;
        // Divides stock by the limit to two decimals, rounding half-up. The result is then
        // bounded: zero stays zero, anything above 1 becomes 1, and anything below 0.25 becomes
        // 0.25. For example, 3 of 10 gives 0.30, for a bar of 24dp; 1 of 10 gives 0.10, raised to
        // 0.25 for 20dp; 3 of 7 gives 0.43.
        BigDecimal rateBigDecimal = BigDecimal.valueOf(storeCount).divide(BigDecimal.valueOf(limitBuyStoreCount),2,4);
        if(rateBigDecimal.compareTo(BigDecimal.ZERO) == 0){
            rateBigDecimal = BigDecimal.ZERO;
        }else if(rateBigDecimal.compareTo(BigDecimal.ONE) == 1){
            rateBigDecimal = BigDecimal.ONE;
        }else if(rateBigDecimal.compareTo(BigDecimal.valueOf(0.25)) == -1){
            rateBigDecimal = BigDecimal.valueOf(0.25);
        }

        ViewGroup.LayoutParams rateLayoutParams = rateTv.getLayoutParams();
        // The full bar is 80dp, converted to pixels after scaling by the ratio.
        rateLayoutParams.width = SizeUtils.dp2px(rateBigDecimal.multiply(BigDecimal.valueOf(80)).floatValue());
        rateTv.setLayoutParams(rateLayoutParams);
    }

    /**
     * 设置按钮文字
     * @param optionTv
     * @param textColor
     */
    private void setOptionTextView(TextView optionTv,int textColor,int drawable) {
        optionTv.setTextColor(textColor);
        optionTv.setBackgroundResource(drawable);
    }

    /**
     * 操作按钮点击事件
     * @param optionTv
     * @param tosGoods
     */
    private void setOptionClickListener(TextView optionTv, final TosGoods tosGoods) {
        optionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the tapped goods so that a later success callback knows which item to
                // update.
                mTosGoods = tosGoods;
                if(GoodsKillActivity.mClickType == 0){
                    //进入详情页
                    Navigation.goGoodsDetailPage(mContext,mTosGoods.getId());
                }else if(GoodsKillActivity.mClickType == 1){
                    if(mTosGoods.getButtonFlag() == 0){
                        //未开始，按钮不可点击
                    }else if(mTosGoods.getButtonFlag() == 1){
                        //进行中
                        if(mTosGoods.getIsRemind() == 0){
                            //未提醒，添加抢购提醒
                            if(TosUserInfo.getInstance().isLogin() && GoodsKillActivity.mNextId != 0){
                                postKillAddRemindRequest(mTosGoods.getId(),GoodsKillActivity.mNextId);
                            }else{
                                //未登录，进入登录页面
                                Navigation.goLoginPage(mContext);
                            }
                        }else if(mTosGoods.getIsRemind() == 1){
                            //已提醒，删除抢购提醒
                            if(TosUserInfo.getInstance().isLogin() && GoodsKillActivity.mNextId != 0){
                                postKillDelRemindRequest(mTosGoods.getId(),GoodsKillActivity.mNextId);
                            }else{
                                //未登录，进入登录页面
                                Navigation.goLoginPage(mContext);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * 添加抢购提醒
     * @param tosGoodsId
     * @param tosBuyLimitId
     */
    private void postKillAddRemindRequest(int tosGoodsId, int tosBuyLimitId) {
        BaseRequest<BaseEntity> baseRequest = new BaseRequest<>(TosUrls.getInstance().postKillAddRemindUrl(), RequestMethod.POST,BaseEntity.class);
        baseRequest.add("goodsId",tosGoodsId);
        baseRequest.add("tosBuyLimitId",tosBuyLimitId);
        // What code 1 sends the response to the add-reminder branch in onSucceed; no progress
        // dialog is shown.
        doHttpRequest(1,baseRequest, false, false);
    }

    /**
     * 解析添加抢购提醒数据
     */
    private void parseKillAddRemindResult() {
        // Changes only the in-memory item and redraws every row, so the button switches to the
        // cancel style without reloading the list.
        mTosGoods.setIsRemind(1);
        notifyDataSetChanged();
        ToastUtils.showShortToast("提醒已设置，将在开抢前15分钟短信提醒哦");
    }

    /**
     * 删除抢购提醒
     * @param tosGoodsId
     * @param tosBuyLimitId
     */
    private void postKillDelRemindRequest(int tosGoodsId, int tosBuyLimitId) {
        BaseRequest<BaseEntity> baseRequest = new BaseRequest<>(TosUrls.getInstance().postKillDelRemindUrl(),RequestMethod.POST,BaseEntity.class);
        baseRequest.add("goodsId",tosGoodsId);
        baseRequest.add("tosBuyLimitId",tosBuyLimitId);
        // What code 2 sends the response to the delete-reminder branch in onSucceed.
        doHttpRequest(2,baseRequest, false, false);
    }

    /**
     * 解析删除抢购提醒数据
     */
    private void parseKillDelRemindResult() {
        mTosGoods.setIsRemind(0);
        notifyDataSetChanged();
        ToastUtils.showShortToast("取消提醒成功");
    }

    /**
     * 请求数据
     * @param what
     * @param request
     * @param showDialog
     * @param canceledOnTouchOutside
     */
    private void doHttpRequest(int what, Request request, boolean showDialog, boolean canceledOnTouchOutside) {
        // With no connection, the request is never queued and only a toast is shown, so mTosGoods
        // stays set but nothing changes.
        if(NetworkUtils.isConnected()){
            //联网加载数据
            CallServer.getRequestInstance().addRequest(mContext, what, request, this, showDialog,
                    canceledOnTouchOutside, false);
        }else{
            ToastUtils.showShortToast("网络未连接，请检查网络");
        }
    }

    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity baseEntity) {
        if(what == 1){
            // Only a status of exactly "200" counts as success; any other status shows the
            // server's message and leaves the remind state unchanged.
            if("200".equals(baseEntity.status)){
                parseKillAddRemindResult();
            }else{
                ToastUtils.showShortToast(baseEntity.message);
            }
        }else if(what == 2){
            if("200".equals(baseEntity.status)){
                parseKillDelRemindResult();
            }else{
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        // Both what codes only log the exception, so a failed request leaves the remind state and
        // the button unchanged.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        }else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        }
    }
}
