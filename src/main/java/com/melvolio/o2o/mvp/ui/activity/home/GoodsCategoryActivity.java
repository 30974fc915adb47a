/*
 * Shows five tabs in a pager, each hosting its own SpecificGoodsFragment and labelled by a title
 * and an icon from two parallel arrays. initData fills the fragment list, passes it with both
 * arrays to the icon tab adapter, and only then binds the tab strip to the pager. The back button
 * hides the keyboard and closes the screen.
 */
package com.melvolio.o2o.mvp.ui.activity.home;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.mvp.ui.adapter.PagerSlidingIconTabMessageAdapter;
import com.melvolio.o2o.mvp.ui.fragment.home.SpecificGoodsFragment;
import com.melvolio.o2o.mvp.ui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class GoodsCategoryActivity extends WEActivity {
    @BindView(R.id.order_pager_title_strip)
    PagerSlidingTabStrip orderPagerTitleStrip;
    @BindView(R.id.order_view_pager)
    ViewPager orderViewPager;

    final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * Both arrays and fragmentList are passed together, one entry per tab, so all three should
     * keep five entries in the same order.
     */
    private String[] titles = {"二手", "新品", "货源", "维修", "维修派单"};
    private int[] titlesIcon = {R.mipmap.secondhand_preference, R.mipmap.new_preference, R.mipmap.classify_service,
            R.mipmap.repair_preference, R.mipmap.service_preference};

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.goods_category_activity, null, false);
    }

    @Override
    protected void initData() {
        // Five separate instances, one per tab; they are built without arguments, so all five
        // start the same.
        fragmentList.add(new SpecificGoodsFragment());
        fragmentList.add(new SpecificGoodsFragment());
        fragmentList.add(new SpecificGoodsFragment());
        fragmentList.add(new SpecificGoodsFragment());
        fragmentList.add(new SpecificGoodsFragment());
        //设置适配器
        orderViewPager.setAdapter(new PagerSlidingIconTabMessageAdapter(getSupportFragmentManager(), fragmentList,
                titles, titlesIcon));
        //与ViewPager绑定
        orderPagerTitleStrip.setViewPager(orderViewPager);
    }

    @OnClick(R.id.iv_common_back)
    public void onViewClicked() {
        hideSoftKeyboard();
        finish();
    }
}
