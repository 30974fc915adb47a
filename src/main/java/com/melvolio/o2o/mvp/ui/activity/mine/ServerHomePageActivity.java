/*
 * Shows a service provider's page: a header with avatar, name, location and business scope, above
 * a three-tab pager of ServerGoodsFragment pages. initData creates the fragments in the same order
 * as titles, links the tab strip to the pager, and asks the presenter to load the user. The user
 * id comes from the "otherUserId" intent extra and falls back to the signed-in user's id. The
 * loaded user arrives in updateView, which fills the header through the image loader fetched in
 * initData.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerServerHomePageComponent;
import com.melvolio.o2o.di.module.mine.ServerHomePageModule;
import com.melvolio.o2o.mvp.contract.mine.ServerHomePageContract;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.ServerHomePagePresenter;
import com.melvolio.o2o.mvp.ui.adapter.PagerSlidingTabMessageAdapter;
import com.melvolio.o2o.mvp.ui.fragment.mine.ServerGoodsFragment;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务主页页面
 */
public class ServerHomePageActivity extends WEActivity<ServerHomePagePresenter>
        implements ServerHomePageContract.View, View.OnClickListener {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.pager_title_strip)
    PagerSlidingTabStrip pagerTitleStrip;
    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_address)
    TextView tvServerAddress;
    @BindView(R.id.tv_server_area)
    TextView tvServerArea;

    /**
     * Tab titles; their index matches the order of the fragments added in initData.
     */
    private String[] titles = {"动态", "新品", "二手"};
    private List<Fragment> fragmentList = new ArrayList<>();
    private ImageLoader imageLoader;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerServerHomePageComponent
                .builder()
                .appComponent(appComponent)
                .serverHomePageModule(new ServerHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.server_home_page_activity, null, false);
    }

    @Override
    protected void initData() {
        // The loader from the app component is needed by updateView to load the avatar.
        this.imageLoader = mWeApplication.getAppComponent().imageLoader();
        this.imageLoader = mWeApplication.getAppComponent().imageLoader();

        // The three fragment arguments are added in the order of the titles array.
        fragmentList.add(new ServerGoodsFragment(-1));
        fragmentList.add(new ServerGoodsFragment(0));
        fragmentList.add(new ServerGoodsFragment(1));
        viewPager.setAdapter(new PagerSlidingTabMessageAdapter(getSupportFragmentManager(), fragmentList, titles));
        pagerTitleStrip.setViewPager(viewPager);

        // When the intent has no "otherUserId" extra, the page shows the signed-in user.
        int userId = getIntent().getIntExtra("otherUserId", TosUserInfo.getInstance().getId());
        mPresenter.loadUser(userId);
    }

    /**
     * Several ids are bound, but only back has a case; every other click falls to default and does
     * nothing.
     */
    @OnClick({R.id.btn_back, 2131755675, 2131755670, 2131755672, 2131755564})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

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
     * Does nothing here, so a presenter request to close this screen leaves it open.
     */
    @Override
    public void killMyself() {

    }

    @Override
    public void updateView(TosUser user) {
        // Loads the avatar URL into the head image through the Glide config.
        imageLoader.loadImage(getApplicationContext(),
                GlideImageConfig
                        .builder()
                        .url(user.getAvator())
                        .imageView(ivHeadImg)
                        .build());
        tvServerName.setText(user.getNickname());
        // City and area are joined by a space; Java string concatenation writes "null" for a
        // missing part.
        tvServerAddress.setText(user.getCityName() + " " + user.getAreaName());
        tvServerArea.setText(user.getBussinessScope());
    }

    @Override
    public void onClick(View v) {

    }
}
