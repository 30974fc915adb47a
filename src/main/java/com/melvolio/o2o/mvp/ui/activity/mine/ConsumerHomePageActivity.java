/*
 * Shows another user's profile by the id in the USER_ID extra and lets the viewer add or remove
 * that user as a contact, start a chat or dial their number. initData asks the presenter for the
 * user. initUserInfo fills the views, sets the contact state and builds the one-element JSON array
 * later sent when adding the contact. isAddContact is the single place that switches the button
 * label, the icon and the isContact flag; it is part of the view contract, so the presenter can
 * call it too. The click handler uses isContact to choose between deleting by mobile and adding
 * with the JSON array, and to allow a chat.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jess.arms.utils.UiUtils;
import com.jess.arms.widget.imageloader.ImageLoader;
import com.jess.arms.widget.imageloader.glide.GlideImageConfig;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.chat.utils.Constant;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerConsumerHomePageComponent;
import com.melvolio.o2o.di.module.mine.ConsumerHomePageModule;
import com.melvolio.o2o.mvp.contract.mine.ConsumerHomePageContract;
import com.melvolio.o2o.mvp.model.entity.TosUser;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.ConsumerHomePagePresenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConsumerHomePageActivity extends WEActivity<ConsumerHomePagePresenter> implements ConsumerHomePageContract.View {

    /**
     * Intent extra key for the profile's user id; callers put an int under it.
     */
    public static final String USER_ID = "USER_ID";

    @BindView(R.id.iv_head_img)
    ImageView ivHeadImg;
    @BindView(R.id.tv_server_name)
    TextView tvServerName;
    @BindView(R.id.tv_server_address)
    TextView tvServerAddress;
    @BindView(R.id.tv_remarks_name)
    TextView tvRemarksName;
    @BindView(R.id.tv_iphone)
    TextView tvIphone;
    @BindView(R.id.tv_edit_contact)
    TextView tvEditContact;

    /**
     * Mirrors the contact button; it starts false, so a chat tap before any user info arrives only
     * shows the toast.
     */
    private boolean isContact = false;
    private int userId;
    /**
     * Null until initUserInfo runs; the edit-contact click checks this before sending anything.
     */
    private JSONArray jsonArray;
    private TosUser tosUser;
    private ImageLoader imageLoader;
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerConsumerHomePageComponent .builder()
                .appComponent(appComponent)
                .consumerHomePageModule(new ConsumerHomePageModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.consumer_home_page_activity, null, false);
    }

    @Override
    protected void initData() {
        // Set before getUserInfo is called, so initUserInfo always finds a loader.
        imageLoader = mWeApplication.getAppComponent().imageLoader();
        if (getIntent() != null) {
            // A missing extra or a null intent leaves userId at 0, and the request below is still
            // made with 0.
            userId = getIntent().getIntExtra(USER_ID, 0);
        }
        mPresenter.getUserInfo(userId);
    }

    @Override
    public void initUserInfo(TosUser tosUser) {
        this.tosUser = tosUser;
        imageLoader.loadImage(this, GlideImageConfig
                .builder()
                .url(tosUser.getAvator())
                .imageView(ivHeadImg)
                .build());

        tvServerName.setText(tosUser.getNickname());
        // City and area are joined with a space; a null part appears as the text "null" through
        // string concatenation.
        tvServerAddress.setText(tosUser.getCityName() + " " + tosUser.getAreaName());
        tvRemarksName.setText("备  注：" + tosUser.getNickname());
        tvIphone.setText("手  机：" + tosUser.getMphone());
        // A non-null contact user on the loaded profile means the viewer already has them as a
        // contact.
        if (tosUser.getContactUser() == null){
            isAddContact(false);
        } else {
            isAddContact(true);
        }

        try {
            // The array holds one object with the shown user's name and mobile and the logged-in
            // user's id, for example [{"name":"A","mobile":"1","userId":7}]. It is created before
            // any put, so if a put throws, the array stays empty rather than null.
            jsonArray = new JSONArray();
            JSONObject stoneObject = new JSONObject();
            stoneObject.put("name", tosUser.getNickname());
            stoneObject.put("mobile", tosUser.getMphone());
            stoneObject.put("userId", TosUserInfo.getInstance().getId());
            jsonArray.put(stoneObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isAddContact(boolean isAddContact) {
        if (isAddContact) {
            TosUtils.setCompoundDrawableLeft(getApplicationContext(), tvEditContact, R.mipmap.icon_delete);
            tvEditContact.setText("删除联系人");
            isContact = true;
        } else {
            TosUtils.setCompoundDrawableLeft(getApplicationContext(), tvEditContact, R.mipmap.icon_add_contacts);
            tvEditContact.setText("添加联系人");
            isContact = false;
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

    @OnClick({R.id.btn_back, R.id.rl_edit_contact, R.id.rl_chat, R.id.iv_play_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_edit_contact:
                // Ignores taps until initUserInfo has supplied both the user and the array.
                if (tosUser == null || jsonArray == null) {
                    break;
                }
                if (isContact) {
                    Map<String, Object> params = new HashMap<>();
                    // Removal is keyed by the shown user's mobile; adding sends the prepared array
                    // as a JSON string under "tosMessageContactList".
                    params.put("token", TosUserInfo.getInstance().getToken());
                    params.put("mobile", tosUser.getMphone());
                    mPresenter.deleteContact(params);
                } else {
                    Map<String, Object> params = new HashMap<>();
                    params.put("token", TosUserInfo.getInstance().getToken());
                    params.put("tosMessageContactList", jsonArray.toString());
                    mPresenter.addContact(params);
                }
                break;

            case R.id.rl_chat:
                if (isContact) {
                    if(Navigation.checkLogin(this)){
                        // A fresh TosUserInfo carries the shown user's id, avatar, nickname and
                        // phone into the chat call; the logged-in user's singleton is not changed.
                        TosUserInfo tosUserInfo = new TosUserInfo();
                        tosUserInfo.setId(tosUser.getId());
                        tosUserInfo.setAvator(tosUser.getAvator());
                        tosUserInfo.setNickname(tosUser.getNickname());
                        tosUserInfo.setMphone(tosUser.getMphone());
                        Constant.getGoodUserDetailEntityData(this,3,null,tosUserInfo);
                    }
                } else {
                    UiUtils.makeText("请先添加为联系人");
                }
                break;

            case R.id.iv_play_phone://打电话拨号
                // Ignores taps until a user is loaded, so no dial page opens with a null number.
                if (tosUser == null) {
                    break;
                }
                Navigation.goSystemPhonePage(this, tosUser.getMphone());
                break;
        }
    }
}
