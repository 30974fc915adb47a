/*
 * Shows a detail screen with a fixed title and a back button that closes it; it builds no Dagger
 * component, so it uses WEActivity with no presenter type.
 */
package com.melvolio.o2o.mvp.ui.activity.mine;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;

public class FeelBackDetailActivity extends WEActivity {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rl_action)
    LinearLayout rlAction;
    @BindView(R.id.wv_feedback_detail)
    WebView wvFeedbackDetail;

    /**
     * Left empty because nothing is injected here, so this screen has no presenter to call.
     */
    @Override
    protected void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    protected View initView() {
        // With a null parent and attachToRoot false, the view comes back detached, and the root
        // layout params from the XML are not applied here.
        return LayoutInflater.from(this).inflate(R.layout.mine_feel_back_detail_activity, null, false);
    }

    @Override
    protected void initData() {
        tvTitle.setText("投诉详情");
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finish();
    }
}
