package com.melvolio.o2o.mvp.ui.activity.mine;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvolio.o2o.R;
import com.melvolio.o2o.common.AppComponent;
import com.melvolio.o2o.common.WEActivity;
import com.melvolio.o2o.di.component.mine.DaggerMyOpinionBackComponent;
import com.melvolio.o2o.di.module.mine.MyOpinionBackModule;
import com.melvolio.o2o.mvp.contract.mine.MyOpinionBackContract;
import com.melvolio.o2o.mvp.presenter.mine.MyOpinionBackPresenter;

public class MyOpinionBackActivity extends WEActivity<MyOpinionBackPresenter> implements MyOpinionBackContract.View {

    /**
     * Intent extra keys; a launcher puts the submission kind and the related item's id under them,
     * and both are read as ints.
     */
    public static final String RELATE_ID = "RELATE_ID";
    public static final String TYPE = "TYPE";
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action_submit)
    TextView tvActionSubmit;
    @BindView(R.id.rl_action)
    LinearLayout rlAction;
    @BindView(R.id.et_base_content)
    EditText etBaseContent;
    /**
     * The initial 1 does not last when an intent is present, because initData overwrites it with
     * the TYPE extra, and that extra falls back to 0 when it is absent.
     */
    private int type = 1;
    private int relateId;
    private String content;


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Passes this activity to the module as the contract's View and injects it, which sets
        // mPresenter; the submit click calls mPresenter, so this must run before that click.
        DaggerMyOpinionBackComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .myOpinionBackModule(new MyOpinionBackModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(this).inflate(R.layout.mine_opinion_back_activity, null, false);
    }

    @Override
    protected void initData() {
        tvActionSubmit.setText("提交");
        if(getIntent()!=null){
            // Any value other than 1, 2 or 3, including the 0 default, matches no branch below and
            // leaves the title as the layout set it.
            type  = getIntent().getIntExtra(TYPE,0);
            relateId = getIntent().getIntExtra(RELATE_ID,0);
        }
        if (type==1){
            tvTitle.setText("意见反馈");
        }else if(type==2){
            tvTitle.setText("举报");
        }else if (type==3){
            tvTitle.setText("投诉");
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
        finish();
    }


    @OnClick({R.id.btn_back, R.id.tv_action_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                hideSoftKeyboard();
                finish();
                break;
            case R.id.tv_action_submit:
                // Leading and trailing whitespace is trimmed, so whitespace-only input is sent as
                // an empty string.
                content = etBaseContent.getText().toString().trim();
                // a missing type is submitted as feedback
                if (type==0){
                    type=1;
                }
                mPresenter.feedback(type,content,relateId);
                // The keyboard is hidden after the request is handed off, and the screen stays
                // open.
                hideSoftKeyboard();
                break;
        }
    }
}
