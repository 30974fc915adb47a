package com.melvolio.o2o.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.jess.arms.base.AppManager;
import com.jess.arms.di.module.AppModule;
import com.jess.arms.di.module.ClientModule;
import com.jess.arms.di.module.GlobeConfigModule;
import com.jess.arms.di.module.ImageModule;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.di.module.CacheModule;
import com.melvolio.o2o.di.module.ServiceModule;
import com.melvolio.o2o.mvp.model.api.Api;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.app.utils.DataCenter;
import com.melvolio.o2o.chat.ChatHelper;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.melvolio.o2o.nohttp.CallServer;
import com.melvolio.o2o.nohttp.HttpListener;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;
import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.rxerrorhandler.handler.listener.ResponseErroListener;

/**
 * The application: builds the app-wide Dagger graph on Api.APP_DOMAIN, restores the logged-in
 * user, and keeps the open WEActivity/BaseActivity screens and a few objects handed between screens.
 */
public class WEApplication extends Application {
    private static WEApplication mInstance;

    /** Push state: the type and page of the push that opened the app ("-2" = none). */
    public static String OPEN_PUSH_TYPE = "-2";
    public static String pushUrl;

    /** Reads order notices aloud. */
    public static Tts mTts;

    /** Open screens, in the order they were created. */
    public List<Activity> mActivityList = new ArrayList<>();

    private final Map<String, Object> mObjects = new HashMap<>();
    private AppManager mAppManager;
    private AppComponent mAppComponent;

    public static WEApplication getInstance() {
        return mInstance;
    }

    public static Context getContext() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        mAppManager = new AppManager(this);
        mAppComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .clientModule(new ClientModule(mAppManager))
                .imageModule(new ImageModule())
                .globeConfigModule(GlobeConfigModule.builder()
                        .baseurl(Api.APP_DOMAIN)
                        .responseErroListener(new ResponseErroListener() {
                            @Override
                            public void handleResponseError(Context context, Exception e) {
                                Log.w("WEApplication", "request failed", e);
                                UiUtils.makeText("网络请求失败");
                            }
                        })
                        .build())
                .serviceModule(new ServiceModule())
                .cacheModule(new CacheModule())
                .build();
        NoHttp.initialize(this);
        mTts = new Tts(this);
        TosUserInfo.getInstance().intiUserInfo();
        DataCenter.getInstance().setAppContext(this);
        loadDistricts();
    }

    /**
     * The province / city / district tree that DataCenter serves to the region pickers.
     */
    private void loadDistricts() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(TosUrls.getInstance().getGetDistrict(), RequestMethod.GET, BaseEntity.class);
        CallServer.getRequestInstance().addRequest(this, 0, request, new HttpListener<BaseEntity>() {
            @Override
            public void onSucceed(int what, Response<BaseEntity> response, BaseEntity entity) {
                if ("200".equals(entity.status)) {
                    DataCenter.getInstance().setDistrict(JSON.parseArray(JSON.toJSONString(entity.data)));
                }
            }

            @Override
            public void onFailed(int what, Response<BaseEntity> response) {
            }
        }, false, false, false);
    }

    /**
     * Starts the third-party SDKs; called once the user has agreed to the privacy terms.
     */
    public void initThirdPartySDK() {
        SDKInitializer.initialize(this);
        // the IM session of a user kept from before (the IM SDK logs in again by itself)
        ChatHelper.getInstance().login();
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    public AppManager getAppManager() {
        return mAppManager;
    }

    public void putObject(String key, Object value) {
        mObjects.put(key, value);
    }

    public Object getObject(String key) {
        return mObjects.get(key);
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishAssignActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivityList)) {
            if (activity.getClass().equals(cls)) {
                activity.finish();
            }
        }
    }

    /**
     * Text to speech on the platform engine.
     */
    public static final class Tts {
        private final TextToSpeech mEngine;

        Tts(Context context) {
            mEngine = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                }
            });
        }

        public void startSpeaking(String text, Object listener) {
            mEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }

        public void stopSpeaking() {
            mEngine.stop();
        }

        public boolean isSpeaking() {
            return mEngine.isSpeaking();
        }
    }
}
