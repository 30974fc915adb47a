/*
 * Runs the launch screen: it shows a welcome layout, then after a one-second delay either fills a
 * ViewPager with four guide images on first boot or goes on toward the main page. Two flags in the
 * "AppStart" preferences drive the flow: "FirstBoot" chooses between the guide and skipping it,
 * and "AgreeDeal" decides whether goMainActivityPage starts third-party services and opens
 * MainActivity or first shows the non-cancelable consent dialog. Confirming in that dialog stores
 * the flag and retries the same path, while cancelling finishes the activity and exits the
 * process.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.utils.SPUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.mvp.ui.adapter.GuideAdapter;
import com.melvolio.o2o.mvp.ui.dialog.AppStartDialog;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends WEActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.viewpager_guide)
    ViewPager vpGuide;
    @BindView(R.id.btn_guide_open)
    Button btnOpen;
    @BindView(R.id.rl_guide)
    RelativeLayout flGuide;

    @BindView(R.id.cl_welcome)
    RelativeLayout cl_welcome;

    private Context mContext;
    private GuideAdapter guideAdapter;
    private List<Integer> guidePages;
    /**
     * Preferences store named "AppStart" that keeps both the FirstBoot and AgreeDeal flags across
     * launches.
     */
    private SPUtils mAppStartUtils = new SPUtils("AppStart");
    private AppStartDialog mStartDialog;
    /**
     * Posts the delayed start task on the main thread; onDestroy clears it so the task cannot run
     * after the activity is destroyed.
     */
    private Handler mHandler = new Handler();

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.splash_activity, null, false);
    }

    @Override
    protected void initData() {
        mContext = this;
        guidePages = new ArrayList<Integer>();
        // The adapter holds the same list instance that MyRunnable fills later, so its
        // notifyDataSetChanged sees the added pages.
        guideAdapter = new GuideAdapter(mContext, guidePages);

        flGuide.setVisibility(View.GONE);

        //欢迎页
        cl_welcome.setVisibility(View.VISIBLE);

        //隐私弹窗
        initStartDialog();

        //延迟1秒加载
        mHandler.postDelayed(new MyRunnable(), 1000);
    }

    private void initStartDialog() {
        mStartDialog = new AppStartDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_app_start);
        // Back presses and outside taps do not dismiss it, so the user has to confirm or cancel.
        mStartDialog.setCancelable(false);
        mStartDialog.setOnDialogClickListener(new AppStartDialog.OnDialogClickListener() {

            @Override
            public void onConfirmClick() {
                mAppStartUtils.putBoolean("AgreeDeal", true);
                goMainActivityPage();
            }

            @Override
            public void onCancelsClick() {
                finish();
                System.exit(0);
            }
        });
    }

    public void onViewClicked() {
        // Clears FirstBoot so later launches skip the guide pages and go straight to
        // goMainActivityPage.
        mAppStartUtils.putBoolean("FirstBoot", false);
        goMainActivityPage();
    }

    /**
     * 判断跳转主页
     */
    private void goMainActivityPage() {
        // Defaults to false, so on a fresh install the consent dialog appears before the main page
        // is opened.
        boolean isAgree = mAppStartUtils.getBoolean("AgreeDeal", false);
        if (isAgree) {
            //初始化三方服务
            WEApplication.getInstance().initThirdPartySDK();

            //跳转主页
            Navigation.goPage(mContext, MainActivity.class);
            finish();
        } else {
            mStartDialog.show();
        }
    }

    @Override
    public void FullScreencall() {
        super.FullScreencall();
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed
        // MyRunnable.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            try {
                boolean firstBoot = mAppStartUtils.getBoolean("FirstBoot", true);
                if (firstBoot) {
                    guidePages.add(R.mipmap.splash1);
                    guidePages.add(R.mipmap.splash2);
                    guidePages.add(R.mipmap.splash3);
                    guidePages.add(R.mipmap.splash4);
                    guideAdapter.notifyDataSetChanged();
                    vpGuide.setAdapter(guideAdapter);
                    vpGuide.addOnPageChangeListener(SplashActivity.this);
                    flGuide.setVisibility(View.VISIBLE);
                    cl_welcome.setVisibility(View.GONE);
                } else {
                    goMainActivityPage();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // Shows the open button only on the last page; with the four guide images it appears at
        // index 3 and hides again on any earlier page.
        if (guidePages.size() - 1 == i) {
            btnOpen.setVisibility(View.VISIBLE);
        } else {
            btnOpen.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }
}
