/*
 * Screen that shows the text passed in the "content" intent extra under a title bar with a back
 * button. onCreate binds the views, then fills the text view, and the back icon click finishes the
 * activity.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;

public class OrderCancelActivity extends BaseActivity {
    private String mContent;
    @BindView(R.id.tv_content)
    TextView tv_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_cancel);
        initView();
        // Runs after initView, since tv_content is only set once ButterKnife.bind has run.
        initData();
        initListener();
    }

    private void initData() {
        if (getIntent()!=null){
            // Stays null when the extra is absent, and that null is then passed to setText.
            mContent = getIntent().getStringExtra("content");
        }
        tv_content.setText(mContent);
    }

    private void initView() {
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        new CommonTitleLayout(this).setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this)
                .setTitleText("订单取消");
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The back icon is the only click target handled here.
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initListener() {

    }
}
