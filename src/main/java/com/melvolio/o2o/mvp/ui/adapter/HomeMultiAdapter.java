/*
 * Drives a home-screen list whose header holds a banner carousel, category shortcuts, a flash-sale
 * card and an order ticker. setHeadInfo and setSecondKill store the data and cache the
 * application, activity and image loader. convertHead then finds the header views, keeps several
 * of them in fields and fills the card through updateCardView. getOrderLog fills the ticker view
 * that convertHead stored, so it must run after convertHead. Tapping an article banner sends a GET
 * request through doHttpRequest, and the listener callbacks use its response to choose a live-room
 * or article page.
 */
package com.melvolio.o2o.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterViewFlipper;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.HomeOrderAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TimeCountUtils;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosLive;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.ui.widget.IconPageIndicator;
import com.melvolio.o2o.mvp.ui.widget.autoScrollViewPager.AutoScrollViewPager;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.List;

import xyz.zpayh.adapter.BaseMultiAdapter;
import xyz.zpayh.adapter.BaseViewHolder;

public class HomeMultiAdapter extends BaseMultiAdapter implements HttpListener {
    /**
     * Rebuilt on each convertHead call while banner data is non-empty; it wraps the current banner
     * list.
     */
    private HomeBannerAdapter<HomeBanner> bannerAdapter;

    /**
     * Header views that convertHead looks up and updateCardView fills; they are null until
     * convertHead has run.
     */
    private ImageView iv_picture;
    private TextView tv_title, tv_number, tv_current_price, tv_original_price, tv_buy, tv_time;
    private CardView cv_second_kill;

    /**
     * Banner payload from setHeadInfo; convertHead reads it.
     */
    private BaseJson<List<HomeBanner>> banners;

    private WEApplication mApplication;
    private Activity activity;
    private ImageLoader mImageLoader;
    /**
     * Flash-sale payload from setSecondKill; updateCardView renders it.
     */
    private BaseJson<TosGoods> mTosGoods;

    /**
     * Ticker view found in convertHead; getOrderLog fails until it is set.
     */
    private AdapterViewFlipper avf_order;
    private HomeOrderAdapter mAdapter;
    /** 网络请求 */
    private CallServer mCallServer;
    /** context */
    private Context mContext;
    /** TosLive */
    private TosLive mTosLive;
    /** 计时器 **/
    private TimeCountUtils mTimeCountUtils;

    public HomeMultiAdapter(){
    }

    @Override
    public void bind(BaseViewHolder holder, @LayoutRes int headLayout) {

    }

    /**
     * Must run before any banner is shown or tapped, because it sets the image loader and the
     * request queue that those paths use. The application and activity are kept from the first
     * call, but mContext takes the activity passed on each call.
     */
    public void setHeadInfo(BaseJson<List<HomeBanner>> banners, Context context,Activity activity) {
        this.banners = banners;
        if (mApplication == null) {
            mApplication = (WEApplication) context;
        }
        if (this.activity == null){
            this.activity = activity;
        }
        if (mImageLoader == null) {
            mImageLoader = mApplication.getAppComponent().imageLoader();
        }
        mContext = activity;

        mCallServer = CallServer.getRequestInstance();
    }

