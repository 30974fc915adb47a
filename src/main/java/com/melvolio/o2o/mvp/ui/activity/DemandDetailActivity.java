/*
 * Shows one recycling listing. The goods id and type arrive as intent extras, a GET fetches the
 * goods record, and the record's detail page is loaded into the WebView. Requests are tagged 1
 * (fetch), 2 (delete) and 3 (toggle sale), and onSucceed/onFailed switch on that tag. The fetched
 * mTosGoods and the isSale flag are shared state read by the manage dialog, chat and share
 * actions. Chat and share are skipped while mTosGoods is null, and the manage button is made
 * visible only when the fetch shows the viewer owns the goods.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.ToastUtils;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.chat.utils.Constant;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.common.JavaScriptObject;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.event.mine.IssueGoodsListChangeEvent;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosGoods;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.issue.IssueAboutGoodsOrderActivity;
import com.melvolio.o2o.mvp.ui.dialog.ManageDialog;
import com.melvolio.o2o.mvp.ui.popwindow.SharePopWindow;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import org.simple.eventbus.EventBus;

public class DemandDetailActivity extends BaseActivity {

    @BindView(R.id.ll_chat)
    LinearLayout ll_chat;
    @BindView(R.id.wv_detail)
    WebView wv_detail;
    @BindView(R.id.tv_manage)
    TextView tv_manage;

    private Context mContext;

    private SharePopWindow mSharePopWindow;
    private ManageDialog mManageDialog;

    /**
     * Defaults to -1 when the intent has no "goodsId" extra; it is sent as goodsId in all three
     * requests.
     */
    private int mGoodsId;
    private int mGoodsType;
    /**
     * Null until request 1 succeeds and parses; goChat and shareDemand check for null before using
     * it.
     */
    private TosGoods mTosGoods;

    /**
     * Starts from the server's isSale field (nonzero means on sale) and is flipped locally after
     * each successful toggle rather than refetched.
     */
    private boolean isSale;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demand_detail);
        // initData must run first: it binds the views and reads the extras that initView
        // (mGoodsType) and initListener (bound views) depend on.
        initData();
        initView();
        initListener();
        initWebView();
        getGoodsDetailRequest();
    }

    //获取回收详情
    private void getGoodsDetailRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGoodsDetailUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("goodsId", mGoodsId);
        // The first argument is the tag that comes back as "what" in onSucceed/onFailed: 1 fetch,
        // 2 delete, 3 toggle.
        doHttpRequest(1, request, false, true);
    }

    //删除商品
    private void postDeleteGoodsRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postDeleteGoodsUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", mGoodsId);
        doHttpRequest(2, request, false, true);
    }

    //上下架
    private void postEditSaleRequest(int saleType) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().postEditSaleUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("goodsId", mGoodsId);
        // showManageDialog sends 1 from the relist action when the goods is off sale, and 0 from
        // the take-off action when it is on sale with stock.
        request.add("saleType", saleType);
        doHttpRequest(3, request, false, true);
    }


    @Override
    protected void onDestroy() {
        // The WebView is destroyed before super.onDestroy so it is released while the activity
        // still holds it.
        wv_detail.destroy();
        super.onDestroy();
    }

    private void initWebView() {
        final WebSettings webSettings = wv_detail.getSettings();
        webSettings.setLoadsImagesAutomatically(true); // 加载图片
        webSettings.setJavaScriptEnabled(true); // 支持js
        // 开启DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        //开启 application H5 Caches 功能
        webSettings.setAppCacheMaxSize(8 * 1024 * 1024);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);

        // Page scripts can call JavaScriptObject's exposed methods through the global name
        // "tosO2O".
        wv_detail.addJavascriptInterface(new JavaScriptObject(this), "tosO2O");
        wv_detail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true swallows every navigation the page starts, so neither this
                // WebView nor another app loads it and the view stays on the detail page.
                return true;//返回true，代表事件已处理，事件流到此终止
            }
        });
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        super.onSucceed(what, response, baseEntity);
        if (what == 1) {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status)) {
                mTosGoods = JSON.parseObject(baseEntity.data.toString(), TosGoods.class);
                if (mTosGoods != null) {
                    // The record's detail URL is a relative path appended to the server base.
                    wv_detail.loadUrl("https://api.example/tos-server/" + mTosGoods.getGoodsDetailUrl());

                    isSale = (mTosGoods.getIsSale() != 0);
                    // The manage entry is offered only when the goods owner's id equals the
                    // logged-in user's id.
                    if (mTosGoods.getUserId() == TosUserInfo.getInstance().getId()) {
                        tv_manage.setVisibility(View.VISIBLE);
                    } else {
                        tv_manage.setVisibility(View.INVISIBLE);
                    }
                }

            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status)) {
                // After a delete the event tells listing screens to refresh, and this screen
                // closes because the goods no longer exists.
                EventBus.getDefault().post(new IssueGoodsListChangeEvent(true, false, null));
                finish();
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            Logger.json(JSON.toJSONString(response.get()));
            if ("200".equals(baseEntity.status)) {
                // The flag is flipped locally instead of refetching. For example, if it was true
                // and a saleType 0 request succeeds, it becomes false and "已下架" is shown.
                isSale = !isSale;
                if (isSale) {
                    UiUtils.SnackbarText("已上架");
                } else {
                    UiUtils.SnackbarText("已下架");
                }
                EventBus.getDefault().post(new IssueGoodsListChangeEvent(true, false, null));
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        super.onFailed(what, response);
        // Failures of every tag are only logged; the user gets no toast here.
        if (what == 1) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            Logger.e(response.getException(), "onFailed");
        }
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        ll_chat.setOnClickListener(this);
        tv_manage.setOnClickListener(this);
    }

    private void initView() {
        CommonTitleLayout commonTitleLayout = new CommonTitleLayout(this);
        commonTitleLayout.setLeftImage(R.mipmap.icon_return)
                .setLeftImageListener(this)
                .setRightImage(R.mipmap.common_icon_more)
                .setRightImageListener(this);
        // Only goods types 5 and 6 set a title; any other value, including the -1 default, leaves
        // it unset.
        if (mGoodsType == 5) {
            commonTitleLayout.setTitleText("回收新品");
        } else if (mGoodsType == 6) {
            commonTitleLayout.setTitleText("回收二手");
        }

        // One dialog is built here and reused; showManageDialog resets its labels and listeners on
        // every open.
        mManageDialog = new ManageDialog(this);
    }

    private void initData() {
        mContext = this;
        ButterKnife.bind(this);
        mGoodsId = getIntent().getIntExtra("goodsId",-1);
        mGoodsType = getIntent().getIntExtra("goodsType",-1);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ll_chat:
                goChat();
                break;

            case R.id.tv_manage:
                showManageDialog();
                break;

            case R.id.iv_left:
                finish();
                break;

            // iv_left and iv_right are the title bar's back and "more" images, whose listener was
            // set to this activity in initView.
            case R.id.iv_right:
                shareDemand();
                break;

            default:
                break;
        }
    }

    private void showManageDialog() {
        TextView statusOne = mManageDialog.getStatusOne();
        TextView statusTwo = mManageDialog.getStatusTwo();
        // Labels follow two cases: on sale with stock gives Edit / Take off, while on sale with
        // zero stock or off sale gives Delete / Relist.
        if (isSale) {
            if (mTosGoods.getStoreCount() == 0) {
                statusOne.setText("彻底删除");
                statusTwo.setText("重新上架");
            } else {
                statusOne.setText("编辑");
                statusTwo.setText("下架");
            }
        } else {
            statusOne.setText("彻底删除");
            statusTwo.setText("重新上架");
        }

        // Each click re-checks isSale and stock, so the action matches the labels set above for
        // the current state.
        mManageDialog.getStatusOne().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSale) {
                    if (mTosGoods.getStoreCount() == 0) {
                        postDeleteGoodsRequest();
                    } else {
                        Intent intent = new Intent(mContext, IssueAboutGoodsOrderActivity.class);
                        intent.putExtra("GOODS_ID", mGoodsId);
                        intent.putExtra("ISSUE_TYPE", mTosGoods.getGoodsType()); //使用mTosGoods的商品类型
                        startActivity(intent);
                    }
                } else {
                    postDeleteGoodsRequest();
                }
                mManageDialog.dismiss();
            }
        });

        mManageDialog.getStatusTwo().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSale) {
                    if (mTosGoods.getStoreCount() == 0) {
                        // Relisting an on-sale but sold-out item opens the edit screen instead of
                        // sending a toggle, which here would be saleType 0 and take it off sale.
                        Intent intent = new Intent(mContext, IssueAboutGoodsOrderActivity.class);
                        intent.putExtra("GOODS_ID", mGoodsId);
                        intent.putExtra("ISSUE_TYPE", mTosGoods.getGoodsType()); //使用mTosGoods的商品类型
                        startActivity(intent);
                    } else {
                        postEditSaleRequest(0);
                    }
                } else {
                    postEditSaleRequest(1);
                }
                mManageDialog.dismiss();
            }
        });

        mManageDialog.getCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mManageDialog.dismiss();
            }
        });
        mManageDialog.show();
    }

    /**
     * 跳转至聊天
     */
    private void goChat() {
        // Chat starts only after the goods has loaded and Navigation.checkLogin returns true.
        if (mTosGoods != null && Navigation.checkLogin(mContext)) {
            // The user info describes the goods owner, built from the goods record, and is passed
            // on with the goods id as a string.
            TosUserInfo tosUserInfo = new TosUserInfo();
            tosUserInfo.setId(mTosGoods.getUserId());
            tosUserInfo.setAvator(mTosGoods.getAvator());
            tosUserInfo.setNickname(mTosGoods.getNickname());
            tosUserInfo.setMphone(mTosGoods.getMphone());
            Constant.getGoodUserDetailEntityData(mContext, 2, "" + mGoodsId, tosUserInfo);
        }
    }

    private void shareDemand() {
        // Sharing needs a loaded record with a share URL; the popup is created on first use and
        // reused afterwards.
        if (mTosGoods != null && mTosGoods.getShareUrl() != null) {
            if (mSharePopWindow == null) {
                mSharePopWindow = SharePopWindow.newInstance(this);
            }

            mSharePopWindow.setShareTitle(mTosGoods.getName());
            mSharePopWindow.setSharePic(mTosGoods.getImage());
            // Goods type 2 shares fixed text, and every other type shares the goods' own content.
            if (2 == mTosGoods.getGoodsType()) {
                mSharePopWindow.setShareContent("我在316发现了一个很棒的商品！");
            } else {
                mSharePopWindow.setShareContent(mTosGoods.getContent());
            }
            mSharePopWindow.setShareUrl(Api.APP_DOMAIN_2 + mTosGoods.getShareUrl());
            mSharePopWindow.showAtBottom(getWindow().getDecorView());
        }
    }
}
