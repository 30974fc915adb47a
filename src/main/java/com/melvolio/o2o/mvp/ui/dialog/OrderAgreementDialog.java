/*
 * Displays a service agreement page in a web view and keeps the agree button disabled for a short
 * countdown before the user can accept. The type set before show picks which page loads. show then
 * greys the button and starts a six-second timer that shows the remaining seconds; when it ends,
 * the button turns orange and becomes clickable. Tapping agree notifies the registered listener
 * and dismisses, and dismiss cancels the timer.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melvolio.o2o.R;

public class OrderAgreementDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    private int mType;// 1:单件服务协议、2:项目服务协议

    public int getType() {
        return mType;
    }

    public void setType(int type) {
        mType = type;
    }

    WebView wv_agree;
    ImageView iv_close;
    LinearLayout ll_agree;
    TextView tv_time;

    private CountDownTimer mTimer;

    public OrderAgreementDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
        initListener();
    }


    @Override
    public void show() {
        super.show();
        // A type other than 1 or 2 loads no page, so the web view keeps whatever it last showed.
        if (mType == 1) {
            wv_agree.loadUrl("https://interface.example/tos-server/app_single_agreement.html");
        }
        if (mType == 2) {
            wv_agree.loadUrl("https://interface.example/tos-server/app_project_agreement.html");
        }
        // Set after super.show(), which runs onCreate on first display. onCreate binds the views
        // and calls setOnClickListener, which makes ll_agree clickable, so the disabling must come
        // afterwards.
        ll_agree.setClickable(false);
        ll_agree.setBackgroundResource(R.drawable.shape_common_gray_bg);
        tv_time.setVisibility(View.VISIBLE);
        // Ticks every 1000 ms over 6000 ms; integer division truncates, so 3400 ms remaining shows
        // as 3s.
        mTimer = new CountDownTimer(6000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 每间隔一秒触发的函数，参数为剩余时长
                tv_time.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // 计时结束时触发的函数
                ll_agree.setClickable(true);
                ll_agree.setBackgroundResource(R.drawable.shape_common_orange_bg);
                tv_time.setVisibility(View.GONE);
            }
        };
        mTimer.start();

    }

    @Override
    public void dismiss() {
        super.dismiss();

        // Cancelled on dismiss so onFinish cannot later re-enable the button on a closed dialog;
        // the next show builds a fresh timer.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }


    }

    private void initListener() {
        iv_close.setOnClickListener(this);
        ll_agree.setOnClickListener(this);
    }

    private void initView() {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.item_order_agreement, null);
        // Fills the view fields from the inflated layout before it becomes the content view.
        ButterKnife.bind(this, mView);
        setContentView(mView);
    }

    private void initData() {

    }


    private OnConfirmClickListener mOnConfirmClickListener;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.ll_agree:
                // A listener must be registered before the countdown ends, since it is called here
                // without a null check.
                mOnConfirmClickListener.onConfirmClick();
                dismiss();

                break;

        }
    }

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        mOnConfirmClickListener = onConfirmClickListener;
    }
}
