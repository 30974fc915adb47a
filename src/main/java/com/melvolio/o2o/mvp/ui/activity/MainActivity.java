package com.melvolio.o2o.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.NetworkUtils;
import com.blankj.utilcode.utils.SPUtils;
import com.blankj.utilcode.utils.TimeUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseConversationListFragment;
import com.jess.arms.utils.UiUtils;
import com.orhanobut.logger.Logger;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.BDLocationUtil;
import com.melvolio.o2o.app.utils.BDLocationUtils;
import com.melvolio.o2o.app.utils.ContactUtils;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.PermissionUtils;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.chat.ui.act.BaseImHomeActivity;
import com.melvolio.o2o.common.AnyUrls;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.chat.receiver.CallReceiver;
import com.melvolio.o2o.groupchat.NotificationHelper;
import com.melvolio.o2o.mvp.model.entity.MessageBean;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.ui.dialog.MyCertDialog;
import com.melvolio.o2o.mvp.ui.fragment.MajorFragment;
import com.melvolio.o2o.mvp.ui.fragment.message.MessageFragment;
import com.melvolio.o2o.mvp.ui.fragment.MineOrderFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyFragment;
import com.melvolio.o2o.mvp.ui.fragment.MyStoreFragment;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @类名：MainActivity
 * @主页面类
 */
public class MainActivity extends BaseImHomeActivity implements HttpListener<BaseEntity>, BDLocationListener {

    @BindView(R.id.main_botton_switcher_container)
    LinearLayout mainBottonSwitcherContainer;

    private Context mContext;
    /**
     * 上次点击返回键时刻
     */
    private long mLastBackTime = 0;
    private long TIME_DIFF = 2000;
    /**
     * 是否需要从其他Activity跳转
     */
    private boolean isChangeClick = false;
    /**
     * 需要跳转Fragment的序号
     */
    private int changeId = -1;
    private List<MainFragmentBean> fragmentList = new ArrayList<>();

    private ImageView tab_message;
    private ImageView tab_point;
    private ImageView iv_major;
    private ImageView iv_order;
    private ImageView iv_store;
    private ImageView iv_alert;
    private ImageView iv_mines;

    private CardView cv_certs;
    private TextView tv_title;
    private TextView tv_write;
    private TextView tv_check;
    private MyCertDialog mCertDialog;
    private SystemBarTintManager tintManager;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // 注册消息监听和接收#Activity销毁后EMClient依然存在，导致Activity无法释放
        EMClient.getInstance().chatManager().addMessageListener(mMessageListener);

