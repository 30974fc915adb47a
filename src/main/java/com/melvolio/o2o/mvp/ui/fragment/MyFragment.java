/*
 * Drives the user's "my" page: a header with avatar, name and badges, four balance cells, an ad
 * banner, and three icon grids (mine, else, tool) whose entries change with the user's login and
 * qualification state. Lifecycle callbacks pick the path: a logged-out user gets resetUserInfo,
 * and a logged-in user gets two GET requests whose replies come back through onSucceed by their
 * what code and rebuild the view. Taps on header views go through onClick, and taps on grid items
 * go through per-adapter listeners that switch on the item's label text. Tapping the bond cell
 * starts a two-request chain that decides which deposit page to open.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.utils.SizeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.MyAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.model.entity.DepositStatusBean;
import com.melvolio.o2o.mvp.model.entity.MainBannerBean;
import com.melvolio.o2o.mvp.model.entity.MyBean;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.activity.AuthenticationIntroduceActivity;
import com.melvolio.o2o.mvp.ui.activity.CollectActivity;
import com.melvolio.o2o.mvp.ui.activity.MyCertificateActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCreditActivity;
import com.melvolio.o2o.mvp.ui.activity.MyForumActivity;
import com.melvolio.o2o.mvp.ui.activity.MyInformationActivity;
import com.melvolio.o2o.mvp.ui.activity.MyQuoteActivity;
import com.melvolio.o2o.mvp.ui.activity.MyTeamActivity;
import com.melvolio.o2o.mvp.ui.activity.MyUploadRepairOrderActivity;
import com.melvolio.o2o.mvp.ui.activity.ServerCoinActivity;
import com.melvolio.o2o.mvp.ui.activity.WalletActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIntegralsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyPlatformRuleActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MySettingActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserInfo.UserInfoActivity;
import com.melvolio.o2o.mvp.ui.dialog.MyCertDialog;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The fragment is its own click listener, so every header and balance view registered in
 * initializeListener ends up in the single onClick switch keyed by view id.
 */