    /**
     * 设置原价
     * @param tosGoods
     * @param tv_original_price
     */
    private void setOriginalPrice(TosGoods tosGoods, TextView tv_original_price) {
        // Shows the struck-through original price only when it exists, is not "0.00" or "0", and
        // is above the current price. updateCardView hides the view first, so it stays GONE when
        // any check fails. For example, price 59 with original 99.00 gives "¥99", while 99.50
        // stays "¥99.50" because only ".00" is removed.
        if (tosGoods.getOriginalPrice() != null && !TextUtils.equals(tosGoods.getOriginalPrice().toString(), "0.00") && !TextUtils.equals(tosGoods.getOriginalPrice().toString(), "0")){
            if (tosGoods.getPrice().compareTo(tosGoods.getOriginalPrice()) == -1) {
                tv_original_price.setText("¥");
                tv_original_price.setVisibility(View.VISIBLE);
                // 中划线
                tv_original_price.getPaint().setFlags(tv_original_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_original_price.append(tosGoods.getOriginalPrice().toString().replace(".00", ""));
            }
        }
    }

    /**
     * Same lazy setup as setHeadInfo, but it does not set mContext or the request queue.
     */
    public void setSecondKill(BaseJson<TosGoods> tosGoodsBaseJson, Context context,Activity a) {
        this.mTosGoods = tosGoodsBaseJson;
        if (mApplication == null) {
            mApplication = (WEApplication) context;
        }
        if (this.activity == null){
            this.activity = a;
        }
        if (mImageLoader == null) {
            mImageLoader = mApplication.getAppComponent().imageLoader();
        }
    }

    /**
     * Creates a new ticker adapter on every call, with data from the caller.
     */
    public void getOrderLog(List<HomeOrderBean> data) {
        mAdapter = new HomeOrderAdapter(WEApplication.getContext(), data);
        avf_order.setAdapter(mAdapter);
    }

    /**
     * Fills the flash-sale card from mTosGoods, and any exception inside is caught and printed so
     * one bad field cannot break header binding. The three dates are parsed once, and the click
     * handlers reuse these values, so the buy button checks the sale window as it stood at bind
     * time.
     */
    private void updateCardView() {
        try {
            if (mTosGoods.getData() != null) {
                try {
                    loadImage(mTosGoods.getData().getImage(), iv_picture);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tv_title.setText(mTosGoods.getData().getName());
                tv_number.setText("已售" + mTosGoods.getData().getSalesSum() + "件/剩余" + mTosGoods.getData().getStoreCount() + "件");
                tv_current_price.setText("¥" + mTosGoods.getData().getPrice());
                tv_original_price.setVisibility(View.GONE);
                setOriginalPrice(mTosGoods.getData(), tv_original_price);
                final long startDate = TimeUtils.string2Millis(mTosGoods.getData().getStartDate());
                final long endDate = TimeUtils.string2Millis(mTosGoods.getData().getEndDate());
                final long concurrent = TimeUtils.string2Millis(mTosGoods.getData().getConcurrent());
                Log.i("Logger", "setSecondKill.getStartDate: " + mTosGoods.getData().getStartDate());
                Log.i("Logger", "setSecondKill.getEndDate: " + mTosGoods.getData().getEndDate());
                Log.i("Logger", "setSecondKill.getConcurrent: " + mTosGoods.getData().getConcurrent());
                Log.i("Logger", "setSecondKill.startDate: " + startDate);
                Log.i("Logger", "setSecondKill.endDate: " + endDate);
                Log.i("Logger", "setSecondKill.concurrent: " + concurrent);
                // Stops the previous countdown before a rebind starts a new one, so that two
                // timers never write to tv_time at once.
                if (mTimeCountUtils != null) {
                    mTimeCountUtils.cancel();
                    mTimeCountUtils = null;
                }
                // A start later than the concurrent time means the sale has not opened, and an end
                // earlier than it means the sale is over. Only the case in between starts a
                // countdown.
                if (startDate > concurrent) {
                    tv_time.setText("活动未开始");
                    tv_buy.setText("抢购");
                    tv_buy.setClickable(false);
                    tv_buy.setBackgroundResource(R.drawable.shape_btn_bg_disable);
                } else if (endDate < concurrent) {
                    tv_time.setText("活动已结束");
                    tv_buy.setText("抢购");
                    tv_buy.setClickable(false);
                    tv_buy.setBackgroundResource(R.drawable.shape_btn_bg_disable);
                } else {
                    // Counts down the remaining window in one-second ticks. For example, an end at
                    // 12:00 with concurrent at 11:00 gives 3,600,000 ms, shown after the "距离结束 "
                    // prefix.
                    mTimeCountUtils = new TimeCountUtils(endDate - concurrent,
                            1000, "活动已结束", "距离结束 ", tv_time) {
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            tv_buy.setClickable(false);
                            tv_buy.setBackgroundResource(R.drawable.shape_btn_bg_disable);
                        }
                    };
                    mTimeCountUtils.start();
                    tv_buy.setText("抢购");
                    tv_buy.setClickable(true);
                    tv_buy.setBackgroundResource(R.drawable.selector_common_btn_bg_red);
                }

                // Comes after the time check, so zero stock always overrides the button, even
                // during an active sale.
                if (mTosGoods.getData().getStoreCount() == 0) {
                    tv_buy.setText("已售空");
                    tv_buy.setBackgroundResource(R.drawable.shape_btn_bg_disable);
                    tv_buy.setClickable(false);
                }

                if (mTosGoods.getData() == null) {
                    cv_second_kill.setVisibility(View.GONE);
                } else {
                    cv_second_kill.setVisibility(View.VISIBLE);
                }

                tv_buy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Taps do nothing when stock is zero. Logged-out users are sent to login
                        // before the time window is checked again.
                        if (mTosGoods.getData().getStoreCount() != 0) {
                            if (!TosUserInfo.getInstance().isLogin()) {
                                Navigation.goLoginPage(activity);
                            } else {
                                if (startDate > concurrent) {
                                    ToastUtils.showShortToast("活动未开始");
                                } else if (endDate < concurrent) {
                                    ToastUtils.showShortToast("活动已结束");
                                } else {
                                    Navigation.goConfirmOrderPage(activity,mTosGoods.getData().getId(),null);}
                            }
                        }
                    }
                });

                cv_second_kill.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigation.goGoodsDetailPage(activity,mTosGoods.getData().getId());
                    }
                });
            } else {
                cv_second_kill.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadImage(String url, ImageView iv) {
        mImageLoader.loadImage(mApplication, GlideImageConfig.builder()
                .url(url)
                .imageView(iv)
                .build());
    }

    @Override
    public void convertHead(BaseViewHolder holder, @LayoutRes int headLayout, int position) {
        // The flash-sale views are saved to fields here so that updateCardView and getOrderLog can
        // reach them later.
        AutoScrollViewPager banner_pager = (AutoScrollViewPager) holder.find(R.id.banner_pager);
        IconPageIndicator bannerIndicator = (IconPageIndicator)holder.find(R.id.banner_indicator);
        View iv_home_button_used = holder.find(R.id.iv_home_button_used);
        View iv_home_button_goods = holder.find(R.id.iv_home_button_goods);
        TextView tv_treasure = (TextView) holder.find(R.id.tv_treasure);
        View iv_home_button_repair = holder.find(R.id.iv_home_button_repair);
        View iv_home_button_need = holder.find(R.id.iv_home_button_need);
        cv_second_kill = (CardView)holder.find(R.id.cv_second_kill);
        iv_picture = (ImageView) holder.find(R.id.iv_picture);
        tv_title = (TextView) holder.find(R.id.tv_title);
        tv_number = (TextView)holder.find(R.id.tv_number);
        tv_current_price  = (TextView)holder.find(R.id.tv_current_price);
        tv_original_price = (TextView)holder.find(R.id.tv_original_price);
        tv_buy = (TextView) holder.find(R.id.tv_buy);
        tv_time = (TextView) holder.find(R.id.tv_time);
        avf_order = (AdapterViewFlipper) holder.find(R.id.avf_order);

        iv_home_button_used.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each shortcut opens the category page with its own fixed id, passed through
                // unchanged.
                Navigation.goGoodsCategoryPage(activity,10);
            }
        });

        // 商品
        iv_home_button_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.goGoodsCategoryPage(activity,2);
            }
        });

        // 藏宝阁
        tv_treasure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.goTreasurePage(activity);
            }
        });

        iv_home_button_repair.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.goGoodsCategoryPage(activity,4);
            }
        });

        // 需求
        iv_home_button_need.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigation.goGoodsCategoryPage(activity,56);
            }
        });


        // 轮播图
        if (banners!=null&&banners.getData()!=null&&banners.getData().size()>0) {
            bannerAdapter = new HomeBannerAdapter<HomeBanner>(activity, banners.getData()){

                @Override
                public void onBannerClick(HomeBanner banner,int position) {
                    // The app type picks the action, and any other type does nothing. Types 5 and
                    // 6 parse the params as an int, so non-numeric params throw
                    // NumberFormatException.
                    switch (banner.getAppType()) {
                        //商品
                        case 5:
                            Navigation.goGoodsDetailPage(activity, Integer.parseInt(banner.getTypeParams()));
                            break;
                        //文章
                        case 6:
                            int liveType = Integer.parseInt(banner.getTypeParams());
                            // Navigation waits for the status response, which is handled in
                            // parseLiveStatusResult.
                            getLiveStatusRequest(liveType);
                            break;
                        //外部链接
                        case 4:
                            Navigation.goWebViewPageWithID(activity, banner.getTypeParams(),true,4, banner.getTitle());
                            break;
                    }
                }

                @Override
                public void convert(ImageView iv, HomeBanner banner,int position) {
                    loadImage(banner.getImage(),iv);
                }
            };
            banner_pager.setAdapter(bannerAdapter);
            //小-圆点
            bannerIndicator.setViewPager(banner_pager,0);
            banner_pager.startAutoScroll(5000);
        }

        // 秒杀
        updateCardView();
    }

    /**
     * 获取直播状态
     * @param liveType 文章 ID
     */
    private void getLiveStatusRequest(int liveType) {
        // Uses request id 1, which onSucceed and onFailed match. It does not cancel pending
        // requests and shows no loading indicator.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getQueryLiveStatusByArticleIdUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("articleId", liveType);
        doHttpRequest(1, request, false, false);
    }

    /**
     * The broadcaster's own account opens the article detail only when the status is none of 0, 1
     * or 2, and does nothing otherwise. Other users go to the play page when the status is 1 or 2,
     * after logging in first, and to the article detail for any other status.
     */
    private void parseLiveStatusResult(TosLive tosLive) {
        if (tosLive.getUserId().intValue() == TosUserInfo.getInstance().getId()) {
            if (tosLive.getLiveStatus() != 0 && tosLive.getLiveStatus() != 1 && tosLive.getLiveStatus() != 2) {
                Navigation.goArticleVideoDetail(mContext,tosLive.getArticleId());
            }
        } else {
            // 不是自己规定是否开始直播
            if (tosLive.getLiveStatus() == 1 || tosLive.getLiveStatus() == 2) {
                if (!TosUserInfo.getInstance().isLogin()) {
                    Navigation.goLoginPage(mContext);
                } else {
                    Navigation.goCommunityPlayPage(mContext,tosLive.getArticleId());
                }
            } else {
                Navigation.goArticleVideoDetail(mContext,tosLive.getArticleId());
            }
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        switch (what) {
            case 1:
                // 查询主播状态
                Logger.json(JSON.toJSONString(response.get()));
                // The status is compared as the string "200". The untyped data is turned back into
                // JSON and parsed as TosLive.
                if ("200".equals(baseEntity.status)) {
                    mTosLive = JSON.parseObject(JSON.toJSONString(baseEntity.data), TosLive.class);
                    // 查询房间状态
                    parseLiveStatusResult(mTosLive);
                } else {
                    ToastUtils.showShortToast(baseEntity.message);
                }
                break;
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        switch (what) {
            case 1:
                // Failures are only logged, and the user sees nothing.
                Logger.e(response.getException(), "onFailed");
                break;
        }
    }

    /**
     * Offline calls show a toast and are dropped without calling either listener method. Otherwise
     * the request is queued with this adapter as the listener, which needs mCallServer and
     * mContext from setHeadInfo.
     */
    public void doHttpRequest(int what, Request request, boolean cancelSign, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        mCallServer.addRequest(mContext, what, request, this, cancelSign, isLoading, false);
    }
}
