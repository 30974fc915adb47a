/*
 * Hosts a chat web view: initView binds wv_chat with ButterKnife and builds the title bar, then
 * initData hands the view to the XMWebViewActivity base and starts it with the account id, chat id
 * and extra parameters. The order in onCreate matters, because initData uses wv_chat, which is set
 * only by the binding in initView. The back icon in the title bar finishes the activity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.EncodeUtils;
import com.friends.fast.hollyucjar.XMWebView;
import com.friends.fast.hollyucjar.XMWebViewActivity;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;

import java.util.HashMap;
import java.util.Map;

public class ServiceChatActivity extends XMWebViewActivity implements View.OnClickListener {

    private static final String TAG = "Logger";
    private Context mContext;
    //商户号
    private String mAccountId = "YOUR_ACCOUNT_ID";
    //企业的id
    private String mChatId = "YOUR_CHAT_ID";

    // 额外参数
    private Map mParameter = new HashMap<String,String>();

    XMWebView wv_chat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_chat);
        initView();
        initData();
        initListener();
    }

    private void initData() {

        setXmWebView(wv_chat);
        if (TosUserInfo.getInstance().getNickname()!=null) {
            // The nickname is URL-encoded before it goes into the parameters.
            mParameter.put("nickName", EncodeUtils.urlEncode(TosUserInfo.getInstance().getNickname()));
        }

        wv_chat.initWebView(this.mAccountId,this.mChatId , this.mParameter , new XMWebView.InitCallBack() {
            @Override
            public void onFailure() {
                // An init failure is only logged and the screen stays open.
                Log.i(TAG, "wv_chat.onFailure: ");
            }
        });

    }

    private void initView() {
        mContext = this;
        ButterKnife.bind(this);

        new CommonTitleLayout(this)
                .setTitleText("316呼叫中心")
                .setLeftImage(R.mipmap.icon_back_black)
                .setLeftImageListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // Only the title bar's left icon is handled; other clicks do nothing.
        if (viewId == R.id.iv_left) {
            this.finish();
        }
    }

    private void initListener() {

    }
}
