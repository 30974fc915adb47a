/*
 * Shows one of three result screens for the deposit flow, chosen from an optional
 * DepositStatusBean passed in the intent, and maps the single action button to what that screen
 * offers. initView creates the title bar that initData later retitles, so it must run first.
 * initData sets mActionType, which onClick reads to decide where the button leads.
 */
package com.melvolio.o2o.mvp.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;
import com.melvolio.o2o.common.BaseActivity;
import com.melvolio.o2o.common.CommonTitleLayout;
import com.melvolio.o2o.mvp.model.entity.DepositStatusBean;

public class DepositStatusActivity extends BaseActivity
{
    private Context            mContext;
    private CommonTitleLayout  mTitleLayout;
    private DepositStatusBean  mDepositStatusBean;
    /**
     * Stays -1 when a bean is present but its status is neither 0 nor 2; the screen then keeps its
     * layout defaults and the action button only closes the page.
     */
    private int                mActionType = -1;        //0:去抢单大厅，1:关闭，2:重新申请

    ImageView iv_picture;
    TextView  tv_head;
    TextView  tv_body;
    TextView  tv_action;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_status);
        initView();
        initData();
        initListener();
    }

    private void initListener()
    {
        tv_action.setOnClickListener(this);
    }

    private void initData()
    {
        if (getIntent() != null)
        {
            // The bean is read from the extra under key "depositStatusBean"; without that extra it
            // stays null and the success screen below is shown.
            mDepositStatusBean = (DepositStatusBean) getIntent().getSerializableExtra("depositStatusBean");
        }
        if (mDepositStatusBean != null)
        {
            if (mDepositStatusBean.getStatus() == 0)
            {
                mActionType = 1;
                mTitleLayout.setTitleText("申请进度");
                Glide.with(mContext).load(R.mipmap.deposit_cash_success).asBitmap().into(iv_picture);
                tv_head.setText("提现申请已提交，等待人工审核");
                tv_body.setText(mDepositStatusBean.getCheckDay());
                tv_action.setText("关闭");
            } else if (mDepositStatusBean.getStatus() == 2)
            {
                mActionType = 2;
                mTitleLayout.setTitleText("申请进度");
                Glide.with(mContext).load(R.mipmap.deposit_cash_failure).asBitmap().into(iv_picture);
                tv_head.setText("提现申请被拒绝");
                tv_body.setText("原因：" + mDepositStatusBean.getRemark());
                tv_action.setText("重新申请");
            }
        } else
        {
            // With no bean, the payment-success image, texts and order-hall button are used.
            mActionType = 0;
            mTitleLayout.setTitleText("缴纳成功");
            Glide.with(mContext).load(R.mipmap.deposit_cash_payment).asBitmap().into(iv_picture);
            tv_head.setText("恭喜您成为平台精选服务商");
            tv_body.setText("赶紧去接单吧");
            tv_action.setText("抢单大厅");
        }
    }

    private void initView()
    {
        mContext = this;
        ButterKnife.bind(this);
        setStatusBarImmerse(findViewById(R.id.ll_title));
        mTitleLayout = new CommonTitleLayout(this);
        mTitleLayout.setLeftImage(R.mipmap.icon_back_black).setLeftImageListener(this);
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_action:
                // Types 0 and 2 open another page before finishing; type 1 and the -1 default only
                // finish.
                if (mActionType == 0)
                {
                    Navigation.goRepairOrderMainPage(mContext, 0);
                } else if (mActionType == 2)
                {
                    Navigation.goDepositActionPage(mContext, 1);
                }
                finish();
                break;
            default:
                break;
        }
    }
}
