/*
 * Shows the user's orders as a swipeable pager, with a six-filter status strip and count badges
 * for the repair-order page; which pages and matching tab buttons appear depends on the signed-in
 * user's type and server status. onActivityCreated prepares the views, then the page list and
 * adapter, then the listeners, and then fills the pages. resetFragment rebuilds mFragmentList and
 * the rg_class buttons in the same order, so a button's index is its page index, and two listeners
 * keep the checked button, the current page and the strip's visibility in step. Status clicks swap
 * in a new repair-order list, and counts are fetched on start and when the fragment is shown
 * again.
 */
package com.melvolio.o2o.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.utils.BarUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.orhanobut.logger.Logger;
import com.melvolio.o2o.R;
import com.melvolio.o2o.adapter.GoodsSourceClassifyFragmentPagerAdapter;
import com.melvolio.o2o.app.utils.TosUtils;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.TosUrls;
import com.melvolio.o2o.common.WEFragment;
import com.melvolio.o2o.mvp.model.entity.TosUserInfo;
import com.melvolio.o2o.nohttp.BaseEntity;
import com.melvolio.o2o.nohttp.BaseRequest;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

public class MineOrderFragment extends WEFragment implements View.OnClickListener {

    @BindView(R.id.ll_title)
    LinearLayout ll_title;
    @BindView(R.id.rg_class)
    RadioGroup rg_class;
    @BindView(R.id.rb_order)
    RadioButton rb_order;
    @BindView(R.id.rb_goods)
    RadioButton rb_goods;
    @BindView(R.id.rb_share)
    RadioButton rb_share;
    @BindView(R.id.vp_class)
    ViewPager vp_class;

    @BindView(R.id.ll_state)
    LinearLayout ll_state;
    @BindView(R.id.tv_state_1)
    TextView tv_state_1;
    @BindView(R.id.tv_state_2)
    TextView tv_state_2;
    @BindView(R.id.tv_count_2)
    TextView tv_count_2;
    @BindView(R.id.tv_state_3)
    TextView tv_state_3;
    @BindView(R.id.tv_count_3)
    TextView tv_count_3;
    @BindView(R.id.tv_state_4)
    TextView tv_state_4;
    @BindView(R.id.tv_count_4)
    TextView tv_count_4;
    @BindView(R.id.tv_state_5)
    TextView tv_state_5;
    @BindView(R.id.tv_count_5)
    TextView tv_count_5;
    @BindView(R.id.tv_state_6)
    TextView tv_state_6;

    private GoodsSourceClassifyFragmentPagerAdapter mPagerAdapter;
    /**
     * Pages in the same order as their buttons in rg_class; resetFragment clears and refills it,
     * and the adapter is built on this same list object.
     */
    private List<Fragment> mFragmentList;

    /**
     * Repair-order list for the selected status filter; it is replaced by a new instance on each
     * filter click and when the fragment is shown again, so page checks compare against the
     * current instance by identity.
     */
    private MyRepairOrderListByStatusFragment mOrderFragment;
    private GoodsOrderListFragment mGoodsFragment;
    private ShareGoodsOrderListFragment mShareFragment;

    /**
     * Set in initializeView and read by resetTextView, so it must be set before any filter label
     * is styled.
     */
    private Context mContext;

    /**
     * Returns no view; the layout is inflated and bound in onCreateView instead.
     */
    @Override
    protected View initView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_mine_order, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: mContext and padding come first, then the list and adapter that
        // resetFragment fills, then the listeners, so the radio group listener is already attached
        // when resetFragment checks the first button.
        initializeView();
        initializeData();
        initializeListener();
        resetFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Counts are refetched each time the fragment starts, so the badges reflect the server
        // again after returning to this screen.
        getRepairOrderCountRequest();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setupFragmentComponent(AppComponent appComponent) {

    }

