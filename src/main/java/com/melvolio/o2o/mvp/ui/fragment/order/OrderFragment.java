/*
 * Hosts the order screen. Two radio buttons switch a child container between a gathering page and
 * a payment page, and a more button drops down a popup that holds a category list. Checking a
 * button goes through onCheckedChanged to showFragment, which hides every child fragment and shows
 * the one for the tag. On first use it creates and adds that fragment, so later switches reuse it.
 * The popup content view is inflated once in initData and its list gets its adapter through
 * setAdapter; openMenu builds a fresh popup around that same view on each click.
 */
package com.melvolio.o2o.mvp.ui.fragment.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.UiUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosEvent;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.contract.order.OrderContract;
import com.melvolio.o2o.mvp.presenter.order.OrderPresenter;
import com.melvolio.o2o.mvp.ui.activity.home.GoodsCategoryActivity;
import com.melvolio.o2o.mvp.ui.widget.PopWindow;

import java.util.List;

/**
 * 订单Fragment
 */

public class OrderFragment extends WEFragment<OrderPresenter> implements OrderContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.go_home)
    ImageView goHome;
    @BindView(R.id.rb_order_payment)
    RadioButton rbOrderPayment;
    @BindView(R.id.rb_order_gathering)
    RadioButton rbOrderGathering;
    @BindView(R.id.rg_order)
    RadioGroup rgOrder;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * The radio button of the page last switched to. onCheckedChanged sets this field and
     * checkRadioButton together.
     */
    private RadioButton currentRadioButton;
    private RadioButton checkRadioButton;
    /**
     * The GatheringFragment created by showFragment, kept so that visibility changes can be
     * forwarded to it.
     */
    private Fragment mFragment;
    private View contentView;
    private PopWindow popWindow;
    private RecyclerView orderCategoryRv;

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.order_fragment, null, false);
    }

    @Override
    protected void initData() {
        // Both fields start at the payment button. Checking the gathering button below fires
        // onCheckedChanged, which moves both fields to the gathering button and shows that page.
        checkRadioButton = rbOrderPayment;
        currentRadioButton = rbOrderPayment;
        rgOrder.setOnCheckedChangeListener(this);
        rbOrderGathering.setChecked(true);
        // Runs the transaction committed from onCheckedChanged right away. GatheringFragment is
        // then registered under its tag, so the next call finds and shows it instead of adding a
        // second copy.
        getChildFragmentManager().executePendingTransactions();
        showFragment(GatheringFragment.class, "GatheringFragment", null);
        // Inflated once without a parent and reused for every popup that openMenu opens.
        contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_select_order_category, null);
        orderCategoryRv = (RecyclerView) contentView.findViewById(R.id.order_category_rv);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (checkRadioButton != currentRadioButton) {
            checkRadioButton.performClick();
        }
    }

    private void openMenu(View anchor, View contentView) {
        // A new PopWindow is built on each open around the same content view, and the drop-down is
        // placed at offset 0, 50 from the anchor.
        popWindow = new PopWindow(mActivity, contentView);
        popWindow.setAnimationStyle(R.style.order_popwin_anim_style);
        popWindow.showAsDropDown(anchor, 0, 50);
    }

    @OnClick({R.id.iv_more, R.id.go_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more:
                openMenu(view, contentView);
                break;
            case R.id.go_home:
                Navigation.goPage(getActivity(), GoodsCategoryActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 顶部切换订单的不同状态
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_order_gathering:
                this.checkRadioButton = rbOrderGathering;
                this.currentRadioButton = rbOrderGathering;
                showFragment(GatheringFragment.class, "GatheringFragment", null);
                // Each switch also records a click event through TosEvent, with a different event
                // key for each page.
                TosEvent.setTosEventClick("event_click_17");
                break;
            case R.id.rb_order_payment:
                this.checkRadioButton = rbOrderPayment;
                this.currentRadioButton = rbOrderPayment;
                showFragment(PaymentFragment.class, "PaymentFragment", null);
                TosEvent.setTosEventClick("event_click_18");
                break;
            default:
                break;
        }
    }

    /**
     * 隐藏其他页面，显示 tag 对应的页面，不存在时创建
     */
    protected final void showFragment(Class<? extends WEFragment> fragmentClass, String tag, Bundle argument) {
        // Any failure, such as a class that cannot be instantiated, is printed and swallowed
        // before commit, so the current page stays as it is.
        try {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            List<Fragment> fragments = fm.getFragments();
            // Hiding every child first means that only the requested page is visible after the
            // commit, whatever was shown before.
            if (fragments != null) {
                for (Fragment item : fragments) {
                    ft.hide(item);
                }
            }
            // 从缓存中取出页面
            Fragment pf = fm.findFragmentByTag(tag);
            if (pf != null) {
                ft.show(pf);
            } else {
                // Created by reflection, so each page class needs a public no-argument
                // constructor.
                Fragment fragment = fragmentClass.newInstance();
                if (fragment instanceof GatheringFragment) {
                    mFragment = fragment;
                }
                if (argument != null) {
                    fragment.setArguments(argument);
                }
                ft.add(R.id.fragment_container, fragment, tag);
                ft.show(fragment);
            }
            // commit is asynchronous. The change applies on a later main-thread pass unless the
            // pending transactions are executed first.
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将显示状态的变化转发给 GatheringFragment
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Passes the parent's hide or show on to the gathering page once that page exists. The
        // payment page does not receive it here.
        if (mFragment != null) {
            mFragment.onHiddenChanged(hidden);
        }
    }

    @Override
    public void setAdapter(BaseQuickAdapter adapter) {
        // Fills the list inside the popup content, so the category menu shows these items the next
        // time it is opened.
        UiUtils.configRecycleView(orderCategoryRv, new LinearLayoutManager(getActivity()));
        orderCategoryRv.setAdapter(adapter);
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
}