public class MyFragment extends WEFragment implements View.OnClickListener {
    @BindView(R.id.rl_head) RelativeLayout rl_head;
    @BindView(R.id.iv_head) CircleImageView iv_head;
    @BindView(R.id.iv_sett) ImageView iv_sett;
    @BindView(R.id.tv_name) TextView tv_name;
    @BindView(R.id.tv_auth) TextView tv_auth;
    @BindView(R.id.ll_info) LinearLayout ll_info;
    @BindView(R.id.tv_cert) TextView tv_cert;
    @BindView(R.id.iv_bond) ImageView iv_bond;
    @BindView(R.id.iv_core) ImageView iv_core;
    @BindView(R.id.ll_cash) LinearLayout ll_cash;
    @BindView(R.id.ll_bond) LinearLayout ll_bond;
    @BindView(R.id.ll_coin) LinearLayout ll_coin;
    @BindView(R.id.ll_integrals) LinearLayout ll_integrals;
    @BindView(R.id.ll_prop) LinearLayout ll_prop;
    @BindView(R.id.tv_cash) TextView tv_cash;
    @BindView(R.id.tv_bond) TextView tv_bond;
    @BindView(R.id.tv_coin) TextView tv_coin;
    @BindView(R.id.tv_integrals) TextView tv_integrals;
    @BindView(R.id.ll_page) LinearLayout ll_page;
    @BindView(R.id.iv_page) ImageView iv_page;
    @BindView(R.id.tv_auth_2) TextView tv_auth_2;
    @BindView(R.id.tv_info_2) TextView tv_info_2;
    @BindView(R.id.tv_cert_2) TextView tv_cert_2;
    @BindView(R.id.tv_cred_2) TextView tv_cred_2;
    @BindView(R.id.rv_mine) RecyclerView rv_mine;
    @BindView(R.id.ll_tool) LinearLayout ll_tool;
    @BindView(R.id.rv_else) RecyclerView rv_else;
    @BindView(R.id.rv_tool) RecyclerView rv_tool;
    /**
     * Each grid has its own adapter over a list this class owns; the lists are changed in place
     * and then notifyDataSetChanged is called, so the adapters must keep the same list instances
     * created in initializeData.
     */
    private MyAdapter mMineAdapter;
    private List<MyBean> mMineList;
    private MyAdapter mElseAdapter;
    private List<MyBean> mElseList;
    private MyAdapter mToolAdapter;
    private List<MyBean> mToolList;
    private Context mContext;
    /**
     * Each entry is created once in initializeView, and the same instance can sit in more than one
     * list (mCollBean is in both the mine and tool lists). contains and remove in the show/hide
     * logic find these exact instances, so the beans must not be replaced after the lists are
     * built.
     */
    private MyBean mAuthBean, mInfoBean, mTeamBean, mQuotBean, mCardBean, mCredBean,
            mCertBean, mCollBean, mBookBean, mPostBean, mLiveBean, mBackBean, mSaleBean, mCallBean;
    private MyCertDialog mCertDialog;
    private TosUserInfo mUserInfoBean; //用户信息
    private MainBannerBean mPageBean; //我的页面广告信息
    /**
     * Set by parseDepositMineResult and parseDepositStatusResult and read only in
     * parseDepositStatusResult to pick the deposit page; it keeps its last value between taps, and
     * stays -1 until the first bond reply.
     */
    private int mDepositType = -1; //0：未缴纳，1：已缴纳，2：已有申请记录

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        // Binds every @BindView field to the inflated layout; all later methods assume these
        // fields are set.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The order is needed: initializeView creates the MyBean items that initializeData puts
        // into the lists, and initializeData creates the adapters that initializeListener attaches
        // click listeners to; swapping any two would add null items or dereference a null adapter.
        super.onActivityCreated(savedInstanceState);
        initializeView();
        initializeData();
        initializeListener();
    }

    @Override
    public void onStart() {
        // Runs on every start, so returning from a sub-page refreshes the profile and banner. When
        // logged out it clears the header and removes the qualified-only grid items instead of
        // making any request.
        super.onStart();
        // Two independent requests are sent; their replies may arrive in either order, and each
        // updates separate views.
        if (TosUserInfo.getInstance().isLogin()) {
            getUserInfoRequest(TosUserInfo.getInstance().getId());
            getMyBannerRequest();
        } else {
            resetUserInfo();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    private void initializeListener() {
        tv_auth.setOnClickListener(this);
        ll_info.setOnClickListener(this);
        iv_sett.setOnClickListener(this);
        iv_page.setOnClickListener(this);
        tv_cert.setOnClickListener(this);

        tv_auth_2.setOnClickListener(this);
        tv_info_2.setOnClickListener(this);
        tv_cert_2.setOnClickListener(this);
        tv_cred_2.setOnClickListener(this);

        iv_core.setOnClickListener(this);
        ll_cash.setOnClickListener(this);
        ll_bond.setOnClickListener(this);
        ll_coin.setOnClickListener(this);
        ll_integrals.setOnClickListener(this);

        // Each listener reads the tapped item's label from its own list by position, so the case
        // strings must match the labels given in initializeView exactly; a label with no case does
        // nothing.
        mMineAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mMineAdapter.onItemClick: " + position);
                switch (mMineList.get(position).getText()) {
                    case "资质认证":
                        // User type 2 with any server status other than 0 goes to the
                        // identification page; every other user, including one not logged in, goes
                        // to the introduction page.
                        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() != 0) {
                            Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class); //认证页面
                        } else {
                            Navigation.isLoginAndGoPage(mContext, AuthenticationIntroduceActivity.class); //认证介绍页面
                        }
                        break;
                    case "完善信息":
                        // Only user type 2 with server status 1 may open the information page;
                        // anyone else, logged in or not, gets a toast instead of a login prompt.
                        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                            Navigation.isLoginAndGoPage(mContext, MyInformationActivity.class); //个人资料页面
                        } else {
                            ToastUtils.showShortToast("请先进行资质认证");
                        }
                        break;
                    case "我的团队":
                        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                            Navigation.isLoginAndGoPage(mContext, MyTeamActivity.class); //我的团队页面
                        } else {
                            Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class); //认证页面
                        }
                        break;
                    case "我的竞价":
                        Navigation.isLoginAndGoPage(mContext, MyQuoteActivity.class); //我的竞价页面
                        break;
                    case "我的证书":
                        Navigation.isLoginAndGoPage(mContext, MyCertificateActivity.class); //我的证书页面
                        break;
                    case "我的信用":
                        Navigation.isLoginAndGoPage(mContext, MyCreditActivity.class); //我的信用页面
                        break;
                    case "上传订单":
                        Navigation.isLoginAndGoPage(mContext, MyUploadRepairOrderActivity.class); //我的上传订单页面
                        break;
                    case "我的收藏":
                        Navigation.isLoginAndGoPage(mContext, CollectActivity.class); //我的收藏页面
                        break;
                    case "我的发帖":
                        Navigation.isLoginAndGoPage(mContext, MyForumActivity.class); //我的发帖页面
                        break;
                    case "我的直播":
                        // Logged-in users need a live permission of exactly 1 to open their live
                        // room, which is opened with their own user id; other values show a toast.
                        if (TosUserInfo.getInstance().isLogin()) {
                            if (TosUserInfo.getInstance().getLivePromise() == 1) {
                                Navigation.goCommunityLiveRoomPage(mContext, TosUserInfo.getInstance().getId());
                            } else {
                                ToastUtils.showShortToast("暂未开通直播权限");
                            }
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                }
            }
        });

        // The else grid holds feedback, customer service and free call, and each opens its own
        // page; customer service here opens MyPlatformRuleActivity, while the same label in the
        // tool grid calls goCallCenterPage.
        mElseAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mElseAdapter.onItemClick: " + position);
                switch (mElseList.get(position).getText()) {
                    case "客服中心":
                        Navigation.isLoginAndGoPage(mContext, MyPlatformRuleActivity.class);
                        break;
                    case "意见反馈":
                        if (TosUserInfo.getInstance().isLogin()) {
                            // Uses mActivity rather than mContext, unlike the other navigation
                            // calls in this file.
                            Navigation.goOpinionBackPage(mActivity, 1, 0);
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    case "免费电话":
                        if (TosUserInfo.getInstance().isLogin()) {
                            Navigation.goAnyCallPage(mContext);
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                }
            }
        });
    
        // The tool grid repeats several cases from the other two grids and also handles the work
        // card label, which exists only in this grid and only after updateUserView adds it.
        mToolAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Log.i(TAG, "mToolAdapter.onItemClick: " + position);
                switch (mToolList.get(position).getText()) {
                    case "我的直播":
                        if (TosUserInfo.getInstance().isLogin()) {
                            if (TosUserInfo.getInstance().getLivePromise() == 1) {
                                Navigation.goCommunityLiveRoomPage(mContext, TosUserInfo.getInstance().getId());
                            } else {
                                ToastUtils.showShortToast("暂未开通直播权限");
                            }
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    case "我的团队":
                        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                            Navigation.isLoginAndGoPage(mContext, MyTeamActivity.class); //我的团队页面
                        } else {
                            Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class); //认证页面
                        }
                        break;
                    case "我的竞价":
                        Navigation.isLoginAndGoPage(mContext, MyQuoteActivity.class); //我的竞价页面
                        break;
                    case "我的工牌":
                        // The work card needs both a login and user type 2 with server status 1;
                        // logged-out users go to login, and others see a toast.
                        if (TosUserInfo.getInstance().isLogin()) {
                            if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                                Navigation.goMyCardPage(mContext); //我的工牌页面
                            } else {
                                ToastUtils.showShortToast("完成资质认证后，再查看工牌信息");
                            }
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    case "上传订单":
                        Navigation.isLoginAndGoPage(mContext, MyUploadRepairOrderActivity.class); //我的上传订单页面
                        break;
                    case "我的收藏":
                        Navigation.isLoginAndGoPage(mContext, CollectActivity.class); //我的收藏页面
                        break;
                    case "我的发帖":
                        Navigation.isLoginAndGoPage(mContext, MyForumActivity.class); //我的发帖页面
                        break;
                    case "客服中心":
                        Navigation.goCallCenterPage(mContext);
                        break;
                    case "意见反馈":
                        if (TosUserInfo.getInstance().isLogin()) {
                            Navigation.goOpinionBackPage(mActivity, 1, 0);
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                    case "免费电话":
                        if (TosUserInfo.getInstance().isLogin()) {
                            Navigation.goAnyCallPage(mContext);
                        } else {
                            Navigation.goLoginPage(mContext);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the three lists empty, attaches them to their adapters, and then fills them with the
     * logged-out set of items, so the grids show something before any user data arrives.
     */
    private void initializeData() {
        mContext = getContext();
        mMineList = new ArrayList<>();
        mMineAdapter = new MyAdapter(R.layout.item_my, mMineList);
        rv_mine.setAdapter(mMineAdapter);
        // Mine and else grids use four columns and the tool grid uses three; nested scrolling is
        // off so the grids scroll with the enclosing page, and fixed size is set because item
        // changes come only through notifyDataSetChanged.
        rv_mine.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_mine.setNestedScrollingEnabled(false);
        rv_mine.setHasFixedSize(true);

        mElseList = new ArrayList<>();
        mElseAdapter = new MyAdapter(R.layout.item_my, mElseList);
        rv_else.setAdapter(mElseAdapter);
        rv_else.setLayoutManager(new GridLayoutManager(mContext, 4));
        rv_else.setNestedScrollingEnabled(false);
        rv_else.setHasFixedSize(true);
        
        mToolList = new ArrayList<>();
        mToolAdapter = new MyAdapter(R.layout.item_my, mToolList);
        rv_tool.setAdapter(mToolAdapter);
        rv_tool.setLayoutManager(new GridLayoutManager(mContext, 3));
        rv_tool.setNestedScrollingEnabled(false);
        rv_tool.setHasFixedSize(true);

        // The certificate dialog is built once here and shown from onClick on each tv_cert tap.
        mCertDialog = new MyCertDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_my_cert);

        // The starting mine list is [auth, info, collect, forum, live], five items, and the
        // starting tool list is [collect, forum, feedback, service], four items; the fixed insert
        // positions in updateUserView rely on these exact starting orders.
        mMineList.add(0, mAuthBean); //资质认证
        mMineList.add(1, mInfoBean); //完善信息
        mMineList.add(2, mCollBean); //我的收藏
        mMineList.add(3, mBookBean); //我的发帖
        mMineList.add(4, mLiveBean); //我的直播
        mMineAdapter.notifyDataSetChanged();

        mElseList.add(0, mBackBean); //意见反馈
        mElseList.add(1, mSaleBean); //客服中心
        mElseList.add(2, mCallBean); //免费电话
        mElseAdapter.notifyDataSetChanged();
        
        mToolList.add(0, mCollBean); //我的收藏
        mToolList.add(1, mBookBean); //我的发帖
        mToolList.add(2, mBackBean); //意见反馈
        mToolList.add(3, mSaleBean); //客服中心
        mToolAdapter.notifyDataSetChanged();
    }

    /**
     * Creates every grid item once with its label and icon; labels double as the keys the item
     * click listeners switch on.
     */
    private void initializeView() {
        mAuthBean = new MyBean("资质认证", R.mipmap.my_identification);
        mInfoBean = new MyBean("完善信息", R.mipmap.my_information);
        mTeamBean = new MyBean("我的团队", R.mipmap.my_team);
        mCertBean = new MyBean("我的证书", R.mipmap.my_certificate);
        mQuotBean = new MyBean("我的竞价", R.mipmap.my_quote);
        mCardBean = new MyBean("我的工牌", R.mipmap.my_card);
        mCredBean = new MyBean("我的信用", R.mipmap.my_credit);
        mCollBean = new MyBean("我的收藏", R.mipmap.my_favorite);
        mBookBean = new MyBean("我的发帖", R.mipmap.my_forum);
        mPostBean = new MyBean("上传订单", R.mipmap.my_order);
        mLiveBean = new MyBean("我的直播", R.mipmap.my_live);
        mBackBean = new MyBean("意见反馈", R.mipmap.my_feedback);
        mSaleBean = new MyBean("客服中心", R.mipmap.my_service);
        mCallBean = new MyBean("免费电话", R.mipmap.my_call);
    }

    /**
     * The deposit page strings are rebuilt on every click, so the query appended to url in one
     * case never carries into the next click.
     */
    @Override
    public void onClick(View v) {
        String url = "https://interface.depositapp.example/tos-server/app_deposit_pay.html";
        // The share link carries only show_pay=0, without the uid and token that the iv_core and
        // banner case 11 paths add to url.
        String shareUrl = url + "?show_pay=0";
        String title = "示例平台保证金";
        String subTitle = "现在缴纳，立享网格化认领、优先派单权、线下培训等6大权益";
        String cover = "http://img.depositapp.example/tos-img/20190724/91421126e8e44dccb3784e4763c8eb4c.png";
        switch (v.getId()) {
            case R.id.tv_auth:
                if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() != 0) {
                    Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class); //认证页面
                } else {
                    Navigation.isLoginAndGoPage(mContext, AuthenticationIntroduceActivity.class); //认证介绍页面
                }
                break;
            case R.id.ll_info:
                Navigation.isLoginAndGoPage(mContext, UserInfoActivity.class); //用户信息页面
                break;
            case R.id.tv_cert:
                // The dialog is shown only to logged-in users; others go straight to the login
                // page.
                if (TosUserInfo.getInstance().isLogin()) {
                    mCertDialog.show(); //我的证书弹窗
                } else {
                    Navigation.goLoginPage(mContext);
                }
                break;

            case R.id.tv_auth_2:
                if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() != 0) {
                    Navigation.isLoginAndGoPage(mContext, ServerIdentificationActivity.class); //认证页面
                } else {
                    Navigation.isLoginAndGoPage(mContext, AuthenticationIntroduceActivity.class); //认证介绍页面
                }
                break;
            case R.id.tv_info_2:
                if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                    Navigation.isLoginAndGoPage(mContext, MyInformationActivity.class); //个人资料页面
                } else {
                    ToastUtils.showShortToast("请先进行资质认证");
                }
                break;
            case R.id.tv_cert_2:
                Navigation.isLoginAndGoPage(mContext, MyCertificateActivity.class); //我的证书页面
                break;
            case R.id.tv_cred_2:
                Navigation.isLoginAndGoPage(mContext, MyCreditActivity.class); //我的信用页面
                break;

            case R.id.iv_sett:
                Navigation.isLoginAndGoPage(mContext, MySettingActivity.class); //设置页面
                break;
            case R.id.iv_core:
                // Adds the current user id and token plus show_pay=0 to the deposit page link, and
                // opens it in the web page with mode 5 and sharing on; this branch has no login
                // check, so a logged-out user's id and token are used as they are.
                url = url + "?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&show_pay=0";
                Navigation.goWebViewPage(mContext, 5, true, url, title, subTitle, shareUrl, cover); //混合开发页面
                break;
            case R.id.ll_cash:
                Navigation.isLoginAndGoPage(mContext, WalletActivity.class); //我的钱包页面
                break;
            case R.id.ll_bond:
                // A logged-in user of type 2 with server status 1 triggers getDepositMineRequest,
                // whose reply leads through onSucceed code 3 and then code 4 to a deposit page.
                // Other logged-in users get a centered toast.
                if (TosUserInfo.getInstance().isLogin()) {
                    if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
                        getDepositMineRequest();
                    } else {
                        Context context = mContext;
                        String message = "只有认证合作商可以缴纳保证金，请点击下方按钮进行资质认证";
                        TosUtils.showCenterToast(context, message);
                    }
                } else {
                    Navigation.goLoginPage(mContext);
                }
                break;
            case R.id.ll_coin:
                Navigation.isLoginAndGoPage(mContext, ServerCoinActivity.class); //服务币明细页面
                break;
            case R.id.ll_integrals:
                Navigation.isLoginAndGoPage(mContext, MyIntegralsActivity.class); //我的积分页面
                break;
            case R.id.iv_page:
                // The banner target depends on appType; 4, 5, 7, 8, 9, 10 and 11 are handled, any
                // other type does nothing, and a banner that has not loaded (mPageBean null)
                // ignores taps.
                if (mPageBean != null) {
                    switch (mPageBean.getAppType()) {
                        case 4:
                            Navigation.goWebViewPageWithID(mContext, mPageBean.getTypeParams(), mPageBean.isNeedShared(), 4, mPageBean.getTitle());
                            break;
                        case 5: //商城商品详情页面
                            // For types 5, 8, 9 and 10, typeParams must be an integer string;
                            // Integer.parseInt throws NumberFormatException on anything else, such
                            // as an empty value.
                            int goodsId = Integer.parseInt(mPageBean.getTypeParams());
                            Navigation.goGoodsDetailPage(mContext, goodsId); //商品详情页面
                            break;
                        case 7: //接单货源页面
                            Navigation.goGoodsSourcePage(mContext);
                            break;
                        case 8: //商品抢拍页面
                            // A typeParams of 1 opens the flash-sale page on tab 0 and 2 opens tab
                            // 1, 3 shows an ended toast, and other numbers do nothing.
                            int type = Integer.parseInt(mPageBean.getTypeParams());
                            if (type == 1) {
                                Navigation.goGoodsKillPage(mContext, 0);
                            } else if (type == 2) { //秒杀中
                                Navigation.goGoodsKillPage(mContext, 1);
                            } else if (type == 3) { //秒杀结束
                                ToastUtils.showShortToast("活动已结束");
                            }
                            break;
                        case 9: //教学详情页面
                            int necessaryId = Integer.parseInt(mPageBean.getTypeParams());
                            Navigation.goCollegeDetailPage(mContext, necessaryId);
                            break;
                        case 10:
                            int collegeId = Integer.parseInt(mPageBean.getTypeParams());
                            Navigation.goForumClassifyPage(mContext, collegeId);
                            break;
                        case 11:
                            // Same link building as the iv_core case, so this banner type opens
                            // the deposit web page with the user id and token.
                            url = url + "?uid=" + TosUserInfo.getInstance().getId() + "&token=" + TosUserInfo.getInstance().getToken() + "&show_pay=0";
                            Navigation.goWebViewPage(mContext, 5, true, url, title, subTitle, shareUrl, cover); //混合开发页面
                            break;
                    }
                }
                break;
        }
    }

    /**
     * 重置用户信息
     */
    private void resetUserInfo() {
        // Puts the header back to its logged-out look: default avatar, login prompt, no check icon
        // or badges, zeroed balances, hidden tool bar, and a 180dp header with the property row
        // moved up by 40dp.
        Glide.with(getActivity().getApplicationContext()).load(R.mipmap.my_avatar).asBitmap().into(iv_head);
        tv_name.setText("登录/注册");
        TosUtils.setCompoundDrawableRight(mContext, tv_name, 0);
        tv_auth.setVisibility(View.GONE);
        iv_bond.setVisibility(View.GONE);
        iv_core.setVisibility(View.GONE);
        TosUtils.setViewMargins(ll_prop, SizeUtils.dp2px(15), SizeUtils.dp2px(-40), SizeUtils.dp2px(15), 0);
        tv_cash.setText("0.00");
        tv_bond.setText("0.00");
        tv_coin.setText("0");
        tv_integrals.setText("0");
        ll_tool.setVisibility(View.GONE);
        ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();
        layoutParams.height = SizeUtils.dp2px(180);
        rl_head.setLayoutParams(layoutParams);
        tv_cert.setVisibility(View.VISIBLE);

        // List.remove(Object) only drops the item when it is present, so calling this method
        // repeatedly leaves the lists the same. Afterwards they are back to their starting orders,
        // which the fixed indices in updateUserView need.
        mMineList.remove(mTeamBean); //团队
        mMineList.remove(mCertBean); //证书
        mMineList.remove(mQuotBean); //竞价
        mMineList.remove(mCredBean); //信用
        mMineList.remove(mPostBean); //上传订单
        mMineAdapter.notifyDataSetChanged();
        
        // mCollBean, mBookBean, mBackBean and mSaleBean stay in the tool list, so it returns to
        // its four starting items.
        mToolList.remove(mTeamBean); //团队
        mToolList.remove(mQuotBean); //竞价
        mToolList.remove(mCardBean); //工牌
        mToolList.remove(mPostBean); //上传订单
        mToolAdapter.notifyDataSetChanged();
    }

    /**
     * 更新用户信息
     */
    private void updateUserView() {
        //头像
        Glide.with(getActivity().getApplicationContext()).load(mUserInfoBean.getAvator()).asBitmap().into(iv_head);
        //昵称
        tv_name.setText(mUserInfoBean.getNickname());
        //资质认证
        if ((mUserInfoBean.getUserType() == 2 && mUserInfoBean.getServerStatus() == 1) || mUserInfoBean.getUserType() == 5) {
            // This branch runs for user type 2 with server status 1, or type 5. It hides the auth
            // prompt, adds a check icon to the name, shows the certificate and credit links, and
            // inserts the qualified-only grid items.
            tv_auth.setVisibility(View.GONE);
            TosUtils.setCompoundDrawableRight(mContext, tv_name, R.mipmap.my_check);
            tv_cert_2.setVisibility(View.VISIBLE);
            tv_cred_2.setVisibility(View.VISIBLE);
            // Each insert is skipped when the item is already there, so repeated refreshes add
            // nothing twice. From the five-item start the result is [auth, info, team, cert,
            // quote, credit, collect, forum, upload, live]: team goes to 2, cert to 3, quote to 4,
            // credit to 5, and upload goes to 8, ahead of live.
            if (!mMineList.contains(mTeamBean)) {
                mMineList.add(2, mTeamBean);
            }
            if (!mMineList.contains(mCertBean)) {
                mMineList.add(3, mCertBean);
            }
            if (!mMineList.contains(mQuotBean)) {
                mMineList.add(4, mQuotBean);
            }
            if (!mMineList.contains(mCredBean)) {
                mMineList.add(5, mCredBean);
            }
            if (!mMineList.contains(mPostBean)) {
                // Index 8 is valid only when all four earlier inserts have just grown the list to
                // nine items; List.add throws IndexOutOfBoundsException if the list is shorter
                // than the index.
                mMineList.add(8, mPostBean);
            }
            mMineAdapter.notifyDataSetChanged();
            // From the four-item start the tool list becomes [team, quote, card, collect, forum,
            // upload, feedback, service]; index 5 for upload needs the three earlier inserts to
            // have brought the list to seven items.
            if (!mToolList.contains(mTeamBean)) {
                mToolList.add(0, mTeamBean);
            }
            if (!mToolList.contains(mQuotBean)) {
                mToolList.add(1, mQuotBean);
            }
            if (!mToolList.contains(mCardBean)) {
                mToolList.add(2, mCardBean); 
            }
            if (!mToolList.contains(mPostBean)) {
                mToolList.add(5, mPostBean);
            }
            mToolAdapter.notifyDataSetChanged();
        } else {
            // The other branch only changes the header views; it leaves the grid lists and ll_tool
            // visibility as they are, and resetUserInfo is the only place that removes items.
            tv_auth.setVisibility(View.VISIBLE);
            TosUtils.setCompoundDrawableRight(mContext, tv_name, 0);
            tv_cert_2.setVisibility(View.INVISIBLE);
            tv_cred_2.setVisibility(View.INVISIBLE);
        }
        //保证金角标
        if ((mUserInfoBean.getUserType() == 2 && mUserInfoBean.getServerStatus() == 1) || mUserInfoBean.getUserType() == 5) {
            // For qualified users a non-zero bond or a non-zero after-bond flag shows the bond
            // badge and moves the property row up 20dp. Otherwise the iv_core entry is shown 50dp
            // up and the property row is pushed down 10dp.
            if (mUserInfoBean.getBond() != 0) {
                iv_bond.setVisibility(View.VISIBLE);
                iv_core.setVisibility(View.GONE);
                TosUtils.setViewMargins(ll_prop, SizeUtils.dp2px(15), SizeUtils.dp2px(-20), SizeUtils.dp2px(15), 0);
            } else if (mUserInfoBean.getIsAfterBond() != 0) {
                iv_bond.setVisibility(View.VISIBLE);
                iv_core.setVisibility(View.GONE);
                TosUtils.setViewMargins(ll_prop, SizeUtils.dp2px(15), SizeUtils.dp2px(-20), SizeUtils.dp2px(15), 0);
            } else {
                iv_bond.setVisibility(View.GONE);
                iv_core.setVisibility(View.VISIBLE);
                TosUtils.setViewMargins(iv_core, SizeUtils.dp2px(15), SizeUtils.dp2px(-50), SizeUtils.dp2px(15), 0);
                TosUtils.setViewMargins(ll_prop, SizeUtils.dp2px(15), SizeUtils.dp2px(10), SizeUtils.dp2px(15), 0);
            }
        }
        //现金
        tv_cash.setText(new BigDecimal(mUserInfoBean.getBalance()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        //保证金
        tv_bond.setText(BigDecimal.valueOf(mUserInfoBean.getBond()).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
        //服务币
        tv_coin.setText(String.valueOf(mUserInfoBean.getCoinCount()));
        //积分
        if (mUserInfoBean.getIntegrals() == null) {
            // Cash and bond above are rounded half-up to two places and then trimmed, so 12.345
            // shows as 12.35 and 100.00 shows as 100. A null integral count shows 0.
            tv_integrals.setText("0");
        } else {
            // Integrals are only trimmed, with no rounding, so 120.0 shows as 120 through
            // toPlainString instead of 1.2E+2.
            tv_integrals.setText(new BigDecimal(mUserInfoBean.getIntegrals()).stripTrailingZeros().toPlainString());
        }
        //工具栏
        if ((mUserInfoBean.getUserType() == 2 && mUserInfoBean.getServerStatus() == 1) || mUserInfoBean.getUserType() == 5) {
            // Qualified users get the tool bar and a 240dp header to fit it; only resetUserInfo
            // hides the bar again and sets the header back to 180dp.
            ll_tool.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = rl_head.getLayoutParams();
            layoutParams.height = SizeUtils.dp2px(240);
            rl_head.setLayoutParams(layoutParams);
        }
        //证书入口
        if ((mUserInfoBean.getUserType() == 2 && mUserInfoBean.getServerStatus() == 1) || mUserInfoBean.getUserType() == 5) {
            // tv_cert is hidden only for qualified users and shown for everyone else; for those
            // users the certificate page is reached through tv_cert_2 and the grid instead.
            tv_cert.setVisibility(View.GONE);
        } else {
            tv_cert.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取用户信息
     */
    private void getUserInfoRequest(int userId) {
        // Sent with what code 1, so onSucceed routes a 200 reply to parseUserInfoResult. The id
        // passed is the logged-in user's own id, sent as otherUserId.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getUserInfoUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("otherUserId", userId);
        doHttpRequest(1, request, false, false);
    }

    /**
     * The untyped data field is serialized back to JSON and parsed as TosUser to get a typed
     * object. A null result leaves the singleton and the view unchanged. After update and sync,
     * mUserInfoBean refers to the singleton itself, so updateUserView reads the values just merged
     * into it.
     */
    private void parseUserInfoResult(BaseEntity baseEntity) {
        String dataJson = JSON.toJSONString(baseEntity.data);
        TosUser tosUser = JSON.parseObject(dataJson, TosUser.class);
        if (tosUser != null) {
            TosUserInfo.getInstance().update(tosUser);
            TosUserInfo.getInstance().sync();
            mUserInfoBean = TosUserInfo.getInstance();
            updateUserView();
        }
    }

    /**
     * 我的页面广告
     */
    private void getMyBannerRequest() {
        // Sent with what code 2; the reply goes to parseMyBannerResult.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getMyBannerUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(2, request, false, false);
    }

    /**
     * The banner row is visible only when data parses to a MainBannerBean. A null result both
     * hides the row and clears mPageBean, which makes iv_page taps do nothing. The image is loaded
     * through the application context rather than the activity's.
     */
    private void parseMyBannerResult(BaseEntity baseEntity) {
        String dataJson = JSON.toJSONString(baseEntity.data);
        mPageBean = JSON.parseObject(dataJson, MainBannerBean.class);
        if (mPageBean != null) {
            ll_page.setVisibility(View.VISIBLE);
            Glide.with(WEApplication.getContext()).load(mPageBean.getImage()).asBitmap().into(iv_page);
        } else {
            ll_page.setVisibility(View.GONE);
        }
    }

    /**
     * 保证金
     */
    private void getDepositMineRequest() {
        // Sent with what code 3 as the first step of the bond cell tap; a failed or non-200 reply
        // ends the chain with only a log or a toast.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getDepositMineUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(3, request, false, false);
    }

    /**
     * data is read as a number from its text, for example "0" or "0.00" gives type 0 and "500"
     * gives type 1. Text that is not a number makes Float.parseFloat throw. With null data no type
     * is set and the status request is not sent.
     */
    private void parseDepositMineResult(BaseEntity baseEntity) {
        if (baseEntity.data != null) {
            if (Float.parseFloat(baseEntity.data.toString()) == 0) {
                mDepositType = 0;
            } else {
                mDepositType = 1;
            }
            getDepositStatusRequest();
        }
    }

    /**
     * 保证金状态
     */
    private void getDepositStatusRequest() {
        // Sent with what code 4; it runs only after a successful amount reply has set mDepositType
        // to 0 or 1.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getDepositStatusUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    /**
     * A non-null status record overrides the amount result with type 2. For type 2, status 0 opens
     * the status page and status 2 opens the payment page with the record; any other status opens
     * nothing. Without a record, type 0 opens the selection page and type 1 opens the payment
     * page.
     */
    private void parseDepositStatusResult(BaseEntity baseEntity) {
        String dataJson = JSON.toJSONString(baseEntity.data);
        DepositStatusBean depositStatusBean = JSON.parseObject(dataJson, DepositStatusBean.class);
        if (depositStatusBean != null) {
            mDepositType = 2;
        }
        if (mDepositType == 0) {
            Navigation.goDepositSelectPage(mContext); //保证金选择页面
        } else if (mDepositType == 1) {
            Navigation.goDepositActionPage(mContext, 1); //保证金缴纳页面
        } else if (mDepositType == 2) {
            if (depositStatusBean != null && depositStatusBean.getStatus() == 0) {
                Navigation.goDepositStatusPage(mContext, depositStatusBean); //保证金审核页面
            } else if (depositStatusBean != null && depositStatusBean.getStatus() == 2) {
                Navigation.goDepositActionPage(mContext, 1, depositStatusBean); //保证金缴纳页面
            }
        }
    }

    /**
     * The what code ties each reply to its request: 1 user info, 2 banner, 3 deposit amount, 4
     * deposit status. Only a status of exactly "200" counts as success; any other status shows the
     * server message as a toast.
     */
    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            if ("200".equals(baseEntity.status)) { //请求响应成功
                parseUserInfoResult(baseEntity); //用户信息
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 2) {
            if ("200".equals(baseEntity.status)) { //请求响应成功
                parseMyBannerResult(baseEntity); //我的页面广告
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 3) {
            if ("200".equals(baseEntity.status)) { //请求响应成功
                parseDepositMineResult(baseEntity); //保证金
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        } else if (what == 4) {
            if ("200".equals(baseEntity.status)) { //请求响应成功
                parseDepositStatusResult(baseEntity); //保证金状态
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    /**
     * Transport failures for all four requests are only logged with their exception; the view
     * keeps what it showed before and the user is not told.
     */
    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) { //请求失败
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) { //请求失败
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) { //请求失败
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) { //请求失败
            Logger.e(response.getException(), "onFailed");
        }
    }

    /**
     * When a fragment is hidden and shown again through a transaction, onStart does not run, so
     * this repeats the onStart refresh each time the page becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (TosUserInfo.getInstance().isLogin()) {
                getUserInfoRequest(TosUserInfo.getInstance().getId());
                getMyBannerRequest();
            } else {
                resetUserInfo();
            }
        }
    }
}
