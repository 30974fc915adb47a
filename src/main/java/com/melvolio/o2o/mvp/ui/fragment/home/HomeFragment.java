/*
 * Drives the home screen: it shows the current city, asks the injected HomePresenter for banners,
 * home items, an active banner and secondKill data, and fetches the latest order log itself over
 * CallServer before handing the parsed list to the presenter. The presenter answers through the
 * view methods: setAdapter installs the list adapter and wires pull-to-refresh, showDialog and
 * clickDialog run the promotional dialog, and showLoading and hideLoading drive the refresh
 * spinner. A scroll listener adds up vertical offsets to fade the top bar from transparent to blue
 * and to toggle a back-to-top button. The static cityName is shared state: initData, the location
 * event and onResume set it, and every homeItems request here sends it.
 */
package com.melvolio.o2o.mvp.ui.fragment.home;

import android.Manifest;
import android.animation.ArgbEvaluator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.BDLocationUtil;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.di.component.home.DaggerHomeComponent;
import com.melvolio.o2o.di.module.home.HomeModule;
import com.melvolio.o2o.event.BDSdkLocationEvent;
import com.melvolio.o2o.event.home.SelectCityEvent;
import com.melvolio.o2o.interceptor.TosHttpInterceptor;
import com.melvolio.o2o.mvp.contract.home.HomeContract;
import com.melvolio.o2o.mvp.model.entity.HomeOrderBean;
import com.melvolio.o2o.mvp.model.entity.home.HomeBanner;
import com.melvolio.o2o.mvp.presenter.home.HomePresenter;
import com.melvolio.o2o.mvp.ui.activity.home.CustomScanActivity;
import com.melvolio.o2o.mvp.ui.activity.home.GoodsCategoryActivity;
import com.melvolio.o2o.mvp.ui.activity.home.SearchActivity;
import com.melvolio.o2o.mvp.ui.activity.home.SelectCityActivity;
import com.melvolio.o2o.mvp.ui.activity.mine.PreferencesSettingActivity;
import com.melvolio.o2o.mvp.ui.adapter.HomeMultiAdapter;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 主页
 *
 */
