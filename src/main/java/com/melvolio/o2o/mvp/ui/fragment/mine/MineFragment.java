/*
 * Shows the personal center: a header with the user's avatar and nickname, a grid whose adapter
 * the presenter supplies through setAdapter, and a set of rows that each open another screen.
 * initData gets the image loader, wires every listener, and either asks the presenter for user
 * info or shows the default avatar, depending on the id held in the TosUserInfo singleton. Rows
 * and grid cells go through a login check, so a logged-out user is sent to the login page instead.
 * The header is refreshed again in onResume and when a UserInfoEvent or UserInfoChangeEvent
 * arrives on the event bus.
 */
package com.melvolio.o2o.mvp.ui.fragment.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.GlideCircleTransform;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.mine.DaggerUserInfoComponent;
import com.melvolio.o2o.di.module.mine.UserInfoModule;
import com.melvolio.o2o.event.UserInfoEvent;
import com.melvolio.o2o.event.mine.UserInfoChangeEvent;
import com.melvolio.o2o.mvp.contract.UserInfoContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.UserInfoPresenter;
import com.melvolio.o2o.mvp.ui.activity.CollectActivity;
import com.melvolio.o2o.mvp.ui.activity.ComplaintActivity;
import com.melvolio.o2o.mvp.ui.activity.DistributionActivity;
import com.melvolio.o2o.mvp.ui.activity.MyAssetsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCreditActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyOpinionBackActivity;
import com.melvolio.o2o.mvp.ui.activity.login.LoginActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyCollectActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueNewGoodsActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyIssueSecondHandActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyMakeMoneyActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyPlatformRuleActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyRefundActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MySettingActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.MyWalletActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.ServerIdentificationActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.UserInfo.UserInfoActivity;
import com.melvolio.o2o.mvp.ui.adapter.CommonAdapter;
import com.melvolio.o2o.mvp.ui.widget.NestedGridView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 个人中心
 */

public class MineFragment extends WEFragment<UserInfoPresenter> implements UserInfoContract.View, View.OnClickListener {
    /**
     * Set in initData from the application's component, so it is null until then; onDestroy checks
     * for that.
     */
    private ImageLoader imageLoader;
    @BindView(R.id.mine_grid)
    NestedGridView mineGrid;
    @BindView(R.id.ll_collect)
    View ll_collect;//收藏
    @BindView(R.id.ll_demand)
    View ll_demand;//我要求租
    @BindView(R.id.ll_distribution)
    View ll_distribution;//分销
    @BindView(R.id.ll_feedback)
    View ll_feedback;//意见反馈
    @BindView(R.id.ll_wallet)
    View ll_wallet;//M币/钱包
    @BindView(R.id.ll_coin)
    View ll_coin;//M币
    @BindView(R.id.ll_complaint)
    View ll_complaint;//投诉
    @BindView(R.id.ll_identification)
    View ll_identification;//服务商身份认证
    @BindView(R.id.ll_new)
    View ll_new;//我的新品出租
    @BindView(R.id.ll_refund)
    View ll_refund;//我的退款
    @BindView(R.id.ll_service)
    View ll_service;//平台规则
    @BindView(R.id.ll_setting)
    View ll_setting;//设置中心
    @BindView(R.id.ll_strategy)
    View ll_strategy;//赚钱攻略
    @BindView(R.id.ll_used)
    View ll_used;//我的二手出租
    @BindView(R.id.tv_credit)
    TextView tv_credit;
    @BindView(R.id.iv_mine_head_img)
    ImageView ivMineHeadImg;
    @BindView(R.id.tv_mine_login_or_name)
    TextView tvMineLoginOrName;

    /**
     * Grid cell positions index into this list, so the grid adapter's items must follow the same
     * order and number no more than the entries added in initData; a larger position makes get
     * throw IndexOutOfBoundsException.
     */
    List<Class> classList = new ArrayList<>();

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        // Passes this fragment into UserInfoModule as the contract's view; inject then fills
        // mPresenter, which initData uses right away.
        DaggerUserInfoComponent
                .builder()
                .appComponent(appComponent)
                .userInfoModule(new UserInfoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflates with no parent, so the container's layout params are not applied to the root
        // view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mine_fragment, null, false);
        return view;
    }