    private void initializeListener() {
        tv_state_1.setOnClickListener(this);
        tv_state_2.setOnClickListener(this);
        tv_state_3.setOnClickListener(this);
        tv_state_4.setOnClickListener(this);
        tv_state_5.setOnClickListener(this);
        tv_state_6.setOnClickListener(this);

        rg_class.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Scans the group's children for the checked button by identity; its position is
                // the page index because resetFragment adds buttons and pages in the same order.
                // If no child matches, idx stays 0.
                int idx = 0;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i) == group.findViewById(checkedId)) {
                        vp_class.setCurrentItem(i);
                        idx = i;
                        break;
                    }
                }
                // The status strip is shown only when the chosen page is the current repair-order
                // list.
                if (mFragmentList.get(idx) == mOrderFragment) {
                    ll_state.setVisibility(View.VISIBLE);
                } else {
                    ll_state.setVisibility(View.GONE);
                }
            }
        });
        vp_class.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Mirrors the radio listener: swiping to a page checks the button at the same index,
            // which relies on every child of rg_class being a RadioButton, and sets the strip's
            // visibility the same way.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) rg_class.getChildAt(position)).setChecked(true);
                if (mFragmentList.get(position) == mOrderFragment) {
                    ll_state.setVisibility(View.VISIBLE);
                } else {
                    ll_state.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Creates the three page fragments and an empty page list shared with the adapter;
     * resetFragment fills the list later.
     */
    private void initializeData() {
        mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{0}, "全部");
        mGoodsFragment = GoodsOrderListFragment.newInstance();
        mShareFragment = ShareGoodsOrderListFragment.newInstance();
        mFragmentList = new ArrayList<>();
        mPagerAdapter = new GoodsSourceClassifyFragmentPagerAdapter(getChildFragmentManager(), mFragmentList);
        // With at most three pages, a limit of 2 keeps every page retained from any position, e.g.
        // on page 0 both pages 1 and 2 are kept.
        vp_class.setOffscreenPageLimit(2);
        vp_class.setAdapter(mPagerAdapter);
    }

    private void initializeView() {
        mContext = getContext();
        // Adds the status bar height to the title's top padding and zeroes the side padding, e.g.
        // a top padding of 20 px plus a 60 px bar gives 80 px.
        ll_title.setPadding(0, ll_title.getPaddingTop() + BarUtils.getStatusBarHeight(mContext), 0, ll_title.getPaddingBottom());
    }

    @Override
    public void onClick(View v) {
        // Each filter builds a new repair-order list for its status code array, which holds one or
        // two codes such as {2, 3}. It then highlights its own label and rebuilds the pages so the
        // new list takes the old one's place in mFragmentList.
        switch (v.getId()) {
            case R.id.tv_state_1:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{0}, "全部");
                resetTextView(tv_state_1);
                resetFragment();
                break;
            case R.id.tv_state_2:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{8}, "已接单");
                resetTextView(tv_state_2);
                resetFragment();
                break;
            case R.id.tv_state_3:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{2, 3}, "维修中");
                resetTextView(tv_state_3);
                resetFragment();
                break;
            case R.id.tv_state_4:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{16}, "待核销");
                resetTextView(tv_state_4);
                resetFragment();
                break;
            case R.id.tv_state_5:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{17}, "待结算");
                resetTextView(tv_state_5);
                resetFragment();
                break;
            case R.id.tv_state_6:
                mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{1, 5}, "已完成");
                resetTextView(tv_state_6);
                resetFragment();
                break;
        }
    }

    /**
     * Resets all six labels to the plain color with no bottom drawable, then highlights only tv;
     * doing the reset first leaves exactly one label highlighted, even when tv was already the
     * selected one.
     */
    private void resetTextView(TextView tv) {
        TosUtils.setTextColor(mContext, tv_state_1, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_state_2, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_state_3, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_state_4, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_state_5, R.color.color_333333);
        TosUtils.setTextColor(mContext, tv_state_6, R.color.color_333333);

        TosUtils.setCompoundDrawableBottom(mContext, tv_state_1, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_state_2, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_state_3, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_state_4, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_state_5, 0);
        TosUtils.setCompoundDrawableBottom(mContext, tv_state_6, 0);

        TosUtils.setTextColor(mContext, tv, R.color.color_F8C00E);
        TosUtils.setCompoundDrawableBottom(mContext, tv, R.mipmap.service_delay_line);
    }

    /**
     * Rebuilds pages and buttons together from the current user info. Example: type 2 with server
     * status 1 gives order, goods and share; type 5 gives goods and share; any other combination
     * gives goods only.
     */
    private void resetFragment() {
        mFragmentList.clear();
        // Buttons are detached and re-added so the group holds only the buttons for pages that
        // exist, in page order.
        rg_class.removeAllViews();

        if (TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1) {
            mFragmentList.add(mOrderFragment);
            rg_class.addView(rb_order);
        }

        mFragmentList.add(mGoodsFragment);
        rg_class.addView(rb_goods);

        if ((TosUserInfo.getInstance().getUserType() == 2 && TosUserInfo.getInstance().getServerStatus() == 1)
                || TosUserInfo.getInstance().getUserType() == 5) {
            mFragmentList.add(mShareFragment);
            rg_class.addView(rb_share);
        }

        // Child 0 always exists because the goods page is always added; checking it returns the
        // selection to the first button.
        mPagerAdapter.notifyDataSetChanged();
        ((RadioButton) rg_class.getChildAt(0)).setChecked(true);
    }

    private void getRepairOrderCountRequest() {
        BaseRequest<BaseEntity> request = new BaseRequest<>(
                TosUrls.getInstance().getRepairOrderCountUrl(), RequestMethod.GET, BaseEntity.class);
        // Request code 1 identifies this call in onSucceed and onFailed, which are the only places
        // the response is handled.
        doHttpRequest(1, request, false, false);
    }

    private void parseRepairOrderCountResult(BaseEntity baseEntity) {
        // Serializes data back to JSON text and reparses it, so any object fastjson produced for
        // data can be read by key. getIntValue yields 0 for a missing key, which hides that badge.
        JSONObject json = JSON.parseObject(JSON.toJSONString(baseEntity.data));
        if (json != null) {
            // These four counts feed badges 2 to 5; labels 1 and 6 have no badge.
            int countOfStatus2 = json.getIntValue("receivedOrderCount");// 已接单
            int countOfStatus3 = json.getIntValue("repairingOrderCount");// 维修中
            int countOfStatus17 = json.getIntValue("closureOrderCount");// 待核销
            int countOfStatus18 = json.getIntValue("statementOrderCount");// 待结算
            // 已接单
            if (countOfStatus2 > 0) {
                tv_count_2.setVisibility(View.VISIBLE);
                // Counts above 99 are capped and shown as "99+", e.g. 150 shows "99+".
                if (countOfStatus2 > 99) {
                    tv_count_2.setText("99+");
                } else {
                    tv_count_2.setText(String.valueOf(countOfStatus2));
                }
            } else {
                // A zero or negative count hides the badge with INVISIBLE, which keeps the space
                // it takes in the layout.
                tv_count_2.setVisibility(View.INVISIBLE);
            }
            // 维修中
            if (countOfStatus3 > 0) {
                tv_count_3.setVisibility(View.VISIBLE);
                if (countOfStatus3 > 99) {
                    tv_count_3.setText("99+");
                } else {
                    tv_count_3.setText(String.valueOf(countOfStatus3));
                }
            } else {
                tv_count_3.setVisibility(View.INVISIBLE);
            }
            // 待核销
            if (countOfStatus17 > 0) {
                tv_count_4.setVisibility(View.VISIBLE);
                if (countOfStatus17 > 99) {
                    tv_count_4.setText("99+");
                } else {
                    tv_count_4.setText(String.valueOf(countOfStatus17));
                }
            } else {
                tv_count_4.setVisibility(View.INVISIBLE);
            }
            // 待结算
            if (countOfStatus18 > 0) {
                tv_count_5.setVisibility(View.VISIBLE);
                if (countOfStatus18 > 99) {
                    tv_count_5.setText("99+");
                } else {
                    tv_count_5.setText(String.valueOf(countOfStatus18));
                }
            } else {
                tv_count_5.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onSucceed(int what, Response response, BaseEntity baseEntity) {
        if (what == 1) {
            // Status is compared as the string "200"; any other status shows the server's message
            // as a toast and leaves the badges unchanged.
            if ("200".equals(baseEntity.status)) {
                parseRepairOrderCountResult(baseEntity);
            } else {
                ToastUtils.showShortToast(baseEntity.message);
            }
        }
    }

    @Override
    public void onFailed(int what, Response response) {
        if (what == 1) {
            // Failures are only logged, so the badges keep their last values.
            Logger.e(response.getException(), "onFailed");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, it returns to the first filter with a
        // fresh list, rebuilds the pages from the current user info and refetches the counts.
        if (!hidden) {
            mOrderFragment = MyRepairOrderListByStatusFragment.newInstance(new int[]{0}, "全部");
            resetTextView(tv_state_1);
            resetFragment();
            getRepairOrderCountRequest();
        }
    }
}
