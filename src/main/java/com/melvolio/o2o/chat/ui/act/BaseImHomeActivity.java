/*
 * Base home screen for the chat side. Dagger wires in a MainPresenter, which is asked for
 * unread-message state and version info. Message state goes to the subclass through
 * setMessageState. A newer build for appType 1 opens an update prompt. Subclasses choose when to
 * call getReadState and startUpdateVersion. isGoMAIN is a static flag: onCreate sets it, and
 * onDestroy clears it and resets the push fields on WEApplication.
 */
package com.melvolio.o2o.chat.ui.act;

import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.os.Bundle;

import com.blankj.utilcode.utils.AppUtils;
import com.melvolio.o2o.app.utils.UpdateDialog;
import com.melvolio.o2o.chat.runtimepermissions.PermissionsManager;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.ArtCustomDialog;
import com.melvolio.o2o.common.UpdaeVersionDialog;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.common.WEApplication;
import com.melvolio.o2o.di.component.home.DaggerMainComponent;
import com.melvolio.o2o.di.module.home.MainModule;
import com.melvolio.o2o.event.mine.UserInfoLoginEvent;
import com.melvolio.o2o.mvp.contract.home.MainContract;
import com.melvolio.o2o.mvp.model.entity.BaseJson;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.model.entity.home.UpdateVersion;
import com.melvolio.o2o.mvp.presenter.home.MainPresenter;

import java.util.HashMap;

import org.simple.eventbus.Subscriber;

public abstract class BaseImHomeActivity extends WEActivity<MainPresenter> implements MainContract.View {

    private BroadcastReceiver internalDebugReceiver;

    /**
     * 版本更新的对话框
     */
    private UpdateDialog mUpdateDialog;
    /**
     * Static, so it is shared by every instance: each onCreate sets it and each onDestroy clears
     * it.
     */
    public static boolean isGoMAIN = false;  //是否进入到主页

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isGoMAIN = true;
        // Created once here; the prompt's update button later gives it the APK URL and shows its
        // download dialog.
        mUpdateDialog = new UpdateDialog(this);


    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // MainModule gets this activity as the MainContract.View, so presenter results such as
        // showMsgData and setVersionUpdate come back to this class.
        DaggerMainComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }




    @Override
    public void showMsgData(String data) {
        // The server's state string reaches the subclass unchanged.
        setMessageState(data);

    }

    protected void getReadState() {
        // Logged-out users send no request, so setMessageState is not called for them.
        if (TosUserInfo.getInstance().isLogin()) {
            mPresenter.getMsgState();
        }
    }

    abstract protected void setMessageState(String state);

    protected void startUpdateVersion() {
        HashMap<String, Object> map = new HashMap<>();
        // appType 1 is the same value setVersionUpdate requires before it shows a prompt.
        map.put("appType", 1);
        map.put("clientType", "2");
        map.put("token", TosUserInfo.getInstance().getToken());
        mPresenter.getVersionInfo(TosUserInfo.getInstance().getId(), map);

    }

    @Override
    public void setVersionUpdate(BaseJson<UpdateVersion> updateVersionBaseJson) {
        // Any exception, such as missing data in the response, is printed and no prompt appears.
        try {
            int appType = updateVersionBaseJson.getData().getAppType(); //应用类型
            int build = updateVersionBaseJson.getData().getBuild(); //服务端版本号
            //得到当前app版本号
            int versionCode = AppUtils.getAppVersionCode(this);
            // Example: server build 42 against installed versionCode 40 shows the prompt; build 40
            // or lower shows nothing.
            if (appType == 1 && build > versionCode) {
                showUpdateDialog(updateVersionBaseJson.getData().getClientVersion(),
                        updateVersionBaseJson.getData().getDescription(),
                        updateVersionBaseJson.getData().getUrl(),
                        updateVersionBaseJson.getData().getUpdateType());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //提示更新
    private void showUpdateDialog(String versionCode, String description, final String url, int updateType) {
        try {
            final UpdaeVersionDialog.Builder builder = new UpdaeVersionDialog.Builder(this);
            builder.setTitle(versionCode + "更新提示");
            // replaceAll takes a regex, so the pipe is escaped; "A|B" is shown as two lines, "A"
            // and "B".
            if (description.contains("|")) {
                builder.setMessage(description.replaceAll("\\|", "\n"));
            } else {
                builder.setMessage(description);

            }

            builder.setPositiveButton("立马更新", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        mUpdateDialog.setApkUrl(url);
                    } else {
                        mUpdateDialog.setApkUrl("http://" + url);
                    }
                    dialog.dismiss();
                    mUpdateDialog.showDownloadDialog();
                }
            });
            // updateType 0 adds a "later" button that only closes the prompt. Other values show
            // just the update button.
            if (updateType == 0) {
                builder.setNegativeButton("下次再说", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

            }


            ArtCustomDialog mArt = builder.create();
            // updateType 1 also makes the dialog non-cancellable, on top of having no "later"
            // button.
            if (updateType == 1) {
                //不能取消
                mArt.setCancelable(false);
            }
            mArt.show();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Subscriber
    private void UserInfoLoginEvent(UserInfoLoginEvent userInfoLoginEvent) {
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResult) {
        // Results go to the PermissionsManager singleton, which settles the pending permission
        // requests.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResult);
    }




    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static flag along with the push URL, and sets OPEN_PUSH_TYPE back to "-2".
        isGoMAIN = false;
        WEApplication.pushUrl = null;
        WEApplication.OPEN_PUSH_TYPE = "-2";
    }
}
