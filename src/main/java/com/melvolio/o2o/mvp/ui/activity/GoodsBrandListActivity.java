/*
 * Shows a brand screen: a white title bar with a back icon, and a radio group that swaps fragments
 * inside R.id.container. Only one fragment, a GoodsHotBrandListFragment, is created, so the second
 * radio button switches only if the list holds a second entry. showFragment keeps nowFragment as
 * the one on screen: it hides that fragment, shows an existing fragment found by tag or adds the
 * new one, and commits.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.ui.fragment.GoodsHotBrandListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌
 *
 */
public class GoodsBrandListActivity extends BaseActivity {

    private List<Fragment> fragmentList;
    private CommonTitleLayout mCommonTitleLayout;
    /**
     * The fragment currently on screen; showFragment compares against it and hides it before
     * showing another.
     */
    private Fragment nowFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_goods_brand_list);
        setStatusBarImmerse(R.id.ll_title);
        initTitleBar();
        initView();
    }

    private void initTitleBar() {
        mCommonTitleLayout = new CommonTitleLayout(this);
        mCommonTitleLayout
            .setTitleText("品牌")
            .setBackgroundColor(Color.WHITE)
            .setLeftImage(R.mipmap.icon_back_black);

        // The back icon uses its own listener that calls onBackPressed, so the empty onClick below
        // is never involved.
        mCommonTitleLayout.setLeftImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        RadioGroup rg_radioGroup = (RadioGroup) getViewById(R.id.rg_radioGroup);

        fragmentList = new ArrayList<>();
        fragmentList.add(new GoodsHotBrandListFragment());

        // Shows the first fragment under tag "fragment0" right away, so the container is never
        // empty.
        showFragment(fragmentList.get(0), "fragment0");

        rg_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (R.id.rb_1 == checkedId) {
                    showFragment(fragmentList.get(0), "fragment0");
                } else if (R.id.rb_2 == checkedId && fragmentList.size() > 1) {
                    showFragment(fragmentList.get(1), "fragment1");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    //此方法用于切换Fragment
    protected final void showFragment(Fragment f, String tag) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // 如果原来有Fragment，需要隐藏
            if (nowFragment == f) {
                return;
            }
            if (null != nowFragment) {
                ft.hide(nowFragment);
                nowFragment = null;
            }
            // 当Fragment已经添加则使用原来的，否则使用新的
            Fragment hasFragment = fm.findFragmentByTag(tag);
            if (hasFragment != null) {
                ft.show(hasFragment);
            } else {
                ft.add(R.id.container, f, tag);
                ft.show(f);
            }
            // Any exception in the transaction is printed and swallowed, so a failed switch leaves
            // the screen as it was.
            ft.commit();
            nowFragment = f;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