public class HomeFragment extends WEFragment<HomePresenter> implements HomeContract.View, SwipeRefreshLayout.OnRefreshListener,HttpListener {
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.tv_home_address)
    TextView tvHomeAddress;
    @BindView(R.id.tv_home_search_end)
    TextView tvHomeSearchEnd;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.home_tab)
    View homeTab;
    @BindView(R.id.iv_home_btn_top)
    ImageView ivHomeBtnTop;
    /**
     * Taken from getContext() in initData; the dialog, the Glide load and doHttpRequest all use
     * it, so they depend on initData having run.
     */
    private Context mContext;
    /**
     * Reused for every order-log reply: cleared before each successful parse, then handed to the
     * presenter.
     */
    private List<HomeOrderBean> mList;//订单数据列表
    // 屏幕高度
    private int screenHeigh;
    //用来计算顶部渐变背景
    private int sumY = 0;
    /**
     * Scroll distance in pixels over which the bar fades; it is a float so sumY / duration divides
     * as floating point, not as integers.
     */
    private float duration = 600;
    private ArgbEvaluator evaluator = new ArgbEvaluator();
    /**
     * Separate running sum of dy for the back-to-top button, compared against three screen heights
     * and zeroed together with sumY when that button is clicked.
     */
    private int sumYY = 0;
    //广告页
    private Dialog mDialog;
    private ImageView iv_banner;
    private ImageView iv_close;
    private CallServer mCallServer;

    /**
     * Static, so it is shared by every HomeFragment instance; getCityName strips a trailing 市
     * before it is stored.
     */
    public static String cityName;
    /**
     * Set by selectCityEvent and reset in onResume, so a city change only triggers a reload at the
     * next onResume.
     */
    private boolean isChangeCity = false;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
        DaggerHomeComponent
                .builder()
                .appComponent(appComponent)
                .homeModule(new HomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.home_fragment, null, false);
    }

    @Override
    protected void initData() {
        mContext = getContext();
        mList = new ArrayList<>();
        mCallServer = CallServer.getRequestInstance();
        tvHomeSearchEnd.setAlpha(.9f);
        // Filled from the default display further down, only to read its pixel height.
        DisplayMetrics dm = new DisplayMetrics();
        // Falls back to 杭州 when the stored location has no city; getCityName returns the same name
        // for empty input.
        if (DataCenter.getInstance().getLocation().getCity() != null) {
            tvHomeAddress.setText(getCityName(DataCenter.getInstance().getLocation().getCity()));
        } else {
            tvHomeAddress.setText("杭州");
        }

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenHeigh = dm.heightPixels;

        new BDLocationUtil(getContext()).requestLocation();
        ivScan.setVisibility(View.GONE);
        // Each onScrolled delta feeds two counters: sumY picks the top-bar colour and sumYY
        // decides whether the back-to-top button shows.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                sumY += dy;
                int bgColor = 0xffffff;
                // 0xffffff has alpha 0, so the bar is fully transparent at or above the top; past
                // duration it is the opaque blue 0xff3190e8.
                if (sumY <= 0) {
                    bgColor = 0xffffff;
                } else if (sumY > duration) {
                    bgColor = 0xff3190e8;
                } else {
                    // Example: after 300 px, fraction = 300 / 600 = 0.5, so ArgbEvaluator returns
                    // the colour halfway between transparent white and the blue, with roughly half
                    // alpha.
                    float fraction = sumY / duration;
                    bgColor = (int) evaluator.evaluate(fraction, 0xffffff, 0xff3190e8);
                }

                sumYY += dy;
                // Example: on a 1920 px tall screen the button appears once the net scroll reaches
                // 5760 px and hides again when scrolling back below that.
                if (sumYY >= screenHeigh * 3) {
                    ivHomeBtnTop.setVisibility(View.VISIBLE);
                } else {
                    ivHomeBtnTop.setVisibility(View.GONE);
                }

                homeTab.setBackgroundColor(bgColor);
            }
        });
        // Computed before the requests below because homeItems sends it.
        cityName = getCityName(DataCenter.getInstance().getLocation().getCity());
        mPresenter.banners();//加载banner数据
        mPresenter.homeItems(1,cityName);//加载主页数据
        // showDialog and clickDialog read mDialog, iv_banner and iv_close, so these views must be
        // built before the presenter calls back.
        initDialog();
        mPresenter.activeBanner();
        mPresenter.secondKill();
        getOrderLogRequest();
    }

    private void getOrderLogRequest(){
        // GET of the order-log URL parsed into BaseEntity; request id 1 routes the reply in
        // onSucceed and onFailed.
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getOrderLogUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(1,request,false,false);
    }

    private void initDialog() {
        // Translucent-themed dialog whose content is the banner layout; only the close and banner
        // image views are kept for later use.
        mDialog=new Dialog(mContext,R.style.TranslucentTheme);
        LinearLayout layout=(LinearLayout) LayoutInflater.from(mContext)
                .inflate(R.layout.item_banner_dialog,null);
        iv_close = (ImageView) layout.findViewById(R.id.iv_close);
        iv_banner = (ImageView) layout.findViewById(R.id.iv_banner);
        mDialog.setContentView(layout);
    }

    @Override
    public void onRefresh() {
        mPresenter.banners();//刷新banner数据
        mPresenter.homeItems(1, cityName);
        mPresenter.secondKill();
    }

    private void initRecycleView() {
        // Called from setAdapter, so pull-to-refresh is wired only after the presenter has
        // supplied an adapter.
        swipeRefresh.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    }

    @OnClick({R.id.iv_more, R.id.iv_setting, R.id.iv_scan, R.id.tv_home_address, R.id.tv_home_search_end,R.id.iv_home_btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                Navigation.goPage(getContext(), GoodsCategoryActivity.class);
                break;
            case R.id.tv_home_address:
                Navigation.goPage(getActivity(), SelectCityActivity.class);
                break;
            case R.id.tv_home_search_end:
                Navigation.goPage(getContext(), SearchActivity.class);
                break;
            case R.id.iv_setting:
                // Preferences open only when Navigation.checkLogin passes for the activity.
                if(Navigation.checkLogin(getActivity())){
                    Navigation.goPage(getContext(), PreferencesSettingActivity.class);
                }
                break;
            case R.id.iv_scan:
                if (Build.VERSION.SDK_INT > 22) {//处理android6.0权限问题
                    // If the camera permission is missing it is requested with
                    // REQ_CODE_PERMISSION; otherwise the scanner starts right away.
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) !=
                            PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA},
                                REQ_CODE_PERMISSION);
                    } else {
                        customScan();
                    }
                }
                break;
            case R.id.iv_home_btn_top:
                // Both counters are zeroed and the bar is reset to transparent so the gradient and
                // button logic restart from the first item.
                sumY=0;
                sumYY = 0;
                homeTab.setBackgroundColor(0xffffff);
                recyclerView.scrollToPosition(0);
                break;
        }
    }

    @Override
    public void showLoading() {
        // The swipe layout's spinner is the loading indicator for presenter calls.
        swipeRefresh.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
        UiUtils.makeText(message);
    }

    @Override
    public void launchActivity(Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setAdapter(HomeMultiAdapter adapter) {
        // The presenter owns the adapter; the layout manager and refresh listener are set up again
        // each time one is supplied.
        recyclerView.setAdapter(adapter);
        initRecycleView();
    }
    @Override
    public void onResume() {
        super.onResume();
        // The new name comes from DataCenter's selected city, not from the located city, and
        // banners and page-1 home items are reloaded for it.
        if (isChangeCity) {
            cityName = getCityName(DataCenter.getInstance().getCity().getCityName());
            tvHomeAddress.setText(cityName);
            mPresenter.banners();//刷新banner数据
            mPresenter.homeItems(1, cityName);
            isChangeCity = false;
        }
    }

    @Subscriber
    public void selectCityEvent(SelectCityEvent event){
        // Only records the change; the label and the data are refreshed in onResume.
        if (event.isSuccess){
            isChangeCity = true;
        }
    }

    @Override
    public void startLoadMore() {

    }

    @Override
    public void endLoadMore() {
        stopLoading();
    }

    @Override
    public void showDialog(String url) {
        // The dialog is shown at once while Glide loads the bitmap into iv_banner asynchronously.
        Glide
                .with(mContext)
                .load(url)
                .asBitmap()
                .into(iv_banner);
         mDialog.show();
    }

    @Override
    public void clickDialog(final HomeBanner homeBanner) {
        // Listeners go on the views built in initDialog; a later call replaces them, so the banner
        // click always follows the latest HomeBanner.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });

        iv_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // appType 4 opens a web page with typeParams as its ID; 5 opens goods detail,
                // parsing typeParams with Integer.parseInt, which throws NumberFormatException if
                // it is not numeric; any other type only dismisses.
                if (4 == homeBanner.getAppType()) {
                    Navigation.goWebViewPageWithID(mContext, homeBanner.getTypeParams(), true, 4, homeBanner.getTitle());
                } else if (5 == homeBanner.getAppType()) {
                    Navigation.goGoodsDetailPage(getActivity(),Integer.parseInt( homeBanner.getTypeParams()));
                }
                mDialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // parseActivityResult returns null for request codes that are not the scanner's, and those
        // results go to the superclass.
        IntentResult intentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode,
                data);
        if (intentResult != null) {
            if (intentResult.getContents() == null) {
                UiUtils.makeText("内容为空");
            } else {
                //ScanResult 为 获取到的字符串
                UiUtils.makeText("扫描成功");
                String ScanResult = intentResult.getContents();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Request code for the camera permission prompt raised in onViewClicked.
     */
    private static final int REQ_CODE_PERMISSION = 0x1111;

    public void customScan() {
        //new一个IntentIntegrator，传入当前的activity
        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
        intentIntegrator
                .setOrientationLocked(false)//设置方向，false为可旋转，true为不可旋转
                .setCaptureActivity(CustomScanActivity.class)//设置自定义扫描界面
                .initiateScan();//初始化扫码
    }

    @Subscriber
    public void BDSdkLocationEvent(BDSdkLocationEvent event){
        // On a successful location event the label and the shared cityName follow DataCenter's
        // location; no data is reloaded here.
        if (event.isSuccess){
            cityName = getCityName(DataCenter.getInstance().getLocation().getCity());
            tvHomeAddress.setText(cityName);
        }
    }

    /**
     * Examples: null or an empty string gives 杭州; 杭州市 gives 杭州; a name not ending in 市 is returned
     * unchanged. When it does end in 市, String.replace removes every 市 in the name, not only the
     * last.
     */
    private String getCityName(String cName){
        String n = "";
        String cityName;
        if (cName == null || cName.length() == 0) {
            return "杭州";
        }else{
            n = cName+"";
            n = n.charAt(n.length() - 1)+"";
            if ("市".equals(n)){
                cityName = cName.replace("市","");
            }else {
                cityName = cName;
            }

        }
        return cityName;
    }

    public void doHttpRequest(int what, Request request, boolean mDialogCanbanck,boolean isLoading) {
        // With no network only a toast is shown and no listener callback fires; otherwise the
        // request is queued with this fragment as listener, and what tells onSucceed and onFailed
        // which request replied.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
        } else {
            mCallServer.addRequest(mContext, what, request, this, mDialogCanbanck, isLoading,false);
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1){//获取最新订单成功
            // When TosHttpInterceptor.checkResult rejects the entity, the same request is sent
            // again.
            if (!TosHttpInterceptor.getInstance().checkResult(baseEntity)) {
                getOrderLogRequest();
            }else {
                if ("200".equals(baseEntity.status)){
                    mList.clear();
                    // The raw response is serialised back to JSON, and each element of its data
                    // array is converted to a HomeOrderBean.
                    JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(response.get()));
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < dataArray.size(); i++) {
                        JSONObject targetObject = dataArray.getJSONObject(i);
                        HomeOrderBean homeOrderBean = JSON.parseObject(JSON.toJSONString(targetObject), HomeOrderBean.class);
                        mList.add(homeOrderBean);
                    }
                    mPresenter.getOrderLog(mList);
                }else {
                    ToastUtils.showShortToast(baseEntity.message);
                }
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // Failures of the order-log request are only logged; no message is shown and no retry
            // is made.
            Logger.e(response.getException(),"onFailed");
        }
    }
}
