/*
 * Builds the customer-service screen from two bundled asset JSON files: a list of common questions
 * shown four at a time and a grouped detail list, each opening a question page on tap. onCreate
 * runs initView, initData and initListener in that order, because initData creates the lists,
 * adapters and both popups that the listeners attach to; only then are the assets parsed into the
 * lists. The server button opens a bottom popup offering online chat, dialing, or a second popup
 * whose two rows copy fixed account text to the clipboard.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.ClipboardUtils;
import com.blankj.utilcode.utils.PhoneUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.CallCenterDetailAdapter;
import com.melvolio.o2o.adapter.CallCenterNormalAdapter;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.CallCenterBean;
import com.zyyoona7.popup.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class CallCenterActivity extends BaseActivity {
    /**
     * False while the first four common questions are shown, true while the next four are; each
     * tap on tv_switch flips it.
     */
    private boolean isSwitch = false;//是否标记为更多问题的开关

    private CallCenterDetailAdapter mDetailAdapter;
    private List<CallCenterBean> mDetailList;//详述问题
    private CallCenterNormalAdapter mNormalAdapter;
    /**
     * Backs mNormalAdapter and is refilled from one of the two four-item lists below, so it is
     * never the same object as either.
     */
    private List<CallCenterBean.QuesBean> mNormalList;//常用问题
    /**
     * Entries 0 to 3 of the first group's qa array.
     */
    private List<CallCenterBean.QuesBean> mQuesList_1;//常用问题1
    /**
     * Entries 4 to 7 of the same qa array.
     */
    private List<CallCenterBean.QuesBean> mQuesList_2;//常用问题2

    private EasyPopup mCallServerPopup;
    private TextView tv_online;
    private TextView tv_phones;
    private TextView tv_wechat;
    private TextView tv_cancel;

    private EasyPopup mChatServerPopup;
    private LinearLayout ll_fuwu_01;
    private LinearLayout ll_fuwu_02;
    private TextView tv_dismiss;

    TextView tv_switch;
    TextView tv_server;
    RecyclerView rv_normal;
    RecyclerView rv_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_center);

        initView();
        initData();
        initListener();

        // Runs after initData so the lists and adapters exist to be filled.
        onRefreshNormalData();
        onRefreshDetailData();
    }

    private void onRefreshNormalData() {
        // Only the first element of data and its qa array are read; a missing or empty array
        // returns early and leaves the list empty.
        JSONObject jsonObject = JSON.parseObject(TosUtils.getAssetsJson(mContext, "call_center_normal.json"));
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        if (jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        JSONObject typeObject = jsonArray.getJSONObject(0);
        JSONArray listArray = typeObject.getJSONArray("qa");
        if (listArray == null || listArray.size() <= 0) {
            return;
        }
        List<CallCenterBean.QuesBean> queslist = JSON.parseArray(JSON.toJSONString(listArray), CallCenterBean.QuesBean.class);

        mQuesList_1.clear();
        mQuesList_2.clear();
        mNormalList.clear();

        // With qa entries q0 to q7, list 1 gets q0 to q3, list 2 gets q4 to q7, and the visible
        // list starts as list 1. qa needs at least eight entries or get throws
        // IndexOutOfBoundsException; entries past the eighth are unused.
        for (int i = 0; i < 4; i++) {
            mQuesList_1.add(queslist.get(i));
            mQuesList_2.add(queslist.get(i + 4));

            mNormalList.add(queslist.get(i));
        }

        mNormalAdapter.notifyDataSetChanged();
    }

    private void onRefreshDetailData() {
        JSONObject jsonObject = JSON.parseObject(TosUtils.getAssetsJson(mContext, "call_center_detail.json"));
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        if (jsonArray == null || jsonArray.size() <= 0) {
            return;
        }
        // Each element of data becomes one CallCenterBean group for the detail adapter.
        List<CallCenterBean> typelist = JSON.parseArray(JSON.toJSONString(jsonArray), CallCenterBean.class);

        mDetailList.clear();
        mDetailList.addAll(typelist);
        mDetailAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        tv_switch.setOnClickListener(this);
        tv_server.setOnClickListener(this);

        // These views belong to the popups found in initCallServerData and initChatServerData, so
        // this must run after initData.
        tv_online.setOnClickListener(this);
        tv_phones.setOnClickListener(this);
        tv_wechat.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);

        ll_fuwu_01.setOnClickListener(this);
        ll_fuwu_02.setOnClickListener(this);
        tv_dismiss.setOnClickListener(this);

        mNormalAdapter.setOnRecyclerViewItemClickListener(new BaseQuickAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(View view, int i) {
                Log.i("Logger", "mNormalAdapter.onItemClick: " + i);
                // mNormalList holds whichever four questions are on screen, so position i maps to
                // the visible item.
                Navigation.goCallCenterQuesPage(mContext, mNormalList.get(i));
            }
        });
        mDetailAdapter.setOnItemClickListener(new CallCenterDetailAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CallCenterBean.QuesBean item, int i) {
                Log.i("Logger", "mDetailAdapter.onItemClick: " + i);
                Navigation.goCallCenterQuesPage(mContext, item);
            }
        });
    }

    private void initData() {
        initNormalData();
        initDetailData();
        initCallServerData();
        initChatServerData();
    }

    private void initView() {
        ButterKnife.bind(this);

        setStatusBarImmerse(findViewById(R.id.ll_title));

        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this).setTitleText("客服中心");
    }

    private void initNormalData() {
        mQuesList_1 = new ArrayList<>();
        mQuesList_2 = new ArrayList<>();
        mNormalList = new ArrayList<>();

        mNormalAdapter = new CallCenterNormalAdapter(R.layout.item_call_center_normal, mNormalList);
        rv_normal.setAdapter(mNormalAdapter);
        rv_normal.setLayoutManager(new LinearLayoutManager(mContext));
        // Nested scrolling is off so the list moves with its scrolling parent instead of on its
        // own.
        rv_normal.setNestedScrollingEnabled(false);
    }

    private void initDetailData() {
        mDetailList = new ArrayList<>();

        mDetailAdapter = new CallCenterDetailAdapter(R.layout.item_call_center_detail, mDetailList);
        rv_detail.setAdapter(mDetailAdapter);
        rv_detail.setLayoutManager(new LinearLayoutManager(mContext));
        rv_detail.setNestedScrollingEnabled(false);
    }

    private void initCallServerData() {
        // Full-width popup that dims the background and closes on an outside touch.
        mCallServerPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(mContext, R.layout.popup_call_server)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        // These views come from the popup's content rather than the activity layout, so they are
        // looked up here instead of being bound with the others.
        tv_online = mCallServerPopup.findViewById(R.id.tv_online);
        tv_phones = mCallServerPopup.findViewById(R.id.tv_phones);
        tv_wechat = mCallServerPopup.findViewById(R.id.tv_wechat);
        tv_cancel = mCallServerPopup.findViewById(R.id.tv_cancel);
    }

    private void initChatServerData() {
        mChatServerPopup = EasyPopup.create()
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentView(mContext, R.layout.popup_chat_server)
                .setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .apply();

        ll_fuwu_01 = mChatServerPopup.findViewById(R.id.ll_fuwu_01);
        ll_fuwu_02 = mChatServerPopup.findViewById(R.id.ll_fuwu_02);
        tv_dismiss = mChatServerPopup.findViewById(R.id.tv_dismiss);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_switch:
                // 标记为更多问题
                mNormalList.clear();
                if (isSwitch) {
                    isSwitch = false;
                    mNormalList.addAll(mQuesList_1);
                } else {
                    isSwitch = true;
                    mNormalList.addAll(mQuesList_2);
                }
                mNormalAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_server:
                // 呼叫客服
                mCallServerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            //呼叫客服的弹窗
            case R.id.tv_online:
                // 在线客服
                Navigation.goServiceChatPage3(mContext);
                break;
            case R.id.tv_phones:
                // 拨打电话
                String phone = "4000000000";
                // dial opens the dialer with the number filled in rather than placing the call.
                PhoneUtils.dial(phone);
                break;
            // The first popup is dismissed before the second is shown so only one is on screen.
            case R.id.tv_wechat:
                // 微信公众号
                // 关闭当前popup
                mCallServerPopup.dismiss();
                // 弹出在线客服popup
                mChatServerPopup.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_cancel:
                // 取消
                mCallServerPopup.dismiss();
                break;
            //在线客服的弹窗
            case R.id.ll_fuwu_01:
                // 复制
                ClipboardUtils.copyText("support_account_01");
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.ll_fuwu_02:
                // 复制
                ClipboardUtils.copyText("support_account_02");
                ToastUtils.showShortToast("复制成功");
                break;
            case R.id.tv_dismiss:
                // 取消
                mChatServerPopup.dismiss();
                break;
        }
    }
}
