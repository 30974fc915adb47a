/*
 * Lists the signed-in user's addresses, with buttons to add an address and to open address
 * management. initData reads the RequestCode extra and asks the presenter for page 1, using the
 * user id and token from TosUserInfo. The View callbacks install the list adapter (setAdapter) and
 * open a delete confirmation (getDialog). launchActivity returns the given intent to the caller as
 * an activity result whose code depends on the request code. A successful UpdateAddressEvent
 * reloads page 1.
 */
package com.melvolio.o2o.mvp.ui.activity.mine.address;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerSelectAddressComponent;
import com.melvolio.o2o.di.module.mine.SelectAddressModule;
import com.melvolio.o2o.event.mine.UpdateAddressEvent;
import com.melvolio.o2o.mvp.contract.mine.SelectAddressContract;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.mvp.presenter.mine.SelectAddressPresenter;
import com.melvolio.o2o.mvp.ui.dialog.NewCommonDialog;

import org.simple.eventbus.Subscriber;

public class SelectAddressListActivity extends WEActivity<SelectAddressPresenter> implements SelectAddressContract.View {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rl_action)
    LinearLayout rlAction;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add_address)
    TextView tvAddAddress;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;
    /**
     * Read only by the first load in initData; the event refresh below passes a literal 1 instead.
     */
    private int pageIndex = 1;
    public static final String NEED_BACK = "NEED_BACK";
    /**
     * Request code passed in the RequestCode extra, or 0 if that extra is missing; launchActivity
     * uses it to choose the result code.
     */
    private int requestId;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerSelectAddressComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .selectAddressModule(new SelectAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_select_address_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("地址列表");
        tvActionSubmit.setText("管理");
        if(getIntent()!=null){
            requestId  = getIntent().getIntExtra("RequestCode",0);
        }
        // The user id is sent in its string form; the last argument is false both here and in the
        // refresh.
        mPresenter.getAddressList(TosUserInfo.getInstance().getId() + "", pageIndex, TosUserInfo.getInstance().getToken(),false);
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
        // Maps the request code to a result code: 1001 gives 2001, 1007 gives 2007, and any other
        // value, including the missing-extra 0, gives RESULT_OK. The intent goes back as the
        // result data, and then the screen closes.
        if(requestId==1001){
            setResult(2001,intent);
        }else if(requestId==1007){
            setResult(2007,intent);
        }else{
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    public void setAdapter(BaseQuickAdapter mAdapter) {
        // Each call sets a fresh layout manager and adapter, so a later call replaces the earlier
        // adapter.
        UiUtils.configRecycleView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void getDialog(final int addressId) {
        commonDialog(addressId);
    }

    @Override
    public void killMyself() {
    }

    @OnClick({R.id.btn_back, R.id.tv_action_submit, R.id.tv_add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_action_submit:
                Navigation.goPage(this, ManageAddressListActivity.class);
                break;
            case R.id.tv_add_address:
                Navigation.goPage(this, AddOrUpdateAddressActivity.class);
                break;
        }
    }

    /**
     * The negative button only dismisses the dialog; the positive button passes addressId to the
     * presenter's deleteAddress and does not dismiss the dialog here.
     */
    private void commonDialog(final int addressId) {
        final NewCommonDialog newCommonDialog = new NewCommonDialog(this);
        newCommonDialog.setOnNegativeListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                newCommonDialog.dismiss();
            }
        });
        newCommonDialog.setOnPositiveListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mPresenter.deleteAddress(addressId);
            }
        });
        newCommonDialog.show();
    }

    /**
     * 地址信息发生变动
     *
     * */
    @Subscriber
    public void addressDateChangeEvent(UpdateAddressEvent event) {
        // Events with isSuccess false are ignored; a true one reloads from page 1 with the current
        // user id and token.
        if(event.isSuccess){
            mPresenter.getAddressList(TosUserInfo.getInstance().getId() + "", 1, TosUserInfo.getInstance().getToken(),false);
        }
    }
}
