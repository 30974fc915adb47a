/*
 * Shows the repair dispatch screen: a collapsing app bar with a header image above a
 * RepairOrderFragment that holds the content. initData tints the system bars, hooks the app bar
 * listener, loads the header image, wires the back button and adds the fragment once. As the bar
 * expands or collapses, the title colour, back icon and divider switch between two looks.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.jess.arms.utils.UiUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.mvp.contract.AppBarStateChangeListener;
import com.melvolio.o2o.mvp.ui.fragment.RepairOrderFragment;

public class RepairOrderActivity extends WEActivity {
    @BindView(R.id.abl_title)
    AppBarLayout abl_title;
    @BindView(R.id.iv_finish)
    ImageView iv_finish;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_line)
    View v_line;
    @BindView(R.id.iv_title)
    ImageView iv_title;

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        // The layout is inflated with no parent, and the returned view is handed to the base
        // activity.
        return LayoutInflater.from(this).inflate(R.layout.act_repair_order, null, false);
    }

    @Override
    public void initStatusBar(){
        Window window = getWindow();
        // The translucent status bar lets content draw beneath it, and the tint manager then
        // paints color_33000000 behind both the status and navigation bars.
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        SystemBarTintManager mSystemBarTintManager = new SystemBarTintManager(this);
        mSystemBarTintManager.setStatusBarTintEnabled(true);
        mSystemBarTintManager.setNavigationBarTintEnabled(true);
        mSystemBarTintManager.setTintColor(getResources().getColor(R.color.color_33000000));
    }

    @Override
    protected void initData() {
        initStatusBar();
        initAppBarLayoutListener();
        tv_title.setText("维修派单");
        // The timestamp query makes every load a new URL, so Glide's cache never serves an older
        // header; common_bg_default is shown if the load fails.
        Glide.with(this).load("http://assets.example/qiyefuwu.png?"+System.currentTimeMillis()).asBitmap().error(R.mipmap.common_bg_default).into(iv_title);
        iv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager fm = getSupportFragmentManager();
        // An existing fragment in the container, such as one restored after recreation, is reused
        // so a second copy is never added.
        RepairOrderFragment mFragment = (RepairOrderFragment) fm.findFragmentById(R.id.fragment_container);
        if (mFragment == null) {
            mFragment = new RepairOrderFragment();
            fm.beginTransaction()
                    .add(R.id.fragment_container, mFragment)
                    .commit();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Log.d("RepairOrderActivity", "手势离开监听");
        }
        // Returning false leaves every touch unconsumed; ACTION_UP is only logged.
        return false;
    }

    private void initAppBarLayoutListener() {
        abl_title.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Expanded hides the title with a transparent colour, uses icon_back and hides the
                // divider. Collapsed shows a black title, icon_return and the divider.
                // Intermediate states only hide the divider, keeping the last colours.
                if (state== State.EXPANDED) {
                    tv_title.setTextColor(getResources().getColor(R.color.color_00000000));
                    iv_finish.setImageResource(R.mipmap.icon_back);
                    v_line.setVisibility(View.INVISIBLE);
                } else if (state == State.COLLAPSED) {
                    tv_title.setTextColor(getResources().getColor(R.color.color_common_black));
                    iv_finish.setImageResource(R.mipmap.icon_return);
                    v_line.setVisibility(View.VISIBLE);
                } else {
                    v_line.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
