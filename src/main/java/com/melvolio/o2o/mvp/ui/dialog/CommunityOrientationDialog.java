/*
 * Lets the user pick vertical or horizontal recording before a live page opens for an article.
 * initView inflates the layout and binds the view fields with ButterKnife; initListener attaches
 * click handlers only after that, because the fields are null before binding. Tapping either icon
 * keeps at most one of isVertical and isHorizontal true and swaps in the matching selected image.
 * Start turns the choice into a screen type and navigates with the stored article id, or shows a
 * toast when nothing is chosen. Starting or closing resets the choice.
 */
package com.melvolio.o2o.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.utils.ToastUtils;
import com.melvolio.o2o.R;
import com.melvolio.o2o.app.utils.Navigation;

public class CommunityOrientationDialog extends Dialog implements View.OnClickListener {
    private Context mContext;

    ImageView iv_vertical;
    ImageView iv_horizontal;
    Button btn_start;
    ImageView iv_start_close;

    /**
     * Never both true: each icon tap calls resetOrientation before setting its own flag.
     */
    private boolean isVertical;
    private boolean isHorizontal;

    /**
     * 0 for vertical and 1 for horizontal; written on each start tap before it is read.
     */
    private int mScreenType;
    /**
     * Stays 0 unless setArticleId is called before start is tapped.
     */
    private int mArticleId;

    public CommunityOrientationDialog(Context context, int themeResId) {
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

    private void initListener() {
        iv_vertical.setOnClickListener(this);
        iv_horizontal.setOnClickListener(this);
        btn_start.setOnClickListener(this);
        iv_start_close.setOnClickListener(this);
    }

    private void initData() {

    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_live_start_dialog,null);
        // ButterKnife.bind searches the inflated view rather than the decor view, and must run
        // before initListener uses the fields.
        ButterKnife.bind(CommunityOrientationDialog.this,view);
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_vertical:
                // For example, tapping vertical and then horizontal clears vertical's flag and
                // image, leaving only horizontal selected.
                resetOrientation();
                isVertical = true;
                iv_vertical.setImageResource(R.mipmap.community_live_vertical_selected);
                break;

            case R.id.iv_horizontal:
                resetOrientation();
                isHorizontal = true;
                iv_horizontal.setImageResource(R.mipmap.community_live_horizontal_selected);
                break;

            case R.id.btn_start:
                if (isVertical || isHorizontal) {

                    if (isVertical) {
                        mScreenType = 0;
                    }
                    if (isHorizontal) {
                        mScreenType = 1;
                    }
                    // For example, horizontal chosen with article 12 calls
                    // goCommunityLivePage(context, 12, 1).
                    Navigation.goCommunityLivePage(mContext,mArticleId,mScreenType);
                    // Resetting before dismiss lets a reshown instance start with nothing
                    // selected.
                    resetOrientation();
                    dismiss();

                } else {
                    ToastUtils.showShortToast("请选择录制模式");
                }
                break;

            case R.id.iv_start_close:
                resetOrientation();
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Clears both flags and restores both unselected images.
     */
    private void resetOrientation() {
        isVertical = false;
        isHorizontal = false;

        iv_vertical.setImageResource(R.mipmap.community_live_vertical);
        iv_horizontal.setImageResource(R.mipmap.community_live_horizontal);
    }

    public int getArticleId() {
        return mArticleId;
    }

    public void setArticleId(int articleId) {
        mArticleId = articleId;
    }
}