        getMainIconRequest();
        getOnlineServiceRequest(); //获取在线客服信息
    }

    @Override
    protected void onStart() {
        super.onStart();
        ButterKnife.bind(this);
        // 更新个人信息
        if (TosUserInfo.getInstance().isLogin()) {
            getMessageNumberRequest();
            getUserInfoRequest(TosUserInfo.getInstance().getId());
        }
        // 更新未读消息
        refreshUnreadMessage();
        // 获取群消息@的记录
        postQueryAtGroupRequest();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        switherOcl.onClick(mainBottonSwitcherContainer.getChildAt(3));
    }


    /**
     * #View#
     */
    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.act_main, null, false);
    }

    /**
     * #Data#
     */
    @Override
    protected void initData() {
        // #Context
        mContext = this;
        ButterKnife.bind(this);

        iv_major = (ImageView) findViewById(R.id.iv_major);
        iv_order = (ImageView) findViewById(R.id.iv_order);
        iv_store = (ImageView) findViewById(R.id.iv_store);
        iv_alert = (ImageView) findViewById(R.id.iv_alert);
        iv_mines = (ImageView) findViewById(R.id.iv_mines);
        tab_point = (ImageView) findViewById(R.id.tab_point);
        tab_message = (ImageView) findViewById(R.id.tab_message);

        cv_certs = (CardView) findViewById(R.id.cv_certs);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_write = (TextView) findViewById(R.id.tv_write);
        tv_check = (TextView) findViewById(R.id.tv_check);

        // #Fragments#
        fragmentList.add(new MainFragmentBean(
                MajorFragment.class, "MajorFragment", null));
        fragmentList.add(new MainFragmentBean(
                MineOrderFragment.class, "OrderFragment", null));
        fragmentList.add(new MainFragmentBean(
                MyStoreFragment.class, "MyStoreFragment", null));
        fragmentList.add(new MainFragmentBean(
                MessageFragment.class, "MessageFragment", null));
        fragmentList.add(new MainFragmentBean(
                MyFragment.class, "MyFragment", null));

        // #Listener
        int childCount = mainBottonSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View v = mainBottonSwitcherContainer.getChildAt(i);
            v.setOnClickListener(switherOcl);
        }

        // #Default
        // 默认情况，选择第0个Tab进行显示
        switherOcl.onClick(mainBottonSwitcherContainer.getChildAt(0));

        // #初始化#
        // 版本升级
        startUpdateVersion();
        // 获取权限
        getReadState();
        initBDLocation();
        initConversation();
        initCallListener();
        initCertDialog();
    }

    /**
     * 获取权限
     */
    private void initPermission() {
        PermissionUtils.getInstance().setOnPermissionRequestListener(new PermissionUtils.OnPermissionRequestListener() {
            @Override
            public void onPermissionRequest() {
                // 当前自然时间
                long currentNatureTime = TimeUtils.getNowTimeMills();
                // 更新一周
                long updateWeekTime = currentNatureTime + (1000 * 60 * 60 * 24 * 7);
                long contactTime = mWriteContactUtils.getLong("WriteContactTime");
                if (contactTime == -1) {
                    mWriteContactUtils.putLong("WriteContactTime", updateWeekTime);
                    Log.d("ContactUtils", "onPermissionRequest.首次更新: " + TimeUtils.millis2String(currentNatureTime));
                    Log.d("ContactUtils", "onPermissionRequest.下次更新: " + TimeUtils.millis2String(updateWeekTime));
                } else if (currentNatureTime > mWriteContactUtils.getLong("WriteContactTime")) {
                    mWriteContactUtils.putLong("WriteContactTime", updateWeekTime);
                    Log.d("ContactUtils", "onPermissionRequest.二次更新: " + TimeUtils.millis2String(currentNatureTime));
                    Log.d("ContactUtils", "onPermissionRequest.下次更新: " + TimeUtils.millis2String(updateWeekTime));
                }
            }
        });
        PermissionUtils.getInstance().requestPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * 百度地图
     */
    private void initBDLocation() {
        mLocationUtils = new BDLocationUtils(mContext);
        mLocationUtils.initBDLocation("bd09ll", 3000);
        mLocationUtils.setBDLocationListener(this);
        // The one-shot fix fills DataCenter's location, which the publish forms read.
        new BDLocationUtil(mContext).requestLocation();
    }

    /**
     * 消息通知
     */
    private EMMessageListener mMessageListener;

    private void initConversation() {
        mMessageListener = new EMMessageListener() {
            @Override
            public void onMessageReceived(List<EMMessage> messages) {
                refreshConversation();
            }

            @Override
            public void onCmdMessageReceived(List<EMMessage> messages) {
                refreshConversation();
            }

            @Override
            public void onMessageRecalled(List<EMMessage> messages) {
                refreshConversation();
            }

            @Override
            public void onMessageChanged(EMMessage message, Object change) {

            }

            @Override
            public void onMessageDelivered(List<EMMessage> message) {

            }

            @Override
            public void onMessageRead(List<EMMessage> messages) {

            }
        };

        mConversationFragment = new EaseConversationListFragment();
    }

    private CallReceiver callReceiver;

    /**
     * 来电监听
     */
    private void initCallListener() {
        // 注册通话广播接收者
        callReceiver = new CallReceiver(); // 通话广播接收者
        IntentFilter callFilter = new IntentFilter(EMClient.getInstance().callManager().getIncomingCallBroadcastAction());
        registerReceiver(callReceiver, callFilter);
    }

    /**
     * 认证弹窗
     */
    private void initCertDialog() {
        mCertDialog = new MyCertDialog(mContext, R.style.TranslucentTheme, R.layout.dialog_my_cert);
        cv_certs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCertDialog.show();
            }
        });
    }

    // ##############################################Easemob

    /**
     * 刷新未读消息，播放声音和震动
     */
    private void refreshConversation() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refreshUnreadMessage();
                playRingtoneAndVibrator();
                postQueryAtGroupRequest();
            }
        });
    }

    /**
     * 显示消息小红点
     */
    private void refreshUnreadMessage() {
        try {
            int unreadMsgCount = EMClient.getInstance().chatManager().getUnreadMessageCount();
            if (unreadMsgCount == 0) {
                tab_message.setVisibility(View.INVISIBLE);
            } else {
                tab_message.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放声音和震动
     */
    private void playRingtoneAndVibrator() {
        Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        Ringtone ringtone = RingtoneManager.getRingtone(mContext, notification);
        // null when the device has no notification sound to play
        if (ringtone != null) {
            ringtone.play();
        }
        // 获取系统震动服务
        Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
        // 震动0.5秒
        if (vibrator != null) {
            vibrator.vibrate(500);
        }
        // 后台推送
        if (!AppUtils.isAppForeground(mContext)) {
            NotificationHelper.sendNotification(mContext, "316", "您有新消息来啦，赶快查看吧");
        }
    }

    /**
     * 获取点击监听
     */
    private View.OnClickListener switherOcl = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 设置点击效果
            int index = mainBottonSwitcherContainer.indexOfChild(v);

            // 点击事件
            switch (index) {
                case 0:
                    TosUtils.setViewRebound(iv_major);
                    TosEvent.setTosEventClick("event_click_213");
                    break;
                case 1:
                    TosUtils.setViewRebound(iv_order);
                    TosEvent.setTosEventClick("event_click_214");
                    break;
                case 2:
                    TosUtils.setViewRebound(iv_store);
                    TosEvent.setTosEventClick("event_click_215");
                    break;
                case 3:
                    TosUtils.setViewRebound(iv_alert);
                    TosEvent.setTosEventClick("event_click_216");
                    break;
                case 4:
                    TosUtils.setViewRebound(iv_mines);
                    TosEvent.setTosEventClick("event_click_217");
                    break;
            }

            // 设置显示页面
            MainFragmentBean bean = fragmentList.get(index);
            // 根据不同的页面进行判断
            if (
                    "OrderFragment".equals(bean.tag) ||
                            "UserStoreFragment".equals(bean.tag) ||
                            "MyStoreFragment".equals(bean.tag) ||
                            "MessageFragment".equals(bean.tag)) {
                // 跳转登陆
                if (TosUserInfo.getInstance().getId() <= 0) {
                    Navigation.goLoginPage(MainActivity.this);
                    return;
                }
            }

            // 商家非认证
            if ("MyStoreFragment".equals(bean.tag)) {
                if (TosUserInfo.getInstance().getUserType() != 5
                        && (TosUserInfo.getInstance().getUserType() != 2
                        || TosUserInfo.getInstance().getServerStatus() != 1
                        && TosUserInfo.getInstance().getServerStatus() != 2)) {
                    Navigation.goPage(mContext, AuthenticationIntroduceActivity.class);
                    return;
                }
            }

            showFragment(bean.fragmentClass, bean.tag, bean.argument);
            updateUi(index);

            if (TosUserInfo.getInstance().isLogin()) {
                getUserInfoRequest(TosUserInfo.getInstance().getId());
            }
        }
    };
    private SPUtils mWriteContactUtils = new SPUtils("WriteContact");

    /**
     * 更新底部ICON的UI
     *
     * @param checkedIndex
     */
    private void updateUi(int checkedIndex) {
        int tabID = 0;
        for (int i = 0, count = mainBottonSwitcherContainer.getChildCount(); i < count; i++) {
            tabID = i;
            setEnabled(mainBottonSwitcherContainer.getChildAt(tabID), checkedIndex != tabID);
        }
    }

    /**
     * 递归所有child
     *
     * @param childView
     * @param enabled
     */
    private void setEnabled(View childView, boolean enabled) {
        childView.setEnabled(enabled);
        if (childView instanceof ViewGroup) {
            ViewGroup par = (ViewGroup) childView;
            for (int i = 0, count = par.getChildCount(); i < count; i++) {
                setEnabled(par.getChildAt(i), enabled);
            }
        }
    }

    /**
     * 每次切换Fragment
     *
     * @param fragmentClass
     * @param tag
     * @param argument
     */
    protected final void showFragment(Class<? extends WEFragment> fragmentClass
            , String tag, Bundle argument) {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();

            List<Fragment> fragments = fragmentManager.getFragments();
            if (fragments != null) {
                for (Fragment fragment : fragments) {
                    //隐藏其他界面
                    transaction.hide(fragment);
                }
            }

            // 再显示自己的界面
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.show(fragment);
            } else {
                fragment = fragmentClass.newInstance();
                if (argument != null) {
                    fragment.setArguments(argument);
                }
                transaction.add(R.id.fragment_container, fragment, tag);
                transaction.show(fragment);
            }
            transaction.commit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 注销消息监听和接收#Activity销毁后EMClient依然存在，导致Activity无法释放
        EMClient.getInstance().chatManager().removeMessageListener(mMessageListener);
        unregisterReceiver(callReceiver);
    }

    @Override
    protected void showSpecificFragment(int checkedId) {
        super.showSpecificFragment(checkedId);
        changeId = checkedId;
        isChangeClick = true;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isChangeClick) {
            if (changeId != -1) {
                switherOcl.onClick(mainBottonSwitcherContainer.getChildAt(changeId));
            }
            isChangeClick = false;
            changeId = -1;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long timeNow = new Date().getTime();
            if (timeNow - mLastBackTime < TIME_DIFF) {
                return super.onKeyDown(keyCode, event);
            } else {
                mLastBackTime = timeNow;
                UiUtils.makeText("再按一次返回键退出");
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void initStatusBar() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        int color = getResources().getColor(android.R.color.transparent);
        tintManager.setTintColor(color);
    }

    /**
     * 底部Tab对应的Fragment信息
     */
    class MainFragmentBean {
        public Class<? extends WEFragment> fragmentClass;
        public String tag;
        public Bundle argument;

        public MainFragmentBean(Class<? extends WEFragment> fragmentClass
                , String tag, Bundle argument) {
            this.fragmentClass = fragmentClass;
            this.tag = tag;
            this.argument = argument;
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

    @Override
    public void killMyself() {

    }

    @Override
    protected void setMessageState(String codeListener) {

    }

    // 返回结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 200) {  // 从权限系统设置跳转回来
            Log.i("Logger", "MainActivity.onActivityResult.REQUEST_CODE_SETTING: ");
        }
    }

    // 图标切换
    private void setSelectorDrawable(ImageView imageView, Drawable selectorDra, Drawable notDra) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled}, selectorDra);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, notDra);
        imageView.setBackground(drawable);
    }


    // =============================================== Http请求 ===============================================

    public static BDLocationUtils mLocationUtils;
    public static int mOrderId;

    /**
     * 百度地图监听
     *
     * @param location
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        Log.i("Logger", "MainActivity.onReceiveLocation.getLatitude: " + location.getLatitude());
        Log.i("Logger", "MainActivity.onReceiveLocation.getLongitude: " + location.getLongitude());
        // A coordinate equal to Double.MIN_VALUE is a failed fix and is not posted.
        if (mOrderId != -1 && location.getLatitude() != Double.MIN_VALUE
                && location.getLongitude() != Double.MIN_VALUE) {
            postServerLocationRequest(mOrderId
                    , String.valueOf(location.getLatitude())
                    , String.valueOf(location.getLongitude())
            );
        }
    }

    /**
     * 上传服务者位置
     */
    private void postServerLocationRequest(int orderId, String latitude, String longitude) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().postServerLocationUrl(), RequestMethod.POST, BaseEntity.class);
        request.add("orderId", orderId);
        request.add("latitude", latitude);
        request.add("longitude", longitude);
        doHttpRequest(1, request, false, false);
    }

    /**
     * 查询消息数量
     */
    private void getMessageNumberRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getMessageNumberUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(2, request, false, false);
    }

    public static String mEaseId;
    public static String mEaseName;

    /**
     * 接收消息数量
     */
    private void parseMessageNumberResult(BaseEntity entity) {
        MessageBean messageBean = JSON.parseObject(JSON.toJSONString(entity.data), MessageBean.class);
        if (messageBean != null) {
            try {
                int systemMessageCount = messageBean.getSystemNotifyMessageCount();
                int activeMessageCount = messageBean.getActiveMessageCount();
                int communityMessageCount = messageBean.getCommunityMessageCount();
                // 消息通知
                if (systemMessageCount == 0 && activeMessageCount == 0 && communityMessageCount == 0) {
                    tab_point.setVisibility(View.INVISIBLE);
                } else {
                    tab_point.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查询上次通话
     */
    private void postAnyCallNumberRequest(String parentId) {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                AnyUrls.getInstance().postAnyCallNumberUrl(), RequestMethod.POST, BaseEntity.class, AnyCallActivity.mAnyToken);
        request.add("ParentId", parentId);
        doHttpRequest(3, request, false, false);
    }

    /**
     * 接收上次通话
     */
    private void parseAnyCallNumberResult(BaseEntity entity) {
        if (entity != null && entity.json != null && entity.json.toString().length() > 0) {
            JSONArray jsonArray = JSON.parseArray(entity.json.toString());

            JSONObject object = jsonArray.getJSONObject(0);
            final String name = object.getString("Name");
            final String[] phones = object.getString("nums").split(",");

            Log.d("Logger", "parseAnyCallNumberResult.name: " + name);
            Log.d("Logger", "parseAnyCallNumberResult.phones: " + phones.length);

            // 保存到通讯录中
            if (!PermissionUtils.mDeniedPermissionList.contains(Manifest.permission.WRITE_CONTACTS)) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<String> phone = Arrays.asList(phones);
                        ContactUtils.getInstance().batchInsertContact(mContext, name, phone);
                    }
                }).start();
            }

        }
    }

    public static EaseConversationListFragment mConversationFragment;

    /**
     * 查询@群组
     */
    private void postQueryAtGroupRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().postQueryAtGroupUrl(), RequestMethod.POST, BaseEntity.class);
        doHttpRequest(4, request, false, false);
    }

    /**
     * 接收@群组
     */
    private void parseQueryAtGroupResult(BaseEntity entity) {
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity.data));
        if (jsonObject != null) {
            // @的群id集合
            Set<String> appearIdSet = new HashSet<>();
            for (String key : jsonObject.keySet()) {
                appearIdSet.add(key.substring(7));
            }

            // 重置@的集合
            mConversationFragment.getAtGroupSet().clear();
            mConversationFragment.getAtGroupSet().addAll(appearIdSet);

            Log.d("Logger", "parseQueryAtGroupResult.keySet: " + appearIdSet.toString());
        }
        if (MessageFragment.isCreated) {
            mConversationFragment.refresh();
        }
    }

    /**
     * 获取在线客服信息
     */
    private void getOnlineServiceRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getOnlineServiceUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(5, request, false, false);
    }

    /**
     * 接收在线客服信息
     */
    private void parseOnlineServiceResult(BaseEntity entity) {
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity.data));
        if (jsonObject != null) {
            mEaseId = jsonObject.getString("easemobId");
            mEaseName = jsonObject.getString("nickname");
        }
    }

    /**
     * 获取个人各种状态信息
     */
    private void getUserInfoRequest(int otherUserId) {
        // #Params
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getUserInfoUrl(), RequestMethod.GET, BaseEntity.class);
        request.add("otherUserId", otherUserId);

        // #Request
        doHttpRequest(6, request, false, false);
    }

    /**
     * 接收个人各种状态信息
     */
    private void parseUserInfoResult(BaseEntity entity) {
        TosUser tosUser = JSON.parseObject(JSON.toJSONString(entity.data), TosUser.class);
        if (tosUser != null) {
            // 更新本地
            TosUserInfo.getInstance().update(tosUser);
            // 同步数据到本地
            TosUserInfo.getInstance().sync();
            // 满足条件时隐藏认证卡片
            if (TosUserInfo.getInstance().getUserType() == 2
                    && TosUserInfo.getInstance().getServerStatus() == 1
                    || TosUserInfo.getInstance().getUserType() == 5) {
                cv_certs.setVisibility(View.GONE);
            } else {
                cv_certs.setVisibility(View.VISIBLE);
                if (TosUserInfo.getInstance().getServerStatus() == 0) {
                    tv_title.setText("完成认证，获得接单资格");
                    TosUtils.setCompoundDrawableLeft(mContext, tv_write, R.mipmap.my_cert_yes);
                    TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_def);
                } else if (TosUserInfo.getInstance().getServerStatus() == 1) {
                    // 已认证
                } else if (TosUserInfo.getInstance().getServerStatus() == 2) {
                    tv_title.setText("已提交审核");
                    TosUtils.setCompoundDrawableLeft(mContext, tv_write, R.mipmap.my_cert_yes);
                    TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_def);
                } else if (TosUserInfo.getInstance().getServerStatus() == 8
                        || TosUserInfo.getInstance().getServerStatus() == 9) {
                    tv_title.setText("申请合作商认证失败");
                    TosUtils.setCompoundDrawableLeft(mContext, tv_write, R.mipmap.my_cert_yes);
                    TosUtils.setCompoundDrawableLeft(mContext, tv_check, R.mipmap.my_cert_not);
                }
            }
        }
    }

    /**
     * 获取主要Icon图标
     */
    private void getMainIconRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getMainIconUrl(), RequestMethod.GET, BaseEntity.class);
        doHttpRequest(7, request, false, false);
    }

    /**
     * 接收主要Icon图标
     *
     * @param entity
     */
    private void parseMainIconResult(BaseEntity entity) {
        JSONObject jsonObject = JSON.parseObject(JSON.toJSONString(entity.data));
        if (jsonObject != null) {
            final String iconOne = jsonObject.getString("iconOne");
            final String iconOneClick = jsonObject.getString("iconOneClick");
            final String iconTwo = jsonObject.getString("iconTwo");
            final String iconTwoClick = jsonObject.getString("iconTwoClick");
            final String iconThr = jsonObject.getString("iconThree");
            final String iconThrClick = jsonObject.getString("iconThreeClick");
            final String iconFou = jsonObject.getString("iconFour");
            final String iconFouClick = jsonObject.getString("iconFourClick");
            final String iconFiv = jsonObject.getString("iconFive");
            final String iconFivClick = jsonObject.getString("iconFiveClick");

            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Bitmap iconOneBitmap = TosUtils.getBitmapFromGlide(mContext, iconOne);
                    final Bitmap iconOneClickBitmap = TosUtils.getBitmapFromGlide(mContext, iconOneClick);
                    final Bitmap iconTwoBitmap = TosUtils.getBitmapFromGlide(mContext, iconTwo);
                    final Bitmap iconTwoClickBitmap = TosUtils.getBitmapFromGlide(mContext, iconTwoClick);
                    final Bitmap iconThrBitmap = TosUtils.getBitmapFromGlide(mContext, iconThr);
                    final Bitmap iconThrClickBitmap = TosUtils.getBitmapFromGlide(mContext, iconThrClick);
                    final Bitmap iconFouBitmap = TosUtils.getBitmapFromGlide(mContext, iconFou);
                    final Bitmap iconFouClickBitmap = TosUtils.getBitmapFromGlide(mContext, iconFouClick);
                    final Bitmap iconFivBitmap = TosUtils.getBitmapFromGlide(mContext, iconFiv);
                    final Bitmap iconFivClickBitmap = TosUtils.getBitmapFromGlide(mContext, iconFivClick);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setSelectorDrawable(iv_major, new BitmapDrawable(getResources(), iconOneBitmap), new BitmapDrawable(getResources(), iconOneClickBitmap));
                            setSelectorDrawable(iv_order, new BitmapDrawable(getResources(), iconTwoBitmap), new BitmapDrawable(getResources(), iconTwoClickBitmap));
                            setSelectorDrawable(iv_store, new BitmapDrawable(getResources(), iconThrBitmap), new BitmapDrawable(getResources(), iconThrClickBitmap));
                            setSelectorDrawable(iv_alert, new BitmapDrawable(getResources(), iconFouBitmap), new BitmapDrawable(getResources(), iconFouClickBitmap));
                            setSelectorDrawable(iv_mines, new BitmapDrawable(getResources(), iconFivBitmap), new BitmapDrawable(getResources(), iconFivClickBitmap));
                        }
                    });
                }
            }).start();
        } else {
            setSelectorDrawable(iv_major, getResources().getDrawable(R.mipmap.home_icon_home), getResources().getDrawable(R.mipmap.home_icon_home_selected));
            setSelectorDrawable(iv_order, getResources().getDrawable(R.mipmap.home_icon_order), getResources().getDrawable(R.mipmap.home_icon_order_selected));
            setSelectorDrawable(iv_store, getResources().getDrawable(R.mipmap.home_icon_store), getResources().getDrawable(R.mipmap.home_icon_store_selected));
            setSelectorDrawable(iv_alert, getResources().getDrawable(R.mipmap.home_icon_message), getResources().getDrawable(R.mipmap.home_icon_message_selected));
            setSelectorDrawable(iv_mines, getResources().getDrawable(R.mipmap.home_icon_my), getResources().getDrawable(R.mipmap.home_icon_my_selected));
        }
    }

    /**
     * Http线程执行
     *
     * @param what
     * @param request
     * @param canCancel
     * @param isLoading
     */
    private void doHttpRequest(int what, Request<BaseEntity> request, boolean canCancel, boolean isLoading) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShortToast("网络未连接，请检查网络");
            return;
        }
        CallServer.getRequestInstance().addRequest(mContext, what, request, this, canCancel, isLoading, false);
    }

    /**
     * Http请求成功
     *
     * @param what
     * @param response
     */
    @Override
    public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
        if (what == 1) {
            // 上传服务者位置

        } else if (what == 2) {
            // 查询消息数量
            if ("200".equals(entity.status)) {
                parseMessageNumberResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 3) {
            // 查询上次通话
            if (2000 == entity.errorCode) {
                parseAnyCallNumberResult(entity);
            } else {
                ToastUtils.showShortToast(entity.data.toString());
            }
        } else if (what == 4) {
            // 查询@群组
            if ("200".equals(entity.status)) {
                parseQueryAtGroupResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 5) {
            // 查询客服信息
            if ("200".equals(entity.status)) {
                parseOnlineServiceResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 6) {
            // 首页客户状态信息
            if ("200".equals(entity.status)) {
                parseUserInfoResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        } else if (what == 7) {
            // 获取主要Icon图标
            if ("200".equals(entity.status) || "1001".equals(entity.status)) {
                parseMainIconResult(entity);
            } else {
                ToastUtils.showShortToast(entity.message);
            }
        }
    }

    /**
     * Http请求失败
     *
     * @param what
     * @param response
     */
    @Override
    public void onFailed(int what, Response<BaseEntity> response) {
        if (what == 1) {
            // 上传服务者位置
            Logger.e(response.getException(), "onFailed");
        } else if (what == 2) {
            // 查询消息数量
            Logger.e(response.getException(), "onFailed");
        } else if (what == 3) {
            // 查询上次通话
            Logger.e(response.getException(), "onFailed");
        } else if (what == 4) {
            // 查询@群组
            Logger.e(response.getException(), "onFailed");
        } else if (what == 5) {
            // 查询客服信息
            Logger.e(response.getException(), "onFailed");
        } else if (what == 6) {
            // 首页客户状态信息
            Logger.e(response.getException(), "onFailed");
        } else if (what == 7) {
            // 获取导航栏Icon图标
            Logger.e(response.getException(), "onFailed");
        }
    }

}
