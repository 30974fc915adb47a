/*
 * Popup where the user picks one of three cancel reasons and may type a remark; the confirm view
 * passes both to the registered OnClickListener and closes the popup. Tapping a reason stores its
 * text in mReason and highlights only that view through resetTextView, while confirm with no
 * reason picked shows a toast and stays open.
 */
package com.melvolio.o2o.mvp.ui.popwindow;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;

public class CancelOrderPopup extends com.melvolio.o2o.common.BasePopupWindow {

    @BindView(R.id.tv_reason_1)
    TextView tv_reason_1;
    @BindView(R.id.tv_reason_2)
    TextView tv_reason_2;
    @BindView(R.id.tv_reason_3)
    TextView tv_reason_3;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    private OnClickListener mOnClickListener;
    private Context mContext;

    /**
     * Empty means no reason has been picked, which confirm checks; nothing here resets it, so a
     * choice remains across shows.
     */
    private String mReason = "";

    /**
     * The bound views must already be set when initListener runs, since it registers a listener on
     * each one.
     */
    public CancelOrderPopup(Context context, int layoutId) {
        super(context, layoutId);
        mContext = context;

        initView();
        initData();
        initListener();
    }

    private void initListener() {
        tv_reason_1.setOnClickListener(this);
        tv_reason_2.setOnClickListener(this);
        tv_reason_3.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);

    }

    private void initData() {
    }

    private void initView() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_reason_1:
                mReason = "客户原因";
                resetTextView(tv_reason_1);
                break;
            case R.id.tv_reason_2:
                mReason = "平台原因";
                resetTextView(tv_reason_2);
                break;
            case R.id.tv_reason_3:
                mReason = "其他原因";
                resetTextView(tv_reason_3);
                break;
            case R.id.tv_confirm:
                if (mReason.length() == 0) {
                    ToastUtils.showShortToast("请选择取消原因");
                    return;
                }

                // The remark is trimmed and may be empty; with no listener registered, the popup
                // still closes.
                if (mOnClickListener != null) {
                    mOnClickListener.onConfirmClick(mReason, et_remark.getText().toString().trim());
                }
                dismiss();
                break;
        }
    }


    /**
     * All three reason views get the gray background first and the given one then gets orange, so
     * exactly one is highlighted.
     */
    private void resetTextView(TextView view) {
        tv_reason_1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_search_goods_gray));
        tv_reason_2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_search_goods_gray));
        tv_reason_3.setBackground(mContext.getResources().getDrawable(R.drawable.shape_search_goods_gray));
        view.setBackground(mContext.getResources().getDrawable(R.drawable.shape_search_goods_orange));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.mOnClickListener = onClickListener;
    }

    /**
     * title receives the chosen reason text and remark the trimmed note.
     */
    public interface OnClickListener {
        void onConfirmClick(String title, String remark);
    }
}