    @Override
    protected void initData() {
        imageLoader = mWeApplication.getAppComponent().imageLoader();
        mPresenter.requestUserInfo();
        // Order fixes the grid mapping: position 0 opens MyWalletActivity, position 2
        // MyCollectActivity, position 8 MySettingActivity.
        classList.add(MyWalletActivity.class);//我的钱包
        classList.add(ServerIdentificationActivity.class);//服务商资质认证
        classList.add(MyCollectActivity.class);//我的收藏
        classList.add(MyIssueSecondHandActivity.class);
        classList.add(MyIssueNewGoodsActivity.class);
        classList.add(MyOpinionBackActivity.class);//意见与反馈
        classList.add(MyMakeMoneyActivity.class);
        classList.add(MyPlatformRuleActivity.class);
        classList.add(MySettingActivity.class);
        // For example, tapping the third cell gives position 2, which toPage turns into
        // MyCollectActivity, or into the login page when logged out.
        mineGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                toPage(classList.get(position));
            }
        });
        // An id of 0 is treated as no current user, so only then is the default avatar shown
        // without asking the presenter.
        if (TosUserInfo.getInstance().getId() != 0){//当前登陆的用户
            mPresenter.getUserInfo();
        }else {//未登陆显示默认个人中心的信息
            ivMineHeadImg.setImageResource(R.mipmap.mine_icon_head_partrait);
        }

        ll_wallet.setOnClickListener(this);
        ll_coin.setOnClickListener(this);
        ll_identification.setOnClickListener(this);
        ll_collect.setOnClickListener(this);
        ll_new.setOnClickListener(this);
        ll_used.setOnClickListener(this);
        ll_demand.setOnClickListener(this);
        ll_distribution.setOnClickListener(this);
        ll_feedback.setOnClickListener(this);
        ll_complaint.setOnClickListener(this);
        ll_service.setOnClickListener(this);
        ll_strategy.setOnClickListener(this);
        ll_refund.setOnClickListener(this);
        ll_setting.setOnClickListener(this);
        tv_credit.setOnClickListener(this);
        // Fills the header at once from the cached TosUserInfo values, before any presenter
        // response arrives.
        if (TosUserInfo.getInstance().isLogin()) {
            setUserHead();
        }
    }

    @Override
    public void onClick(View view) {
        // The login check comes before the switch, so while logged out every row, including the
        // credit text, opens the login page.
        if (!TosUserInfo.getInstance().isLogin()) {
            Navigation.goLoginPage(getContext());
        } else {
            switch (view.getId()) {
                case R.id.ll_distribution://分销
                    toPage(DistributionActivity.class);
                    break;
                case R.id.ll_service://平台规则
                    toPage(MyPlatformRuleActivity.class);
                    break;
                case R.id.ll_wallet:
                    //M币/我的钱包
                    toPage(MyAssetsActivity.class);
                    break;
                case R.id.ll_identification://服务商资质认证
                    toPage(ServerIdentificationActivity.class);
                    break;
                case R.id.ll_collect://我的收藏
                    toPage(CollectActivity.class);
                    break;
                case R.id.ll_new://我的新品出租
                    // The three goods rows open the same list page and differ only in the code
                    // passed as the second argument: 0, 1 or 56.
                    Navigation.goMyGoodsListPage(getActivity(), 0);
                    break;
                case R.id.ll_used://我的二手出租
                    Navigation.goMyGoodsListPage(getActivity(), 1);
                    break;
                case R.id.ll_demand://我的收购需求
                    Navigation.goMyGoodsListPage(getActivity(), 56);
                    break;
                case R.id.ll_feedback://意见反馈
                    Navigation.goOpinionBackPage(getActivity(), 1, 0);
                    break;
                case R.id.ll_complaint://投诉与建议
                    toPage(ComplaintActivity.class);
                    break;
                case R.id.ll_strategy:
                    //赚钱攻略
                    toPage(MyMakeMoneyActivity.class);
                    break;
                case R.id.tv_credit:
                    toPage(MyCreditActivity.class);
                    break;
                case R.id.ll_setting:
                    //设置中心
                    toPage(MySettingActivity.class);
                    break;
                case R.id.ll_refund:
                    toPage(MyRefundActivity.class);
                    break;
            }

        }
    }


    /**
     * Bound by ButterKnife, separate from onClick: the avatar opens the user's home page only when
     * logged in, the name opens login only when logged out, and the edit icon goes through toPage.
     */
    @OnClick({R.id.iv_mine_head_img, R.id.tv_mine_login_or_name, R.id.iv_user_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_mine_head_img:
                if (TosUserInfo.getInstance().isLogin()) {
                    Navigation.goCommonHomePage(getActivity(), TosUserInfo.getInstance().getId(), TosUserInfo.getInstance().getUserType());
                }
                break;
            case R.id.tv_mine_login_or_name:
                if (!TosUserInfo.getInstance().isLogin()){
                    Navigation.goPage(getContext(), LoginActivity.class);
                }

                break;
            case R.id.iv_user_edit:
                toPage(UserInfoActivity.class);
                break;
        }
    }

    @Override
    public void onResume() {
        // Requests user info again on each resume, but only while the stored id is positive.
        if ((TosUserInfo.getInstance().getId()) > 0) {
            mPresenter.getUserInfo();
        }
        super.onResume();
    }

    /**
     * Shared login gate: when TosUserInfo reports not logged in, the login page opens instead of
     * cls.
     */
    private <T> void toPage(Class<T> cls) {
        if (!TosUserInfo.getInstance().isLogin()) {
            Navigation.goLoginPage(getContext());
        } else {
            Navigation.goPage(getContext(), cls);
        }
    }

    /**
     * The contract's loading, message, launch and finish callbacks are empty here, so presenter
     * calls to them have no visible effect.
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

    @Override
    public void killMyself() {

    }

    @Override
    public void setAdapter(CommonAdapter adapter) {
        // Installs the presenter's grid adapter; its item positions must line up with classList
        // for the click listener to open the right page.
        mineGrid.setAdapter(adapter);
    }

    @Override
    public void setUserHead() {
        // Loads the avatar URL from TosUserInfo into the header as a circle-cropped image, using
        // the application context rather than the activity.
        imageLoader.loadImage(getActivity().getApplicationContext(),
                GlideImageConfig.builder()
                        .url(TosUserInfo.getInstance().getAvator())
                        .imageView(ivMineHeadImg)
                        .transformation(new GlideCircleTransform(getActivity().getApplicationContext()))
                        .build());
        tvMineLoginOrName.setText(TosUserInfo.getInstance().getNickname());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both can be null if the view was never bound or initData never ran; otherwise the image
        // request on the header view is cleared.
        if (imageLoader != null && ivMineHeadImg != null) {
            imageLoader.clear(getActivity().getApplicationContext(), GlideImageConfig
                    .builder()
                    .imageViews(ivMineHeadImg)
                    .build());
        }

    }

    //设置个人中心头像和昵称
    @Subscriber
    private void updata(UserInfoEvent event) {
        // Follows the same id check as initData: a nonzero id asks the presenter again, and an id
        // of 0 resets only the avatar, leaving the name text as it was.
        if (event.isSuccess) {
            if (TosUserInfo.getInstance().getId() != 0){//当前登陆的用户
                mPresenter.getUserInfo();
            }else {//未登陆显示默认个人中心的信息
                ivMineHeadImg.setImageResource(R.mipmap.mine_icon_head_partrait);
            }
        }
    }

    //设置个人中心头像和昵称
    @Subscriber
    private void UserInfoChangeEvent(UserInfoChangeEvent event) {
        // Reads the cached TosUserInfo directly instead of asking the presenter, and when logged
        // out resets both the avatar and the name text to the login prompt.
        if (event.isSuccess) {
            if (TosUserInfo.getInstance().isLogin()){
                imageLoader.loadImage(getActivity().getApplicationContext(),
                        GlideImageConfig.builder()
                                .url(TosUserInfo.getInstance().getAvator())
                                .imageView(ivMineHeadImg)
                                .transformation(new GlideCircleTransform(getActivity().getApplicationContext()))
                                .build());
                tvMineLoginOrName.setText(TosUserInfo.getInstance().getNickname());
            }else {
                ivMineHeadImg.setImageResource(R.mipmap.mine_icon_head_partrait);
                tvMineLoginOrName.setText("立即登录");
            }

        }
    }
}
